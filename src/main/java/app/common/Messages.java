/*
 * Appends a throwable's message and one character to the caller's builder and returns the text.
 * The builder itself is changed. For example, "Failed: " with message "timeout" and ')' gives
 * "Failed: timeout)".
 */
package app.common;

/** An R8 outline: the builder's text followed by the throwable's message and the given character. */
public final class Messages {
    private Messages() {
    }

    public static String appendMessage(Throwable throwable, StringBuilder text, char end) {
        text.append(throwable.getMessage());
        text.append(end);
        return text.toString();
    }
}
