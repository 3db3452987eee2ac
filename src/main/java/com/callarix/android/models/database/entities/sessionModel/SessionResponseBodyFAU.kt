package com.callarix.android.models.database.entities.sessionModel

import com.google.gson.annotations.SerializedName

/**
 * Represents the response body of the session request.
 */
data class SessionResponseBodyFAU(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @SerializedName("identity_provider")
    val identityProvider: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("token_type")
    val tokenType: String?,
)
