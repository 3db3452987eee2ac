/*
 * Turns Aura response models into the UI objects the screens use, and keeps no state between
 * calls. toResponseUI is the entry point: it copies the channel content fields, builds the custom
 * data through toCustomData (which adds set-top-box data from toStbData), and builds the terms
 * data through toTermsData, which picks links by their rel value with findTermsLink and
 * getAgreeUrl. The helpers turn conversion errors into null, so one bad section does not drop the
 * whole response. toCollectionData and toModulesData then reduce an AuraCustomDataUI to the
 * request data for a collection or a module screen.
 */
package app.aura2

import android.net.Uri
import logging.Logger
import com.callarix.android.models.aura.response.AuraResponseResult
import com.callarix.android.models.aura.response.CustomData
import com.callarix.android.models.aura.termsOfUse.AuraTermsConditions
import com.callarix.android.models.aura.termsOfUse.Link
import com.callarix.android.models.domain.AuraCustomDataUI
import com.callarix.android.models.domain.AuraDataForCollection
import com.callarix.android.models.domain.AuraDataForModules
import com.callarix.android.models.domain.AuraResponseUI
import com.callarix.android.models.domain.AuraSTBDataUI
import com.callarix.android.models.domain.AuraTermsDataUI

object AuraUiMapper {
    /**
     * Returns the href of the "agree" link. An absolute href is returned as it is. A path starting
     * with "/" is accepted only when a "self" link exists, because the scheme and authority are
     * taken from that link and the path replaces its path. For example, a self link on host H with
     * agree "/x/y" gives the self scheme, then H, then "/x/y". It returns null when there is no
     * agree href, when the href is empty, or when the href is relative and there is no self link.
     */
    private fun getAgreeUrl(linksAgree: List<Link>?): String? {
        var url: String? = null
        val selfHref =
            linksAgree?.firstOrNull { l -> l.rel == "self" }?.href
        var agreeHref =
            linksAgree?.firstOrNull { l -> l.rel == "agree" }?.href
        if (!agreeHref.isNullOrEmpty() && (!agreeHref.startsWith("/") || !selfHref.isNullOrEmpty())) {
            if (agreeHref.startsWith("/")) {
                val uri = Uri.parse(selfHref)
                agreeHref = Uri.Builder()
                    .scheme(uri.scheme)
                    .encodedAuthority(uri.authority)
                    .encodedPath(agreeHref)
                    .toString()
            }
            url = agreeHref
        }
        return url
    }

    /**
     * Returns the first link whose rel is "terms-of-service", or null when the list is null or no
     * link matches.
     */
    private fun findTermsLink(links: List<Link>?): Link? {
        var tol: Link? = null
        if (links == null) return tol
        for (l in links) {
            if (l.rel == "terms-of-service") {
                tol = l
                break
            }
        }
        return tol
    }

    /**
     * Reads only the first entry of data.data. It needs a deviceID, and a contentID, falling back
     * to serviceID when contentID is missing. A forTrailer value of exactly 1 marks a trailer. A
     * missing value, or an empty list that makes index 0 throw, is caught and gives null.
     */
    private fun toStbData(data: CustomData?): AuraSTBDataUI? {
        if (data == null) return null
        try {
            data.data[0].deviceID ?: throw IllegalArgumentException("STB device Id not available")
            val contentId = data.data[0].contentID ?: data.data[0].serviceID ?: throw IllegalArgumentException("No contentId and no ServiceId")
            val deviceId = data.data[0].deviceID ?: throw IllegalArgumentException("STB device Id not available")
            val isTrailer = data.data[0].forTrailer == 1
            val rawCriteria = data.data_additional.rawString
            return AuraSTBDataUI(contentId, deviceId, isTrailer, rawCriteria)
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * Needs a non-empty type and reads the first data entry; an empty list gives null through the
     * catch. The set-top-box part may be null without failing the rest.
     */
    private fun toCustomData(data: CustomData?): AuraCustomDataUI? {
        if (data != null && data.type.isNotEmpty()) {
            try {
                val dataSelf = data.data[0].self
                return AuraCustomDataUI(
                    data.type,
                    dataSelf?.href,
                    data.data[0].count,
                    data.data[0].rawZip,
                    toStbData(data)
                )
            } catch (ex: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * Builds terms data only when both the terms and a non-empty link list are present. The terms
     * title, the terms href and the agree URL can each still be null on their own.
     */
    private fun toTermsData(data: AuraTermsConditions?): AuraTermsDataUI? {
        try {
            val terms = data?.terms
            val linksTou = data?.links
            if (terms != null && !linksTou.isNullOrEmpty()) {
                return AuraTermsDataUI(
                    terms,
                    findTermsLink(linksTou)?.title,
                    findTermsLink(linksTou)?.href,
                    getAgreeUrl(linksTou)
                )
            }
        } catch (ex: Exception) {
            return null
        }
        return null
    }

    /**
     * Copies the self URL, page size and compressed payload into collection data; toModulesData
     * below keeps only the payload and the title.
     */
    fun toCollectionData(ui: AuraCustomDataUI, title: String): AuraDataForCollection {
        val collection = AuraDataForCollection()
        collection.selfUrl = ui.url
        collection.pageSize = ui.size
        collection.auraCompressedResponse = ui.rawZip
        collection.title = title
        return collection
    }

    fun toModulesData(ui: AuraCustomDataUI, title: String): AuraDataForModules {
        val modules = AuraDataForModules()
        modules.auraCompressedResponse = ui.rawZip
        modules.title = title
        return modules
    }

    /**
     * Gives null only when result is null. Otherwise the response always carries the type, and the
     * channel section and the terms section are filled on their own, each guarded and logged.
     */
    fun toResponseUI(result: AuraResponseResult?): AuraResponseUI? {
        var responseUI: AuraResponseUI? = null
        if (result != null) {
            responseUI = AuraResponseUI(result.type)
            val channelData = result.channelData
            if (channelData != null) {
                // An exception partway through leaves the fields set before it in place and the
                // later ones unset.
                try {
                    responseUI.fullScreen = channelData.fullScreen
                    responseUI.text = channelData.content.text
                    // Speech is the empty string when the request text came from the keyboard;
                    // otherwise it is the channel's speak content.
                    responseUI.speak =
                        if (!result.isTextFromKeyboard) channelData.content.speak else ""
                    responseUI.actions = channelData.content.actions
                    responseUI.customDataUI = toCustomData(channelData.customData)
                } catch (ex: Exception) {
                    Logger.d(ex)
                }
            }
            val termsOfUse = result.termsOfUse
            if (termsOfUse != null) {
                try {
                    responseUI.termsDataUI = toTermsData(termsOfUse)
                } catch (ex: Exception) {
                    Logger.d(ex)
                }
            }
        }
        return responseUI
    }
}
