/*
 * Makes a long press on an explanation view replay its example through playExample(true).
 */
package app.audio;

import android.view.View;

import ads.Intrinsics;

public final class ExplanationLongClickListener implements View.OnLongClickListener {
    public final ExplanationView owner;

    public ExplanationLongClickListener(ExplanationView explanationView) {
        this.owner = explanationView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ExplanationView explanationView = this.owner;
        Intrinsics.checkNotNullParameter(explanationView, "this$0");
        explanationView.playExample(true);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
