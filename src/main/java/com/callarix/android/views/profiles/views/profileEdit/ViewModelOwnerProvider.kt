/*
 * Wraps an owner-producing function as a zero-argument function object and calls the producer
 * again on every invoke, with no caching.
 */
package com.callarix.android.views.profiles.views.profileEdit

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
