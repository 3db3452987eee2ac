/*
 * Lets a lambda act as a LiveData Observer, with identity taken from the lambda. Equal-delegate
 * wrappers compare equal, including FunctionObserver instances.
 */
package com.callarix.android.views.epg

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class GridFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Kept consistent with equals, since both use only the delegate.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
