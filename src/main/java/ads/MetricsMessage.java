/*
 * Defines a LiteMessage type holding nineteen timestamp fields and two state codes, whose setters
 * record presence in bitField. The constructor sets the timestamps it touches to -1 and both
 * states to 1000. A shared default instance is registered with LiteMessage when the class loads.
 * Each static setter writes one field and sets its bit, and dynamicMethod answers numbered
 * framework requests with schema data, new messages, new builders or the default instance.
 */
package ads;

public final class MetricsMessage extends LiteMessage<MetricsMessage, MetricsMessageBuilder> implements
    MessageContract {
  private static final MetricsMessage defaultInstance = new MetricsMessage();
  /**
   * Presence bits follow declaration order: 0x1 to 0x20 for the first six timestamps, 0x40 for
   * firstState, 0x80 to 0x200 for the seventh to ninth timestamps, 0x400 for secondState, then
   * 0x800 to 0x40000 for the tenth to seventeenth timestamps.
   */
  private int bitField;
  private long firstTimestamp;
  private long secondTimestamp;
  private long thirdTimestamp;
  private long fourthTimestamp;
  private long fifthTimestamp;
  private long sixthTimestamp;
  private int firstState;
  private long seventhTimestamp;
  private long eighthTimestamp;
  private long ninthTimestamp;
  private int secondState;
  private long tenthTimestamp;
  private long eleventhTimestamp;
  private long twelfthTimestamp;
  private long thirteenthTimestamp;
  private long fourteenthTimestamp;
  private long fifteenthTimestamp;
  private long sixteenthTimestamp;
  private long seventeenthTimestamp;
  private long eighteenthTimestamp;
  private long nineteenthTimestamp;

  static {
    // Runs once at class load, after defaultInstance has been assigned, because static
    // initializers run in source order.
    LiteMessage.registerDefault(MetricsMessage.class, defaultInstance);
  }

  public MetricsMessage() {
    this.firstTimestamp = -1L;
    this.secondTimestamp = -1L;
    this.thirdTimestamp = -1L;
    this.fourthTimestamp = -1L;
    this.fifthTimestamp = -1L;
    this.sixthTimestamp = -1L;
    this.firstState = 1000;
    this.seventhTimestamp = -1L;
    this.eighthTimestamp = -1L;
    this.ninthTimestamp = -1L;
    this.secondState = 1000;
    this.tenthTimestamp = -1L;
    this.eleventhTimestamp = -1L;
    this.twelfthTimestamp = -1L;
    this.thirteenthTimestamp = -1L;
    this.sixteenthTimestamp = -1L;
    this.seventeenthTimestamp = -1L;
    this.eighteenthTimestamp = -1L;
    this.nineteenthTimestamp = -1L;
  }

  /**
   * Builders are created from the shared default instance, not from a fresh message.
   */
  public static MetricsMessageBuilder newBuilder() {
    return (MetricsMessageBuilder) defaultInstance.createBuilder();
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0,
                                    Object arg1) {
    // The request number is shifted down by one. 1 returns byte 1, 3 returns schema info, 4 a new
    // empty message, 5 a new builder and 6 the shared default. 2 and any other number fall through
    // to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        // The 24-entry array is handed to MessageSchemaInfo together with the default instance;
        // the StateVerifier entries sit at indexes 8 and 13.
        Object[] objects = new Object[24];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        objects[4] = "";
        objects[5] = "";
        objects[6] = "";
        objects[7] = "";
        objects[8] = StateVerifier.INSTANCE;
        objects[9] = "";
        objects[10] = "";
        objects[11] = "";
        objects[12] = "";
        objects[13] = StateVerifier.INSTANCE;
        objects[14] = "";
        objects[15] = "";
        objects[16] = "";
        objects[17] = "";
        objects[18] = "";
        objects[19] = "";
        objects[20] = "";
        objects[21] = "";
        objects[22] = "";
        objects[23] = "";
        return new MessageSchemaInfo(defaultInstance, "", objects);
      }
      case 3:
        return new MetricsMessage();
      case 4:
        return new MetricsMessageBuilder(null);
      case 5:
        return defaultInstance;
    }
    return null;
  }

  public static void setFirstTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x1;
    msg.firstTimestamp = date;
  }

  public static void setSecondTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x2;
    msg.secondTimestamp = date;
  }

  public static void setThirdTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x4;
    msg.thirdTimestamp = date;
  }

  public static void setFourthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x8;
    msg.fourthTimestamp = date;
  }

  public static void clearFourthTimestamp(MetricsMessage msg) {
    // -9 has every bit set except 0x8, so only the fourth timestamp's presence bit is cleared, and
    // the value goes back to its constructor default of -1.
    msg.bitField &= -9;
    msg.fourthTimestamp = -1L;
  }

  public static void setFifthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x10;
    msg.fifthTimestamp = date;
  }

  public static void setSixthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x20;
    msg.sixthTimestamp = date;
  }

  public static void setSeventhTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x80;
    msg.seventhTimestamp = date;
  }

  public static void setEighthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x100;
    msg.eighthTimestamp = date;
  }

  public static void setNinthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x200;
    msg.ninthTimestamp = date;
  }

  public static void setTenthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x800;
    msg.tenthTimestamp = date;
  }

  public static void setEleventhTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x1000;
    msg.eleventhTimestamp = date;
  }

  public static void setTwelfthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x2000;
    msg.twelfthTimestamp = date;
  }

  public static void setThirteenthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x4000;
    msg.thirteenthTimestamp = date;
  }

  public static void setFourteenthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x8000;
    msg.fourteenthTimestamp = date;
  }

  public static void setFifteenthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x10000;
    msg.fifteenthTimestamp = date;
  }

  public static void setSixteenthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x20000;
    msg.sixteenthTimestamp = date;
  }

  public static void setSeventeenthTimestamp(MetricsMessage msg, long date) {
    msg.bitField |= 0x40000;
    msg.seventeenthTimestamp = date;
  }

  /** Stores the given state number minus one. */
  public static void setFirstState(MetricsMessage msg, int state) {
    // Passing 1 stores 0, and passing 1001 stores 1000, the constructor default; no range is
    // checked.
    msg.firstState = state - 1;
    msg.bitField |= 0x40;
  }

  /** Stores the given state number minus one. */
  public static void setSecondState(MetricsMessage msg, int state) {
    // Presence bit 0x400 sits between the ninth (0x200) and tenth (0x800) timestamp bits.
    msg.secondState = state - 1;
    msg.bitField |= 0x400;
  }

  public static MetricsMessage getDefaultInstance() {
    return defaultInstance;
  }
}
