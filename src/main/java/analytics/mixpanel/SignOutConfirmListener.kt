/*
 * Handles confirmation of the sign-out dialog. It forgets the stored user id, sets the new-user
 * flag, signs out of Firebase, starts one combined chain that clears and reseeds local data, logs
 * the analytics event, then closes the dialog. The chain's outcome reaches the view model through
 * SettingsErrorHandler or ClearDbSuccessHandler.
 */
package analytics.mixpanel

import android.content.DialogInterface
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity
import analytics.AnalyticsEvent
import tl.i

class SignOutConfirmListener(
    private val activity: SettingsActivity
): (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        activity.viewModel.let {

            // apply() commits the removal to memory at once and writes it to disk asynchronously.
            it.sharedPrefs.prefs.edit().remove("FIREBASE_USER_UID").apply()
            it.sharedPrefs.putBoolean("NEW_USER", true)
            it.auth.signOut()

            // Clears all local data, then reports the outcome to the view model
            val disposable = gm.b_2.d(
                i(
                    arrayOf<io.reactivex.CompletableSource>(
                        it.userProgressRepository.clearUserProgress(),
                        it.userRepository.clearUserData(),
                        it.lessonRepository.deleteDb(),
                        it.exercisesRepository.clearLocalData(),
                        it.exercisesRepository.syncProgress(),
                        it.garreNixRepository.seedGarreNix()
                    )
                ).f(ClearDbStep(it))
                    .j(hm.a_2.c),
                SettingsErrorHandler(it),
                ClearDbSuccessHandler(it)
            )

            // Keeping the subscription in the view model's CompositeDisposable lets it be disposed
            // together with that container.
            it.disposable.add(disposable)

            activity.analytics.logEvent(AnalyticsEvent.signOutConfirmed)

            // Dismissal happens after the clearing work has only been started, not after it has
            // finished.
            dialog.dismiss()
        }
    }
}
