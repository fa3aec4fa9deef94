/*
 * Parses one JSON object from a reader and keeps only one long field, skipping every other field
 * whatever its type.
 */
package h7;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** Datatransport's log response reader under its R8 name: a reads nextRequestWaitMillis from the JSON body (0 when absent). */
public final class s_2 {
    private s_2() {
    }

    public static m_2 a(Reader reader) throws IOException {
        long wait = 0;
        JsonReader json = new JsonReader(reader);
        // Input that does not start with an object throws IllegalStateException.
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                // A repeated key keeps its last value; e.g. {"a":[1],"nextRequestWaitMillis":5000}
                // gives 5000.
                wait = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new m_2(wait);
    }
}
