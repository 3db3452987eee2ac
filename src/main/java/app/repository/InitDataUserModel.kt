/*
 * Immutable record that groups account, profile, device, token and endpoint values, with
 * data-class equality and copy.
 */
package app.repository

import com.callarix.android.models.database.entities.sDModel.Endpoint

/**
 * Only idToken4p may be null; every other property needs a non-null value.
 */
data class InitDataUserModel(
        val accountNumber: String,
        val isKidProfile: Boolean,
        val codUsuarioCifrado: String,
        val deviceId: String,
        val idToken: String,
        val idToken4p: String?,
        val endpoint: Endpoint,
        val is4P: Boolean,
)
