/*
 * Shows Profile items as avatars with names and diffs list updates with ProfileDiffCallback.
 * Clicks pass the clicked Profile to the ProfilesViewModel. Each bind reads the view model's
 * modeState to pick full opacity or a dimmed edit look. The selected id comes from
 * setSelectedProfile and is read only during bind, so a change appears once items are rebound.
 */
package profiles.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileAvatarWithNameHolderBinding
import app.util.ProfilesErrors
import app.util.setInvisible
import app.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callarix.android.models.database.entities.profilesModel.Profile
import profiles.ProfilesViewModel

class ProfilesAdapter(
    val viewModel: ProfilesViewModel,
) :
    ListAdapter<Profile, ProfilesAdapter.ProfileViewHolder>(
        ProfileDiffCallback()
    ) {

    /**
     * Null until setSelectedProfile is called; while null, bind leaves each select indicator's
     * selected state untouched.
     */
    private var selectedProfileId: String? = null

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Read when the click happens rather than using the bound position, so the listener
            // still finds the right item after the list shifts; NO_POSITION clicks are ignored.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                viewModel.onProfileClick(currentList[clickedPosition])
            }
        }
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = ProfileAvatarWithNameHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProfileViewHolder(binding)
    }

    fun setSelectedProfile(id: String) {
        selectedProfileId = id
    }

    override fun getItemCount() = currentList.size

    inner class ProfileViewHolder(binding: ProfileAvatarWithNameHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val avatarBinding = binding.avatar
        fun bind(profile: Profile) {
            selectedProfileId?.let {
                avatarBinding.auraBaseLayout.selectIndicator.isSelected = profile.id == it
            }
            avatarBinding.nameText.text = ProfilesErrors.ellipsize(profile.name)
            // With no avatar link the image view is cleared, so a recycled holder does not keep
            // the previous profile's picture.
            profile.avatarLink?.let { link ->
                Glide.with(avatarBinding.root.context)
                    .load(link)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(avatarBinding.auraBaseLayout.avatarImage)
            } ?: Glide.with(
                avatarBinding.root.context
            )
                .clear(avatarBinding.auraBaseLayout.avatarImage)
            if (viewModel.modeState.value == ProfilesViewModel.ProfileMode.NORMAL) {
                avatarBinding.auraBaseLayout.avatarEditIcon.setInvisible()
                avatarBinding.auraBaseLayout.avatarImage.alpha = 1f
                avatarBinding.auraBaseLayout.selectIndicator.alpha = 1f
                avatarBinding.nameText.alpha = 1f
            } else {
                // In edit mode the profile with id "0" gets no edit icon while others get one, and
                // every item is dimmed to 0.15 alpha.
                if (profile.id != "0") {
                    avatarBinding.auraBaseLayout.avatarEditIcon.setVisible()
                } else {
                    avatarBinding.auraBaseLayout.avatarEditIcon.setInvisible()
                }
                avatarBinding.auraBaseLayout.avatarImage.alpha = 0.15f
                avatarBinding.auraBaseLayout.selectIndicator.alpha = 0.15f
                avatarBinding.nameText.alpha = 0.15f
            }
        }
    }
}
