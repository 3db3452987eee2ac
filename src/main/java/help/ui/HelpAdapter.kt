/*
 * Lists Action items as help rows and tells the HelpListener only about clicks on items whose
 * isButton flag is set. Each bind stores the row position in the item view's tag and gives the
 * container one shared handler, which reads the clicked view's tag back as the position.
 */
package help.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callarix.android.R
import com.callarix.android.models.aura.Action
import databinding.ItemHelpBinding

class HelpAdapter(
    private val helps : ArrayList<Action>,
    private val listener : HelpListener
): RecyclerView.Adapter<HelpViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpViewHolder {
        return HelpViewHolder(
            ItemHelpBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_help,parent,false)
            )
        )
    }

    override fun getItemCount(): Int {
        return helps.size
    }

    override fun onBindViewHolder(holder: HelpViewHolder, position: Int) {
        val data = helps[position]
        holder.bind(data)
        holder.itemView.tag = position
        holder.binding.container.setOnClickListener(::handleButtonClick)
    }

    private fun handleButtonClick (view : View){
        // The tag must be an Int; a missing or non-Int tag makes this cast throw.
        val position = view.tag as Int
        val data = helps[position]
        if (data.isButton) {
            listener.onHelpSelected(data)
        }
    }

}
