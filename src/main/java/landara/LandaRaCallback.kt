/*
 * Emits the status response unchanged through an already-succeeded Single, so the next step gets
 * the very same object at once, with no work done here.
 */
package landara

import app.status.StatusResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The syncer's step after the status request: the status response goes on, as it came, to the step
 * that merges it into the user.
 */
class LandaRaCallback(private val syncer: UserSessionSyncer) : Function<StatusResponse, SingleSource<StatusResponse>> {
  override fun apply(response: StatusResponse): SingleSource<StatusResponse> = Single.just(response)
}
