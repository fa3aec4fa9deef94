/*
 * One class plays many unrelated callback roles. The integer kind fixed at construction picks the
 * branch each interface method takes and how target is cast. Constructors set only kind and
 * target, and every method reads target through a cast that must match the role, so calling a
 * method meant for another role fails at the cast. A latch-backed instance (kind 16) pairs
 * execute, which blocks, with onSuccess or onFailure, which release it. The other roles cover
 * listener dispatch, token exchange, key-collection descriptions, flag-source setup, file-cache
 * pruning and pausing or resuming a shared timer.
 */
package app.ads

import adcore.Chat
import adcore.SortOrder

import ads.AdError
import ads.AdErrorListener
import ads.AdEvent
import ads.AdLifecycleListener
import ads.AdListener
import ads.AdRegistry
import ads.AdTask
import ads.AppEventInfo
import ads.AppEventListener
import ads.BlockingTask
import ads.FailureHandler
import ads.FlagReader
import ads.FlagReaders
import ads.Flags
import ads.KeyCollection
import ads.KeyCollectionInfo
import ads.KeyEntryInfo
import ads.ListenerAction
import ads.NoOpListener
import ads.NodeProcessor
import ads.NodeVisitor
import ads.PauseListener
import ads.PendingLoad
import ads.TimerOwner
import ads.TreeWalker
import ads.VersionInfo
import ads.ViewRegistry

import android.content.Context
import android.content.pm.PackageManager
import android.view.View

import androidx.compose.ui.platform.k2_2
import androidx.lifecycle.p_2

import api.RemoteCall

import app.auth2.AuthClient
import app.auth2.AuthOperation
import app.auth2.CallbackWrapper
import app.auth2.ResponseCallback
import app.auth2.SecureToken
import app.auth2.SignInResult
import app.auth2.TokenExchangeResponse

import app.display.CallbackHolder

import component.ContextComponent

import inject.InstanceProvider

import listeners.FailureListener
import listeners.SuccessListener

import org.json.JSONObject

import storage.AppUtils
import storage.FileCache

import tasks.TaskSource

import text.WordSegmenter

import util.RemoteContexts

import wrappers.PackageManagerWrappers

import java.io.File
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch

