/*
 * Callback that receives one logged event with its origin, name, parameter bundle and timestamp.
 */
package measurement;

import android.os.Bundle;

public interface EventSink {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
