package app.di.screens

import io.reactivex.functions.Function
import progress.UserProgress

// Copies the user progress with the new language and variant, keeping the old gender identity when none is given, then saves it.
class LanguageUpdateMapper(val owner: HomeViewModel, val genderIdentity: String?, val targetLanguage: String, val language: String?) : Function<Any, Any>  {
    /**
     * Throws ClassCastException when the input is not a UserProgress. The return value is
     * updateUserProgress's write, as a Completable.
     */
    override fun apply(userProgress: Any): Any {
        // A null genderIdentity keeps the stored value; the variant is overwritten even when it is
        // null.
        val updatedUserProgress = (userProgress as UserProgress).copy(currentTargetLanguage = targetLanguage,
            genderIdentity = genderIdentity ?: userProgress.genderIdentity,
            targetLanguageVariant = language)
        return owner.userProgressRepository.updateUserProgress(updatedUserProgress).ignoreElement()
    }
}
