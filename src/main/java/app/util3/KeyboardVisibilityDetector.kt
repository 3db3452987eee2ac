/*
 * Detects the soft keyboard by comparing the root view height with the visible window frame on
 * each global layout, emitting the initial state at once and afterwards only changes; dispose
 * detaches the listener.
 */
package app.util3

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityDetector(
    activity: Activity,
    visibleThresholdDp: Int,
    wasInitiallyOpened: Boolean,
    callback: (Boolean) -> Unit
) : Disposable {

    private val visibleFrame: Rect = Rect()
    /**
     * With a density of 3, a threshold of 100 dp becomes 300 px.
     */
    private val thresholdPx: Float = visibleThresholdDp * activity.resources.displayMetrics.density
    private val contentView: View = activity.requireViewById(android.R.id.content)
    private val viewTreeObserver: ViewTreeObserver = contentView.viewTreeObserver
    private var lastRootHeight: Int = 0
    private var keyboardOpen = wasInitiallyOpened
    /**
     * The listener is kept in a field so that dispose removes the same instance that init
     * registered.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkVisibility(wasInitiallyOpened, callback) }

    init {
        // Emit the initial value
        callback(keyboardOpen)

        // Add the global layout listener which detects the keyboard changes
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun checkVisibility(
        wasInitiallyOpened: Boolean,
        callback: (Boolean) -> Unit
    )
    {
        if (lastRootHeight == 0) {
            // The root height is read once, on the first layout, and reused for every later check.
            lastRootHeight = contentView.rootView.height
        }
        contentView.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleHeight = visibleFrame.height()
        // A root of 2000 px with 1200 px visible differs by 800, which is above a 300 px
        // threshold, so the keyboard counts as open.
        val heightDiff = lastRootHeight - visibleHeight
        // Whether it started open or not, a difference above the threshold counts as open.
        val detectedKeyboardOpen = heightDiff > thresholdPx
        if (detectedKeyboardOpen != keyboardOpen) {
            callback(detectedKeyboardOpen)
        }
        keyboardOpen = detectedKeyboardOpen
    }

    override fun dispose() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
