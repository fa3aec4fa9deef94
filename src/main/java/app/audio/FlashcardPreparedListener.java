/*
 * Starts a prepared clip for one of two owners, chosen by variant. Variant 0 treats target as a
 * FlashcardsView and sets the speaker image in its binding's iconTwo slot, animated when flag is
 * true and static otherwise. Any other variant treats target as a target-to-audio image button and
 * animates it only when flag is true. In both branches start() is called last, after the icon
 * change.
 */
package app.audio;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ads.Intrinsics;

import app.payment.SignInFormBinding;

import com.raltefen.kaizenlanguages.R;

import animation.DrawableAnimator;

public final class FlashcardPreparedListener implements MediaPlayer.OnPreparedListener {
    // 0: flashcards speaker, otherwise a target-to-audio option button.
    public final int variant;
    /**
     * Cast according to variant, so a mismatched pair fails at the cast in onPrepared.
     */
    public final Object target;
    public final boolean flag;

    /**
     * Arguments come as flag, view, variant, which differs from the field order.
     */
    public FlashcardPreparedListener(boolean z, View view, int i) {
        this.variant = i;
        this.flag = z;
        this.target = view;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.variant) {
            case 0:
                boolean z = this.flag;
                FlashcardsView flashcardsView = (FlashcardsView) this.target;
                Intrinsics.checkNotNullParameter(flashcardsView, "this$0");
                if (z) {
                    SignInFormBinding signInFormBinding = flashcardsView.binding;
                    if (signInFormBinding != null) {
                        // The flashcards speaker is the binding's iconTwo field.
                        AppCompatImageView flashcardsSpeaker = (AppCompatImageView) signInFormBinding.iconTwo;
                        Intrinsics.checkNotNullExpressionValue(flashcardsSpeaker, "binding.flashcardsSpeaker");
                        DrawableAnimator.startAnimation(flashcardsSpeaker, R.drawable.chat_suggestion_speaker_animation);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SignInFormBinding signInFormBinding2 = flashcardsView.binding;
                    if (signInFormBinding2 != null) {
                        ((AppCompatImageView) signInFormBinding2.iconTwo).setImageResource(R.drawable.chat_suggestion_speaker_3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // The uninitialized-binding path throws before start(), so the clip
                        // doesn't play.
                        throw null;
                    }
                }
                mediaPlayer.start();
                return;
            default:
                boolean z2 = this.flag;
                AppCompatImageView button = (AppCompatImageView) this.target;
                int i = TargetToAudioView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(button, "$button");
                // With flag false the button keeps whatever image it had; no static frame is set
                // here.
                if (z2) {
                    DrawableAnimator.startAnimation(button, R.drawable.target_to_audio_speaker_animation);
                }
                mediaPlayer.start();
                return;
        }
    }
}
