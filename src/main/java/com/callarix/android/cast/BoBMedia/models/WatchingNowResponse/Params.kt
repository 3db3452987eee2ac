package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import com.google.gson.annotations.SerializedName

/**
 * Six ID-like Ints (contentID through productID) are non-null and default to -1, so callers test
 * for -1 rather than null. currentTime defaults to 0 instead. Every other field is nullable, and
 * any may be null. Those default to null, so every parameter has a default and Gson builds through
 * the no-argument constructor, which keeps these defaults for absent keys. The annotation strings
 * match the property names except for cdvrStatus and cdvrType, whose strings are "cdvr_status" and
 * "cdvr_type". Equality compares all fields.
 */
data class Params(

    @field:SerializedName("ageRatingID")
    val ageRatingID: String? = null,

    @field:SerializedName("audioList")
    val audioList: List<Audio>? = null,

    @field:SerializedName("subtitlesList")
    val subtitlesList: List<Subtitles>? = null,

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
    val duration: Int? = null,

    @field:SerializedName("episode")
    val episode: String? = null,

    @field:SerializedName("hasExtras")
    val hasExtras: Boolean? = null,

    @field:SerializedName("hasScenes")
    val hasScenes: Boolean? = null,

    @field:SerializedName("hasTrailer")
    val hasTrailer: Boolean? = null,

    @field:SerializedName("hasDolby")
    val hasDolby: Boolean? = null,

    @field:SerializedName("isPreroll")
    val isPreroll: Boolean? = null,

    @field:SerializedName("isHdtv")
    val isHdtv: Boolean? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("productType")
    val productType: String? = null,

    @field:SerializedName("videoFormat")
    val videoFormat: VideoFormat? = null,

    @field:SerializedName("serviceID")
    val serviceID: Int? = null,

    @field:SerializedName("serviceUID")
    val serviceUID: Int? = null,

    @field:SerializedName("startOver")
    val startOver: Boolean? = null,

    @field:SerializedName("service")
    val service: String? = null,

    @field:SerializedName("recordingAllowed")
    val recordingAllowed: Boolean? = null,

    @field:SerializedName("beginTime")
    val beginTime: Long? = null,

    @field:SerializedName("endTime")
    val endTime: Long? = null,

    @field:SerializedName("beginRecTime")
    val beginRecTime: Long? = null,

    @field:SerializedName("endRecTime")
    val endRecTime: Long? = null,

    @field:SerializedName("opvr")
    val opvr: Boolean? = null,

    @field:SerializedName("cdvr_status")
    val cdvrStatus: String? = null,

    @field:SerializedName("cdvr_type")
    val cdvrType: String? = null,

    @field:SerializedName("channelName")
    val channelName: String? = null,

    @field:SerializedName("extPartnerCode")
    val extPartnerCode: String? = null,

    @field:SerializedName("id3pa")
    val id3pa: String? = null,

    @field:SerializedName("url3pa")
    val url3pa: String? = null,

    @field:SerializedName("page")
    val page: String? = null
)
