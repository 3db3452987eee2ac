package adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import app.cardholders.HorizontalCoverViewHolder
import app.catalog.adapter.ContentModuleAdapter
import app.catalog.adapter.viewholders.MoreContentViewHolder
import app.ui.modules.ContentViewHolder
import es.belbefen.yomvi.R

/**
 * Content carousel of a "carrusel_horizontal" module: horizontal covers and titles, and the
 * horizontal "more" tile.
 */
class HorizontalContentAdapter(
    listener: ContentModuleAdapter.ContentModuleListener,
    resources: Resources,
    lifecycleOwner: ViewModel
) : ContentModuleAdapter(listener, resources, lifecycleOwner) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CONTENT) {
            HorizontalCoverViewHolder(inflater.inflate(R.layout.item_module_content_horizontal, parent, false), columns, false, true)
        } else {
            MoreContentViewHolder(inflater.inflate(R.layout.item_module_ver_mas_horizontal, parent, false), columns)
        }
    }
}
