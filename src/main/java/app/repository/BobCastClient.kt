/*
 * Sends remote-control commands to a set-top box over HTTP. Each public method wraps one command
 * in an RxJava Single or Completable. Inside its create block it builds the command URL from the
 * device, reads the session user data, and builds a typed payload. The payload is serialised with
 * gson, Base64-encoded and sent as plain text, then the call is enqueued with a callback object
 * that receives the emitter. Account number, device id and manufacturer/model are copied into
 * every payload. Audio and subtitle preferences come from the audio-subtitle DAO by profile, and
 * two-letter language codes are converted to three-letter ISO codes. No request is built until a
 * subscriber subscribes, because all work sits inside the create blocks.
 */
package app.repository

import app.database.AudioSubtitleDao
import app.database.SessionStore
import app.database.StbMetadataDao
import app.network.CastPlaybackApi
import app.util.AppUtils
import app.cast3.MediaEntryData
import android.app.Application
import android.util.Base64

import com.google.gson.Gson
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.CommonParamsResponse.CommonParamsResponse
import com.callarix.android.cast.BoBMedia.models.HelloMessagePayload.Data
import com.callarix.android.cast.BoBMedia.models.HelloMessagePayload.HelloMessagePayload
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.BoBMedia.models.LiveParamsPayload.LiveParamPayload
import com.callarix.android.cast.BoBMedia.models.ParamsPayload.ParamsPayload
import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse
import com.callarix.android.cast.BoBMedia.models.PlayParamsPayload.PlayParamsPayload
import com.callarix.android.cast.BoBMedia.models.PlayToMessagePayLoad.PlayToPayload
import com.callarix.android.cast.BoBMedia.models.PlayToResponse.PlayToResponse
import com.callarix.android.cast.BoBMedia.models.SendKeyPayload.SendKeyPayload
import com.callarix.android.cast.BoBMedia.models.SendKeyResponse.SendKeyResponse
import com.callarix.android.cast.BoBMedia.models.WathingNowPayLoad.WatchingNowPayload
import com.callarix.android.cast.BoBMedia.models.ZapToMessagePayLoad.ZapToMessagePayLoad
import com.callarix.android.cast.BoBMedia.models.ZapToResponse.ZapToResponse
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata
import com.callarix.android.models.database.entities.userDataModel.UserDataModel

import io.reactivex.Completable
import io.reactivex.Single

import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import app.common.AudioSubtitlePair
import logging.Logger

/**
 * The dependencies marked internal rather than private can be read by any code in the same module,
 * including the callback objects that are handed this instance.
 */
