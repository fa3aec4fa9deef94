/*
 * Turns a list of events into a flat array of key and value byte arrays, then rewrites the value
 * of each pair whose key ends with BytesUtils.binarySuffix. It does this by passing the value, as
 * text in Encodings.charset, through BaseEncoding.a.a.
 */
package app.format;

import com.google.common.io.BaseEncoding;

import frames.CctTransportBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import text.Encodings;

import transport.BytesUtils;

public class EncodedPairsDecoder {
  private static final Logger logger = Logger.getLogger(EncodedPairsDecoder.class.getName());

  public static byte[][] decodeBase64Values(List<CctTransportBackend> eventList) {
    // Two slots per event: the key at an even index and its value at the next index.
    int size = eventList.size() * 2;
    byte[][] keysAndValues = new byte[size][];
    int kvIndex=0;
    for (CctTransportBackend event : eventList) {
      keysAndValues[kvIndex++] = event.key.toBytes();
      keysAndValues[kvIndex++] = event.value.toBytes();
    }
    Logger transportLogger = BytesUtils.logger;
    for (int i = 0; i < size; i += 2) {
      byte[] key = keysAndValues[i];
      byte[] value = keysAndValues[i + 1];
      if (BytesUtils.endsWith(key, BytesUtils.binarySuffix)) {
        // A binary value may hold several base64 parts joined by commas.
        for (int j = 0; j < value.length; j++) {
          if (value[j] == ',') {
            // At the first comma the array is abandoned for a list. Earlier pairs, already
            // rewritten in place, are copied as they are, and from pair i on each comma-separated
            // piece becomes its own pair, so key K with value "a,b" yields two pairs under K.
            List<byte[]> result = new ArrayList<>(size + 10);
            for (int k = 0; k < i; k++) {
              result.add(keysAndValues[k]);
            }
            for (; i < size; i += 2) {
              byte[] pairKey = keysAndValues[i];
              byte[] pairValue = keysAndValues[i + 1];
              if (!BytesUtils.endsWith(pairKey, BytesUtils.binarySuffix)) {
                result.add(pairKey);
                result.add(pairValue);
              } else {
                int start = 0;
                // end runs one past the last byte so that the final piece is emitted too.
                for (int end = 0; end <= pairValue.length; end++) {
                  if (end == pairValue.length || pairValue[end] == ',') {
                    byte[] decoded = BaseEncoding.a.a(new String(pairValue, start, end - start, Encodings.charset));
                    result.add(pairKey);
                    result.add(decoded);
                    start = end + 1;
                  }
                }
              }
            }
            return result.toArray(new byte[0][]);
          }
        }
        keysAndValues[i + 1] = BaseEncoding.a.a(new String(value, Encodings.charset));
      }
    }
    return keysAndValues;
  }
}
