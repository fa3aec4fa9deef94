/*
 * Stops the service ten seconds after starting unless onResult cancels it first.
 */
package speech

import android.os.CountDownTimer

class TimeoutTimer(val service: SpeechService) : CountDownTimer(10000, 50) {
    override fun onTick(millisUntilFinished: Long) {
        // Nothing to do
    }

    override fun onFinish() {
        service.stop()
    }
}
