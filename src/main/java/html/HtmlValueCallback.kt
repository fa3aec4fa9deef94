/*
 * Stores each received value as a string in host.entries under key.name.
 */
package html

import android.webkit.ValueCallback

class HtmlValueCallback<T>(
    val host: HtmlCache,
    val key: HtmlCache.Key
) : ValueCallback<T> {

    override fun onReceiveValue(html: T) {
        host.entries[key.name] = html as String
    }
}
