package profiles.adapter

import androidx.recyclerview.widget.DiffUtil
import com.callarix.android.models.database.entities.profilesModel.Profile

/**
 * Contents compare whole profiles by equality; items compare only ids.
 */
class ProfileDiffCallback : DiffUtil.ItemCallback<Profile>() {
    override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean = oldItem.id == newItem.id
}
