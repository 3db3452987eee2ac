package profiles.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util3.setInvisible
import app.util3.setVisible
import app.util3.truncate
import com.bumptech.glide.Glide
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.views.profiles.views.profiles.ProfilesViewModel
import databinding.ProfileItemBinding
import u2.a_2

/**
 * Rows are diffed with ProfileDiffCallback; row clicks are forwarded to the view model.
 */
class ProfilesAdapter(
    val viewModel: ProfilesViewModel,
) :
    ListAdapter<Profile, ProfilesAdapter.ProfileViewHolder>(
        ProfileDiffCallback()
    ) {

    private var selectedProfileId: String? = null

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        // Set on every bind because recycled holders move between positions.
        holder.itemView.setOnClickListener {
            viewModel.onProfileClick(currentList[position])
        }
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = ProfileItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProfileViewHolder(binding)
    }

    /**
     * Only stores the id; rows show it the next time they are bound.
     */
    fun setSelectedProfile(id: String) {
        selectedProfileId = id
    }

    override fun getItemCount() = currentList.size

    inner class ProfileViewHolder(binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val avatarBinding = binding.avatar
        fun bind(profile: Profile) {
            // With no stored selection, the indicator's selected state is left as it is.
            selectedProfileId?.let {
                avatarBinding.avatarContainer.selectionIndicator.isSelected = profile.id == it
            }
            avatarBinding.name.text = profile.name.truncate()
            // Without a link the image view is cleared, so a recycled row does not keep the
            // previous profile's avatar.
            profile.avatarLink?.let { link ->
                Glide.with(avatarBinding.root.context)
                    .load(link)
                    .g(a_2.e)
                    .into(avatarBinding.avatarContainer.imageViewAvatar)
            } ?: Glide.with(
                avatarBinding.root.context
            )
                .clear(avatarBinding.avatarContainer.imageViewAvatar)
            // Any mode value other than NORMAL takes the dimmed branch at 0.15 opacity.
            if (viewModel.modeState.value == ProfilesViewModel.ProfileMode.NORMAL) {
                avatarBinding.avatarContainer.imageViewAvatarEditAvatar.setInvisible()
                avatarBinding.avatarContainer.imageViewAvatar.alpha = 1f
                avatarBinding.avatarContainer.selectionIndicator.alpha = 1f
                avatarBinding.name.alpha = 1f
            } else {
                // The profile with id "0" never shows the edit overlay.
                if (profile.id != "0") {
                    avatarBinding.avatarContainer.imageViewAvatarEditAvatar.setVisible()
                } else {
                    avatarBinding.avatarContainer.imageViewAvatarEditAvatar.setInvisible()
                }
                avatarBinding.avatarContainer.imageViewAvatar.alpha = 0.15f
                avatarBinding.avatarContainer.selectionIndicator.alpha = 0.15f
                avatarBinding.name.alpha = 0.15f
            }
        }
    }
}
