/*
 * Declares no constants, so all() returns an empty list and no CharacterPic exists to pass to
 * uidOf or imageOf; image may be null.
 */
package ads

import androidx.annotation.DrawableRes

/**
 * The chat's characters other than the tutors, each with its uid and picture. The lessons of this
 * version bring none, so a character that is no tutor gets the default picture of its course.
 */
enum class CharacterPic(val uid: String, @DrawableRes val image: Int?) {
    ;

    companion object {
        fun all(): List<CharacterPic> = entries

        fun uidOf(pic: CharacterPic): String = pic.uid

        fun imageOf(pic: CharacterPic): Int? = pic.image
    }
}
