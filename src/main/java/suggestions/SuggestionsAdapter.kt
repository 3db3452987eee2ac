package suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AuraSuggestionsTextBinding
import app.databinding.ItemAuraSuggestionsTextBinding
import com.callarix.android.models.aura.Action
import es.belbefen.yomvi.R

/**
 * Lists the assistant's suggestions over the list the fragment fills in place: one text row each
 * in vertical mode, side by side otherwise.
 */
class SuggestionsAdapter(private val suggestions: ArrayList<Action>, private val listener: SuggestionListener)
    : RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder>() {

    private var verticalMode = false

    fun setVerticalMode(vertical: Boolean) {
        verticalMode = vertical
    }

    override fun getItemViewType(position: Int): Int {
        return if (verticalMode) R.layout.item_aura_suggestions_text else R.layout.item_aura_suggestions_text_hor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val text = if (viewType == R.layout.item_aura_suggestions_text)
            AuraSuggestionsTextBinding.bind(view).suggestionsText else ItemAuraSuggestionsTextBinding.bind(view).text
        return SuggestionViewHolder(view, text)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val suggestion = suggestions[position]
        holder.text.text = suggestion.text
        holder.itemView.setOnClickListener { listener.onSuggestionClicked(suggestion) }
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    class SuggestionViewHolder(itemView: android.view.View, val text: TextView) : RecyclerView.ViewHolder(itemView)
}
