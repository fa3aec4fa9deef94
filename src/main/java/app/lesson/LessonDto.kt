/*
 * Carries one lesson's tutor, number, type and target language, plus level, title, description and
 * learned text in default, EsEs and EsMx forms, as a Parcelable so it can travel in Android
 * Bundles and Intents. writeToParcel writes the fields in constructor order and CREATOR reads them
 * back in that same order, so the two lists must stay aligned.
 */
package app.lesson

import android.os.Parcel
import android.os.Parcelable

data class LessonDto(
    var tutorName: String,
    var lessonNumber: Int,
    var tutorId: String,
    var lessonId: String,
    var level: String? = null,
    var levelEsEs: String? = null,
    var levelEsMx: String? = null,
    var lessonTitle: String? = null,
    var lessonTitleEsEs: String? = null,
    var lessonTitleEsMx: String? = null,
    var lessonType: String,
    var targetLanguage: String,
    val targetLanguageVariant: String? = null,
    var lessonDescription: String? = null,
    var lessonDescriptionEsEs: String? = null,
    var lessonDescriptionEsMx: String? = null,
    var lessonsLearned: String? = null,
    var lessonsLearnedEsEs: String? = null,
    var lessonsLearnedEsMx: String? = null,
    val isCompleted: Int = 0,
    var shouldAnimate: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonDto> = object : Parcelable.Creator<LessonDto> {
            // Reads values by position in write order. The !! reads for tutorName, tutorId,
            // lessonId, lessonType and targetLanguage throw if a null was written there.
            override fun createFromParcel(parcel: Parcel): LessonDto {
                return LessonDto(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0 // Boolean decoded from Int
                )
            }

            override fun newArray(size: Int): Array<LessonDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here defines the parcel layout, so any new field must be written here and
     * read in createFromParcel at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tutorName)
        out.writeInt(lessonNumber)
        out.writeString(tutorId)
        out.writeString(lessonId)
        out.writeString(level)
        out.writeString(levelEsEs)
        out.writeString(levelEsMx)
        out.writeString(lessonTitle)
        out.writeString(lessonTitleEsEs)
        out.writeString(lessonTitleEsMx)
        out.writeString(lessonType)
        out.writeString(targetLanguage)
        out.writeString(targetLanguageVariant)
        out.writeString(lessonDescription)
        out.writeString(lessonDescriptionEsEs)
        out.writeString(lessonDescriptionEsMx)
        out.writeString(lessonsLearned)
        out.writeString(lessonsLearnedEsEs)
        out.writeString(lessonsLearnedEsMx)
        out.writeInt(isCompleted)
        // The Boolean is stored as Int 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        out.writeInt(if (shouldAnimate) 1 else 0)
    }
}
