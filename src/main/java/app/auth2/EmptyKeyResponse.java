/*
 * Builder for EmptyKeyResponseProto starting from its default instance; the AccessTag constructor
 * ignores its argument.
 */
package app.auth2;

import ads.AccessTag;

public final class EmptyKeyResponse extends ProtoBuilder<EmptyKeyResponseProto, EmptyKeyResponse> {
    public EmptyKeyResponse() {
        super(EmptyKeyResponseProto.getDefaultInstance());
    }

    public EmptyKeyResponse(AccessTag ignored) {
        this();
    }
}
