/*
 * Completion callback for updateSkillExercise: logs success and takes no argument.
 */
package app.di.session

import logging.AppLogger

val SkillExerciseSuccessHandler = { AppLogger.log("updateSkillExercise Success") }
