/*
 * Wraps a one-argument lambda as an Observer that passes each changed value straight to it.
 * Equality and hashing both go through the wrapped function, so two wrappers of the same lambda
 * count as the same observer.
 */
package com.callarix.android.views.aura

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AuraFunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any function-backed observer that wraps the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
