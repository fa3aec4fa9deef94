/*
 * Opens a license when it is tapped. Items without a link open the details screen with the whole
 * item passed as an intent extra, and items with a link are handed to the system as a view intent.
 */
package app.licenses

import android.content.Intent
import android.net.Uri
import app.lesson.text.LessonTextHelper
import app.model.ContentLicense
import com.raltefen.kaizenlanguages.ui.settings.licenses.LicencesDetailsActivity
import com.raltefen.kaizenlanguages.ui.settings.licenses.LicensesActivity
import logging.AppLogger

class LicenseClickHandler(
    private val activity: LicensesActivity
) : (ContentLicense) -> Unit {

    override fun invoke(item: ContentLicense) {
        val link = item.link
        if (link == null) {
            val intent = Intent(activity, LicencesDetailsActivity::class.java)
            intent.putExtra("LICENCE_ITEM", item)
            activity.startActivity(intent)
            // The early return keeps the details screen and the browser from both opening.
            return
        }

        with(LessonTextHelper) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(link)
                activity.startActivity(intent)
            } catch (e: Exception) {
                AppLogger.log(" Failed to open Url: $link Error: $e ")
            }
        }
    }
}
