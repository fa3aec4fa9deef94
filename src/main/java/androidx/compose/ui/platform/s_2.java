/*
 * run reaches exercisesMessageBanner through the presenter's binding and hands it to
 * ViewExtensions.fadeOut.
 */
package androidx.compose.ui.platform;

import app.exercise.session.ExercisesSessionPresenter;

import extensions.ViewExtensions;

/**
 * An R8-merged runnable (placed in this package by R8): kind 4, the exercise session's follow-up
 * once its message banner has shown, fades the banner out again.
 */
public final class s_2 implements Runnable {
    /**
     * Typed Object, but run casts it to ExercisesSessionPresenter, so any other target fails with
     * ClassCastException when the runnable runs.
     */
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ExercisesSessionPresenter presenter = (ExercisesSessionPresenter) target;
        ViewExtensions.fadeOut(presenter.binding.exercisesMessageBanner);
    }
}
