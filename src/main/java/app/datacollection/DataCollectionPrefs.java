/*
 * Decides once, at construction, whether data collection is enabled, and keeps the answer in
 * dataCollectionEnabled. A value already stored in the private preferences file wins. Failing
 * that, a boolean in the app manifest's metadata under the same key is used. Failing both,
 * collection is enabled. Nothing here writes the preference.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kd.c_2;

/**
 * Handles data collection preferences of the SDK.
 */
public class DataCollectionPrefs {

  public final Context context;
  public final SharedPreferences prefs;
  public final c_2 callback;
  public boolean dataCollectionEnabled;

  public DataCollectionPrefs(Context context, String persistenceKey, c_2 callback){
    this.context = z2.a_2.d_2.a(context);
    // The file name is a fixed prefix plus persistenceKey, so each key reads its own preferences
    // file.
    prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey,
        Context.MODE_PRIVATE);
    this.callback = callback;

    if (prefs.contains("firebase_data_collection_default_enabled")) {
      dataCollectionEnabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      // Set before the lookup so that collection stays enabled when getPackageManager returns null
      // and no branch below runs.
      dataCollectionEnabled = true;
      try {
        PackageManager packageManager = this.context.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo ai =
              packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
          if (ai != null && ai.metaData != null && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
            dataCollectionEnabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
          } else {
            dataCollectionEnabled = true;
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        dataCollectionEnabled = true;
      }
    }
  }
}
