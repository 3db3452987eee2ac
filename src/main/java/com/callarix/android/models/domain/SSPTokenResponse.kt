/*
 * Maps an OAuth-style access token response from JSON. Every field is nullable, so a key missing
 * from the response comes through as null.
 */
package com.callarix.android.models.domain

import com.google.gson.annotations.SerializedName

data class SSPTokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("expires_in") val expiresIn: Int?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("identity_provider") val identity_provider: String?
)
