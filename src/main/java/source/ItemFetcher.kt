/*
 * Declares fetching a StatusResponse for an optional user id.
 */
package source

import app.status.StatusResponse

import ll.t_2

interface ItemFetcher {

    fun fetch(userId: String?): t_2<StatusResponse>

}
