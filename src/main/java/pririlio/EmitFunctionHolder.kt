package pririlio

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Holds one shared emit reference, created on first access.
 */
internal object EmitFunctionHolder {
    // The suspending emit, seen as a plain function that takes the continuation as its last argument.
    @Suppress("UNCHECKED_CAST")
    val emitFunction = FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
