/*
 * Wraps a continuation so it runs under a replacement context while results pass straight to the
 * delegate; stack walking continues through the delegate, and this frame reports no element.
 */
package pririlio

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContextContinuation<T>(
    private val delegate: Continuation<T>,
    @Suppress("ACCIDENTAL_OVERRIDE")
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {

    /**
     * Null when the delegate is not a stack frame, which ends the walk there.
     */
    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }

    override fun getStackTraceElement(): StackTraceElement? = null
}
