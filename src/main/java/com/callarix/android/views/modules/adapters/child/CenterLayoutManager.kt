package com.callarix.android.views.modules.adapters.child

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * CenterLayoutManager
 * Custom [LinearLayoutManager] to center the targeted view.
 */
class CenterLayoutManager protected constructor() : LinearLayoutManager(null) {

    constructor(context: Context?) : this()

    companion object {
        private const val MILLISECONDS_PER_INCH = 10f /** Adjust the scroll speed per inch. */
    }

    /**
     * Overrides smoothScrollToPosition to add custom centering behavior using a CenterSmoothScroller.
     * @param recyclerView The RecyclerView instance.
     * @param state The RecyclerView state.
     * @param position The position to scroll to.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // A new scroller is built for each call, so a scroll already under way is replaced by the
        // new target. The state argument is not used.
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * CenterSmoothScroller
     * Custom [LinearSmoothScroller] that centers the target view during scrolling.
     */
    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        /**
         * Calculates the scroll distance to center the target view.
         * @param viewStart The start position of the view.
         * @param viewEnd The end position of the view.
         * @param boxStart The start position of the box.
         * @param boxEnd The end position of the box.
         * @param snapPreference The snap preference.
         * @return The scroll distance in pixels.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the shift that puts the view's midpoint on the box's midpoint. For a box of
            // 0..1000 and a view of 100..300, the centers are 500 and 200, so it returns 300.
            // snapPreference is ignored, so every target is centered rather than aligned to an
            // edge.
            val boxCenter = boxStart + (boxEnd - boxStart) / 2
            val viewCenter = viewStart + (viewEnd - viewStart) / 2
            return boxCenter - viewCenter
        }

        /**
         * Returns the scroll speed in milliseconds per pixel.
         * @param displayMetrics The display metrics.
         * @return The speed in milliseconds per pixel.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Converts 10 ms per inch into ms per pixel. At 480 dpi that is about 0.021 ms per
            // pixel, so a 1000 px scroll takes roughly 21 ms.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }
}
