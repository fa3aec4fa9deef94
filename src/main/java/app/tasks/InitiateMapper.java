/*
 * A singleton RxJava Function with no state. apply returns Response.isSuccessful, which is true
 * for HTTP codes 200 to 299. The private constructor keeps INSTANCE the only instance.
 */
package app.tasks;

import io.reactivex.functions.Function;
import retrofit2.Response;

/** Maps the message endpoint's answer to a lesson's opening to whether it took it. */
public final class InitiateMapper implements Function<Response<Void>, Boolean> {
    public static final InitiateMapper INSTANCE = new InitiateMapper();

    private InitiateMapper() {
    }

    @Override
    public Boolean apply(Response<Void> response) {
        return response.isSuccessful();
    }
}
