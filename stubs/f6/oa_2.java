// Stands in for a Google Mobile Ads internal R8-merged lambda (com.google.android.gms.internal.ads); kind 8 is
// Splitter.on(CharMatcher)'s strategy: pieces between separator characters, each trimmed by the splitter's
// trimmer (its state).
package f6;

import app.autostart.CacheAwareTask;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class oa_2 implements z02 {
    public final g02 separator;
    public final int kind;

    public oa_2(g02 separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    @Override
    public Iterator a(CacheAwareTask splitter, CharSequence input) {
        g02 trimmer = (g02) splitter.state;
        return new Iterator<String>() {
            private int start = 0;

            @Override
            public boolean hasNext() {
                return start <= input.length();
            }

            @Override
            public String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int end = start;
                while (end < input.length() && !separator.b(input.charAt(end))) {
                    end++;
                }
                int from = start;
                int to = end;
                while (from < to && trimmer.b(input.charAt(from))) {
                    from++;
                }
                while (to > from && trimmer.b(input.charAt(to - 1))) {
                    to--;
                }
                start = end + 1;
                return input.subSequence(from, to).toString();
            }
        };
    }
}
