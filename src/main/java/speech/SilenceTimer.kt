/*
 * Fires two seconds after each restart by onResult. While silence handling is enabled, it reports
 * any collected transcript as the final result and then stops the service.
 */
package speech

import android.os.CountDownTimer
import mm.r_2

class SilenceTimer(val service: SpeechService) : CountDownTimer(2000, 50) {
    override fun onTick(millisUntilFinished: Long) {
        // Nothing to do
    }

    override fun onFinish() {
        if (service.transcript.isNotEmpty() && service.silenceEnabled.get() == true) {
            service.listener?.onFinalResult(r_2.d0(service.transcript))
        }
        if (service.silenceEnabled.get() == true) {
            service.stop()
        }
    }
}
