package barcode;

/**
 * These are a set of hints that you may pass to Writers to specify their behavior.
 */
public enum EncodeHint {

  ERROR_CORRECTION,

  CHARACTER_SET,

  DATA_MATRIX_SHAPE,

  /**
   * Kept only so existing hint maps still compile; new callers should not rely on it.
   */
  @Deprecated
  MIN_SIZE,

  @Deprecated
  MAX_SIZE,

  MARGIN,

  PDF417_COMPACT,

  PDF417_COMPACTION,

  PDF417_DIMENSIONS,

  AZTEC_LAYERS,

  QR_VERSION,

  GS1_FORMAT
}
