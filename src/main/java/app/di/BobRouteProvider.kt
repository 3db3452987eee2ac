/*
 * Publishes the set-top boxes found by DIAL discovery as remote MediaRouter routes, and runs
 * control requests on those routes through the cast client. When an active scan is requested, each
 * discovered device becomes a route descriptor in a shared set. The whole set is published once
 * discovery completes. When a route is used, the router creates a BobControlSession, which sends
 * each control intent to a handler by its action. Each handler reads the device from the intent
 * extras, runs the client call on the IO scheduler and answers the router callback on the main
 * thread. updateConnectionState rebuilds one device's descriptor and republishes the list; the
 * provider is passed to the hello, zap and watching-now observers.
 */
package app.di

import es.belbefen.yomvi.R
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteDiscoveryRequest
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import app.cast3.MediaEntryData
import app.playback.PlaybackIntentFactory
import app.repository.BobCastClient
import app.repository.DialDiscovery
import app.util.AppUtils
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.CommonParamsResponse.CommonParamsResponse
import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse
import com.callarix.android.cast.BoBMedia.models.PlayToResponse.PlayToResponse
import com.callarix.android.cast.BoBMedia.models.SendKeyResponse.SendKeyResponse
import com.callarix.android.cast.exceptions.PlayToException
import com.callarix.android.cast.exceptions.SendKeyException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The constructor parameter is not stored, so later uses of `context` resolve to the context held
 * by MediaRouteProvider.
 */
