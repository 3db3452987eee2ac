/*
 * Lays out a row of hour labels whose widths are computed in code from a per-column scale.
 * `setHours` must run before the adapter is queried, because `hours` is `lateinit` and
 * `getItemCount` would throw `UninitializedPropertyAccessException` otherwise. Each bind turns the
 * label's presence and the shared column width into a pixel width for the slot.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EpgGridHoursItemBinding

class HoursAdapter : RecyclerView.Adapter<HoursAdapter.HourViewHolder>() {
    private lateinit var hours: List<String>
    /**
     * Multiplier applied to the slot's dp width, set together with the labels in `setHours`.
     */
    private var columnWidth = 0

    override fun onBindViewHolder(holder: HourViewHolder, position: Int) {
        holder.bind(hours[position], columnWidth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourViewHolder {
        return HourViewHolder.create(parent.context, parent)
    }

    fun setHours(hours: List<String>, columnWidth: Int) {
        this.hours = hours
        this.columnWidth = columnWidth
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return hours.size
    }

    class HourViewHolder(private val context: Context, private val binding: EpgGridHoursItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Slot width in dp per column unit, halved for slots without a label
        private val slotWidth = 30

        fun bind(text: String, columnWidth: Int) {
            binding.hourText.text = text
            // INVISIBLE rather than GONE keeps the dividers' space for unlabelled slots.
            val visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
            binding.dividerFirst.visibility = visibility
            binding.dividerSecond.visibility = visibility
            binding.dividerThird.visibility = visibility
            binding.dividerFourth.visibility = visibility
            // With columnWidth 2, a label gives 30 * 2 = 60 dp and an empty label 15 * 2 = 30 dp,
            // which at density 2.0 become 120 px and 60 px.
            val width = if (text.isEmpty()) slotWidth / 2 else slotWidth
            binding.hourLayout.layoutParams.width = dpToPx(width * columnWidth)
        }

        fun dpToPx(value: Int): Int {
            // The product is truncated toward zero, so 45 dp at density 1.5 gives 67.5 and then 67
            // px.
            return (value * context.resources.displayMetrics.density).toInt()
        }

        companion object {
            /**
             * Inflation uses the parent's context, while the passed context is kept only for the
             * density lookup in `dpToPx`.
             */
            fun create(context: Context, parent: ViewGroup): HourViewHolder {
                val binding = EpgGridHoursItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HourViewHolder(context, binding)
            }
        }
    }
}
