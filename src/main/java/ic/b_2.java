/*
 * Declares an abstract writer of reports and a static recursive reader that turns any JSON value
 * into plain Java objects.
 */
package ic;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Crashlytics' report JSON transform under its R8 name, as the merged lambda classes name it: h
 * writes a report as JSON, d reads one, a_2 is the parser it takes. The app holds no Crashlytics
 * reports and makes none.
 */
public abstract class b_2 {
    public abstract String h(hc.a0_2 report);

    /** Reads the JSON value the reader stands at, as a map, list or plain value. */
    public static Object d(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                // LinkedHashMap keeps keys in document order; a repeated key keeps its last value.
                java.util.Map<String, Object> map = new java.util.LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    // Recurses for each value, so nesting depth is limited only by the thread's
                    // stack.
                    map.put(reader.nextName(), d(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                java.util.List<Object> list = new java.util.ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(d(reader));
                }
                reader.endArray();
                return list;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                // A JSON null becomes a Java null, so in a map the key stays and maps to null.
                reader.nextNull();
                return null;
            // Numbers also come back as strings, e.g. 3.5 as "3.5", since nextString accepts
            // numbers.
            default:
                return reader.nextString();
        }
    }

    public interface a_2 {
        Object a(JsonReader reader) throws IOException;
    }
}
