/*
 * Performs the email-and-password sign-in API operation: credentials are checked and stored at
 * construction, the call is built with a runner tied to this operation, and deliverResult reports
 * the signed-in user.
 */
package app.auth2;

import apicall.ApiCall;
import auth.credential.SignInResult;
import authuser.AuthUser;
import authuser.SignInCallback;
import authuser.UserSignInResult;
import validation.Checks;

public final class EmailPasswordSignInOperation extends ApiOperation<SignInResult, SignInCallback> {
    public final EmailPasswordRequest credentials;

    public EmailPasswordSignInOperation(String str, String str2, String str3) {
        super(2);
        // An empty email or password is rejected here with the given message, before the request
        // is built.
        Checks.checkNotEmpty(str, "email cannot be null or empty");
        Checks.checkNotEmpty(str2, "password cannot be null or empty");
        this.credentials = new EmailPasswordRequest(str, str2, str3);
    }

    @Override
    public final String apiMethodName() {
        return "signInWithEmailAndPassword";
    }

    @Override
    public final ApiCall<AuthApiClient, SignInResult> createApiCall() {
        ApiCall.Builder builder = new ApiCall.Builder<>();
        builder.runner = new androidx.lifecycle.p_2(this, 17);
        return builder.build();
    }

    @Override
    public final void deliverResult() {
        // The callback is told of the sign-in before completed is set and the result is published.
        AuthUser user = UserFactory.createUser(app, accountInfo);
        callback.onUserSignedIn(tokenInfo, user);
        UserSignInResult result = new UserSignInResult(user);
        this.completed = true;
        resultSink.setResult(result, null);
    }
}
