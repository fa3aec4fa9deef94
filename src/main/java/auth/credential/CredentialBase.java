/*
 * Adds nothing to AuthCredential; WebSignInAuthCredential extends it.
 */
package auth.credential;

public abstract class CredentialBase extends AuthCredential {
}
