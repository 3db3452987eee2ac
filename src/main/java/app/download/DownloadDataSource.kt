/*
 * Connects the download feature to local database tables and to remote download endpoints. Local
 * reads and writes are mostly wrapped in tryCallRoom, so a database error comes back as a Result
 * failure instead of being thrown. Every remote call follows the same order: look up an endpoint
 * record by service and name, load the stored user data, build the URL or JSON body, then run the
 * web call inside tryCallResponse. A missing endpoint or user ends the call early with a
 * DownloadResult.Unknown failure, before any request is sent. Playback position and license expiry
 * are stored per content id in the download table and updated by getViewingPosition.
 */
package app.download

import app.api2.DownloadWebService
import app.auth.getAuthorizationHeader
import app.auth.isAccessTokenKey
import app.database.ConfigRepository
import app.database.DownloadDao
import app.database.SessionStore
import app.database.UserDataDao
import app.util.DownloadResult
import app.util.LicenseDateUtils
import app.util.Result
import app.util.UrlCreator
import app.util.tryCallResponse
import app.util.tryCallRoom
import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.domain.CTokenDownloadModel
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds no state of its own; every method reads or writes through the injected DAOs or the web
 * service.
 */
class DownloadDataSource(
    private val dao: DownloadDao,
    private val sdDao: ConfigRepository,
    private val loginDao: SessionStore,
    private val loginDaoKt: UserDataDao,
    private val webService: DownloadWebService
) {

    /** Library room*/
    suspend fun observeAllDownloads(): Flow<List<SpecDownloadItem>> {

        // A failed user lookup is handled the same as having no user, so the non-kid list is used
        // in that case.
        val userDataModel = when (val result = tryCallRoom { loginDaoKt.getUserData() }) {
            is Result.Success -> result.value
            is Result.Failure -> null
        }
        val commonValues: CommonValuesModel? = userDataModel?.commonValuesModel
        // Only an explicit true selects kid content; a null profile, null common values or a null
        // flag all lead to the visible-content list.
        return if(commonValues?.isKid == true){
            dao.observeKidContent()
        }else{
            dao.observeVisibleContent()
        }
    }
    /**
     * The item inside a Success may still be null, so callers must check the value as well as the
     * Result.
     */
    suspend fun getSpecificDownload(id: String): Result<DownloadResult,SpecDownloadItem?> =   tryCallRoom { dao.getByContentId(id) }

    suspend fun listDownloads(): List<SpecDownloadItem> {
        // This read is not wrapped in tryCallRoom, so any exception from the DAO reaches the
        // caller.
        return dao.getUnfinishedItems()
    }

    suspend fun saveDownload(downloadItem: SpecDownloadItem)= tryCallRoom { dao.insert(downloadItem) }


    fun clear() {
        dao.deleteAll()
    }

    suspend fun deleteDownload(id: String) = tryCallRoom { dao.deleteByContentId(id) }

    /**
     * viewing and licenseExpiration are passed to updateStateAndPercentage in that order.
     */
    suspend fun updateDownload(
        id: String,
        viewing: Int,
        licenseExpiration: Float
    ): Result<DownloadResult, Unit> =  tryCallRoom { dao.updateStateAndPercentage(id, viewing, licenseExpiration) }

    /** API */
    suspend fun confirmDownload(contentId: String): Result<DownloadResult, Unit> {
        // A database error and a missing row both become null here, so both are reported as
        // "Endpoint not found".
        val endPoint = when (val result = tryCallRoom { sdDao.getEndpointByServiceAndName("movistarplus/cuenta", "confirmadescarga") }) {
            is Result.Success -> result.value
            is Result.Failure -> null
        }

        return if (endPoint == null) {
            Result.Failure(DownloadResult.Unknown("Endpoint not found"))
        } else {
            val userData = when (val result = tryCallRoom { loginDaoKt.getUserData() }) {
                is Result.Success -> result.value
                is Result.Failure -> null
            }
            if (userData != null) {

                val urlString = endPoint.address
                // The {contentid} placeholder in the stored address is replaced with contentId;
                // both null arguments are passed to buildUrl as they are.
                val url =
                    UrlCreator(urlString, userData).buildUrl(hashMapOf("{contentid}" to contentId), null, null)
                tryCallResponse {
                    webService.confirmDownload(
                        getAuthorizationHeader(endPoint.token, userData.initDataModel),
                        isAccessTokenKey(endPoint.token),
                        url
                    )
                }
            } else {
                Result.Failure(DownloadResult.Unknown("User not found"))
            }
        }
    }


    /**
     * Returns the raw Result, so handling of a failure or a null endpoint is left to the caller.
     */
    suspend fun findLicenseEndpoint() =
        tryCallRoom { sdDao.getEndpointByServiceAndName("movistarplus/license", "serverWVF3") }

    suspend fun getCToken(casId: String, id: String): Result<DownloadResult, CTokenDownloadModel?> {
        val endpoint =
            when (val result = tryCallRoom { sdDao.getEndpointByServiceAndName("movistarplus/cuenta", "token_descargas") }) {
                is Result.Success -> result.value
                is Result.Failure -> null
            }

        return if (endpoint == null) {
            Result.Failure(DownloadResult.Unknown("Endpoint not found"))

        } else {

            val userData = when (val result = tryCallRoom { loginDaoKt.getUserData() }) {
                is Result.Success -> result.value
                is Result.Failure -> null
            }
            if (userData != null) {

                // The body is posted to endpoint.address exactly as stored, with no placeholder
                // substitution, unlike the confirm and register calls.
                val body = createJsonBody(casId, id)
                tryCallResponse {
                    webService.getCToken(
                        getAuthorizationHeader(endpoint.token, userData.initDataModel),
                        isAccessTokenKey(endpoint.token),
                        endpoint.address,
                        body
                    )
                }
            } else {
                Result.Failure(DownloadResult.Unknown("User not found"))
            }
        }
    }

    private fun createJsonBody(casId: String, id: String): RequestBody {
        // Despite its name, this holds the serialized JSON payload that becomes the request body.
        val header = buildPayload(casId, id).toString()
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        return header.toRequestBody(mediaType)
    }

    private fun buildPayload(casId: String, id: String): JSONObject {
        val payload = JSONObject()
        // If put throws, the error is only logged and the object is returned with whatever fields
        // were added before the failure.
        try {
            payload.put("casId", casId)
            payload.put("contentId", id)
            // streamType and storable are the same on every request; only casId and contentId
            // change.
            payload.put("streamType", "AST")
            payload.put("storable", true)
        } catch (e: JSONException) {
            Timber.d(e)
        }
        return payload
    }

    suspend fun registerDownload(id: String) : Result<DownloadResult, Unit> {
        val endpoint = when (val result = tryCallRoom { sdDao.getEndpointByServiceAndName("movistarplus/cuenta", "registrodescarga") }) {
            is Result.Success -> result.value
            is Result.Failure -> null
        }

        return if (endpoint == null) {
            Result.Failure(DownloadResult.Unknown("Endpoint not found"))
        } else {

            val userData = when (val result = tryCallRoom { loginDaoKt.getUserData() }) {
                is Result.Success -> result.value
                is Result.Failure -> null
            }
            if (userData != null) {

                // Uses the same {contentid} substitution as confirmDownload, this time with id.
                val url =
                    UrlCreator(endpoint.address, userData).buildUrl(hashMapOf("{contentid}" to id), null, null)
                tryCallResponse {
                    webService.registerDownload(
                        getAuthorizationHeader(endpoint.token, userData.initDataModel),
                        isAccessTokenKey(endpoint.token),
                        url
                    )
                }
            } else {
                Result.Failure(DownloadResult.Unknown("User not found"))
            }
        }
    }


    /**
     * Takes the borrado value from the stored context and falls back to 172800 when either the
     * context or that field is null; for example, a borrado of 3600 returns 3600L.
     */
    suspend fun getExpirationWindow(): Long {
        return when (val sdContext = sdDao.getContext()) {
            null -> {
                Timber.i(" apply default value for t_borrado")
                (172800).toLong()
            }
            else -> {
                // t_borrado value
                val t_borrado = sdContext.borrado
                if (t_borrado != null) {
                    Timber.i("t_borrado from SD : %s", t_borrado)
                    (t_borrado).toLong()
                } else {
                    Timber.i(" apply default value for t_borrado")
                    (172800).toLong()
                }
            }
        }

    }

    /**
     * Returns a nonzero position only when a stored item has a nonzero viewing that has not
     * reached the end of the content; every other path returns 0, sometimes after updating the
     * row.
     */
    suspend fun getViewingPosition(contentId: String):Int{
        var viewingPosition = 0

        when (val specDownload = tryCallRoom { dao.getByContentId(contentId) }) {
            is Result.Failure -> {
                //not found in the bd
                viewingPosition = 0
            }
            is Result.Success -> {
                if (specDownload.value != null) {
                    // A nonzero viewing means playback has happened before. Integer division
                    // decides whether the end was reached: with duration 90, a viewing of 5400
                    // gives 90 <= 90, so viewing is reset to 0 and 0 is returned; a viewing of
                    // 3000 gives 50, so 3000 is returned.
                    if (specDownload.value!!.viewing != 0) {

                        //Se ha llegado al final del contenido
                        if(specDownload.value!!.duration <= specDownload.value!!.viewing!! /60){
                            //reset to 0
                            dao.updateViewing(0,contentId)
                        }else{
                            //Get last viewing
                            viewingPosition = specDownload.value!!.viewing!!
                        }

                    } else {
                        // A zero viewing is treated as the first play, and the license expiry is
                        // recalculated from the short license.
                        val currDate = LicenseDateUtils.calculateExpirationDate(specDownload.value!!.shortLicenseExpiration)

                        //si el calculo es mayor que long_expiration entonces se queda long_expiration
                        val licenseExpiration =
                            if (specDownload.value!!.longLicenseExpiration < currDate) {
                                // The stored value is the smaller of the two: with a long
                                // expiration of 100 and a calculated 150, 100 is kept; with a
                                // calculated 80, 80 is kept.
                                specDownload.value!!.longLicenseExpiration

                            } else {
                                currDate
                            }

                        // Setting viewing to 1 sends the next call into the branch above, where
                        // 1/60 is 0, so for any positive duration that call returns 1.
                        dao.updateLicenseAndViewing(contentId, licenseExpiration, 1)

                    }
                }
            }
        }

        // 0 is also returned when the item is missing or the database call fails.
        return viewingPosition
    }
}
