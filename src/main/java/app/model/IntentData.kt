/*
 * Carries lesson and tutor identifiers plus exercise and streak state between components as a
 * Parcelable. writeToParcel writes four nullable strings, then the optional lesson number, then
 * the boolean and int fields, and createFromParcel reads them in exactly that order. Changing the
 * order on one side alone misreads every later field.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class IntentData(
    val lessonId: String? = null,
    val tutorId: String? = null,
    val logSource: String? = null,
    @JvmField
    var source: String? = null,
    val lessonNumber: Int? = null,
    var exercisesAfterLesson: Boolean = false,
    var exercisesScore: Int = 0,
    var completionCountUpdated: Boolean = false,
    val currentStreak: Int = 0,
    var hideGoAddFreeCloseIcon: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lessonId)
        out.writeString(tutorId)
        out.writeString(logSource)
        out.writeString(source)
        // Presence flag first, then the value when it is set.
        if (lessonNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lessonNumber)
        }
        // Booleans travel as 1 or 0 and are read back as true for any nonzero int.
        out.writeInt(if (exercisesAfterLesson) 1 else 0)
        out.writeInt(exercisesScore)
        out.writeInt(if (completionCountUpdated) 1 else 0)
        out.writeInt(currentStreak)
        out.writeInt(if (hideGoAddFreeCloseIcon) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IntentData> {
        override fun createFromParcel(parcel: Parcel): IntentData = IntentData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<IntentData?> {
            return arrayOfNulls(size)
        }
    }
}
