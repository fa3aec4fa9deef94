/*
 * Turns a tap on the field's end icon into showing the chat box, focusing its own input and
 * opening the keyboard.
 */
package app.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView

/**
 * The microphone scene's text field: a tap on its right-hand (keyboard) icon brings the text input back
 * and opens the keyboard; other touches go to the field as usual.
 */
class DrawableTouchListener(private val editText: EditText, private val chatBox: ChatBoxView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Index 2 is the right-hand drawable; a field without one lets every touch through.
        val icon = editText.compoundDrawables[2] ?: return false
        // Only a finger lifted over the icon's strip counts: width 600, paddingRight 24 and an
        // icon 48 wide give x from 528 on; down events still reach the field.
        if (event.action != MotionEvent.ACTION_UP || event.x < editText.width - editText.paddingRight - icon.bounds.width()) return false
        chatBox.showView()
        val input = chatBox.findViewById<EditText>(R.id.chat_box_edt) ?: return true
        input.requestFocus()
        (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        return true
    }
}
