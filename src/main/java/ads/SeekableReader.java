package ads;

import com.google.android.gms.internal.ads.zzbj;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/** Base class for reading packets of a stream and tracking the seek state. */
public abstract class SeekableReader {

  public TrackSink output;
  public OutputSink extractorOutput;
  public StreamSeeker seekMap;
  public long lastPositionUs;
  public long timestampOffset;
  public long seekTargetUs;
  public int state;
  public int timescale;
  public long durationUs;
  public boolean isFinished;
  public boolean isSeeking;
  public final PacketReader scratch = new PacketReader();
  public codec.FormatHolder sampleInfo = new codec.FormatHolder();

  public abstract long probe(PacketBuffer input);

  /**
   * Reset state that is reused across seeks.
   *
   * @param currentOffsetIsStart {@code true} to also reset the sample info and the timestamp
   *     offset.
   */
  public void reset(boolean currentOffsetIsStart) {
    if (currentOffsetIsStart) {
      sampleInfo = new codec.FormatHolder();
      timestampOffset = 0L;
      // A start offset resets to state 0; any other reset goes to state 1 and keeps the timestamp
      // offset.
      state = 0;
    } else {
      state = 1;
    }
    // -1 marks that no position has been seen since the reset.
    lastPositionUs = -1L;
    seekTargetUs = 0L;
  }

  @EnsuresNonNullIf(expression = "#3.format", result = false)
  public abstract boolean skipToPosition(
      PacketBuffer input, long seekPositionUs, codec.FormatHolder untilSampleInfo)
      throws zzbj;

  /** Multiplies the value by the timescale and divides it by one million. */
  public final long scaleTime(long timeUs) {
    // The multiply happens before the divide, so precision is kept: timescale 90000 and 2000000 us
    // give 180000. Large values can overflow.
    return timescale * timeUs / 1000000L;
  }

  /** Sets a position to seek to. */
  public void setSeekTarget(long timeUs) {
    seekTargetUs = timeUs;
  }
}
