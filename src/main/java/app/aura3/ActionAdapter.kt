/*
 * Shows a list of Action items as horizontal text rows in a RecyclerView and passes taps on button
 * actions to an ActionListener. Each bound row stores its adapter position as its view tag, and
 * the shared click handler reads that tag back to look up the Action.
 */
package app.aura3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAuraResponseTextBinding
import com.callarix.android.models.aura.Action
import es.belbefen.yomvi.R

internal class ActionAdapter(
    private val responses: ArrayList<Action>,
    private val listener: ActionListener
) :
    RecyclerView.Adapter<ActionViewHolder>() {

    /**
     * True only when the list holds exactly one item, which the holder then stretches to full
     * width.
     */
    private fun isOnlyItem(position: Int): Boolean {
        return position == 0 && itemCount == 1
    }

    private fun onItemClick(v: View) {
        val position = v.tag as Int
        val action = responses[position]
        // Taps on actions that are not buttons are ignored.
        if (action.isButton) {
            listener.onActionClick(action)
        }
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val answer = responses[position]
        holder.bind(answer, isOnlyItem(position))

        holder.itemView.tag = position
        holder.itemView.setOnClickListener { view: View -> onItemClick(view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding = ItemAuraResponseTextBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_aura_response_text_hor, parent, false)
        )
        return ActionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return responses.size
    }
}
