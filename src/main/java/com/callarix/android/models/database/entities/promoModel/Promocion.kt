/*
 * Holds one promotion entry as a set of nullable strings plus an optional integer content id, and
 * lets it pass between Android components as a Parcelable. Writing goes through writeToParcel and
 * reading goes back through Creator.createFromParcel. Both sides must walk the fields in the same
 * order, because the parcel carries no field names. The tipo string can be mapped to the Tipo enum
 * through typeFromName, which matches it against the string constants in the companion object.
 */
package com.callarix.android.models.database.entities.promoModel

import android.os.Parcel
import android.os.Parcelable

/**
 * imgFanart is the only parameter without a default, so every caller must pass it. Creator passes
 * all arguments by position, so reordering these parameters silently shifts the fields read from a
 * parcel.
 */
data class Promocion(
        var tipo: String? = null,
        var imgFanart: String?,
        var imgOver: String? = null,
        var urlContenido: String? = null,
        var idIframe: String? = null,
        var urlAdinfo: String? = null,
        var urlPagina : String? = null,
        var titulo: String? = null,
        var idContenido: Int? = null,
        var idPartner: String? = null,
        var tituloContenido: String? = null,
        var version: String? = null,
        var v: String? = null,
        var serviceRef: String? = null,
        var endpointRef: String? = null,
        var parameter: String? = null,
        var idCampaign: String? = null,
        var idSeccion: String? = null
) : Parcelable {

        /**
         * These are the raw strings that tipo is compared against. Each Tipo entry reuses one of
         * them.
         */
        companion object {
                const val TIPO_ESTATICO = "Estatico"
                const val TIPO_CANAL = "Canal"
                const val TIPO_PUBLICIDAD = "Publicidad"
                const val TIPO_VOD = "VOD"
                const val TIPO_PROMO = "Promo"
                const val TIPO_SECCION = "Seccion"
                const val TIPO_FICHA = "Ficha"
                const val TIPO_ENLACE_WEB = "enlace_wp"
                const val TIPO_BUSQUEDA = "Busqueda"
                const val TIPO_CONTENIDOS = "Contenidos"
                const val TIPO_ABRIR_PAGINA = "AbrirPagina"
                const val TIPO_DEEPLINK = "Deeplink"
                const val TIPO_IFRAME = "Iframe"

                @JvmField
                val CREATOR: Parcelable.Creator<Promocion> = Creator()
        }

        class Creator : Parcelable.Creator<Promocion> {
                override fun createFromParcel(parcel: Parcel): Promocion {
                        // These reads mirror writeToParcel one for one. Eight strings come first,
                        // then the id, then nine strings.
                        return Promocion(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                // presence flag, then the value when present
                                when (parcel.readInt()) {
                                        // A flag of 0 yields null and reads nothing more. Any
                                        // other flag reads the next int as the value, so written
                                        // 1, 42 gives 42.
                                        0 -> null
                                        else -> parcel.readInt()
                                },
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }
                /**
                 * Returns an array of the requested size with every slot null.
                 */
                override fun newArray(size: Int): Array<Promocion?> {
                        return arrayOfNulls(size)
                }
        }

        enum class Tipo( val value: String ) {
                Ficha( TIPO_FICHA ),
                Publicidad( TIPO_PUBLICIDAD ),
                Estatico( TIPO_ESTATICO ),
                Promo( TIPO_PROMO ),
                Contenidos( TIPO_CONTENIDOS ),
                Busqueda( TIPO_BUSQUEDA ),
                AbrirPagina( TIPO_ABRIR_PAGINA ),
                EnlaceWeb( TIPO_ENLACE_WEB ),
                Iframe( TIPO_IFRAME ),
                Seccion( TIPO_SECCION),
                VOD(TIPO_VOD),
                Deeplink( TIPO_DEEPLINK )
        }

        /**
         * Returns null when tipo is null or matches no entry, and the match is exact and
         * case-sensitive. For example, "VOD" gives Tipo.VOD but "vod" gives null. Any exception is
         * caught, so the method also falls through to null in that case.
         */
        fun typeFromName(): Tipo? {
                try { return tipo?.let { str->
                        Tipo.values().firstOrNull { it.value == str }
                } } catch (e: Exception) {}
                return null
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(tipo)
                out.writeString(imgFanart)
                out.writeString(imgOver)
                out.writeString(urlContenido)
                out.writeString(idIframe)
                out.writeString(urlAdinfo)
                out.writeString(urlPagina)
                out.writeString(titulo)
                // presence flag, then the value when present
                if (idContenido == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        // idContenido is a mutable property, so Kotlin cannot smart-cast it after
                        // the null check. The !! is what unwraps it here.
                        out.writeInt(idContenido!!)
                }
                // The remaining strings must stay in this order to match the reads after the id in
                // createFromParcel.
                out.writeString(idPartner)
                out.writeString(tituloContenido)
                out.writeString(version)
                out.writeString(v)
                out.writeString(serviceRef)
                out.writeString(endpointRef)
                out.writeString(parameter)
                out.writeString(idCampaign)
                out.writeString(idSeccion)
        }
}
