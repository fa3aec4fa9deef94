package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ads.z1_2;

import app.audio.SentenceBuilderView;
import app.audio.TargetToAudioView;
import app.card.CardFragment;
import app.lesson.completion.CompletionScreenListener;
import app.lesson.completion.LessonCompletionPresenter;
import app.lesson.text.LessonTextHelper;
import app.onboarding.PlacementFragment;
import ui.DailyReminderFragment;
import app.payment.LessonHeaderBinding;
import app.payment.PlacementBinding;
import app.quiz.view.NoOpTouchListener;
import app.quiz.view.WordSelectView;
import writingadapter.CharacterViewHolder;
import writingadapter.CompletionCallback;
import writingadapter.SelectionCallback;
import app.tracking.AnalyticsTracker;
import app.worddictionary.DismissListener;
import app.worddictionary.WordDictionaryPresenter;
import app.model.IntentData;
import kana.writing.KanaWritingMvcImpl;
import onboarding3.Level2;
import analytics.AnalyticsEvent;
import lesson.LessonEndType;

import utils.AppUtils;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.ui.subscription.subpreview.SubscribePreviewActivity;
import com.raltefen.kaizenlanguages.utils.exercises.StackLayout;
import com.raltefen.kaizenlanguages.utils.writing.WritingViewContainer;

import en.q_2;

import exercises.tester.ExerciseTesterFragment;

import extensions.ViewExtensions;

import java.util.Arrays;

