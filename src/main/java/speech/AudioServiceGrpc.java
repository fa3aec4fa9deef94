/*
 * Holds the client's shared method descriptors and a minimal async stub. newStub pairs a channel
 * with default call options; the stub's Calls opens a ClientCall for any descriptor and options,
 * which the caller then drives.
 */
package speech;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

import com.raltefen.kaizenlanguages.AudioStream;
import com.raltefen.kaizenlanguages.TranscriptionStream;

/**
 * The speech service "AudioService" as a gRPC client: one bidirectional audio stream per target
 * language variant. Each method descriptor is built on first use by its caller and kept here.
 */
public final class AudioServiceGrpc {
    /**
     * volatile: a descriptor written by one thread is visible to others without locking; all five
     * start null and nothing in this class fills them.
     */
    public static volatile MethodDescriptor<AudioStream, TranscriptionStream> streamAudioMethod;
    public static volatile MethodDescriptor<AudioStream, TranscriptionStream> streamSpanishSpainAudioMethod;
    public static volatile MethodDescriptor<AudioStream, TranscriptionStream> streamSpanishMexicoAudioMethod;
    public static volatile MethodDescriptor<AudioStream, TranscriptionStream> streamEnglishBritishAudioMethod;
    public static volatile MethodDescriptor<AudioStream, TranscriptionStream> streamEnglishAmericanAudioMethod;

    private AudioServiceGrpc() {
    }

    public static AudioServiceStub newStub(Channel channel) {
        // CallOptions.DEFAULT sets no deadline or other per-call option.
        return new AudioServiceStub(channel, CallOptions.DEFAULT);
    }

    /** The async stub: its channel (a) and call options (b). */
    public static final class AudioServiceStub {
        public final Calls a;
        public final CallOptions b;

        AudioServiceStub(Channel channel, CallOptions callOptions) {
            this.a = new Calls(channel);
            this.b = callOptions;
        }
    }

    /** The stub's channel: A is Channel.newCall. */
    public static final class Calls {
        private final Channel channel;

        Calls(Channel channel) {
            this.channel = channel;
        }

        public <ReqT, RespT> ClientCall<ReqT, RespT> A(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions) {
            // Each call opens a fresh, unstarted ClientCall: nothing is sent until the caller
            // starts it, and the stub's options apply only if passed in here.
            return channel.newCall(method, callOptions);
        }
    }
}
