/*
 * Callback that asks the fragment to hide its hint after 3000 ms.
 */
package com.callarix.android.views.aura

internal class KeepAliveAction(private val fragment: AuraFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.hideHint(3000L)
    }
}
