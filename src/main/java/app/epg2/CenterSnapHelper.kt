package app.epg2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class CenterSnapHelper : LinearSnapHelper() {

    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Each slot is 0 unless its condition holds and a helper exists. The first slot (x) uses
        // the horizontal helper, the second (y) the vertical one.
        return intArrayOf(
            if (layoutManager.canScrollHorizontally())
                getHorizontalHelper(layoutManager)?.let { distanceToCenter(targetView, it) } ?: 0
            else 0,
            if (layoutManager.canScrollVertically())
                getVerticalHelper(layoutManager)?.let { distanceToCenter(targetView, it) } ?: 0
            else 0
        )
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Only LinearLayoutManager gets the custom choice; any other manager falls back to the
        // base class.
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.canScrollVertically()) {
                findCenterView(layoutManager, getVerticalHelper(layoutManager))
            } else {
                findCenterView(layoutManager, getHorizontalHelper(layoutManager))
            }
        }
        return super.findSnapView(layoutManager)
    }

    /**
     * Created on first use and cached, so it stays tied to the first layoutManager passed in.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        return mVerticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager).also {
            mVerticalHelper = it
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        return mHorizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also {
            mHorizontalHelper = it
        }
    }

    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        val childCenter = helper.getDecoratedStart(targetView)
        val containerCenter = helper.startAfterPadding

        // Positive when the view's decorated start is past the start padding.
        return childCenter - containerCenter
    }

    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper?
    ): View? {
        if (helper == null || layoutManager !is LinearLayoutManager) return super.findSnapView(
            layoutManager
        )

        val firstChild = layoutManager.findFirstVisibleItemPosition()
        val firstCompletelyVisibleChild = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastCompletelyVisibleChild = layoutManager.itemCount

        // An empty list yields no snap view.
        if (firstChild == RecyclerView.NO_POSITION) return null

        val view = layoutManager.findViewByPosition(firstChild)

        // The first child wins when its decorated end is positive and at least half of its
        // decorated measurement; otherwise the next child is used.
        return if (helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2 && helper.getDecoratedEnd(view) > 0) {
            view
        } else {
            // When the last completely visible item is the last item, the first child is kept instead of the next one.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                return layoutManager.findViewByPosition(firstChild)
            }

            // For example, with firstChild at 4 this returns the view at position 5.
            layoutManager.findViewByPosition(firstChild + 1)
        }
    }
}
