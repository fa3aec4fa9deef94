/*
 * A Room entity row that also travels in intents as a Parcelable; writing and reading must keep
 * one order of five strings and two ints.
 */
package app.writing.skill

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One writing (kana) exercise of the skill list, stored in writing_db; isCompleted is 1 once the
 * exercise has been done, else 0.
 */
@Entity(tableName = "writing_db")
data class SkillExercise(
    @PrimaryKey val skillExerciseId: String,
    val garreNixNumber: Int,
    val skillExerciseType: String,
    val skillExerciseTitleEnGb: String,
    val skillExerciseDescription: String,
    val skillExerciseTargetLanguage: String,
    val isCompleted: Int
) : Parcelable {

    /** The screens hand an exercise on to the next one in their intents; the fields go in this order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skillExerciseId)
        parcel.writeInt(garreNixNumber)
        parcel.writeString(skillExerciseType)
        parcel.writeString(skillExerciseTitleEnGb)
        parcel.writeString(skillExerciseDescription)
        parcel.writeString(skillExerciseTargetLanguage)
        parcel.writeInt(isCompleted)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android reads when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SkillExercise> {
        /**
         * Reads mirror the writes one for one; swapping two readString calls would, for example,
         * put the title into skillExerciseType. The !! holds since every written String comes from
         * a non-null property.
         */
        override fun createFromParcel(parcel: Parcel) = SkillExercise(
            parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<SkillExercise>(size)
    }
}
