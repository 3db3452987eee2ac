package app.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.CheckForNull;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;

/**
 * Splits a sequence at each separator match into a list of strings. With the defaults set here,
 * empty pieces are kept, nothing is trimmed and there is no practical item limit.
 */
public final class Splitter {

    private final Strategy strategy;

    private final boolean omitEmptyStrings;

    private final CharMatcher trimmer;

    private final int limit;

    private Splitter(Strategy strategy) {
        // Defaults: keep empty strings, trim no characters, and use Integer.MAX_VALUE as the
        // limit.
        this(strategy, false, CharMatcher.none(), Integer.MAX_VALUE);
    }

    public static Splitter on(char separator) {
        return on(CharMatcher.is(separator));
    }

    public static Splitter on(final CharMatcher matcher) {
        // Rejecting null here makes a bad matcher fail when the splitter is built, not at the
        // first split.
        Preconditions.checkNotNull(matcher);

        return new Splitter(new Strategy() {
            @Override
            public SplittingIterator split(Splitter splitter, CharSequence toSplit) {
                return new SplittingIterator(splitter, toSplit) {
                    @Override
                    int separatorStart(int start) {
                        return matcher.indexIn(toSplit, start);
                    }

                    @Override
                    int separatorEnd(int separatorPosition) {
                        // Separators here are always one char wide, so the search resumes just
                        // past it. In "a,b" the separator is at 1 and the offset becomes 2.
                        return separatorPosition + 1;
                    }
                };
            }
        });
    }

    private Iterator<String> iterator(CharSequence sequence) {
        return strategy.split(this, sequence);
    }

    /**
     * Empty input yields [""], "a,,b" yields ["a", "", "b"] and "a," yields ["a", ""]. The
     * returned list is read-only.
     */
    public List<String> splitToList(CharSequence sequence) {
        Preconditions.checkNotNull(sequence);

        Iterator<String> iterator = iterator(sequence);
        List<String> result = new ArrayList<String>();

        while (iterator.hasNext()) {
            result.add(iterator.next());
        }

        return Collections.unmodifiableList(result);
    }

    private Splitter(Strategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    private static abstract class SplittingIterator extends AbstractIterator<String> {

        /**
         * Offset is where the next separator search starts. It becomes -1 once the last piece has
         * been produced.
         */
        int offset = 0;

        final CharMatcher trimmer;

        final boolean omitEmptyStrings;

        /**
         * Limit counts the items still allowed. It drops by one for each returned item.
         */
        int limit;

        final CharSequence sequence;

        protected SplittingIterator(Splitter splitter, CharSequence sequence) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmptyStrings;
            this.limit = splitter.limit;
            this.sequence = sequence;
        }

        /**
         * Each call returns one piece, or ends the iteration once offset is -1 on entry.
         */
        @CheckForNull
        @Override
        protected String computeNext() {
            /*
             * The returned string will be from the end of the last match to the beginning of the next
             * one. nextStart is the start position of the returned substring, while offset is the place
             * to start looking for a separator.
             */
            int nextStart = offset;
            while (offset != -1) {
                int start = nextStart;
                int end;

                int separatorPosition = separatorStart(offset);
                if (separatorPosition == -1) {
                    end = sequence.length();
                    offset = -1;
                } else {
                    end = separatorPosition;
                    offset = separatorEnd(separatorPosition);
                }
                // With one-char separators, offset always moves past nextStart, so only a
                // zero-width separator can reach this branch.
                if (offset == nextStart) {
                    /*
                     * Empty match: the offset must be increased to look for separators beyond this
                     * point, without changing the start position of the next returned substring --
                     * so nextStart stays the same.
                     */
                    offset++;
                    if (offset > sequence.length()) {
                        offset = -1;
                    }
                    continue;
                }

                // The start < end guards keep both trims inside the piece and stop them from
                // crossing.
                while (start < end && trimmer.matches(sequence.charAt(start))) {
                    start++;
                }
                while (end > start && trimmer.matches(sequence.charAt(end - 1))) {
                    end--;
                }

                // A skipped piece moves nextStart past its separator, so the next piece begins
                // there.
                if (omitEmptyStrings && start == end) {
                    // Don't include empty strings.
                    nextStart = offset;
                    continue;
                }

                // The last allowed item takes the rest of the input, separators included. With a
                // limit of 2, "a,b,c" gives ["a", "b,c"].
                if (limit == 1) {
                    // The limit has been reached, return the rest of the sequence as the final item. From
                    // now on, always use -1 as the offset (to indicate no more matches to look for).
                    end = sequence.length();
                    offset = -1;
                    // Since we may have changed the end, we need to trim it again.
                    while (end > start && trimmer.matches(sequence.charAt(end - 1))) {
                        end--;
                    }
                } else {
                    limit--;
                }

                return sequence.subSequence(start, end).toString();
            }

            return endOfData();
        }

        /**
         * Returns the index of the next separator at or after start, or -1 if there is none.
         */
        abstract int separatorStart(int start);

        /**
         * Returns the index just past the separator that begins at separatorPosition.
         */
        abstract int separatorEnd(int separatorPosition);
    }

    private interface Strategy {
        Iterator<String> split(Splitter splitter, CharSequence toSplit);
    }

}
