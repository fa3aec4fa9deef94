/*
 * Tracks whether any network with internet capability is available and publishes that through
 * connectedState. The constructor registers a callback that keeps the set of reported networks. It
 * pushes true on each gain, and false once none remain. isConnected reads the latest value for
 * callers that don't subscribe.
 */
package app.lesson.text

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.rxjava3.subjects.BehaviorSubject

class NetworkMonitor(context: Context) {

    private val availableNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // Keeps the state true while any network remains. For example, with Wi-Fi and cellular
        // both up, losing Wi-Fi leaves one entry and pushes nothing.
        private val networks = mutableSetOf<Network>()
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            ho.a_2.a("onAvailable")
            networks.add(network)
            connectedState.onNext(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            networks.remove(network)
            ho.a_2.a("onLost. Available networks size: ${networks.count()}")
            if (networks.isEmpty()) connectedState.onNext(false)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            ho.a_2.a("onUnavailable")
            networks.clear()
            connectedState.onNext(false)
        }
    }

    /**
     * False until the first onAvailable. The callback can use it because registration happens in
     * init, after this property is set.
     */
    val connectedState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)



    init {
        // Log through every planted tree
        for (tree in ho.a_2.a) tree.g("init network provider")
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        manager.registerNetworkCallback(request, availableNetworkCallback)
    }

    fun isConnected(): Boolean {
        // A completed or failed subject holds no value
        // Any state that is not a stored Boolean counts as offline.
        val connected = connectedState.value
        return connected ?: false
    }
}
