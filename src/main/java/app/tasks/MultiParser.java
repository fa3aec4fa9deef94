/*
 * Groups a JSON parser and small callbacks, selected by an integer kind. parse reads one JSON
 * thread object into a ReportThread whatever the kind, parsing its frames one by one. apply
 * switches on kind to return null for a database, the status of a StatusResponse, or an empty-list
 * holder in place of an error. onSuccess only logs.
 */
package app.tasks;

import android.util.JsonReader;

import androidx.fragment.app.w0_2;

import app.arch.ArchFunction;
import app.collections.EmptyListHolder;
import app.common.Checks;
import app.crashmodel.ImmutableItems;
import app.crashmodel.ReportThread;
import app.crashreport.ReportJsonParser;
import app.data.SqliteDatabase;
import app.encoding.DataEncoder;
import app.gtask.SuccessListener;
import app.logging.AppLog;
import app.response.StatusResponse;
import app.rx.functions.RxFunction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class MultiParser implements ArchFunction, ReportJsonParser.JsonObjectParser, RxFunction, SuccessListener {
    /**
     * Only SECOND reaches the status branch of apply. FIRST, THIRD and FOURTH fall to the default
     * branch, and kind 0 is reached only through the constructor.
     */
    public static final MultiParser FIRST = new MultiParser(1);
    public static final MultiParser SECOND = new MultiParser(2);
    public static final MultiParser THIRD = new MultiParser(3);
    public static final MultiParser FOURTH = new MultiParser(4);
    public final int kind;

    public MultiParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonParser.REPORT_ENCODER;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ImmutableItems frames = null;
        while (jsonReader.hasNext()) {
            switch (w0_2.e(jsonReader)) {
                // An empty frames array still counts as present and gives an empty ImmutableItems.
                // Each parseFrame call has to consume exactly one array element, or the loop falls
                // out of step.
                case "frames": {
                    ArrayList list = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        list.add(ReportJsonParser.parseFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    frames = new ImmutableItems<>(list);
                    continue;
                }
                case "name": {
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    continue;
                }
                case "importance":
                    importance = jsonReader.nextInt();
                    continue;
                // Unknown keys have their values skipped.
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = android.support.v4.media.a_2.b(missing, " importance");
        }
        if (frames == null) {
            missing = android.support.v4.media.a_2.b(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(android.support.v4.media.a_2.b("Missing required properties:", missing));
        }
        return new ReportThread(name, importance, frames, null);
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0: {
                SqliteDatabase database = (SqliteDatabase) object;
                return null;
            }
            case 2: {
                StatusResponse response = (StatusResponse) object;
                Checks.checkParameter(response, "it");
                return response.getStatus();
            }
            default:
                // The error is not passed on; it is replaced by the shared EmptyListHolder
                // instance.
                Checks.checkParameter((Throwable) object, "it");
                return EmptyListHolder.INSTANCE;
        }
    }

    /**
     * The activation flag is cast but never read, and success is only logged.
     */
    @Override
    public void onSuccess(Object object) {
        Boolean activated = (Boolean) object;
        AppLog.debug("fetchAndActivate: Success");
    }
}
