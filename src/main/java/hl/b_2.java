/*
 * Builds a gRPC marshaller for a protobuf-lite message type from that type's default instance.
 */
package hl;

import com.google.protobuf.MessageLite;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/** gRPC's ProtoLiteUtils under its R8 name. */
public final class b_2 {
    private b_2() {
    }

    /** ProtoLiteUtils.marshaller. */
    public static <T extends MessageLite> MethodDescriptor.Marshaller<T> a_2(T defaultInstance) {
        // The default instance supplies the parser that turns incoming bytes into T.
        return ProtoLiteUtils.marshaller(defaultInstance);
    }
}