/**
 * Shared click handler for lesson, onboarding, settings and writing screens; the action index
 * chooses the branch and target must match the type that branch casts to.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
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
                    // This listener fires the secondary action; the primary action is handled
                    // elsewhere.
                    previewOptionListener.onSecondaryAction();
                    return;
                }
                return;
            case 1:
                CardFragment cardFragment = (CardFragment) this.target;
                // Reading the static field makes sure the class is initialized first.
                int cardState = CardFragment.INITIAL_STATE;
                z1_2.g(cardFragment, "this$0");
                cardFragment.S0();
                return;
            case 2:
                LessonCompletionPresenter completionPresenter = (LessonCompletionPresenter) this.target;
                z1_2.g(completionPresenter, "this$0");
                CompletionScreenListener completionScreenListener = completionPresenter.listener;
                if (completionScreenListener != null) {
                    // The lesson ends as AfterLesson with the presenter's stored result; with no
                    // listener the click does nothing.
                    completionScreenListener.onLessonEnd(LessonEndType.AfterLesson, completionPresenter.lessonResult);
                    return;
                }
                return;
            case 3:
                ExerciseTesterFragment testerFragment = (ExerciseTesterFragment) this.target;
                int testerState = ExerciseTesterFragment.INITIAL_STATE;
                z1_2.g(testerFragment, "this$0");
                LessonHeaderBinding lessonHeaderBinding = testerFragment.binding;
                if (lessonHeaderBinding != null) {
                    StackLayout testerStackLayout = (StackLayout) lessonHeaderBinding.testerStackLayout;
                    z1_2.f(testerStackLayout, "binding.testerStackLayout");
                    View topView = testerFragment.getTopView(testerStackLayout);
                    // Only these two exercise views are checked here; any other top view goes
                    // straight on to onAnswerChecked and updateButtons.
                    if (topView instanceof SentenceBuilderView) {
                        ((SentenceBuilderView) topView).checkAnswer();
                    } else if (topView instanceof TargetToAudioView) {
                        ((TargetToAudioView) topView).submitAnswer();
                    }
                    // The button state is refreshed after the answer is recorded, so it reflects
                    // the checked state.
                    testerFragment.onAnswerChecked();
                    testerFragment.updateButtons();
                    return;
                }
                z1_2.o("binding");
                throw null;
            case 4:
                WordDictionaryPresenter dictionaryPresenter = (WordDictionaryPresenter) this.target;
                z1_2.g(dictionaryPresenter, "this$0");
                DismissListener dismissListener = dictionaryPresenter.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    return;
                }
                return;
            case 5:
                PlacementFragment placementFragment = (PlacementFragment) this.target;
                int placementState = PlacementFragment.INITIAL_STATE;
                z1_2.g(placementFragment, "this$0");
                // The three placement options are mutually exclusive: this button selects Advanced
                // and clears the other two.
                ViewExtensions.setSelectedState(placementFragment.advancedOption, true, placementFragment.I0());
                ViewExtensions.setSelectedState(placementFragment.beyondBeginnerOption, false, placementFragment.I0());
                ViewExtensions.setSelectedState(placementFragment.beginnerOption, false, placementFragment.I0());
                PlacementBinding placementBinding = placementFragment.binding;
                if (placementBinding != null) {
                    AppCompatTextView placementContinueBtn = placementBinding.placementContinueBtn;
                    z1_2.f(placementContinueBtn, "binding.placementContinueBtn");
                    // The continue button stays hidden until a level is picked; it is shown here
                    // before the level is stored.
                    ViewExtensions.show(placementContinueBtn);
                    Level2 level2 = Level2.Advanced;
                    placementFragment.selectedLevel = level2;
                    placementFragment.selectLevel(level2);
                    return;
                }
                z1_2.o("binding");
                throw null;
            case 6:
                DailyReminderFragment reminderFragment = (DailyReminderFragment) this.target;
                int reminderState = DailyReminderFragment.INITIAL_STATE;
                z1_2.g(reminderFragment, "this$0");
                // Pressing "later" logs both the press and the fact that no reminder was set, then
                // closes through S0.
                AnalyticsTracker.logEvent$default(reminderFragment.getAnalytics(), AnalyticsEvent.dailyRemindersLaterPressed, null, null, false, null, 30);
                AnalyticsTracker.logEvent$default(reminderFragment.getAnalytics(), AnalyticsEvent.didNotSetDailyReminder, null, null, false, null, 30);
                reminderFragment.S0();
                return;
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultPosition = SettingsActivity.DEFAULT_POSITION;
                z1_2.g(settingsActivity, "this$0");
                AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsManageSubscriptionsPressed, null, null, false, null, 30);
                LessonTextHelper.helpers.openSubscriptions(settingsActivity);
                return;
            case 8:
                SubscribePreviewActivity previewActivity = (SubscribePreviewActivity) this.target;
                SubscribePreviewActivity.Companion companion = SubscribePreviewActivity.Companion;
                z1_2.g(previewActivity, "this$0");
                AnalyticsTracker.logEvent$default(previewActivity.getAnalytics(), AnalyticsEvent.subscribePreviewSubscribeExited, null, null, false, null, 30);
                IntentData intentData = previewActivity.intentData;
                // A null intentData makes sourceScreen null, which matches neither screen name, so
                // no freemium event is logged.
                String sourceScreen = intentData != null ? intentData.sourceScreen : null;
                if (z1_2.b(sourceScreen, "ChatActivity")) {
                    // These events use mask 22, not 30 as elsewhere, so a different set of default
                    // arguments applies.
                    AnalyticsTracker.logEvent$default(previewActivity.getAnalytics(), AnalyticsEvent.userSubscribedInFreemiumModeFromChatMessagingVC, null, null, false, null, 22);
                } else if (z1_2.b(sourceScreen, "LessonFragment")) {
                    AnalyticsTracker.logEvent$default(previewActivity.getAnalytics(), AnalyticsEvent.userSubscribedInFreemiumModeFromConversationSelectionVC, null, null, false, null, 22);
                }
                IntentData currentIntentData = previewActivity.intentData;
                // A screen opened from the lesson preview goes back to main with a left slide; any
                // other origin just goes back.
                if (z1_2.b(currentIntentData != null ? currentIntentData.originScreen : null, "LessonPreviewFragment")) {
                    AppUtils.navigateToMain(previewActivity);
                    previewActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    return;
                }
                previewActivity.onBackPressed();
                return;
            default:
                KanaWritingMvcImpl kanaWriting = (KanaWritingMvcImpl) this.target;
                z1_2.g(kanaWriting, "this$0");
                WritingViewContainer kanaWritingContainer = kanaWriting.binding.kanaWritingContainer;
                z1_2.f(kanaWritingContainer, "binding.kanaWritingContainer");
                View currentView = kanaWriting.getTopView(kanaWritingContainer);
                // Only a WordSelectView on top is graded; any other top view makes the click do
                // nothing.
                WordSelectView wordSelectView = currentView instanceof WordSelectView ? (WordSelectView) currentView : null;
                if (wordSelectView != null) {
                    CompletionCallback completionCallback = wordSelectView.completionCallback;
                    if (completionCallback != null) {
                        completionCallback.onCompleted();
                    }
                    SelectionCallback selectionCallback = wordSelectView.selectionCallback;
                    if (selectionCallback != null) {
                        selectionCallback.onSelectionDone();
                    }
                    RecyclerView recyclerView = wordSelectView.binding.wsRecycler;
                    NoOpTouchListener touchListener = new NoOpTouchListener();
                    // A touch listener is added to the character list once an answer is submitted.
                    recyclerView.T.add(touchListener);
                    CharSequence text = wordSelectView.binding.wsMainTv.getText();
                    z1_2.f(text, "binding.wsMainTv.text");
                    // The entered text is passed through q_2.y0 before it is compared with
                    // expectedText.
                    CharSequence answer = q_2.y0(text);
                    AppCompatTextView wsResult = wordSelectView.binding.wsResult;
                    z1_2.f(wsResult, "binding.wsResult");
                    ViewExtensions.show(wsResult);
                    AppCompatTextView wsAnswer = wordSelectView.binding.wsAnswer;
                    z1_2.f(wsAnswer, "binding.wsAnswer");
                    ViewExtensions.show(wsAnswer);
                    if (z1_2.b(answer, wordSelectView.expectedText)) {
                        wordSelectView.binding.wsResult.setText(wordSelectView.getContext().getString(R.string.kana_writing_correct));
                        Context context = wordSelectView.getContext();
                        z1_2.f(context, "context");
                        AppUtils.playAnswerSound(context, true, null);
                        int childCount = wordSelectView.binding.wsRecycler.getChildCount();
                        // Only views currently attached to the RecyclerView are recoloured;
                        // holders scrolled off screen are not.
                        for (int i = 0; i < childCount; i++) {
                            RecyclerView.c0_2 holder = wordSelectView.binding.wsRecycler.G(i);
                            if (holder instanceof CharacterViewHolder) {
                                ((CharacterViewHolder) holder).setBackgroundRes(R.drawable.rounded_corner_10_green);
                            }
                        }
                    } else {
                        wordSelectView.binding.wsResult.setText(wordSelectView.getContext().getString(R.string.kana_writing_incorrect));
                        Context vibrateContext = wordSelectView.getContext();
                        z1_2.f(vibrateContext, "context");
                        // A wrong answer vibrates for 150 ms, plays the wrong-answer sound, and
                        // then shows the expected text in the answer line.
                        AppUtils.vibrate(vibrateContext, 150L);
                        Context soundContext = wordSelectView.getContext();
                        z1_2.f(soundContext, "context");
                        AppUtils.playAnswerSound(soundContext, false, null);
                        int childCount = wordSelectView.binding.wsRecycler.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            RecyclerView.c0_2 holder = wordSelectView.binding.wsRecycler.G(i);
                            if (holder instanceof CharacterViewHolder) {
                                ((CharacterViewHolder) holder).setBackgroundRes(R.drawable.rounded_corner_10_gradient_red);
                            }
                        }
                        TextView textView = wordSelectView.binding.wsAnswer;
                        String string = wordSelectView.getContext().getString(R.string.kana_writing_answer);
                        z1_2.f(string, "context.getString(R.string.kana_writing_answer)");
                        // The format string is expected to take exactly one argument, the expected
                        // text.
                        String format = String.format(string, Arrays.copyOf(new Object[]{wordSelectView.expectedText}, 1));
                        z1_2.f(format, "format(format, *args)");
                        textView.setText(format);
                    }
                    return;
                }
                return;
        }
    }
}
