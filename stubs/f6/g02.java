// Stands in for a Google Mobile Ads internal copy of Guava's CharMatcher (com.google.android.gms.internal.ads).
package f6;

public abstract class g02 {
    /** matches */
    public abstract boolean b(char c);

    /** A matcher for one character. */
    public static g02 is(char match) {
        return new g02() {
            @Override
            public boolean b(char c) {
                return c == match;
            }
        };
    }
}
