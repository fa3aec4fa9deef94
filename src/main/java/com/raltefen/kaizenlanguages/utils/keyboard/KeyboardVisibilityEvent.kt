/*
 * Watches the soft keyboard for an activity by hooking a global-layout listener onto the root of
 * its content view. It ties that listener's removal to a lifecycle owner's destroy event.
 * observeKeyboardVisibility refuses a window that will not resize, then registers a
 * KeyboardGlobalLayoutListener. It keeps a LayoutListenerUnregistrar, and the destroy observer
 * calls it. setEventListener sends the same events to a KeyboardListener.
 */
package com.raltefen.kaizenlanguages.utils.keyboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import keyboardevent.KeyboardGlobalLayoutListener
import keyboardevent.KeyboardVisibilityListener
import keyboardevent.LayoutListenerUnregistrar
import keyboardlistener.KeyboardListener

object KeyboardVisibilityEvent  {
    @JvmStatic
    fun Activity.getContentRoot(): View = (findViewById<ViewGroup>(android.R.id.content)).rootView

    @JvmStatic
    fun observeKeyboardVisibility(activity: Activity, owner: LifecycleOwner, listener: KeyboardVisibilityListener) = with(activity) {
        // Masking by both constants keeps only the 0x30 bits. ADJUST_NOTHING (0x30) stays 0x30 and
        // throws, while ADJUST_RESIZE (0x10), ADJUST_PAN (0x20) or unspecified (0) give other
        // values and pass.
        when(window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING -> throw IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized")
        }
        val contentRoot = getContentRoot()
        //keyboard visibility callback
        val listenerVisibilityCallback = KeyboardGlobalLayoutListener(activity = this,listener=listener)
        contentRoot.viewTreeObserver.addOnGlobalLayoutListener(listenerVisibilityCallback)
        val removeListener = LayoutListenerUnregistrar(this, listenerVisibilityCallback)
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // The observer removes itself before unregistering, so a later destroy event from
                // the same owner does not reach unregister again.
                owner.lifecycle.removeObserver(this)
                removeListener.unregister()
            }

        })
    }

    /** The same watch, for a [KeyboardListener]. */
    @JvmStatic
    fun setEventListener(activity: Activity, owner: LifecycleOwner, listener: KeyboardListener) =
        observeKeyboardVisibility(activity, owner) { listener.onKeyboardVisible(it) }

}
