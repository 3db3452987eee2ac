/*
 * Compound view that inflates an avatar-plus-name layout into itself, exposes the avatar binding
 * and the name label, and shortens long names before showing them.
 */
package com.callarix.android.views.profiles.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ProfileAvatarImageCustomBinding
import app.databinding.ProfileAvatarWithNameBinding

class ProfileAvatarWithNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: ProfileAvatarWithNameBinding =
        ProfileAvatarWithNameBinding.inflate(LayoutInflater.from(context), this, true)

    fun getAvatarView(): ProfileAvatarImageCustomBinding {
        return binding.auraBaseLayout
    }

    fun getTextView(): TextView {
        return binding.nameText
    }

    fun setTextView(text: String) {
        // Text over 12 characters keeps its first 10 plus "...". For example, "Alexandrovich" (13)
        // becomes "Alexandrov...". A 12-character name is shown unchanged.
        val completeName = if (text.length > 12) {
            text.substring(0, 10) + ("...")
        } else {
            text
        }
        binding.nameText.text = completeName
    }

}
