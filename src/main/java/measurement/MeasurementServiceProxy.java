/*
 * Client side of the measurement service binder interface. Each method takes a parcel from B,
 * writes its arguments in a fixed order and passes the parcel with a numeric code to n0 or k0.
 * Methods that return a value use k0, read the result from the parcel it returns and recycle that
 * parcel. Void methods use n0 and read nothing back. Codes and argument order must match the
 * switch in MeasurementServiceStub, which reads the same fields in the same order.
 */
package measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends j9.f0_2 implements MeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        // MeasurementServiceStub passes the same descriptor string to its superclass.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void notifyAppLaunch(AppMetadata metadata) {
        Parcel parcel = B();
        j9.h0_2.b(parcel, metadata);
        n0(18, parcel);
    }

    @Override
    public final void logEventWithTimestamp(long timestamp, String name, String origin, String event) {
        Parcel parcel = B();
        // Written as one long and then name, origin and event; stub case 10 reads the long first
        // and then three strings, left to right, into the same parameters.
        parcel.writeLong(timestamp);
        parcel.writeString(name);
        parcel.writeString(origin);
        parcel.writeString(event);
        n0(10, parcel);
    }

    @Override
    public final void addConditionalProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata metadata) {
        Parcel parcel = B();
        j9.h0_2.b(parcel, conditionalUserProperty);
        j9.h0_2.b(parcel, metadata);
        n0(12, parcel);
    }

    @Override
    public final void logEvent(EventParcel event, AppMetadata metadata) {
        Parcel parcel = B();
        j9.h0_2.b(parcel, event);
        j9.h0_2.b(parcel, metadata);
        n0(1, parcel);
    }

    @Override
    public final List getUserProperties(String appId, String name, String origin, boolean includeInternal) {
        Parcel parcel = B();
        parcel.writeString(null);
        parcel.writeString(name);
        parcel.writeString(origin);
        ClassLoader classLoader = j9.h0_2.a;
        // The boolean travels as an int, 1 for true and 0 for false; the stub treats any nonzero
        // value as true.
        parcel.writeInt(includeInternal ? 1 : 0);
        Parcel parcel1 = k0(15, parcel);
        // The list is rebuilt with UserProperty.CREATOR, so the reply must hold a typed list like
        // the one the stub writes with writeTypedList.
        ArrayList list = parcel1.createTypedArrayList(UserProperty.CREATOR);
        // The reply parcel is recycled only after the list has been read out of it.
        parcel1.recycle();
        return list;
    }

    @Override
    public final List queryUserProperties(String origin, String name, boolean includeInternal, AppMetadata metadata) {
        Parcel parcel = B();
        parcel.writeString(origin);
        parcel.writeString(name);
        ClassLoader classLoader = j9.h0_2.a;
        // Here the flag comes before the metadata, which is the order stub case 14 reads them.
        parcel.writeInt(includeInternal ? 1 : 0);
        j9.h0_2.b(parcel, metadata);
        Parcel parcel1 = k0(14, parcel);
        ArrayList list = parcel1.createTypedArrayList(UserProperty.CREATOR);
        parcel1.recycle();
        return list;
    }

    @Override
    public final String getAppInstanceId(AppMetadata metadata) {
        Parcel parcel = B();
        j9.h0_2.b(parcel, metadata);
        Parcel parcel1 = k0(11, parcel);
        // Reads back the single string that stub case 11 writes after its no-exception header.
        String s = parcel1.readString();
        parcel1.recycle();
        return s;
    }

    @Override
    public final void uploadData(AppMetadata metadata) {
        Parcel parcel = B();
        j9.h0_2.b(parcel, metadata);
        n0(6, parcel);
    }

    @Override
    public final void setUserProperty(UserProperty userProperty, AppMetadata metadata) {
        Parcel parcel = B();
        j9.h0_2.b(parcel, userProperty);
        j9.h0_2.b(parcel, metadata);
        n0(2, parcel);
    }

    @Override
    public final byte[] getBatchedEvents(EventParcel event, String appId) {
        Parcel parcel = B();
        j9.h0_2.b(parcel, event);
        parcel.writeString(appId);
        Parcel parcel1 = k0(9, parcel);
        // The batch comes back as a byte array that stub case 9 writes with writeByteArray.
        byte[] bs = parcel1.createByteArray();
        parcel1.recycle();
        return bs;
    }

    @Override
    public final void setDefaultEventParams(Bundle params, AppMetadata metadata) {
        Parcel parcel = B();
        // The bundle is written before the metadata; stub case 19 reads it with Bundle.CREATOR in
        // the same position.
        j9.h0_2.b(parcel, params);
        j9.h0_2.b(parcel, metadata);
        n0(19, parcel);
    }

    @Override
    public final void startSession(AppMetadata metadata) {
        Parcel parcel = B();
        j9.h0_2.b(parcel, metadata);
        n0(4, parcel);
    }

    @Override
    public final List getConditionalProperties(String origin, String name, AppMetadata metadata) {
        Parcel parcel = B();
        parcel.writeString(origin);
        parcel.writeString(name);
        j9.h0_2.b(parcel, metadata);
        Parcel parcel1 = k0(16, parcel);
        // Conditional properties are rebuilt with ConditionalUserProperty.CREATOR, as are those of
        // getConditionalPropertiesByApp.
        ArrayList list = parcel1.createTypedArrayList(ConditionalUserProperty.CREATOR);
        parcel1.recycle();
        return list;
    }

    @Override
    public final void endSession(AppMetadata metadata) {
        Parcel parcel = B();
        j9.h0_2.b(parcel, metadata);
        n0(20, parcel);
    }

    @Override
    public final List getConditionalPropertiesByApp(String appId, String origin, String name) {
        Parcel parcel = B();
        parcel.writeString(null);
        parcel.writeString(origin);
        parcel.writeString(name);
        Parcel parcel1 = k0(17, parcel);
        ArrayList list = parcel1.createTypedArrayList(ConditionalUserProperty.CREATOR);
        parcel1.recycle();
        return list;
    }
}
