/*
 * Converts assistant response results into UI models. The public entry point is toResponseUI. It
 * copies the channel fields into a new AuraResponseUI, builds the custom-data part from the first
 * data entry, and builds the terms part from the terms text and its links. Most parsing failures
 * become a null sub-model or a log entry rather than an exception. toCollectionData and
 * toModulesData then copy an already built AuraCustomDataUI into the collection or modules screen
 * models.
 */
package app.aura.mapping

import android.net.Uri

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

import logging.Logger

object AuraUiMapper {

    /**
     * Resolves the URL for agreeing to the terms. It returns null when there is no usable agree
     * link. It also returns null when a relative agree path has no self link to resolve against.
     */
    private fun resolveAgreeUrl(links: List<Link>?): String? {
        val selfHref = links?.firstOrNull { it.rel == "self" }?.href
        val agreeHref = links?.firstOrNull { it.rel == "agree" }?.href

        if (agreeHref.isNullOrEmpty()) {
            return null
        }

        // An agree href with no "/" or with its own scheme is returned exactly as given. Any other
        // href containing a slash is rebuilt against the self link.
        if (!agreeHref.contains("/") || Uri.parse(agreeHref).isAbsolute) {
            return agreeHref
        }

        if (selfHref.isNullOrEmpty()) {
            return null
        }

        // Relative agree link: take scheme and authority from the self link
        val selfUri = Uri.parse(selfHref)
        // For example, a self link with scheme https and host h, combined with the agree path
        // /t/agree, yields scheme https, authority h and that path.
        return Uri.Builder()
            .scheme(selfUri.scheme)
            .encodedAuthority(selfUri.authority)
            .encodedPath(agreeHref)
            .toString()
    }

    /**
     * Takes the first link whose rel is "terms-of-service". A later link with the same rel is
     * ignored.
     */
    private fun findTermsOfServiceLink(links: List<Link>?): Link? {
        return links?.firstOrNull { it.rel == "terms-of-service" }
    }

    /**
     * Reads only the first data entry. An empty data list throws inside the try, which gives null
     * just like a missing device id. contentID falls back to serviceID, and only when both are
     * null does building fail. forTrailer becomes true only for the exact value 1.
     */
    private fun buildStbData(input: CustomData?): AuraSTBDataUI? {
        return try {
            if (input != null) {
                if (input.data[0].deviceID == null) {
                    throw IllegalArgumentException("STB device Id not available")
                }

                val contentId = input.data[0].contentID
                    ?: (input.data[0].serviceID ?: throw IllegalArgumentException("No contentId and no ServiceId"))

                AuraSTBDataUI(
                    contentId,
                    input.data[0].deviceID ?: throw IllegalArgumentException("STB device Id not available"),
                    input.data[0].forTrailer == 1,
                    input.data_additional.rawString
                )
            } else {
                null
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Needs a non-empty type. Any failure reading the first data entry drops the whole custom data
     * to null. The STB part fails on its own and just leaves that field null.
     */
    private fun buildCustomData(input: CustomData?): AuraCustomDataUI? {
        if (input != null && input.type.isNotEmpty()) {
            return try {
                AuraCustomDataUI(
                    input.type,
                    input.data[0].self?.href,
                    input.data[0].count,
                    input.data[0].rawZip,
                    input.data[0].detailLink,
                    buildStbData(input)
                )
            } catch (ex: Exception) {
                null
            }
        }
        return null
    }

    /**
     * A terms payload with no links, or with an empty link list, yields null even when the terms
     * text exists. A missing terms-of-service link only leaves the title and href null.
     */
    private fun buildTermsData(input: AuraTermsConditions?): AuraTermsDataUI? {
        val termsData = input?.terms
        val links = input?.links

        if (termsData == null || links.isNullOrEmpty()) {
            return null
        }

        return try {
            AuraTermsDataUI(
                termsData,
                findTermsOfServiceLink(links)?.title,
                findTermsOfServiceLink(links)?.href,
                resolveAgreeUrl(links)
            )
        } catch (ex: Exception) {
            null
        }
    }

    fun toCollectionData(input: AuraCustomDataUI, topTitle: String): AuraDataForCollection {
        return AuraDataForCollection().apply {
            selfUrl = input.url
            pageSize = input.size
            auraCompressedResponse = input.rawZip
            title = topTitle
        }
    }

    /**
     * Unlike toCollectionData, this copies no URL or page size.
     */
    fun toModulesData(input: AuraCustomDataUI, topTitle: String): AuraDataForModules {
        return AuraDataForModules().apply {
            auraCompressedResponse = input.rawZip
            title = topTitle
        }
    }

    /**
     * The result is null only for a null input. Otherwise it is always built with the input type,
     * even when the channel and terms sections fail.
     */
    fun toResponseUI(input: AuraResponseResult?): AuraResponseUI? {
        if (input == null) {
            return null
        }

        val output = AuraResponseUI(input.type)
        val channelData = input.channelData

        if (channelData != null) {
            // The fields are assigned in order. An exception partway through keeps the fields set
            // before it and leaves the rest at their defaults.
            try {
                output.fullScreen = channelData.fullScreen
                output.text = channelData.content.text
                // Speech is blanked when the text came from the keyboard.
                output.speak = if (input.isTextFromKeyboard) "" else channelData.content.speak
                output.actions = channelData.content.actions
                output.customDataUI = buildCustomData(channelData.customData)
            } catch (ex: Exception) {
                Logger.d(ex)
            }
        }

        // Uses its own try, so a failure in the channel section does not block the terms section.
        val termsData = input.termsOfUse
        if (termsData != null) {
            try {
                output.termsDataUI = buildTermsData(termsData)
            } catch (ex: Exception) {
                Logger.d(ex)
            }
        }

        return output
    }
}
