/*
 * Groups several SDK interface implementations with a companion of shared singletons and static
 * helpers. The launch path runs openGmsgOverlay, which forwards a ready intent or builds a VIEW
 * intent from OverlayInfo, then launchIntent, which reports the outcome to an optional listener
 * and callback. Other helpers map status codes, turn JSON text into response objects and inject
 * JavaScript calls into a WebView on its own thread. Instance methods create key agreements,
 * encode length-prefixed randomized codewords into a DecodeState, close ad windows and supply
 * initializers.
 */
package app.reflect

import app.symbols.DecoderUtils
import ads.AdFlags
import ads.Initializer
import ads.Seed
import ads.InitializerProvider
import ads.EmptyIterator
import ads.EmptyIterable
import ads.EngineProvider
import ads.ObjectHandler
import ads.BasicInitializer
import ads.ViewTask
import ads.AdSettings
import ads.ComponentFactory
import ads.Cache
import app.auth2.JsonResponse
import app.auth2.StringResponse
import app.display.AdUtils
import app.display.AdLog
import app.hooks.ActionHook
import app.overlay.AdWindow
import app.overlay.LaunchCallback
import app.overlay.LaunchListener
import app.overlay.OverlayInfo
import app.services.AdServices
import app.signals.SignalSource
import app.tasks.TextBuilders
import com.google.android.gms.internal.firebase_auth_api.zzpp
import app.barcode.DecodeState
import app.barcode.Decoder
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.KeyAgreement
import measurement.EntryPointAccessors
import measurement.Suppliers
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView

