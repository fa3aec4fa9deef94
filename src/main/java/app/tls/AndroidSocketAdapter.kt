/*
 * Adapts TLS setup to Android: a list of socket adapters is built once per instance, and
 * configureTls and selectProtocol each delegate to the first adapter whose matchesSocket accepts
 * the socket. Trust chain cleaning uses the platform's X509TrustManagerExtensions when it accepts
 * the trust manager, and otherwise a trust-root index. Cleartext checks go to
 * NetworkSecurityPolicy.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.certs.ChainCleaner
import app.collections.ListUtils
import app.net.TransportProtocol
import app.tls.adapters.Api29SocketAdapter
import app.tls.adapters.ExtendedSocketAdapter
import app.tls.adapters.ExtensionsChainCleaner
import app.tls.adapters.FallbackSocketAdapter
import app.tls.adapters.LazySocketAdapter
import app.tls.adapters.ProviderSocketAdapter
import app.trust.BasicChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidSocketAdapter : Platform() {

    /**
     * Order sets priority for the find calls below. The Api29 adapter is only included on the
     * Dalvik VM at SDK 29 or later, and entries failing isSupported are dropped at construction.
     */
    val matchingAdapters = ListUtils.nonNullListOf(
        if ("Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29) {
            Api29SocketAdapter()
        } else {
            null
        },
        LazySocketAdapter(ProviderSocketAdapter.factory),
        LazySocketAdapter(ExtendedSocketAdapter.factory),
        LazySocketAdapter(FallbackSocketAdapter.factory)
    ).filter { it.isSupported() }

    override fun buildTrustManagerExtensions(trustManager: X509TrustManager): ChainCleaner {
        val extensions =
            try {
                X509TrustManagerExtensions(trustManager)
            } catch (iae: IllegalArgumentException) {
                null
            }

        return if (extensions != null) {
            ExtensionsChainCleaner(trustManager, extensions)
        } else {
            // fallback when the extensions are unavailable
            BasicChainCleaner(trustRootIndex(trustManager))
        }
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<TransportProtocol>
    ) {
        // When no adapter matches, the socket is left unconfigured.
        matchingAdapters.find { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun isCleartextPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? =
        matchingAdapters.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)

    companion object {
        val supportsAlpn: Boolean = Platform.environment.isAndroid() && Build.VERSION.SDK_INT >= 29

        val NONE: AndroidSocketAdapter? = null
    }
}
