/*
 * Holds a device description that Gson maps by the JSON keys in each annotation. Every string
 * defaults to empty and abis to an empty set, so keys missing from the JSON keep these defaults.
 */
package com.callarix.android.models.domain

import com.google.gson.annotations.SerializedName

data class PassKey (
    @SerializedName("board")
    var board: String? = "",
    @SerializedName("brand")
    var brand: String? = "",
    @SerializedName("device")
    var device: String? = "",
    @SerializedName("manufacturer")
    var manufacturer: String? = "",
    @SerializedName("model")
    var model: String? = "",
    @SerializedName("product")
    var product: String? = "",
    @SerializedName("tags")
    var tags: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("user")
    var user: String? = "",
    @SerializedName("abis")
    var abis: Set<String> = emptySet()
)