class SdkUtils : InitializerProvider, ComponentFactory, EngineProvider, Decoder, ObjectHandler, ActionHook, EntryPointAccessors {
    companion object {
        val zeroSeed = Seed(0)
        val secondInstance = SdkUtils()
        val instance = SdkUtils()
        val emptyIterator: Iterator<*> = EmptyIterator()
        val emptyIterable: Iterable<*> = EmptyIterable()
        /**
         * Volatile so a Cache assigned on one thread is seen by readers on other threads.
         */
        @Volatile var cacheHolder = Cache(6)
        val viewAttrsNameTag = intArrayOf(android.R.attr.name, android.R.attr.tag)
        val viewAttrsWithTag = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        /**
         * Input 1 throws; any other value drops by two, so 5 gives 3.
         */
        fun enumOrdinal(value: Int) = when (value) {
            1 -> throw IllegalArgumentException("Can't get the number of an unknown enum value.")
            else -> value - 1 - 1
        }

        @Throws(zzpp::class)
        fun parseJsonResponse(str: String, clazz: Type): Any? {
            if (clazz == String::class.java) {
                try {
                    val stringResponse = StringResponse()
                    stringResponse.parseValue(str)
                    // The zzpp thrown for an empty value is caught below and rewrapped with the
                    // conversion-failed message.
                    return if (!TextUtils.isEmpty(stringResponse.value)) {
                        stringResponse.value
                    } else {
                        throw zzpp("No error message: $str")
                    }
                } catch (e: Exception) {
                    throw zzpp("Json conversion failed! " + e.message, e)
                }
            } else if (clazz != Void::class.java) {
                // A Type that is not a Class fails this cast and is reported as an instantiation
                // failure, like a missing constructor.
                val response = try {
                    (clazz as Class<*>).getConstructor().newInstance() as JsonResponse
                } catch (e: Exception) {
                    throw zzpp("Instantiation of JsonResponse failed! $clazz", e)
                }
                try {
                    response.fromJson(str)
                    return response
                } catch (e: Exception) {
                    throw zzpp("Json conversion failed! " + e.message, e)
                }
            }
            return null
        }

        /**
         * merge_as_our picks the mode: either the intent's data is opened through AdServices with
         * a numeric result, or the intent is started as an activity with a boolean result. Returns
         * true only on success in that mode.
         */
        fun launchIntent(
            context: Context,
            intent: Intent,
            listener: LaunchListener?,
            callback: LaunchCallback?,
            merge_as_our: Boolean
        ): Boolean {
            if (merge_as_our) {
                val data: Uri? = intent.getData()
                // Only an openData result of 5 counts as success; a thrown
                // ActivityNotFoundException reports 6 to the callback.
                var resultCode = 6
                try {
                    resultCode = AdServices.instance.utils.openData(context, data)
                    // The listener fires only when openData did not throw, whatever code it
                    // returned.
                    if (listener != null) {
                        listener.onLaunched()
                    }
                } catch (e: ActivityNotFoundException) {
                    AdLog.warn(e.message)
                    resultCode = 6
                }
                if (callback != null) {
                    callback.onResult(resultCode)
                }
                return resultCode == 5
            }
            try {
                val value = intent.toURI().toString()
                AdLog.debug((if (value.length != 0) "Launching an intent: " else "Launching an intent: ") + value)
                val utils = AdServices.instance.utils
                AdUtils.startActivity(context, intent)
                if (listener != null) {
                    listener.onLaunched()
                }
                if (callback != null) {
                    callback.onActivityLaunched(true)
                }
                return true
            } catch (e2: ActivityNotFoundException) {
                AdLog.warn(e2.message)
                if (callback != null) {
                    callback.onActivityLaunched(false)
                }
                return false
            }
        }

        /**
         * A null webView loads nothing; otherwise the built call runs only if window.omidBridge is
         * defined on the page.
         */
        fun callOmidBridge(webView: WebView?, method: String, vararg args: Any?) {
            if (webView != null) {
                val stringBuilder = StringBuilder(128)
                stringBuilder.append("javascript: if(window.omidBridge!==undefined){omidBridge.")
                    .append(method).append("(")
                if (args.isNotEmpty()) {
                    // null becomes an empty quoted string, a String starting with { goes in
                    // unquoted, other Strings are quoted and anything else uses toString; for
                    // method track with args ("a", null, 3) the call is
                    // omidBridge.track("a","",3).
                    for (obj in args) {
                        when {
                            obj == null -> stringBuilder.append("\"\"")
                            obj is String -> {
                                val valueOf = obj.toString()
                                when {
                                    valueOf.startsWith("{") -> stringBuilder.append(valueOf)
                                    else -> stringBuilder.append('\"').append(valueOf).append('\"')
                                }
                            }
                            else -> stringBuilder.append(obj)
                        }
                        stringBuilder.append(",")
                    }
                    // Drops the trailing comma; skipped when there are no arguments so the opening
                    // parenthesis survives.
                    stringBuilder.setLength(stringBuilder.length - 1)
                }
                stringBuilder.append(")}")
                val value = stringBuilder.toString()
                val handler = webView.handler
                when {
                    // Loads directly when the view has no handler or the caller is already on its
                    // looper; otherwise a ViewTask posts the load to that thread.
                    handler == null || Looper.myLooper() == handler.looper -> webView.loadUrl(value)
                    else -> handler.post(ViewTask(webView, value, 5))
                }
            } else {
                if (method.isNotEmpty()) "The WebView is null for $method"
            }
        }

        /**
         * A supplied intent is forwarded as is; otherwise a VIEW intent is built from the url,
         * mime type, package, component and flags. Returns false without launching when the info
         * or url is missing or the component name has no slash.
         */
        fun openGmsgOverlay(
            context: Context,
            overlayInfo: OverlayInfo?,
            listener: LaunchListener?,
            callback: LaunchCallback?
        ): Boolean {
            var flags = 0
            if (overlayInfo == null) {
                AdLog.warn("No intent data for launcher overlay.")
                return false
            }
            AdFlags.initialize(context)
            val providedIntent = overlayInfo.intent
            if (providedIntent != null) {
                return launchIntent(context, providedIntent, listener, callback, overlayInfo.openWithHandler)
            }
            val viewIntent = Intent()
            if (TextUtils.isEmpty(overlayInfo.url)) {
                AdLog.warn("Open GMSG did not contain a URL.")
                return false
            }
            if (TextUtils.isEmpty(overlayInfo.mimeType)) {
                viewIntent.setData(Uri.parse(overlayInfo.url))
            } else {
                viewIntent.setDataAndType(Uri.parse(overlayInfo.url), overlayInfo.mimeType)
            }
            viewIntent.setAction("android.intent.action.VIEW")
            if (!TextUtils.isEmpty(overlayInfo.packageName)) {
                viewIntent.setPackage(overlayInfo.packageName)
            }
            if (!TextUtils.isEmpty(overlayInfo.componentName)) {
                // limit 2 keeps further slashes in the class part, so a/b/c gives package a and
                // class b/c.
                val split = overlayInfo.componentName.split("/", limit = 2)
                if (split.size < 2) {
                    val value = overlayInfo.componentName
                    AdLog.warn((if (value.length != 0) "Could not parse component name from open GMSG: " else "Could not parse component name from open GMSG: ") + value)
                    return false
                }
                viewIntent.setClassName(split[0], split[1])
            }
            val str = overlayInfo.intentFlags
            if (!TextUtils.isEmpty(str)) {
                // On a parse failure flags stays 0, so addFlags adds nothing.
                try {
                    flags = str.toInt()
                } catch (e: NumberFormatException) {
                    AdLog.warn("Could not parse intent flags.")
                }
                viewIntent.addFlags(flags)
            }
            when {
                // Only one branch applies: with opt-out on, the prepare step never runs.
                AdSettings.instance.flags.get<Boolean>(AdFlags.customTabsOptOut) -> {
                    viewIntent.addFlags(268435456)
                    viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true)
                }
                AdSettings.instance.flags.get<Boolean>(AdFlags.customTabsPrepare) -> {
                    val utils = AdServices.instance.utils
                    AdUtils.prepareIntent(context, viewIntent)
                }
            }
            return launchIntent(context, viewIntent, listener, callback, overlayInfo.openWithHandler)
        }

