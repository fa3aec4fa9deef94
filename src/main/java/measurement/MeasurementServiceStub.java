/*
 * Server side of the measurement service binder interface. B receives a transaction code and the
 * request parcel, then reads arguments in the order the proxy writes them. In every case it casts
 * this object to MeasurementServiceImpl. Some cases check their input and queue a task with
 * runOnWorker, then reply at once. Case 7 waits on a query submitted to the event store. The rest
 * call an impl method directly and write its result. Each handled case writes the no-exception
 * header before any result and returns true.
 */
package measurement;

import android.os.Bundle;
import android.os.Parcel;

import ads.ia_2;
import ads.jd_2;
import ads.u60;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class MeasurementServiceStub extends j9.g0_2 implements MeasurementService {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean B(int code, Parcel data, Parcel reply, int flags) {
        ArrayList list = null;
        // includeInternal stays false unless case 7 reads a nonzero int; the other cases read
        // their flags into their own locals.
        boolean includeInternal = false;
        switch (code) {
            case 1:
                EventParcel event1 = (EventParcel) j9.h0_2.a(data, EventParcel.CREATOR);
                AppMetadata metadata1 = (AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR);
                MeasurementServiceImpl service1 = (MeasurementServiceImpl) this;
                // Null and metadata checks run here, before queueing, so a request that fails them
                // throws inside this call and no task is queued.
                Objects.requireNonNull(event1, "null reference");
                service1.checkAppMetadata(metadata1);
                // The task is only queued; the reply is written without waiting for it to run.
                service1.runOnWorker(new u60(service1, event1, metadata1, 2));
                reply.writeNoException();
                return true;
            case 2:
                UserProperty userProperty = (UserProperty) j9.h0_2.a(data, UserProperty.CREATOR);
                AppMetadata metadata2 = (AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR);
                MeasurementServiceImpl service2 = (MeasurementServiceImpl) this;
                // Same pattern as case 1: check the argument and the metadata, queue the task,
                // reply at once.
                Objects.requireNonNull(userProperty, "null reference");
                service2.checkAppMetadata(metadata2);
                service2.runOnWorker(new SetUserPropertyTask(service2, userProperty, metadata2, 2));
                reply.writeNoException();
                return true;
            case 4:
                AppMetadata metadata4 = (AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR);
                MeasurementServiceImpl service4 = (MeasurementServiceImpl) this;
                // Cases 4 and 6 carry only metadata, which is checked before the task is queued.
                service4.checkAppMetadata(metadata4);
                service4.runOnWorker(new ia_2(service4, metadata4, 8));
                reply.writeNoException();
                return true;
            case 5:
                EventParcel event5 = (EventParcel) j9.h0_2.a(data, EventParcel.CREATOR);
                String appId5 = data.readString();
                // A second string follows the app id; it is read and discarded.
                data.readString();
                MeasurementServiceImpl service5 = (MeasurementServiceImpl) this;
                Objects.requireNonNull(event5, "null reference");
                s8.q_2.e(appId5);
                service5.checkAppId(appId5, true);
                service5.runOnWorker(new ConditionalEventTask(service5, event5, appId5, 0));
                reply.writeNoException();
                return true;
            case 6:
                AppMetadata metadata6 = (AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR);
                MeasurementServiceImpl service6 = (MeasurementServiceImpl) this;
                service6.checkAppMetadata(metadata6);
                service6.runOnWorker(new jd_2(service6, metadata6, 7));
                reply.writeNoException();
                return true;
            case 7:
                AppMetadata metadata7 = (AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR);
                // Any nonzero int requests that internal properties be included.
                if (data.readInt() != 0) {
                    includeInternal = true;
                }
                MeasurementServiceImpl service7 = (MeasurementServiceImpl) this;
                service7.checkAppMetadata(metadata7);
                String appId7 = metadata7.appId;
                Objects.requireNonNull(appId7, "null reference");
                // The query runs on the event store's executor while this thread blocks in get.
                // The returned Future is cast to FutureTask, so submit must return one.
                Future future = service7.registry.getEventStore().submit(new UserPropertiesTask(service7, appId7));
                try {
                    List<UserPropertyRecord> records = (List) ((FutureTask) future).get();
                    ArrayList properties = new ArrayList(records.size());
                    for (UserPropertyRecord record : records) {
                        // Unless internal properties were requested, records whose names
                        // UserPropertyFilter marks internal are dropped. For example, with the
                        // flag false and three records of which one is internal, two UserProperty
                        // entries are returned.
                        if (includeInternal || !UserPropertyFilter.isInternalProperty(record.name)) {
                            properties.add(new UserProperty(record));
                        }
                    }
                    list = properties;
                } catch (InterruptedException | ExecutionException e) {
                    service7.registry.getLogger().error.logWithArgs("Failed to get user properties. appId", Logger.safeAppId(metadata7.appId), e);
                }
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            case 9:
                // Cases 9 to 12, 14 to 18 and 20 leave all checks to the impl method and only
                // write what it returns.
                EventParcel event9 = (EventParcel) j9.h0_2.a(data, EventParcel.CREATOR);
                byte[] batch = ((MeasurementServiceImpl) this).getBatchedEvents(event9, data.readString());
                reply.writeNoException();
                reply.writeByteArray(batch);
                return true;
            case 10:
                // The timestamp is read first; the three strings are then read as name, origin and
                // event, matching the proxy's write order.
                long timestamp = data.readLong();
                ((MeasurementServiceImpl) this).logEventWithTimestamp(timestamp, data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 11:
                String appInstanceId = ((MeasurementServiceImpl) this).getAppInstanceId((AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                ((MeasurementServiceImpl) this).addConditionalProperty((ConditionalUserProperty) j9.h0_2.a(data, ConditionalUserProperty.CREATOR), (AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 13:
                ConditionalUserProperty property13 = (ConditionalUserProperty) j9.h0_2.a(data, ConditionalUserProperty.CREATOR);
                MeasurementServiceImpl service13 = (MeasurementServiceImpl) this;
                Objects.requireNonNull(property13, "null reference");
                // Both the property and its nested property must be non-null. Its own appId is
                // checked because no AppMetadata comes with this call.
                Objects.requireNonNull(property13.property, "null reference");
                s8.q_2.e(property13.appId);
                service13.checkAppId(property13.appId, true);
                // The task receives a new ConditionalUserProperty built from the parceled one.
                ConditionalUserProperty propertyCopy = new ConditionalUserProperty(property13);
                service13.runOnWorker(new c8.h_2(service13, propertyCopy, 10, null));
                reply.writeNoException();
                return true;
            case 14:
                String origin14 = data.readString();
                String name14 = data.readString();
                ClassLoader classLoader14 = j9.h0_2.a;
                // Fields are read as origin, name, flag and then metadata, the order the proxy's
                // queryUserProperties writes.
                boolean include14 = data.readInt() != 0;
                AppMetadata metadata14 = (AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR);
                List queryUserProperties = ((MeasurementServiceImpl) this).queryUserProperties(origin14, name14, include14, metadata14);
                reply.writeNoException();
                reply.writeTypedList(queryUserProperties);
                return true;
            case 15:
                String appId = data.readString();
                String name15 = data.readString();
                String origin15 = data.readString();
                ClassLoader classLoader15 = j9.h0_2.a;
                // The three strings are read as app id, name and origin, followed by the flag.
                boolean include15 = data.readInt() != 0;
                List userProperties = ((MeasurementServiceImpl) this).getUserProperties(appId, name15, origin15, include15);
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            case 16:
                String origin16 = data.readString();
                String name16 = data.readString();
                List conditionalProperties = ((MeasurementServiceImpl) this).getConditionalProperties(origin16, name16, (AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(conditionalProperties);
                return true;
            case 17:
                String appId17 = data.readString();
                String origin17 = data.readString();
                String name17 = data.readString();
                List conditionalPropertiesByApp = ((MeasurementServiceImpl) this).getConditionalPropertiesByApp(appId17, origin17, name17);
                reply.writeNoException();
                reply.writeTypedList(conditionalPropertiesByApp);
                return true;
            case 18:
                ((MeasurementServiceImpl) this).notifyAppLaunch((AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 19:
                // The bundle is read before the metadata, and the metadata's app id must be
                // non-null before the session task is queued with the bundle.
                Bundle bundle = (Bundle) j9.h0_2.a(data, Bundle.CREATOR);
                AppMetadata metadata19 = (AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR);
                MeasurementServiceImpl service19 = (MeasurementServiceImpl) this;
                service19.checkAppMetadata(metadata19);
                String appId19 = metadata19.appId;
                Objects.requireNonNull(appId19, "null reference");
                service19.runOnWorker(new SessionTask(service19, appId19, bundle));
                reply.writeNoException();
                return true;
            case 20:
                ((MeasurementServiceImpl) this).endSession((AppMetadata) j9.h0_2.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            default:
                // Unrecognised codes return false and write nothing to reply.
                return false;
        }
    }
}
