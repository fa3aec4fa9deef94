package app.user.source

import app.user.SharedUser
import io.reactivex.rxjava3.core.Single

/**
 * Supplies the current SharedUser as a Single, which emits one value or an error.
 */
interface CurrentUserSource {
    fun getCurrentUser(): Single<SharedUser>
}
