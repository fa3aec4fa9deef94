package app.auth5

import com.google.firebase.auth.FirebaseAuth
import ll.a_2
import ll.g
import ll.t_2
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.user.SharedUser
import app.user.UserRxDao

class FirebaseAuthUserRepository(
    private val userDataSourceDb: UserRxDao,
    private val auth: FirebaseAuth,
    private val sharedPrefs: AppPreferences
) : AuthUserRepository {

    override fun observeSharedUser(): g<SharedUser> {
        // Converts the DAO's stored-user stream with e(), so callers observe changes to the shared
        // user.
        return userDataSourceDb.getSharedUser().e()
    }

    /**
     * Returns null when no user is signed in or the signed-in user yields no image URL from t0();
     * either way no SharedUser is built.
     */
    override fun buildCurrentUser(): SharedUser? {
        val firebaseUser = auth.f
        val helpers = LessonTextHelper.helpers
        // Resolved before the null check, so the helper receives a possibly null user.
        val subtitle = helpers.getFirstSubtitle(firebaseUser)
        return firebaseUser?.t0()?.let { url ->
            SharedUser(
                imageUrl = url,
                provider = firebaseUser.o0(),
                firstSubtitle = subtitle,
                nativeUserLanguage = helpers.getTargetLanguage(sharedPrefs).value,
                targetUserLanguage = helpers.getTargetLanguageVariant(sharedPrefs)?.value
            )
        }
    }

    override fun getSharedUser(): t_2<SharedUser> {
        return userDataSourceDb.getCurrentUser()
    }

    override fun clearUserData(): a_2 {
        // Deletes the whole local user database, not just the current user row.
        return userDataSourceDb.deleteDb()
    }

    override fun saveUser(user: SharedUser): a_2 {
        return userDataSourceDb.insertUser(user)
    }
}
