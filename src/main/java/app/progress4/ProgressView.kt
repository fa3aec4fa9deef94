/*
 * Operations for a progress screen: binding language, streak and reminder time, and setting or
 * clearing a listener.
 */
package app.progress4

import app.languages.HeaderUiData
import progress.UserProgress

interface ProgressView {
    fun reset()
    fun bindLanguage(data: HeaderUiData)
    fun updateReminderTime()
    fun bind()
    fun setListener(listener: ProgressListener)
    fun bindStreak(userProgress: UserProgress)
}
