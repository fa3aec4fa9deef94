/*
 * Creates and attaches every content provider that the app's manifest declares, as a device does
 * when the process starts.
 */
package com.raltefen.kaizenlanguages

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric does not create the manifest's content providers by itself (AndroidTestEnvironment's
 * installContentProviders is off); a device does, and androidx.startup (ProcessLifecycleOwner, emoji2) relies on it.
 */
object ManifestProviders {
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // Providers are created in descending initOrder, the order Android uses, so a provider
        // that others need starts first. providers is null when the package declares none, hence
        // orEmpty. create(provider) attaches each one with its manifest info.
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach { provider ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }
}
