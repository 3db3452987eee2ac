/*
 * Serves as the data layer for downloaded content. It wraps local store reads and writes and makes
 * two network calls. Most store calls go through tryCallRoom, so failures come back as Either
 * errors instead of exceptions; getViewing and getTimeBorrado call some DAO methods directly.
 * registerDownload and confirmDownload share one path: look up an endpoint by a key pair, load the
 * logged-in user, build a URL from the endpoint address and the content id, then pass a
 * continuation object to apiClient.
 */
package app.download2

import app.database.dao.ConfigStore
import app.database.dao.LoginDao
import app.database.dao.SdDao
import app.network.AccessTokenApi
import app.util3.ApiClient
import app.util3.ErrorResult
import app.util3.LicenseDateUtils
import app.util3.Result
import app.util3.Either
import app.util.UrlCreator
import app.util3.tryCallRoom
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.database.entities.sDModel.Endpoint
import kotlinx.coroutines.flow.Flow
import logging.Logger

/**
 * Holds no mutable state of its own, so its methods can be called in any order; every result comes
 * from the injected DAOs or the API client.
 */
class DownloadDataSource(
    private val dao: ConfigStore,
    private val sdDao: SdDao,
    internal val loginDao: LoginDao,
    private val webService: AccessTokenApi,
    private val apiClient: ApiClient,
) {

    suspend fun getAllDownloads(): Flow<List<SpecDownloadItem>>? {
        // A failed user read is treated like a missing user, so the method falls back to the
        // general download list instead of failing.
        val userModel = tryCallRoom { loginDao.getUserData() }
            .let { result ->
                when (result) {
                    is Either.Success -> result.data
                    is Either.Error -> null
                }
            }
        // Only an explicit isKid of true selects the kid list; a null user, a null
        // commonValuesModel or false all pick getDownloads.
        return if (userModel?.commonValuesModel?.isKid == true) dao.getKidDownloads() else dao.getDownloads()
    }

    suspend fun getDownloadList(): List<SpecDownloadItem> = dao.getDownloadList()

    suspend fun getDownloadsByAccount(accountNumber: String): List<SpecDownloadItem> =
        dao.getDownloadsByAccount(accountNumber)

    /**
     * Success can carry null when no row matches contentId, so callers must check both the Either
     * case and the value.
     */
    suspend fun getSpecificDownload(contentId: String): Either<ErrorResult, SpecDownloadItem?> =
        tryCallRoom { dao.getDownload(contentId) }

    suspend fun saveDownload(item: SpecDownloadItem): Either<ErrorResult, Unit> =
        tryCallRoom { dao.insertDownload(item) }

    suspend fun deleteDownload(contentId: String): Either<ErrorResult, Unit> =
        tryCallRoom { dao.deleteDownload(contentId) }

    suspend fun updateDownload(contentId: String, viewing: Int, progress: Float): Either<ErrorResult, Unit> =
        tryCallRoom { dao.updateDownload(contentId, viewing, progress) }

    suspend fun updateAccountNumber(accountNumber: String, newAccountNumber: String): Either<ErrorResult, Unit> =
        tryCallRoom { dao.updateAccountNumber(accountNumber, newAccountNumber) }

    /**
     * Looks up the license endpoint by a fixed pair of keys; Success with null means no such
     * endpoint is stored.
     */
    suspend fun findLicenseEndpoint(): Either<ErrorResult, Endpoint?> =
        tryCallRoom { sdDao.getEndpoint("movistarplus/license", "serverWVF3") }

    suspend fun getViewing(contentId: String): Int {
        var currentViewing = 0
        // A failed read is handled like a missing item: nothing is written and 0 is returned.
        when (val result = tryCallRoom { dao.getDownload(contentId) }) {
            is Either.Error -> currentViewing = 0
            is Either.Success -> {
                val item = result.data
                if (item != null) {
                    val viewing = item.viewing

                    // Uses integer division. With viewing 3600 the check compares duration with
                    // 60, so a duration of 60 or less resets the stored viewing and returns 0,
                    // while a duration of 90 returns 3600.
                    if (viewing != 0) {
                        // Fully watched downloads get their viewing position reset
                        if (item.duration <= viewing / 60) dao.updateViewing(0, contentId)
                        else currentViewing = viewing
                    } else {
                        // When viewing is 0, the expiration is rewritten from the two licenses
                        // instead. The short expiration is converted first so it can be compared
                        // with the long one.
                        val shortDate = LicenseDateUtils.toExpirationTimestamp(item.shortLicenseExpiration)
                        val longDate = item.longLicenseExpiration

                        // Keeps the earlier of the two values: long 2000 and short 1500 give 1500.
                        val sumLongAndShort = if (longDate < shortDate) longDate else shortDate

                        // This write and updateViewing run outside tryCallRoom, so their
                        // exceptions reach the caller; this branch always returns 0.
                        dao.updateExpiration(contentId, sumLongAndShort, 1)
                    }
                }
            }
        }
        return currentViewing
    }

    /**
     * Reads borrado from the stored context and converts it with toLong. A null context or a null
     * borrado both log a message and return the default 172800L.
     */
    suspend fun getTimeBorrado(): Long =
        sdDao.getContext()
            ?.let { context ->
                context.borrado?.let { borrado ->
                    Logger.log("t_borrado from SD : %s", borrado)

                    return@let borrado.toLong()

                } ?: run {
                    Logger.log(" apply default value for t_borrado")

                    return@run 172800L
                }
            } ?: run {
            Logger.log(" apply default value for t_borrado")

            return@run 172800L
        }

    /**
     * A missing or unreadable endpoint returns "Endpoint not found" before the user is read, and a
     * missing user returns "User not found". The content id goes to buildUrl under the {contentid}
     * key, with no query parameters and no path.
     */
    suspend fun registerDownload(
        contentId: String,
    ): Result<Unit> =
        tryCallRoom { sdDao.getEndpoint("movistarplus/cuenta", "registrodescarga") }
            .let { result ->
                when (result) {
                    is Either.Success -> result.data
                    is Either.Error -> null
                }
            }
            ?.let { endPoint ->
                tryCallRoom { loginDao.getUserData() }
                    .let { result ->
                        when (result) {
                            is Either.Success -> result.data
                            is Either.Error -> null
                        }
                    }
                    ?.let { user ->
                        val urlParams = hashMapOf(
                            "{contentid}" to contentId,
                        )
                        val url = with(UrlCreator(endPoint.address, user)) {
                            buildUrl(
                                params = urlParams,
                                queryParams = null,
                                urlPath = null,
                            )
                        }

                        // The Result returned here is whatever apiClient.apiCall produces for
                        // RegisterDownloadContinuation.
                        apiClient.apiCall(RegisterDownloadContinuation(
                            webService = webService,
                            endPoint = endPoint,
                            user = user,
                            url = url,
                        ))
                    }
                    ?: Result.ErrorResult<Unit>("User not found")
            }
            ?: Result.ErrorResult<Unit>("Endpoint not found")

    /**
     * Follows the same lookup, URL and error path as registerDownload, but uses the
     * confirmadescarga endpoint key and ConfirmDownloadContinuation.
     */
    suspend fun confirmDownload(
        contentId: String,
    ): Result<Unit> =
        tryCallRoom { sdDao.getEndpoint("movistarplus/cuenta", "confirmadescarga") }
            .let { result ->
                when (result) {
                    is Either.Success -> result.data
                    is Either.Error -> null
                }
            }
            ?.let { endPoint ->
                tryCallRoom { loginDao.getUserData() }
                    .let { result ->
                        when (result) {
                            is Either.Success -> result.data
                            is Either.Error -> null
                        }
                    }
                    ?.let { user ->
                        val urlParams = hashMapOf(
                            "{contentid}" to contentId,
                        )
                        val url = with(UrlCreator(endPoint.address, user)) {
                            buildUrl(
                                params = urlParams,
                                queryParams = null,
                                urlPath = null,
                            )
                        }

                        apiClient.apiCall(ConfirmDownloadContinuation(
                            webService = webService,
                            endPoint = endPoint,
                            user = user,
                            url = url,
                        ))
                    }
                    ?: Result.ErrorResult<Unit>("User not found")
            }
            ?: Result.ErrorResult<Unit>("Endpoint not found")

}
