package transcription

import android.content.Context
import io.grpc.ChannelCredentials
import io.grpc.Grpc
import io.grpc.InsecureChannelCredentials
import io.grpc.ManagedChannel

/**
 * Builds the speech service's channel to a host:port target; without credentials the channel is
 * plaintext.
 */
class ChannelBuilder(private val target: String, private val credentials: ChannelCredentials?) {
    var context: Context? = null

    fun build(): ManagedChannel =
        Grpc.newChannelBuilder(target, credentials ?: InsecureChannelCredentials.create()).build()
}
