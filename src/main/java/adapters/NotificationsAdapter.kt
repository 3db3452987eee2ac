package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicItemBinding

/**
 * Rows of the notification topics screen: the topic name and a check mark that a tap toggles.
 * The listener says whether a row starts checked and hears each toggle.
 */
class NotificationsAdapter(private val listener: Listener, private val topics: Array<String?>) :
    RecyclerView.Adapter<NotificationsAdapter.TopicViewHolder>() {

    interface Listener {
        /** Whether the topic at this position is subscribed. */
        fun onItemClick(position: Int): Boolean

        fun onNotificationToggled(position: Int, item: String?, isEnabled: Boolean)
    }

    class TopicViewHolder(val binding: TopicItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        return TopicViewHolder(TopicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = topics[position]
        holder.binding.titleText.text = topic
        holder.binding.iconImage.isSelected = listener.onItemClick(position)
        holder.binding.root.setOnClickListener {
            val enabled = !holder.binding.iconImage.isSelected
            holder.binding.iconImage.isSelected = enabled
            listener.onNotificationToggled(holder.bindingAdapterPosition, topic, enabled)
        }
    }

    override fun getItemCount(): Int = topics.size
}
