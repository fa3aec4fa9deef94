/*
 * Groups unrelated callbacks in one class, choosing behaviour by the integer kind fixed at
 * construction. parse reads one JSON object into a BinaryImage and ignores kind. apply switches on
 * kind: kind 0 reads a database's current state, kind 1 rethrows its Throwable wrapped in a
 * SynchronizationException, and every other kind unwraps an ApiResult body. The shared constants
 * use kinds 0, 2, 3 and 4, so kind 1 is reached only through the public constructor.
 */
package app.tasks;

import android.util.Base64;
import android.util.JsonReader;

import androidx.fragment.app.w0_2;

import app.arch.ArchFunction;
import app.common.Checks;
import app.crashmodel.BinaryImage;
import app.crashmodel.ReportModel;
import app.crashreport.ReportJsonParser;
import app.data.SqliteDatabase;
import app.encoding.DataEncoder;
import app.eventstore.EventStore;
import app.http.ApiResult;
import app.rx.functions.RxFunction;
import app.transport.Encoding;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.io.IOException;
import java.util.Objects;

public final class JsonAdapter implements ArchFunction, EventStore.StoreFunction, ReportJsonParser.JsonObjectParser,
        RxFunction {
    /**
     * SECOND, THIRD and FOURTH all end in the ApiResult branch of apply, because kinds 2 and 4
     * fall to its default case, which does the same as case 3.
     */
    public static final JsonAdapter FIRST = new JsonAdapter(0);
    public static final JsonAdapter SECOND = new JsonAdapter(2);
    public static final JsonAdapter THIRD = new JsonAdapter(3);
    public static final JsonAdapter FOURTH = new JsonAdapter(4);
    public final int kind;

    public JsonAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonParser.REPORT_ENCODER;
        jsonReader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (jsonReader.hasNext()) {
            switch (w0_2.e(jsonReader)) {
                case "name": {
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    continue;
                }
                case "size":
                    size = jsonReader.nextLong();
                    continue;
                case "uuid": {
                    // The uuid arrives as Base64 text, and flag 2 is Base64.NO_WRAP. Malformed
                    // input makes decode throw IllegalArgumentException.
                    byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                    uuid = new String(bytes, ReportModel.CHARSET);
                    continue;
                }
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    continue;
                // Unknown keys have their values skipped, so extra properties don't throw the
                // reader out of step.
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        String missing;
        if (baseAddress == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if (size == null) {
            missing = android.support.v4.media.a_2.b(missing, " size");
        }
        if (name == null) {
            missing = android.support.v4.media.a_2.b(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(android.support.v4.media.a_2.b("Missing required properties:", missing));
        }
        return new BinaryImage(baseAddress, size, name, uuid, null);
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0:
                return ((SqliteDatabase) object).currentState();
            case 1: {
                Throwable throwable = (Throwable) object;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
            }
            case 3: {
                ApiResult result = (ApiResult) object;
                Checks.checkParameter(result, "it");
                return result.body();
            }
            default: {
                ApiResult result = (ApiResult) object;
                Checks.checkParameter(result, "it");
                return result.body();
            }
        }
    }
}
