/*
 * Holds two captured objects and an int, and runs a body chosen by the interface method called. In
 * b, variant 1 loads the events stored for a transport context from SQLite, then reads their
 * event_metadata rows and rebuilds each event that has metadata; every other variant maps a
 * LessonDto through LessonMappers. d and e ignore variant and always cast first and second to
 * fixed types, so each instance must be built with objects that match the method it will serve.
 */
package app.callbacks2;

import android.database.sqlite.SQLiteDatabase;

import analytics.AnalyticsEvent;
import app.landing.signin.LandingViewModel;
import app.lesson.LessonDto;
import app.lessons3.LessonRepositoryImpl;
import app.mappers.LessonMappers;
import app.shared.MapFillingCallback;
import app.tracking.AnalyticsTracker;

import ads.z1_2;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.raltefen.kaizenlanguages.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import app.callbacks3.y_2;

/**
 * Shared callback class; {@code variant} selects which body runs.
 */
public final class DispatchTask implements q7.a_2.a_3, y_2.b_2, ol.f_2, r9.d_2 {
    /**
     * Read only by b; d and e never check it.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public DispatchTask(Object obj, Object obj2, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object b(Object obj) {
        // Only 1 has its own case, so 0 and every other value run the lesson-mapping default.
        switch (this.variant) {
            case 1:
                y_2 sQLiteEventStore = (y_2) this.first;
                i7.p_2 transportContext = (i7.p_2) this.second;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                f7.a_2 logger = y_2.I;
                // A null store fails here with NullPointerException before any query runs.
                Objects.requireNonNull(sQLiteEventStore);
                ArrayList arrayList = new ArrayList();
                // A null id skips the events query, so arrayList stays empty.
                Long contextId = sQLiteEventStore.I(sQLiteDatabase, transportContext);
                if (contextId != null) {
                    // The last query argument is the row limit, taken from G.c(); p7.t_2 is given
                    // arrayList, whose contents the code below reads as p7.j_2 events.
                    y_2.Z(sQLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(sQLiteEventStore.G.c())), new p7.t_2(sQLiteEventStore, arrayList, transportContext));
                }
                HashMap hashMap = new HashMap();
                StringBuilder sb = new StringBuilder("event_id IN (");
                // Joins ids with commas and no trailing comma: ids 3, 7, 9 give event_id IN
                // (3,7,9), and no events give event_id IN ().
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    sb.append(((p7.j_2) arrayList.get(i2)).b());
                    if (i2 < arrayList.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // MapFillingCallback fills hashMap, which is then looked up by each event's b()
                // and read as a Set of y_2.c_2 name and value pairs.
                y_2.Z(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new MapFillingCallback(hashMap, 1));
                // A ListIterator lets set replace an event in place, so the returned list keeps
                // the query order.
                ListIterator listIterator = arrayList.listIterator();
                while (listIterator.hasNext()) {
                    p7.j_2 persistedEvent = (p7.j_2) listIterator.next();
                    // Events with no metadata rows are returned unchanged.
                    if (hashMap.containsKey(persistedEvent.b())) {
                        i7.l_2.a_2 builder = persistedEvent.a().j();
                        for (y_2.c_2 metadataEntry : (Set<y_2.c_2>) hashMap.get(persistedEvent.b())) {
                            builder.a(metadataEntry.a, metadataEntry.b);
                        }
                        // Keeps the event's b() and c() and uses the a() value rebuilt with every
                        // metadata pair added.
                        listIterator.set(new p7.b_2(persistedEvent.b(), persistedEvent.c(), builder.b()));
                    }
                }
                return arrayList;
            default:
                LessonRepositoryImpl lessonRepositoryImpl = (LessonRepositoryImpl) this.first;
                String str = (String) this.second;
                LessonDto lessonDto = (LessonDto) obj;
                return LessonMappers.mapLesson(lessonRepositoryImpl, "this$0", str, "$subTitle", lessonDto, "lesson", lessonDto, str);
        }
    }

    @Override
    public final Object d() {
        p_2 this$0 = (p_2) this.first;
        i7.p_2 transportContext = (i7.p_2) this.second;
        return this$0.c.p(transportContext);
    }

    @Override
    public final void e(Exception exception) {
        LandingViewModel this$0 = (LandingViewModel) this.first;
        ll.u_2 emmiter = (ll.u_2) this.second;
        z1_2.g(this$0, "this$0");
        z1_2.g(emmiter, "$emmiter");
        z1_2.g(exception, "exception");
        // Tracked for every failure, before the exception type is checked.
        AnalyticsTracker.track$default(this$0.analytics, AnalyticsEvent.googleSignInFirebaseError, null, null, false, null, 30);
        // Only invalid credentials get the resource message; other exceptions get fixed text, and
        // either way the emitter gets a new Throwable that carries no cause.
        if (exception instanceof FirebaseAuthInvalidCredentialsException) {
            Throwable th = new Throwable(this$0.resources.getString(R.string.firebase_error_exists_with_diff_credentials));
            ((xl.a_2.a_3) emmiter).d(th);
            // Returning here stops the generic message from also being sent.
            return;
        }
        Throwable th2 = new Throwable("Google sign in Failed.");
        ((xl.a_2.a_3) emmiter).d(th2);
    }
}
