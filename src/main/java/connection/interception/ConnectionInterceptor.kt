/*
 * Checks that the call is still taking exchanges and has no request or response body open, then
 * asks the call's exchange finder for a healthy connection and a codec for it. It wraps these in
 * an Exchange stored on the call and proceeds down the chain with that exchange attached. Connect
 * failures are recorded with the finder and rethrown as a RouteException.
 */
package connection.interception

import http.RealInterceptorChain
import java.io.IOException
import okhttp3.internal.connection.RouteException
import on.Interceptor
import on.Response

/** Opens a connection to the target server and proceeds to the next interceptor. */
object ConnectionInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val realChain = chain as RealInterceptorChain
    val call = realChain.call
    synchronized(call) {
      check(call.expectMoreExchanges) { "released" }
      check(!call.responseBodyOpen)
      check(!call.requestBodyOpen)
    }
    val exchangeFinder = call.exchangeFinder!!
    val client = call.client
    val codec =
      try {
        exchangeFinder
          .findHealthyConnection(
            realChain.connectTimeoutMillis,
            realChain.readTimeoutMillis,
            realChain.writeTimeoutMillis,
            client.pingIntervalMillis,
            client.retryOnConnectionFailure,
            realChain.request.method != "GET"
          )
          .newCodec(client, realChain)
      } catch (e: RouteException) {
        exchangeFinder.trackFailure(e.lastConnectException)
        throw e
      } catch (e: IOException) {
        exchangeFinder.trackFailure(e)
        throw RouteException(e)
      }
    val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
    call.interceptorScopedExchange = exchange
    call.exchange = exchange
    synchronized(call) {
      call.requestBodyOpen = true
      call.responseBodyOpen = true
    }
    // The cancel check runs after the exchange is installed and the bodies are marked open.
    if (call.canceled) throw IOException("Canceled")
    return realChain.copy(exchange = exchange).proceed(realChain.request)
  }

}
