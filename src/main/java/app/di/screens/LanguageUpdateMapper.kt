package app.di.screens

import io.reactivex.functions.Function
import progress.UserProgress

// Copies the user progress with the new languages and version, keeping the old gender identity when none is given, then saves it.
class LanguageUpdateMapper(val owner: HomeViewModel, val genderIdentity: String?, val targetLanguage: String, val language: String?) : Function<Any, Any>  {
    /**
     * Throws ClassCastException when the input is not a UserProgress. The return value is whatever
     * saveUserProgress returns.
     */
    override fun apply(userProgress: Any): Any {
        // The version is always replaced with the formatter's current one. A null genderIdentity
        // keeps the stored value, but interfaceLanguage is overwritten even when it is null.
        val updatedUserProgress = (userProgress as UserProgress).copy(language = targetLanguage,
            version = owner.formatter.currentVersion(), genderIdentity = genderIdentity ?: userProgress.genderIdentity,
            interfaceLanguage = language)
        return owner.userProgressRepository.saveUserProgress(updatedUserProgress)
    }
}