class MultiModeCallback : BlockingTask, ListenerAction, FailureHandler, AdLifecycleListener, Chat,
    AdTask, NodeProcessor, PauseListener, ResponseCallback, RemoteCall, SuccessListener,
    InstanceProvider, FailureListener {
    /**
     * Selects the role. Branches test specific values (1, 2, 3, 4, 6, 8, 9, 14, 16), and any other
     * value falls into each method's default branch.
     */
    val kind: Int
    /**
     * Role-specific payload, typed only where it is used, through casts. The first constructor
     * makes it a tag string or a latch; the others store the argument passed or a WordSegmenter.
     */
    val target: Any?

    constructor(i: Int) {
        this.kind = i
        // Any kind other than 16 gets a fixed tag string, which onException later passes to the
        // error reporter. Kind 16 gets a latch instead.
        if (i != 16) {
            this.target = "ActiveViewListener.callActiveViewJs"
            return
        }
        // With a count of one, the first onSuccess or onFailure releases every thread waiting in
        // execute.
        this.target = CountDownLatch(1)
    }

    constructor(o: Any?, i: Int) {
        this.kind = i
        this.target = o
    }

    constructor(locale: Locale, sequence: CharSequence) {
        this.kind = 0
        // The segmenter covers the whole sequence, from index 0 to its length, in the given
        // locale.
        this.target = WordSegmenter(sequence, 0, sequence.length, locale)
    }

    /**
     * Freezes the timer. If a scheduled future is still live, it is cancelled and the time left
     * until its deadline is saved. Otherwise the remaining time is set to -1 so onResume will not
     * reschedule. Calls made while already paused change nothing.
     */
    override fun onPause() {
        val analytics = (target as TimerOwner).timer
        // Locks the timer so that pause and resume see the paused flag, the future and the
        // remaining time together.
        synchronized(analytics) {
            if (!analytics.paused) {
                val future = analytics.future
                if (future != null && !future.isCancelled) {
                    analytics.future.cancel(true)
                    // Example: a deadline of 10000 and a clock reading of 7500 store 2500 ms to
                    // resume with.
                    analytics.remainingMillis = analytics.deadlineMillis - analytics.clock.elapsedRealtime()
                } else {
                    analytics.remainingMillis = -1L
                }
                analytics.paused = true
            }
        }
    }

    /**
     * Collects the visible root views of tracked ads, ordered by elevation, and walks each of them.
     */
    override fun traverse(view: View, state: JSONObject, visitor: NodeVisitor, recursive: Boolean) {
        val list = ArrayList<View>()
        val registry = ViewRegistry.instance
        if (registry != null) {
            val collection = registry.getViews()
            val size = collection.size
            // Identity map used as a set of roots already added, so a window holding several
            // tracked views is walked once. It is sized at twice the view count plus 3.
            val map = IdentityHashMap<View, View>(size + size + 3)
            outer@ for (tracked in collection) {
                val view1 = tracked.getView()
                if (view1 != null && view1.isAttachedToWindow && view1.isShown) {
                    var view2: View? = view1
                    // Climbs from the view through its parents. An alpha of exactly 0 on the view
                    // or any ancestor skips it via the outer loop.
                    while (view2 != null) {
                        if (view2.alpha == 0.0f) {
                            continue@outer
                        }
                        val parent = view2.parent
                        view2 = if (parent is View) parent else null
                    }
                    val rootView = view1.rootView
                    if (rootView != null && !map.containsKey(rootView)) {
                        map[rootView] = rootView
                        val z1 = rootView.z
                        // Insertion sort by z. It steps back past each root whose z is strictly
                        // greater, so the list stays ascending and equal z values keep their
                        // arrival order. Example: existing z values [0, 2, 5] and a new z of 2
                        // give index 2, yielding [0, 2, 2, 5].
                        var size1 = list.size
                        while (size1 > 0) {
                            val i = size1 - 1
                            if (!(list[i].z > z1)) {
                                break
                            }
                            size1 = i
                        }
                        list.add(size1, rootView)
                    }
                }
            }
        }
        // Roots are walked from lowest to highest z, with target as the node processor. Without a
        // registry the list is empty and nothing is walked.
        val size = list.size
        for (i in 0 until size) {
            val view1 = list[i]
            val processor = target as NodeProcessor
            (visitor as TreeWalker).walk(view1, processor, state)
        }
    }

    /**
     * Kind 14 prunes the file cache, using t as the list of names to keep. Every other kind counts
     * the latch down.
     */
    override fun onSuccess(t: Any?) {
        when (kind) {
            14 -> {
                val pool = target as FileCache
                val userSet = t as List<*>
                val a = pool.versionSource.currentVersion()
                for (file in pool.listFiles() as ArrayList<File>) {
                    // A file survives if its name is in the keep list or its stored version equals
                    // the current version; any other file is deleted.
                    if (!userSet.contains(file.name) && FileCache.readVersion(file, true) != a) {
                        FileCache.delete(file)
                    }
                }
            }
            else -> (target as CountDownLatch).countDown()
        }
    }

    /**
     * Failure releases the latch just as success does, so a thread waiting in execute is not left
     * blocked when the operation fails.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Hands the stored payload to listener o according to kind. Kind 4 forwards the whole event, 6
     * only the error's code, and 9 the app event's inner info. Other kinds just cast o and do
     * nothing with it.
     */
    override fun dispatch(o: Any?) {
        when (kind) {
            4 -> {
                val event = target as AdEvent
                (o as AdListener).onEvent(event)
            }
            6 -> {
                val error = target as AdError
                (o as AdErrorListener).onAdError(error.code)
            }
            9 -> {
                val info = target as AppEventInfo
                (o as AppEventListener).onAppEvent(info.info)
            }
            else -> {
                o as NoOpListener
            }
        }
    }

    override fun onError(msg: String) {
        // The message is turned into a status and reported to the holder's secondary callback
        // wrapper, so target must be a CallbackHolder.
        val info = AppUtils.toStatus(msg)
        ((target as CallbackHolder).secondary as CallbackWrapper).onFailure(info)
    }

    /**
     * Kind 3 ignores the response. Otherwise o must be a TokenExchangeResponse. Its refresh and
     * access tokens, plus a value derived from the access token, form a Bearer SecureToken, which
     * is passed to p_2.c together with the holder's primary and secondary objects and this
     * instance.
     */
    override fun onResponse(o: Any?) {
        when (kind) {
            3 -> return
            else -> {
                val response = o as TokenExchangeResponse
                val t = k2_2.t(response.accessToken)
                val token = SecureToken(response.refreshToken, response.accessToken, t, "Bearer")
                val holder = target as CallbackHolder
                p_2.c(holder.primary as p_2, token, null, false, holder.secondary as CallbackWrapper, this)
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            // Kind 8 describes the key collection as a KeyCollectionInfo holding the primary key
            // id and one entry per key, then returns that message's string. Other kinds use the
            // default toString.
            8 -> {
                val failedMac = target as KeyCollection
                val clientVersion = VersionInfo.version
                val info = KeyCollectionInfo.newBuilder()
                val primaryKeyId = failedMac.primaryKeyId()
                // Before each setter, the same check runs: a builder that was already built is
                // copied and marked unbuilt before it is changed again.
                if (info.isBuilt) {
                    info.copyOnWrite()
                    info.isBuilt = false
                }
                KeyCollectionInfo.setPrimaryKeyId(info.instance as KeyCollectionInfo, primaryKeyId)
                // A fresh KeyEntryInfo is built for each key and appended, so entries follow the
                // order keys() returns.
                for (i in failedMac.keys()) {
                    val level = KeyEntryInfo.newBuilder()
                    val typeUrl = i.keyData().typeUrl()
                    if (level.isBuilt) {
                        level.copyOnWrite()
                        level.isBuilt = false
                    }
                    KeyEntryInfo.setTypeUrl(level.instance as KeyEntryInfo, typeUrl)
                    val status = i.status()
                    if (level.isBuilt) {
                        level.copyOnWrite()
                        level.isBuilt = false
                    }
                    KeyEntryInfo.setStatus(level.instance as KeyEntryInfo, status)
                    val outputPrefix = i.outputPrefix()
                    if (level.isBuilt) {
                        level.copyOnWrite()
                        level.isBuilt = false
                    }
                    KeyEntryInfo.setOutputPrefix(level.instance as KeyEntryInfo, outputPrefix)
                    val keyId = i.keyId()
                    if (level.isBuilt) {
                        level.copyOnWrite()
                        level.isBuilt = false
                    }
                    KeyEntryInfo.setKeyId(level.instance as KeyEntryInfo, keyId)
                    val entry = level.build() as KeyEntryInfo
                    if (info.isBuilt) {
                        info.copyOnWrite()
                        info.isBuilt = false
                    }
                    KeyCollectionInfo.addKeyInfo(info.instance as KeyCollectionInfo, entry)
                }
                return (info.build() as KeyCollectionInfo).toString()
            }
            else -> return super.toString()
        }
    }

    override fun accept(a: Any?, b: Any?) {
        val ac = target as AuthOperation
        val fn = a as AuthClient
        val user = b as TaskSource
        // The SignInResult tied to the operation and the task source is installed before the
        // service executes the request with the operation's callbacks.
        ac.resultHandler = SignInResult(ac, user)
        fn.service().execute(ac.request, ac.callbacks)
    }

    /**
     * Reschedules only when paused with positive remaining time and a cancelled future. A saved -1
     * or 0 leaves nothing scheduled, but the paused flag is cleared either way.
     */
    override fun onResume() {
        val analytics = (target as TimerOwner).timer
        synchronized(analytics) {
            if (analytics.paused) {
                if (analytics.remainingMillis > 0L && analytics.future.isCancelled) {
                    analytics.schedule(analytics.remainingMillis)
                }
                analytics.paused = false
            }
        }
    }

    override fun onException(t: Throwable?) {
        // Works only for instances built by the first constructor with a kind other than 16, where
        // target is the tag string; the throwable is reported under that tag.
        val tag = target as String
        SortOrder.instance.errorReporter.report(t, tag)
    }

    /**
     * Kind 1 initializes the shared flag source at most once and returns null. Any other kind
     * takes a context from target, used as an InstanceProvider, and wraps it in a
     * ContextComponent.
     */
    override fun get(): Any? {
        when (kind) {
            1 -> {
                var context = target as Context
                val initialFlag = Flags.initialFlag
                val c1 = AdRegistry.instance.flagSource
                // Checked before and inside the lock: the outer check skips locking once setup is
                // done, and the inner check stops a second thread from repeating it.
                if (!c1.initialized) {
                    val lock = c1.lock
                    synchronized(lock) {
                        if (!c1.initialized) {
                            if (!c1.initializing) {
                                c1.initializing = true
                            }
                            // Stores the application context when there is one, otherwise the
                            // given context.
                            val context1: Context = if (context.applicationContext == null) {
                                context
                            } else {
                                context.applicationContext
                            }
                            c1.context = context1
                            // A missing package or a NullPointerException leaves metaData unset,
                            // and setup continues.
                            try {
                                c1.metaData = PackageManagerWrappers.get(context1)
                                    .getApplicationInfo(c1.context.packageName, 128).metaData
                            } catch (e: PackageManager.NameNotFoundException) {
                            } catch (e: NullPointerException) {
                            }
                            try {
                                // Preferences open on the remote context if one exists, else on
                                // the application context, else on the original context.
                                var context2: Context? = RemoteContexts.getRemoteContext(context)
                                if (context2 == null) {
                                    context2 = context.applicationContext
                                }
                                if (context2 != null) {
                                    context = context2
                                }
                                val flagRegistry = AdRegistry.instance.flagRegistry
                                val sharedPreferences = context.getSharedPreferences("google_ads_flags", 0)
                                c1.sharedPreferences = sharedPreferences
                                if (sharedPreferences != null) {
                                    sharedPreferences.registerOnSharedPreferenceChangeListener(c1)
                                }
                                val reader = FlagReader(c1)
                                // Publishes a reader over this source as the current one before
                                // the flags are loaded.
                                FlagReaders.current.set(reader)
                                c1.loadFlags()
                                c1.initialized = true
                            } finally {
                                c1.initializing = false
                                c1.ready.open()
                            }
                        }
                    }
                }
                return null
            }
            else -> {
                val ctx = (target as InstanceProvider).get() as Context
                return ContextComponent(ctx)
            }
        }
    }

    /**
     * Kind 2 starts the pending load's handle. Any other kind waits on the latch, which needs
     * target to be a latch (kind 16) and a later onSuccess or onFailure to release it.
     */
    override fun execute() {
        when (kind) {
            2 -> (target as PendingLoad).handle.start()
            else -> (target as CountDownLatch).await()
        }
    }

    override fun getState(view: View): JSONObject {
        throw NullPointerException()
    }
}
