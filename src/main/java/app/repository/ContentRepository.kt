/*
 * Fetches TV channels, channel logos and content detail over Retrofit, wrapping each asynchronous
 * call in an RxJava Single, and stores the results either in an in-memory channel list or through
 * StbMetadataDao. A successful fetchChannels fills the list that findChannelByUid and
 * hasChannelUid search, so those lookups find nothing until a fetch has succeeded. handleMetadata
 * routes one STB metadata record. A record that is neither live nor time-shifted triggers a detail
 * request, and the result and its "fan-cover" image are saved on the executor. A live or
 * time-shifted record only gets its image URL looked up from the DAO. Endpoint addresses come from
 * SdDao and are combined with the stored user data by UrlCreator.
 */
package app.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channel
import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channels
import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.IPTVListLogos360Response
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata
import app.database.SdDao
import app.database.SessionStore
import app.database.StbMetadataDao
import es.belbefen.yomvi.R
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api2.IptvApi
import app.util.UrlCreator
import java.util.HashMap
import java.util.concurrent.Executor

/**
 * Repository for managing detail content (static, TV channels and detail) data from API.
 */

class ContentRepository(
    private val application: Application,
    private val stbMetadataDao: StbMetadataDao,
    private val sdDao: SdDao,
    private val loginDao: SessionStore,
    private val contentService: IptvApi,
    private val executor: Executor
) {

    private val logosPath = "logos_360"
    private val fichaPath = "ficha"
    /**
     * Only fetchChannelsInto writes this list, and each successful response replaces it whole; the
     * uid lookups read it in list order.
     */
    private val channels: MutableList<ChannelModel> = mutableListOf()
    private val channelsPath = "canales_perfil"

    /**
     * A missing user does not lead to an emission from this method itself.
     */
    private fun fetchChannelsInto(repository: ContentRepository, emitter: SingleEmitter<List<ChannelModel>>) {
        // A null endpoint and an endpoint with a null address both end in the elvis branch below:
        // the inner let returns null when the address is null, so the outer let also yields null
        // and "Channels endpoint not available" is emitted.
        val endpoint = repository.sdDao.findEndpoint("movistarplus/TV", repository.channelsPath)
        // This runs before the endpoint check, so with no stored user the NullPointerException is
        // what Single.create reports, even when the endpoint is also missing.
        val userDataModel = repository.loginDao.getUserData()!!
        endpoint?.let {
            it.address?.let { address ->
                val url = UrlCreator(address, userDataModel).buildUrl()
                repository.contentService.getIptvChannels(url).enqueue(object : Callback<List<ChannelModel>> {
                    override fun onResponse(call: Call<List<ChannelModel>>, response: Response<List<ChannelModel>>) {
                        if (response.isSuccessful) {
                            response.body()?.let {
                                // Replaces the in-memory cache with the fetched list; lookups
                                // return the first match.
                                repository.channels.clear()
                                repository.channels.addAll(it)
                                emitter.onSuccess(it)
                            } ?: emitter.onError(IllegalStateException("Empty channels response"))
                        } else {
                            // A non-2xx status becomes an error whose message is just the code; a
                            // 404, for example, arrives as "404".
                            emitter.onError(IllegalAccessError(response.code().toString()))
                        }
                    }

                    // Transport failures, such as no connection or a timeout, reach the subscriber
                    // unchanged.
                    override fun onFailure(call: Call<List<ChannelModel>>, t: Throwable) { emitter.onError(t) }
                })
            }
        } ?: emitter.onError(IllegalStateException("Channels endpoint not available"))
    }

    private fun fetchLogosInto(repository: ContentRepository, emitter: SingleEmitter<List<Channel>>) {
        // Logos use the "movistarplus/consultas" group. A missing endpoint or address emits the
        // same kind of error as for channels.
        repository.sdDao.findEndpoint("movistarplus/consultas", repository.logosPath)?.let { endpoint ->
            endpoint.address?.let { address ->
                val call: Call<IPTVListLogos360Response> = repository.contentService.getIptvLogos(address)
                call.enqueue(object : Callback<IPTVListLogos360Response> {

                    override fun onResponse(call: Call<IPTVListLogos360Response>, response: Response<IPTVListLogos360Response>) {
                        if (response.isSuccessful) {
                            // A null body or a body without a channels wrapper emits a bare
                            // Throwable with no message, the same as a non-2xx status.
                            response.body()?.channels?.let { iptvListLogos360Response ->
                                repository.executor.execute { storeChannelLogos(iptvListLogos360Response) }
                                // The Single emits the inner channel list, not the Channels
                                // wrapper that is saved.
                                emitter.onSuccess(iptvListLogos360Response.channel)
                            } ?: emitter.onError(Throwable())
                        } else {
                            emitter.onError(Throwable())
                        }
                    }

                    private fun storeChannelLogos(channels: Channels) { repository.stbMetadataDao.saveChannelLogos(channels.channel) }
                    override fun onFailure(call: Call<IPTVListLogos360Response>, t: Throwable) { emitter.onError(t) }
                })
            }
        } ?: emitter.onError(IllegalStateException("Logos endpoint not available"))
    }

    /**
     * Returns an observable representing a request to fetch all TV channels.
     */
    fun fetchChannels(): Single<List<ChannelModel>> = Single.create { emitter -> fetchChannelsInto(this, emitter) }

    /**
     * As with fetchChannels, Single.create sends nothing until subscription, and each new
     * subscriber triggers its own request.
     */
    fun fetchLogos360(): Single<List<Channel>> = Single.create { emitter -> fetchLogosInto(this, emitter) }

    /**
     * Returns the first cached channel whose serviceUid or serviceUid2 equals uid. It returns null
     * for a null uid, for an empty cache, or when nothing matches.
     */
    fun findChannelByUid(uid: String?): ChannelModel? {
        try {
            if (uid == null || channels.isEmpty()) return null
            for (model in channels) {
                if (model.serviceUid != null && model.serviceUid == uid) return model
                if (model.serviceUid2 != null && model.serviceUid2 == uid) return model
            }
        } catch (e: Exception) { Logger.error(e) }
        return null
    }

    /**
     * Key 1 is the single slot that fetchDetailById writes, so this returns the most recently
     * saved detail.
     */
    fun getDetail(): Single<DetailModel> = stbMetadataDao.getDetailSingle(1)

    fun getStbMetadataLive(): LiveData<STBMetadata> = stbMetadataDao.getStbMetadataLive()

    fun getStbMetadataSingle(): Single<STBMetadata> = stbMetadataDao.getStbMetadataSingle()

    /**
     * Applies the same two-uid match as findChannelByUid and returns true exactly when that method
     * would return a channel.
     */
    fun hasChannelUid(uid: String?): Boolean {
        if (uid != null) {
            try {
                for (model in channels) {
                    if (model.serviceUid != null && model.serviceUid == uid) return true
                    if (model.serviceUid2 != null && model.serviceUid2 == uid) return true
                }
            } catch (e: Exception) { Logger.error(e) }
        }
        return false
    }

    /**
     * If isLive and isTimeShifting are both false, a detail fetch starts. If either is true,
     * serviceUID is used as the key for the image lookup. The image URL is set only on the object
     * passed in; nothing here persists it.
     */
    fun handleMetadata(table: STBMetadata) { if (!table.isLive && !table.isTimeShifting) fetchForMetadata(table) else applyImageUrl(table, table.serviceUID) }

    /**
     * Clears the stored STB metadata.
     */
    fun refresh() = executor.execute { stbMetadataDao.clearStbMetadata() }

    // Private methods
    private fun fetchForMetadata(metadata: STBMetadata) {
        // Branches are tried in order and only the first match runs. For example, contentID 0 with
        // seriesID 42 and the VOD tag fetches 42. The three series and content ids apply only to
        // the VOD tag, while productID applies to any service. Any exception is logged and no
        // request is made.
        try {
            when {
                metadata.contentID.toInt() > 0 && metadata.service.equals(application.getString(R.string.tag_vod)) -> {
                    Logger.info("contentID: %d", metadata.contentID)
                    fetchDetailById(id = metadata.contentID.toInt())
                }
                metadata.seriesID.toInt() > 0 && metadata.service.equals(application.getString(R.string.tag_vod)) -> {
                    Logger.info("SeriesID: %d", metadata.seriesID)
                    fetchDetailById(id = metadata.seriesID.toInt())
                }
                metadata.seriesContentID.toInt() > 0 && metadata.service.equals(application.getString(R.string.tag_vod)) -> {
                    Logger.info("seriesContentID: %d", metadata.seriesContentID)
                    fetchDetailById(metadata.seriesContentID.toInt())
                }
                // For productID, either catch-up tag requests with catalog "events" and mode
                // "U7D2", the cDVR tag requests with "npvr" and "GLOBAL", and any other service
                // requests nothing.
                metadata.productID.toInt() > 0 -> {
                    Logger.info("productID: %d", metadata.productID)
                    when {
                        metadata.service != application.getString(R.string.tag_catchup) && metadata.service != application.getString(R.string.tag_catchup2) -> {
                            if (metadata.service == application.getString(R.string.tag_cdvr)) fetchDetailById(metadata.productID.toInt(), "npvr", "GLOBAL")
                        }
                        else -> fetchDetailById(metadata.productID.toInt(), "events", "U7D2")
                    }
                }
            }
        } catch (e: Exception) { Logger.error(e) }
    }

    /**
     * Fire-and-forget: the request is subscribed on the io scheduler and errors are only logged.
     * When catalog and mode keep their null defaults, they are left out of the query.
     */
    private fun fetchDetailById(id: Int, catalog: String? = null, mode: String? = null) {
        val contentId = id.toString()
        Logger.info("ID ficha: %s", contentId)

        fetchDetail(contentId, catalog, mode)
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<DetailModel>() {

                override fun onSuccess(model: DetailModel) {
                    Logger.info("Resut ficha: %s", model.titulo)
                    // Each image with id "fan-cover" queues its own setStbToken write with that
                    // image's uri.
                    model.imagenes?.forEach {
                        if (it.id == "fan-cover") {
                            Logger.info("Url image: %s", it.uri)
                            executor.execute { setStbTokenFor(it.uri) }
                        }
                    }
                    // Forcing key 1 makes each saved detail overwrite the previous one, which is
                    // the row getDetail reads.
                    model.primaryKey = 1
                    executor.execute { stbMetadataDao.saveDetail(model) }
                }

                override fun onError(e: Throwable) { Logger.error(e) }

                private fun setStbTokenFor(value: String?) { stbMetadataDao.setStbToken(value) }
            })
    }

    private fun fetchDetail(contentID: String, catalog: String?, mode: String?): Single<DetailModel> { return Single.create({ emitter -> fetchDetailInto(contentID, this, catalog, mode, emitter) }) }

    private fun fetchDetailInto(contentID: String, repository: ContentRepository, catalog: String?, mode: String?, emitter: SingleEmitter<DetailModel>) {
        Logger.verbose(" + id detail: %s", contentID)
        // Detail uses the "ficha" path in the "movistarplus/consultas" group.
        val signDoorEndpoint = repository.sdDao.findEndpoint("movistarplus/consultas", repository.fichaPath)
        // Unlike the channels fetch, the user is not forced here. The `!!` is applied only once
        // endpoint and address exist, so a missing endpoint reports the endpoint error rather than
        // a NullPointerException.
        val userDataModel = repository.loginDao.getUserData()
        signDoorEndpoint?.let {
            it.address?.let { address ->
                val urlVars: HashMap<String, String> = hashMapOf(Pair("{id}", contentID))
                val urlParams: HashMap<String, String> = hashMapOf()
                catalog?.let { catalogValue -> urlParams["catalog"] = catalogValue }
                mode?.let { modeValue -> urlParams["mode"] = modeValue }
                val url = UrlCreator(address, userDataModel!!).buildUrl(urlVars, urlParams, null)

                Logger.info("Url ficha: %s", url)
                repository.contentService.getIptvDetail(url).enqueue(object : Callback<DetailModel> {
                    override fun onResponse(call: Call<DetailModel>, response: Response<DetailModel>) {
                        Logger.info("fetch detail result code: %d", response.code())
                        // Uses the same mapping as the channels fetch: a null body is an
                        // IllegalStateException, and a non-2xx status is an IllegalAccessError
                        // carrying the code.
                        if (response.isSuccessful) response.body()?.let { emitter.onSuccess(it) } ?: emitter.onError(IllegalStateException("Empty detail response")) else emitter.onError(IllegalAccessError(response.code().toString()))
                    }

                    override fun onFailure(call: Call<DetailModel>, t: Throwable) { Logger.error(t); emitter.onError(t) }
                })
            }
        } ?: emitter.onError(IllegalStateException("Detail endpoint not available"))
    }

    /**
     * A null key leaves urlImage unchanged; otherwise urlImage is replaced with whatever
     * getStbValue returns for that key.
     */
    private fun applyImageUrl(metadata: STBMetadata, imageUrl: String?) { imageUrl?.let { metadata.urlImage = stbMetadataDao.getStbValue(it) } }


}
