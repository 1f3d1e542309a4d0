// Stands in for a Google Mobile Ads internal copy of Guava's Splitter.on(CharMatcher) strategy
// (com.google.android.gms.internal.ads): pieces between separator characters, each trimmed by the splitter's
// trimmer (its state).
package com.google.android.gms.internal.ads;

import app.autostart.CacheAwareTask;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Cuts the input at each separator character and trims both ends of each piece with the
 * CharMatcher held in the splitter's state.
 */
public final class SplitOnMatcherStrategy implements SplitterStrategy {
    public final CharMatcher separator;

    public SplitOnMatcherStrategy(CharMatcher separator) {
        this.separator = separator;
    }

    @Override
    public Iterator iterator(CacheAwareTask splitter, CharSequence input) {
        CharMatcher trimmer = (CharMatcher) splitter.state;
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
                while (end < input.length() && !separator.matches(input.charAt(end))) {
                    end++;
                }
                int from = start;
                int to = end;
                while (from < to && trimmer.matches(input.charAt(from))) {
                    from++;
                }
                while (to > from && trimmer.matches(input.charAt(to - 1))) {
                    to--;
                }
                start = end + 1;
                return input.subSequence(from, to).toString();
            }
        };
    }
}
