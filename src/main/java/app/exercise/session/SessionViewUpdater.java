/*
 * Removes a finished exercise view from the presenter's container and prepares whatever view is
 * now on top. It hooks the presenter up as listener and shows the listen button only for
 * MotivationView and TextMessageView. It shows the continue button for ExplanationView and
 * AudioToTargetView, and switches TextMessageView and TargetToAudioView to inactive. The removal
 * must come first, because each later step reads the top view again through getTopView and would
 * otherwise act on the view just dismissed.
 */
package app.exercise.session;

import android.view.View;

import ads.Intrinsics;

import app.audio.AudioToTargetView;
import app.audio.FlashcardsView;
import app.audio.ExplanationView;
import app.audio.MotivationView;
import app.audio.SentenceBuilderView;
import app.audio.TargetToAudioView;
import app.audio.TextMessageView;

public final class SessionViewUpdater implements Runnable {
    public final ExercisesSessionPresenter fragment;

    public final View view;

    public SessionViewUpdater(ExercisesSessionPresenter fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // If the view is no longer in the container, removeView does nothing and the rest still
        // runs against the current top view.
        this.fragment.exercisesContainer.removeView(this.view);
        // Attach the presenter as listener to the view now on top
        View topView = this.fragment.getTopView(this.fragment.exercisesContainer);
        // Only the answer cards take a listener; for any other top view no listener is set.
        if (topView instanceof SentenceBuilderView) {
            ((SentenceBuilderView) topView).setListener(this.fragment);
        } else if (topView instanceof FlashcardsView) {
            ((FlashcardsView) topView).setListener(this.fragment);
        } else if (topView instanceof TargetToAudioView) {
            ((TargetToAudioView) topView).setListener(this.fragment);
        } else if (topView instanceof MotivationView) {
            ((MotivationView) topView).setListener(this.fragment);
        } else if (topView instanceof TextMessageView) {
            ((TextMessageView) topView).setListener(this.fragment);
        } else if (topView instanceof AudioToTargetView) {
            ((AudioToTargetView) topView).setListener(this.fragment);
        }
        View listenTarget = this.fragment.getTopView(this.fragment.exercisesContainer);
        View listenButton = this.fragment.binding.exercisesSessionListenButton;
        Intrinsics.checkNotNullExpressionValue(listenButton, "binding.exercisesSessionListenButton");
        // GONE rather than INVISIBLE, so a hidden listen button takes no space in the layout; for
        // example, a FlashcardsView on top hides it.
        listenButton.setVisibility(listenTarget instanceof MotivationView || listenTarget instanceof TextMessageView ? View.VISIBLE : View.GONE);
        View continueTarget = this.fragment.getTopView(this.fragment.exercisesContainer);
        if (continueTarget instanceof ExplanationView || continueTarget instanceof AudioToTargetView) {
            // The continue button is only shown here, never hidden, so for other top views it
            // keeps whatever state it already had.
            this.fragment.showContinueButton();
        }
        View activeTarget = this.fragment.getTopView(this.fragment.exercisesContainer);
        if (activeTarget instanceof TextMessageView) {
            ((TextMessageView) activeTarget).setActive(false);
        } else if (activeTarget instanceof TargetToAudioView) {
            ((TargetToAudioView) activeTarget).setActive(false);
        }
    }
}
