/*
 * One class serving several unrelated roles, chosen by the constructor used and by the kind field;
 * first and second hold the two objects a role needs, and each method casts them to the types of
 * its own role. Roles seen here include a keyset stored as hex in shared preferences (kind 3), a
 * refresh-token request body (kind 5) and a registry of processor groups keyed by type id (kind
 * 6). Other values from the int constructor give a queue of cleared references. get serves a
 * session-store update or, for kind 8, a split-installer factory, and onSuccess handles signal
 * results for kind 2 and token responses otherwise. ResultObservable also uses it as a
 * response-or-error holder with kind 0. Calling a method meant for another role casts first or
 * second to the wrong type.
 */
package app.retrofit.rx;

import runtime.Services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import ads.AdConfig;
import ads.AdRequest;
import ads.AdSettings;
import ads.AdSignalService;
import ads.ConfigKey;
import ads.Logging;
import ads.SignalGenerator;
import ads.SignalSettings;

import assets.AppUtils;
import assets.ChunkInfo;
import assets.ModuleInfo;
import assets.SessionEntry;
import assets.SessionInfo;
import assets.SessionManager;
import assets.SessionStore;
import assets.SplitListener;

import app.display.DisplayLog;

import app.chat2.UiUtils;

import com.google.android.gms.common.api.Status;

import inject.Provider;

import app.auth2.AccessToken;
import app.auth2.AuthCallback;
import app.auth2.AuthError;
import app.auth2.CallbackWrapper;
import app.auth2.TokenCallback;
import app.auth2.TokenRequest;

import signals.SessionCache;
import signals.SignalRequest;
import signals.SignalSession;

import processors.ChainProcessor;
import processors.ChunkDescriptor;
import processors.DefaultProcessor;
import processors.FilterProcessor;
import processors.LimitProcessor;
import processors.MapProcessor;
import processors.Processor;
import processors.ProcessorGroup;
import processors.ScanProcessor;
import processors.SortProcessor;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import measurement.MetricsConfig;

import org.json.JSONException;
import org.json.JSONObject;

import validation.Validation;

import keys.DecoderUtils;

import util.ListUtils;

import files.InstructionItemBinding;

import checks.ActivityWordsEncounteredBinding;

import splits.AppContextProvider;
import splits.SplitConfig;
import splits.SplitInstaller;

/**
 * The five interfaces let one instance be passed as whichever callback or provider its role needs.
 */
