// Stands in for Tink's EngineWrapper (as copied into Google Mobile Ads): makes a JCE engine for an algorithm.
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface EngineWrapper {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
