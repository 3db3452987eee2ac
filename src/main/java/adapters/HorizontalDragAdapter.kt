/*
 * Shows a horizontal row of items, each drawn as either a text label or an image loaded with
 * Glide, from `Triple` entries that `setItems` replaces wholesale. Nothing is drawn until
 * `setItemWidth` supplies a width greater than -1; until then every bound row hides both its
 * views. Once a width is set, each bind fixes both views to that width and picks text or image per
 * entry. Clicks on entries with a non-empty first value pass the bound position to the registered
 * listener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callarix.android.views.epg.widget.HorizontalDragLayout
import es.belbefen.yomvi.R
import app.util.AppUtils

class HorizontalDragAdapter(
    context: Context,
    private val itemType: HorizontalDragLayout.ItemType
) : RecyclerView.Adapter<HorizontalDragAdapter.ItemViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    private val items: MutableList<Triple<String, Boolean, String>>
    private val context: Context
    private var listener: ItemClickListener? = null
    /**
     * -1 means no width has been set yet, and any value above -1 enables normal binding in
     * `onBindViewHolder`.
     */
    private var itemWidth = -1f

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {

        if (itemWidth > -1) {
            viewHolder.titleView.layoutParams.width = itemWidth.toInt()
            viewHolder.imageView.layoutParams.width = itemWidth.toInt()
            val data = items[position]
            val first = data.first
            val second = data.second
            val third = data.third
            // Text is used when the first value is empty or the row type is TEXT, and the first
            // value becomes the label, so an empty entry shows an empty label. Otherwise the first
            // value is handed to Glide as the image source and the third value becomes the
            // accessibility description.
            if (first.isEmpty() || itemType == HorizontalDragLayout.ItemType.TEXT) {
                val textView = viewHolder.titleView
                textView.visibility = View.VISIBLE
                textView.text = first
                val imageView = viewHolder.imageView
                imageView.visibility = View.GONE
                imageView.contentDescription = ""
            } else {
                viewHolder.titleView.visibility = View.GONE
                val imageView = viewHolder.imageView
                imageView.visibility = View.VISIBLE
                imageView.contentDescription = third
                Glide.with(imageView.context)
                    .load(first)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerInside()
                    .apply(AppUtils.TVG_OPTIONS)
                    .into(imageView)
                // The Boolean only dims the image, for example `false` gives alpha 0.2, and has no
                // effect on text entries or on clicks.
                imageView.alpha = if (second) 1.0f else 0.2f
            }

            // The listener captures the position passed to this bind, and entries whose first
            // value is empty swallow the click.
            viewHolder.rootView.setOnClickListener { v ->
                if (first.isNotEmpty()) {
                    dispatchItemClick(position)
                }
            }

        } else {
            // Before a width exists, rows stay blank but still take space from their inflated
            // layout.
            viewHolder.titleView.visibility = View.GONE
            viewHolder.imageView.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val rootView = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.view_item_horizontal_drag,
            viewGroup, false
        )
        return ItemViewHolder(rootView)
    }

    fun setItems(newItems: List<Triple<String, Boolean, String>>) {
        items.clear()
        items.addAll(newItems)
        // A full refresh rebinds every row because the whole list is replaced without diffing.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    fun setItemWidth(itemWidth: Float) {
        this.itemWidth = itemWidth
        // Rebinding all rows is what applies the new width, since the width is only written to
        // views inside `onBindViewHolder`.
        notifyDataSetChanged()
    }

    private fun dispatchItemClick(position: Int) {
        listener?.onItemClick(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val rootView: View
        val titleView: TextView
        val imageView: ImageView

        init {
            this.rootView = view
            // The non-null assertions throw at inflation if the layout lacks either view id.
            titleView = view.findViewById<TextView>(R.id.textView)!!
            imageView = view.findViewById<ImageView>(R.id.image)!!
        }
    }

    init {
        this.items = ArrayList()
        this.context = context
    }
}
