/*
 * When an explanation view's example clip finishes, this resets the player and swaps the speaker
 * drawable on the example text back to the off icon. The binding must be initialized by then;
 * otherwise the uninitialized-property path runs and throw null ends the call.
 */
package app.audio;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatTextView;

import ads.Intrinsics;

import app.lesson.text.LessonTextHelper;

import app.audio.ExplanationViewBinding;

import com.raltefen.kaizenlanguages.R;

public final class ExampleSpeakerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ExplanationView owner;

    public ExampleSpeakerCompletionListener(ExplanationView explanationView) {
        this.owner = explanationView;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ExplanationView explanationView = this.owner;
        Intrinsics.checkNotNullParameter(explanationView, "this$0");
        // The reset comes before the UI change, so the player is idle whether or not the binding
        // access then throws.
        mediaPlayer.reset();
        LessonTextHelper.TextHelpers lessonTextHelper = LessonTextHelper.helpers;
        ExplanationViewBinding explanationViewBinding = explanationView.binding;
        if (explanationViewBinding != null) {
            AppCompatTextView explanationExample = (AppCompatTextView) explanationViewBinding.explanationExample;
            Intrinsics.checkNotNullExpressionValue(explanationExample, "binding.explanationExample");
            // The off icon goes in the first drawable argument and the other three are passed as
            // 0.
            lessonTextHelper.setDrawableResources(explanationExample, R.drawable.explanation_speaker_off, 0, 0, 0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
