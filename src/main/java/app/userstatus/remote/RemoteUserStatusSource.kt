/*
 * Requests a status refresh for an optional user id, returning an RxJava 1 Single of
 * StatusResponse.
 */
package app.userstatus.remote

import app.status.StatusResponse
import rx.Single

interface RemoteUserStatusSource {
    fun refreshUserStatus(userId: String?): Single<StatusResponse>
}
