package com.callarix.android.views.profiles.views.profiles

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from the start, so it consumes back presses and nothing happens.
 */
class DefaultBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Do nothing on back press
    }
}
