package barcode;

import com.google.zxing.WriterException;

import java.util.Map;

import bits.BitMatrix;

/**
 * The base class for all objects which encode/generate a barcode image.
 *
 */
public interface BarcodeWriter {

  /**
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param width The preferred width
   * @param height The preferred height
   * @param hints Additional parameters to supply to the encoder
   * @return {@link BitMatrix} representing encoded barcode image
   * @throws WriterException if the contents cannot be encoded
   */
  BitMatrix encode(String contents,
                   BarcodeFormat format,
                   int width,
                   int height,
                   Map<EncodeHint,?> hints) throws WriterException;

}
