/*
 * Reads idToken and refreshToken from a JSON string into this object and returns itself; absent
 * keys leave the fields null.
 */
package app.auth2;

import com.google.android.gms.internal.firebase_auth_api.zzpp;

import errors.ParseErrors;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponseParser implements JsonParsable {
    public String refreshToken;
    public String idToken;

    @Override
    public final JsonParsable parseFromJson(String str) throws zzpp {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.idToken = jSONObject.optString("idToken", null);
            this.refreshToken = jSONObject.optString("refreshToken", null);
            return this;
        } catch (JSONException | NullPointerException e) {
            // A JSONException or NullPointerException is rethrown through ParseErrors.wrap,
            // together with the input string.
            throw ParseErrors.wrap(e, "zd", str);
        }
    }
}
