/*
 * Shortens a stack trace to at most maxLength frames. It runs the given trimmers in order and
 * stops as soon as the result fits. If the whole chain still leaves too many frames, a
 * HeadTailTrimmer cut of the same length finishes the job.
 */
package app.stacktrace;

public class ChainedStackTrimmer implements StackTraceTrimmer {

    private final HeadTailTrimmer headTailTrimmer;
    private final int maxLength;
    private final StackTraceTrimmer[] trimmers;

    public ChainedStackTrimmer(int maxLength, StackTraceTrimmer... trimmers) {
        this.maxLength = maxLength;
        this.trimmers = trimmers;
        this.headTailTrimmer = new HeadTailTrimmer(maxLength);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] throwableStack) {
        // Short traces come back as the same array, with no trimmer run and no copy made.
        if (throwableStack.length <= maxLength) {
            return throwableStack;
        }

        StackTraceElement[] trimmedStack = throwableStack;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (trimmedStack.length <= maxLength) {
                break;
            }
            trimmedStack = trimmer.trim(trimmedStack);
        }

        // Example: maxLength 10 and the chain leaves 14 frames; head-tail keeps the first 5 and
        // the last 5.
        if (trimmedStack.length > maxLength) {
            return headTailTrimmer.trim(trimmedStack);
        } else {
            return trimmedStack;
        }
    }
}
