/*
 * Dispatches on type to one of nine actions, each casting first and second to the classes its
 * branch expects, so every type must be paired with matching objects or run throws
 * ClassCastException. The branches cancel an overdue Future, queue a cache download once, finish a
 * sign-in response, drive several measurement-service steps, move a Callable's outcome into a
 * CompletionTask and hand a finished Task to its listener. Both constructors fill the same fields,
 * only in a different argument order.
 */
package app.background;

import android.os.RemoteException;
import android.util.Log;

import ads.DownloadExecutor;

import app.chat2.UiUtils;
import app.display.CacheDownloadRequest;

import billing.BillingLog;

import callbacks.ResultCallback;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import common.AccountAccessor;
import common.BaseClient;
import common.ResolveAccountResponse;

import connection.SignInCallbacks;
import connection.SignInCoordinator;
import connection.SignInResultHandler;

import fonts.FontSupport;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import listeners.CompleteListenerHolder;
import listeners.OnCompleteListener;
import listeners.Task;

import measurement.AppMetadata;
import measurement.ConfigFlags;
import measurement.MeasurementApi;
import measurement.MeasurementService;
import measurement.ScreenInfo;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.ServiceTask;

import signin.SignInClient;
import signin.SignInOptions;

import signinservice.SignInResponse;

import tasks.CompletionTask;

/**
 * Runs one of several small tasks, picked by {@code type}, on two given objects.
 */
public final class TaskRunner implements Runnable {

	/**
	 * Values 0 to 7 pick their own case; every other value, negative ones included, falls to the
	 * default listener branch.
	 */
	public final int type;
	public final Object first;
	public final Object second;

