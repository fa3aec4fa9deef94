/*
 * Holds the preferences, context and listener a loading card needs, and reads a whole asset file
 * as text.
 */
package app.exercise.session

import android.content.Context
import android.content.res.AssetManager
import app.lesson.text.AppPreferences
import session.ExercisesPresenter

/**
 * Reads the facts the loading card shows while a batch loads, in the user's languages ([assets]
 * holds them), and hands the card to the session's [listener].
 */
class AssetTextReader(@JvmField val assets: AppPreferences, @JvmField val context: Context) : ExercisesPresenter {
    /**
     * Starts as null; nothing in this class assigns it.
     */
    @JvmField
    var listener: ListPresenter? = null

    /**
     * The AssetManager parameter shadows the assets property, so the file is read from the
     * argument. use closes the reader even if reading throws. A missing file makes open throw
     * IOException. The text is decoded as UTF-8.
     */
    override fun readAssetText(assets: AssetManager, fileName: String): String =
        assets.open(fileName).bufferedReader().use { it.readText() }
}
