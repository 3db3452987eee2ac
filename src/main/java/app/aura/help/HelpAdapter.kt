/*
 * Lists help actions in a RecyclerView and reports clicks on button actions to a HelpListener.
 */
package app.aura.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAuraHelpBinding
import com.callarix.android.models.aura.Action
import es.belbefen.yomvi.R

class HelpAdapter(private val helps: ArrayList<Action>, private val listener: HelpListener)
    : RecyclerView.Adapter<HelpViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpViewHolder {
        val binding = ItemAuraHelpBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_aura_help, parent, false))
        return HelpViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HelpViewHolder, position: Int) {
        holder.bind(helps[position])
        // The position is stored on the row so the click handler looks up the action at click
        // time. Actions that are not buttons ignore clicks.
        holder.itemView.tag = position

        holder.binding.layoutRoot.setOnClickListener { view: View ->
            val action = helps[view.tag as Int]
            if (action.isButton) {
                listener.onHelpItemClicked(action)
            }
        }
    }

    override fun getItemCount(): Int {
        return helps.size
    }
}
