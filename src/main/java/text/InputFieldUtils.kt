package text

import android.widget.EditText
import app.lesson.text.LessonTextHelper
import com.google.android.material.textfield.TextInputEditText

/** The input-field helpers of LessonTextHelper under the names the sign-up screen uses. */
object InputFieldUtils {
    /** The field's text size follows the screen width ([screenWidthDp]) and its icon. */
    @JvmStatic
    fun setupInputField(view: TextInputEditText, icon: Int, screenWidthDp: Int) =
        LessonTextHelper.addTextSizeWatcher(view, icon, screenWidthDp)

    @JvmStatic
    fun setHintWithIcon(view: EditText, icon: Int, hint: String) = LessonTextHelper.setHintWithIcon(view, icon, hint)
}
