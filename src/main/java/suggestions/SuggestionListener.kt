package suggestions

import com.callarix.android.models.aura.Action

/**
 * Gets taps on the assistant's suggestions.
 */
interface SuggestionListener {

    fun onSuggestionClicked(data: Action)
}
