/*
 * Watches a RecyclerView's touches without intercepting them and records how far the tracked
 * finger has moved since it went down. When scrolling goes from idle to dragging on a list that
 * scrolls along one axis only, a gesture that is longer along the other axis stops the scroll. The
 * deltas are set in onInterceptTouchEvent and read in onScrollStateChanged, so the listener needs
 * both registrations.
 */
package app.util

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Clase que implementa los listeners de toque y de scroll de [RecyclerView].
 * Básicamente se escucha los eventos para bloquear el scroll
*/
internal class SwipeTouchListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * Last state seen by onScrollStateChanged. While it is dragging, ACTION_MOVE leaves the deltas
     * frozen.
     */
    private var scrollState = 0

    /**
     * -1 means no pointer is tracked yet; findPointerIndex then returns a negative index and moves
     * are ignored.
     */
    private var activePointerId = -1

    private var initialX = 0

    private var initialY = 0

    /**
     * Pixel offsets of the tracked finger from initialX and initialY, compared by absolute size in
     * onScrollStateChanged.
     */
    private var deltaX = 0

    private var deltaY = 0

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

        when (e.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds to the nearest pixel for positive
                // coordinates, so 12.6 becomes 13.
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
            }

            MotionEvent.ACTION_MOVE -> {

                val index = e.findPointerIndex(activePointerId)

                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {

                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()

                    deltaX = x - initialX
                    deltaY = y - initialY
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {

                val index = e.actionIndex

                activePointerId = e.getPointerId(index)
                initialX = (e.getX(index) + 0.5f).toInt()
                initialY = (e.getY(index) + 0.5f).toInt()
            }
            // When the tracked finger lifts, another finger becomes tracked from its position.
            MotionEvent.ACTION_POINTER_UP -> {

                val index = e.actionIndex

                if (e.getPointerId(index) == activePointerId) {
                    val newIndex = if (index == 0) 1 else 0
                    activePointerId = e.getPointerId(newIndex)
                    initialX = (e.getX(newIndex) + 0.5f).toInt()
                    initialY = (e.getY(newIndex) + 0.5f).toInt()
                }
            }
        }

        // Returning false never claims the gesture, so the list still receives every touch and
        // scrolls as usual.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {

        val lastScrollState = scrollState

        scrollState = state

        if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE && state == RecyclerView.SCROLL_STATE_DRAGGING) {

            val layoutManager = recyclerView.layoutManager

            if (layoutManager != null) {

                val canScrollHorizontally = layoutManager.canScrollHorizontally()

                val canScrollVertically = layoutManager.canScrollVertically()

                // If both axes scroll or neither does, there is no cross-axis gesture to test.
                if (canScrollHorizontally != canScrollVertically) {

                    // A horizontal list with deltaX 10 and deltaY 40 stops, since 40 > 10; equal
                    // deltas leave it scrolling.
                    if (canScrollHorizontally && Math.abs(deltaY) > Math.abs(deltaX) || canScrollVertically && Math.abs(deltaX) > Math.abs(deltaY)) {

                        recyclerView.stopScroll()
                    }
                }
            }
        }
    }
}
