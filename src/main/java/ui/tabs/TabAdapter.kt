/*
 * Shows tabs as chips in a RecyclerView and keeps a single chip checked, reporting user picks
 * through onTabSelected. All holders share selectedPosition. On a tap, the listener finds the old
 * chip by its position tag, unchecks it, stores the new position and calls the callback.
 */
package ui.tabs

import es.belbefen.yomvi.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.callarix.android.models.database.entities.tabModel.TabItemModel

class TabAdapter(private val onTabSelected: (filterId: Int, isChecked: Boolean) -> Unit) : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    /**
     * Stored on attach and used to find the previously selected chip by tag; the lookup returns
     * null when that chip is not on screen.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Assigning tabs does not notify the adapter, so callers must refresh it themselves.
     */
    var tabs: List<TabItemModel> = ArrayList()
    /**
     * Writing this directly only changes chips when they are next bound.
     */
    var selectedPosition: Int = 0

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(tabs[position], position, onTabSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_tab_item, parent, false)
        return TabViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class TabViewHolder(itemView: View) : ViewHolder(itemView) {

        lateinit var rootView: View

        private lateinit var chip: Chip

        init {
            bindViews(itemView)
        }

        private fun bindViews(itemView: View) {
            rootView = itemView
            chip = itemView.findViewById(R.id.chip)
        }

        fun bind(tab: TabItemModel, position: Int, onTabSelected: (filterId: Int, isChecked: Boolean) -> Unit) {
            chip.text = tab.name
            chip.isChecked = position == selectedPosition
            // The tag ties each chip to its row so the listener can find the old selection.
            chip.id = position
            chip.tag = position
            // Only one chip stays checked; a user tap on the selected chip cannot uncheck it
            chip.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked && button.isPressed && this@TabAdapter.selectedPosition != position) {
                    val chip = recyclerView?.findViewWithTag<Chip>(this@TabAdapter.selectedPosition)
                    chip?.isChecked = false
                    this@TabAdapter.selectedPosition = position
                    // filterId receives the row position, and the flag passed is button.isPressed,
                    // which is always true here.
                    onTabSelected(position, button.isPressed)
                } else if (!isChecked && button.isPressed && this@TabAdapter.selectedPosition == position) {
                    this@TabViewHolder.chip.isChecked = true
                }
            }
        }

    }
}
