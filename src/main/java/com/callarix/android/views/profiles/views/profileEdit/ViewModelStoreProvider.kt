/*
 * Returns the ViewModelStore of a lazily obtained owner, so the owner is created on the first
 * invoke and reused afterwards.
 */
package com.callarix.android.views.profiles.views.profileEdit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
    private val host: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = host.value.viewModelStore
}
