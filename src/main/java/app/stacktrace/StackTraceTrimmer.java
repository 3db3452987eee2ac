/*
 * Strategy that shortens a stack-trace array, returning either a new array or the input.
 */
package app.stacktrace;

public interface StackTraceTrimmer {

    StackTraceElement[] trim(StackTraceElement[] throwableStack);
}
