/*
 * Wraps a lambda as a LiveData Observer, forwarding each changed value to it unchanged.
 */
package com.callarix.android.views.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class VodFunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        this.function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    /**
     * Any Observer that is also a FunctionAdapter matches if it delegates to an equal lambda,
     * whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
