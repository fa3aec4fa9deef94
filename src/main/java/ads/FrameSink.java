/*
 * Declares start, listener and buffer-creation calls for a frame sink, with NONE as a shared
 * default.
 */
package ads;

public interface FrameSink {
    FrameSink NONE = new DefaultFrameSink();

    void start();

    void setListener(FrameReleasedListener frameReleasedListener);

    FrameBuffer createBuffer(int size, int index);
}
