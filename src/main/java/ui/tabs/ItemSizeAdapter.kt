/*
 * Works like the compact adapter, but each new holder inflates view_item_size and uses the general
 * text size resources, and the column count is logged before the holder is built.
 */
package ui.tabs

import es.belbefen.yomvi.R
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import app.home2.ModuleAdapter
import app.home2.ModuleAdapter2
import app.modules.holders.PromoViewHolder
import app.util.AppUtils
import logging.Logger
import viewholders.ItemSizeViewHolder

class ItemSizeAdapter(listener: ModuleAdapter.AdapterListener, resources: Resources) : ModuleAdapter2(listener, resources) {
    /**
     * The getter runs on every read, so the size follows AppUtils.isTablet() at that moment.
     */
    override val textSizeResId: Int
        get() = if (AppUtils.isTablet()) R.string.tab_general_text_size else R.string.phone_general_text_size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_item_size, parent, false)
        // This runs once per created holder, not on every bind, so it logs only when RecyclerView
        // builds a new row view.
        Logger.log("itemSize: %d", columns)
        // The holder gets the columns value read at this moment.
        return ItemSizeViewHolder(v, columns)
    }
}
