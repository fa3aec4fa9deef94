/*
 * Pairs a CallbackTarget with the size value handed to CallbackBase.
 */
package ads;

public final class ContextualCallback extends CallbackBase {
    public final CallbackTarget callback;

    public ContextualCallback(
            int maxMessageSizeEncode, CallbackTarget callback) {
        super(maxMessageSizeEncode);
        this.callback = callback;
    }

}