	public TaskRunner(Object first, Object second, int type)
	{
		this.type = type;
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final void run() {
		
		switch (type) {
		
		// Works as a timeout guard: a future already done or cancelled is left alone; otherwise it
		// is cancelled with interruption, a warning is logged and the optional runnable runs
		// afterwards.
		case 0: {
			final Future<?> future = (Future<?>) first;
			final Runnable runnable = (Runnable) this.second;
			if (!future.isDone() && !future.isCancelled()) {
			future.cancel(true);
			BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
			if (runnable != null)
			runnable.run();
			}
			break;
		}
			
		case 1: {
			final CacheDownloadRequest request = (CacheDownloadRequest) first;
			final ExecutorService cacheDownloader = (DownloadExecutor) second;
			final FontSupport font_support_instance = FontSupport.instance;
			// When the triple is not yet registered it is recorded and the download task is queued;
			// a triple that is already present is not downloaded again.
			if (!font_support_instance.registry.contains(request.owner, request.source, request.destination)) {
			font_support_instance.registry.add(request.owner, request.source, request.destination);
			cacheDownloader.execute(new CacheTask(request, 1));
			}
			break;
		}
			
		// Every path disconnects the sign-in client, the early return included. If p0 is false for
		// the outer result, that result goes to onFailure; if true, the account response's result
		// is tested with p0 before the accessor and scopes are used.
		case 2: {
			final SignInCoordinator coordinator = (SignInCoordinator) second;
			final SignInResponse response = (SignInResponse) first;
			final com.google.android.gms.common.api.a_2.a_3<? extends SignInClient, SignInOptions> clientBuilder = SignInCoordinator.clientBuilder;
			final ConnectionResult result = response.connectionResult;
			if (result.p0()) {
				final ResolveAccountResponse accountResponse = response.resolveAccountResponse;
				Objects.requireNonNull(accountResponse, "null reference");
				final ConnectionResult accountResult = accountResponse.connectionResult;
				if (!accountResult.p0()) {
					final String s = String.valueOf(accountResult);
					final Exception e = new Exception();
					Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(s), e);
					((SignInResultHandler) coordinator.callbacks).onFailure(accountResult);
					((BaseClient) coordinator.signInClient).disconnect();
					return;
				}
				final SignInCallbacks callbacks = coordinator.callbacks;
				final AccountAccessor accessor = accountResponse.getAccountAccessor();
				final Set<Scope> scopes = coordinator.scopes;
				final SignInResultHandler handler = (SignInResultHandler) callbacks;
				// The remote service is requested right away only when the handler is already
				// connected; a missing accessor or scope set is reported as a failure instead.
				if (accessor != null && scopes != null) {
					handler.accountAccessor = accessor;
					handler.scopes = scopes;
					if (handler.connected) {
						handler.client.getRemoteService(accessor, scopes);
					}
				} else {
					Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
					handler.onFailure(new ConnectionResult(4));
				}
			} else {
				((SignInResultHandler) coordinator.callbacks).onFailure(result);
			}
			((BaseClient) coordinator.signInClient).disconnect();
			break;
		}
		
		// Must run on the client's worker thread after initialization, as the two checks require;
		// the callback is wrapped with the app metadata in a ServiceTask and passed to
		// runWhenConnected.
		case 3: {
			final ServiceClient client = ((AppMeasurementDynamiteService) second).D.getServiceClient();
			final ResultCallback callback = (ResultCallback) first;
			client.checkOnWorkerThread();
			client.checkInitialized();
			final AppMetadata metadata = client.getAppMetadata(false);
			client.runWhenConnected(new ServiceTask(client, metadata, callback, 1));
			break;
		}
					
		case 4:
			// notify needs the monitor, so the update runs while holding the reference's lock; if
			// reading the flag throws, the reference keeps its previous value but the waiter is
			// still woken.
			synchronized ((AtomicReference) first) {
				try {
					final AtomicReference reference = (AtomicReference) first;
					final Object api = second;
					reference.set(((MeasurementApi) api).host.config.getBoolean(((MeasurementApi) api).host.getIdProvider().getAppId(), ConfigFlags.BOOLEAN_FLAG));
				} finally {
					// wakes the thread waiting for the value
					((AtomicReference) first).notify();
				}
			}
			break;
		
		// Without a bound service nothing is sent and only an error is logged. A null screen is
		// sent as id 0 with null name and class; the idle timeout is reset only after a successful
		// send, and a RemoteException is logged, not thrown.
		case 5: {
			final ServiceClient client = (ServiceClient) second;
			final MeasurementService service = client.service;
			if (service == null) {
				client.host.getLog().error.log("Failed to send current screen to service");
			} else {
				try {
					final ScreenInfo screen = (ScreenInfo) first;
					if (screen == null) {
						service.setCurrentScreen(0L, null, null, client.host.context.getPackageName());
					} else {
						service.setCurrentScreen(screen.screenInstanceId, screen.screenName, screen.screenClass, client.host.context.getPackageName());
					}
					((ServiceClient) second).resetIdleTimeout();
				} catch (RemoteException e) {
					((ServiceClient) second).host.getLog().error.logWithValue("Failed to send current screen to the service", e);
				}
			}
			break;
		}
		
		// Under the handler's lock the connecting flag is cleared in every case, but the passed
		// service is adopted only when the client is not yet connected; the idle timeout is then
		// reset before pending tasks are flushed.
		case 6:
			synchronized ((ServiceConnectionHandler) second) {
				((ServiceConnectionHandler) second).connecting = false;
				if (!((ServiceConnectionHandler) second).client.isConnected()) {
					((ServiceConnectionHandler) second).client.host.getLog().verbose.log("Connected to service");
					final ServiceClient client = ((ServiceConnectionHandler) second).client;
					final MeasurementService service = (MeasurementService) first;
					client.checkOnWorkerThread();
					Objects.requireNonNull(service, "null reference");
					client.service = service;
					client.resetIdleTimeout();
					client.flushPendingTasks();
				}
			}
			break;
		
		// A returned value becomes the task's result, any Exception is stored as it is, and any
		// other Throwable, such as an Error, is wrapped in a RuntimeException, so no failure
		// escapes run.
		case 7:
			try {
				((CompletionTask) first).setResult(((Callable) second).call());
			} catch (Exception e) {
				((CompletionTask) first).setException(e);
			} catch (Throwable e) {
				((CompletionTask) first).setException(new RuntimeException(e));
			}
			break;
		
		default:
			// The listener is read and called while the holder's lock is held; a null listener
			// means nothing is called.
			synchronized (((CompleteListenerHolder) second).lock) {
				final OnCompleteListener listener = ((CompleteListenerHolder) second).listener;
				if (listener != null) {
					listener.onComplete((Task) first);
				}
			}
			break;
		}
	}

	// Takes the two objects in the opposite order; the last argument only tells the constructors apart.
	public TaskRunner(Object second, Object first, int type, UiUtils marker)
	{
		this.type = type;
		this.second = second;
		this.first = first;
	}
}
