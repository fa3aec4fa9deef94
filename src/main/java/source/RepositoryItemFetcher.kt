/*
 * Fetches by passing the user id, which may be null, to the remote source's refreshUserStatus and
 * returning its result unchanged.
 */
package source

import app.status.StatusResponse
import app.userstatus.remote.RemoteUserStatusSource

import ll.t_2

class RepositoryItemFetcher(
    val repository: RemoteUserStatusSource
) : ItemFetcher {

    override fun fetch(userId: String?): t_2<StatusResponse> =
        repository.refreshUserStatus(
            userId = userId
        )

}
