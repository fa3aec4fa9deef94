/*
 * Starts a gRPC bidirectional streaming call on an existing client call.
 */
package il;

import io.grpc.ClientCall;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

/** gRPC's ClientCalls under its R8 name. */
public final class d_2 {
    private d_2() {
    }

    /** ClientCalls.asyncBidiStreamingCall. */
    public static <ReqT, RespT> StreamObserver<ReqT> a(ClientCall<ReqT, RespT> call, StreamObserver<RespT> responseObserver) {
        // The returned observer sends requests, responses arrive on responseObserver, and the call
        // has started before this returns.
        return ClientCalls.asyncBidiStreamingCall(call, responseObserver);
    }
}