class BobCastClient(
    internal val service: CastPlaybackApi,
    private val loginDao: SessionStore,
    private val audioSubtitleDao: AudioSubtitleDao,
    internal val stbMetadataDao: StbMetadataDao,
    internal val executor: Executor,
    internal val gson: Gson,
    internal val contentRepository: ContentRepository,
    internal val contextApp: Application,
) {

    companion object {
    }

    /**
     * Appended to the device's appURL with no separator to form every command URL.
     */
    private val appName = "Graphene"
    /**
     * The command names below go into each payload's command field and tell the box which action
     * to run.
     */
    private val helloCommand = "helloMessage"
    private val zapToCommand = "zapTo"
    private val playToCommand = "playTo"
    private val sendKeyCommand = "sendKey"
    private val watchingNowCommand = "watchingNow"
    private val getParamsCommand = "getParams"
    private val liveParamsCommand = "liveParams"
    private val playParamsCommand = "playParams"
    /**
     * Media type of every request body; the body is Base64 text, not raw JSON.
     */
    private val plainTextMediaType = "text/plain; charset=utf-8"

    /**
     * All build*Body methods share these steps: serialise with gson using the explicit payload
     * class, encode the JSON as UTF-8 and then as Base64 with NO_WRAP so no line breaks enter the
     * body, and wrap the result as a text/plain request body.
     */
    private fun buildHelloBody(userData: UserDataModel?): RequestBody {
        val rawJson = gson.toJson(buildHelloPayload(userData), HelloMessagePayload::class.java)
        val base64 = Base64.encodeToString(rawJson.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        return base64.toRequestBody(plainTextMediaType.toMediaType())
    }

    // Maps each two-letter ISO language code to its three-letter form
    private fun isoLanguageMap(): HashMap<String, String> {
        // Rebuilt on every call from all ISO 639 codes the JVM knows, for example "en" maps to
        // "eng"; it is used to translate stored track languages.
        val languages = Locale.getISOLanguages()
        val map = HashMap<String, String>(languages.size)
        for (code in languages) {
            map[code] = Locale(code).isO3Language
        }
        return map
    }

    private fun buildLiveParamsBody(userData: UserDataModel?, isoAudio: String?, isoSubtitles: String?): RequestBody {
        val rawJson = gson.toJson(buildLiveParamsPayload(userData, isoAudio, isoSubtitles), LiveParamPayload::class.java)
        val base64 = Base64.encodeToString(rawJson.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        return base64.toRequestBody(plainTextMediaType.toMediaType())
    }

    private fun buildParamsBody(userData: UserDataModel?): RequestBody {
        val rawJson = gson.toJson(buildParamsPayload(userData), ParamsPayload::class.java)
        val base64 = Base64.encodeToString(rawJson.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        return base64.toRequestBody(plainTextMediaType.toMediaType())
    }

    private fun buildPlayParamsBody(
        userData: UserDataModel?,
        isoAudio: String?,
        isoSubtitles: String?,
        currentMetadata: STBMetadata?
    ): RequestBody {
        val rawJson = gson.toJson(
            buildPlayParamsPayload(userData, isoAudio, isoSubtitles, currentMetadata),
            PlayParamsPayload::class.java
        )
        val base64 = Base64.encodeToString(rawJson.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        return base64.toRequestBody(plainTextMediaType.toMediaType())
    }

    private fun buildPlayToBody(
        userData: UserDataModel?,
        metadata: MediaEntryData?,
        audiosSubtitleSelected: AudioSubtitlePair<String, String>
    ): RequestBody {
        val rawJson = gson.toJson(buildPlayToPayload(userData, metadata, audiosSubtitleSelected), PlayToPayload::class.java)
        val base64 = Base64.encodeToString(rawJson.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        return base64.toRequestBody(plainTextMediaType.toMediaType())
    }

    private fun buildSendKeyBody(userData: UserDataModel?, key: String): RequestBody {
        val rawJson = gson.toJson(buildSendKeyPayload(userData, key), SendKeyPayload::class.java)
        val base64 = Base64.encodeToString(rawJson.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        return base64.toRequestBody(plainTextMediaType.toMediaType())
    }

    /**
     * Reads the integer after "Timeout=" to the end of the string. For "a=b;Timeout=30", indexOf
     * gives 4, adding 8 gives 12, and the substring "30" parses to 30. If the marker is absent,
     * indexOf returns -1 and parsing starts at position 7. Any non-digit text after the number
     * makes parseInt throw NumberFormatException.
     */
    internal fun extractTimeout(wakeup: String): Int {
        val index = wakeup.indexOf("Timeout=") + 8
        return Integer.parseInt(wakeup.substring(index))
    }

    /**
     * A null appURL throws IllegalArgumentException with "Command url empty". Because every caller
     * runs this inside Single.create or Completable.create, the exception reaches the subscriber
     * as an error. An appURL ending in "/apps/" yields "/apps/Graphene", so appURL must already
     * end with the separator it needs.
     */
    private fun buildCommandUrl(device: BoBDevice): String {
        return requireNotNull(device.appURL?.plus(appName)) { "Command url empty" }
    }

    private fun buildWatchingNowBody(userData: UserDataModel?): RequestBody {
        val rawJson = gson.toJson(buildWatchingNowPayload(userData), WatchingNowPayload::class.java)
        val base64 = Base64.encodeToString(rawJson.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        Logger.log("WatchingNow body base64: %s", base64)
        return base64.toRequestBody(plainTextMediaType.toMediaType())
    }

    private fun buildZapToBody(
        userData: UserDataModel?,
        metadata: MediaEntryData?,
        audiosSubtitleSelected: AudioSubtitlePair<String, String>
    ): RequestBody {
        val rawJson = gson.toJson(buildZapToPayload(userData, metadata, audiosSubtitleSelected), ZapToMessagePayLoad::class.java)
        val base64 = Base64.encodeToString(rawJson.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        return base64.toRequestBody(plainTextMediaType.toMediaType())
    }

    /**
     * Translates the bookmark's castType into the media type the box expects: "grabacion" becomes
     * "cdvr", "vod" stays "vod", and "u7d" or any unknown value becomes "catchup".
     */
    private fun mapContentType(value: String): String {
        return when (value) {
            "grabacion" -> "cdvr"
            "vod" -> "vod"
            "u7d" -> "catchup"
            else -> "catchup"
        }
    }

    /**
     * Compares incoming metadata against the values last stored by the DAO. Live or time-shifted
     * content always counts as changed. Otherwise an id counts only when it is positive and
     * differs from the stored value, and null or non-positive ids are ignored. For example,
     * contentID 0 with productID 55 against a stored 40 returns true. Metadata whose ids are all
     * null returns false.
     */
    internal fun isMetadataChanged(metadata: STBMetadata): Boolean {
        val contentId = stbMetadataDao.getStbStatus()
        val seriesContentId = stbMetadataDao.getStbState()
        val seriesId = stbMetadataDao.getStbVersion()
        val productId = stbMetadataDao.getStbCount()
        if (metadata.isLive || metadata.isTimeShifting) return true
        if (metadata.contentID?.let { it > 0 } == true && metadata.contentID != contentId) {
            return true
        }
        if (metadata.seriesContentID?.let { it > 0 } == true && metadata.seriesContentID != seriesContentId) {
            return true
        }
        if (metadata.seriesID?.let { it > 0 } == true && metadata.seriesID != seriesId) {
            return true
        }
        return metadata.productID?.let { it > 0 } == true && metadata.productID != productId
    }

    /**
     * Looks up the live track preference for the selected profile and the channel codCadenaTv,
     * which is empty when metadata is null. A stored code found in the ISO map is converted, so
     * "en" becomes "eng". A code not in the map, such as an already three-letter "eng", is kept as
     * it is. With no profile or no stored record, both fields are empty strings.
     */
    private fun liveAudioSubtitle(userData: UserDataModel?, metadata: MediaEntryData?): AudioSubtitlePair<String, String> {
        var audio = ""
        var subtitles = ""

        val profileId = userData?.commonValuesModel?.selectedProfileId
        val channelId = metadata?.codCadenaTv.orEmpty()

        if (profileId != null) {
            val liveTrack = audioSubtitleDao?.findLiveByProfileAndChannel(profileId, channelId)
            val languageMap = isoLanguageMap()

            liveTrack?.let {
                audio = languageMap.getOrDefault(it.audioLang, "").ifEmpty { it.audioLang.orEmpty() }
                subtitles = languageMap.getOrDefault(it.subtitleLang, "").ifEmpty { it.subtitleLang.orEmpty() }
                return AudioSubtitlePair(audio, subtitles)
            }
        }

        return AudioSubtitlePair(audio, subtitles)
    }

    /**
     * Same lookup as liveAudioSubtitle, but keyed by profile only; playTo uses this, while zapTo
     * uses the per-channel live lookup.
     */
    private fun vodAudioSubtitle(userData: UserDataModel?): AudioSubtitlePair<String, String> {
        var audio = ""
        var subtitles = ""

        val profileId = userData?.commonValuesModel?.selectedProfileId

        if (profileId != null) {
            val vodTrack = audioSubtitleDao?.findVodByProfile(profileId)
            val languageMap = isoLanguageMap()

            vodTrack?.let {
                audio = languageMap.getOrDefault(it.audioLang, "").ifEmpty { it.audioLang.orEmpty() }
                subtitles = languageMap.getOrDefault(it.subtitleLang, "").ifEmpty { it.subtitleLang.orEmpty() }
                return AudioSubtitlePair(audio, subtitles)
            }
        }
        return AudioSubtitlePair(audio, subtitles)

    }

    /**
     * Unlike the other payloads, acc and deviceID stay at the payload class defaults when their
     * models are null. The device id here goes inside data instead of at the top level.
     */
    private fun buildHelloPayload(userData: UserDataModel?): HelloMessagePayload {
        val payload = HelloMessagePayload()
        payload.command = helloCommand
        payload.deviceName = AppUtils.getManufacturerModel()

        val data = Data()

        userData?.initDataModel?.let { payload.acc = it.accountNumber }
        userData?.deviceIdModel?.let { data.deviceID =it.deviceId }
        payload.data = data

        return payload
    }

    /**
     * The builders from here on turn a missing account number or device id into "" through orEmpty
     * rather than leaving it null.
     */
    private fun buildLiveParamsPayload(userData: UserDataModel?, isoAudio: String?, isoSubtitles: String?): LiveParamPayload {
        return LiveParamPayload(
            acc = userData?.initDataModel?.accountNumber.orEmpty(),
            command = liveParamsCommand,
            data = com.callarix.android.cast.BoBMedia.models.LiveParamsPayload.Data(isoAudio, isoSubtitles),
            deviceName = AppUtils.getManufacturerModel(),
            deviceID = userData?.deviceIdModel?.deviceId.orEmpty()
        )
    }

    private fun buildParamsPayload(userData: UserDataModel?): ParamsPayload {
        return ParamsPayload(
            acc = userData?.initDataModel?.accountNumber.orEmpty(),
            command = getParamsCommand,
            deviceName = AppUtils.getManufacturerModel(),
            deviceID = userData?.deviceIdModel?.deviceId.orEmpty()
        )
    }

    /**
     * Ids and the resume time come from the stored set-top-box metadata. When that metadata is
     * null, every content field in data stays null while audio and subtitles are still sent.
     * programID carries the productID, and forTrailer is always false.
     */
    private fun buildPlayParamsPayload(
        userData: UserDataModel?,
        isoAudio: String?,
        isoSubtitles: String?,
        currentMetadata: STBMetadata?
    ): PlayParamsPayload {
        var contentId: String? = null
        var productId: String? = null
        var currentTime: String? = null
        var service: String? = null
        var serviceUId: Int? = null
        if (currentMetadata != null) {
            contentId = currentMetadata.contentID?.toString()
            productId = currentMetadata.productID?.toString()
            currentTime = currentMetadata.currentTime?.toString()
            service = currentMetadata.service
            serviceUId = AppUtils.parseIntSafe(currentMetadata.serviceUID)
        }
        return PlayParamsPayload(
            acc = userData?.initDataModel?.accountNumber.orEmpty(),
            command = playParamsCommand,
            deviceName = AppUtils.getManufacturerModel(),
            deviceID = userData?.deviceIdModel?.deviceId.orEmpty(),
            data = com.callarix.android.cast.BoBMedia.models.PlayParamsPayload.Data(
                audio = isoAudio,
                subtitles = isoSubtitles,
                contentID = contentId,
                forTrailer = false,
                resumeTime = currentTime,
                programID = productId,
                service = service,
                serviceUID = serviceUId
            )
        )
    }

    /**
     * The bookmark's castType decides which identifiers are filled. A "vod" bookmark with
     * contentId 123 gives mediaType "vod", itemId "123", and null contentId and channelId. A "u7d"
     * bookmark becomes "catchup" and sends castShowId and castServiceId instead. Without a
     * castType, mediaType stays "" and all identifiers stay null.
     */
    private fun buildPlayToPayload(
        userData: UserDataModel?,
        metadata: MediaEntryData?,
        audiosSubtitleSelected: AudioSubtitlePair<String, String>
    ): PlayToPayload {
        var mediaType = ""
        val acc = userData?.initDataModel?.accountNumber.orEmpty()
        val deviceId = userData?.deviceIdModel?.deviceId.orEmpty()
        // A missing profile is sent as 0, not null.
        val profileID = userData?.commonValuesModel?.selectedProfileId ?: 0
        metadata?.cast?.castType?.let { mediaType = mapContentType(it) }
        var contentId: String? = null
        var itemId: String? = null
        var channelId: Int? = null
        var trailer: Boolean? = null
        var position = 0

        metadata?.cast?.let { bookmark ->
            metadata?.let { data ->
                if (mediaType.isNotEmpty()) {
                    // A "vod" bookmark sends its itemId. Every other mapped type sends the
                    // show id together with the channel id from castServiceId. When
                    // mediaType is empty, none of these fields are set.
                    when (mediaType) {
                        "vod" -> {
                            itemId = bookmark.contentId.toString()
                        }

                        "trailer" -> {
                            itemId = bookmark.contentId.toString()
                            trailer = true
                        }

                        else -> {
                            contentId = bookmark.castShowId.toString()
                            channelId = bookmark.castServiceId
                        }
                    }
                }
            }
        }

        // Resume position defaults to 0 when the metadata carries no currentTime.
        metadata?.currentTime?.let { position = it.toInt() }
        // Empty language strings from the preference lookup are sent as null, not as "".
        val audioSelected = audiosSubtitleSelected.audio?.ifEmpty { null }
        val subtitlesSelected = audiosSubtitleSelected.subtitles?.ifEmpty { null }
        val data = com.callarix.android.cast.BoBMedia.models.PlayToMessagePayLoad.Data(
            mediaType, itemId, contentId, channelId, trailer, position, audioSelected, subtitlesSelected
        )

        return PlayToPayload(
            acc = acc,
            command = playToCommand,
            deviceName = AppUtils.getManufacturerModel(),
            data = data,
            deviceID = deviceId,
            profileID = profileID
        )
    }

    /**
     * The key string is passed through into data unchanged.
     */
    private fun buildSendKeyPayload(userData: UserDataModel?, key: String): SendKeyPayload {
        return SendKeyPayload(
            acc = userData?.initDataModel?.accountNumber.orEmpty(),
            command = sendKeyCommand,
            deviceName = AppUtils.getManufacturerModel(),
            deviceID = userData?.deviceIdModel?.deviceId.orEmpty(),
            data = com.callarix.android.cast.BoBMedia.models.SendKeyPayload.Data(key)
        )
    }

    /**
     * Carries only identity fields and no data block.
     */
    private fun buildWatchingNowPayload(userData: UserDataModel?): WatchingNowPayload {
        return WatchingNowPayload(
            acc = userData?.initDataModel?.accountNumber.orEmpty(),
            command = watchingNowCommand,
            deviceID = userData?.deviceIdModel?.deviceId.orEmpty(),
            deviceName = AppUtils.getManufacturerModel()
        )
    }

    /**
     * Identity fields are set only when their models are present. The channel goes as serviceID
     * converted to Int, and audio and subtitles use the same empty-to-null rule as playTo.
     */
    private fun buildZapToPayload(
        userData: UserDataModel?,
        metadata: MediaEntryData?,
        audiosSubtitleSelected: AudioSubtitlePair<String, String>
    ): ZapToMessagePayLoad {
        val payLoad = ZapToMessagePayLoad()
        payLoad.command = zapToCommand
        payLoad.deviceName = AppUtils.getManufacturerModel()
        userData?.initDataModel?.let { payLoad.acc = it.accountNumber }
        userData?.commonValuesModel?.let { payLoad.profileID = it.selectedProfileId }
        userData?.deviceIdModel?.let { payLoad.deviceID = it.deviceId }

        val data = com.callarix.android.cast.BoBMedia.models.ZapToMessagePayLoad.Data()
        metadata?.serviceId?.let {
            data.serviceID = it.toInt()
            Logger.log("ServiceID: %d", it.toInt())
        }

        val audios = audiosSubtitleSelected.audio?.ifEmpty { null }
        val subtitles = audiosSubtitleSelected.subtitles?.ifEmpty { null }
        data.audio = audios
        data.subtitles = subtitles

        payLoad.data = data
        return payLoad
    }

    /**
     * The URL and body are built per subscription on the subscribing thread, while enqueue runs
     * the HTTP call asynchronously. Null user data still produces a payload, with empty acc and
     * deviceID.
     */
    fun getParams(device: BoBDevice): Single<ParamsResponse?> {
        return Single.create { emitter ->
            val url = buildCommandUrl(device)
            val body = buildParamsBody(loginDao.getUserData())
            service.fetchParams(url, body).enqueue(ParamsCallback(this, emitter, device, url, body))
        }
    }

    /**
     * The !! throws NullPointerException when no user data is stored, and create turns that into
     * an error for the subscriber. The empty response object is created here and handed to the
     * callback together with the URL and body.
     */
    fun getHello(device: BoBDevice): Single<HelloMessageResponse?> {
        return Single.create { emitter ->
            val url = buildCommandUrl(device)
            val userData = loginDao.getUserData()!!
            val body = buildHelloBody(userData)
            val response = HelloMessageResponse()
            Logger.log("Hello url: %s", url)
            service.postResponseBody(url, body).enqueue(BobHelloCallback(this, emitter, device, response, url, body))
        }
    }

    /**
     * Sends a liveParams body to fetchCommonParamsSecondary and handles the reply with
     * PrimaryParamsCallback. attempts is a fresh counter starting at zero for each subscription,
     * passed to the callback along with the language codes.
     */
    fun getCommonParams(
        device: BoBDevice,
        isoAudio: String?,
        isoSubtitles: String?,
    ): Single<CommonParamsResponse?> {
        return Single.create { emitter ->
            val attempts = Ref.IntRef()
            val url = buildCommandUrl(device)
            val body = buildLiveParamsBody(loginDao.getUserData(), isoAudio, isoSubtitles)
            service.fetchCommonParamsSecondary(url, body).enqueue(
                PrimaryParamsCallback(emitter, attempts, this, device, isoAudio, isoSubtitles)
            )
        }
    }

    /**
     * Sends a playParams body built from the stored set-top-box metadata, so the box receives the
     * current content, program and resume time. The reply goes to SecondaryParamsCallback with its
     * own zero counter.
     */
    fun getPlayParams(
        device: BoBDevice,
        isoAudio: String?,
        isoSubtitles: String?,
    ): Single<CommonParamsResponse?> {
        return Single.create { emitter ->
            val attempts = Ref.IntRef()
            val url = buildCommandUrl(device)
            val navCtx = stbMetadataDao.getStbMetadata()
            val body = buildPlayParamsBody(loginDao.getUserData(), isoAudio, isoSubtitles, navCtx)
            service.fetchCommonParams(url, body).enqueue(
                SecondaryParamsCallback(emitter, attempts, this, device, isoAudio, isoSubtitles)
            )
        }
    }

    /**
     * Audio and subtitles always come from the profile's VOD preference, whatever the media type.
     * metadataAudios is not used in the body and is only handed to the callback.
     */
    fun playTo(
        device: BoBDevice,
        metadata: MediaEntryData?,
        metadataAudios: MediaEntryData?,
    ): Single<PlayToResponse?> {
        return Single.create { emitter ->
            val url = buildCommandUrl(device)
            val userData = loginDao.getUserData()
            val body = buildPlayToBody(userData, metadata, vodAudioSubtitle(userData))
            service.playTo(url, body).enqueue(BobPlayToCallback(this, emitter, device, metadata, metadataAudios, url, body))
        }
    }

    /**
     * The key is logged and then sent. The callback receives the key, URL and body along with the
     * emitter.
     */
    fun sendKey(key: String, device: BoBDevice): Single<SendKeyResponse?> {
        return Single.create { emitter ->
            Logger.log("sendKey  %s", key)
            val url = buildCommandUrl(device)
            val body = buildSendKeyBody(loginDao.getUserData(), key)
            Logger.log("URL  %s", url)
            service.sendKey(url, body).enqueue(BobSendKeyCallback(emitter, device, key, this, url, body))
        }
    }

    /**
     * Completes with no value. The callback gets a zero attempt counter but, unlike the other
     * commands, not the URL or body.
     */
    fun watchingNow(device: BoBDevice): Completable {
        return Completable.create { emitter ->
            val attempts = Ref.IntRef()
            val url = buildCommandUrl(device)
            val body = buildWatchingNowBody(loginDao.getUserData())
            service.fetchWatchingNow(url, body).enqueue(BobWatchingNowCallback(this, emitter, device, attempts))
        }
    }

    /**
     * Audio and subtitles come from the live preference stored for this profile and channel.
     * metadataAudios is passed to the callback only.
     */
    fun zapTo(
        device: BoBDevice,
        metadata: MediaEntryData?,
        metadataAudios: MediaEntryData?,
    ): Single<ZapToResponse?> {
        return Single.create { emitter ->
            val url = buildCommandUrl(device)
            val userData = loginDao.getUserData()
            val body = buildZapToBody(userData, metadata, liveAudioSubtitle(userData, metadata))
            service.zapTo(url, body).enqueue(BobZapToCallback(this, emitter, device, metadata, metadataAudios, url, body))
        }
    }
}
