package app.util3

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.domain.ErrorResponse

sealed class RepoError {

    /**
     * Set by the mappers after construction. Stays null when nothing supplied a response.
     */
    var error: ErrorResponse? = null

    // Errores de Red (Retrofit / OkHttp)
    object NetworkError : RepoError()
    /**
     * resultCode carries the DRM session error code. The HTTP mappings leave it null.
     */
    data class Server(val code: ErrorCode, var resultCode: Int? = null) : RepoError()

    // Errores de escritura en la caché de datos
    object CacheError : RepoError()

    // Errores de descargas
    data class NoSpace(
        val specDownloadItem: SpecDownloadItem,
        val neededSpace: Int,
        val adding: Boolean
    ) : RepoError()

    data class NoLicense(val specDownloadItem: SpecDownloadItem) : RepoError()

    data class DownloadLimit(val ids: List<String>) : RepoError()

    data class NoAddedDownload(val specDownloadItem: SpecDownloadItem?) : RepoError()

    // Cualquier otro error no previsto
    data class Unknown(val message: String) : RepoError()
}
