/*
 * LegacyUserDataModel carries a user's login flag, account values and an optional PerfilActivo
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order. The nullable perfil_activo is written behind a 1/0 marker int, so reading
 * knows whether to decode it.
 */
package com.callarix.android.views.login.models

import android.os.Parcel
import android.os.Parcelable

data class LegacyUserDataModel(
    var isUserLogged: Boolean = true,
    var id_perfil: String = "",
    var perfil_activo: PerfilActivo? = null,
    var accountNumber: String = "",
    var accountUID: Int = 0,
    var cod_oferta: String = "",
    var cod_persona: String = "",
    var deviceId: String = "",
    var cod_usuario_cifrado: String = "",
    var username: String = "",
    var atoken: String = "",
) : Parcelable {

    /**
     * The Boolean comes back from an int, and any non-zero value means true. A 0 marker gives a
     * null perfil_activo; otherwise PerfilActivo.CREATOR consumes exactly the bytes that
     * PerfilActivo's own writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else PerfilActivo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isUserLogged) 1 else 0)
        parcel.writeString(id_perfil)
        // A null perfil_activo writes only the 0 marker, so the parcel goes id_perfil, 0,
        // accountNumber; a non-null one writes 1 followed by its own fields.
        if(perfil_activo==null) parcel.writeInt(0) else  {
            parcel.writeInt(1)
            perfil_activo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(accountNumber)
        // accountUID is an int placed between two strings and has to be read with readInt at the
        // same position.
        parcel.writeInt(accountUID)
        parcel.writeString(cod_oferta)
        parcel.writeString(cod_persona)
        parcel.writeString(deviceId)
        parcel.writeString(cod_usuario_cifrado)
        parcel.writeString(username)
        parcel.writeString(atoken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegacyUserDataModel> {
        override fun createFromParcel(parcel: Parcel): LegacyUserDataModel {
            return LegacyUserDataModel(parcel)
        }

        override fun newArray(size: Int): Array<LegacyUserDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