public class TaskHolder implements SignalGenerator,
        TokenCallback, AuthCallback, Provider, SplitListener {

  /**
   * Left null by the MetricsConfig constructor.
   */
  public Object first;
  /**
   * Every constructor assigns second.
   */
  public final Object second;
  // Selects which role this holder plays.
  public final int kind;

  /**
   * Creates the file that getKeysetFile resolves. It returns true only if this call created the
   * file; it returns false when the file already existed or when an IOException was thrown, and
   * only the exception case is logged.
   */
  public boolean createMarkerFile() {
    boolean hasCreatedMarkerFile;
    try {
      hasCreatedMarkerFile = getKeysetFile().createNewFile();
    } catch (IOException e) {
      hasCreatedMarkerFile = false;
      Log.e(
            "FirebaseCrashlytics",
            android.support.v4.media.a_2.c("Error creating marker: ").append((String) first).toString(),
            e);
    }
    return hasCreatedMarkerFile;
  }

  /**
   * Request body for the role built by the String constructor, where first is the grant type and
   * second the refresh token.
   */
  @Override
  public String toJson() throws JSONException {
    JSONObject postJSON = new JSONObject();
    postJSON.put("grantType", (String) first);
    postJSON.put("refreshToken", (String) second);
    return postJSON.toString();
  }

  @Override
  public Object get() {
    // Only kind 8 has its own case; every other kind, including 0, takes the session-store path
    // with a SessionStore in first and a Bundle in second.
    switch (kind) {
      default: {
        SessionStore store = (SessionStore) first;
        Bundle bundle = (Bundle) second;
        Objects.requireNonNull(store);
        // getInt returns 0 for a missing key, so a bundle without a session id is rejected with
        // FALSE.
        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) {
          return Boolean.FALSE;
        }
        Map sessions = store.sessions;
        Integer key = sessionId;
        // A known session is updated in place; an unknown one gets a new entry built from the
        // bundle further down.
        if (sessions.containsKey(key)) {
          SessionEntry sessionEntry = store.getSession(sessionId);
          int status = bundle.getInt(DecoderUtils.packKey("status", sessionEntry.info.id));
          SessionInfo info = sessionEntry.info;
          int oldStatus = info.status;
          // When ListUtils.isStale flags the stored and incoming statuses, the stored status is
          // kept and the manager is told again about it. Stored status 4 leads to markCompleted, 5
          // to markFailed and 6 to markCanceled, while any other status does nothing.
          if (ListUtils.isStale(oldStatus, status)) {
            SessionStore.logger.info("Found stale update for session %s with status %d.", key, oldStatus);
            SessionInfo staleInfo = sessionEntry.info;
            String packName = staleInfo.id;
            int staleStatus = staleInfo.status;
            if (staleStatus == 4) {
              ((SessionManager) store.managerProvider.get()).markCompleted(sessionId, packName);
            } else if (staleStatus == 5) {
              ((SessionManager) store.managerProvider.get()).markFailed(sessionId);
            } else if (staleStatus == 6) {
              ((SessionManager) store.managerProvider.get()).markCanceled(Arrays.asList(packName));
            }
          } else {
            // For a fresh update the status is stored first. When ListUtils.isTerminal accepts it,
            // a removal task is scheduled and the notifier is updated with the pack id; otherwise
            // chunk availability is refreshed.
            info.status = status;
            if (ListUtils.isTerminal(status)) {
              store.execute(new tasks.SessionRemoval(store, sessionId));
              store.notifier.update(sessionEntry.info.id);
            } else {
              for (ModuleInfo moduleInfo : (List<ModuleInfo>) info.slices) {
                List list = bundle.getParcelableArrayList(DecoderUtils.sliceKey("chunk_intents", sessionEntry.info.id, moduleInfo.sliceId));
                if (list == null) continue;
                // Chunk i becomes available when the i-th intent is non-null and carries data. The
                // flag is only ever set to true here, and chunks are matched to intents by
                // position.
                for (int i = 0; i < list.size(); ++i) {
                  if (list.get(i) != null && ((Intent) list.get(i)).getData() != null) {
                    ((ChunkInfo) moduleInfo.chunks.get(i)).available = true;
                  }
                }
              }
            }
          }
          return Boolean.TRUE;
        }
        // For a new session every field is read under keys built from the pack name, with defaults
        // of 0, null or "" when a key is missing. A missing slice list is treated as empty.
        String packName = SessionStore.packageName(bundle);
        long version = bundle.getLong(DecoderUtils.packKey("pack_version", packName));
        String versionTag = bundle.getString(DecoderUtils.packKey("pack_version_tag", packName), "");
        int status = bundle.getInt(DecoderUtils.packKey("status", packName));
        long totalBytes = bundle.getLong(DecoderUtils.packKey("total_bytes_to_download", packName));
        List<String> sliceIds = bundle.getStringArrayList(DecoderUtils.packKey("slice_ids", packName));
        List<ModuleInfo> modules = new ArrayList<>();
        for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
          List list = bundle.getParcelableArrayList(DecoderUtils.sliceKey("chunk_intents", packName, sliceId));
          List<ChunkInfo> chunks = new ArrayList<>();
          if (list == null) {
            list = Collections.emptyList();
          }
          for (Intent intent : (List<Intent>) list) {
            // The flag passed to ChunkInfo is whether that intent slot is non-null.
            chunks.add(new ChunkInfo(intent != null));
          }
          String hash = bundle.getString(DecoderUtils.sliceKey("uncompressed_hash_sha256", packName, sliceId));
          long size = bundle.getLong(DecoderUtils.sliceKey("uncompressed_size", packName, sliceId));
          int patchFormat = bundle.getInt(DecoderUtils.sliceKey("patch_format", packName, sliceId), 0);
          ModuleInfo moduleInfo;
          // A nonzero patch format wins, and the compression format is then not read and is passed
          // as 0; without one, the compression format is read and the patch format is passed as 0.
          if (patchFormat != 0) {
            moduleInfo = new ModuleInfo(sliceId, hash, size, chunks, 0, patchFormat);
          } else {
            int compressionFormat = bundle.getInt(DecoderUtils.sliceKey("compression_format", packName, sliceId), 0);
            moduleInfo = new ModuleInfo(sliceId, hash, size, chunks, compressionFormat, 0);
          }
          modules.add(moduleInfo);
        }
        SessionInfo info = new SessionInfo(packName, version, status, totalBytes, modules, versionTag);
        SessionEntry entry = new SessionEntry(sessionId, bundle.getInt("app_version_code"), info);
        store.sessions.put(sessionId, entry);
        return Boolean.TRUE;
      }
      case 8: {
        // first is cast through Provider to AppContextProvider, and second must be a provider
        // whose result is a SplitConfig.
        Context context = ((AppContextProvider) (Provider) first).getContext();
        Object config = ((Provider) second).get();
        return new SplitInstaller(context, (SplitConfig) config);
      }
    }
  }

  /**
   * Failure path of signal generation. It reports the throwable through Logging, logs an sgf event
   * with the message as the reason, and sends an error to the service in first; a RemoteException
   * from that send is only logged.
   */
  @Override
  public void onFailure(Throwable throwable) {
    String str = throwable.getMessage();
    SignalSettings settings = Services.instance.settings;
    Logging.forContext(settings.appName, settings.appVersion).report(throwable, "SignalGeneratorImpl.generateSignals");
    SignalSession.logEvent((SignalSession) second, "sgf", "sgf_reason",
             str);
    try {
      if (false) {
        throw (RemoteException) null;
      }
      ((AdSignalService) first).reportError(
           String.valueOf(str).length() != 0 ? "Internal error. ".concat(String.valueOf(str)) : new String("Internal error. "));
    } catch (RemoteException e) {
      DisplayLog.errorWithCause("", e);
    }
  }

  /**
   * Resolves the file named by first through the binding in second.
   */
  public File getKeysetFile() {
    return ((InstructionItemBinding) second).getFile((String) first);
  }

  @Override
  public void onSuccess(Object request) {
    switch (kind) {
      default: {
        // Token response: a non-empty error code goes to the callback in first as an AuthError.
        // Otherwise an AccessToken of type Bearer is built from the response and passed, along
        // with this holder and the callback, to the object in second.
        TokenRequest response = (TokenRequest) request;
        if (!TextUtils.isEmpty(response.errorCode)) {
          ((CallbackWrapper) first).onAuthError(new AuthError(response.errorCode, response.errorMessage, null));
        } else {
          AccessToken token = new AccessToken(response.idToken, response.refreshToken, Long.valueOf(response.expiresIn), "Bearer");
          androidx.lifecycle.p_2.c((androidx.lifecycle.p_2) second, token, null, Boolean.FALSE, (CallbackWrapper) first, this);
        }
        break;
      }
      // Signal result, sent to the service in first and logged on the session in second. It stops
      // early when the query-info flag is off, and when the request is null it reports success
      // with nulls and logs rid -1. It also stops when the JSON does not parse or when request_id
      // is missing or empty.
      case 2: {
        String requestId;
        SignalRequest signalRequest = (SignalRequest) request;
        ConfigKey<Boolean> configKey = AdConfig.queryInfoEnabled;
        AdSettings adSettings = AdSettings.instance;
        if (!adSettings.flags.get(configKey)
                .booleanValue()) {
          try {
            if (false) {
              throw (RemoteException) null;
            }
            ((AdSignalService) first)
                    .reportError("QueryInfo generation has been disabled.");
          } catch (RemoteException e) {
            DisplayLog.warn("QueryInfo generation has been disabled."
                    .concat(e.toString()));
          }
          return;
        }
        try {
          if (false) {
            throw (RemoteException) null;
          }
          if (signalRequest == null) {
            ((AdSignalService) first).reportSuccess(null, null, null);
            SignalSession.logEvent((SignalSession) second, "sgs", "rid", "-1");
            return;
          }
          try {
            JSONObject jSONObject = new JSONObject(signalRequest.requestJson);
            requestId = jSONObject.optString("request_id", "");
          } catch (JSONException jSONException) {
            DisplayLog.error(
                    "Failed to create JSON object from the request string.");
            AdSignalService service = (AdSignalService) first;
            String message = jSONException.toString();
            service.reportError(new StringBuilder(33 + message.length()).append("Internal error for request JSON: ").append(message).toString());
            SignalSession.logEvent((SignalSession) second,
                                 "sgf", "sgf_reason", "request_invalid");
            return;
          }
          if (TextUtils.isEmpty(requestId)) {
            DisplayLog.error("The request ID is empty in request JSON.");
            ((AdSignalService) first).reportError(
                    "Internal error: request ID is empty in request JSON.");
            SignalSession.logEvent((SignalSession) second,
                                          "sgf", "sgf_reason", "rid_missing");
            return;
          }
          // When caching is enabled, the raw request JSON is stored under its request id with the
          // current clock time, and the cache is then pruned. Both steps run under the cache's
          // lock, so concurrent callers do not interleave.
          ConfigKey<Boolean> cacheKey = AdConfig.cacheRequestsEnabled;
          if (adSettings.flags.get(cacheKey).booleanValue()) {
            SessionCache cache = ((SignalSession) second).cache;
            String requestJson = signalRequest.requestJson;
            synchronized (cache) {
              cache.entries.put(requestId, new Pair<>(Services.instance.clock.now(), requestJson));
              cache.prune();
            }
          }
          Bundle extras = signalRequest.extras;
          // getInt with default -1 marks the counter as absent, so a counter already set to -1 is
          // also overwritten with the current count.
          if (((SignalSession) second).counterEnabled
                  && extras != null
                  && extras.getInt(
                  ((SignalSession) second).counterKey, -1) == -1) {
            extras.putInt(((SignalSession) second).counterKey,
                    ((SignalSession) second).counter.get());
          }
          if (((SignalSession) second).idEnabled
                  && extras != null
                  && TextUtils.isEmpty(extras.getString(
                  ((SignalSession) second).idKey))) {
            // The generated id is kept on the session and reused for later requests while it stays
            // non-empty.
            if (TextUtils.isEmpty(((SignalSession) second).cachedId)) {
              SignalSession session = (SignalSession) second;
              session.cachedId = Services.instance.idGenerator.generate(session.context, session.versionInfo.version);
            }
            extras.putString(((SignalSession) second).idKey,
                    ((SignalSession) second).cachedId);
          }
          ((AdSignalService) first).reportSuccess(
                  signalRequest.query, signalRequest.requestJson, extras);
          SignalSession.logEvent((SignalSession) second, "sgs", "rid", requestId);
          return;
        } catch (RemoteException e) {
          DisplayLog.errorWithCause("", e);
        }
      }
    }
  }

  @Override
  public void onError(String str) {
    // AppUtils.statusFrom converts the error text to a Status, which is handed to the callback's
    // onFailure.
    Status status = AppUtils.statusFrom(str);
    ((CallbackWrapper) first).onFailure(status);
  }

  /**
   * Reads the string stored under the key in second from the preferences in first and decodes it
   * two hex digits per byte. For example, "0aff" gives 0*16+10 = 10 and 15*16+15 = 255, which is
   * stored as the byte -1.
   */
  public byte[] readKeyset() throws CharConversionException, FileNotFoundException {
    try {
      String string2 = ((SharedPreferences) first).getString((String) second, null);
      if (string2 == null) {
        throw new FileNotFoundException(
                String.format(
                        "can't read keyset; the pref value %s does not exist",
                        (String)second));
      }
      // The array is sized before the length check runs; an odd length is then rejected, so a
      // dangling half-byte is never read.
      byte[] arrby = new byte[string2.length() / 2];
      if (string2.length() % 2 != 0) {
        throw new IllegalArgumentException("Expected a string of even length");
      }
      for (int i = 0; i < string2.length(); i += 2) {
        int n = Character.digit(string2.charAt(i), 16);
        int n2 = Character.digit(string2.charAt(i + 1), 16);
        if (n == -1 || n2 == -1) {
          throw new IllegalArgumentException("input is not hexadecimal");
        }
        arrby[i / 2] = (byte) (n * 16 + n2);
      }
      return arrby;
    } catch (ClassCastException | IllegalArgumentException runtimeException) {
      throw new CharConversionException(
              String.format(
                      "can't read keyset; the pref value %s is not a valid"
                              + " hex string",
                      (String)second));
    }
  }

  /**
   * Only a ChainProcessor is expanded: the group registered under the chain's name applies to the
   * chain's items, falling back to the DefaultProcessor in second. Any other processor is returned
   * unchanged after Validation.check.
   */
  public Processor resolve(AdRequest request,
                               Processor aggregationProcessor) {
    String name;
    ProcessorGroup impl;
    Validation.check(request);
    if (aggregationProcessor instanceof ChainProcessor) {
      ChainProcessor chainAggregationProcessor =
              (ChainProcessor) aggregationProcessor;
      List<Processor> processors = chainAggregationProcessor.items;
      name = chainAggregationProcessor.name;
      if (((Map) first).containsKey(name)) {
        impl = (ProcessorGroup) ((Map) first).get(name);
      } else {
        impl = (DefaultProcessor) second;
      }
      return impl.apply(name, request, processors);
    } else {
      return aggregationProcessor;
    }
  }

  /**
   * Registers the group under the decimal text of each type id, so id 3 becomes key "3". A later
   * factory with the same id replaces the earlier one, and resolve finds a group only when a
   * chain's name matches such a key.
   */
  public void registerFactory(ProcessorGroup
                                      factory) {
    for (ChunkDescriptor type : (List<ChunkDescriptor>) factory.types) {
      String typeName = Integer.valueOf(type.id).toString();
      ((Map) first).put(typeName, factory);
    }
  }

  /**
   * Drains the reference queue in second and removes each polled reference from the container in
   * first. poll does not block, so the loop ends as soon as the queue is empty.
   */
  public void cleanupReferences() {
    Reference<?> ref;
    do {
      ref = ((ReferenceQueue<?>) second).poll();
      if (ref != null) {
        ((refs.FreeLessonsViewMvcImpl<?>) first).remove(ref);
      }
    } while (ref != null);
  }

  /**
   * Keyset role with kind 3 and pref key "GenericIdpKeyset". Preferences come from the application
   * context: the default file when name is null, otherwise the named file opened with mode 0,
   * which is private.
   */
  public TaskHolder(Context context, String name) {
    kind = 3;
    second = "GenericIdpKeyset";
    context = context.getApplicationContext();
    if (name == null) {
      first = PreferenceManager.getDefaultSharedPreferences(context);
    } else {
      first = context.getSharedPreferences(name, 0);
    }
  }

  public TaskHolder(Object value, Object callback, int kind) {
    this.kind = kind;
    this.first = value;
    this.second = callback;
  }

  /**
   * The first argument is stored in second and the second argument in first.
   */
  public TaskHolder(Object uiUtils, Object value, int kind, UiUtils token) {
    this.kind = kind;
    this.second = uiUtils;
    this.first = value;
  }

  /**
   * Refresh-token role used by toJson; requireNotEmpty runs before second is assigned.
   */
  public TaskHolder(String refreshToken) {
    kind = 5;
    first = "refresh_token";
    ActivityWordsEncounteredBinding.requireNotEmpty(refreshToken);
    second = refreshToken;
  }

  public TaskHolder(MetricsConfig config) {
    kind = 7;
    this.second = config;
  }

  /**
   * Kind 6 builds the processor registry. Any other kind builds a reference container with 16
   * slots and its ReferenceQueue for cleanupReferences.
   */
  public TaskHolder(int kind) {
    this.kind = kind;
    if (kind != 6) {
      first = new refs.FreeLessonsViewMvcImpl<>(new Reference[16], 0);
      second = new ReferenceQueue<>();
      return;
    }
    // second holds the fallback for resolve. The seven factories below are registered in order, so
    // a later one overrides an earlier one that shares a type id.
    this.first = new HashMap<>();
    this.second = new DefaultProcessor(1);
    registerFactory(new DefaultProcessor(0));
    registerFactory(new processors.ChainProcessorWrapper());
    registerFactory(new MapProcessor());
    registerFactory(new LimitProcessor());
    registerFactory(new ScanProcessor());
    registerFactory(new FilterProcessor());
    registerFactory(new SortProcessor());
  }
}
