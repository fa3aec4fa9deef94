/*
 * Submits the about-us answer: it notifies the host activity that the screen was selected, then
 * starts an isEmailRegistered check for the stored response on the view model's scheduler. That
 * check is handed to gm.b_2.e together with a QuestionnaireError and QuestionnaireSuccess, and the
 * result is passed to addDisposable.
 */
package app.onboarding;

import androidx.fragment.app.FragmentActivity;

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
        FragmentActivity activity = fragment.getActivity();
        ScreenListener listener;
        // A null activity, as when the fragment is detached, also fails instanceof, so the
        // notification is skipped rather than crashing.
        if (activity instanceof ScreenListener) {
            listener = (ScreenListener) activity;
        } else {
            listener = null;
        }
        if (listener != null) {
            listener.onSelect(screen, null);
        }
        HomeViewModel viewModel = fragment.getViewModel();
        // Throws NullPointerException if the fragment has no view model; the screen notification
        // above has already been sent by then.
        Objects.requireNonNull(viewModel);
        viewModel.addDisposable(gm.b_2.e(viewModel.getRepository().isEmailRegistered(response).subscribeOn(viewModel.getScheduler()), new QuestionnaireError(viewModel, response), QuestionnaireSuccess.INSTANCE));
    }

    public SubmitResponseRunnable(OnboardingAboutUsFragment fragment, Screen screen, String response) {
        this.fragment = fragment;
        this.screen = screen;
        this.response = response;
    }
}
