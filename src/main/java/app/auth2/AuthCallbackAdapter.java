/*
 * Turns a raw auth response into a token and hands it on, or turns an error JSON into a failure;
 * kind picks sign-up or sign-in handling.
 */
package app.auth2;

import com.google.android.gms.common.api.Status;

import common.AppUtils;

public final class AuthCallbackAdapter implements ResponseCallback {
    /**
     * 0 treats success objects as SignUpResponse and any other value as SignInResponse; a
     * mismatched kind fails with ClassCastException.
     */
    public final int kind;

    public final androidx.lifecycle.p_2 owner;
    public final CallbackWrapper callback;

    public AuthCallbackAdapter(androidx.lifecycle.p_2 owner, CallbackWrapper callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onError(String errorJson) {
        // Both branches convert the error JSON to a Status and report it through the callback's
        // onFailure.
        switch (kind) {
            case 0:
                Status status = AppUtils.toStatus(errorJson);
                callback.onFailure(status);
                return;
            default:
                Status status2 = AppUtils.toStatus(errorJson);
                callback.onFailure(status2);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                SignUpResponse signUpResponse = (SignUpResponse) obj;
                AuthToken token = new AuthToken(signUpResponse.refreshToken, signUpResponse.idToken, Long.valueOf(signUpResponse.expiresIn), "Bearer");
                // A sign-up always passes TRUE as the new-user flag, unlike sign-in below, which
                // forwards the response's own isNewUser value.
                androidx.lifecycle.p_2.c(owner, token, null, Boolean.TRUE, callback, this);
                return;
            default:
                SignInResponse signInResponse = (SignInResponse) obj;
                AuthToken token2 = new AuthToken(signInResponse.refreshToken, signInResponse.idToken, Long.valueOf(signInResponse.expiresIn), "Bearer");
                androidx.lifecycle.p_2.c(owner, token2, null, signInResponse.isNewUser, callback, this);
                return;
        }
    }
}
