/*
 * Renders one help action and styles buttons differently from plain text.
 */
package app.aura.help

import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAuraHelpBinding
import com.callarix.android.models.aura.Action
import es.belbefen.yomvi.R

class HelpViewHolder(val binding: ItemAuraHelpBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Action) {
        // Buttons get a blue drawable and 16 sp text; other actions get a transparent background
        // and 18 sp text.
        binding.layoutRoot.background = ContextCompat.getDrawable(itemView.context, if (data.isButton)
            R.drawable.bk_button_profile_blue_color else R.color.transparent)

        binding.textHelp.setText(data.text)
        binding.textHelp.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (data.isButton) 16f else 18f)

    }
}
