package progress

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *  This data class represents the data for a user's study progress.
 *  It's parcelable.
 *
 */
data class UserProgress (

    // User's UID
    val uid:String,

    // User's email address
    var emailAddress: String? = null,

    // User's current best streak
    var bestStreak: Int = 0,

    // User's active current streak
    var currentStreak: Int = 0,

    // User's daily study goal
    var dailyGoal: Int = 20,

    // User's display name in the app
    var displayName: String? = null,

    // Selected study language
    var currentTargetLanguage: String? = null,

    // User's languages that they are learning
    var targetLanguages: List<String>? = emptyList(),

    // Selected support language
    var currentSupportLanguage: String? = null,

    // User's support languages
    var supportLanguages: List<String>? = emptyList(),

    // Last time that the progress was updated
    var lastUpdated: String? = null,

    // Last time that the streak was updated
    var streakLastUpdated: String? = null,

    // Last time that the user was online
    var lastOnline: String? = null,

    // Total score for Japanese language
    var japaneseTotalScore: Int = 0,

    // Total score for Spanish - Mexican / Latin American language
    var spanishMexicanTotalScore: Int = 0,

    // Total score for Spanish - Castilian / European language
    var spanishCastilianTotalScore: Int = 0,

    // Total score for English - British language
    var englishBritishTotalScore: Int = 0,

    // Total score for English - American language
    var englishAmericanTotalScore: Int = 0,

    // The user's score for the day
    var todayScore: Int = 0,

    // The user's completion count for the day
    var todayCompletionCount: Int = 0,

    // The number of lessons that the user has completed
    var lessonsCompleted: Int = 0,

    // The number of flashcard exercises that the user has completed
    var flashcardExercisesCompleted: Int = 0,

    // The number of review exercises that the user has completed
    var reviewExercisesCompleted: Int = 0,

    // The number of writing exercises that the user has completed
    var writingExercisesCompleted: Int = 0,

    // The user's status
    var status: String? = null,

    // This is the user's target language variant, which
    // is the specific flavor of language that they're learning
    var targetLanguageVariant: String? = null,

    // This is the user's gender identity, or null if they don't have a preference
    var genderIdentity: String? = null,

    // The user's preferred character set for the target language
    var targetLanguageCharacterSet: String? = null,

    // Set to true if we're dealing with a local user who doesn't have an account
    var isLocalOnly: Boolean = false


): Parcelable {

    /**
     *
     * Parcelable implementation
     *
     */

    override fun describeContents(): Int {
        // No file descriptors are written, so there are no special contents to flag.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        with(out){

            // The field order here is the wire format that createFromParcel reads back, so adding
            // or moving a property means changing both in the same order.
            writeString(uid)
            writeString(emailAddress)
            writeInt(bestStreak)
            writeInt(currentStreak)
            writeInt(dailyGoal)
            writeString(displayName)
            writeString(currentTargetLanguage)
            // A null list is written as a null marker, and createStringArrayList returns null for
            // it, so a null targetLanguages or supportLanguages stays null after unparceling.
            writeStringList(targetLanguages)
            writeString(currentSupportLanguage)
            writeStringList(supportLanguages)
            writeString(lastUpdated)
            writeString(streakLastUpdated)
            writeString(lastOnline)
            writeInt(japaneseTotalScore)
            writeInt(spanishMexicanTotalScore)
            writeInt(spanishCastilianTotalScore)
            writeInt(englishBritishTotalScore)
            writeInt(englishAmericanTotalScore)
            writeInt(todayScore)
            writeInt(todayCompletionCount)
            writeInt(lessonsCompleted)
            writeInt(flashcardExercisesCompleted)
            writeInt(reviewExercisesCompleted)
            writeInt(writingExercisesCompleted)
            writeString(status)
            writeString(targetLanguageVariant)
            writeString(genderIdentity)
            writeString(targetLanguageCharacterSet)
            // The Boolean is sent as an Int, 1 for true and 0 for false, and read back as true for
            // any nonzero value.
            writeInt(if (isLocalOnly) 1 else 0)

        }

    }

    /**
     * The companion object is named CREATOR because Android looks up a static field with that name
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<UserProgress>{

        override fun createFromParcel(parcel: Parcel): UserProgress {

            with(parcel){

                // Arguments are positional, so each read must match the order in writeToParcel; a
                // swapped pair of Int or String fields would still compile and load into the wrong
                // properties.
                return UserProgress(
                    readString()!!,
                    readString(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString(),
                    readString(),
                    createStringArrayList(),
                    readString(),
                    createStringArrayList(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0
                )
            }
        }

        /**
         * The slots start as null and are filled by the caller, which is why the element type is
         * nullable.
         */
        override fun newArray(size: Int): Array<UserProgress?> {
            return arrayOfNulls(size)
        }

    }

}
