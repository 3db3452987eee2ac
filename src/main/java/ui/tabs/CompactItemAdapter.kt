/*
 * Specialises ModuleAdapter2 for compact items: each new holder inflates view_compact_item, and
 * the text size resource is picked by device type.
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
import viewholders.CompactItemViewHolder

class CompactItemAdapter(listener: ModuleAdapter.AdapterListener, resources: Resources) : ModuleAdapter2(listener, resources) {
    /**
     * The getter runs on every read; tablet and mobile get separate compact text sizes.
     */
    override val textSizeResId: Int
        get() = if (AppUtils.isTablet()) R.string.tab_compact_text_size else R.string.phone_compact_text_size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        // attachToRoot is false so RecyclerView can add the view itself, while parent still
        // supplies the layout params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_compact_item, parent, false)
        // The holder gets the columns value read at creation time, so changing columns later does
        // not reach holders that already exist.
        return CompactItemViewHolder(v, columns)
    }
}
