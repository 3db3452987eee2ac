/*
 * Styles one help row from an Action. Button items get the help button background and 16sp text,
 * others get a transparent background and 18sp text, and the action's text is shown in both cases.
 */
package help.ui

import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callarix.android.R
import com.callarix.android.models.aura.Action
import databinding.ItemHelpBinding

class HelpViewHolder (
    val binding: ItemHelpBinding,
) : RecyclerView.ViewHolder(binding.root){

    fun bind(data : Action){
        val drawable = if(data.isButton) R.drawable.help_button_bg else R.color.transparent
        binding.container.background = ContextCompat.e(itemView.context,drawable)
        binding.textHelp.text = data.text
        binding.textHelp.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (data.isButton) 16F else 18F)
    }
}
