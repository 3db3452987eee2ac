/*
 * Collapses repeating runs of frames, such as those left by deep recursion. removeRepeats walks
 * the frames and remembers the last index at which each frame was seen. When a frame recurs and
 * the frames since then are repeated right after it, at most maxRepeats copies of that run are
 * kept and the remaining copies are skipped. trim keeps the original array unless something was
 * removed.
 */
package app.stacktrace;

import java.util.HashMap;
import java.util.Map;

public class RepeatedFrameTrimmer implements StackTraceTrimmer {

    private final int maxRepeats;

    public RepeatedFrameTrimmer(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] throwableStack) {
        StackTraceElement[] trimmedStack = removeRepeats(throwableStack, maxRepeats);
        // Equal length means no run was dropped, so the input array itself is returned.
        if (trimmedStack.length < throwableStack.length) {
            return trimmedStack;
        } else {
            return throwableStack;
        }
    }

    private static boolean isRepeatingSequence(StackTraceElement[] trace, int startA, int startB) {
        // Compares the run startA..startB-1 with the same-length run starting at startB. It is
        // false when that second run would pass the end of the array.
        int subSequenceLength = startB - startA;
        if (startB + subSequenceLength > trace.length) {
            return false;
        }
        for (int i = 0; i < subSequenceLength; i++) {
            if (!trace[startA + i].equals(trace[startB + i])) {
                return false;
            }
        }
        return true;
    }

    private static StackTraceElement[] removeRepeats(StackTraceElement[] throwableStack,
                                                     int maxRepeatsPerFrame) {
        Map<StackTraceElement, Integer> indexes = new HashMap<StackTraceElement, Integer>();
        // Sized to the input because the output can never be longer; it is copied to an
        // exact-length array at the end.
        StackTraceElement[] trimmedThrowableStack = new StackTraceElement[throwableStack.length];
        int trimmedIndex = 0;
        // Counts copies of the current run already emitted. The first copy was written frame by
        // frame, so the count starts at 1.
        int repeatCount = 1;

        for (int i = 0; i < throwableStack.length; i++) {
            StackTraceElement element = throwableStack[i];
            Integer index = indexes.get(element);
            // remember where this frame was seen, before skipping ahead
            indexes.put(element, i);
            // Trace for A B A B A B C with maxRepeats 2: at i=2 the run A B repeats and a second
            // copy is kept; at i=4 it repeats again and is skipped; the result is A B A B C.
            if (index != null && isRepeatingSequence(throwableStack, index, i)) {
                int sequenceLength = i - index;
                if (repeatCount < maxRepeatsPerFrame) {
                    // repeat the sequence
                    System.arraycopy(throwableStack, i, trimmedThrowableStack, trimmedIndex, sequenceLength);
                    trimmedIndex += sequenceLength;
                    repeatCount++;
                }
                // Minus one because the loop's i++ takes the last step, landing on the frame just
                // after the skipped run.
                i += sequenceLength - 1;
            } else {
                trimmedThrowableStack[trimmedIndex] = throwableStack[i];
                trimmedIndex++;
                // Any frame that does not start a repeat ends the current run, so a later loop is
                // counted afresh.
                repeatCount = 1;
            }
        }

        StackTraceElement[] result = new StackTraceElement[trimmedIndex];
        System.arraycopy(trimmedThrowableStack, 0, result, 0, trimmedIndex);
        return result;
    }
}
