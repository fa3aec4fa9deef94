/*
 * fromKey searches R.drawable's fields by reflection. A null key or no matching field gives null;
 * for example, key a looks for avatar_a and reads its static int.
 */
package characters

import com.raltefen.kaizenlanguages.R

/** A character's own avatar: the drawable named avatar_<character>. */
class CharacterAvatar(val imageRes: Int?) {
    companion object {
        fun fromKey(key: String?): CharacterAvatar? {
            if (key == null) return null
            val field = R.drawable::class.java.fields.firstOrNull { it.name == "avatar_$key" } ?: return null
            return CharacterAvatar(field.getInt(null))
        }
    }
}
