package adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import app.cardholders.VerticalCoverViewHolder
import app.catalog.adapter.ContentModuleAdapter
import app.catalog.adapter.viewholders.MoreContentViewHolder
import app.ui.modules.ContentViewHolder
import es.belbefen.yomvi.R

/**
 * Content carousel of a "carrusel_vertical" module: vertical covers and titles, more of them on
 * screen (grid_items_vertical), and the vertical "more" tile.
 */
class VerticalContentAdapter(
    listener: ContentModuleAdapter.ContentModuleListener,
    resources: Resources,
    lifecycleOwner: ViewModel
) : ContentModuleAdapter(listener, resources, lifecycleOwner) {

    override fun getTitleRes(): Int = R.string.grid_items_vertical

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CONTENT) {
            VerticalCoverViewHolder(inflater.inflate(R.layout.item_module_content_vertical, parent, false), columns, false, true)
        } else {
            MoreContentViewHolder(inflater.inflate(R.layout.item_module_ver_mas_vertical, parent, false), columns)
        }
    }
}
