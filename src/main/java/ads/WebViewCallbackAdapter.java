/*
 * Adapts one object to many callback interfaces. Each method casts target to the type it needs, so
 * an instance only works for methods that match what it was built with, and any other call throws
 * ClassCastException. The methods complete a load result, start a signal session, apply a config,
 * clear a video view, report elapsed time, forward payloads, descriptors and errors to a client,
 * and post a delayed loader task.
 */
package ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.MotionEvent;

import com.google.android.gms.internal.ads.zzeeg;

import app.display.CallbackHolder;
import common.ClientLog;
import common.ErrorInfo;
import common.MainThread;

import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewCallbackAdapter implements ElapsedReporter, WebViewLoadCallback, ConfigApplier, VideoViewCleaner, PayloadSender, SignalRequester, ResultCallback, TouchJsonSource, SignalsHolderSource {
    public final Object target;
    public WebViewCallbackAdapter(Object t){
        this.target = t;
    }

    public WebViewCallbackAdapter(){
        this.target = new WeakHashMap<Object,Object>();
    }

    /**
     * Keeps a copy of the first length bytes; a length larger than the array makes
     * System.arraycopy throw.
     */
    public WebViewCallbackAdapter(byte[] array, int length){
        byte[] result = new byte[length];
        System.arraycopy(array, 0, result, 0, length);
        this.target = result;
    }

    @Override
    public void onWebViewLoaded(boolean loaded) {
        // A successful load completes the result with null; a failed load completes it with an
        // exception instead.
        if(loaded){
            ((SettableResult)target).set(null);
        } else {
            ((SettableResult)target).setException(new Exception("Ad Web View failed to load."));
        }
    }

    @Override
    public AsyncResult requestSignals(SignalRequest request) {
        SignalSession session = ((SignalService)target).session;
        String value;
        // The feature flag decides which of the request's two values becomes the session's request
        // data.
        if (!((Boolean) FeatureFlags.REQUEST_FLAG.get()).booleanValue()) {
            value = request.fallbackValue;
        } else {
            value = request.primaryValue;
        }

        // Checking and updating under the session lock lets only the first caller start the
        // connection. The state must be 1 or 3; otherwise a failed result wrapping zzeeg(2) is
        // returned.
        synchronized (session.lock) {
            int i = session.state;
            if (i != 1 && i != 3) {
                return new FailedResult(new zzeeg(2));
            }
            // Once the session has started, later calls share the same pending result instead of
            // starting it again.
            if (session.started) {
                return session.result;
            }
            session.state = 3;
            session.started = true;
            session.requestData = value;
            session.connection.start();
            // A SessionTask built with 4 is registered to run on AdExecutors.DEFAULT once the
            // result's future finishes.
            session.result.future.addListener(new SessionTask(session, 4), AdExecutors.DEFAULT);
            return session.result;
        }
    }

    @Override
    public void applyTo(ConfigTarget configTarget) {
        configTarget.setConfig((RequestConfig)target);
    }

    @Override
    public void clearVideoView() {
        MediaViewHolder holder = (MediaViewHolder)target;
        AdViewState state = holder.adView;
        // Does nothing when no ad view is attached; otherwise the renderer is cleared while
        // holding the view state's monitor.
        if(state != null){
            synchronized (state) {
                state.renderer.clearView("_videoMediaView");
            }
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        return;
    }

    /**
     * Logs the time since l, so l must be a wall-clock start time in milliseconds: an l of 1000
     * with a current time of 1500 logs 500.
     */
    @Override
    public void reportElapsed(int i, long l) {
        ((TimingLogger)target).log(i, System.currentTimeMillis() - l);
    }

    @Override
    public void reportElapsedWithMessage(int i, long l, String s) {
        ((TimingLogger)target).logWithDetails(i, System.currentTimeMillis() - l, null, null, null, s);
    }

    @Override
    public SignalsHolder getSignalsHolder() {
        return ((SignalsSource)target).getHolder();
    }

    @Override
    public JSONObject getJsonPayload() {
        return null;
    }

    public int getMediaType() {
        // Maps media_type 0 to 2 and 1 to 1; a missing or any other value gives 3.
        switch (((JSONObject)target).optInt("media_type",-1)){
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                return 3;
        }
    }

    @Override
    public void sendTo(Object receiver) {
        Payload payload = (Payload)target;
        ((PayloadReceiver)receiver).receive(payload);
    }

    @Override
    public void sendDescriptor(Object descriptor) {
        try {
            ((SignalCallback)target).onDescriptor((ParcelFileDescriptor) descriptor);
        } catch (RemoteException e) {
            // A RemoteException from the client is logged and swallowed, so the caller never sees
            // it.
            ClientLog.error("Service can't call client", e);
        }
    }

    @Override
    public void sendError(Throwable throwable) {
        try {
            SignalCallback callback = (SignalCallback)target;
            MappedError mappedError = ErrorMapper.map(throwable);
            String message = throwable.getMessage();
            int level = StringChecks.level;
            // The throwable's own message is used unless it is null or empty, in which case the
            // mapped message is used instead; the code always comes from the mapping.
            String text = (message == null || message.isEmpty()) ? mappedError.message : throwable.getMessage();
            callback.onError(new ErrorInfo(text, mappedError.code));
        } catch (RemoteException e) {
            ClientLog.error("Service can't call client", e);
        }
    }
    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public void postDelayedTask() {
        CallbackHolder callbackHolder = (CallbackHolder) target;
        // The loader runnable runs on the main thread after 10000 ms (10 seconds). The holder's
        // three slots must hold a WebViewLoader, a LoaderCallback and a LoaderConfig, in that
        // order.
        MainThread.handler.postDelayed(new LoaderRunnable((WebViewLoader)callbackHolder.primary, (LoaderCallback)callbackHolder.secondary,(LoaderConfig)callbackHolder.tertiary, 0), 10000L);
    }
}
