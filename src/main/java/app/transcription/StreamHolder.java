/*
 * Holds a factory for StreamImpl objects and five static slots for n0_2 values typed AudioStream
 * to TranscriptionStream.
 */
package app.transcription;

import cl.n0_2;

import com.raltefen.kaizenlanguages.AudioStream;
import com.raltefen.kaizenlanguages.TranscriptionStream;

import il.d_2;

public final class StreamHolder {

    public static final StreamImpl createStream(ac.a_2 channel) {
        // Each call builds a new StreamImpl, with cl.c_2.k.e(d_2.a, ASYNC) as its second argument.
        return new StreamImpl(channel, cl.c_2.k.e(d_2.a, d_2.e_2.ASYNC));
    }

    public static final class StreamImpl extends il.a_2<StreamImpl> {
        public StreamImpl(ac.a_2 context, cl.c_2 scheduler) {
            super(context, scheduler);
        }
    }

    /**
     * volatile makes a value stored by one thread visible to readers on other threads without
     * locking.
     */
    public static volatile n0_2<AudioStream, TranscriptionStream> primaryStream;
    public static volatile n0_2<AudioStream, TranscriptionStream> secondaryStream;
    public static volatile n0_2<AudioStream, TranscriptionStream> tertiaryStream;
    public static volatile n0_2<AudioStream, TranscriptionStream> quaternaryStream;
    public static volatile n0_2<AudioStream, TranscriptionStream> quinaryStream;

}
