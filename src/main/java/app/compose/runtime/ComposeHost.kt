/*
 * Declares, without implementing, the operations a host offers for frame content, change sets,
 * stored values and disposal, on top of RetryError.
 */
package app.compose.runtime

interface ComposeHost : RetryError {
    fun hasPendingChanges(changes: Set<Any>): Boolean
    fun setFrameContent(reactiveSource: (Composer, Int) -> Unit)
    fun setValue(value: Any?)
    fun runOnDispose(callback: () -> Unit)
    fun applyChanges(changes: Set<Any>)
    fun resetState()
    fun isDisposed(): Boolean
    fun removeValue(value: Any?)
    fun isActive(): Boolean
    fun dispose()
}
