package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import s9.c_2

/**
 * Six ID-like Ints (contentID through productID) are non-null and default to -1, so callers test
 * for -1 rather than null. currentTime defaults to 0 instead. Every other field is nullable, and
 * any may be null. The annotation strings match the property names except for cdvrStatus and
 * cdvrType, whose strings are "cdvr_status" and "cdvr_type". Equality compares all fields.
 */
data class Params(

    @field:c_2("ageRatingID")
    val ageRatingID: String?,

    @field:c_2("audioList")
    val audioList: List<Audio>?,

    @field:c_2("subtitlesList")
    val subtitlesList: List<Subtitles>?,

    @field:c_2("contentID")
    val contentID: Int = -1,

    @field:c_2("seriesID")
    val seriesID: Int = -1,

    @field:c_2("seriesContentID")
    val seriesContentID: Int = -1,

    @field:c_2("nextEpisodeContentID")
    val nextEpisodeContentID: Int = -1,

    @field:c_2("nextEpisode")
    val nextEpisode: Int = -1,

    @field:c_2("productID")
    val productID: Int = -1,

    @field:c_2("currentTime")
    val currentTime: Int = 0,

    @field:c_2("duration")
    val duration: Int?,

    @field:c_2("episode")
    val episode: String?,

    @field:c_2("hasExtras")
    val hasExtras: Boolean?,

    @field:c_2("hasScenes")
    val hasScenes: Boolean?,

    @field:c_2("hasTrailer")
    val hasTrailer: Boolean?,

    @field:c_2("hasDolby")
    val hasDolby: Boolean?,

    @field:c_2("isPreroll")
    val isPreroll: Boolean?,

    @field:c_2("isHdtv")
    val isHdtv: Boolean?,

    @field:c_2("name")
    val name: String?,

    @field:c_2("productType")
    val productType: String?,

    @field:c_2("videoFormat")
    val videoFormat: VideoFormat?,

    @field:c_2("serviceID")
    val serviceID: Int?,

    @field:c_2("serviceUID")
    val serviceUID: Int?,

    @field:c_2("startOver")
    val startOver: Boolean?,

    @field:c_2("service")
    val service: String?,

    @field:c_2("recordingAllowed")
    val recordingAllowed: Boolean?,

    @field:c_2("beginTime")
    val beginTime: Long?,

    @field:c_2("endTime")
    val endTime: Long?,

    @field:c_2("beginRecTime")
    val beginRecTime: Long?,

    @field:c_2("endRecTime")
    val endRecTime: Long?,

    @field:c_2("opvr")
    val opvr: Boolean?,

    @field:c_2("cdvr_status")
    val cdvrStatus: String?,

    @field:c_2("cdvr_type")
    val cdvrType: String?,

    @field:c_2("channelName")
    val channelName: String?,

    @field:c_2("extPartnerCode")
    val extPartnerCode: String?,

    @field:c_2("id3pa")
    val id3pa: String?,

    @field:c_2("url3pa")
    val url3pa: String?,

    @field:c_2("page")
    val page: String?
)
