/*
 * Returns one of three results from get() according to a caller-supplied caseIndex. Case 0 is a
 * MessageApi against messages_base_url, case 1 an IssueApi against backend_v1_base_url. Any other
 * value gives Resources localised to the saved support language. For cases 0 and 1, module must be
 * an ApiModule. Otherwise it must be an ApplicationHolder, and retrofitProvider and
 * contextProvider then yield the application and the AppPreferences. The static helper does the
 * localisation and can also be called directly.
 */
package app.di2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.lesson.text.AppPreferences;
import app.network.ApiModule;

import api.IssueApi;
import api.MessageApi;

import ads.z1_2;

import com.raltefen.kaizenlanguages.RaltefenApplication;
import com.raltefen.kaizenlanguages.R;

import do_.y_2;

import en.q_2;

import km.a_2;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class LocaleResourcesFactory implements a_2 {
    public final int caseIndex;
    public final a_2 contextProvider;
    public final Object module;
    public final a_2 retrofitProvider;

    public LocaleResourcesFactory(Object module, a_2 retrofitProvider, a_2 contextProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.contextProvider = contextProvider;
    }

    // Resources for the saved support language, given as "language-country"
    public static Resources createLocalizedResources(ApplicationHolder applicationHolder, RaltefenApplication raltefenApplication, AppPreferences appPreferences) {
        // Only the holder's presence is checked; nothing else is read from it.
        Objects.requireNonNull(applicationHolder);
        z1_2.g(raltefenApplication, "context");
        z1_2.g(appPreferences, "sharedPreferencesManager");
        // Reads the value stored under the "CURRENT_SUPPORT_LANGUAGE" key.
        String string = appPreferences.getString("CURRENT_SUPPORT_LANGUAGE");
        // With nothing saved, the fallback "en-GB" is used; it has the hyphen between language and
        // country that the split below depends on.
        if (string == null) {
            string = "en-GB";
        }
        String[] strArr = {"-"};
        // Elements 0 and 1 of the returned list are read next, so the saved value must contain a
        // '-' separating the two parts.
        List split = q_2.s0(string, strArr, false, 0, 6);
        // The first part becomes the language and the second the country of the locale.
        Locale locale = new Locale((String) split.get(0), (String) split.get(1));
        // Locale.setDefault changes the process-wide default locale as a side effect. Later
        // locale-sensitive formatting elsewhere therefore also follows the saved language, not
        // only the returned Resources.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        // Set explicitly so the override pins font scaling at 1.0 instead of letting the device
        // font-size setting carry through.
        configuration.fontScale = 1.0f;
        configuration.setLocale(locale);
        // Layout direction is derived from the same locale, so a right-to-left language yields
        // right-to-left resources.
        configuration.setLayoutDirection(locale);
        // createConfigurationContext returns a new context with these overrides applied and leaves
        // the application's own configuration unchanged. The Resources come from that new context.
        Resources resources = raltefenApplication.createConfigurationContext(configuration).getResources();
        z1_2.f(resources, "application.createConfig…Context(config).resources");
        return resources;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                ApiModule apiModule = (ApiModule) this.module;
                y_2 retrofit = (y_2) this.retrofitProvider.get();
                Context context = (Context) this.contextProvider.get();
                Objects.requireNonNull(apiModule);
                z1_2.g(retrofit, "retrofit");
                z1_2.g(context, "context");
                // The '/' is appended to the messages_base_url resource unconditionally before the
                // builder receives it through a(...).
                String str = context.getString(R.string.messages_base_url) + '/';
                y_2.b_2 newBuilder = new y_2.b_2(retrofit);
                newBuilder.a(str);
                Object create = newBuilder.b().b(MessageApi.class);
                Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                return create;
            case 1:
                ApiModule apiModule2 = (ApiModule) this.module;
                y_2 retrofit2 = (y_2) this.retrofitProvider.get();
                Context context2 = (Context) this.contextProvider.get();
                Objects.requireNonNull(apiModule2);
                z1_2.g(retrofit2, "retrofit");
                z1_2.g(context2, "context");
                // Case 1 shares backend_v1_base_url with FeedbackApi and WritingSessionApi. A null
                // result from b(IssueApi.class) below is rejected with NullPointerException.
                String str2 = context2.getString(R.string.backend_v1_base_url) + '/';
                y_2.b_2 newBuilder2 = new y_2.b_2(retrofit2);
                newBuilder2.a(str2);
                Object create2 = newBuilder2.b().b(IssueApi.class);
                Objects.requireNonNull(create2, "Cannot return null from a non-@Nullable @Provides method");
                return create2;
            default:
                // Recomputes the Resources on every call, so a support language saved since the
                // last call is picked up, and the default locale is set again each time.
                return createLocalizedResources((ApplicationHolder) this.module, (RaltefenApplication) this.retrofitProvider.get(), (AppPreferences) this.contextProvider.get());
        }
    }
}
