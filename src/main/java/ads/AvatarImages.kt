/*
 * Reads R.drawable's fields by reflection: ids lists every drawable id, and key turns an id back
 * into its field name.
 */
package ads

import com.raltefen.kaizenlanguages.R

/** The app's drawables by name: a character's avatar is the drawable that bears its name. */
object AvatarImages {
    private val fields get() = R.drawable::class.java.fields

    fun ids(): List<Int> = fields.map { it.getInt(null) }

    /**
     * Returns null when no drawable field holds this id.
     */
    fun key(id: Int): String? = fields.firstOrNull { it.getInt(null) == id }?.name

    fun drawable(id: Int): Int = id
}
