/*
 * Gathers several helpers in one class that also serves as a CipherProvider. showScreen turns an
 * onboarding Screen into a fragment placed in the activity's secondary container, passing referral
 * or lesson data through argument bundles where that screen needs it. getCipher looks up a
 * javax.crypto Cipher by algorithm name, optionally from a given provider. addEdge extends a path
 * with a horizontal line, and lottieAttributes lists Lottie view attributes in a fixed order. The
 * class has no instance fields, so the methods share no state.
 */
package app.shape;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import crypto.CipherProvider;

import app.onboarding.LessonPreviewFragment;
import app.onboarding.OnboardingAboutUsFragment;
import app.onboarding.OnboardingDailyReminderFragment;
import app.onboarding.OnboardingFreeDailyLessonsFragment;
import app.onboarding.PlacementFragment;
import app.onboarding.ReferralFragment;
import app.onboarding.SetDailyGoalFragment;

import utils.AppUtils;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity;

import onboarding.SelectLanguageFragment;

import onboarding3.Level2;
import onboarding3.Screen;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class SegmentDecoder implements CipherProvider {
    public static SegmentDecoder instance;
    /**
     * Order matters: a TypedArray obtained with this array is indexed by position, so index 0
     * reads lottie_autoPlay and index 15 reads lottie_url.
     */
    public static final int[] lottieAttributes = new int[]{
            R.attr.lottie_autoPlay,
            R.attr.lottie_cacheComposition,
            R.attr.lottie_colorFilter,
            R.attr.lottie_enableMergePathsForKitKatAndAbove,
            R.attr.lottie_fallbackRes,
            R.attr.lottie_fileName,
            R.attr.lottie_imageAssetsFolder,
            R.attr.lottie_loop,
            R.attr.lottie_progress,
            R.attr.lottie_rawRes,
            R.attr.lottie_renderMode,
            R.attr.lottie_repeatCount,
            R.attr.lottie_repeatMode,
            R.attr.lottie_scale,
            R.attr.lottie_speed,
            R.attr.lottie_url,
    };

    /**
     * Only x is used: the line ends at (x, 0), so y and z have no effect on the path.
     */
    public void addEdge(float x, float y, float z, PreviewOption aControl) {
        aControl.lineTo(x, 0.0F);
    }

    /**
     * Dispatches on the enum's ordinal rather than its constants, so reordering or inserting
     * Screen values changes which fragment appears for a given screen. Every case places its
     * fragment in R.id.main_secondary_container under its own fixed tag.
     */
    public void showScreen(Screen screen, FragmentActivity activity, String referralName, Level2 lessonLevel) {
        switch (screen.ordinal()) {
            case 0:
                AppUtils.showFragment(
                        new SelectLanguageFragment(),
                        "TAG_FRAGMENT_ONBOARDING_SELECT_LANGUAGE",
                        activity,
                        R.id.main_secondary_container);
                break;
            case 1:
                AppUtils.showFragment(
                        new OnboardingDailyReminderFragment(),
                        "TAG_FRAGMENT_ONBOARDING_DAILY_REMINDER",
                        activity,
                        R.id.main_secondary_container);
                break;
            case 2:
                AppUtils.showFragment(
                        new SetDailyGoalFragment(),
                        "TAG_FRAGMENT_SET_GOAL",
                        activity,
                        R.id.main_secondary_container);
                break;
            case 3:
                OnboardingAboutUsFragment fragment = new OnboardingAboutUsFragment();
                // referralName is stored under the SUBSCRIPTION_STATUS key, the same key case 4
                // uses for the referral screen.
                Bundle bundle = new Bundle();
                bundle.putString("SUBSCRIPTION_STATUS", referralName);
                fragment.setArguments(bundle);
                AppUtils.showFragment(
                        fragment,
                        "TAG_FRAGMENT_ABOUT_US",
                        activity,
                        R.id.main_secondary_container);
                break;
            case 4:
                ReferralFragment referralFragment = new ReferralFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("SUBSCRIPTION_STATUS", referralName);
                referralFragment.setArguments(bundle1);
                AppUtils.showFragment(
                        referralFragment,
                        "TAG_FRAGMENT_REFERRAL",
                        activity,
                        R.id.main_secondary_container);
                break;
            case 5:
                LessonPreviewFragment lessonPreviewFragment = new LessonPreviewFragment();
                Bundle bundle2 = new Bundle();
                // putParcelable requires Level2 to be Parcelable; the fragment reads it back under
                // LESSON_LEVEL.
                bundle2.putParcelable("LESSON_LEVEL", lessonLevel);
                lessonPreviewFragment.setArguments(bundle2);
                // Cases 5 to 7 cast activity to MainActivity after the fragment is shown, so
                // passing any other FragmentActivity throws ClassCastException at that point.
                AppUtils.showFragment(
                        lessonPreviewFragment,
                        "TAG_FRAGMENT_LESSON_PREVIEW",
                        activity,
                        R.id.main_secondary_container);
                ((MainActivity) activity).onSecondaryScreenOpened();
                break;
            case 6:
                AppUtils.showFragment(
                        new OnboardingFreeDailyLessonsFragment(),
                        "TAG_FRAGMENT_FREE_DAILY_LESSONS",
                        activity,
                        R.id.main_secondary_container);
                ((MainActivity) activity).onSecondaryScreenOpened();
                break;
            case 7:
                AppUtils.showFragment(
                        new PlacementFragment(),
                        "TAG_FRAGMENT_SELF_DIAGNOSE",
                        activity,
                        R.id.main_secondary_container);
                ((MainActivity) activity).onSecondaryScreenOpened();
                break;
            // Ordinals above 7 reach here and nothing is shown.
            default:
                break;
        }
    }

    /**
     * Returned as Object to match the interface.
     */
    @Override
    public Object getCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider falls back to Cipher.getInstance(algorithm), which uses the
        // highest-priority installed provider that supports it. Either lookup's
        // NoSuchAlgorithmException or NoSuchPaddingException passes straight to the caller.
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
