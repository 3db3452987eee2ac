/*
 * Feeds a RecyclerView with the promos of one ModuleModel, passed in through setModule, and adds
 * one trailing row when the module has a link. The column count is fixed at construction by asking
 * the listener, using a text size read from a string resource. Every row gets a PromoViewHolder
 * built with that count. Promo clicks go to the listener along with the current module.
 */
package app.home2

import es.belbefen.yomvi.R
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.modules.holders.PromoViewHolder
import app.util.AppUtils
import com.callarix.android.models.database.entities.catalogModel.ModuleModel

open class ModuleAdapter2(private val listener: ModuleAdapter.AdapterListener,
                           resources: Resources) : RecyclerView.Adapter<PromoViewHolder>() {
    private val viewTypePromo = 1
    private val viewTypeMore = 2
    private lateinit var module: ModuleModel

    protected val columns: Int
    /**
     * This reads the open textSizeResId during construction, so an override runs before any
     * subclass fields are set and must not rely on them.
     */
    private val textSize = resources.getString(textSizeResId).toFloat()
    private var hasLink: Boolean = false

    init {

        this.columns = listener.columnsFor(textSize)

    }

    /**
     * This must run before binding because module is lateinit, and hasLink is cached again on each
     * call.
     */
    fun setModule(module: ModuleModel) {
        this.module = module
        hasLink = hasModuleLink()
        notifyDataSetChanged()
    }

    private fun hasModuleLink(): Boolean {
        return module.link != null
    }

    protected open val textSizeResId: Int
        get() = if (AppUtils.isTablet()) {
            R.string.tab_general_text_size
        } else {
            R.string.phone_general_text_size
        }

    override fun onBindViewHolder(holder: PromoViewHolder,
                                  position: Int) {
        // The trailing link row gets no binding and keeps the generic layout as it was inflated.
        if (getItemViewType(position) == viewTypeMore) {
            return
        }
        val promo = module.promos.get(position)
        holder.bind(promo, object : PromoClickListener {
            override fun onPromoSelected(indexSelected: Int) {
                listener.onPromoItemSelected(module, indexSelected)
            }
        }, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_generic, parent, false)
        return PromoViewHolder(v, columns)
    }

    /**
     * Before setModule, reading module throws, the exception is swallowed and the count is 0. With
     * 3 promos and a link the count is 4, and position 3 is the extra row.
     */
    override fun getItemCount(): Int {
        try {
            return if (hasLink) {
                module.promos.size + 1
            } else {
                this.module.promos.size
            }
        } catch (ex: Exception) {

        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasLink && position == module.promos.size) {
            viewTypeMore
        } else {
            viewTypePromo
        }
    }

    interface PromoClickListener {

        fun onPromoSelected(indexSelected: Int)
    }
}
