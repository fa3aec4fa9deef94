/*
 * A static helper and two nested holders that forward to gRPC's MethodDescriptor. a builds a
 * method name, d_2 holds one method type, and b collects fields and then builds the descriptor.
 */
package cl;

import io.grpc.MethodDescriptor;

/** gRPC's MethodDescriptor under its R8 name: its full-method-name helper, method types and builder. */
public final class n0_2 {
    /**
     * The private constructor means no instances are made; only the static helper is used.
     */
    private n0_2() {
    }

    /** MethodDescriptor.generateFullMethodName. */
    public static String a(String fullServiceName, String methodName) {
        // Joins the two names with a slash; for example, pkg.Svc and Call give pkg.Svc/Call.
        return MethodDescriptor.generateFullMethodName(fullServiceName, methodName);
    }

    /** MethodDescriptor.MethodType. */
    public static final class d_2 {
        public static final MethodDescriptor.MethodType BIDI_STREAMING = MethodDescriptor.MethodType.BIDI_STREAMING;

        private d_2() {
        }
    }

    /** MethodDescriptor.Builder: request/response marshallers a/b, type c, full name d, sampled to local tracing e. */
    public static final class b<ReqT, RespT> {
        public MethodDescriptor.Marshaller<ReqT> a;
        public MethodDescriptor.Marshaller<RespT> b;
        public MethodDescriptor.MethodType c;
        public String d;
        /**
         * Stays false unless it is set.
         */
        public boolean e;

        /** build. */
        public MethodDescriptor<ReqT, RespT> a() {
            // Set a through d before calling this, because the descriptor rejects a null
            // marshaller, type or name.
            return MethodDescriptor.<ReqT, RespT>newBuilder().setRequestMarshaller(a).setResponseMarshaller(b)
                    .setType(c).setFullMethodName(d).setSampledToLocalTracing(e).build();
        }
    }
}
