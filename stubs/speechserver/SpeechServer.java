// Stand-in for the speech recognition server (the gRPC service "AudioService" that the app streams
// microphone audio to; it can't be had here): a gRPC server on 127.0.0.1:50051. It can't hear, so
// what the learner says next is told to it (say); it then answers an audio stream the way a
// streaming recognizer does, one more word of the utterance per audio chunk received, each answer
// the whole transcript so far. Its server runs on the transport it has (Netty) by name: gRPC's
// registry, under the Android host, looks for Android's transports only.
package speechserver;

import com.raltefen.kaizenlanguages.AudioStream;
import com.raltefen.kaizenlanguages.TranscriptionStream;

import io.grpc.InsecureServerCredentials;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Registers the same listener under all five method names, so every locale gets identical answers.
 * Each stream takes the oldest queued utterance at the first chunk that finds one waiting. Chunks
 * that arrive before that, or after the last word has been sent, get no reply. Audio is only
 * counted by its byte size and never examined. The answer stream closes when the client completes.
 */
public final class SpeechServer {
    public static final int PORT = 50051;
    private static final String[] METHODS = {"streamAudio", "streamSpanishSpainAudio", "streamSpanishMexicoAudio",
            "streamEnglishBritishAudio", "streamEnglishAmericanAudio"};
    private static SpeechServer running;

    private final Server server;
    private final Deque<String> utterances = new ArrayDeque<>();
    private long bytesHeard;

    private SpeechServer(int port) throws IOException {
        ServerServiceDefinition.Builder service = ServerServiceDefinition.builder("AudioService");
        for (String method : METHODS) {
            MethodDescriptor<AudioStream, TranscriptionStream> descriptor = MethodDescriptor.<AudioStream, TranscriptionStream>newBuilder()
                    .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName("AudioService", method))
                    .setRequestMarshaller(ProtoLiteUtils.marshaller(AudioStream.getDefaultInstance()))
                    .setResponseMarshaller(ProtoLiteUtils.marshaller(TranscriptionStream.getDefaultInstance()))
                    .build();
            service.addMethod(descriptor, ServerCalls.asyncBidiStreamingCall(this::listen));
        }
        server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), InsecureServerCredentials.create())
                .addService(service.build()).build().start();
    }

    /** Starts the server once per process; later calls return the running one. */
    public static synchronized SpeechServer start() {
        if (running == null) {
            try {
                running = new SpeechServer(Integer.getInteger("speech.port", PORT));
            } catch (IOException e) {
                throw new IllegalStateException("speech stand-in could not start", e);
            }
        }
        return running;
    }

    /** What the learner says into the next audio stream. */
    public synchronized void say(String utterance) {
        utterances.add(utterance);
    }

    /** Audio bytes received over all streams. */
    public synchronized long bytesHeard() {
        return bytesHeard;
    }

    private StreamObserver<AudioStream> listen(StreamObserver<TranscriptionStream> answers) {
        return new StreamObserver<AudioStream>() {
            private String[] words;
            private int heard;

            @Override
            public void onNext(AudioStream chunk) {
                synchronized (SpeechServer.this) {
                    bytesHeard += chunk.getData().size();
                    if (words == null && !utterances.isEmpty()) {
                        words = utterances.poll().trim().split("\\s+");
                    }
                }
                if (words != null && heard < words.length) {
                    heard++;
                    String transcript = String.join(" ", java.util.Arrays.copyOf(words, heard));
                    answers.onNext(TranscriptionStream.newBuilder().setResult(transcript).build());
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                answers.onCompleted();
            }
        };
    }
}
