/*
 * Implementers return a whole asset file's text, read through the given AssetManager by name.
 */
package session

import android.content.res.AssetManager

/** The session screen's reader of the texts it ships as assets (the loading card's facts). */
interface ExercisesPresenter {
    fun readAssetText(assets: AssetManager, fileName: String): String
}
