/*
 * Lays out the hour header of the grid, where each string becomes a cell whose width scales with
 * minuteSize. Empty strings make half-width cells with hidden dividers. submitHours must run
 * before the list asks for its size, because hours is lateinit and getItemCount reads it.
 */
package app.epg2

import databinding.HourItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HoursAdapter : RecyclerView.Adapter<HoursAdapter.HourViewHolder>() {
    private lateinit var hours: List<String>
    private var minuteSize = 0

    fun submitHours(hours: List<String>, minuteSize: Int) {
        this.hours = hours
        this.minuteSize = minuteSize
        // Every cell is rebound, since widths depend on the new minuteSize.
        notifyDataSetChanged()
    }

    class HourViewHolder(private val context: Context, private val binding: HourItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Width in dp of one full cell per unit of minuteSize.
         */
        private val slotWidthDp = 30

        companion object {
            val FACTORY = Factory()
        }

        fun bind(hour: String, minuteSize: Int) {
            binding.hourText.text = hour

            val visibility = if  (hour.isEmpty()) View.INVISIBLE else View.VISIBLE
            binding.divider1.visibility = visibility
            binding.divider2.visibility = visibility
            binding.divider3.visibility = visibility
            binding.divider4.visibility = visibility

            // With a minuteSize of 4, an hour cell is 30 × 4 = 120 dp and an empty cell is 15 × 4
            // = 60 dp.
            val size = (if (hour.isEmpty()) slotWidthDp / 2 else slotWidthDp) * minuteSize
            binding.slot.layoutParams.width = dpToPx(size)
        }

        fun dpToPx(dp: Int): Int {
            val density: Float = context.getResources().getDisplayMetrics().density
            // The result is truncated: 45 dp at density 1.5 gives 67.5, which becomes 67.
            return (dp * density).toInt()
        }

        class Factory {
            fun create(context: Context, parent: ViewGroup): HourViewHolder {
                val binding = HourItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HourViewHolder(context, binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourViewHolder {
        return HourViewHolder.FACTORY.create(parent.context, parent)
    }

    override fun onBindViewHolder(holder: HourViewHolder, position: Int) {
        holder.bind(hours[position], minuteSize)
    }

    override fun getItemCount(): Int {
        return hours.size
    }
}
