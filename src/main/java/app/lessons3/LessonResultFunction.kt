/*
 * Maps one upstream value to the next step of a reactive chain, with kind choosing the branch.
 * Kind 0 turns a LessonDto into preview data through LessonRepositoryImpl. Any other kind scores a
 * finished lesson or exercise set against the user's progress. It updates today's score, the
 * streak, the completion count and the per-language total. It then publishes the before and after
 * progress and returns a Completable that saves the result.
 */
package app.lessons3

import app.di.session.LessonViewModel
import app.lesson.LessonDto
import app.model.IntentData
import app.calculators.ProgressCalculator as UserProgressCalculator
import logging.AppLogger
import progress.UserProgress

/**
 * target and argument are cast according to kind, so pairing a kind with the wrong objects fails
 * with a ClassCastException inside b.
 */
class LessonResultFunction(
    @JvmField val target: Any,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) :
    ol.f_2<Any, Any> {
    /**
     * value is the upstream item. The result is preview data for kind 0 and a save Completable for
     * any other kind.
     */
    override fun b(value: Any): Any {
        when (kind) {
            0 -> {
                // This branch matches SpeechStreamTask's kind 0 branch.
                val repository = target as LessonRepositoryImpl
                val subTitle = argument as String
                val lessonDto = value as LessonDto
                return repository.buildPreviewUiData(lessonDto, subTitle)
            }

            else -> {
                val viewModel = target as LessonViewModel
                val intentData = argument as IntentData?
                val currentUserProgress = value as UserProgress
                // All scoring builds on the refreshed progress. currentUserProgress keeps the
                // pre-refresh value, and that is the value published as the "before" half of the
                // pair.
                var updatedProgress: UserProgress = viewModel.userProgressCalculator.refresh(currentUserProgress)
                val userProgressCalculator: UserProgressCalculator = viewModel.userProgressCalculator
                // wasPerfectScore is read from exercisesAfterLesson. A null intentData gives
                // false, 0 and false, which is the plain-lesson path.
                val wasPerfectScore: Boolean = intentData?.exercisesAfterLesson ?: false
                val exercisesScore: Int = intentData?.exercisesScore ?: 0
                val completionCountUpdated: Boolean = intentData?.completionCountUpdated ?: false
                val perfectScore: Int = userProgressCalculator.scoreSettings.perfectScore().toInt()
                var lessonsCompleted: Int = updatedProgress.lessonsCompleted
                var newTodayScore: Int = updatedProgress.todayScore
                var newCurrentStreak: Int = updatedProgress.currentStreak
                var newLastUpdated: String? = updatedProgress.streakLastUpdated
                // A score of 0 marks a lesson without exercises, and it still earns 10 points. For
                // example, an exercisesScore of 0 adds 10 and an exercisesScore of 35 adds 35.
                val scoreToAdd = if (exercisesScore == 0) 10 else exercisesScore
                newTodayScore += scoreToAdd

                // The streak grows only when this addition crosses the daily goal. With a
                // dailyGoal of 50 and a todayScore of 45, adding 10 gives 55 and the streak rises
                // by one. A later lesson that starts from 55 leaves the streak unchanged.
                if (newTodayScore >= updatedProgress.dailyGoal && updatedProgress.todayScore < updatedProgress.dailyGoal) {
                    newCurrentStreak++
                    newLastUpdated = userProgressCalculator.dateProvider.currentDate()
                }

                // A score of at least perfectScore counts as one completion per perfectScore points
                val todayCompletionCount: Int = if (!wasPerfectScore && !completionCountUpdated) {
                    // Take a perfectScore of 100. A score of 60 leaves the count unchanged, a
                    // score of 250 adds 2, and a score of 0 adds 1.
                    if (exercisesScore < perfectScore && exercisesScore != 0) {
                        updatedProgress.todayCompletionCount
                    } else if (exercisesScore >= perfectScore) {
                        exercisesScore / perfectScore + updatedProgress.todayCompletionCount
                    } else {
                        updatedProgress.todayCompletionCount + 1
                    }
                } else {
                    // When either intent flag is true, today's completion count stays as it was.
                    updatedProgress.todayCompletionCount
                }

                // Only a plain lesson, with a score of 0, counts toward lessonsCompleted. Exercise
                // sets do not.
                if (exercisesScore == 0) {
                    lessonsCompleted += 1
                }
                // bestStreak keeps the larger value. A new streak of 8 against a best of 6 makes
                // the best 8.
                val currentStreak = if (newCurrentStreak > updatedProgress.bestStreak) newCurrentStreak else updatedProgress.bestStreak


                // Japanese is checked on currentTargetLanguage before the variant, so a Japanese
                // user's variant is never read. The branches differ only in which per-language
                // total receives scoreToAdd.
                updatedProgress = if (updatedProgress.currentTargetLanguage == "japanese") {
                    updatedProgress.copy(
                        japaneseTotalScore = updatedProgress.japaneseTotalScore + scoreToAdd,
                        todayScore = newTodayScore,
                        todayCompletionCount = todayCompletionCount,
                        currentStreak = newCurrentStreak,
                        bestStreak = currentStreak,
                        lessonsCompleted = lessonsCompleted,
                        lastOnline = userProgressCalculator.dateProvider.currentDate(),
                        streakLastUpdated = newLastUpdated
                    )
                } else when (updatedProgress.targetLanguageVariant) {
                    "mexican" ->
                        updatedProgress.copy(
                            spanishMexicanTotalScore = updatedProgress.spanishMexicanTotalScore + scoreToAdd,
                            todayScore = newTodayScore,
                            todayCompletionCount = todayCompletionCount,
                            currentStreak = newCurrentStreak,
                            bestStreak = currentStreak,
                            lessonsCompleted = lessonsCompleted,
                            lastOnline = userProgressCalculator.dateProvider.currentDate(),
                            streakLastUpdated = newLastUpdated
                        )

                    "castilian" ->
                        updatedProgress.copy(
                            spanishCastilianTotalScore = updatedProgress.spanishCastilianTotalScore + scoreToAdd,
                            todayScore = newTodayScore,
                            todayCompletionCount = todayCompletionCount,
                            currentStreak = newCurrentStreak,
                            bestStreak = currentStreak,
                            lessonsCompleted = lessonsCompleted,
                            lastOnline = userProgressCalculator.dateProvider.currentDate(),
                            streakLastUpdated = newLastUpdated
                        )

                    "british" ->
                        updatedProgress.copy(
                            englishBritishTotalScore = updatedProgress.englishBritishTotalScore + scoreToAdd,
                            todayScore = newTodayScore,
                            todayCompletionCount = todayCompletionCount,
                            currentStreak = newCurrentStreak,
                            bestStreak = currentStreak,
                            lessonsCompleted = lessonsCompleted,
                            lastOnline = userProgressCalculator.dateProvider.currentDate(),
                            streakLastUpdated = newLastUpdated
                        )

                    "american" ->
                        updatedProgress.copy(
                            englishAmericanTotalScore = updatedProgress.englishAmericanTotalScore + scoreToAdd,
                            todayScore = newTodayScore,
                            todayCompletionCount = todayCompletionCount,
                            currentStreak = newCurrentStreak,
                            bestStreak = currentStreak,
                            lessonsCompleted = lessonsCompleted,
                            lastOnline = userProgressCalculator.dateProvider.currentDate(),
                            streakLastUpdated = newLastUpdated
                        )

                    else -> {
                        // An unknown variant keeps the refreshed progress without any of today's
                        // score, streak or count changes. That progress is still published and
                        // saved.
                        AppLogger.error("UserProgressCalculator: unknown language variant type")
                        updatedProgress
                    }
                }

                // The pair of pre-refresh and final progress is pushed before the returned
                // Completable runs, so observers see the new values even if the save later fails.
                viewModel.userProgressResult.j(Pair(currentUserProgress, updatedProgress))
                // andThen subscribes to the update only after the insert completes, so an insert
                // error stops the update from running.
                return viewModel.userProgressRepository.insertUserProgress(updatedProgress)
                    .andThen(viewModel.userProgressRepository.updateUserProgress(updatedProgress))
            }
        }
    }
}
