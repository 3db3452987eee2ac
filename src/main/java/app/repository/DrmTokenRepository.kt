/*
 * Declares suspending DRM token retrieval returning a success or error result.
 */
package app.repository

import app.util3.Result

import com.callarix.android.models.domain.CTokenModel

interface DrmTokenRepository {
    suspend fun getDrmToken(drmMediaId: String, contentId: String?): Result<CTokenModel>
}