        /**
         * Codes 0 through 5 shift up by two, so 3 gives 5; any other input gives 0.
         */
        fun toSdkStatus(tcStringStatus: Int) = when (tcStringStatus) {
            0 -> 2
            1 -> 3
            2 -> 4
            3 -> 5
            4 -> 6
            5 -> 7
            else -> 0
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyAgreement(algorithm: String, provider: Provider?): Any = when (provider) {
        null -> KeyAgreement.getInstance(algorithm)
        else -> KeyAgreement.getInstance(algorithm, provider)
    }

    /**
     * Copies message characters until the message ends or lookAhead from the new position stops
     * returning 5, which also sets nextEncoding to 0. The copied run then goes to state.codewords
     * with a length field, each char randomized by its position.
     */
    override fun encodeMessage(state: DecodeState) {
        // The first char is reserved for the length field
        val sb = TextBuilders.builderWith('\u0000')
        while (state.hasMoreCharacters()) {
            sb.append(state.currentChar())
            val position = ++state.position
            if (DecoderUtils.lookAhead(state.message, position, 5) != 5) {
                state.nextEncoding = 0
                break
            }
        }
        // One is added back for the reserved length char before updateSymbolInfo, whose capacity
        // decides whether padding follows.
        val dataCount = sb.length - 1
        val currentSize = state.codewordCount() + dataCount + 1
        state.updateSymbolInfo(currentSize)
        val mustPad = state.symbolInfo.dataCapacity - currentSize > 0
        // Without remaining characters or padding, the leading char stays 0. Counts up to 249 take
        // one char; 300 becomes 300/250+249 = 250 then 300%250 = 50, and counts above 1555 are
        // rejected.
        if (state.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
                sb.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: $dataCount")
                }
                sb.setCharAt(0, (dataCount / 250 + 249).toChar())
                sb.insert(1, (dataCount % 250).toChar())
            }
        }
        val length = sb.length
        for (index in 0 until length) {
            // Randomise each codeword by its position
            var randomized = (state.codewordCount() + 1) * 149 % 255 + 1 + sb[index].code
            if (randomized > 255) {
                randomized -= 256
            }
            state.codewords.append(randomized.toChar())
        }
    }

    override fun closeAdWindow(OM_AdImpl: Any) {
        // A non-AdWindow argument fails here with ClassCastException.
        OM_AdImpl as AdWindow
        OM_AdImpl.close()
    }

    override fun createSignalsInfo(): Any? {
        val current = Suppliers.current
        return SignalSource.instance.getSupplier().create()
    }

    /**
     * Each call builds a fresh one-element array.
     */
    override fun createInitializers(): Array<Initializer> = arrayOf(BasicInitializer(0))

}