class BobRouteProvider(
    context: Application,
    val discoveryRepo: DialDiscovery,
    val mediaSessionRepo: BobCastClient
) : MediaRouteProvider(context) {

    /**
     * Holds the routes that publishList sends to the router. Entries are added, removed and
     * replaced only by the methods below, and duplicates are kept out by comparing ids in
     * addDevice.
     */
    private var descriptors: HashSet<MediaRouteDescriptor> = HashSet()

/**
 * Builds one route whose id is the device udn and whose name is its friendly name. The route
 * declares every control action the session accepts, and it carries the device itself in its
 * extras.
 */
private fun createDescriptor(device: BoBDevice): MediaRouteDescriptor {
    Timber.v(" +createDescriptor  stb name: %s", device.friendlyName)

    // Read-only parameter queries; the session answers them with ParamsResponse or
    // CommonParamsResponse objects.
    val playFilter = IntentFilter().apply {
        addCategory(CATEGORY_BOB_IP)
        addAction(ACTION_GET_PARAMS)
        addAction(ACTION_PLAY_PARAMS)
        addAction(ACTION_LIVE_PARAMS)
    }

    // Actions that start playback or change channel on the box.
    val bobFilter = IntentFilter().apply {
        addCategory(CATEGORY_BOB_IP)
        addAction(ACTION_PLAY_TO)
        addAction(ACTION_ZAP_TO)
    }

    val castFilter = IntentFilter().apply {
        addCategory(CATEGORY_BOB_IP)
        addAction(ACTION_SEND_KEY)
    }

    //Filtro para interacción con el sistema
    val systemFilter = IntentFilter().apply {
        addCategory(CATEGORY_BOB_IP)
        addAction(START_SESSION)
        addAction(END_SESSION)
    }

    // These three are the filters for app-level actions; the session filter is added only to the
    // copy below.
    val userFilterSet = mutableListOf<IntentFilter>().apply {
        add(playFilter)
        add(bobFilter)
        add(castFilter)
    }

    // Copia interna: incluye los filtros de usuario + sistema
    val descriptorFiltersSet = userFilterSet.toMutableList().apply {
        add(systemFilter)
    }

    // Extras con el dispositivo
    val extras = Bundle().apply {
        putSerializable(KEY_BOB_DEVICE, device)
    }

    // Volume is capped at 5 steps. The connection state comes from the device, so
    // updateConnectionState must change the model before calling this method.
    return MediaRouteDescriptor.Builder(device.udn, device.friendlyName)
        .addControlFilters(descriptorFiltersSet)
        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
        .setVolumeMax(5)
        .setExtras(extras)
        .setIconUri(AppUtils.getResourceUri(context, R.drawable.ic_cast_mini_controller_play))
        .setConnectionState(device.stateConnection)
        .build()
}

    /**
     * Adds a descriptor only if no stored one has the same id as the device udn. For example, if
     * the same box is reported twice during a scan, only one route is stored. An existing
     * descriptor is never refreshed here, so a state change must go through updateConnectionState.
     */
    private fun addDevice(model: BoBDevice) {
        // The route list is read only for logging.
        val routeslist = MediaRouter.getInstance(context).routes

        Timber.d("BOB device name: %s", model.friendlyName)
        Timber.d("size routes: %d", routeslist.size)

        var exists = false
        if (descriptors.isEmpty()) {
            descriptors.add(createDescriptor(model))
        } else {
            for (descriptor in descriptors) {
                if (descriptor.id == model.udn)
                    exists = true
            }
            if (!exists)
                this.descriptors.add(createDescriptor(model))
        }
    }

    /**
     * Replaces the provider's entire published route list with the current set, so the router
     * drops any route that is no longer in descriptors.
     */
    private fun publishList() {
        Timber.d("publishListDescriptor")
        Timber.d("size: %d", descriptors.size)
        val providerDescriptor = MediaRouteProviderDescriptor.Builder().addRoutes(descriptors).build()
        setDescriptor(providerDescriptor)
    }

    /**
     * A descriptor is removed when its id contains the udn. Because ids are built from the udn,
     * the device's own route always matches. The reduced list is published at once.
     */
    private fun unpublishDevice(model: BoBDevice) {
        Timber.v("+unPublishDevice  name: %s", model.friendlyName)
        descriptors.removeIf { x -> x.id.contains(model.udn) }
        publishList()
    }

    /**
     * Clears the routes seen by the router but leaves descriptors untouched, so the next
     * publishList call shows the stored devices again.
     */
    private fun publishEmptyList() {
        val providerDescriptor = MediaRouteProviderDescriptor.Builder()
            .addRoutes(emptyList<MediaRouteDescriptor>())
            .build()
        setDescriptor(providerDescriptor)
    }

    /**
     * Descriptors cannot be changed in place, so the old route is removed, the model is updated
     * and a new descriptor is built from it. Because unpublishDevice also publishes, the router
     * receives two lists: one without the device, then one with the rebuilt route.
     */
    internal fun updateConnectionState(model: BoBDevice, state: Int) {
        Timber.v("+updateConnectionState  State: %d", state)
        unpublishDevice(model)
        model.setSessionState(state)
        descriptors.add(createDescriptor(model))
        publishList()
    }

    /**
     * A new controller is made for each route; routeId is used only in logs, and the target device
     * comes from each request's extras.
     */
    override fun onCreateRouteController(routeId: String): MediaRouteProvider.RouteController {
        return BobControlSession(routeId)
    }

    /**
     * Only active scans start discovery. A passive or null request leaves the last published list
     * as it is.
     */
    override fun onDiscoveryRequestChanged(request: MediaRouteDiscoveryRequest?) {
        super.onDiscoveryRequestChanged(request)

        Timber.d("--->onDiscoveryRequestChanged %s", request.toString())

        if (request?.isActiveScan == true) {
            // The timeout raises an error if the stream emits nothing for 10 seconds. That error
            // goes to onError, which publishes an empty list.
            discoveryRepo.discover()
                .subscribeOn(Schedulers.io())
                .timeout(10000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<Any>() {

                    // Whether the list is empty is decided from the repository's discovered
                    // devices, not from descriptors. If descriptors still holds earlier routes,
                    // they are published.
                    override fun onComplete() {
                        Timber.d("onComplete")
                        if (discoveryRepo.getDiscoveredDevices().isEmpty()) {
                            publishEmptyList()
                        } else {
                            publishList()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        publishEmptyList()
                    }

                    // Items that are not BoBDevice are ignored.
                    override fun onNext(device: Any) {
                        if (device is BoBDevice)
                            addDevice(device)
                    }
                })
        }

        Timber.v("<---onDiscoveryRequestChanged ")
    }

    /**
     * Sends control intents for one route to the cast client. Every handler returns true when it
     * has started an async call that will answer the callback, and false when the intent lacks the
     * device extra.
     */
    inner class BobControlSession(private val routeId: String) : MediaRouteProvider.RouteController() {

        override fun onControlRequest(
            intent: Intent,
            callback: MediaRouter.ControlRequestCallback?
        ): Boolean {
            Timber.d(" Received control request %s, %s", routeId, intent.toString())

            val action = intent.action

            // Requests without the provider category or without an action are refused, so the
            // router can try other controllers.
            if (!intent.hasCategory(CATEGORY_BOB_IP) || action == null)
                return false

            // Any action not listed here, including END_SESSION, returns false.
            return when (action) {
                START_SESSION ->
                    handleStartSession(intent, callback)

                ACTION_PLAY_TO ->
                    handlePlayTo(intent, callback)

                ACTION_ZAP_TO ->
                    handleZapTo(intent, callback)

                ACTION_GET_PARAMS ->
                    handleGetParams(intent, callback)

                ACTION_LIVE_PARAMS ->
                    handleLivePlayParams(intent, callback)

                ACTION_PLAY_PARAMS ->
                    handlePlayParams(intent, callback)

                ACTION_SEND_KEY ->
                    handleSendKey(intent, callback)

                ACTION_WATCHING_NOW ->
                    handleWatchingNow(intent, callback)

                else ->
                    false
            }
        }

        /**
         * The device must be under KEY_BOB_DEVICE in the intent extras. On success, the device and
         * the ParamsResponse are returned together in one bundle.
         */
        private fun handleGetParams(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            val device = intent.extras?.getSerializable(KEY_BOB_DEVICE) as BoBDevice?
            if (device != null) {
                Timber.d("Get params: %s", device.friendlyName)
                mediaSessionRepo.getParams(device)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableSingleObserver<ParamsResponse>() {

                        override fun onSuccess(t: ParamsResponse) {
                            Timber.d("Get params success")
                            val extras = Bundle().apply {
                                putSerializable(KEY_BOB_DEVICE, device)
                                putSerializable(GET_PARAMS_METADATA, t)
                            }
                            callback?.onResult(extras)
                        }

                        override fun onError(e: Throwable) {
                            Timber.e("Get params error %s", e.message)
                            // Each handler passes its own code to createErrorBundle, so the caller
                            // can tell which request failed.
                            callback?.onError(
                                e.message,
                                PlaybackIntentFactory.createErrorBundle(e, 15)
                            )
                        }
                    })
                return true
            }
            return false
        }

        /**
         * Audio and subtitle extras may be absent; they are passed on as null.
         */
        private fun handleLivePlayParams(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            val device = intent.extras?.getSerializable(KEY_BOB_DEVICE) as BoBDevice?
            if (device != null) {
                Timber.d("Live params: %s", device.friendlyName)
                val lang = intent.getStringExtra(LIVE_PARAMS_AUDIO)
                val subs = intent.getStringExtra(LIVE_PARAMS_SUBTITLE)
                mediaSessionRepo.getCommonParams(device, lang, subs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableSingleObserver<CommonParamsResponse>() {

                        override fun onSuccess(t: CommonParamsResponse) {
                            Timber.d("Live params success")
                            val extras = Bundle().apply {
                                putSerializable(KEY_BOB_DEVICE, device)
                                putSerializable(LIVE_PARAMS_METADATA, t)
                            }
                            callback?.onResult(extras)
                        }

                        override fun onError(e: Throwable) {
                            callback?.onError(
                                e.message,
                                PlaybackIntentFactory.createErrorBundle(e, 16)
                            )
                        }
                    })
                return true
            }
            return false
        }

        /**
         * Sends content metadata and audio metadata to the box. Either parcelable may be null if
         * the intent lacks it.
         */
        private fun handlePlayTo(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            Timber.d("handlePlay()")
            val device = intent.extras?.getSerializable(KEY_BOB_DEVICE) as BoBDevice?
            if (device != null) {
                mediaSessionRepo.playTo(
                    device,
                    intent.extras?.getParcelable<MediaEntryData>(PLAY_TO_METADATA),
                    intent.extras?.getParcelable<MediaEntryData>(AUDIOS_METADATA)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableSingleObserver<PlayToResponse>() {
                        // If building the result throws, the error is only logged and the callback
                        // is not answered.
                        override fun onSuccess(t: PlayToResponse) {
                            Timber.d("PlayTo success")
                            Toast.makeText(context, "PlayTo success", Toast.LENGTH_LONG).show()
                            try {
                                // El código de resultado se lee pero no se comprueba
                                t.resultCode
                                val extras = Bundle().apply {
                                    putSerializable(KEY_BOB_DEVICE, device)
                                }
                                callback?.onResult(extras)
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }

                        // A PlayToException also shows its code in a toast before the error is
                        // reported.
                        override fun onError(e: Throwable) {
                            Timber.e(e)
                            if (e is PlayToException){
                                Toast.makeText(context, "ResultCode: ${e.code}", Toast.LENGTH_LONG)
                                    .show()
                            }
                            callback?.onError(
                                e.message,
                                PlaybackIntentFactory.createErrorBundle(e, 1)
                            )
                        }
                    })
                return true
            }
            return false
        }

        /**
         * Same inputs as handlePlayTo but with the zap key. ZapToObserver gets the provider so
         * that it can answer the callback with access to the provider.
         */
        private fun handleZapTo(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            Timber.d("handleZap()")
            val device = intent.extras?.getSerializable(KEY_BOB_DEVICE) as BoBDevice?
            if (device != null) {
                mediaSessionRepo.zapTo(
                    device,
                    intent.extras?.getParcelable<MediaEntryData>(ZAP_TO_METADATA),
                    intent.extras?.getParcelable<MediaEntryData>(AUDIOS_METADATA)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ZapToObserver(this@BobRouteProvider, device, callback))
                return true
            }
            return false
        }

        /**
         * Mirrors handleLivePlayParams but calls getPlayParams with the PLAY_PARAMS keys, and
         * returns the same response type under a different key.
         */
        private fun handlePlayParams(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            val device = intent.extras?.getSerializable(KEY_BOB_DEVICE) as BoBDevice?
            if (device != null) {
                Timber.d("Play params: %s", device.friendlyName)
                val lang = intent.getStringExtra(PLAY_PARAMS_AUDIO)
                val subs = intent.getStringExtra(PLAY_PARAMS_SUBTITLE)
                mediaSessionRepo.getPlayParams(device, lang, subs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableSingleObserver<CommonParamsResponse>() {

                        override fun onSuccess(t: CommonParamsResponse) {
                            Timber.d("Play params success")
                            val extras = Bundle().apply {
                                putSerializable(KEY_BOB_DEVICE, device)
                                putSerializable(PLAY_PARAMS_METADATA, t)
                            }
                            callback?.onResult(extras)
                        }

                        override fun onError(e: Throwable) {
                            callback?.onError(
                                e.message,
                                PlaybackIntentFactory.createErrorBundle(e, 17)
                            )
                        }
                    })
                return true
            }
            return false
        }

        /**
         * The key to send is read from SEND_KEY_METADATA; a missing key falls back to the default
         * and is still sent.
         */
        private fun handleSendKey(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            Timber.d("handleSendKey()")
            val extras = intent.extras
            if (extras != null) {
                val device = extras.getSerializable(KEY_BOB_DEVICE) as BoBDevice
                val key: String = extras.getString(SEND_KEY_METADATA, "")
                Timber.d("Key: %s", key)
                mediaSessionRepo.sendKey(key, device)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableSingleObserver<SendKeyResponse>() {

                        // The result bundle holds only the device; the SendKeyResponse itself is
                        // not passed back.
                        override fun onSuccess(t: SendKeyResponse) {

                            Timber.d("SendKey success Key:%s", key)
                            Toast.makeText(context, "SendKey success key: $key", Toast.LENGTH_LONG)
                                .show()
                            val extras = Bundle().apply {
                                putSerializable(KEY_BOB_DEVICE, device)
                            }
                            callback?.onResult(extras)
                        }

                        override fun onError(e: Throwable) {
                            Timber.e("SendKey error Key:%s", key)
                            if (e is SendKeyException){
                                Toast.makeText(context, "ResultCode: ${e.code}", Toast.LENGTH_LONG)
                                    .show()
                            }
                            callback?.onError(
                                e.message,
                                PlaybackIntentFactory.createErrorBundle(e, 2)
                            )
                        }
                    })
                return true
            }
            return false
        }

        /**
         * The whole response is handled by WatchingNowObserver, which receives the device, the
         * callback and the provider.
         */
        private fun handleWatchingNow(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            val device = intent.extras?.getSerializable(KEY_BOB_DEVICE) as BoBDevice?
            if (device != null) {
                mediaSessionRepo.watchingNow(device)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WatchingNowObserver(device, callback, this@BobRouteProvider))
                return true
            }
            return false
        }

        /**
         * Both "running" and "stopped" make the same hello request. HelloObserver is given the
         * provider so it can act on the result.
         */
        private fun handleStartSession(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            Timber.d("handleStartSession()")
            val device = intent.extras?.getSerializable(KEY_BOB_DEVICE) as BoBDevice?
            if (device != null) {

                Timber.d("Device State: %s", device.state)
                when (device.state) {
                    "running" -> {
                        mediaSessionRepo.getHello(device)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(HelloObserver(this@BobRouteProvider, device, callback))
                    }
                    "stopped" -> {
                        mediaSessionRepo.getHello(device)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(HelloObserver(this@BobRouteProvider, device, callback))
                    }
                    else -> {
                        // Any other state, or a null one, marks the route disconnected and
                        // republishes it. The state string is then used as the error message. The
                        // method still returns true, because the callback has already been
                        // answered.
                        Timber.e("Wrong State: %s", device.state)
                        updateConnectionState(
                            device,
                            MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED
                        )
                        callback?.onError(
                            device.state,
                            PlaybackIntentFactory.createErrorBundle(
                                IllegalStateException(
                                    device.state
                                ),
                                11
                            ),
                        )
                    }
                }
                return true
            }
            return false
        }
    }

    /**
     * The action, category and extra keys shared by the descriptor filters, the control dispatch
     * and the handlers. The two session actions use the standard MediaControlIntent action
     * strings, so the router's own session requests match them.
     */
    companion object {
        private const val CATEGORY_BOB_IP = "com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP"
        private const val ACTION_GET_PARAMS = "com.callarix.android.action.GET_PARAMS"
        private const val ACTION_PLAY_PARAMS = "com.callarix.android.action.PLAY_PARAMS"
        private const val ACTION_LIVE_PARAMS = "com.callarix.android.action.LIVE_PARAMS"
        private const val ACTION_PLAY_TO = "com.callarix.android.action.PLAY_TO"
        private const val ACTION_ZAP_TO = "com.callarix.android.action.ZAP_TO"
        private const val ACTION_SEND_KEY = "com.callarix.android.action.SEND_KEY"
        private const val ACTION_WATCHING_NOW = "com.callarix.android.action.WATCHING_NOW"
        private const val START_SESSION = "android.media.intent.action.START_SESSION"
        private const val END_SESSION = "android.media.intent.action.END_SESSION"
        /**
         * The same key is used in route extras, in request extras and in result bundles to carry
         * the BoBDevice.
         */
        private const val KEY_BOB_DEVICE = "KEY_BOB_DEVICE"
        private const val GET_PARAMS_METADATA = "GET_PARAMS_METADATA"
        private const val LIVE_PARAMS_METADATA = "LIVE_PARAMS_METADATA"
        private const val PLAY_PARAMS_METADATA = "PLAY_PARAMS_METADATA"
        private const val LIVE_PARAMS_AUDIO = "LIVE_PARAMS_AUDIO"
        private const val LIVE_PARAMS_SUBTITLE = "LIVE_PARAMS_SUBTITLE"
        private const val PLAY_PARAMS_AUDIO = "PLAY_PARAMS_AUDIO"
        private const val PLAY_PARAMS_SUBTITLE = "PLAY_PARAMS_SUBTITLE"
        /**
         * Keys for MediaEntryData parcelables read by handlePlayTo and handleZapTo;
         * AUDIOS_METADATA is shared by both.
         */
        private const val PLAY_TO_METADATA = "PLAY_TO_METADATA"
        private const val ZAP_TO_METADATA = "ZAP_TO_METADATA"
        private const val AUDIOS_METADATA = "AUDIOS_METADATA"
        private const val SEND_KEY_METADATA = "SEND_KEY_METADATA"
    }
}
