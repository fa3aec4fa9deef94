/*
 * Runs one of three startup jobs, chosen by the constructor that sets mode, and reads target,
 * owner and key differently in each. Mode 0 copies stored ad settings from the "admob" preferences
 * into an AdPreferences object under its lock, mode 1 brings a lifecycle callback up to its host's
 * current state, and mode 2 sets measurement flags, gets a measurement API and hands it to a
 * measurement manager bound through a Dynamite module. Remote failures in mode 2 are logged, not
 * thrown.
 */
package app.display;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;

import ads.AdsInitializer;
import ads.AppSettings;
import ads.FlagStore;
import ads.Flags;
import ads.MeasurementBridge;
import ads.MeasurementManager;
import ads.MeasurementManagerProxy;
import ads.MeasurementManagerStub;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.zzcjc;

import measurementsdk.MeasurementSdk;

import measurement.MeasurementApi;

import hosting.CallbackHost;

import wrappers.Wrapper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartupTask implements Runnable
{
	/** 0 loads the ad preferences, 1 replays lifecycle events, 2 starts ad measurement. */
	public final int mode;
	
	/**
	 * Per mode, target is the AdPreferences, the LifecycleCallback or the initializer; owner is
	 * the Context, the CallbackHost or the Context; key is the preferences name, the saved-state
	 * bundle key or the identifier given to the measurement SDK.
	 */
	public final Object target;
	
	public final Object owner;
	
	public final String key;
	
    public void run()
    {
    	switch (mode)
		{
    	case 0: 
    	{
    		AdPreferences adPreferences = (AdPreferences) target;
    		
    		Context context = (Context) owner;
    		
    		// Fails fast with NullPointerException before any preferences are opened.
    		Objects.requireNonNull(adPreferences);
        	
        	// Mode 0 is Context.MODE_PRIVATE.
        	SharedPreferences sharedPreference = context.getSharedPreferences("admob", 0);

            SharedPreferences.Editor edit = sharedPreference.edit();

            // All fields are swapped in while holding the lock, so code synchronizing on it never
            // sees a half-loaded set. Each getter falls back to the field's current value, so a
            // missing key leaves it unchanged: with no "version_code" stored, versionCode keeps
            // what it had.
            synchronized (adPreferences.lock) {
                adPreferences.preferences = sharedPreference;
                adPreferences.editor = edit;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                adPreferences.useHttps = sharedPreference.getBoolean("use_https", adPreferences.useHttps);
                adPreferences.contentUrlOptedOut = sharedPreference.getBoolean("content_url_opted_out", adPreferences.contentUrlOptedOut);
                adPreferences.contentUrlHashes = sharedPreference.getString("content_url_hashes", adPreferences.contentUrlHashes);
                adPreferences.gadIdless = sharedPreference.getBoolean("gad_idless", adPreferences.gadIdless);
                adPreferences.contentVerticalOptedOut = sharedPreference.getBoolean("content_vertical_opted_out", adPreferences.contentVerticalOptedOut);
                adPreferences.contentVerticalHashes = sharedPreference.getString("content_vertical_hashes", adPreferences.contentVerticalHashes);
                adPreferences.versionCode = sharedPreference.getInt("version_code", adPreferences.versionCode);
                // Both parts default to the current appSettings, which therefore must be non-null
                // here.
                adPreferences.appSettings = new AppSettings(sharedPreference.getString("app_settings_json", adPreferences.appSettings.json), sharedPreference.getLong("app_settings_last_update_ms", adPreferences.appSettings.lastUpdateMs));
                adPreferences.appLastBackgroundTimeMs = sharedPreference.getLong("app_last_background_time_ms", adPreferences.appLastBackgroundTimeMs);
                adPreferences.requestInSessionCount = sharedPreference.getInt("request_in_session_count", adPreferences.requestInSessionCount);
                adPreferences.firstAdRequestTimeMs = sharedPreference.getLong("first_ad_req_time_ms", adPreferences.firstAdRequestTimeMs);
                adPreferences.neverPoolSlots = sharedPreference.getStringSet("never_pool_slots", adPreferences.neverPoolSlots);
                adPreferences.displayCutout = sharedPreference.getString("display_cutout", adPreferences.displayCutout);
                adPreferences.appMeasurementNpa = sharedPreference.getInt("app_measurement_npa", adPreferences.appMeasurementNpa);
                adPreferences.sdAppMeasureNpa = sharedPreference.getInt("sd_app_measure_npa", adPreferences.sdAppMeasureNpa);
                adPreferences.sdAppMeasureNpaTimestamp = sharedPreference.getLong("sd_app_measure_npa_ts", adPreferences.sdAppMeasureNpaTimestamp);
                adPreferences.inspectorInfo = sharedPreference.getString("inspector_info", adPreferences.inspectorInfo);
                adPreferences.linkedDevice = sharedPreference.getBoolean("linked_device", adPreferences.linkedDevice);
                adPreferences.linkedAdUnit = sharedPreference.getString("linked_ad_unit", adPreferences.linkedAdUnit);
                try {
                	// A missing entry parses "{}" into an empty object; malformed JSON leaves the
                	// previous object in place and only logs a warning.
                	adPreferences.nativeAdvancedSettings = new JSONObject(sharedPreference.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    AdLog.warn("Could not convert native advanced settings to json object", e);
                }

                // Runs while still holding the lock, after every field is set.
                adPreferences.onLoaded();
            }

            return;
    	}
    	case 1:
    	{
            // Each threshold the host's state meets adds one callback, in order: state 3 runs c, f
            // and d. c gets the bundle stored under key, or null when the host has no saved state.
            if (((CallbackHost) owner).state > 0) {
                ((LifecycleCallback) target).c(((CallbackHost) owner).savedState != null ? ((CallbackHost) owner).savedState.getBundle(key) : null);
            }
            if (((CallbackHost) owner).state >= 2) {
                ((LifecycleCallback) target).f();
            }
            if (((CallbackHost) owner).state >= 3) {
                ((LifecycleCallback) target).d();
            }
            if (((CallbackHost) owner).state >= 4) {
                ((LifecycleCallback) target).g();
            }
            if (((CallbackHost) owner).state >= 5) {
                ((LifecycleCallback) target).getClass();
            }
    		break;
    	}
    	case 2:
    	{
            Context context = (Context) owner;
            String identifier = key;
    		
    		// Flags must be initialized before FlagStore is read below.
    		Flags.init(context);

            Bundle bundle = new Bundle();
            bundle.putBoolean("measurementEnabled", FlagStore.INSTANCE.reader.get(Flags.MEASUREMENT_ENABLED).booleanValue());

            // When storage is denied, both ad and analytics storage are marked denied in the
            // bundle.
            if (FlagStore.INSTANCE.reader.get(Flags.DENY_STORAGE).booleanValue()) {
                bundle.putString("ad_storage", "denied");
                bundle.putString("analytics_storage", "denied");
            }

            MeasurementApi api = MeasurementSdk.getInstance(context, "FA-Ads", "am", identifier, bundle).api;

            try {
                MeasurementManager manager = null;

                // Any failure while binding the remote manager is reported wrapped in zzcjc.
                try {
                    DynamiteModule module;
                    try {
                        module = DynamiteModule.d(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                    } catch (Exception e) {
                        throw new zzcjc(e);
                    }

                    IBinder binder = module.c("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");

                    int stubId = MeasurementManagerStub.ID;

                    if (binder != null) {
                        // An in-process binder yields the manager directly; otherwise calls go
                        // through a proxy over the binder.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");

                        if (queryLocalInterface instanceof MeasurementManager) {
                            manager = (MeasurementManager) queryLocalInterface;
                        } else {
                            manager = new MeasurementManagerProxy(binder);
                        }
                    }
                } catch (Exception e) {
                    throw new zzcjc(e);
                }

                // If the module returned no binder, manager is still null here and the
                // NullPointerException is caught and logged like a remote failure.
                manager.initialize(new Wrapper<>(context), new MeasurementBridge(api));
            } catch (zzcjc | NullPointerException | RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
            break;
    	}
		}
    }
    
    public StartupTask(AdPreferences adPreferences, Context context)
    {
    	mode = 0;
    	target = adPreferences;
    	owner = context;
    	key = "admob";
    }

	/**
	 * key names the bundle that c receives from the host's saved state.
	 */
	public StartupTask(CallbackHost callbackHost, LifecycleCallback lifecycleCallback, String string) 
	{
		mode = 1;
    	owner = callbackHost;
    	target = lifecycleCallback;
    	key = string;
	}
	
	/**
	 * key is passed to MeasurementSdk.getInstance as the identifier.
	 */
	public StartupTask(AdsInitializer initializer, Context context, String string)
	{
		mode = 2;
    	target = initializer;
    	owner = context;
    	key = string;
	}
}
