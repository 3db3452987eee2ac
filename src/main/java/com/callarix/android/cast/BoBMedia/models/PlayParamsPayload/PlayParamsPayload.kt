package com.callarix.android.cast.BoBMedia.models.PlayParamsPayload

import s9.c_2

/**
 * The top-level fields are all required, while data carries the nullable per-playback values.
 */
data class PlayParamsPayload(

	@c_2("acc")
	val acc: String,

	@c_2("command")
	val command: String,

	@c_2("data")
	val data: Data,

	@c_2("deviceName")
	val deviceName: String,

	@c_2("deviceID")
	val deviceID: String
)
