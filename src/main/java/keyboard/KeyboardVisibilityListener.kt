package keyboard

/** keyboardevent.KeyboardVisibilityListener under the name some screens use. */
typealias KeyboardVisibilityListener = keyboardevent.KeyboardVisibilityListener
