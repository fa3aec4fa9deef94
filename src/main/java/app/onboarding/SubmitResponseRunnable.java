package app.onboarding;

import androidx.fragment.app.v_2;

import app.di.screens.HomeViewModel;
import app.di.screens.QuestionnaireError;
import app.di.screens.QuestionnaireSuccess;

import java.util.Objects;

import onboarding3.Screen;
import onboarding3.ScreenListener;

public final class SubmitResponseRunnable implements Runnable {
    public final OnboardingAboutUsFragment fragment;
    public final Screen screen;
    public final String response;

    @Override
    public final void run() {
        // The host may not implement ScreenListener, in which case navigation is skipped but the
        // response is still submitted.
        v_2 activity = fragment.S();
        ScreenListener listener;
        if (activity instanceof ScreenListener) {
            listener = (ScreenListener) activity;
        } else {
            listener = null;
        }
        if (listener != null) {
            // Screen completion is reported before the network submission starts, so navigation
            // does not wait for the backend.
            ScreenListener.DefaultImpls.onScreenCompleted$default(listener, screen, null, 2, null);
        }
        HomeViewModel viewModel = (HomeViewModel) fragment.viewModelLazy.getValue();
        Objects.requireNonNull(viewModel);
        // The subscription is stored in the view model so it can be disposed with it; failures go
        // to QuestionnaireError.
        viewModel.addDisposable(gm.b_2.e(viewModel.repository.submitAboutUsResponse(response).m(viewModel.scheduler), new QuestionnaireSuccess(viewModel, response), QuestionnaireError.INSTANCE));
    }

    public SubmitResponseRunnable(OnboardingAboutUsFragment fragment, Screen screen, String response) {
        this.fragment = fragment;
        this.screen = screen;
        this.response = response;
    }
}
