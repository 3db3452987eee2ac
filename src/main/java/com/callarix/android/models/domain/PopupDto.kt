/*
 * Carries popup data that Gson reads from JSON and that is sent between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order:
 * six strings, then a flag, then a count and each ButtonDto when the flag is nonzero.
 */
package com.callarix.android.models.domain

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PopupDto(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("M")
    @Expose
    var pixelM: String? = null,

    @SerializedName("P")
    @Expose
    var pixelP: String? = null,

    @SerializedName("Bloqueante")
    @Expose
    var isBlocking: String? = null,

    @SerializedName("Titulo")
    @Expose
    var title: String? = null,

    @SerializedName("Cuerpo")
    @Expose
    var body: String? = null,

    @SerializedName("Botones")
    @Expose
    var buttons: List<ButtonDto>? = null
): Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(pixelM)
        out.writeString(pixelP)
        out.writeString(isBlocking)
        out.writeString(title)
        out.writeString(body)
        // A 0 flag marks a null list, while an empty list writes 1 and then 0, so it is read back
        // as an empty list, not null.
        if (buttons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.buttons!!.size)
            // Each button writes itself in sequence, and createFromParcel reads them back in that
            // order with ButtonDto's own creator.
            for (aux in this.buttons!!) aux.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {return 0
    }

    class Creator : Parcelable.Creator<PopupDto> {
        override fun createFromParcel(parcel: Parcel): PopupDto {
            val id = parcel.readString()
            val pixelM = parcel.readString()
            val pixelP = parcel.readString()
            val isBlocking = parcel.readString()
            val title = parcel.readString()
            val body = parcel.readString()
            var buttonList : ArrayList<ButtonDto>? = null

            // For two buttons the stream holds 1, 2 and then both buttons, so listSize is 2 and
            // the loop reads twice.
            if (parcel.readInt() != 0){
                val listSize = parcel.readInt()
                buttonList = ArrayList<ButtonDto>(listSize)
                for (i in 0 until listSize){
                    buttonList.add(parcelableCreator<ButtonDto>().createFromParcel(parcel))
                }
            }

            return PopupDto(
                id, pixelM, pixelP, isBlocking, title, body, buttonList
            )
        }

        override fun newArray(size: Int): Array<PopupDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupDto> = Creator()
    }
}
