/*
 * Binds one Action into a row by setting its text and giving the container MATCH_PARENT width when
 * it is the only item, otherwise WRAP_CONTENT.
 */
package app.aura3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAuraResponseTextBinding
import com.callarix.android.models.aura.Action

internal class ActionViewHolder(private val binding: ItemAuraResponseTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Action, isOnlyItem: Boolean) {
        binding.container.layoutParams.width =
            if (isOnlyItem) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.text.text = data.text
    }
}
