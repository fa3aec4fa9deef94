/*
 * Holds a learner's progress for one target language and level and passes it between components as
 * a Parcelable. Word and grammar counts are mutable, while identity and display fields stay fixed.
 * The Parcel constructor reads in exactly the order writeToParcel writes, and the nullable Ints
 * flag and percentageColor are each sent as a 0 or 1 presence marker, followed by the value only
 * when the marker is 1.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class ExercisesProgressDto(
    val targetLanguage: String,
    val targetLanguageVariant: String?,
    var wordsTotal: Int,
    var wordsCompleted: Int,
    var grammarTotal: Int,
    var grammarCompleted: Int,
    var wordsEncountered: Int,
    var grammarEncountered: Int,
    val currentExerciseLevel: String,
    val currentExerciseLevelName: String,
    val levelName: String,
    val level: String,
    val order: Int,
    val percentageProgress: Int,
    val flag: Int?,
    val percentageColor: Int?,
) : Parcelable {
    /**
     * Example: flag = null writes only 0, so the reader takes null and moves on to
     * percentageColor, while flag = 5 writes 1 then 5; a null read for any of the five required
     * strings throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readInt(), parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(targetLanguage)
        out.writeString(targetLanguageVariant)
        out.writeInt(wordsTotal)
        out.writeInt(wordsCompleted)
        out.writeInt(grammarTotal)
        out.writeInt(grammarCompleted)
        out.writeInt(wordsEncountered)
        out.writeInt(grammarEncountered)
        out.writeString(currentExerciseLevel)
        out.writeString(currentExerciseLevelName)
        out.writeString(levelName)
        out.writeString(level)
        out.writeInt(order)
        out.writeInt(percentageProgress)
        if (flag == null) out.writeInt(0) else {
            out.writeInt(1); out.writeInt(flag)
        }
        if (percentageColor == null) out.writeInt(0) else {
            out.writeInt(1); out.writeInt(percentageColor)
        }
    }
    override fun describeContents(): Int = 0
    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ExercisesProgressDto> {
        override fun createFromParcel(parcel: Parcel): ExercisesProgressDto =
            ExercisesProgressDto(parcel)
        override fun newArray(size: Int): Array<ExercisesProgressDto?> = arrayOfNulls(size)
    }
}
