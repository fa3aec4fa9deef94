package app.di2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import ads.wj0;
import ads.z1_2;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.data.db.writing.SkillExerciseDb;

import app.writing.skill.SkillExerciseDao;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class MixpanelProvider implements km.a_2 {
    public final int kind;
    public final Object module;
    public final km.a_2 dependency;

    public MixpanelProvider(Object module, km.a_2 dependency, int kind) {
        this.kind = kind;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        switch (kind) {

            case 0:
                Context context = (Context) dependency.get();
                Objects.requireNonNull((ApplicationHolder) module);
                z1_2.g(context, "context");
                String token = context.getString(R.string.mixpanelAppToken);
                Map<String, Map<Context, xk.h_2>> map = xk.h_2.k;
                xk.h_2 mixpanel = null;
                // A null token skips everything, so the name check after the block then fails on
                // the null instance.
                if (token != null) {
                    Map<String, Map<Context, xk.h_2>> map2 = xk.h_2.k;
                    // The per-token, per-context map is shared, so lookup and creation are done
                    // under its lock to give one instance per token and application context.
                    synchronized (map2) {
                        Context applicationContext = context.getApplicationContext();
                        if (xk.h_2.m == null) {
                            // The referral store is loaded once and then reused by every instance.
                            xk.h_2.m = xk.h_2.l.a(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null);
                        }
                        Map<Context, xk.h_2> map3 = map2.get(token);
                        if (map3 == null) {
                            map3 = new HashMap<>();
                            map2.put(token, map3);
                        }
                        // Keyed by application context so Activity contexts map to the same
                        // instance.
                        mixpanel = map3.get(applicationContext);
                        if (mixpanel == null) {
                            boolean hasInternetPermission = false;
                            PackageManager packageManager = applicationContext.getPackageManager();
                            String packageName = applicationContext.getPackageName();
                            if (packageManager != null && packageName != null) {
                                // A non-zero result means the permission is denied; no instance is
                                // created or cached then, so a later call tries again.
                                if (packageManager.checkPermission("android.permission.INTERNET", packageName) != 0) {
                                    wj0.k("MixpanelAPI.ConfigurationChecker", "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!");
                                    if (wj0.f(4)) {
                                        Log.i("MixpanelAPI.ConfigurationChecker", "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />");
                                    }
                                } else {
                                    hasInternetPermission = true;
                                }
                            } else {
                                // Without a package manager or name the permission cannot be
                                // checked and no instance is made.
                                wj0.k("MixpanelAPI.ConfigurationChecker", "Can't check configuration when using a Context with null packageManager or packageName");
                            }
                            if (!hasInternetPermission) {
                                mixpanel = null;
                            } else {
                                mixpanel = new xk.h_2(applicationContext, xk.h_2.m, token, false, null);
                                xk.h_2.m(context, mixpanel);
                                map3.put(applicationContext, mixpanel);
                            }
                        }
                        // Runs for every non-null token, whether or not a new instance was
                        // created.
                        xk.h_2.c(context);
                    }
                }
                // Fails here when no instance was made, e.g. missing INTERNET permission.
                z1_2.f(mixpanel, "getInstance(context, con\u2026string.mixpanelAppToken))");
                return mixpanel;

            default:
                SkillExerciseDb skillExerciseDb = (SkillExerciseDb) dependency.get();
                Objects.requireNonNull((b2.e_2) module);
                z1_2.g(skillExerciseDb, "db");
                SkillExerciseDao garreNixDao = skillExerciseDb.getGarreNixDao();
                Objects.requireNonNull(garreNixDao, "Cannot return null from a non-@Nullable @Provides method");
                return garreNixDao;

        }
    }
}
