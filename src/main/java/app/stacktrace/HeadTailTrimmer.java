/*
 * Cuts an over-long stack trace to exactly maxLength frames by keeping the top and bottom frames
 * and dropping the middle.
 */
package app.stacktrace;

public class HeadTailTrimmer implements StackTraceTrimmer {

    private final int maxLength;

    public HeadTailTrimmer(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] throwableStack) {
        if (throwableStack.length <= maxLength) {
            return throwableStack;
        }

        // Odd lengths give the extra frame to the head. With maxLength 7, tail is 3 and head is 4,
        // so frames 0 to 3 and the last 3 are kept.
        int tailLength = maxLength / 2;
        int headLength = maxLength - tailLength;
        StackTraceElement[] trimmedStack = new StackTraceElement[maxLength];
        System.arraycopy(throwableStack, 0, trimmedStack, 0, headLength);
        System.arraycopy(throwableStack,
                throwableStack.length - tailLength,
                trimmedStack,
                headLength,
                tailLength);
        return trimmedStack;
    }
}
