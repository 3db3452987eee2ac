/*
 * Turns a single-argument lambda into a LiveData Observer, calling it with every value the
 * observed data emits.
 */
package com.callarix.android.views.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveFunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override  fun onChanged(t: Any?) {
        this.function.invoke(t)
    }
    override  fun getFunctionDelegate(): Function<*> = this.function
    override  fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash is taken from the lambda so it stays consistent with equals, which compares nothing
     * else.
     */
    override  fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
