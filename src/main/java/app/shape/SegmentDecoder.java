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

import encoding.DecoderUtils;

import utils.AppUtils;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity;

import codec.DecodeState;
import codec.Decoder;

import onboarding.SelectLanguageFragment;

import onboarding3.Level2;
import onboarding3.Screen;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class SegmentDecoder implements CipherProvider, Decoder {
    public static SegmentDecoder instance;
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
     * Only x is used: the line always ends at y = 0, and the y and z arguments are ignored.
     */
    public void addEdge(float x, float y, float z, PreviewOption aControl) {
        aControl.lineTo(x, 0.0F);
    }

    public void showScreen(Screen screen, FragmentActivity activity, String referralName, Level2 lessonLevel) {
        // Dispatches on ordinal(), so each case depends on the declaration order of Screen.
        // Reordering its constants changes which fragment opens, and unknown ordinals do nothing.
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
                Bundle bundle = new Bundle();
                // The referral name is stored under the SUBSCRIPTION_STATUS key; case 4 uses the
                // same key.
                bundle.putString("SUBSCRIPTION_STATUS", referralName);
                fragment.N0(bundle);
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
                referralFragment.N0(bundle1);
                AppUtils.showFragment(
                        referralFragment,
                        "TAG_FRAGMENT_REFERRAL",
                        activity,
                        R.id.main_secondary_container);
                break;
            case 5:
                // Cases 5 to 7 cast the activity to MainActivity, so they throw ClassCastException
                // for any other activity type.
                LessonPreviewFragment lessonPreviewFragment = new LessonPreviewFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("LESSON_LEVEL", lessonLevel);
                lessonPreviewFragment.N0(bundle2);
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
            default:
                break;
        }
    }

    /**
     * Handles the text at dState.position. A run of two or more digits becomes one char; otherwise
     * one char is written or a mode marker is emitted.
     */
    @Override
    public void decodeSegment(DecodeState dState) {
        String input = dState.message;
        int startPos = dState.position;
        int n = input.length();
        int digitCount;
        int c;
        // At the end of the message the count stays 0, and the non-digit branch runs.
        if (startPos >= n) {
            digitCount = 0;
        } else {
            c = input.charAt(startPos);
            // Counts the whole run of consecutive digits from the current position, stopping at
            // the first non-digit or the end of the message.
            for (digitCount = 0; DecoderUtils.isDigit((char) c) && startPos < n; c = input.charAt(startPos)) {
                ++digitCount;
                ++startPos;
                if (startPos >= n) {
                    break;
                }
            }
        }
        int b;
        if (digitCount >= 2) {
            // With two or more digits counted, both chars here are digits and position + 1 lies
            // inside the message.
            c = dState.message.charAt(dState.position);
            b = dState.message.charAt(dState.position + 1);
            if (DecoderUtils.isDigit((char) c) && DecoderUtils.isDigit((char) b)) {
                // Subtracting 48 turns each digit char into its value: "42" gives 4 * 10 + 2 + 130
                // = 172, and two input chars are consumed.
                c = (c - 48) * 10 + b - 48 + 130;
                dState.output.append((char) c);
                dState.position += 2;
            } else {
                throw new IllegalArgumentException("not digits: " + (char) c + (char) b);
            }
        } else {
            b = dState.currentChar();
            // The look-ahead result picks the branch: 0 writes one char for the current one, 1 to
            // 5 write a marker and set the mode, and anything else throws.
            c = DecoderUtils.lookAhead(dState.message, dState.position, 0);
            switch (c) {
                case 0:
                    if (DecoderUtils.isExtendedAscii((char) b)) {
                        dState.output.append((char) ('\u00eb'));
                        dState.output.append((char) (b - 128 + 1));
                        ++dState.position;
                    } else {
                        // Other chars are written one higher: 'A' (65) becomes 66.
                        dState.output.append((char) (b + 1));
                        ++dState.position;
                    }

                    return;
                // Mode switches write a marker and store the mode but leave position unchanged, so
                // no input is consumed here.
                case 5:
                    dState.output.append((char) ('\u00e7'));
                    dState.mode = 5;
                    break;
                case 4:
                    dState.output.append((char) ('\u00f0'));
                    dState.mode = 4;
                    break;
                case 3:
                    dState.output.append((char) ('\u00ee'));
                    dState.mode = 3;
                    break;
                case 2:
                    dState.output.append((char) ('\u00ef'));
                    dState.mode = 2;
                    break;
                case 1:
                    dState.output.append((char) ('\u00e6'));
                    dState.mode = 1;
                    break;
                default:
                    throw new IllegalStateException("Illegal mode: " + c);
            }

        }
    }

    /**
     * A null provider uses the default provider lookup. An unknown algorithm or padding throws
     * instead of returning null.
     */
    @Override
    public Object getCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
