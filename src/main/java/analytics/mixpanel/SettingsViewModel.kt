/*
 * Holds the repositories, Firebase auth, preferences and analytics handles that the sign-out flow
 * reaches through the settings screen. It also holds the signed-out state that the clear-data
 * callbacks write.
 */
package analytics.mixpanel

import androidx.lifecycle.LiveData
import androidx.lifecycle.q_2
import app.auth5.AuthUserRepository
import app.progress3.UserProgressRepository
import app.lessons3.LessonRepository
import app.lesson.text.SharedPrefs
import app.exercise.ExercisesRepository
import app.garrenix.SkillExerciseRepository
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.disposables.CompositeDisposable
import viewmodel.BaseViewModel
import com.mixpanel.android.mpmetrics.MixpanelAPI

class SettingsViewModel(
    val userRepository: AuthUserRepository,
    val userProgressRepository: UserProgressRepository,
    val disposable: CompositeDisposable,
    val auth: FirebaseAuth,
    val lessonRepository: LessonRepository,
    val sharedPrefs: SharedPrefs,
    val mixpanelAPI: MixpanelAPI,
    val exercisesRepository: ExercisesRepository,
    val garreNixRepository: SkillExerciseRepository,
    ): BaseViewModel() {

    /**
     * Written with true by ClearDbSuccessHandler and with false by SettingsErrorHandler once the
     * local data clearing ends.
     */
    val signedOutState = q_2<Boolean>()
    /**
     * Same object as signedOutState, typed as LiveData so observers cannot write it; being a var,
     * it can be pointed at another source.
     */
    var signedOutLiveData: LiveData<Boolean> = signedOutState
}
