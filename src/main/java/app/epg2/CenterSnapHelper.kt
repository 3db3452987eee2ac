package app.epg2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m_2

class CenterSnapHelper : m_2() {

    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Each slot is 0 unless its condition holds and a helper exists. The first slot uses the
        // vertical helper, the second the horizontal one.
        return intArrayOf(
            if (layoutManager.u())
                getVerticalHelper(layoutManager)?.let { distanceToCenter(targetView, it) } ?: 0
            else 0,
            if (layoutManager.v())
                getHorizontalHelper(layoutManager)?.let { distanceToCenter(targetView, it) } ?: 0
            else 0
        )
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Only LinearLayoutManager gets the custom choice; any other manager falls back to the
        // base class.
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.u()) {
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
        return mVerticalHelper ?: OrientationHelper.a(layoutManager).also {
            mVerticalHelper = it
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        return mHorizontalHelper ?: OrientationHelper.c(layoutManager).also {
            mHorizontalHelper = it
        }
    }

    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        val childCenter = helper.g(targetView)
        val containerCenter = helper.m()

        // Positive when helper.g(targetView) is greater than helper.m().
        return childCenter - containerCenter
    }

    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper?
    ): View? {
        if (helper == null || layoutManager !is LinearLayoutManager) return super.findSnapView(
            layoutManager
        )

        val firstChild = layoutManager.h2()
        val firstCompletelyVisibleChild = layoutManager.i2()
        val lastCompletelyVisibleChild = layoutManager.i0()

        // An empty list yields no snap view.
        if (firstChild == RecyclerView.NO_POSITION) return null

        val view = layoutManager.M(firstChild)

        // The first child wins when helper.d(view) is positive and at least half of
        // helper.e(view); otherwise the next child is used.
        return if (helper.d(view) >= helper.e(view) / 2 && helper.d(view) > 0) {
            view
        } else {
            // When i2() equals i0() - 1, the first child is kept instead of the next one.
            if (layoutManager.i2() == layoutManager.i0() - 1) {
                return layoutManager.M(firstChild)
            }

            // For example, with firstChild at 4 this returns the view at position 5.
            layoutManager.M(firstChild + 1)
        }
    }
}
