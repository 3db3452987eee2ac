package com.callarix.android.models.database.entities.promoModel

import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import app.util.UrlCreator

class PromoUrlBuilder {

    /**
     * Sustituye los marcadores de la url con los datos de la promoción.
     * Devuelve null si la url es null o falta el id de contenido que pide.
     */
    fun getRealUrlContent(promocion: Promocion, rawUrl: String?, userDataModel: UserDataModel?): String? {
        if (rawUrl != null) {
            val urlReplace = HashMap<String, String>()
            if (rawUrl.contains("{id}")) {
                // A URL asking for the content id is unusable without one, so return null rather
                // than leave the placeholder in.
                if (promocion.idContenido == null) {
                    return null
                } else {
                    urlReplace["{id}"] = promocion.idContenido.toString()
                }
            }
            if (rawUrl.contains("{contentId}")) {
                if (promocion.idContenido == null) {
                    return null
                } else {
                    urlReplace["{contentId}"] = promocion.idContenido.toString()
                }
            }
            val urlParameters = HashMap<String, String>()
            val campaignId = promocion.idCampaign

            // campaignId goes in as a URL parameter, not a placeholder replacement.
            if (campaignId != null) {
                urlParameters["campaignId"] = campaignId
            }
            val iframeId = promocion.idIframe
            if (iframeId != null) {
                urlReplace["{iframeid}"] = iframeId
            }

            /* El parámetro es un dato que necesita ser añadido al final de la url */
            val parameter = promocion.parameter
            // Appended before UrlCreator receives the URL, so the parameter text passes through
            // the same buildUrl call.
            val url = if (parameter != null) {
                "$rawUrl$parameter"
            } else {
                rawUrl
            }
            val urlCreator = UrlCreator(url, userDataModel)

            return urlCreator.buildUrl(urlReplace, urlParameters, null)

        }
        return null

    }
}
