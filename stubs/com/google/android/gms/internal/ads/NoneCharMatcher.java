// Stands in for a Google Mobile Ads internal copy of Guava's CharMatcher.none() (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public final class NoneCharMatcher extends CharMatcher {
    /** The matcher that matches no character. */
    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

    private NoneCharMatcher() {
    }

    @Override
    public boolean matches(char c) {
        return false;
    }
}
