/*
 * Maps single values for several callback interfaces, and the int kind picks the mapping:
 * advancing a Cursor, turning a value into UTF-8 bytes, replacing a Throwable with a fixed value,
 * or reading whether a Response succeeded. Each public constant is a shared instance for one kind,
 * and a ignores kind entirely.
 */
package app.network.util;

import android.database.Cursor;
import android.util.JsonReader;

import ads.z1_2;

import retrofit2.Response;

import hc.a0_2;

import mm.t_2;

import ol.f_2;

import app.callbacks3.y_2;

import java.io.IOException;
import java.nio.charset.Charset;

// Shared mapping callback; {@code kind} selects the mapping applied.
public final class MappingFunction implements y_2.b_2, ic.b_2.a_2, f_2 {
    public static final MappingFunction CURSOR_MOVE_NEXT;
    public static final MappingFunction ROW_COUNT_CHECK;
    public static final MappingFunction BYTE_ENCODER;
    public static final MappingFunction THROWABLE_IGNORER;
    public static final MappingFunction RESPONSE_BODY_READER;
    public final int kind;

    static {
        ROW_COUNT_CHECK = new MappingFunction(2);
        BYTE_ENCODER = new MappingFunction(3);
        THROWABLE_IGNORER = new MappingFunction(4);
        RESPONSE_BODY_READER = new MappingFunction(5);
        CURSOR_MOVE_NEXT = new MappingFunction(1);
    }

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Does not depend on kind; every instance hands the reader to ic.b_2.d.
     */
    @Override
    public Object a(JsonReader jsonReader) throws IOException {
        return ic.b_2.d(jsonReader);
    }

    @Override
    public Object b(Object obj) {
        switch (this.kind) {
            case 1:
                // The result is the boxed return of moveToNext, so each call advances the cursor
                // by one row.
                return ((Cursor) obj).moveToNext();
            case 3:
                // The text produced by lc.a_2.b.h is always encoded as UTF-8, whatever the
                // platform default charset is.
                return lc.a_2.b.h((a0_2) obj).getBytes(Charset.forName("UTF-8"));
            case 4:
                z1_2.g((Throwable) obj, "it");
                return t_2.D;
            // Kinds 2 and 5 both reach this branch, so ROW_COUNT_CHECK and RESPONSE_BODY_READER
            // each expect a retrofit Response and return its isSuccessful() as a boxed Boolean.
            default: {
                Response value = (Response) obj;
                z1_2.g(value, "it");
                return value.isSuccessful();
            }
        }
    }
}
