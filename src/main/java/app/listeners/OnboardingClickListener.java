/*
 * Routes clicks from onboarding and developer screens. onClick switches on the stored action
 * number and casts the stored target to the type that branch needs. The developer screen swaps in
 * an exercise tester fragment, and the lesson preview finishes onboarding. The daily-goal screen
 * picks a goal of 10, and the default branch, reached by any number not listed, backs out of the
 * kana selection screen. Action 0 does nothing.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.z1_2;

import analytics.AnalyticsEvent;

import app.onboarding.GoalSelectionListener;
import app.onboarding.LessonPreviewFragment;
import app.onboarding.SetDailyGoalFragment;
import app.lesson.text.AppPreferences;
import app.tracking.AnalyticsTracker;

import utils.AppUtils;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.dev.DevActivity;
import com.raltefen.kaizenlanguages.ui.selectkana.SelectKanaActivity;

import exercises.tester.ExerciseTesterFragment;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public OnboardingClickListener(Object obj, int i) {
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
                DevActivity devActivity = (DevActivity) this.target;
                // Reading the static field makes sure the class is initialized first.
                int devState = DevActivity.INITIAL_STATE;
                z1_2.g(devActivity, "this$0");
                // Each press places a new exercise tester fragment in the dev screen's container
                // under the fixed tag.
                AppUtils.replaceFragment(new ExerciseTesterFragment(), "TAG_FRAGMENT_EXERCISES_TESTER", devActivity, R.id.dev_frag_container);
                return;
            case 2:
                LessonPreviewFragment previewFragment = (LessonPreviewFragment) this.target;
                int defaultThemeId = LessonPreviewFragment.DEFAULT_THEME_ID;
                z1_2.g(previewFragment, "this$0");
                // NEW_USER is cleared first, using apply so the write is queued without blocking
                // the click. The hosting activity is told about the goal only if it implements
                // GoalSelectionListener; otherwise that step is skipped and the events are still
                // logged.
                AppPreferences sharedPrefs = previewFragment.sharedPrefs;
                if (sharedPrefs != null) {
                    SharedPreferences.Editor edit = sharedPrefs.preferences.edit();
                    edit.putBoolean("NEW_USER", false);
                    edit.apply();
                    FragmentActivity activity = previewFragment.getActivity();
                    GoalSelectionListener goalSelectionListener = null;
                    if (activity instanceof GoalSelectionListener) {
                        goalSelectionListener = (GoalSelectionListener) activity;
                    }
                    if (goalSelectionListener != null) {
                        goalSelectionListener.onGoalSelected(previewFragment.preferences, "LessonPreviewFragment");
                    }
                    // Two events are logged, and the onboardingCompleted timestamp is cleared
                    // right after that event is logged.
                    AnalyticsTracker.logEvent$default(previewFragment.getAnalytics(), AnalyticsEvent.didNavigateToLessonFromOnboarding, null, null, false, null, 30);
                    AnalyticsTracker analytics = previewFragment.getAnalytics();
                    AnalyticsEvent onboardingCompleted = AnalyticsEvent.onboardingCompleted;
                    AnalyticsTracker.logEvent$default(analytics, onboardingCompleted, null, null, false, null, 30);
                    previewFragment.getAnalytics().clearTimestamp(onboardingCompleted);
                    return;
                }
                // With no sharedPrefs the branch throws instead of finishing onboarding, and no
                // flag or analytics is written.
                z1_2.o("sharedPrefs");
                throw null;
            case 3:
                SetDailyGoalFragment goalFragment = (SetDailyGoalFragment) this.target;
                int initialValue = SetDailyGoalFragment.INITIAL_VALUE;
                z1_2.g(goalFragment, "this$0");
                // selectGoal runs before selectedGoal is stored, so the field still holds the
                // previous goal while selectGoal executes; NavigationClickListener's action 1 does
                // the same with 20.
                goalFragment.selectGoal(10);
                goalFragment.selectedGoal = 10;
                return;
            default:
                // Backs out of kana selection through the back-press dispatcher, so any registered
                // back callbacks run as for the system back button.
                SelectKanaActivity kanaActivity = (SelectKanaActivity) this.target;
                int kanaPosition = SelectKanaActivity.DEFAULT_KANA_POSITION;
                z1_2.g(kanaActivity, "this$0");
                kanaActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
