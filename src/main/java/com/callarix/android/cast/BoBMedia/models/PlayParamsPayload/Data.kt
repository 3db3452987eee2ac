/*
 * Gson model nested as the "data" object of PlayParamsPayload.
 */
package com.callarix.android.cast.BoBMedia.models.PlayParamsPayload

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and by default Gson leaves null properties out of the JSON it
 * writes, so unset values are omitted.
 */
data class Data(

	@SerializedName("audio")
	val audio: String?,

	@SerializedName("subtitles")
	val subtitles: String?,

	@SerializedName("contentID")
	val contentID: String?,

	@SerializedName("forTrailer")
	val forTrailer: Boolean?,

	@SerializedName("programID")
	val programID: String?,

	@SerializedName("resumeTime")
	val resumeTime: String?,

	@SerializedName("service")
	val service: String?,

	@SerializedName("serviceUID")
	val serviceUID: Int?
)
