/*
 * Runs each emitted value through the wrapped collector in the given context without dispatching.
 * The thread context elements are computed once at construction and reused for every emit.
 */
package pririlio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val threadContextState = threadContextElements(context)
    private val emitRef: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) =
        withContextUndispatched(context, value, threadContextState, emitRef)
}
