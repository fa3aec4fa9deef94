package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StyleRes
import app.alert.MaterialAlertBuilder
import com.raltefen.kaizenlanguages.R

class DialogBuilder @JvmOverloads constructor(
  val context: Context,
  var titleResId: Int? = null,
  var messageResId: Int? = null,
  var message: String? = null,
  var positiveText: String? = null,
  var negativeText: String? = null,
  var positiveListener: ((DialogInterface) -> Unit)? = null,
  var negativeListener: ((DialogInterface) -> Unit)? = null,
  var iconResId: Int? = null,
  var extraResId: Int? = null,
  @StyleRes themeResId: Int = R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog
) {
  @JvmField val builder: MaterialAlertBuilder = MaterialAlertBuilder(context, themeResId)

  init {
    // Only setters whose value is non-null run, so a null argument leaves that part of the dialog
    // unset.
    titleResId?.also { builder.setTitle(it) }
    messageResId?.also { builder.setMessage(it) }
    // Runs after the resource message, so when both are given the string message replaces the
    // resource one.
    message?.also { builder.setMessage(it) }
    // Listener objects get this builder, so listeners assigned after construction are still seen
    // at click time.
    positiveText?.also { builder.setPositiveButton(it, PositiveClickListener(this)) }
    negativeText?.also { builder.setNegativeButton(it, NegativeClickListener(this)) }
  }
}
