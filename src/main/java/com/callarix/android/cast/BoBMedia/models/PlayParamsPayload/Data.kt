package com.callarix.android.cast.BoBMedia.models.PlayParamsPayload

import s9.c_2

/**
 * Every field is nullable, so readers must handle each being absent, including forTrailer and
 * serviceUID.
 */
data class Data(

	@c_2("audio")
	val audio: String?,

	@c_2("subtitles")
	val subtitles: String?,

	@c_2("contentID")
	val contentID: String?,

	@c_2("forTrailer")
	val forTrailer: Boolean?,

	@c_2("programID")
	val programID: String?,

	@c_2("resumeTime")
	val resumeTime: String?,

	@c_2("service")
	val service: String?,

	@c_2("serviceUID")
	val serviceUID: Int?
)
