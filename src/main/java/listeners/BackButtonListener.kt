/*
 * Sends a click through the activity's back dispatcher, so enabled back callbacks handle it first,
 * just as with a system back.
 */
package listeners

import android.view.View
import androidx.activity.ComponentActivity

/** A screen's back button: goes back as the system's back does. */
class BackButtonListener(private val activity: ComponentActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.onBackPressedDispatcher.onBackPressed()
}
