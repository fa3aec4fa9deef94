/*
 * Appends the throwable's message to the caller's builder, changing it in place, and returns the
 * whole text. A null message appends the word null.
 */
package app.shared;

/** R8 outline of a log line: the text begun in the builder, then the throwable's message. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String appendThrowable(Throwable throwable, StringBuilder text) {
        text.append(throwable.getMessage());
        return text.toString();
    }
}
