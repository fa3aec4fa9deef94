/*
 * Base for the credentials here; each subclass names its provider and returns a copy of itself.
 */
package auth.credential;

public abstract class AuthCredential extends t8.a_2 {
  public abstract String getProvider();

  public abstract AuthCredential copy();
}
