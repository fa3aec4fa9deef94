/*
 * Contract for attaching and detaching one CloseListener on a presenter.
 */
package app.listeners

interface ListenerHolder {
    fun clearListener()
    fun setListener(listener: CloseListener)
}
