/*
 * A parcelable data class of action fields whose style decides whether it is a button; value has
 * no default, so it must be passed.
 */
package com.callarix.android.models.aura

import android.os.Parcelable
import com.callarix.android.models.aura.response.Value
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class Action(
        var inline: Boolean = true,
        var name: String = "",
        var style: String = "",
        var text: String = "",
        var type: String = "",
        var value: Value?

) : Parcelable {

    /**
     * The root locale is used so that "BUTTON" matches whatever the device language.
     */
    val isButton: Boolean
        get() = style.lowercase(Locale.ROOT) == "button"

}
