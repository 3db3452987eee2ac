package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import com.google.gson.annotations.SerializedName

/**
 * Six ID-like Ints (contentID through productID) are non-null and default to -1, so callers test
 * for -1 rather than null. currentTime defaults to 0 instead. Every other field is nullable, and
 * any may be null. The annotation strings match the property names except for cdvrStatus and
 * cdvrType, whose strings are "cdvr_status" and "cdvr_type". Equality compares all fields.
 */
data class Params(

    @field:SerializedName("ageRatingID")
    val ageRatingID: String?,

    @field:SerializedName("audioList")
    val audioList: List<Audio>?,

    @field:SerializedName("subtitlesList")
    val subtitlesList: List<Subtitles>?,

    @field:SerializedName("contentID")
    val contentID: Int = -1,

    @field:SerializedName("seriesID")
    val seriesID: Int = -1,

    @field:SerializedName("seriesContentID")
    val seriesContentID: Int = -1,

    @field:SerializedName("nextEpisodeContentID")
    val nextEpisodeContentID: Int = -1,

    @field:SerializedName("nextEpisode")
    val nextEpisode: Int = -1,

    @field:SerializedName("productID")
    val productID: Int = -1,

    @field:SerializedName("currentTime")
    val currentTime: Int = 0,

    @field:SerializedName("duration")
    val duration: Int?,

    @field:SerializedName("episode")
    val episode: String?,

    @field:SerializedName("hasExtras")
    val hasExtras: Boolean?,

    @field:SerializedName("hasScenes")
    val hasScenes: Boolean?,

    @field:SerializedName("hasTrailer")
    val hasTrailer: Boolean?,

    @field:SerializedName("hasDolby")
    val hasDolby: Boolean?,

    @field:SerializedName("isPreroll")
    val isPreroll: Boolean?,

    @field:SerializedName("isHdtv")
    val isHdtv: Boolean?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("productType")
    val productType: String?,

    @field:SerializedName("videoFormat")
    val videoFormat: VideoFormat?,

    @field:SerializedName("serviceID")
    val serviceID: Int?,

    @field:SerializedName("serviceUID")
    val serviceUID: Int?,

    @field:SerializedName("startOver")
    val startOver: Boolean?,

    @field:SerializedName("service")
    val service: String?,

    @field:SerializedName("recordingAllowed")
    val recordingAllowed: Boolean?,

    @field:SerializedName("beginTime")
    val beginTime: Long?,

    @field:SerializedName("endTime")
    val endTime: Long?,

    @field:SerializedName("beginRecTime")
    val beginRecTime: Long?,

    @field:SerializedName("endRecTime")
    val endRecTime: Long?,

    @field:SerializedName("opvr")
    val opvr: Boolean?,

    @field:SerializedName("cdvr_status")
    val cdvrStatus: String?,

    @field:SerializedName("cdvr_type")
    val cdvrType: String?,

    @field:SerializedName("channelName")
    val channelName: String?,

    @field:SerializedName("extPartnerCode")
    val extPartnerCode: String?,

    @field:SerializedName("id3pa")
    val id3pa: String?,

    @field:SerializedName("url3pa")
    val url3pa: String?,

    @field:SerializedName("page")
    val page: String?
)
