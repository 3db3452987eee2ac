/*
 * Gson model that pairs a command string and its Data with acc, deviceName and deviceID, each
 * written under its SerializedName key.
 */
package com.callarix.android.cast.BoBMedia.models.PlayParamsPayload

import com.google.gson.annotations.SerializedName

data class PlayParamsPayload(

	@SerializedName("acc")
	val acc: String,

	@SerializedName("command")
	val command: String,

	@SerializedName("data")
	val data: Data,

	@SerializedName("deviceName")
	val deviceName: String,

	@SerializedName("deviceID")
	val deviceID: String
)
