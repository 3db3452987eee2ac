package profiles.adapter

import androidx.recyclerview.widget.DiffUtil
import com.callarix.android.models.database.entities.profilesModel.Profile

/**
 * Method a compares whole profiles by equality; b compares only ids.
 */
class ProfileDiffCallback : DiffUtil.ItemCallback<Profile>() {
    override fun a(oldItem: Profile, newItem: Profile): Boolean = oldItem == newItem
    override fun b(oldItem: Profile, newItem: Profile): Boolean = oldItem.id == newItem.id
}
