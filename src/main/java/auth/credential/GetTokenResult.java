/*
 * Holds a token string with its claims map; both fields are public and mutable.
 */
package auth.credential;

import java.util.Map;

public class GetTokenResult {

    public String token;
    public Map<String, Object> claims;

    public GetTokenResult(String token, Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }
}
