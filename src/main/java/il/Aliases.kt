package il

/** gRPC's StreamObserver under its R8 name. */
typealias f_2<T> = io.grpc.stub.StreamObserver<T>
