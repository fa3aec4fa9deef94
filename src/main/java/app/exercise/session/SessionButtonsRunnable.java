/*
 * Restores the exercise session's answering controls once a view is done. If the view is an
 * ExplanationView, it first records the explanation event through ListSorter.update and tells the
 * presenter the explanation finished. In every case it then resets the answer state, shows the
 * check and listen buttons, and hides the continue button.
 */
package app.exercise.session;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import ads.Intrinsics;

import gk.AppConstants;

import extensions.ViewExtensions;

import app.audio.ExplanationView;

import java.util.Objects;

import mm.ListSorter;

public final class SessionButtonsRunnable implements Runnable {
    public final ExercisesSessionPresenter fragment;

    public final View view;

    public SessionButtonsRunnable(ExercisesSessionPresenter fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (this.view instanceof ExplanationView) {
            // Throws NullPointerException if the presenter has no event tracker, so a missing
            // tracker stops the explanation branch before anything is recorded.
            Objects.requireNonNull(this.fragment.eventTracker);
            ListSorter.update(AppConstants.EXPLANATION);
            this.fragment.onExplanationFinished();
        }
        // Runs for every view type, before the buttons change.
        this.fragment.resetAnswerState();
        // Show the check and listen buttons, hide the continue button
        AppCompatTextView checkButton = this.fragment.binding.exercisesSessionCheckButton;
        Intrinsics.checkNotNullExpressionValue(checkButton, "binding.exercisesSessionCheckButton");
        ViewExtensions.show(checkButton);
        AppCompatTextView listenButton = this.fragment.binding.exercisesSessionListenButton;
        Intrinsics.checkNotNullExpressionValue(listenButton, "binding.exercisesSessionListenButton");
        ViewExtensions.show(listenButton);
        AppCompatTextView continueButton = this.fragment.binding.exercisesSessionContinueButton;
        Intrinsics.checkNotNullExpressionValue(continueButton, "binding.exercisesSessionContinueButton");
        ViewExtensions.hide(continueButton);
    }
}
