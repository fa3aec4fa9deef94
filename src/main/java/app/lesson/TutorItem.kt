/*
 * Models two kinds of list item, a tutor header and a tutor lesson, under one sealed parent, so a
 * when over TutorItem can be exhaustive. Both subclasses expose an item id, a target language and
 * an optional language variant through the parent's abstract properties. Each subclass is
 * Parcelable: writeToParcel writes its fields as an unlabeled sequence of strings, ints and a
 * long, and its CREATOR reads them back in the same order to rebuild an equal object.
 */
package app.lesson

import android.os.Parcel
import android.os.Parcelable

/**
 * The three abstract properties are overridden as constructor parameters in each subclass, so code
 * holding only a TutorItem can read and change them.
 */
sealed class TutorItem {
    abstract var itemId: Long
    abstract var targetLanguage: String
    abstract var targetLanguageVariant: String?

    data class TutorHeader(
        var tutorId: String,
        var tutorName: String,
        var level: String? = null,
        var levelEsEs: String? = null,
        var levelEsMx: String? = null,
        override var itemId: Long = 0L,
        override var targetLanguage: String,
        override var targetLanguageVariant: String? = null
    ) : TutorItem(), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TutorHeader> {
                // Reads must follow writeToParcel's order exactly, because a Parcel keeps no field
                // names. The !! reads match non-null properties and throw NullPointerException if
                // that slot holds a null string.
                override fun createFromParcel(parcel: Parcel) =
                    TutorHeader(
                        parcel.readString()!!, // tutorId
                        parcel.readString()!!, // tutorName
                        parcel.readString(),// level
                        parcel.readString(), // levelEsEs
                        parcel.readString(), // levelEsMx
                        parcel.readLong(), // itemId
                        parcel.readString()!!, // targetLanguage
                        parcel.readString() // targetLanguageVariant
                    )

                // Returns an array of the requested size with every slot null, for use when
                // reading arrays of headers.
                override fun newArray(size: Int) = arrayOfNulls<TutorHeader>(size)
            }
        }

        override fun describeContents() = 0
        // Writes in declared constructor order, with itemId placed between the level strings and
        // targetLanguage. createFromParcel relies on that same sequence.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(tutorId)
            out.writeString(tutorName)
            out.writeString(level)
            out.writeString(levelEsEs)
            out.writeString(levelEsMx)
            out.writeLong(itemId)
            out.writeString(targetLanguage)
            out.writeString(targetLanguageVariant)
        }
    }

    /**
     * Lesson row fields: the EsEs and EsMx fields hold variant-specific forms of level, title,
     * description and lessons learned.
     */
    data class TutorLesson(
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
        override var targetLanguage: String,
        override var targetLanguageVariant: String? = null,
        var lessonDescription: String? = null,
        var lessonDescriptionEsEs: String? = null,
        var lessonDescriptionEsMx: String? = null,
        var lessonsLearned: String? = null,
        var lessonsLearnedEsEs: String? = null,
        var lessonsLearnedEsMx: String? = null,
        val isCompleted: Int = 0,
        var removeDivider: Boolean = false,
        var shouldAnimate: Boolean = false,
        override var itemId: Long = 0L,
    ) : TutorItem(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TutorLesson> {
                // Parameters are passed by position, so each read fills the constructor slot it
                // lines up with. itemId comes last, so named arguments are not needed.
                override fun createFromParcel(parcel: Parcel) = TutorLesson(
                    parcel.readString()!!, // tutorName
                    parcel.readInt(), // lessonNumber
                    parcel.readString()!!, // tutorId
                    parcel.readString()!!, // lessonId
                    parcel.readString(), // level
                    parcel.readString(), // levelEsEs
                    parcel.readString(), // levelEsMx
                    parcel.readString(), // lessonTitle
                    parcel.readString(), // lessonTitleEsEs
                    parcel.readString(), // lessonTitleEsMx
                    parcel.readString()!!, // lessonType
                    parcel.readString()!!, // targetLanguage
                    parcel.readString(), // targetLanguageVariant
                    parcel.readString(), // lessonDescription
                    parcel.readString(), // lessonDescriptionEsEs
                    parcel.readString(), // lessonDescriptionEsMx
                    parcel.readString(), // lessonsLearned
                    parcel.readString(), // lessonsLearnedEsEs
                    parcel.readString(), // lessonsLearnedEsMx
                    parcel.readInt(), // isCompleted
                    parcel.readInt() != 0, // removeDivider
                    parcel.readInt() != 0, // shouldAnimate
                    parcel.readLong() // itemId
                )

                // Returns an array of the requested size with all slots null.
                override fun newArray(size: Int) = arrayOfNulls<TutorLesson>(size)
            }
        }

        override fun describeContents() = 0
        /**
         * Write order must mirror the reads in createFromParcel one for one, or every later value
         * shifts into the wrong field.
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
            // isCompleted is an Int already, so it is written and read as is, with no boolean
            // conversion.
            out.writeInt(isCompleted)
            // Parcel has no boolean write here, so each flag is stored as an int. For example,
            // removeDivider true is written as 1, and on reading, 1 != 0 gives back true.
            out.writeInt(if (removeDivider) 1 else 0)
            out.writeInt(if (shouldAnimate) 1 else 0)
            // itemId is written last to match the final readLong in createFromParcel.
            out.writeLong(itemId)
        }
    }
}
