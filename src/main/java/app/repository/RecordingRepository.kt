/*
 * Schedules recordings on a remote service and keeps a local cache of recordings and scheduled
 * seasons. Both scheduling methods validate ids, the link and session data through logError.
 * logError throws a RecordingException, which the surrounding try routes to the Rx emitter. Both
 * scheduling methods make a blocking Retrofit execute call on the subscribing thread. After a
 * successful schedule they remove a row or start refreshRecordings, which runs on the injected
 * executor, optionally clears both tables, downloads the list and inserts the mapped recordings
 * and scheduled seasons. getRecordingState zips two DAO existence checks into a 0/1/2 code.
 */
package app.repository

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import app.api2.RecordingWebService
import app.auth.getAuthorizationHeader
import app.auth.isAccessTokenKey
import app.auth.resolveAuthHint
import app.database.RecordingDao
import app.database.ScheduledSeasonDao
import app.database.SdDao
import app.database.SessionStore
import logging.Logger
import app.mapping.RecordingMapper
import app.util.UrlCreator
import app.util.tryComplete
import app.util.tryError
import app.util.trySuccess
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callarix.android.models.database.entities.acommon.CommonError
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.Recording
import com.callarix.android.models.exceptions.RecordingException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.Executor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class RecordingRepository(
        private val recordingService: RecordingWebService,
        private val recordingDao: RecordingDao,
        private val sdDao: SdDao,
        private val loginDao: SessionStore,
        private val scheduledSeasonDao: ScheduledSeasonDao,
        private val executor: Executor) {

    @SuppressLint("CheckResult")
    fun scheduleRecording(programId: Int, seasonId: Int, link: Link?): Completable {
        // The whole body sits in one try, so validation throws from logError, I/O errors and parse
        // errors all end as tryError.
        return Completable.create { boEmitter ->
            try {
                // Only the case where both ids are non-positive is rejected; programId 0 with
                // seasonId 5 passes and is treated as a season.
                if (programId <= 0 && seasonId <= 0) {
                    logError("ProgramId or SeasonId must be valid: ProgramId -> " + programId + " : SeasonId -> " + seasonId)
                }

                var isProgram = false
                // A positive programId wins: with both ids positive, the request counts as a
                // program.
                if (programId > 0) isProgram = true

                if (link != null && link.href != null) {
                    val userDataModel = loginDao.userData
                    if (userDataModel == null || userDataModel.initDataModel == null) {
                        logError("No user data available")
                    }

                    val builder = UrlCreator(link.href!!, userDataModel)
                    val url = builder.buildUrl()

                    if (TextUtils.isEmpty(url)) {
                        logError("No url available to schedule a recording")
                    }

                    val initDataModel = userDataModel.initDataModel

                    // The pair's first element is passed as the access-token-key flag and the
                    // second as the authorization header.
                    val authHint = resolveAuthHint(link, initDataModel)
                    val isAccessTokenKey = authHint.first
                    val authorization = authHint.second

                    // execute() is synchronous, so the network call blocks the thread that
                    // subscribed.
                    val response = recordingService.scheduleRecording(authorization, isAccessTokenKey, url).execute()

                    if (response.isSuccessful) {

                        // A program's local row is deleted by id, while a season starts a clearing
                        // refresh. Completion is signalled without waiting for that refresh.
                        if (isProgram) {
                            recordingDao.deleteById(programId)
                        } else {
                            refreshRecordings(true)
                        }
                        boEmitter.tryComplete()
                    } else {
                        val type = object : TypeToken<CommonError>() {

                        }.type

                        val gson = Gson()
                        // The error body is parsed as CommonError JSON. If it is missing or
                        // unparseable, that exception is thrown instead and is still caught below.
                        val commonError = gson.fromJson<CommonError>(response.errorBody()!!.charStream(), type)
                        throw RecordingException("Response unsuccessful", commonError.resultCode, false)
                    }

                } else {
                    logError("Recording link not found")
                }
            } catch (e: Exception) {
                Logger.error(e)
                boEmitter.tryError(e)
            }
        }
    }

    private fun logError(reason: String): Nothing {
        throw RecordingException("Recording Repo -> " + reason)
    }

    fun refreshRecordings(refresh: Boolean) {
        // This returns immediately. Failures are only logged, and the caller gets no signal either
        // way.
        executor.execute {
            try {

                // With refresh true, both tables are emptied before the fetch, so a failed fetch
                // leaves the cache empty. With false, new rows are inserted over the existing
                // ones.
                if (refresh) {
                    recordingDao.deleteAll()
                    scheduledSeasonDao.clearScheduledSeasons()
                }

                val endpointModel = sdDao.findEndpoint("movistarplus/cuenta", "recordings_list")

                if (endpointModel == null || endpointModel.address == null) {
                    logError("No endpoint available for recordings_list")
                }

                val userDataModel = loginDao.userData

                if (userDataModel == null || userDataModel.initDataModel == null) {
                    logError("No user data available")
                }

                val builder = UrlCreator(endpointModel.address, userDataModel)
                val url = builder.buildUrl()

                if (TextUtils.isEmpty(url)) {
                    logError("No url available to get recordings_list")
                }

                // The header and flag both come from the endpoint's token, with the session init
                // data added for the header.
                val response = recordingService.getRecordings(getAuthorizationHeader(endpointModel.token, userDataModel.initDataModel),
                        isAccessTokenKey(endpointModel.token),
                        url).execute()

                // A response that is not successful is dropped here without a log entry.
                if (response.isSuccessful) {

                    // Insert recordings
                    val recordingResponse = RecordingMapper.toRecordingAndScheduled(response.body())
                    val recordings: List<Recording>

                    var insertedRecordings: Int? = null
                    // A null or empty list skips the insert and logs 0 stored.
                    if (recordingResponse?.recordings != null && recordingResponse.recordings.isNotEmpty()) {
                        recordings = recordingResponse.recordings
                        recordingDao.insertAll(recordings)
                        insertedRecordings = recordings.size
                    }
                    Logger.info("--> Recordings stored: %s", insertedRecordings ?: 0)

                    // Insert scheduled seasons
                    var insertedSchedule: Int? = null
                    val scheduledSeasonsResponse = recordingResponse?.scheduledSeasons
                    if (scheduledSeasonsResponse?.isNotEmpty() == true) {
                        scheduledSeasonDao.insertScheduledSeasons(scheduledSeasonsResponse)
                        insertedSchedule = scheduledSeasonsResponse.size
                    }

                    Logger.info("--> Schedules seasons stored: %s", insertedSchedule ?: 0)
                }

            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    @MainThread
    fun getRecordingIds(): LiveData<List<Int>> = recordingDao.observeAllIds()

    fun getRecordingState(programId: Int, seasonId: Int): Single<Int> {
        // zip waits for both existence checks before mapping the pair through
        // combineRecordingStates.
        return recordingDao.existsByIdSingle(programId).zipWith(scheduledSeasonDao.existsScheduledSeason(seasonId),
                BiFunction { contentRecording: Boolean, seasonScheduled: Boolean ->
                    combineRecordingStates(contentRecording, seasonScheduled)
                })
    }

    /**
     * A seasonScheduled value counts only when directRecording is true: (true, true) gives 2,
     * (true, false) gives 1, and any false directRecording gives 0.
     */
    private fun combineRecordingStates(directRecording: Boolean, seasonScheduled: Boolean): Int {
        if (directRecording) {
            return if (seasonScheduled) {
                2
            } else {
                1
            }
        }

        return 0
    }

    /**
     * This is a synchronous DAO check with no Rx or LiveData wrapper.
     */
    fun isContentRecording(contentId: Int): Boolean {
        return recordingDao.existsByIdOrContentId(contentId)
    }

    fun scheduleRecordingSingle(programId: Int, seasonId: Int, link: Link?): Single<Int> {
        return Single.create { emitter ->
            try {
                if (programId <= 0 && seasonId <= 0) {
                    logError("ProgramId or SeasonId must be valid: ProgramId -> " + programId + " : SeasonId -> " + seasonId)
                }

                var isProgram = false
                if (programId > 0) isProgram = true

                if (link != null && link.href != null) {
                    val userDataModel = loginDao.userData
                    if (userDataModel == null || userDataModel.initDataModel == null) {
                        logError("No user data available")
                    }

                    val builder = UrlCreator(link.href!!, userDataModel)
                    val url = builder.buildUrl()

                    if (TextUtils.isEmpty(url)) {
                        logError("No url available to schedule a recording")
                    }

                    val initDataModel = userDataModel.initDataModel
                    val authHint = resolveAuthHint(link, initDataModel)
                    val isAccessTokenKey = authHint.first
                    val authorization = authHint.second

                    // The form is serialized with toString. A missing form sends an empty body
                    // that is still labelled as JSON.
                    val formJson = link.form?.toString()

                    val requestBody = (formJson ?: "").toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    val response = recordingService.scheduleRecordingWithBody(authorization, isAccessTokenKey, url, requestBody).execute()

                    if (response.isSuccessful) {
                        // Refresh recording lists
                        refreshRecordings(false)

                        // The success value is 1 for a program and 2 for a season; e.g. programId
                        // 7 with seasonId 3 yields 1.
                        val action = if (isProgram) {
                            1
                        } else {
                            2
                        }
                        emitter.trySuccess(action);
                    } else {
                        val type = object : TypeToken<CommonError>() {

                        }.type

                        // If the error body cannot be parsed, the HTTP status becomes the code,
                        // e.g. 500. Unlike scheduleRecording, the exception's last flag is true.
                        val errorCode = try {
                            val gson = Gson()
                            val commonError = gson.fromJson<CommonError>(response.errorBody()!!.charStream(), type)
                            commonError.resultCode
                        } catch (ex: Exception) {
                            response.code()
                        }
                        throw RecordingException("Response unsuccessful", errorCode, true)
                    }

                } else {
                    logError("Recording link not found")
                }
            } catch (e: Exception) {
                Logger.error(e)
                emitter.tryError(e)

            }
        }
    }

    private companion object {
    }
}
