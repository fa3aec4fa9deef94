/*
 * Records crash reports only while enabled is true. Each reported object goes into a weak-keyed
 * set that isRetained checks. When CrashConfig.shouldShield() holds, the cause is also logged and
 * saved as a CrashShield ChatLesson.
 */
package app.crash

import h6.ViewExtensions
import n6.ChatLesson
import x5.CrashConfig
import x5.SettingItem
import x5.SettingsBinding
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {

    @JvmField
    var enabled = false

    @JvmField
    val retainedObjects: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun reportCrash(cause: Throwable?, objectRef: Any?) {
        if (!enabled) return

        // Marca o objeto que falhou (referência fraca, o GC ainda pode coletar)
        retainedObjects.add(objectRef)

        val settingItems: HashSet<SettingItem> = SettingsBinding.settingItems
        if (CrashConfig.shouldShield()) {
            ViewExtensions.log(cause)
            ChatLesson(cause, ChatLesson.Kind.CrashShield).save()
        }
    }

    @JvmStatic
    fun isRetained(objectRef: Any?): Boolean {
        return retainedObjects.contains(objectRef)
    }

}
