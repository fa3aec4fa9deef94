package kana.writing

import android.content.DialogInterface
import analytics.AnalyticsEvent

/**
 * Listener class used to handle the exit dialog confirmation.
 */
internal class ExitDialogListener(
    private val mvc: KanaWritingMvcImpl,
    private val isPractice: Boolean,
) : (DialogInterface) -> Unit {
    /**
     * Logs the exit with where the session began, then drops the cached completion timestamps so
     * no completion is timed from this session.
     */
    override fun invoke(dialog: DialogInterface) {
        mvc.analytics.logEvent(
            AnalyticsEvent.kanaWritingExited,
            trackMap = mapOf(
                "last_location" to mvc.startLocation,
                "exercise_set" to mvc.skillExercise?.skillExerciseId,
                "kana_type" to mvc.skillExercise?.skillExerciseType,
            ),
        )
        mvc.analytics.clearTimestamp(AnalyticsEvent.kanaWritingCompleted)
        mvc.analytics.clearTimestamp(AnalyticsEvent.kanaWritingStepCompleted)
        dialog.dismiss()
        // Progress is written here only for a set that is no practice; a missing step saves position 1.
        if (!isPractice) {
            mvc.saveProgress(position = mvc.step?.currentStepNumber ?: 1)
        }
        // The host is told last, after the dialog is gone and progress is stored.
        mvc.listener?.onExit()
    }
}
