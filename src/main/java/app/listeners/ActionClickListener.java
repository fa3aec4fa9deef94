/*
 * Handles clicks for several screens through one listener class. The constructor stores a target
 * object and an action number, and onClick switches on that number, casts the target to the type
 * that branch expects and calls into it. The branches handle the onboarding reminder's "later"
 * button, closing the reminder dialog, opening the terms page from settings, and passing the
 * current kana step's audio to the writing listener. The default branch cycles the Japanese
 * character-set view through its three modes. Several action numbers return at once without doing
 * anything, and the pairing of number and target type rests only on whoever constructs the
 * listener, so a mismatch fails with a ClassCastException at click time.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ads.z1_2;

import analytics.AnalyticsEvent;

import app.kana2.KanaCharacter;
import app.model.KanaInputMode;
import kana.writing.KanaWritingListener;
import kana.writing.KanaWritingMvcImpl;
import app.lesson.text.LessonTextHelper;
import app.lesson.text.AppPreferences;
import app.onboarding.OnboardingDailyReminderFragment;
import ui.DailyReminderFragment;
import app.tracking.AnalyticsTracker;

import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;
import common.JapaneseCharactersSetViewBinding;

import extensions.ViewExtensions;

import logging.AppLogger;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any number not listed as a case, such as 10 or a negative
     * value, falls to the default branch, which expects a JapaneseCharactersSetView target.
     */
    public final int action;
    /**
     * Held as Object and cast inside each branch, so it must be of the type the chosen branch
     * casts to.
     */
    public final Object target;

    /**
     * Arguments come target first, then action number, the reverse of the field order.
     */
    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    /**
     * The clicked view is not read; all behaviour comes from action and target.
     */
    @Override
    public final void onClick(View view) {
        // The action index selects which screen and button this listener serves.
        switch (this.action) {
            case 0:
                // Another version's lesson-preview option (PreviewOption and its listener), which
                // stands nowhere in this version; nothing constructs this kind.
                return;
            case 1:
                // Another version's chat feedback (ChatScreen.showFeedback), which this version
                // lacks; nothing constructs this kind.
                return;
            case 2:
                // Another version's completion step (LessonCompletionPresenter.onContinueClicked),
                // which this version lacks; nothing constructs this kind.
                return;
            case 3:
                // Another version's feedback screen (feedback.FeedbackFragment and its
                // FeedbackView), which stands nowhere in this version; nothing constructs this kind.
                return;
            case 4:
                // The later press and the fact that no reminder was set are logged as two separate
                // events, in that order, before the fragment moves on through
                // proceedAfterReminder.
                OnboardingDailyReminderFragment dailyReminderFragment = (OnboardingDailyReminderFragment) this.target;
                z1_2.g(dailyReminderFragment, "this$0");
                AnalyticsTracker.logEvent$default(dailyReminderFragment.getAnalytics(), AnalyticsEvent.dailyRemindersLaterPressed, null, null, false, null, 30);
                AnalyticsTracker.logEvent$default(dailyReminderFragment.getAnalytics(), AnalyticsEvent.didNotSetDailyReminder, null, null, false, null, 30);
                dailyReminderFragment.proceedAfterReminder();
                return;
            case 5:
                // Another version's placement options (beyondBeginnerOption, selectedLevel,
                // selectLevel), which this version lacks; nothing constructs this kind.
                return;
            case 6:
                DailyReminderFragment reminderFragment = (DailyReminderFragment) this.target;
                int dailyReminderState = DailyReminderFragment.ZERO;
                z1_2.g(reminderFragment, "this$0");
                // Unlike the matching action 6 in ViewClickListener, this branch logs no analytics
                // and only closes the dialog.
                reminderFragment.dismiss();
                return;
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultPosition = SettingsActivity.DEFAULT_POSITION;
                z1_2.g(settingsActivity, "this$0");
                // The press is logged before the view intent is started, so it is recorded even
                // when launching fails.
                AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsTermsPressed, null, null, false, null, 30);
                LessonTextHelper.TextHelpers helpers = LessonTextHelper.helpers;
                // Any exception from parsing the address or starting the view intent, such as no
                // installed app being able to handle it, is caught and written to the log, so the
                // tap does not crash the settings screen.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.lingua-app.example/terms"));
                    settingsActivity.startActivity(intent);
                } catch (Exception e) {
                    AppLogger.log(" Failed to open Url: " + e.getMessage() + " ");
                }
                return;
            case 8:
                // Another version's subscribe preview (IntentData.sourceScreen and originScreen,
                // the preview's lesson), which this version lacks; nothing constructs this kind.
                return;
            case 9:
                // Tells the writing listener about the current step, handing over that step's
                // audio file.
                KanaWritingMvcImpl kanaWriting = (KanaWritingMvcImpl) this.target;
                z1_2.g(kanaWriting, "this$0");
                KanaWritingListener kanaWritingListener = kanaWriting.listener;
                // With no listener attached the click does nothing.
                if (kanaWritingListener != null) {
                    KanaCharacter kanaCharacter = kanaWriting.step;
                    // The step's audio is passed as null when no character is set.
                    kanaWritingListener.onStepChanged(kanaCharacter != null ? kanaCharacter.getAudioFile() : null);
                    return;
                }
                return;
            default:
                // Cycles the stored character-set number 0 to 2 to 1 and back to 0; each tap
                // recolors the three mode buttons, saves the next number and tells the listener
                // the new mode. For example, with nothing saved getInt returns 0, so the first tap
                // shows HIRAGANA_KATAKANA and stores 2, the second shows MIXED and stores 1, and
                // the third shows ROMAJI and stores 0.
                JapaneseCharactersSetView charSetView = (JapaneseCharactersSetView) this.target;
                z1_2.g(charSetView, "this$0");
                AppPreferences sharedPrefs = charSetView.sharedPrefs;
                // A missing sharedPrefs or binding ends in a thrown exception rather than a silent
                // no-op; each throw null raises a NullPointerException if z1_2.o ever returns.
                if (sharedPrefs != null) {
                    int activeCharSet = sharedPrefs.preferences.getInt("ACTIVE_TARGET_CHAR_SET", 0);
                    // ROMAJI is fetched once up front, but only the branch for a stored 1 uses it.
                    KanaInputMode romaji = KanaInputMode.ROMAJI;
                    // A stored 0, which is also what an unset preference yields, switches to
                    // hiragana-katakana and stores 2.
                    if (activeCharSet == 0) {
                        LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                        KanaInputMode hiraganaKatakana = KanaInputMode.HIRAGANA_KATAKANA;
                        // The binding is read again before each of the three buttons rather than
                        // once, and each read is null-checked on its own.
                        JapaneseCharactersSetViewBinding mixedBinding = charSetView.binding;
                        if (mixedBinding != null) {
                            TextView mixedBtn = (TextView) mixedBinding.mixedBtn;
                            z1_2.f(mixedBtn, "binding.mixedBtn");
                            JapaneseCharactersSetViewBinding romajiBinding = charSetView.binding;
                            if (romajiBinding != null) {
                                TextView romajiBtn = (TextView) romajiBinding.romajiBtn;
                                z1_2.f(romajiBtn, "binding.romajiBtn");
                                JapaneseCharactersSetViewBinding hiraganaBinding = charSetView.binding;
                                if (hiraganaBinding != null) {
                                    TextView hiraganaBtn = (TextView) hiraganaBinding.hiraganaBtn;
                                    z1_2.f(hiraganaBtn, "binding.hiraganaBtn");
                                    Context context = charSetView.getContext();
                                    z1_2.f(context, "context");
                                    // The order is colors first, then the saved number, then the
                                    // listener, so a listener that reads ACTIVE_TARGET_CHAR_SET
                                    // during its callback already sees the new value.
                                    textHelpers.setKanaColors(hiraganaKatakana, mixedBtn, romajiBtn, hiraganaBtn, context);
                                    AppPreferences prefsToUpdate = charSetView.sharedPrefs;
                                    if (prefsToUpdate != null) {
                                        prefsToUpdate.putInt("ACTIVE_TARGET_CHAR_SET", 2);
                                        JapaneseCharactersSetView.OnCharacterSetChangedListener charSetListener = charSetView.listener;
                                        if (charSetListener != null) {
                                            charSetListener.onCharacterSetChanged(hiraganaKatakana);
                                            return;
                                        }
                                        return;
                                    }
                                    z1_2.o("sharedPrefs");
                                    throw null;
                                }
                                z1_2.o("binding");
                                throw null;
                            }
                            z1_2.o("binding");
                            throw null;
                        }
                        z1_2.o("binding");
                        throw null;
                    }
                    // A stored 2 switches to MIXED and stores 1.
                    if (activeCharSet == 2) {
                        LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                        KanaInputMode mixed = KanaInputMode.MIXED;
                        JapaneseCharactersSetViewBinding mixedBinding = charSetView.binding;
                        if (mixedBinding != null) {
                            TextView mixedBtn = (TextView) mixedBinding.mixedBtn;
                            z1_2.f(mixedBtn, "binding.mixedBtn");
                            JapaneseCharactersSetViewBinding romajiBinding = charSetView.binding;
                            if (romajiBinding != null) {
                                TextView romajiBtn = (TextView) romajiBinding.romajiBtn;
                                z1_2.f(romajiBtn, "binding.romajiBtn");
                                JapaneseCharactersSetViewBinding hiraganaBinding = charSetView.binding;
                                if (hiraganaBinding != null) {
                                    TextView hiraganaBtn = (TextView) hiraganaBinding.hiraganaBtn;
                                    z1_2.f(hiraganaBtn, "binding.hiraganaBtn");
                                    Context context = charSetView.getContext();
                                    z1_2.f(context, "context");
                                    textHelpers.setKanaColors(mixed, mixedBtn, romajiBtn, hiraganaBtn, context);
                                    AppPreferences prefsToUpdate = charSetView.sharedPrefs;
                                    if (prefsToUpdate != null) {
                                        prefsToUpdate.putInt("ACTIVE_TARGET_CHAR_SET", 1);
                                        JapaneseCharactersSetView.OnCharacterSetChangedListener charSetListener = charSetView.listener;
                                        if (charSetListener != null) {
                                            charSetListener.onCharacterSetChanged(mixed);
                                            return;
                                        }
                                        return;
                                    }
                                    z1_2.o("sharedPrefs");
                                    throw null;
                                }
                                z1_2.o("binding");
                                throw null;
                            }
                            z1_2.o("binding");
                            throw null;
                        }
                        z1_2.o("binding");
                        throw null;
                    } else if (activeCharSet == 1) {
                        LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                        JapaneseCharactersSetViewBinding mixedBinding = charSetView.binding;
                        if (mixedBinding != null) {
                            TextView mixedBtn = (TextView) mixedBinding.mixedBtn;
                            z1_2.f(mixedBtn, "binding.mixedBtn");
                            JapaneseCharactersSetViewBinding romajiBinding = charSetView.binding;
                            if (romajiBinding != null) {
                                TextView romajiBtn = (TextView) romajiBinding.romajiBtn;
                                z1_2.f(romajiBtn, "binding.romajiBtn");
                                JapaneseCharactersSetViewBinding hiraganaBinding = charSetView.binding;
                                if (hiraganaBinding != null) {
                                    TextView hiraganaBtn = (TextView) hiraganaBinding.hiraganaBtn;
                                    z1_2.f(hiraganaBtn, "binding.hiraganaBtn");
                                    Context context = charSetView.getContext();
                                    z1_2.f(context, "context");
                                    textHelpers.setKanaColors(romaji, mixedBtn, romajiBtn, hiraganaBtn, context);
                                    AppPreferences prefsToUpdate = charSetView.sharedPrefs;
                                    if (prefsToUpdate != null) {
                                        prefsToUpdate.putInt("ACTIVE_TARGET_CHAR_SET", 0);
                                        JapaneseCharactersSetView.OnCharacterSetChangedListener charSetListener = charSetView.listener;
                                        if (charSetListener != null) {
                                            charSetListener.onCharacterSetChanged(romaji);
                                        }
                                        return;
                                    }
                                    z1_2.o("sharedPrefs");
                                    throw null;
                                }
                                z1_2.o("binding");
                                throw null;
                            }
                            z1_2.o("binding");
                            throw null;
                        }
                        z1_2.o("binding");
                        throw null;
                    }
                    // Any other stored number, such as 3, leaves the buttons, the preference and
                    // the listener untouched.
                    return;
                } else {
                    z1_2.o("sharedPrefs");
                    throw null;
                }
        }
    }
}
