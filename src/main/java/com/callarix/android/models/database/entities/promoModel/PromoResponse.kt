/*
 * Models a promotional front page parsed by Gson from keys prefixed with "@": a portada holds
 * carousels, and each carousel holds promotions. The companion functions turn this parsed tree
 * into the app's own models. mapToPromoModel runs first, on the whole response, and builds
 * CarruselModel and Promocion objects. mapToModule then takes one of those carousels, plus
 * profile, category and position data, and builds a ModuleModel from it. No state is shared
 * between the two calls; each builds fresh objects.
 */
package com.callarix.android.models.database.entities.promoModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import java.util.Date
import strings.toContentId

/**
 * Root of the parsed document. If the "Portada" key is absent, portada is null, and
 * mapToPromoModel turns that into a model with an empty carousel list.
 */
data class PromoResponse(
    @SerializedName("Portada")
    @Expose
    val portada: Portada?
) {

    /**
     * Both the list and its elements are nullable. A null element is kept as a null entry during
     * mapping rather than dropped, so carousel positions stay the same.
     */
    data class Portada(
        @SerializedName("Carrusel")
        @Expose
        val carrusel: List<Carrusel?>?
    ) {

        /**
         * idCarrusel is the only carousel attribute declared non-null, and it becomes the
         * CarruselModel id unchanged.
         */
        data class Carrusel(
            @SerializedName("@id_carrusel")
            @Expose
            val idCarrusel: String,

            @SerializedName("@M")
            @Expose
            val m: String?,

            @SerializedName("@nombre")
            @Expose
            val nombre: String?,

            @SerializedName("@tipo")
            @Expose
            val tipo: String?,

            @SerializedName("Promocion")
            @Expose
            val promocion: List<Promocion>?
        ) {
            /**
             * mapToPromoModel copies only some of these attributes. habilitador, id3pa,
             * idAutoplay, idCanal, idPromo, imgLink and m are parsed but not passed to the mapped
             * Promocion, so reading them needs a change in the mapping.
             */
            data class Promocion (
                @SerializedName("@endpoint_ref")
                @Expose
                val endpointRef: String?,

                @SerializedName("@enlace")
                @Expose
                val enlace: String?,

                @SerializedName("@habilitador")
                @Expose
                val habilitador: String?,

                @SerializedName("@id_3pa")
                @Expose
                val id3pa: String?,

                @SerializedName("@id_autoplay")
                @Expose
                val idAutoplay: String?,

                @SerializedName("@id_campaign")
                @Expose
                val idCampaign: String?,

                @SerializedName("@id_canal")
                @Expose
                val idCanal: String?,

                @SerializedName("@id_contenido")
                @Expose
                val idContenido: String?,

                @SerializedName("@id_iframe")
                @Expose
                val idIframe: String?,

                @SerializedName("@id_partner")
                @Expose
                val idPartner: String?,

                @SerializedName("@id_promo")
                @Expose
                val idPromo: String?,

                @SerializedName("@id_seccion")
                @Expose
                val idSeccion: String?,

                @SerializedName("@img_fanart")
                @Expose
                val imgFanart: String,

                @SerializedName("@img_link")
                @Expose
                val imgLink: String?,

                @SerializedName("@img_over")
                @Expose
                val imgOver: String?,

                @SerializedName("@M")
                @Expose
                val m: String?,

                @SerializedName("@parameter")
                @Expose
                val parameter: String?,

                @SerializedName("@service_ref")
                @Expose
                val serviceRef: String?,

                @SerializedName("@tipo")
                @Expose
                val tipo: String?,

                @SerializedName("@titulo")
                @Expose
                val titulo: String?,

                @SerializedName("@titulo_contenido")
                @Expose
                val tituloContenido: String?,

                @SerializedName("@url_adinfo")
                @Expose
                val urlAdinfo: String?,

                @SerializedName("@url_contenido")
                @Expose
                val urlContenido: String?,

                @SerializedName("@url_pagina")
                @Expose
                val urlPagina: String?,

                @SerializedName("@version")
                @Expose
                var version: String? = null,


                @SerializedName("@v")
                @Expose
                var v: String? = null,
            )
        }
    }

    companion object {

        /**
         * Builds one display module from an already mapped carousel. The caller supplies the
         * primary key, profile, category and index; they are not derived here.
         */
        fun mapToModule(
            model: CarruselModel,
            primaryKey: String,
            profileId: Int,
            profile: String,
            category: String,
            indexModule: Int
        ): ModuleModel {
            val moduleModel = ModuleModel()
            // Counts the promotions, or 0 when the list is missing. For example, a carousel with
            // three promotions gives totalCount 3, and a null list gives 0 while promos is set to
            // null.
            moduleModel.totalCount = model.promocion?.size ?: 0
            moduleModel.promos = model.promocion
            moduleModel.category = category
            moduleModel.indexModule = indexModule
            // lastRefresh records the moment of mapping, not any time taken from the response.
            moduleModel.lastRefresh = Date()
            moduleModel.primaryKey = primaryKey
            // The profile id is stored as text, so 7 becomes "7".
            moduleModel.profileIDSelected = profileId.toString()
            moduleModel.profile = profile
            moduleModel.carruselPromoType = model.tipo
            moduleModel.name = model.nombre
            return moduleModel
        }

        /**
         * Returns a model for any input. A null response, a missing portada or a missing carrusel
         * list all lead to an empty carousel list.
         */
        fun mapToPromoModel(response: PromoResponse?): PromoModel {
            val carruseles = response?.portada?.carrusel?.map { carrusel ->
                if (carrusel != null) {
                    // Missing tipo and nombre become empty strings, but a missing promocion list
                    // stays null. idContenido passes through toContentId only when it is present;
                    // otherwise it stays null.
                    CarruselModel(
                        id = carrusel.idCarrusel,
                        tipo = carrusel.tipo ?: "",
                        nombre = carrusel.nombre ?: "",
                        promocion = carrusel.promocion?.map { promo ->
                            Promocion(
                                tipo = promo.tipo,
                                imgFanart = promo.imgFanart,
                                imgOver = promo.imgOver,
                                // Falls back to the content URL when no link is given
                                urlContenido = promo.enlace ?: promo.urlContenido,
                                idIframe = promo.idIframe,
                                urlAdinfo = promo.urlAdinfo,
                                urlPagina = promo.urlPagina,
                                titulo = promo.titulo,
                                idContenido = promo.idContenido?.let { it.toContentId() },
                                idPartner = promo.idPartner,
                                tituloContenido = promo.tituloContenido,
                                version = promo.version,
                                v = promo.v,
                                serviceRef = promo.serviceRef,
                                endpointRef = promo.endpointRef,
                                parameter = promo.parameter,
                                idCampaign = promo.idCampaign,
                                idSeccion = promo.idSeccion
                            )
                        }
                    )
                } else {
                    // Keeping null here leaves the mapped list the same length and order as the
                    // parsed one.
                    null
                }
            } ?: emptyList()
            // The fully qualified name is needed because, inside PromoResponse, the simple name
            // Portada resolves to the nested response class, not the model class.
            return PromoModel(com.callarix.android.models.database.entities.promoModel.Portada(carruseles))
        }
    }
}
