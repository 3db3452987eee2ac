/*
 * Displays a row of ProfileAvatar images, each in a holder whose width is fixed to itemSize when
 * the holder is created. Binding loads the avatar image with Glide and sets a spoken description
 * built from name and the row position. It also installs a click handler that passes the bound
 * avatar and the holder's root view to AvatarClickListener.
 */
package app.profiles

import transforms.CastListener
import app.databinding.ProfileListAvatarsHolderBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import es.belbefen.yomvi.R
import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar
import app.util.AppUtils

class ProfileAvatarAdapter(
    private val list: List<ProfileAvatar>,
    private val listener: AvatarClickListener,
    val itemSize: Int,
    private val name: String,
) : RecyclerView.Adapter<ProfileAvatarAdapter.AvatarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding = ProfileListAvatarsHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarViewHolder(binding)
    }

    /**
     * The click handler is replaced on each bind so a reused holder reports its current avatar;
     * position 0 is described as number 1.
     */
    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val avatarProfile = list[position]
        holder.itemView.setOnClickListener { onItemClicked(avatarProfile, holder) }
        holder.bindAvatar(avatarProfile)
        holder.binding.avatars.auraBaseLayout.avatarImage.contentDescription =
            "$name, ${holder.itemView.context.resources.getString(R.string.profile_avatar)} ${position + 1}"
    }

    private fun onItemClicked(avatarProfile: ProfileAvatar, holder: AvatarViewHolder) {
        listener.onAvatarClick(avatarProfile, holder.binding.root)
    }
    override fun getItemCount(): Int {
        return list.size
    }

    inner class AvatarViewHolder(val binding: ProfileListAvatarsHolderBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.avatars.nameText.visibility = View.GONE
            // The cast holds because the view was inflated against the RecyclerView parent, which
            // supplies RecyclerView.LayoutParams.
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            params.width = itemSize
            binding.root.layoutParams = params
        }

        fun bindAvatar(avatarProfile: ProfileAvatar) {
            val imageView = binding.avatars.auraBaseLayout.avatarImage
            // Uses the third entry of links, so each avatar must carry at least three links or
            // binding throws.
            Glide.with(imageView.context)
                .load(avatarProfile.links[2].href)
                .apply(AppUtils.getImageRequestOptions())
                .listener(CastListener())
                .into(imageView)
        }
    }
}
