/*
 * Refreshes the locally stored init data through a light endpoint and reports the outcome as an
 * RxJava Single. refresh wraps the companion's doRefresh in Single.create, so each subscription
 * runs the whole sequence: resolve the endpoint for the refresh type, then load the stored
 * InitDataModel, device id and common values. It then builds a JSON body, calls the API, copies
 * selected reply fields onto the stored model and persists it. Failures along the way, local or
 * HTTP, are caught and passed to emitSingleError.
 */
package app.repository

import android.os.Build
import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import app.database.dao.CommonValuesDao
import app.database.dao.DeviceIdStore
import app.database.InitDataDao
import app.database.SdDao
import app.network.LightInitDataApi
import app.util3.ServiceAvailability
import app.util3.ReactiveEmissionUtils.emitSingleError
import app.util3.ReactiveEmissionUtils.emitSingleSuccess
import com.callarix.android.App
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.views.player.usecase.ErrorResponseException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Repository responsible for refreshing init data with the "ligero" (light) endpoint.
 *
 * This repository:
 * 1. Fetches the endpoint from SdDao based on a refresh type.
 * 2. Fetches current InitDataModel from InitDataDao.
 * 3. Retrieves deviceId from the device id store.
 * 4. Executes a request to the endpoint.
 * 5. Updates the stored InitDataModel with fresh values.
 * 6. Notifies success or error through the emitter.
 */
