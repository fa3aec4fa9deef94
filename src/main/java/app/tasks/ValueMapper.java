/*
 * Shares one class among several small mappers chosen by kind. b returns a database's transaction
 * state for kind 0, an ApiResponse status for kind 3 and a PurchaseResponse status for every other
 * kind. map and onData ignore kind.
 */
package app.tasks;

import android.content.Context;

import ads.z1_2;

import api2.ApiResponse;
import app.data.SqliteDatabase;
import app.observer.ChatLesson;
import app.observer.Source;
import com.google.firebase.FirebaseCommonRegistrar;
import core.ResultHandler;
import perf.PerfTrace;
import platform.Transform;
import purchase.PurchaseResponse;

public final class ValueMapper implements ResultHandler, Transform.Mapper, Source.Listener, ol.f_2 {
    public final int kind;
    public static final ValueMapper installerNameMapper = new ValueMapper(0);
    public static final ValueMapper taskStatusMapper = new ValueMapper(1);
    public static final ValueMapper resultMapper = new ValueMapper(2);
    public static final ValueMapper statusMapper = new ValueMapper(3);
    public static final ValueMapper identityMapper = new ValueMapper(4);

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object database) {
        switch (kind) {
            case 0: {
                return ((SqliteDatabase) database).inTransaction();
            }
            case 3: {
                ApiResponse apiResponse = (ApiResponse) database;
                z1_2.g(apiResponse, "it");
                return apiResponse.getStatus();
            }
            // Kinds 1, 2 and 4 all land here, so they must receive a PurchaseResponse, or the cast
            // throws ClassCastException.
            default: {
                PurchaseResponse purchaseResponse = (PurchaseResponse) database;
                z1_2.g(purchaseResponse, "it");
                return purchaseResponse.getStatus();
            }
        }
    }

    @Override
    public String map(Object value) {
        Context context = (Context) value;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name maps to an empty string; otherwise the name goes through
        // FirebaseCommonRegistrar.a before being returned.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public void onData(ChatLesson task) {
        // only reads the static field, which makes sure its class is initialized
        int traceState = PerfTrace.state;
    }
}
