/*
 * Grid adapter for normal promo modules: it inflates the normal promo item layout and wraps each
 * view in an ItemViewHolderA built with the inherited spanCount. The items-per-screen setting
 * comes from a tablet or a phone string resource.
 */
package app.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cardholders.ItemViewHolderA
import app.catalog.adapter.ContentModuleAdapter
import app.catalog.adapter.PromoGridAdapter
import logging.Logger
import app.ui.modules.PromoViewHolder
import app.util.AppUtils
import es.belbefen.yomvi.R

class PromoNormalAdapter(
    listener: ContentModuleAdapter.ContentModuleListener,
    resources: Resources
) : PromoGridAdapter(listener, resources) {

    /**
     * The getter calls AppUtils.isTablet() on every read instead of caching the result.
     */
    override val itemsInScreenResId: Int
        get() = if (AppUtils.isTablet()) R.string.grid_items_promo_normal_tablet else R.string.grid_items_promo_normal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_promo_normal_module, parent, false)
        // Logs the inherited spanCount each time a holder is created.
        Logger.log("itemSize: %d", spanCount)
        return ItemViewHolderA(view, spanCount)
    }
}
