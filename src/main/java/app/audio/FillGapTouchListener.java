/*
 * Turns a finger lift on the trailing icon of a text-message view's button into a card or
 * dictionary request. A card takes precedence over a word dictionary entry. Whichever is sent, the
 * view's selection is reset afterwards. Touches elsewhere, touches while playing and other actions
 * pass through untouched.
 */
package app.audio;

import android.view.MotionEvent;
import android.view.View;

import ads.Intrinsics;

import app.content.WordDictionaryDto;
import app.lesson2.Card;

import com.google.android.material.button.MaterialButton;

public final class FillGapTouchListener implements View.OnTouchListener {
    public final TextMessageView owner;

    public FillGapTouchListener(TextMessageView textMessageView) {
        this.owner = textMessageView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextMessageView textMessageView = this.owner;
        Intrinsics.checkNotNullParameter(textMessageView, "this$0");
        // Finger released over the button's trailing icon while not playing.
        if (motionEvent.getAction() == 1 && !textMessageView.isPlaying
                && motionEvent.getX() >= view.getWidth() - ((MaterialButton) view).getIcon().getBounds().width()) {
            // Action 1 is ACTION_UP. Example: a 300 px wide button with a 48 px icon reacts only
            // when x ≥ 252. The view is cast to MaterialButton and its icon read, so the listener
            // must sit on a button that has an icon.
            Card card = textMessageView.card;
            if (card != null) {
                TextMessageView.Listener listener = textMessageView.listener;
                if (listener != null) {
                    listener.onCardClicked(card);
                }
                textMessageView.resetSelection();
            } else {
                WordDictionaryDto wordDictionary = textMessageView.wordDictionary;
                // The dictionary is used only when no card is set; with neither set, nothing
                // happens and the selection is kept.
                if (wordDictionary != null) {
                    TextMessageView.Listener listener2 = textMessageView.listener;
                    if (listener2 != null) {
                        listener2.onDictionaryClicked(wordDictionary);
                    }
                    textMessageView.resetSelection();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the button's own touch and click
        // handling still runs.
        return false;
    }
}
