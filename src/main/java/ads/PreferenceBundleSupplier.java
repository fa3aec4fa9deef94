/*
 * Copies selected shared preference values into a Bundle, choosing each one from a JSON entry that
 * gives a Bundle key, a preference key and an expected type. get only submits an IndexedCallable
 * built from this supplier to the executor and returns the pending result.
 * buildBundleFromPreferences is a static, synchronous helper that takes its context as a
 * parameter. Entries that are incomplete, name an unknown type, point at a missing preference or
 * hold a value of another type are skipped, and the build carries on.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreferenceBundleSupplier implements AsyncSupplier<ValueWriter<Bundle>> {
  public final AsyncExecutor executor;
  public final Context context;

  public PreferenceBundleSupplier(AsyncExecutor executor, Context context) {
    this.executor = executor;
    this.context = context;
  }

  @Override
  public AsyncResult<ValueWriter<Bundle>> get() {
    return executor.submit(new IndexedCallable(this, 3));
  }

  /**
   * Builds a {@link Bundle} from shared preference values.
   *
   * @param context context to get {@link SharedPreferences}
   * @param keys    entries whose "type" is 0 (string), 1 (int, long or float) or 2 (boolean);
   *                the preference key is either "key" or "file/key"
   */
  public static Bundle buildBundleFromPreferences(
      Context context, JSONArray keys) {
    Bundle result = new Bundle();
    for (int i = 0; i < keys.length(); i++) {
      JSONObject key = keys.optJSONObject(i);
      String bundleKey = key.optString("");
      String preferenceKey = key.optString("");
      int type;
      // JSON types 0, 1 and 2 are shifted up to 1, 2 and 3 so that 0 can mean unknown; a missing
      // or any other type gives 0, and the entry is skipped.
      switch (key.optInt("type", -1)) {
        case 0:
          type = 1;
          break;
        case 1:
          type = 2;
          break;
        case 2:
          type = 3;
          break;
        default:
          type = 0;
      }

      if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(preferenceKey) && type != 0) {

        Object value = null;
        String[] preferenceParts = preferenceKey.split("/");
        int length = preferenceParts.length;
        SharedPreferences sharedPrefs;

        // Splitting on "/" gives one part for the default preferences or two for a named file plus
        // key. "a/b/c" gives three parts and no lookup, so that entry adds nothing.
        if (length > 2 || length == 0) {
          sharedPrefs = null;
        } else {
          if (length == 1) {
            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            preferenceKey = preferenceParts[0];
          } else {
            sharedPrefs = context.getSharedPreferences(preferenceParts[0], Context.MODE_PRIVATE);
            preferenceKey = preferenceParts[1];
          }
          value = sharedPrefs.getAll().get(preferenceKey);
        }

        if (value != null) {
          // Undoes the shift from the switch: JSON type 1 became 2 and is 1 again here, so an
          // Integer, Long or Float is stored with the matching put method. Any other value class
          // under that type is ignored.
          type -= 1;
          if (type != 0) {
            if (type != 1) {
              if (value instanceof Boolean) {
                result.putBoolean(bundleKey, (Boolean) value);
              }
            } else if (value instanceof Integer) {
              result.putInt(bundleKey, (Integer) value);
            } else if (value instanceof Long) {
              result.putLong(bundleKey, (Long) value);
            } else if (value instanceof Float) {
              result.putFloat(bundleKey, (Float) value);
            }
          } else if (value instanceof String) {
            result.putString(bundleKey, (String) value);
          }
        }
      }
    }
    return result;
  }

}
