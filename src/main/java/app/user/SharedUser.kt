/*
 * Holds one user's profile, subscription fields, last completed lesson id and number per language
 * variant, and target language, and carries it through Android Parcels. Only uid is required and
 * fixed; every other property is mutable and defaults to null or 0. writeToParcel and
 * CREATOR.createFromParcel share one positional order with no field names, so both must change
 * together.
 */
package app.user

import android.os.Parcel
import android.os.Parcelable

data class SharedUser(
    val uid: String,
    var displayName: String? = null,
    var email: String? = null,
    var userStatus: String? = null,
    var allLanguagesExpiresDate: String? = null,
    var allLanguagesSubStatus: String? = null,
    var inviteCode: String? = null,
    var lastSpanishCastilianCompletedLessonId: String? = null,
    var lastSpanishMexicanCompletedLessonId: String? = null,
    var lastEnglishBritishCompletedLessonId: String? = null,
    var lastEnglishAmericanCompletedLessonId: String? = null,
    var lastJapaneseCompletedLessonId: String? = null,
    var lastSpanishCastilianCompletedLessonNumber: Int = 0,
    var lastSpanishMexicanCompletedLessonNumber: Int = 0,
    var lastEnglishBritishCompletedLessonNumber: Int = 0,
    var lastEnglishAmericanCompletedLessonNumber: Int = 0,
    var lastJapaneseCompletedLessonNumber: Int = 0,
    var targetLanguage: String? = null,
    var targetLanguageVariant: String? = null,
) : Parcelable{

    /**
     * Writes twelve strings, then five ints, then two strings, in constructor order; null strings
     * are written as null, so the nullable fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(displayName)
        parcel.writeString(email)
        parcel.writeString(userStatus)
        parcel.writeString(allLanguagesExpiresDate)
        parcel.writeString(allLanguagesSubStatus)
        parcel.writeString(inviteCode)
        parcel.writeString(lastSpanishCastilianCompletedLessonId)
        parcel.writeString(lastSpanishMexicanCompletedLessonId)
        parcel.writeString(lastEnglishBritishCompletedLessonId)
        parcel.writeString(lastEnglishAmericanCompletedLessonId)
        parcel.writeString(lastJapaneseCompletedLessonId)
        parcel.writeInt(lastSpanishCastilianCompletedLessonNumber)
        parcel.writeInt(lastSpanishMexicanCompletedLessonNumber)
        parcel.writeInt(lastEnglishBritishCompletedLessonNumber)
        parcel.writeInt(lastEnglishAmericanCompletedLessonNumber)
        parcel.writeInt(lastJapaneseCompletedLessonNumber)
        parcel.writeString(targetLanguage)
        parcel.writeString(targetLanguageVariant)
    }

    /**
     * 0 marks that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild SharedUser objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SharedUser> {
        override fun createFromParcel(parcel: Parcel): SharedUser {
            // Arguments are positional and read in the order they were written; the !! on uid
            // throws if the first string is null, keeping uid non-null.
            return SharedUser(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size, for the framework to fill when a Parcel
         * holds an array of SharedUser.
         */
        override fun newArray(size: Int): Array<SharedUser?> {
            return arrayOfNulls(size)
        }
    }



}
