/*
 * Adapts an untyped producer so that it yields a ViewModelStoreOwner.
 */
package com.callarix.android.views.profiles.views.profiles

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val provider:Function0<Any> ,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // A result that is not an owner makes this cast throw ClassCastException.
        return provider() as ViewModelStoreOwner
    }

}
