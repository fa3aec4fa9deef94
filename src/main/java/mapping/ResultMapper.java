/*
 * One shared instance; true for any status from 200 to 299, false otherwise, e.g. 404 or 500, and
 * the empty body is never read.
 */
package mapping;

import io.reactivex.functions.Function;
import retrofit2.Response;

/** Maps the message endpoint's answer to a learner's reply to whether it took the reply. */
public final class ResultMapper implements Function<Response<Void>, Boolean> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper() {
    }

    @Override
    public Boolean apply(Response<Void> response) {
        return response.isSuccessful();
    }
}
