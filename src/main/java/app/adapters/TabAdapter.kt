/*
 * Shows tabs as a row of Material chips and keeps one selection in the adapter's selectedIndex.
 * Each bind checks a chip if its position matches that index. It also installs a listener that
 * reacts only to user presses: it unchecks the previous chip, found by its tag, and reports the
 * new position through onTabSelected.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.callarix.android.models.database.entities.tabModel.TabItemModel
import es.belbefen.yomvi.R

class TabAdapter(private val onTabSelected: (Int, Boolean) -> Unit) : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {
    /**
     * Set in onAttachedToRecyclerView; while it is null, the previous chip cannot be looked up to
     * be unchecked.
     */
    private var recyclerView: RecyclerView? = null
    var selectedIndex = 0
    private var tabs = mutableListOf<TabItemModel>()

    override fun onBindViewHolder(holder: TabViewHolder, i: Int) {
        holder.bind(tabs[i], i, onTabSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TabViewHolder {
        return TabViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tab_module, parent, false)
        )
    }

    fun setTabs(tabs: MutableList<TabItemModel>) {
        this.tabs = tabs
    }

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var rootView: View
        private lateinit var chip: Chip

        init {
            bindViews(itemView)
        }

        private fun bindViews(view: View) {
            this.rootView = view
            this.chip = view.findViewById<Chip>(R.id.chip)!!
        }

        fun bind(tab: TabItemModel, i: Int, onTabSelected: (Int, Boolean) -> Unit) {
            chip.text = tab.name
            chip.isChecked = i == selectedIndex
            chip.id = i
            chip.tag = i
            // The isPressed check ignores programmatic changes, such as the isChecked assignment
            // above on a recycled chip, so only taps change the selection.
            chip.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked && button.isPressed) {
                    if (selectedIndex != i) {
                        // The tag lookup finds only chips that are currently laid out; a previous
                        // chip that is off screen gets its state from selectedIndex when it is
                        // rebound.
                        recyclerView?.findViewWithTag<Chip>(selectedIndex)?.isChecked = false
                        selectedIndex = i
                        onTabSelected(i, button.isPressed)
                    }
                } else if (!isChecked && button.isPressed && selectedIndex == i) {
                    // Re-checks the selected chip when the user taps it again, so the selection
                    // cannot be cleared.
                    chip.isChecked = true
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
