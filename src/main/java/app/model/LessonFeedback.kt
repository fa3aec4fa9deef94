/*
 * Enumerates lesson feedback options with string values and makes them Parcelable by writing the
 * constant's name rather than its value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class LessonFeedback(val value: String) : Parcelable {
    TooEasy("easy"),
    JustRight("just_right"),
    TooDifficult("too_difficult"),
    ThereWasAnIssue("issue"),
    JustLookingAround("looking_around");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LessonFeedback> {
        override fun createFromParcel(parcel: Parcel): LessonFeedback {
            // valueOf throws IllegalArgumentException when the string matches no constant name,
            // and !! throws on a null string.
            return LessonFeedback.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LessonFeedback?> {
            return arrayOfNulls(size)
        }
    }
}
