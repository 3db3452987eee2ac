/*
 * Callback that reports which ProfileAvatar was tapped and from which view.
 */
package app.profiles

import android.view.View
import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar

interface AvatarClickListener {
    fun onAvatarClick(avatar: ProfileAvatar, view: View)
}
