/*
 * Unchecked, so callers need not declare it; it carries a message but no cause.
 */
package com.google.firebase.encoders;

/** Firebase encoders' failure to encode a value, as a merged lambda class catches it. */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
