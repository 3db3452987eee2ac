/*
 * Starts a KeyboardVisibilityObserver on this activity; dispose the returned handle to stop
 * callbacks.
 */
package app.util

import android.app.Activity

fun Activity.observeKeyboardVisibility(
    thresholdDp: Int = 100,
    initialKeyboardOpen: Boolean = false,
    listener: (Boolean) -> Unit,
): Disposable = KeyboardVisibilityObserver(this, thresholdDp, initialKeyboardOpen, listener)
