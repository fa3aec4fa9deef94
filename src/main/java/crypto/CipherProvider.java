/*
 * Supplies a cipher for an algorithm and provider as a plain Object, which callers cast; failures
 * raise GeneralSecurityException.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** A source of javax.crypto ciphers by algorithm, from the given provider or the default lookup. */
public interface CipherProvider {
    Object getCipher(String algorithm, Provider provider) throws GeneralSecurityException;
}
