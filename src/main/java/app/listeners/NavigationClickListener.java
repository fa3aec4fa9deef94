package app.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ViewUtils;
import ads.z1_2;

import app.onboarding.SetDailyGoalFragment;
import app.payment.ExerciseInputBinding;

import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.ui.settings.accountdetails.AccountDetailsActivity;

/**
 * Shared click handler whose behaviour is chosen by the action index given at construction, so one
 * class serves several screens.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target must be the instance that the action expects; a mismatched pair throws
     * ClassCastException on the first click, not here.
     */
    public NavigationClickListener(Object obj, int i) {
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
                SetDailyGoalFragment goalFragment = (SetDailyGoalFragment) this.target;
                // Reading the static field makes sure the class is initialized first.
                int initialValue = SetDailyGoalFragment.INITIAL_VALUE;
                z1_2.g(goalFragment, "this$0");
                // Selecting the goal and recording it in selectedGoal are two separate steps; both
                // are needed so the shown choice and the stored value agree.
                goalFragment.selectGoal(20);
                goalFragment.selectedGoal = 20;
                return;
            case 2:
                // Another version's profile action (ProfileListener.onProfileAction), which this
                // version lacks; its profile taps run through PlacementNextClickListener.
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultPosition = SettingsActivity.DEFAULT_POSITION;
                z1_2.g(settingsActivity, "this$0");
                settingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                AccountDetailsActivity accountActivity = (AccountDetailsActivity) this.target;
                int accountState = AccountDetailsActivity.INITIAL_STATE;
                z1_2.g(accountActivity, "this$0");
                ExerciseInputBinding exerciseInputBinding = accountActivity.binding;
                // A null binding means the view is gone; z1_2.o is then called for the "binding"
                // field and the throw ends the method.
                if (exerciseInputBinding != null) {
                    ConstraintLayout root = exerciseInputBinding.getRoot();
                    z1_2.f(root, "binding.root");
                    // The keyboard is hidden before the back press is dispatched, and this order is
                    // kept.
                    ViewUtils.hideKeyboard(root);
                    accountActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                z1_2.o("binding");
                throw null;
            default:
                // Another version's message view (TextMessageView.setExpanded), which this version
                // lacks; nothing constructs this kind.
                return;
        }
    }
}
