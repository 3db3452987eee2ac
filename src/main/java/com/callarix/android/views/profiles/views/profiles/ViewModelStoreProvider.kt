/*
 * Returns the ViewModelStore of a lazily supplied owner, resolving that owner only when the store
 * is first requested.
 */
package com.callarix.android.views.profiles.views.profiles

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
