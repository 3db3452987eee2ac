/*
 * Runs a suspending block to completion from blocking code without letting thread interrupts end
 * the wait. The block's outcome is kept in a CompletableDeferred, and the wait for it starts over
 * after each InterruptedException.
 */
package app.coroutines.blocking

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    // Clears any pending interrupt flag so that the outer runBlocking does not fail at once.
    Thread.interrupted()
    return runBlocking {
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val result = CompletableDeferred<T>()
        // UNDISPATCHED runs the block on this thread up to its first suspension, and GlobalScope
        // keeps its failure from cancelling the waiting scope.
        GlobalScope.launch(dispatcher, start = CoroutineStart.UNDISPATCHED) {
            try {
                result.complete(block.invoke(this))
            } catch (throwable: Throwable) {
                result.completeExceptionally(throwable)
            }
        }
        // Wait on the same dispatcher, starting over whenever the thread is interrupted
        while (!result.isCompleted) {
            try {
                // await rethrows the block's own exception.
                return@runBlocking runBlocking(dispatcher) { result.await() }
            } catch (e: InterruptedException) {
                // ignore and retry
            }
        }
        result.getCompleted()
    }
}
