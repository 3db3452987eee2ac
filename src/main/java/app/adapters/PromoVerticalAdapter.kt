/*
 * Grid adapter for vertical promo modules, built like the normal promo adapter. It inflates the
 * vertical promo item layout, builds an ItemViewHolderB with the inherited spanCount, and has
 * separate tablet and phone items-per-screen resources.
 */
package app.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cardholders.ItemViewHolderB
import app.catalog.adapter.ContentModuleAdapter
import app.catalog.adapter.PromoGridAdapter
import app.ui.modules.PromoViewHolder
import app.util.AppUtils
import es.belbefen.yomvi.R

class PromoVerticalAdapter(
    listener: ContentModuleAdapter.ContentModuleListener,
    resources: Resources
) : PromoGridAdapter(listener, resources) {

    override val itemsInScreenResId: Int
        get() = if (AppUtils.isTablet()) R.string.grid_items_promo_vertical_tablet else R.string.grid_items_promo_vertical

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_promo_vertical_module, parent, false)
        // Unlike the normal promo adapter, nothing is logged before the holder is created.
        return ItemViewHolderB(view, spanCount)
    }
}