class LightInitDataRepository(
    private val webService: LightInitDataApi,
    private val sdDao: SdDao,
    private val commonValuesDao: CommonValuesDao,
    private val initDataDao: InitDataDao,
    private val deviceIdDao: DeviceIdStore
) {

    /**
     * Defines the type of refresh to execute.
     */
    enum class RefreshType {
        /**
         * Refresh for profile-related light data (initdata_ligero_perfiles).
         */
        PROFILE,

        /**
         * Refresh for background light data (initdata_ligero_background).
         */
        BACKGROUND
    }

    companion object {
        /**
         * Lives in the companion and takes the repository explicitly, reaching its private DAOs
         * and helpers through that instance; every path through it ends in a call to
         * emitSingleSuccess or emitSingleError.
         */
        private fun doRefresh(
            refreshType: RefreshType,
            repository: LightInitDataRepository,
            emitter: SingleEmitter<InitDataModel>
        ) {
            // A missing endpoint, init data or device id, a null common values count, a non-2xx
            // status, a null body and any other exception raised in this block all land in the
            // catch below.
            try {
                // The when is used as a value over the enum, so adding a RefreshType constant
                // without a key here stops compilation.
                val endpointKey = when (refreshType) {
                    RefreshType.PROFILE -> "initdata_ligero_perfiles"
                    RefreshType.BACKGROUND -> "initdata_ligero_background"
                }

                // 1. Get the endpoint from SdDao
                val endpoint = repository.sdDao.findEndpoint("movistarplus/initDigest", endpointKey)
                    ?: throw RuntimeException("No endpoint for light refresh found")
                repository.log("Endpoint: ${endpoint.address}")

                // 2. Get the current InitDataModel from the DB
                val storedInitData = repository.initDataDao.getInitData()
                    ?: throw RuntimeException("No stored init data found")

                // 3. Get the deviceId
                val deviceId = repository.deviceIdDao.getDeviceId()
                    ?: throw RuntimeException("No deviceId found")

                // A null count makes !! throw, which ends as an error emission, while a missing
                // flag becomes false; the count is sent as sessionUserProfile and the flag as
                // isKidProfile.
                val commonValuesCount = repository.commonValuesDao.getCommonValuesCount()!!
                val commonValuesFlag = repository.commonValuesDao.getCommonValuesFlag() ?: false

                // 4. Build request and execute
                val requestBody = repository.toRequestBody(
                    storedInitData.accountNumber,
                    deviceId,
                    commonValuesCount,
                    commonValuesFlag
                )

                // execute() runs the call synchronously, so it blocks whatever thread subscribes
                // to the Single; refresh sets no scheduler of its own.
                val response = repository.webService.refreshLightInitData(
                    getAuthorizationHeader(endpoint.token, storedInitData),
                    "25.09.102_543",
                    "n",
                    "Android_${Build.VERSION.RELEASE}",
                    deviceId,
                    ServiceAvailability.isServiceAvailable(App.appContext).toString(),
                    Build.MANUFACTURER,
                    isAccessToken(endpoint.token),
                    endpoint.address,
                    requestBody
                ).execute()

                // The status from response.code() becomes the ErrorResponse code, so subscribers can
                // tell HTTP failures apart from missing local data.
                if (!response.isSuccessful()) {
                    // For example, a 503 reply with message "Service Unavailable" gives resultCode
                    // 503 and errorMessage "Response error: 503 - Service Unavailable".
                    throw ErrorResponseException(
                        ErrorResponse(
                            resultCode = response.code(),
                            errorMessage = "Response error: ${response.code()} - ${response.message()}"
                        )
                    )
                }

                // A successful status with no body is still treated as a failure.
                val freshInitData = response.body()
                    ?: throw RuntimeException("Response body is null")

                repository.log("Light init data received")

                // 5. Update stored InitDataModel with fresh values
                storedInitData.kidProfile = freshInitData.kidProfile
                // Like kidProfile above, ef and both access tokens are copied with no null check,
                // while token keeps its stored value when the reply has none.
                storedInitData.ef = freshInitData.ef
                storedInitData.accessToken = freshInitData.accessToken
                storedInitData.legacyAccessToken = freshInitData.legacyAccessToken
                val token = freshInitData.token
                if (token != null) storedInitData.token = token

                // 6. Persist updated InitDataModel
                repository.initDataDao.updateInitData(storedInitData)
                repository.log("Fresh init data updated in database")

                // 7. Notify success
                emitSingleSuccess(emitter, storedInitData)
            } catch (e: Exception) {
                // A null message is logged as "No message"; the caught exception itself, not a
                // wrapper, goes to the emitter.
                repository.log("An exception occurred: ${e.message ?: "No message"}")
                emitSingleError(emitter, e)
            }
        }
    }

    /**
     * Besides the four arguments, the body carries fixed stream format, DRM, transport and
     * manufacturer values; a JSONException is only logged, and the object comes back with whatever
     * keys were added before it.
     */
    private fun buildRequestBody(
        accountNumber: String,
        deviceId: String,
        profileIdSelected: Int,
        isKidProfile: Boolean
    ): JSONObject {
        val body = JSONObject()
        try {
            body.put("accountNumber", accountNumber)
            body.put("sessionUserProfile", profileIdSelected)
            body.put("isKidProfile", isKidProfile)
            body.put("streamFormat", "DASH")
            body.put("streamDRM", "Widevine")
            body.put("streamMiscellanea", "HTTPS")
            body.put("deviceManufacturerProduct", "Android")
            body.put("deviceId", deviceId)
        } catch (e: JSONException) {
            Timber.e(e)
        }
        Timber.d("Light init data request body: %s", body.toString())
        return body
    }

    /**
     * Serializes the JSON from buildRequestBody and wraps it as an OkHttp body with a UTF-8 JSON
     * media type.
     */
    private fun toRequestBody(
        accountNumber: String,
        deviceId: String,
        profileIdSelected: Int,
        isKidProfile: Boolean
    ): RequestBody {
        val jsonString =
            buildRequestBody(accountNumber, deviceId, profileIdSelected, isKidProfile).toString()
        return jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    private fun log(message: String) {
        Timber.d("RRB -----> $message")
    }

    /**
     * Refreshes light init data for the specified refresh type.
     */
    fun refresh(refreshType: RefreshType): Single<InitDataModel> {
        // Nothing runs until subscription, and each subscriber triggers its own full refresh and
        // network call, because Single.create runs the lambda once per subscription.
        return Single.create { emitter ->
            doRefresh(refreshType, this, emitter)
        }
    }
}
