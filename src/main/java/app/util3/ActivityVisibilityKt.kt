/*
 * Builds a KeyboardVisibilityDetector over this Activity, with a 100 dp threshold and a false
 * initial state by default.
 */
package app.util3

import android.app.Activity

fun Activity.createVisibilityObserver(
    visibleThresholdDp: Int = 100,
    initialState: Boolean = false,
    listener: (Boolean) -> Unit
): VisibilityObserver = KeyboardVisibilityDetector(this, visibleThresholdDp, initialState, listener)
