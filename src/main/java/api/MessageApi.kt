/*
 * Posts a MessageBody to a path made only of the target language and keeps just the raw HTTP
 * response.
 */
package api

import app.dictionary.model.MessageBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST
import ll.Single

interface MessageApi {

    @POST("{target_language}")
    fun sendMessage(@Path("target_language") language: String, @Body messageBody: MessageBody): Single<Response<Void>>
}
