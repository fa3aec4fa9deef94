package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ads.bc0;
import ads.z1_2;

import analytics.AnalyticsEvent;

import app.chat2.ChatScreen;
import feedback.FeedbackFragment;
import feedback.FeedbackView;
import app.kana2.KanaCharacter;
import app.model.KanaInputMode;
import app.model.IntentData;
import app.model.LessonFeedback;
import kana.writing.KanaWritingListener;
import kana.writing.KanaWritingMvcImpl;
import app.writing.skill.SkillExercise;
import app.lesson.LessonDto;
import lesson.LessonEndType;
import app.lesson.text.LessonTextHelper;
import app.lesson.text.AppPreferences;
import app.lesson.completion.LessonCompletionPresenter;
import app.onboarding.OnboardingDailyReminderFragment;
import app.onboarding.PlacementFragment;
import onboarding3.Level2;
import ui.DailyReminderFragment;
import app.payment.PlacementBinding;
import app.tracking.AnalyticsTracker;

import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity;
import com.raltefen.kaizenlanguages.ui.subscription.subpreview.SubscribePreviewActivity;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

import extensions.ViewExtensions;

import logging.AppLogger;

/**
 * Shared click handler for lesson, feedback, onboarding, settings, payment and kana screens; the
 * action index chooses the branch and target must be of the type that branch casts to.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The action index selects which screen and button this listener serves.
        switch (this.action) {
            case 0:
                PreviewOption option = (PreviewOption) this.target;
                z1_2.g(option, "this$0");
                PreviewOptionListener previewOptionListener = option.listener;
                if (previewOptionListener != null) {
                    previewOptionListener.onPrimaryAction();
                    return;
                }
                return;
            case 1:
                ChatScreen chatScreen = (ChatScreen) this.target;
                z1_2.g(chatScreen, "this$0");
                chatScreen.showFeedback();
                return;
            case 2:
                LessonCompletionPresenter completionPresenter = (LessonCompletionPresenter) this.target;
                z1_2.g(completionPresenter, "this$0");
                completionPresenter.onContinueClicked();
                return;
            case 3:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                z1_2.g(feedbackFragment, "this$0");
                FeedbackView feedbackView = feedbackFragment.listener;
                if (feedbackView != null) {
                    LessonEndType lessonEndType = LessonEndType.ExitLesson;
                    LessonFeedback lessonFeedback = feedbackFragment.feedback;
                    // The lesson id stays null when no lesson is set, and endLesson is still
                    // called with it.
                    String lessonId = null;
                    LessonDto lessonDto = feedbackFragment.lesson;
                    if (lessonDto != null) {
                        lessonId = lessonDto.getLessonId();
                    }
                    feedbackView.endLesson(lessonEndType, lessonFeedback, lessonId);
                    return;
                }
                return;
            case 4:
                OnboardingDailyReminderFragment dailyReminderFragment = (OnboardingDailyReminderFragment) this.target;
                // Reading the static field makes sure the class is initialized first.
                int reminderState = OnboardingDailyReminderFragment.INITIAL_STATE;
                z1_2.g(dailyReminderFragment, "this$0");
                AnalyticsTracker.logEvent$default(dailyReminderFragment.getAnalytics(), AnalyticsEvent.dailyRemindersLaterPressed, null, null, false, null, 30);
                AnalyticsTracker.logEvent$default(dailyReminderFragment.getAnalytics(), AnalyticsEvent.didNotSetDailyReminder, null, null, false, null, 30);
                // Like the other "later" handler, both events are logged before moving on, but
                // here through proceedAfterReminder.
                dailyReminderFragment.proceedAfterReminder();
                return;
            case 5:
                PlacementFragment placementFragment = (PlacementFragment) this.target;
                int placementState = PlacementFragment.INITIAL_STATE;
                z1_2.g(placementFragment, "this$0");
                // This button selects BeyondBeginner and clears Advanced and Beginner, keeping a
                // single selection.
                ViewExtensions.setSelectedState(placementFragment.beyondBeginnerOption, true, placementFragment.I0());
                ViewExtensions.setSelectedState(placementFragment.advancedOption, false, placementFragment.I0());
                ViewExtensions.setSelectedState(placementFragment.beginnerOption, false, placementFragment.I0());
                PlacementBinding placementBinding = placementFragment.binding;
                if (placementBinding != null) {
                    AppCompatTextView placementContinueBtn = placementBinding.placementContinueBtn;
                    z1_2.f(placementContinueBtn, "binding.placementContinueBtn");
                    ViewExtensions.show(placementContinueBtn);
                    Level2 level2 = Level2.BeyondBeginner;
                    placementFragment.selectedLevel = level2;
                    placementFragment.selectLevel(level2);
                    return;
                }
                z1_2.o("binding");
                throw null;
            case 6:
                DailyReminderFragment reminderFragment = (DailyReminderFragment) this.target;
                int dailyReminderState = DailyReminderFragment.INITIAL_STATE;
                z1_2.g(reminderFragment, "this$0");
                reminderFragment.S0();
                return;
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultPosition = SettingsActivity.DEFAULT_POSITION;
                z1_2.g(settingsActivity, "this$0");
                AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsTermsPressed, null, null, false, null, 30);
                LessonTextHelper.TextHelpers helpers = LessonTextHelper.helpers;
                // startActivity throws when no app can handle the VIEW intent; the failure is
                // logged and the click is otherwise ignored.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.lingua-app.example/terms"));
                    settingsActivity.startActivity(intent);
                } catch (Exception e) {
                    AppLogger.log(" Failed to open Url: " + e.getMessage() + " ");
                }
                return;
            case 8:
                SubscribePreviewActivity previewActivity = (SubscribePreviewActivity) this.target;
                SubscribePreviewActivity.Companion companion = SubscribePreviewActivity.Companion;
                z1_2.g(previewActivity, "this$0");
                AnalyticsTracker.logEvent$default(previewActivity.getAnalytics(), AnalyticsEvent.subscribePreviewSubscribePressed, null, null, false, null, 30);
                IntentData intentData = previewActivity.intentData;
                String originScreen = intentData != null ? intentData.originScreen : null;
                String sourceScreen = intentData != null ? intentData.sourceScreen : null;
                LessonDto chatLesson = previewActivity.lesson;
                SkillExercise skillExercise = previewActivity.skillExercise;
                Intent intent = new Intent(previewActivity, PaymentActivity.class);
                // Only the source and origin screen names are passed on to PaymentActivity; the
                // other fields take the defaults given by mask 1011.
                intent.putExtra("INTENT_DATA", new IntentData(null, null, sourceScreen, originScreen, null, false, 0, false, 0, false, 1011));
                intent.putExtra("CHAT_LESSON", chatLesson);
                intent.putExtra("SKILL_EXERCISE", skillExercise);
                // The preview is finished before the payment screen starts, so back from payment
                // does not return to the preview.
                previewActivity.finish();
                previewActivity.startActivity(intent);
                return;
            case 9:
                KanaWritingMvcImpl kanaWriting = (KanaWritingMvcImpl) this.target;
                z1_2.g(kanaWriting, "this$0");
                KanaWritingListener kanaWritingListener = kanaWriting.listener;
                if (kanaWritingListener != null) {
                    KanaCharacter kanaCharacter = kanaWriting.kanaCharacter;
                    // The kana id is passed as null when no character is set.
                    kanaWritingListener.onKanaSelected(kanaCharacter != null ? kanaCharacter.id : null);
                    return;
                }
                return;
            default:
                JapaneseCharactersSetView charSetView = (JapaneseCharactersSetView) this.target;
                int charSetViewState = JapaneseCharactersSetView.INITIAL_STATE;
                z1_2.g(charSetView, "this$0");
                AppPreferences sharedPrefs = charSetView.sharedPrefs;
                if (sharedPrefs != null) {
                    // The stored set cycles 0 -> 2 -> 1 -> 0. Each press styles the buttons for
                    // the mode of the next value, stores that value, then tells the listener.
                    // Example: 0 shows HIRAGANA_KATAKANA and stores 2.
                    int activeCharSet = sharedPrefs.preferences.getInt("ACTIVE_TARGET_CHAR_SET", 0);
                    KanaInputMode romaji = KanaInputMode.ROMAJI;
                    // The binding is re-read for each button; if it is null at any point, z1_2.o
                    // is called for "binding" and the click throws before the preference is
                    // written.
                    if (activeCharSet == 0) {
                        LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                        KanaInputMode hiraganaKatakana = KanaInputMode.HIRAGANA_KATAKANA;
                        bc0 mixedBinding = charSetView.binding;
                        if (mixedBinding != null) {
                            TextView mixedBtn = (TextView) mixedBinding.F;
                            z1_2.f(mixedBtn, "binding.mixedBtn");
                            bc0 romajiBinding = charSetView.binding;
                            if (romajiBinding != null) {
                                TextView romajiBtn = (TextView) romajiBinding.G;
                                z1_2.f(romajiBtn, "binding.romajiBtn");
                                bc0 hiraganaBinding = charSetView.binding;
                                if (hiraganaBinding != null) {
                                    TextView hiraganaBtn = (TextView) hiraganaBinding.E;
                                    z1_2.f(hiraganaBtn, "binding.hiraganaBtn");
                                    Context context = charSetView.getContext();
                                    z1_2.f(context, "context");
                                    textHelpers.applyCharSetStyle(hiraganaKatakana, mixedBtn, romajiBtn, hiraganaBtn, context);
                                    AppPreferences prefsToUpdate = charSetView.sharedPrefs;
                                    if (prefsToUpdate != null) {
                                        prefsToUpdate.putInt("ACTIVE_TARGET_CHAR_SET", 2);
                                        JapaneseCharactersSetView.CharSetListener charSetListener = charSetView.listener;
                                        if (charSetListener != null) {
                                            charSetListener.onCharSetChanged(hiraganaKatakana);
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
                    // A value of 2 moves to MIXED and stores 1.
                    if (activeCharSet == 2) {
                        LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                        KanaInputMode mixed = KanaInputMode.MIXED;
                        bc0 mixedBinding = charSetView.binding;
                        if (mixedBinding != null) {
                            TextView mixedBtn = (TextView) mixedBinding.F;
                            z1_2.f(mixedBtn, "binding.mixedBtn");
                            bc0 romajiBinding = charSetView.binding;
                            if (romajiBinding != null) {
                                TextView romajiBtn = (TextView) romajiBinding.G;
                                z1_2.f(romajiBtn, "binding.romajiBtn");
                                bc0 hiraganaBinding = charSetView.binding;
                                if (hiraganaBinding != null) {
                                    TextView hiraganaBtn = (TextView) hiraganaBinding.E;
                                    z1_2.f(hiraganaBtn, "binding.hiraganaBtn");
                                    Context context = charSetView.getContext();
                                    z1_2.f(context, "context");
                                    textHelpers.applyCharSetStyle(mixed, mixedBtn, romajiBtn, hiraganaBtn, context);
                                    AppPreferences prefsToUpdate = charSetView.sharedPrefs;
                                    if (prefsToUpdate != null) {
                                        prefsToUpdate.putInt("ACTIVE_TARGET_CHAR_SET", 1);
                                        JapaneseCharactersSetView.CharSetListener charSetListener = charSetView.listener;
                                        if (charSetListener != null) {
                                            charSetListener.onCharSetChanged(mixed);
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
                        bc0 mixedBinding = charSetView.binding;
                        if (mixedBinding != null) {
                            TextView mixedBtn = (TextView) mixedBinding.F;
                            z1_2.f(mixedBtn, "binding.mixedBtn");
                            bc0 romajiBinding = charSetView.binding;
                            if (romajiBinding != null) {
                                TextView romajiBtn = (TextView) romajiBinding.G;
                                z1_2.f(romajiBtn, "binding.romajiBtn");
                                bc0 hiraganaBinding = charSetView.binding;
                                if (hiraganaBinding != null) {
                                    TextView hiraganaBtn = (TextView) hiraganaBinding.E;
                                    z1_2.f(hiraganaBtn, "binding.hiraganaBtn");
                                    Context context = charSetView.getContext();
                                    z1_2.f(context, "context");
                                    textHelpers.applyCharSetStyle(romaji, mixedBtn, romajiBtn, hiraganaBtn, context);
                                    AppPreferences prefsToUpdate = charSetView.sharedPrefs;
                                    if (prefsToUpdate != null) {
                                        prefsToUpdate.putInt("ACTIVE_TARGET_CHAR_SET", 0);
                                        JapaneseCharactersSetView.CharSetListener charSetListener = charSetView.listener;
                                        if (charSetListener != null) {
                                            charSetListener.onCharSetChanged(romaji);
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
                    // Any other stored value leaves the buttons and the preference unchanged.
                    return;
                } else {
                    z1_2.o("sharedPrefs");
                    throw null;
                }
        }
    }
}
