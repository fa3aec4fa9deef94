/*
 * Declares an interface with no members of its own that AuthResult.getAdditionalUserInfo returns.
 */
package auth.credential;

public interface AdditionalUserInfo extends t8.b_2 {
}
