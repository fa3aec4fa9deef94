/*
 * Exposes a FirebaseUser and an AdditionalUserInfo from a single result.
 */
package auth.credential;

public interface AuthResult extends t8.b_2 {
  AdditionalUserInfo getAdditionalUserInfo();

  FirebaseUser getUser();
}
