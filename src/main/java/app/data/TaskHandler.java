/*
 * Serves as one multi-purpose callback object whose meaning depends on which constructor built it.
 * Mode picks the branch in the switch-based callbacks, while payload and owner are untyped slots
 * that each method casts to the type it expects. The snapshot methods read a Layer from owner and
 * a base Key from payload and merge pending writes into snapshots. Other methods bind SQL
 * arguments, forward ad, auth, billing and token events, create caption tracks, wrap byte sources
 * and buffer offline pings. Calling a method whose slots hold other types throws
 * ClassCastException.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import ads.AdAdapter;
import ads.AdCallback;
import ads.Assertions;
import ads.ByteSource;
import ads.EventConsumer;
import ads.EventContext;
import ads.EventRecord;
import ads.EventSink;
import ads.EventTarget;
import ads.FailureHandler;
import ads.Format;
import ads.FormatBuilder;
import ads.OfflinePing;
import ads.OutcomeListener;
import ads.OutputProvider;
import ads.ParsableBytes;
import ads.Payload;
import ads.PingRecord;
import ads.PrefixedSource;
import ads.Producer;
import ads.Source;
import ads.SourceConstants;
import ads.TokenRequest;
import ads.TrackIds;
import ads.TrackOutput;
import ads.Transform;

import app.auth2.AuthCallback;
import app.auth2.CallbackWrapper;
import app.auth2.TokenResult;

import app.background.BroadcastManager;
import app.background.UpdateListener;

import app.billing.AppUtils;

import app.cache.CachedSnapshot;

import app.compose.runtime.MultiTypeHolder;

import app.core.AdsGlobals;

import app.display.AdsHelper;
import app.display.Logger;
import app.display.PingScheduler;

import app.listener.AdLoadListener;

import app.logging.BillingLog;

import app.marker.ConstructorMarker;

import app.media.DecoderUtils;

import app.mediation.AdLoadError;

import app.preview.Previews;

import app.request.RequestQueue;

import app.snapshot.ChildKey;
import app.snapshot.EmptySnapshot;
import app.snapshot.NamedSnapshot;
import app.snapshot.Snapshot;

import app.sync.Key;
import app.sync.Layer;
import app.sync.WriteSet;

import app.tree.Checks;
import app.tree.ValueTree;

import app.util.ErrorListener;
import app.util.Task;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TaskHandler implements SqliteQuery, AdLoadListener, EventConsumer, Producer, Transform, OutcomeListener, AuthCallback, ErrorListener {
    /**
     * Chooses the branch in onEvent, onDispatch and onFailure.
     */
    public int mode;
    /**
     * Untyped slot: for example, a base Key for the snapshot methods, a Context for
     * unregisterBillingReceiver, or the String returned by getName.
     */
    public Object payload;
    /**
     * Second untyped slot: for example, the Layer, the bind arguments, or the TrackOutput array.
     */
    public Object owner;

    /**
     * Leaves both slots null with mode 2, so callers must assign them before calling any method
     * that reads them.
     */
    public TaskHandler() {
        mode = 2;
    }

    /**
     * A complete pending write at base/key wins. Otherwise, if the cached child is complete, the
     * writes under that path are applied to it. Otherwise the method returns null.
     */
    public Snapshot resolveSnapshot(ChildKey key, CachedSnapshot cached) {
        Layer layer = (Layer) owner;
        Key base = (Key) payload;
        Objects.requireNonNull(layer);
        Key childPath = base.child(key);
        Snapshot data = layer.writes.findComplete(childPath);
        if (data == null) {
            if (cached.isCompleteChild(key)) {
                data = layer.writes.childWrites(childPath).applyTo(cached.indexed.snapshot.immediateChild(key));
            } else {
                data = null;
            }
        }
        return data;
    }

    /**
     * Delegates to the layer at the base path with an empty list and false.
     */
    public Snapshot computeEventCache(Snapshot snapshot) {
        List<Long> list = Collections.emptyList();
        return ((Layer) owner).calculateEventCache((Key) payload, snapshot, list, false);
    }

    /**
     * If a complete write covers the base path, the result copies its children, and a leaf yields
     * an empty snapshot. Otherwise each given child gets its own pending writes applied, then
     * children that hold direct write values are laid over the result.
     */
    public Snapshot computeChildrenCache(Snapshot snapshot) {
        Layer layer = (Layer) owner;
        Key base = (Key) payload;
        Objects.requireNonNull(layer);
        Snapshot result = EmptySnapshot.INSTANCE;
        Snapshot complete = layer.writes.findComplete(base);
        if (complete != null) {
            if (!complete.isLeaf()) {
                for (NamedSnapshot named : complete) {
                    result = result.updateChild(named.key, named.snapshot);
                }
            }
        } else {
            WriteSet writes = layer.writes.childWrites(base);
            for (NamedSnapshot named : snapshot) {
                Snapshot child = writes.childSet(new Key(named.key)).applyTo(named.snapshot);
                result = result.updateChild(named.key, child);
            }
            // Takes children from the root value if the write tree has one, else from each direct
            // child node that carries a value.
            ArrayList<NamedSnapshot> list = new ArrayList<>();
            ValueTree tree = writes.tree;
            Object rootValue = tree.value;
            if (rootValue != null) {
                for (NamedSnapshot named : (Snapshot) rootValue) {
                    list.add(new NamedSnapshot(named.key, named.snapshot));
                }
            } else {
                for (Iterator iterator = tree.children.iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ValueTree value = (ValueTree) entry.getValue();
                    if (value.value != null) {
                        list.add(new NamedSnapshot((ChildKey) entry.getKey(), (Snapshot) value.value));
                    }
                }
            }
            // Runs last, so a complete child write replaces whatever the loop above built for that
            // child.
            for (NamedSnapshot named : list) {
                result = result.updateChild(named.key, named.snapshot);
            }
        }
        return result;
    }

    /**
     * Binds each element of the Object[] in owner by its runtime type, and a null array binds
     * nothing. Float widens to double, Integer, Short and Byte widen to long, and Boolean becomes
     * 1 or 0. For example, {null, "a", true} binds null at 1, "a" at 2 and 1L at 3.
     */
    @Override
    public void bindTo(SqliteProgram program) {
        Object[] args = (Object[]) owner;
        if (args != null) {
            int length = args.length;
            int index = 0;
            while (index < length) {
                Object arg = args[index];
                // SQLite bind indices start at 1
                index++;
                if (arg == null) {
                    program.bindNull(index);
                    continue;
                }
                if (arg instanceof byte[]) {
                    program.bindBlob(index, (byte[]) arg);
                    continue;
                }
                if (arg instanceof Float) {
                    program.bindDouble(index, ((Float) arg).floatValue());
                    continue;
                }
                if (arg instanceof Double) {
                    program.bindDouble(index, (Double) arg);
                    continue;
                }
                if (arg instanceof Long) {
                    program.bindLong(index, (Long) arg);
                    continue;
                }
                if (arg instanceof Integer) {
                    program.bindLong(index, ((Integer) arg).intValue());
                    continue;
                }
                if (arg instanceof Short) {
                    program.bindLong(index, ((Short) arg).shortValue());
                    continue;
                }
                if (arg instanceof Byte) {
                    program.bindLong(index, ((Byte) arg).byteValue());
                    continue;
                }
                if (arg instanceof String) {
                    program.bindString(index, (String) arg);
                    continue;
                }
                // Any other type throws IllegalArgumentException that reports the 1-based index;
                // the arguments before it remain bound.
                if (!(arg instanceof Boolean)) {
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                program.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
            }
        }
    }

    /**
     * Fails the Task's source first, then reports the failure to Previews with the Context in
     * owner.
     */
    @Override
    public void onError(Exception e) {
        ((Task) payload).source.fail(e);
        Previews.onTaskFailed((Context) owner);
    }

    /**
     * The String constructor stores the name in payload.
     */
    @Override
    public String getName() {
        return (String) payload;
    }

    /**
     * Every mode only casts the event to Payload, so any other event type throws
     * ClassCastException.
     */
    @Override
    public void onEvent(Object event) {
        switch (mode) {
            case 9:
                {
                    Payload received = (Payload) event;
                    return;
                }
            default:
                {
                    Payload received = (Payload) event;
                    return;
                }
        }
    }

    /**
     * Returns null if a complete write covers base/childPath. Otherwise it returns the server
     * snapshot's child, with any pending writes under that path applied. At least one snapshot
     * must be non-null.
     */
    public Snapshot computeEventChild(Key childPath, Snapshot eventSnapshot, Snapshot serverSnapshot) {
        Layer layer = (Layer) owner;
        Key base = (Key) payload;
        Objects.requireNonNull(layer);
        Checks.check(eventSnapshot != null || serverSnapshot != null, "Either existingEventSnap or existingServerSnap must exist");
        Key fullPath = base.append(childPath);
        Snapshot result;
        if (layer.writes.findComplete(fullPath) != null) {
            result = null;
        } else {
            WriteSet writes = layer.writes.childWrites(fullPath);
            result = writes.isEmpty() ? serverSnapshot.getChild(childPath) : writes.applyTo(serverSnapshot.getChild(childPath));
        }
        return result;
    }

    /**
     * Logs the delegate's class with the code, message and domain. It then notifies the AdCallback
     * in payload in this order: with the details, with the code and message, then with the code
     * alone.
     */
    @Override
    public void onAdLoadFailed(AdLoadError error) {
        try {
            String canonicalName = ((AdAdapter) owner).delegate.getClass().getCanonicalName();
            int code = error.code;
            String message = error.message;
            String domain = error.domain;
            // This is only a sizing hint; String.valueOf turns null parts into "null", and a
            // StringBuilder grows past an underestimate.
            int capacity = String.valueOf(canonicalName).length() + 87 + String.valueOf(message).length()
                    + String.valueOf(domain).length();
            Logger.logError(new StringBuilder(capacity).append(canonicalName).append("failed to loaded mediation ad: ErrorCode = ")
                    .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
            ((AdCallback) payload).onFailedWithError(error.toDetails());
            ((AdCallback) payload).onFailedWithMessage(error.code, error.message);
            ((AdCallback) payload).onFailedWithCode(error.code);
            return;
        } catch (RemoteException e) {
            Logger.logException("", e);
            return;
        }
    }

    public Snapshot findCompleteAt(Key childPath) {
        Layer layer = (Layer) owner;
        Key fullPath = ((Key) payload).append(childPath);
        return layer.writes.findComplete(fullPath);
    }

    /**
     * Reads a 9-byte header made of two ints and an unsigned byte, and passes the rest of the
     * sample to the owner's TrackOutput array only when all three match. Shorter data is left
     * unread, while a mismatched header is still consumed.
     */
    public void onVideoSample(long timeUs, ParsableBytes data) {
        if (data.remaining() < 9) {
            return;
        }
        int first = data.readInt();
        int second = data.readInt();
        int third = data.readUnsignedByte();
        if (first == 434 && second == 1195456820 && third == 3) {
            DecoderUtils.consume(timeUs, data, (TrackOutput[]) owner);
        }
    }

    /**
     * Fills each TrackOutput slot in owner from the matching Format in payload. Each slot gets a
     * new id from ids, a track for that id, and a copy of the format's mime type, selection flags,
     * language, channel and init data under the new id.
     */
    public void createTracks(OutputProvider output, TrackIds ids) {
        for (int i = 0; i < ((TrackOutput[]) owner).length; i++) {
            ids.advance();
            TrackOutput trackOutput = output.track(ids.currentId(), 3);
            Format format = (Format) ((List) payload).get(i);
            String mimeType = format.mimeType;
            // Only CEA-608 and CEA-708 pass; any other mime type, including null, fails the check
            // before a format is set.
            boolean supported = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            String text = String.valueOf(mimeType);
            Assertions.checkArgument(supported, text.length() != 0 ? "Invalid closed caption mime type provided: ".concat(text)
                    : new String("Invalid closed caption mime type provided: "));
            FormatBuilder builder = new FormatBuilder();
            builder.id = ids.currentFormatId();
            builder.mimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.channel = format.channel;
            builder.initData = format.initData;
            trackOutput.setFormat(new Format(builder));
            ((TrackOutput[]) owner)[i] = trackOutput;
        }
    }

    /**
     * Converts the string to a Status and delivers it to the CallbackWrapper in payload.
     */
    @Override
    public void onResult(String s) {
        Status status = AppUtils.toStatus(s);
        ((CallbackWrapper) payload).deliverStatus(status);
    }

    /**
     * Unregisters the receiver reached through the manager's handler and clears the registered
     * flag, so a second call only logs a warning. Context.unregisterReceiver throws for a receiver
     * that is not registered.
     */
    public void unregisterBillingReceiver() {
        BroadcastManager manager = (BroadcastManager) owner;
        Context context = (Context) payload;
        if (manager.registered) {
            context.unregisterReceiver((BroadcastManager) manager.handler.owner);
            manager.registered = false;
        } else {
            BillingLog.warn("BillingBroadcastManager", "Receiver is not registered.");
        }
    }

    /**
     * Mode 5 forwards the event to the EventSink. Mode 7 lets the event, an EventTarget, handle
     * the record in payload with the context in owner. Any other mode enqueues a TokenRequest for
     * the TokenResult's value, passing a holder built from this handler.
     */
    @Override
    public void onDispatch(Object event) {
        switch (mode) {
            case 5:
                ((EventSink) payload).onEvent(event);
                return;
            case 7:
                ((EventTarget) event).handle((EventRecord) payload, (EventContext) owner);
                return;
            default:
                {
                    String value = ((TokenResult) event).value;
                    TokenRequest request = new TokenRequest(value, 1);
                    ((RequestQueue) ((androidx.lifecycle.p_2) owner).E).enqueue(request, new MultiTypeHolder(this, this, 13, null));
                    return;
                }
        }
    }

    /**
     * Only mode 5 reacts, by calling the owner's FailureHandler; the throwable itself is unused.
     */
    @Override
    public void onFailure(Throwable e) {
        switch (mode) {
            case 5:
                ((FailureHandler) owner).handleFailure();
                return;
            default:
                return;
        }
    }

    /**
     * Each call makes a fresh source from the Producer in payload and wraps it with a ByteSource
     * over the owner's bytes and their length.
     */
    @Override
    public Source createSource() {
        Producer producer = (Producer) payload;
        byte[] bytes = (byte[]) owner;
        int defaultValue = SourceConstants.DEFAULT;
        Source source = producer.createSource();
        ByteSource byteSource = new ByteSource(bytes);
        return new PrefixedSource(byteSource, bytes.length, source);
    }

    /**
     * Billing setup with mode 1: payload keeps the Context, and owner a BroadcastManager given
     * this handler, which is the pair unregisterBillingReceiver reads.
     */
    public TaskHandler(Context context, UpdateListener listener) {
        mode = 1;
        payload = context;
        owner = new BroadcastManager(this, listener);
    }

    /**
     * Inserts the PingRecord in owner into offline_buffered_pings in the given database, then asks
     * the scheduler for the ping's context, if one exists, to schedule sending. It returns null.
     */
    @Override
    public Object apply(Object o) {
        OfflinePing ping = (OfflinePing) payload;
        PingRecord record = (PingRecord) owner;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Objects.requireNonNull(ping);
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(record.timestamp));
        values.put("gws_query_id", record.queryId);
        values.put("url", record.url);
        // Stored one lower than the record holds, so an eventState of 1 is written as 0.
        values.put("event_state", Integer.valueOf(record.eventState - 1));
        database.insert("offline_buffered_pings", null, values);
        AdsHelper helper = AdsGlobals.instance.helper;
        PingScheduler scheduler = AdsHelper.getScheduler(ping.context);
        // A RemoteException while scheduling is logged and leaves the inserted row in place.
        if (scheduler != null) {
            try {
                Context context = ping.context;
                scheduler.schedule(new ObjectWrapper<>(context));
            } catch (RemoteException e) {
                Logger.logFailure("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    /**
     * General form: the first object goes to payload and the second to owner.
     */
    public TaskHandler(Object obj, Object obj2, int i) {
        mode = i;
        payload = obj;
        owner = obj2;
    }

    // Stores the two values in the opposite fields to the three-argument constructor.
    public TaskHandler(Object obj, Object obj2, int i, ConstructorMarker marker) {
        mode = i;
        owner = obj;
        payload = obj2;
    }

    /**
     * Caption setup with mode 3: the array's length, taken from the list, fixes how many formats
     * createTracks reads.
     */
    public TaskHandler(List list) {
        mode = 3;
        payload = list;
        owner = new TrackOutput[list.size()];
    }

    /**
     * Sets payload to the string that getName returns, leaves owner null, and uses mode 0.
     */
    public TaskHandler(String str) {
        this(str, null, 0);
        mode = 0;
    }
}
