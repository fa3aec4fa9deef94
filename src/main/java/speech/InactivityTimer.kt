/*
 * Ends a session 60 seconds after start. While inactivity handling is still enabled, it passes any
 * collected transcript through r_2.d0, reports it as the final result, and then stops the service.
 */
package speech

import android.os.CountDownTimer
import mm.r_2

class InactivityTimer(val service: SpeechService) : CountDownTimer(60000, 50) {
    override fun onTick(millisUntilFinished: Long) {
        // Nothing to do
    }

    override fun onFinish() {
        if (service.transcript.isNotEmpty() && service.inactivityEnabled.get() == true) {
            service.listener?.onFinalResult(r_2.d0(service.transcript))
        }
        if (service.inactivityEnabled.get() == true) {
            service.stop()
        }
    }
}
