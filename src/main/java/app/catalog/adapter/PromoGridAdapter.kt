/*
 * Shows one module's promos as a grid and adds a trailing footer slot when the module has a link.
 * The column count is fixed at construction: a per-screen item count from string resources is
 * turned into columns by the listener and given to every view holder. setModule must run before
 * binding; until then the uninitialised module makes getItemCount fall back to 0. Clicks go to the
 * listener together with the current module.
 */
package app.catalog.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.modules.PromoViewHolder
import app.util.AppUtils
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import es.belbefen.yomvi.R

open class PromoGridAdapter(private var listener: ContentModuleAdapter.ContentModuleListener, resources: Resources) : RecyclerView.Adapter<PromoViewHolder>(){

    private lateinit var module: ModuleModel
    private var itemsInScreen: Float
    protected var spanCount: Int
    private var hasExtraItem : Boolean = false
    private var TYPE_ITEM = 1
    private var TYPE_FOOTER = 2

    /**
     * Recomputes the footer flag from the new module and redraws the whole list instead of diffing
     * it.
     */
    fun setModule(module: ModuleModel) {
        this.module = module
        hasExtraItem = hasLink()
        notifyDataSetChanged()
    }

    private fun hasLink(): Boolean {
        return module.link != null
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        // The footer is inflated from the same layout and is left unbound.
        if (getItemViewType(position) == TYPE_FOOTER) return
        holder.bind(module.promos[position], object : OnPromoClickListener {
            override fun onPromoClick(index: Int) {
                listener.onItemSelected(module, index)
            }
        }, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
      val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_module_content_vertical, parent, false)
        return PromoViewHolder(view, spanCount)
    }

    protected open val itemsInScreenResId: Int
        get() = if (AppUtils.isTablet()) R.string.grid_items_promo_vertical_tablet else R.string.grid_items_promo_vertical

    override fun getItemCount(): Int {
        return try {
            // With 5 promos and a link this returns 6, and position 5 becomes the footer.
            module.promos.size + if (hasExtraItem) 1 else 0
        } catch (ex: Exception) {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasExtraItem && position == module.promos.size) TYPE_FOOTER else TYPE_ITEM
    }

    interface OnPromoClickListener {
        fun onPromoClick(index: Int)
    }

   /**
    * Runs during construction, so a subclass override of itemsInScreenResId runs before the
    * subclass's own properties are set.
    */
   init {
       // The resource string must parse as a float, or construction throws.
       itemsInScreen = resources.getString(itemsInScreenResId).toFloat()
       spanCount = listener.calculateColumns(itemsInScreen.toDouble())
   }
}
