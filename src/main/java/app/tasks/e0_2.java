/*
 * c checks its arguments and returns a new empty StringBuilder; a appends a throwable's message to
 * such a builder and returns the text.
 */
package app.tasks;

import ads.z1_2;

import java.util.Objects;

/**
 * R8 outlines: the checks before a module builds an api, handing back the builder of its base URL
 * (c); a message built from a throwable (a).
 */
public final class e0_2 {
    private e0_2() {
    }

    public static StringBuilder c(Object module, Object first, String firstName, Object second, String secondName) {
        // A null module throws here, before z1_2.g sees either pair.
        Objects.requireNonNull(module);
        z1_2.g(first, firstName);
        z1_2.g(second, secondName);
        return new StringBuilder();
    }

    /** The builder's text followed by the throwable's message. */
    public static String a(Throwable throwable, StringBuilder text) {
        // A null message is appended as the text null, so a builder holding "Failed: " gives
        // "Failed: null".
        text.append(throwable.getMessage());
        return text.toString();
    }
}
