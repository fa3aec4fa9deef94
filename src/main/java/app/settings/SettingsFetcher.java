/*
 * Fetches settings over the network and, when a JSON response arrives, caches it to a file with an
 * expires_at field. It then stores the instance identifier in SharedPreferences and publishes the
 * parsed data. All state is read from the b_2 passed in: the request comes from its f and b
 * fields, the cache file from e, and results go to h and i. A failed request leaves all of that
 * untouched, and the returned task is the same on both paths.
 */
package app.settings;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.navigation.h_2;

import ads.pf0;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import app.settings.b_2;

import nc.e_2;

import org.json.JSONException;
import org.json.JSONObject;

import r9.f_2;
import com.google.android.gms.tasks.Task;
import r9.j_2;

public class SettingsFetcher implements f_2 {

    public final b_2 settings;

    public SettingsFetcher(b_2 settings) {
        this.settings = settings;
    }

    /**
     * Requests the settings from the network. When a response arrives, it is written to the cache
     * file together with its expiry time, logged, the instance identifier is stored and the parsed
     * settings are published.
     */
    @Override
    public Task x(Object ignored) throws JSONException {
        h_2 settingsCall = settings.f;
        e_2 request = settings.b;
        FileWriter writer = null;
        JSONObject settingsJson;
        try {
            Map queryParams = settingsCall.g(request);
            jc.a_2 httpRequest = settingsCall.a(settingsCall.c(queryParams), request);
            ((kl.c_2) settingsCall.G).d("Requesting settings from " + (String) settingsCall.E);
            ((kl.c_2) settingsCall.G).l("Settings query params were: " + queryParams);
            settingsJson = settingsCall.i(httpRequest.b());
        } catch (IOException e) {
            if (((kl.c_2) settingsCall.G).b(6)) {
                Log.e("FirebaseCrashlytics", "Settings request failed.", e);
            }
            settingsJson = null;
        }
        if (settingsJson != null) {
            nc.d_2 settingsData = settings.c.n(settingsJson);
            // Cache the latest setting values together with their expiry time.
            pf0 cache = settings.e;
            long settingsExpireTime = settingsData.d;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            try {
                settingsJson.put("expires_at", settingsExpireTime);
                writer = new FileWriter((File) cache.E);
                writer.write(settingsJson.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                // writer is still null here if the FileWriter could not be opened.
                fc.e_2.a(writer, "Failed to close settings writer.");
            }
            settings.c(settingsJson, "Loaded settings: ");
            b_2 controller = settings;
            String instanceIdentifier = controller.b.f;
            SharedPreferences.Editor edit = fc.e_2.g(controller.a).edit();
            edit.putString("existing_instance_identifier", instanceIdentifier);
            edit.apply();
            settings.h.set(settingsData);
            // The value is first passed to the source currently held in i. Then i is replaced by a
            // new r9.h_2 that has already been given the same value, so holders of the old and the
            // new source have both been handed settingsData.a.
            settings.i.get().b(settingsData.a);
            r9.h_2<nc.a_2> completionSource = new r9.h_2<>();
            completionSource.b(settingsData.a);
            settings.i.set(completionSource);
        }
        // The same j_2.e(null) is returned on both paths, so the result does not reveal whether
        // settings were loaded.
        return j_2.e(null);
    }
}
