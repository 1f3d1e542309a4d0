// Stands in for a Google Mobile Ads internal copy of Guava's CharMatcher (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public abstract class CharMatcher {
    public abstract boolean matches(char c);

    /** A matcher for one character. */
    public static CharMatcher is(char match) {
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                return c == match;
            }
        };
    }
}
