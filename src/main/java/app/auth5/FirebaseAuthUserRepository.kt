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
        // Passes on only real changes of the stored user.
        return g(userDataSourceDb.getSharedUser().distinctUntilChanged())
    }

    /**
     * Returns null when no user is signed in; the uid is the first subtitle (the user's own uid, or
     * else a provider's).
     */
    override fun buildCurrentUser(): SharedUser? {
        val firebaseUser = auth.currentUser
        val helpers = LessonTextHelper.helpers
        // Resolved before the null check, so the helper receives a possibly null user.
        val subtitle = helpers.getFirstSubtitle(firebaseUser)
        return firebaseUser?.let { user ->
            SharedUser(
                uid = subtitle ?: user.uid,
                displayName = user.displayName,
                email = user.email,
                targetLanguage = with(helpers) { sharedPrefs.getTargetLanguage().value },
                targetLanguageVariant = with(helpers) { sharedPrefs.getTargetLanguageVariant()?.value }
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
