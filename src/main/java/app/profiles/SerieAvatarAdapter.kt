/*
 * Lists avatar series, each shown as an optional title above a nested ProfileAvatarAdapter that
 * holds that series' avatars. One item width is worked out once at construction from usableWidth
 * and shared by every nested list, so avatars in all series have the same width.
 */
package app.profiles

import app.databinding.ProfileListAvatarsBinding
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callarix.android.models.database.entities.profilesModel.ProfileSerieAvatar

class SerieAvatarAdapter(
    private val list: List<ProfileSerieAvatar>,
    val listener: AvatarClickListener,
    usableWidth: Int,
) :
    RecyclerView.Adapter<SerieAvatarAdapter.SerieViewHolder>() {

    companion object {
        private const val MINIMUM_MARGIN_DP = 8
        private const val DISPLAY_BREAKPOINT = 330
        private const val MAX_IMAGE_RATIO = 0.2f
    }

    /**
     * Splits listWidth among numItems after removing one margin per whole item, converted with the
     * system display density and rounded. For example, with numItems 3.636, width 1200 and density
     * 2, the margins are 3*8*2+0.5 = 48.5, which becomes 48, and (1200 - 48) / 3.636 gives 316.
     */
    private fun calculateItemWidth(numItems: Double, listWidth: Int): Int {
        val marginsSpace = (
            numItems.toInt() * MINIMUM_MARGIN_DP * Resources.getSystem().displayMetrics.density + 0.5f
            ) // for each item we need to remove the margin size.
        return ((listWidth - marginsSpace.toInt()) / numItems).toInt()
    }

    private var itemWidth: Int = 0

    init {
        // Fractional count of items that fit. When its fraction is under 0.3, MAX_IMAGE_RATIO is
        // subtracted first: 1000 / 330 = 3.03 becomes 2.83, giving (1000 - 32) / 2.83 = 342 at
        // density 2.
        val numItems: Double = (usableWidth / DISPLAY_BREAKPOINT.toFloat()).toDouble()

        itemWidth = if ((numItems - numItems.toInt()) >= 0.3f) {
            calculateItemWidth(numItems, usableWidth)
        } else {
            calculateItemWidth(numItems - MAX_IMAGE_RATIO, usableWidth)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SerieViewHolder {
        val binding = ProfileListAvatarsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SerieViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SerieViewHolder, position: Int) {
        val serie = list[position]
        holder.bindSerie(serie)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class SerieViewHolder(private val binding: ProfileListAvatarsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindSerie(serie: ProfileSerieAvatar) {
            // An empty name hides the title; visibility is set in both branches because holders
            // are reused.
            if (serie.name.isEmpty()) {
                binding.profileListAvatarsTextview.visibility = View.GONE
            } else {
                binding.profileListAvatarsTextview.visibility = View.VISIBLE
                binding.profileListAvatarsTextview.text = serie.name
            }

            binding.profileListAvatarsRecyclerview.adapter =
                ProfileAvatarAdapter(serie.avatars, listener, itemWidth, serie.name)
        }
    }
}
