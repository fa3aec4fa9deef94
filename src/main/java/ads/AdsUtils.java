/*
 * Gathers static helpers and the callback implementations of one shared INSTANCE. The static
 * helpers read counters and serialized signal blobs from the offline signal SQLite tables. They
 * also choose and cache a package that serves Custom Tabs, format messages with lenient %s
 * substitution or an attached stack trace, and gate listener sets on a feature flag. The instance
 * methods are small fixed behaviors: a JSON serializer for request records, log-only cache-hit
 * callbacks, a range copier, and no-op or constant media hooks.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.zzgkx;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.dataflow.qual.Pure;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsUtils implements StreamSeeker,
    app.display.ResponseSerializer, ByteCopier, ResultCallback, PlaybackHook, hooks.InstanceHook,
        analytics.EventLogger, ListenerAction {
  /**
   * Cached result of getCustomTabsPackage. It stays null until a package is found, so a device
   * with no match is probed again on every call.
   */
  public static String customTabsPackage;
  public static final PoolSize SINGLE_THREAD = new PoolSize(1);

  /**
   * The class has no instance fields, so this one object can serve every interface it implements.
   */
  public static final AdsUtils INSTANCE = new AdsUtils();
  /**
   * Reads the value column of the first row for the counter that queryStatistic selects, and
   * returns 0 when no row exists. For example, statistic 1 reads the total_requests row.
   */
  public static int getIntStatistic(SQLiteDatabase db, int statistic) {
    Cursor query = queryStatistic(db, statistic);
    int value = 0;
    if (query.getCount() > 0) {
      // moveToNext steps from before-first to the first row; only that row is read even if several
      // match.
      query.moveToNext();
      value = query.getInt(query.getColumnIndexOrThrow("value"));
    }
    query.close();
    return value;
  }

  // Picks a package that supports Custom Tabs: the default handler if it has no specialized
  // handlers, otherwise one of the Chrome builds.
  public static String getCustomTabsPackage(Context context) {
    // Returns the cached choice without querying the package manager again.
    if (customTabsPackage != null) {
      return customTabsPackage;
    }
    PackageManager packageManager = context.getPackageManager();
    // The URL serves only to find apps that handle plain http links; the same intent is used for
    // every lookup below.
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
    // Package of the activity the system resolves for the URL, or null when nothing resolves.
    ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
    String defaultPackage =
        resolveActivity != null ? resolveActivity.activityInfo.packageName : null;
    List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
    ArrayList supportedPackages = new ArrayList();
    // Keeps each web handler whose package also answers the Custom Tabs service action.
    for (ResolveInfo resolveInfo : queryIntentActivities) {
      Intent serviceIntent = new Intent();
      serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
      serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
      if (packageManager.resolveService(serviceIntent, 0) != null) {
        supportedPackages.add(resolveInfo.activityInfo.packageName);
      }
    }
    if (!supportedPackages.isEmpty()) {
      // With exactly one candidate, that candidate wins whether or not it is the default.
      if (supportedPackages.size() == 1) {
        customTabsPackage = (String) supportedPackages.get(0);
      } else {
        boolean hasSpecializedHandler = false;
        if (!TextUtils.isEmpty(defaultPackage)) {
          try {
            // Flag 64 is PackageManager.GET_RESOLVED_FILTER, so each result carries the intent
            // filter checked below.
            List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
            if (!(handlers == null || handlers.size() == 0)) {
              Iterator<ResolveInfo> it = handlers.iterator();
              while (true) {
                if (it.hasNext()) {
                  ResolveInfo next = it.next();
                  IntentFilter intentFilter = next.filter;
                  // A filter that declares both data authorities and data paths means some app
                  // claims specific URLs rather than handling the web in general.
                  if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && next.filter.countDataPaths() != 0 && next.activityInfo != null) {
                    hasSpecializedHandler = true;
                    break;
                  }
                } else {
                  break;
                }
              }
            }
          } catch (RuntimeException e) {
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
          }
          // The default is used only when no specialized handler exists and the default supports
          // Custom Tabs; otherwise the fixed package order below decides.
          if (!hasSpecializedHandler && supportedPackages.contains(defaultPackage)) {
            customTabsPackage = defaultPackage;
            return customTabsPackage;
          }
        }
        // Candidates are tried in this order. If several packages support Custom Tabs but none of
        // these four is among them, the result stays null.
        if (supportedPackages.contains("com.android.chrome")) {
          customTabsPackage = "com.android.chrome";
        } else if (supportedPackages.contains("com.chrome.beta")) {
          customTabsPackage = "com.chrome.beta";
        } else if (supportedPackages.contains("com.chrome.dev")) {
          customTabsPackage = "com.chrome.dev";
        } else if (supportedPackages.contains("com.google.android.apps.chrome")) {
          customTabsPackage = "com.google.android.apps.chrome";
        }
      }
    }
    // Null when nothing supports Custom Tabs, or when several packages do and neither an eligible
    // default nor a listed package is among them.
    return customTabsPackage;
  }

  /**
   * Treats end as a length: it copies end bytes beginning at start. For example, start 2 and end 3
   * copy indices 2, 3 and 4.
   */
  @Override
  public byte[] copyRange(byte[] data, int start, int end) {
    return Arrays.copyOfRange(data, start, end + start);
  }

  // Converts seconds counted from 1904-01-01 to a Date.
  public static Date webKitTimeToDate(long seconds) {
    // Adding the offset between the two epochs turns the count into Unix seconds before scaling to
    // milliseconds. For example, seconds 2082844800 gives Date(0).
    return new Date(((-2082844800L) + seconds) * 1000L);
  }

  /**
   * When the future completes, a LogCallback carrying the message runs on the shared background
   * executor.
   */
  public static void addLoggingCallback(FutureResult future, String message) {
    LogCallback callback = new LogCallback(message, 2);
    TaskExecutor executor = SharedExecutors.background;
    future.addListener(new CallbackRunner(future, callback, 3, null), executor);
  }

  /**
   * Writes at error level, with any throwable rendered by withStackTrace.
   */
  @Pure
  public static void logError(String tag, String message, Throwable throwable) {
    Log.e(tag, withStackTrace(message, throwable));
  }

  /**
   * Same lookup as getIntStatistic for statistic 2, which maps to last_successful_request_time,
   * read as a long. Returns 0 when no row exists.
   */
  public static long getLastSuccessTime(SQLiteDatabase db) {
    Cursor query = queryStatistic(db, 2);
    long time = 0L;
    if (query.getCount() > 0) {
      query.moveToNext();
      time = query.getLong(query.getColumnIndexOrThrow("value"));
    }
    query.close();
    return time;
  }

  /**
   * Returns the empty string for null and the argument itself otherwise.
   */
  public static String nullToEmpty(String text) {
    int marker = StringSupport.initMarker;
    return text == null ? "" : text;
  }

  /**
   * Replaces each %s in the template with the next argument's text, in order. Extra arguments go
   * in a bracketed list and extra %s stay as written. For example, the template a %s b with
   * arguments 1 and 2 gives a 1 b [2]. The args array is overwritten with the strings.
   */
  public static String lenientFormat(String template, Object... args) {
    String text;
    int length = args.length;
    for (int i = 0; i < length; i++) {
      Object arg = args[i];
      // A null argument renders as the word null instead of throwing.
      if (arg == null) {
        text = "null";
      } else {
        try {
          text = arg.toString();
        } catch (Exception e) {
          String className = arg.getClass().getName();
          String hexString = Integer.toHexString(System.identityHashCode(arg));
          int classNameLength = className.length();
          int hashLength = String.valueOf(hexString).length();
          StringBuilder idBuilder = new StringBuilder(classNameLength + 1 + hashLength);
          idBuilder.append(className);
          idBuilder.append('@');
          idBuilder.append(hexString);
          String objectId = idBuilder.toString();
          Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", objectId.length() != 0 ? "Exception during lenientFormat for ".concat(objectId) : new String("Exception during lenientFormat for "), e);
          String errorName = e.getClass().getName();
          int errorNameLength = errorName.length();
          StringBuilder replacement = new StringBuilder(
              com.google.crypto.tink.shaded.protobuf.a_2.d(objectId, 9, errorNameLength));
          androidx.fragment.app.b_2.f(replacement, "<", objectId, " threw ", errorName);
          replacement.append(">");
          text = replacement.toString();
        }
      }
      args[i] = text;
    }
    // The capacity allows 16 characters per argument; the builder grows if that is too small.
    StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
    int argIndex = 0;
    int start = 0;
    while (argIndex < args.length) {
      // The search resumes after the previous placeholder, so text substituted from an argument is
      // never rescanned.
      int indexOf = template.indexOf("%s", start);
      if (indexOf == -1) {
        break;
      }
      builder.append(template, start, indexOf);
      builder.append(args[argIndex]);
      argIndex++;
      start = indexOf + 2;
    }
    // Appends the tail after the last placeholder used, including any unused %s.
    builder.append(template, start, template.length());
    // Arguments without a placeholder are appended in square brackets.
    if (argIndex < args.length) {
      builder.append(" [");
      builder.append(args[argIndex]);
      for (int next = argIndex + 1; next < args.length; next++) {
        builder.append(", ");
        builder.append(args[next]);
      }
      builder.append(']');
    }
    return builder.toString();
  }

  /**
   * Writes at warning level, with any throwable rendered by withStackTrace.
   */
  @Pure
  public static void logWarning(String tag, String message, Throwable throwable) {
    Log.w(tag, withStackTrace(message, throwable));
  }

  @Pure
  public static String withStackTrace(String message, Throwable throwable) {
    String trace;
    if (throwable != null) {
      Throwable cause = throwable;
      while (true) {
        // Reaching the end of the cause chain without a network error selects the full trace of
        // the outer throwable, not of the last cause.
        if (cause == null) {
          trace = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
          break;
        } else if (cause instanceof UnknownHostException) {
          trace = "UnknownHostException (no network)";
          break;
        } else {
          cause = cause.getCause();
        }
      }
    } else {
      trace = null;
    }
    if (TextUtils.isEmpty(trace)) {
      return message;
    }
    // String.valueOf turns a null message into the text null.
    String messageText = String.valueOf(message);
    // Gives each later trace line a two-space indent; the first line gets its indent from the
    // separator appended after the message.
    String indented = trace.replace("\n", "\n  ");
    int length = messageText.length();
    int indentedLength = String.valueOf(indented).length();
    StringBuilder builder = new StringBuilder(length + 4 + indentedLength);
    builder.append(messageText);
    builder.append("\n  ");
    builder.append(indented);
    builder.append('\n');
    return builder.toString();
  }

  /**
   * Parses each stored blob with SignalProto.parse and returns the results in cursor order. A row
   * that fails to parse is logged and left out instead of aborting the read.
   */
  public static ArrayList readOfflineSignals(SQLiteDatabase db) {
    ArrayList signals = new ArrayList();
    Cursor query = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
    while (query.moveToNext()) {
      byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
      try {
        if (false) {
          throw (zzgkx) null;
        }
        signals.add(SignalProto.parse(blob));
      } catch (zzgkx e) {
          app.display.AdLog.error("Unable to deserialize proto from offline signals database:");
          app.display.AdLog.error(e.getMessage());
      }
    }
    query.close();
    return signals;
  }

  /**
   * Adds the flag's value only when it is neither null nor empty; the value must be a String or
   * the cast throws.
   */
  public static void addIfNotEmpty(List list, Flag flag) {
    String value = (String) flag.get();
    if (!TextUtils.isEmpty(value)) {
      list.add(value);
    }
  }

  /**
   * Maps 0 to failed_requests, 1 to total_requests and any other number to
   * last_successful_request_time, then selects the value column of rows with that name.
   */
  public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
    return db.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{statistic != 0 ? statistic != 1 ? "last_successful_request_time" : "total_requests" : "failed_requests"}, null, null, null);
  }

  /**
   * While the flag is on, returns a one-element set that pairs the listener with its executor;
   * otherwise returns an empty set. Callers can add the result to a set without checking the flag
   * themselves.
   */
  public static final Set singletonIfEnabled(Object listener, Executor executor) {
    if (((Boolean) FeatureFlags.ENABLED.get()).booleanValue()) {
      return Collections.singleton(new BoundListener<>(listener, executor));
    }
    return Collections.emptySet();
  }

  /**
   * Drops the event; it only writes a debug line when that tag is loggable at DEBUG, level 3.
   */
  @Override
  public void onAnalyticsEvent(String name, Bundle params) {
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }
  }

  @Override
  public PositionMap getDefaultOutput() {
    return new FixedPositionMap(-9223372036854775807L, 0L);
  }

  @Override
  public long getContentLength(StreamInput input) {
    return -1L;
  }

  /**
   * Builds request with base_url and signals, and response with body, headers, response_code and
   * latency. flags goes at the top level even though it is read from the request. The argument
   * must be a RequestRecord, and headers pass through the shared utilities' mapToJson.
   */
  @Override
  public JSONObject toJsonObject(Object obj) throws JSONException {
    RequestRecord record = (RequestRecord) obj;
    JSONObject result = new JSONObject();
    JSONObject request = new JSONObject();
    JSONObject response = new JSONObject();
    request.put("base_url", record.request.baseUrl);
    request.put("signals", record.signals);
    response.put("body", record.response.body);
    response.put("headers", core.AdServices.instance.utilities.mapToJson(record.response.headers));
    response.put("response_code", record.response.responseCode);
    response.put("latency", record.response.latency);
    result.put("request", request);
    result.put("response", response);
    result.put("flags", record.request.flags);
    return result;
  }

  /**
   * Only logs; the Void result carries no data.
   */
  @Override
  public void onCacheHitSuccess(Object obj) {
    Void result = (Void) obj;
    app.display.AdLog.debug("Notification of cache hit successful.");
  }

  @Override
  public void onCacheHitFailure(Throwable throwable) {
    app.display.AdLog.debug("Notification of cache hit failed.");
  }

  @Override
  public void onTimestamp(long timeUs) {
  }

  /**
   * Expects a DelegatingListener and calls its onDismissed; any other type throws
   * ClassCastException.
   */
  @Override
  public void release(Object obj) {
    ((DelegatingListener) obj).onDismissed();
  }

}
