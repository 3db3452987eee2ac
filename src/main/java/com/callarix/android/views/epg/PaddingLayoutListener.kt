/*
 * Pads the tablet arrow row and the EPG pager once the row has been laid out, removing itself
 * first so it runs only once. A third of the row's width is taken as one page's width. In portrait
 * the pager gets negative padding of one page width with clipToPadding off, so pages draw past its
 * edges; in landscape the pager gets no padding.
 */
package com.callarix.android.views.epg

import android.content.res.Configuration
import android.view.ViewTreeObserver
import android.widget.LinearLayout

class PaddingLayoutListener(
    private val layout: LinearLayout, private val fragment: EpgFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val totalWidth = layout.width
        val scrollWidth = totalWidth / 3
        val orientation = fragment.resources.configuration.orientation
        val padding: Int
        val viewPagerOffset: Int
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // For example, a 900 px row at density 2 gives scrollWidth 300; portrait padding is
            // (150 − 48) / 2 = 51 px and landscape padding is (300 − 48) / 2 = 126 px.
            padding = ((scrollWidth / 2 - 24 * fragment.requireContext().resources.displayMetrics.density) / 2).toInt()
            fragment.binding.viewPager.clipToPadding = false
            viewPagerOffset = -scrollWidth
        } else {
            padding = ((scrollWidth - 24 * fragment.requireContext().resources.displayMetrics.density) / 2).toInt()
            viewPagerOffset = 0
        }
        layout.setPadding(padding, 0, padding, 0)
        fragment.binding.loadingContainerInitial.setPadding(viewPagerOffset, 0, viewPagerOffset, 0)
        fragment.binding.viewPager.setPadding(viewPagerOffset, 0, viewPagerOffset, 0)
    }
}
