/*
 * Supplies CreationExtras for ViewModel creation through a no-argument function object, deferring
 * to a given producer when one is set.
 */
package com.callarix.android.views.profiles.views.profiles

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val provider: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Uses the explicit producer first, then the owner's default extras, else empty extras
        return provider?.invoke() ?: run {
            // The lazy owner is first resolved here, so this call never touches it when the
            // explicit producer returns extras.
            val storeOwner = owner.value
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }

    }
}
