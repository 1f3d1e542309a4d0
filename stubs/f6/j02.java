// Stands in for a Google Mobile Ads internal copy of Guava's CharMatcher.none() (com.google.android.gms.internal.ads).
package f6;

public final class j02 extends g02 {
    /** The matcher that matches no character. */
    public static final j02 r = new j02();

    private j02() {
    }

    @Override
    public boolean b(char c) {
        return false;
    }
}
