/*
 * Feeds a RecyclerView of drag-strip cells from a list of triples set through setItems. Each cell
 * shows either a text label or a Glide-loaded image. Nothing is drawn until setItemWidth supplies
 * a width. After that, each bind sizes both views, picks text or image, and wires a click that
 * passes the bound position to the registered OnItemClickListener, but only for cells whose first
 * value is non-empty.
 */
package app.epg2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.LabeledTriple
import app.image.ImageRequestOptions
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.callarix.android.R
import com.callarix.android.views.epg.widget.HorizontalDragLayout

class DragItemAdapter(
    private val context: Context,
    private val itemType: HorizontalDragLayout.ItemType
) : RecyclerView.Adapter<DragItemAdapter.ItemViewHolder>() {

    /**
     * Each triple holds the image URI or label text, a paid flag that sets image opacity, and the
     * image's content description. setItems copies into this list, so later changes to the
     * caller's list are not seen here.
     */
    private var items: MutableList<LabeledTriple<String, Boolean, String>> =
        mutableListOf()
    private var listener: OnItemClickListener? = null
    /**
     * -1 marks that no width has been set yet; onBindViewHolder hides both views while it stays at
     * that value.
     */
    private var itemWidth = -1f

    fun setItems(items: List<LabeledTriple<String, Boolean, String>>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setItemWidth(itemWidth: Float) {
        this.itemWidth = itemWidth
        // Rebinds every visible cell so the new width is applied; for example, 120.7f becomes a
        // width of 120 pixels through toInt in onBindViewHolder.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_drag, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (itemWidth > -1) {
            holder.textView.layoutParams.width = itemWidth.toInt()
            holder.imageView.layoutParams.width = itemWidth.toInt()
            val data = items[position]
            val uri = data.first()
            val paid = data.second()
            val contentDescription = data.third()
            // The text view is used for an empty URI or for any adapter of TEXT type. The image's
            // content description is cleared so that a recycled holder does not keep one from an
            // earlier image.
            if (uri.isEmpty() || itemType == HorizontalDragLayout.ItemType.TEXT) {
                holder.textView.visibility = View.VISIBLE
                holder.textView.text = uri
                holder.imageView.visibility = View.GONE
                holder.imageView.contentDescription = ""
            } else {
                holder.textView.visibility = View.GONE
                holder.imageView.visibility = View.VISIBLE
                holder.imageView.contentDescription = contentDescription
                Glide.with(holder.imageView.context)
                    .load(uri)
                    .g(ImageRequestOptions.LOAD_OPTION)
                    .d()
                    .j0(AppUtils.getStorage())
                    .into(holder.imageView)
                // Unpaid items stay visible but are drawn at 20% opacity.
                holder.imageView.alpha = if (paid) 1.0f else 0.2f
            }
            // The handler captures this bind's position and URI, so cells with an empty first
            // value never report clicks.
            holder.view.setOnClickListener { view: View? ->
                if (uri.isNotEmpty()) {
                    dispatchItemClick(position)
                }
            }
        } else {
            holder.textView.visibility = View.GONE
            holder.imageView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Does nothing when no listener has been set via setListener.
     */
    private fun dispatchItemClick(position: Int) {
        if (listener != null) {
            listener!!.onPositionClick(position)
        }
    }

    interface OnItemClickListener {
        fun onPositionClick(index: Int)
    }

    /**
     * Holds the inflated item_view_drag row and its textMenu and imageMenu children.
     */
    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView =
            view.findViewById(R.id.textMenu)
        val imageView: ImageView =
            view.findViewById(R.id.imageMenu)

    }
}
