/*
 * Tracks whether the keyboard is open by comparing the window's visible frame height with the root
 * view height on each global layout pass. Construction reports the initial state at once and
 * attaches the listener; dispose detaches it.
 */
package app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**ActivityでKeyboardの状態を取得したいとき用*/
class KeyboardVisibilityObserver(
    activity: Activity,
    thresholdDp: Int,
    initialKeyboardOpen: Boolean,
    callback: (Boolean) -> Unit,
) : Disposable {

    private var keyboardOpen = initialKeyboardOpen
    private val thresholdPx = activity.resources.displayMetrics.density * thresholdDp
    private val rootView = activity.requireViewById<View>(android.R.id.content)
    private var rootHeight = 0
    private val visibleFrame = Rect()
    private val observer = rootView.viewTreeObserver
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Root height is taken once, on the first pass, so a later shrink of the visible frame is
        // read as keyboard height.
        if (rootHeight == 0) {
            rootHeight = rootView.rootView.height
        }
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleFrameHeight = visibleFrame.height()
        val moved = rootHeight - visibleFrameHeight
        // Example: density 2 and 100 dp give a 200 px threshold, so a 300 px shrink counts as open
        // and 150 px does not.
        val keyboardVisibility = moved > thresholdPx
        if (keyboardVisibility != keyboardOpen) {
            callback.invoke(keyboardVisibility)
        }
        keyboardOpen = keyboardVisibility
    }

    init {
        callback.invoke(keyboardOpen)
        observer.addOnGlobalLayoutListener(layoutListener)
    }

    override fun dispose() {
        observer.removeOnGlobalLayoutListener(layoutListener)
    }
}
