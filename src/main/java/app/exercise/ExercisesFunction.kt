/*
 * Runs one of two mappings as an RxJava Function, chosen by selector. Each branch first casts
 * owner and the incoming value to the types it needs. Branch 0 turns exercises content into mapped
 * lists. The other branch copies a user with new language fields and saves it.
 */
package app.exercise

import app.conjugation.ExercisesContentResponse
import app.di.screens.HomeViewModel
import app.logging.AppLogger
import app.user.SharedUser
import io.reactivex.functions.Function

// selector 0 maps exercises content into current/next lists; any other value stores the user's new target language
class ExercisesFunction( private val first: String?, private val second: String?, private val owner: Any, private val selector: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        // Every selector other than 0 takes the save branch. A wrong owner or value type for the
        // chosen branch throws ClassCastException at the cast.
        return when(selector){
            0->{
        val owner = owner as ExerciseRepositoryImpl
        val response = value as ExercisesContentResponse
        // The safe calls let a missing exercises_content or missing list reach the parser as null,
        // and the log lines then print null sizes.
        val currentList = response.exercises_content?.current
        val nextList = response.exercises_content?.next
        AppLogger.log("ExercisesRepositoryImpl: exercises current list size: ${currentList?.size} ")
        AppLogger.log("ExercisesRepositoryImpl: exercises next list size: ${nextList?.size} ")
        AppLogger.log("ExercisesRepositoryImpl: tutorId:$first lessonId:$second")
        // The result is a Pair with the mapped current list first and the mapped next list second.
        Pair(owner.parser.map(currentList), owner.parser.map(nextList))}
            else->{
                val targetLanguage = first
                val targetVariant = second
                val owner = owner as HomeViewModel
                val user = value as SharedUser
                // copy keeps every other user field and swaps only the two language fields. The
                // branch returns whatever saveUser returns.
                user.copy(
                    targetLanguage = targetLanguage,
                    targetLanguageVariant = targetVariant
                ).let { owner.sharedUserRepository.saveUser(it) }
        } }
    }
}
