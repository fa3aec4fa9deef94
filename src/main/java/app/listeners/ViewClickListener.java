/*
 * Handles clicks for dialogs, settings and the kana writing exercise through one listener whose
 * constructor stores a target and an action number; onClick switches on the number and casts the
 * target to match. Short branches dismiss a card, forward a dismissal from the word dictionary,
 * log and close the reminder dialog, and open subscription management from settings. The default
 * branch, reached by 9 and any other unlisted number, checks the answer on the word-select view at
 * the top of the writing container. It runs that view's callbacks, shows the verdict and answer
 * texts, and tints the character tiles green or red, with a sound, plus vibration for a wrong
 * answer.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ads.z1_2;

import app.card.CardFragment;
import app.lesson.text.LessonTextHelper;
import ui.DailyReminderFragment;
import app.quiz.view.NoOpTouchListener;
import app.quiz.view.WordSelectView;
import writingadapter.CharacterViewHolder;
import writingadapter.CompletionCallback;
import writingadapter.SelectionCallback;
import app.tracking.AnalyticsTracker;
import app.worddictionary.DismissListener;
import app.worddictionary.WordDictionaryPresenter;
import kana.writing.KanaWritingMvcImpl;
import analytics.AnalyticsEvent;

import utils.AppUtils;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.utils.writing.WritingViewContainer;

import en.q_2;

import extensions.ViewExtensions;

import java.util.Arrays;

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
                // Another version's lesson-preview option (PreviewOption and its listener), which
                // stands nowhere in this version; nothing constructs this kind.
                return;
            case 1:
                // Closes the card without logging anything.
                CardFragment cardFragment = (CardFragment) this.target;
                z1_2.g(cardFragment, "this$0");
                cardFragment.dismiss();
                return;
            case 2:
                // Another version's completion step (CompletionScreenListener.onLessonEnd), which
                // this version lacks; nothing constructs this kind.
                return;
            case 3:
                // Another version's exercise tester (its stack's top view, onAnswerChecked,
                // updateButtons), which this version lacks; nothing constructs this kind.
                return;
            case 4:
                WordDictionaryPresenter dictionaryPresenter = (WordDictionaryPresenter) this.target;
                z1_2.g(dictionaryPresenter, "this$0");
                // The dismissal is passed on to whatever dismissListener the presenter holds; with
                // none set, the click does nothing.
                DismissListener dismissListener = dictionaryPresenter.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    return;
                }
                return;
            case 5:
                // Another version's placement options (advancedOption, selectedLevel, selectLevel),
                // which this version lacks; nothing constructs this kind.
                return;
            case 6:
                DailyReminderFragment reminderFragment = (DailyReminderFragment) this.target;
                int reminderState = DailyReminderFragment.ZERO;
                z1_2.g(reminderFragment, "this$0");
                // Pressing "later" logs both the press and the fact that no reminder was set, then
                // closes through dismiss.
                AnalyticsTracker.logEvent$default(reminderFragment.getAnalytics(), AnalyticsEvent.dailyRemindersLaterPressed, null, null, false, null, 30);
                AnalyticsTracker.logEvent$default(reminderFragment.getAnalytics(), AnalyticsEvent.didNotSetDailyReminder, null, null, false, null, 30);
                reminderFragment.dismiss();
                return;
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultPosition = SettingsActivity.DEFAULT_POSITION;
                z1_2.g(settingsActivity, "this$0");
                // The press is logged before the subscription screen is opened through the shared
                // text helpers.
                AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsManageSubscriptionsPressed, null, null, false, null, 30);
                LessonTextHelper.helpers.openSubscriptions(settingsActivity);
                return;
            case 8:
                // Another version's subscribe preview (IntentData.sourceScreen and originScreen),
                // which this version lacks; nothing constructs this kind.
                return;
            default:
                KanaWritingMvcImpl kanaWriting = (KanaWritingMvcImpl) this.target;
                z1_2.g(kanaWriting, "this$0");
                WritingViewContainer kanaWritingContainer = kanaWriting.binding.kanaWritingContainer;
                z1_2.f(kanaWritingContainer, "binding.kanaWritingContainer");
                // Acts only when the container's top view is a WordSelectView; any other top view,
                // or none, makes the click a no-op.
                View currentView = kanaWriting.getTopView(kanaWritingContainer);
                WordSelectView wordSelectView = currentView instanceof WordSelectView ? (WordSelectView) currentView : null;
                if (wordSelectView != null) {
                    // Both callbacks run before the answer is checked, each only if it is set.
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
                    // A new NoOpTouchListener is added on every check, so repeated clicks add more
                    // than one to the recycler.
                    recyclerView.addOnItemTouchListener(touchListener);
                    CharSequence text = wordSelectView.binding.wsMainTv.getText();
                    z1_2.f(text, "binding.wsMainTv.text");
                    // The answer is taken from the main text after passing it through q_2.y0, then
                    // compared with expectedText through z1_2.b.
                    CharSequence answer = q_2.y0(text);
                    AppCompatTextView wsResult = wordSelectView.binding.wsResult;
                    z1_2.f(wsResult, "binding.wsResult");
                    // Both the result and the answer views are shown before the verdict; on a
                    // correct answer wsAnswer becomes visible but its text is not set here.
                    ViewExtensions.show(wsResult);
                    AppCompatTextView wsAnswer = wordSelectView.binding.wsAnswer;
                    z1_2.f(wsAnswer, "binding.wsAnswer");
                    ViewExtensions.show(wsAnswer);
                    if (z1_2.b(answer, wordSelectView.expectedText)) {
                        wordSelectView.binding.wsResult.setText(wordSelectView.getContext().getString(R.string.kana_writing_correct));
                        Context context = wordSelectView.getContext();
                        z1_2.f(context, "context");
                        AppUtils.playAnswerSound(context, true, null);
                        // The loop runs to getChildCount, the number of attached child views, but
                        // looks holders up by adapter position 0 to count minus 1; a position with
                        // no bound holder returns null and is skipped by the instanceof check.
                        int childCount = wordSelectView.binding.wsRecycler.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            RecyclerView.ViewHolder holder = wordSelectView.binding.wsRecycler.findViewHolderForAdapterPosition(i);
                            if (holder instanceof CharacterViewHolder) {
                                ((CharacterViewHolder) holder).setBackgroundRes(R.drawable.rounded_corner_10_green);
                            }
                        }
                    } else {
                        wordSelectView.binding.wsResult.setText(wordSelectView.getContext().getString(R.string.kana_writing_incorrect));
                        Context vibrateContext = wordSelectView.getContext();
                        z1_2.f(vibrateContext, "context");
                        // A wrong answer vibrates first, then plays the failure sound, then tints
                        // the tiles red.
                        AppUtils.vibrate(vibrateContext, 150L);
                        Context soundContext = wordSelectView.getContext();
                        z1_2.f(soundContext, "context");
                        AppUtils.playAnswerSound(soundContext, false, null);
                        int childCount = wordSelectView.binding.wsRecycler.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            RecyclerView.ViewHolder holder = wordSelectView.binding.wsRecycler.findViewHolderForAdapterPosition(i);
                            if (holder instanceof CharacterViewHolder) {
                                ((CharacterViewHolder) holder).setBackgroundRes(R.drawable.rounded_corner_10_gradient_red);
                            }
                        }
                        TextView textView = wordSelectView.binding.wsAnswer;
                        String string = wordSelectView.getContext().getString(R.string.kana_writing_answer);
                        z1_2.f(string, "context.getString(R.string.kana_writing_answer)");
                        // The expected text fills the kana_writing_answer format; if that format
                        // were "Answer: %s" and expectedText "ka", wsAnswer would read "Answer:
                        // ka".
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
