/*
 * Builder for EmptyKeyProto starting from its default instance; the HtmlFormatter constructor
 * ignores its argument.
 */
package app.auth2;

import formatting.HtmlFormatter;

public final class EmptyKeyRequest extends ProtoBuilder<EmptyKeyProto, EmptyKeyRequest> {
    public EmptyKeyRequest() {
        super(EmptyKeyProto.getDefaultInstance());
    }

    public EmptyKeyRequest(HtmlFormatter ignored) {
        this();
    }
}
