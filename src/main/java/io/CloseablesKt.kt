package io

import java.io.Closeable

/**
 * Closes this closeable, if it is not null. When [cause] is given, an exception thrown while
 * closing is added to it as a [suppressed exception][Throwable.addSuppressed] instead of being thrown.
 */
fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    // With no cause, an exception from close propagates to the caller.
    cause == null -> close()
    else ->
        try {
            // A close failure is attached to cause, so the original exception is not replaced.
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
