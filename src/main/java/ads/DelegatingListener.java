/*
 * Fans each ad lifecycle callback out to up to seven remote listeners, each held in its own
 * AtomicReference and read with get at dispatch time. Some events go through
 * AppUtilities.invokeRemoteListener with an action object. Others call the listener inline,
 * logging RemoteException as an error and NullPointerException as a warning instead of letting
 * them escape. Each inline call has its own try block, so a failure in one listener does not stop
 * delivery to the ones after it. The reward and media listeners receive app events as raw Parcel
 * transactions rather than typed calls.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import app.ads.MultiModeCallback;
import app.display.RemoteLog;
import app.util.AppUtilities;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingListener
        extends AdListenerBase
        implements AdEventSink, AdStateSink, AdErrorSink, AdRewardSink, AdVideoSink, ListenerDelegate, AdMuteSink {
    /**
     * One slot per listener kind. A null value means nothing is attached, and the inline
     * dispatches below skip that slot.
     */
    public final AtomicReference<AdListenerBase> adListener = new AtomicReference<>();
    public final AtomicReference<RemoteErrorListener> errorListener = new AtomicReference<>();
    public final AtomicReference<RemoteAppEventListener> appEventListener = new AtomicReference<>();
    public final AtomicReference<RemoteFullScreenListener> fullScreenListener = new AtomicReference<>();
    public final AtomicReference<RemoteRewardListener> rewardListener = new AtomicReference<>();
    public final AtomicReference<RemoteMediaListener> mediaListener = new AtomicReference<>();
    public final AtomicReference<RemoteMuteListener> muteListener = new AtomicReference<>();
    /**
     * Told about each impression before any listener, outside any try block, so an exception from
     * it stops the listener calls that follow.
     */
    public final ListenerController controller;

    public DelegatingListener(ListenerController now) {
        this.controller = now;
    }

    @Override
    public final void attachDelegate(ListenerDelegate proxy) {
        // Throwing null raises a NullPointerException, so every call to this method ends in that
        // exception.
        throw null;
    }

    @Override
    public final void setCallback(AdCallbackInfo callback) {
        // The callback reaches only the mute listener, wrapped in a MultiModeAction with mode 10.
        AppUtilities.invokeRemoteListener(muteListener, new MultiModeAction(callback, 10));
    }

    @Override
    public final void onErrorCode(AdError err) {

        // The code is read once and given both to the error listener and to the full-screen
        // listener below.
        int errorCode = err.code;
        AppUtilities.invokeRemoteListener(errorListener, new MultiModeTask(err, 13));


        // The slot is read again here, so a listener swapped in since the call above is the one
        // that gets the direct onError call.
        Object listener = errorListener.get();
        if (listener != null) {
            try {
                ((RemoteErrorListener) listener).onError(errorCode);
            } catch (RemoteException e) {
                // Both failures are logged and swallowed, so the full-screen listener below is
                // still called.
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }


        Object listener2 = fullScreenListener.get();
        if (listener2 != null) {
            try {
                ((RemoteFullScreenListener) listener2).onFailed(errorCode);
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onDismissed() {
        // Dismissal goes only to the adListener slot; the remote listeners are not told.
        AppUtilities.invokeRemoteListener(adListener, AdListenerBase::onDismissed);

    }


    @Override
    public final void onAdImpression() {
        // The controller runs first; only afterwards are the app-event and full-screen listeners
        // told, in that order.
        controller.onImpression();


        Object listener = appEventListener.get();
        if (listener != null) {
            try {
                ((RemoteAppEventListener) listener).onImpression();
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        Object listener2 = fullScreenListener.get();
        if (listener2 != null) {
            try {
                ((RemoteFullScreenListener) listener2).onImpression();
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }


    @Override
    public final void onAdClosed() {
        // Order of notice: the app-event listener through ClosedAction, then the full-screen
        // listener inline, then the app-event listener's onClosed.
        AppUtilities.invokeRemoteListener(appEventListener, ClosedAction.INSTANCE);


        Object listener = fullScreenListener.get();
        if (listener != null) {
            try {
                ((RemoteFullScreenListener) listener).onClosed();
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        AppUtilities.invokeRemoteListener(appEventListener, RemoteAppEventListener::onClosed);

    }


    @Override
    public final void onAdReady() {
        // The error-listener slot gets ReadyAction before the full-screen listener gets onReady.
        AppUtilities.invokeRemoteListener(errorListener, ReadyAction.INSTANCE);


        Object listener = fullScreenListener.get();
        if (listener != null) {
            try {
                ((RemoteFullScreenListener) listener).onReady();
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }


    @Override
    public final void onAdStarted(AdError err) {
        // Both actions carry the same error and mode 6 and go to the app-event listener, the
        // handler first.
        AppUtilities.invokeRemoteListener(appEventListener, new MultiModeHandler(err, 6));
        AppUtilities.invokeRemoteListener(appEventListener, new MultiModeCallback(err, 6));

    }

    @Override
    public final void onPause() {

        // Pause and resume reach only the full-screen listener.
        Object listener = fullScreenListener.get();
        if (listener != null) {
            try {
                ((RemoteFullScreenListener) listener).onPaused();
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }


    @Override
    public final void onResume() {

        Object listener = fullScreenListener.get();
        if (listener != null) {
            try {
                ((RemoteFullScreenListener) listener).onResumed();
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }


    @Override
    public final void onAdSwipe() {
        // The cast fixes which functional interface the method reference is converted to.
        AppUtilities.invokeRemoteListener(appEventListener, (ListenerConsumer<RemoteAppEventListener>) RemoteAppEventListener::onSwipe);

    }


    @Override
    public final void onAppEvent(AdEvent event, String v, String w) {

        Object listener = appEventListener.get();
        if (listener != null) {
            try {
                // The event must be a SimpleAdEvent. Any other type throws ClassCastException,
                // which neither catch block handles, so later listeners would not be reached.
                SimpleAdEvent cast = (SimpleAdEvent) event;
                ((RemoteAppEventListener) listener).onEvent(new ParcelableAdEvent(cast.name, cast.value));
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }


        Object listener2 = rewardListener.get();
        if (listener2 != null) {
            try {
                RemoteRewardListener proxy = (RemoteRewardListener) listener2;

                SimpleAdEvent cast = (SimpleAdEvent) event;
                final ParcelableAdEvent verifiedDogObj = new ParcelableAdEvent(cast.name, cast.value);

                // The parcel is written in a fixed order: event, then v, then w. The receiving
                // side reads it back in that same order, so the order of these writes must not
                // change.
                Parcel parcel = proxy.obtainParcel();
                ParcelHelper.writeParcelable(parcel, verifiedDogObj);
                parcel.writeString(v);
                parcel.writeString(w);
                // The reward and media paths both send transaction code 2 with the same layout.
                proxy.transact(2, parcel);
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }



        Object listener3 = fullScreenListener.get();
        if (listener3 != null) {
            try {
                ((RemoteFullScreenListener) listener3).onAppEvent(event);
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }


        Object listener4 = mediaListener.get();
        if (listener4 != null) {
            try {
                RemoteMediaListener proxy = (RemoteMediaListener) listener4;

                Parcel parcel = proxy.obtainParcel();
                // Unlike the reward path, the original event object is written here, not a
                // ParcelableAdEvent rebuilt from its name and value.
                ParcelHelper.writeParcelable(parcel, event);
                parcel.writeString(v);
                parcel.writeString(w);
                proxy.transact(2, parcel);
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onVideoEnd() {

        // Only the full-screen listener hears that the video ended.
        Object listener = fullScreenListener.get();
        if (listener != null) {
            try {
                ((RemoteFullScreenListener) listener).onVideoEnded();
            } catch (RemoteException e) {
                RemoteLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                RemoteLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }
}
