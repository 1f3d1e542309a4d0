// Stands in for Tink's EngineWrapper (as copied into Google Mobile Ads): makes a JCE engine for an algorithm.
package ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface CryptoEngineFactory {
    Object getMacInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
