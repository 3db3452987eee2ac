/*
 * Adapts a Kotlin lambda to an androidx Observer whose equality and hash follow the wrapped
 * lambda, so separate wrappers of one lambda compare equal.
 */
package com.callarix.android.views.downloads.newArch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(o: T) = function(o)

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when their delegates are equal,
        // which agrees with hashCode.
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
