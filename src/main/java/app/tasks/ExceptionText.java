/*
 * Appends the message to the given builder in place and returns the full text, so the builder
 * still holds the message afterwards.
 */
package app.tasks;

/** An R8 outline: the builder's text followed by the throwable's message. */
public final class ExceptionText {
    private ExceptionText() {
    }

    public static String withMessage(Throwable throwable, StringBuilder text) {
        text.append(throwable.getMessage());
        return text.toString();
    }
}
