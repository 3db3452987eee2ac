/*
 * Records how far the active pointer has moved from its down point, without ever consuming
 * touches. When the scroll state changes from idle to dragging, it stops the scroll if the layout
 * scrolls along exactly one axis and that movement is larger along the other axis. The listener
 * must be registered both as an item touch listener and as a scroll listener, because dX and dY
 * are filled by the first and read by the second.
 */
package app.util3

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Stops the RecyclerView's own scroll when a drag starts across its scroll axis.
 */
class TouchDragListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /**
     * Holds the last state reported to onScrollStateChanged.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var initialX = 0
    private var initialY = 0
    private var dX = 0
    private var dY = 0
    /**
     * Each new down replaces the tracked pointer, so the most recent finger drives dX and dY.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5f before toInt rounds non-negative coordinates: 10.6 becomes 11.
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                activePointerId = e.getPointerId(actionIndex)
                initialX = (e.getX(actionIndex) + 0.5f).toInt()
                initialY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // findPointerIndex gives -1 once the tracked pointer is gone, and that move is
                // then ignored.
                val index = e.findPointerIndex(activePointerId)
                if (index >= 0) {
                    // While dragging, the deltas keep the values that started the drag.
                    if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING)
                        return false

                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    dX = x - initialX
                    dY = y - initialY
                }
            }
        }

        return false
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState

        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Without a layout manager, both flags are false, so the scroll is never stopped.
            val verticalScrolling = recyclerView.layoutManager?.canScrollVertically() ?: false
            val horizontalScrolling = recyclerView.layoutManager?.canScrollHorizontally() ?: false

            // Example: in a horizontal list, dX = 5 and dY = 20 stops the scroll because 20 > 5. A
            // layout that scrolls both ways, or neither way, never stops.
            if (verticalScrolling != horizontalScrolling && (
                            (horizontalScrolling && abs(dY) > abs(dX)) ||
                            (verticalScrolling && abs(dX) > abs(dY))
                    )
            ) {
                recyclerView.stopScroll()
            }
        }
    }

    /**
     * Never called in practice, because onInterceptTouchEvent always returns false.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
