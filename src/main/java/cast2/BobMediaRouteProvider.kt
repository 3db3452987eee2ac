/*
 * Publishes set-top devices found by a discovery repository as media routes, and turns control
 * intents sent to those routes into asynchronous calls on a command client. Discovery starts in
 * onDiscoveryRequestChanged. Each emitted BoBDevice is turned into a descriptor by addDevice and
 * createDescriptor and kept in the shared descriptors set. When discovery completes, the whole
 * set, or an empty list, is handed to setDescriptor. Each route gets a ControlRequestHandler,
 * which dispatches by intent action to a handler that reads the device from the intent extras,
 * starts a repository call and subscribes an observer that answers through the
 * ControlRequestCallback; the session observers also rebuild the device's route through
 * updateConnectionState.
 */
package cast2

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast

import app.util.AppUtils
import app.repository.BoBDeviceDiscovery
import app.repository.CastCommandClient
import app.playback.PlaybackIntentFactory
import app.cast3.MediaEntryData

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse
import com.callarix.android.cast.BoBMedia.models.CommonParamsResponse.CommonParamsResponse
import com.callarix.android.cast.BoBMedia.models.PlayToResponse.PlayToResponse
import com.callarix.android.cast.BoBMedia.models.SendKeyResponse.SendKeyResponse
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.BoBMedia.models.ZapToResponse.ZapToResponse
import com.callarix.android.cast.exceptions.PlayToException
import com.callarix.android.cast.exceptions.SendKeyException
import com.callarix.android.cast.exceptions.HelloException
import com.callarix.android.cast.exceptions.WatchingNowException
import com.callarix.android.cast.exceptions.ZapToException

import es.belbefen.yomvi.R

import logging.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.a_2
import io.reactivex.observers.b_2
import io.reactivex.observers.c_2
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit

import s0.MediaRouteDescriptor
import s0.MediaRouteDiscoveryRequest
import s0.MediaRouteProvider
import s0.MediaRouteProviderDescriptor
import s0.MediaRouter

/**
 * The provider keeps its own route list in descriptors and rebuilds the whole published provider
 * descriptor from that list after each change. The two repositories passed in do all device
 * communication.
 */
class BobMediaRouteProvider(
    context: Application,
    private val discoveryRepo: BoBDeviceDiscovery,
    private val mediaSessionRepo: CastCommandClient
) : MediaRouteProvider(context) {


    /**
     * Known routes, in practice one per device UDN, because addDevice skips a UDN that is already
     * present and removeDevice drops by UDN. Changing this set publishes nothing by itself;
     * publishListDescriptor or updateConnectionState must run afterwards for the router to see the
     * change.
     */
    private var descriptors: HashSet<MediaRouteDescriptor> = HashSet()

    /**
     * Builds one route for a device, using its UDN as the route id and its friendly name as the
     * route name. The route advertises four intent filters that all share one custom category, and
     * it stores the device object in its extras.
     */
    private fun createDescriptor(bobDevice: BoBDevice): MediaRouteDescriptor {
        Logger.appLogger.trace(" +createDescriptor  stb name: %s",bobDevice.friendlyName)

        // Get Params Intent
        val getParamsIntentFilter = IntentFilter().apply {
            // This category is what onControlRequest checks before dispatching; an intent without
            // it is refused with false, whatever its action.
            addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
            addAction("com.callarix.android.action.GET_PARAMS")
            addAction("com.callarix.android.action.PLAY_PARAMS")
            addAction("com.callarix.android.action.LIVE_PARAMS")
        }

        // PlayTo intent
        val playToIntentFilter = IntentFilter().apply {
            addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
            addAction("com.callarix.android.action.PLAY_TO")
            addAction("com.callarix.android.action.ZAP_TO")
        }

        // Send Key Intent
        val sendKeyIntentFilter = IntentFilter().apply {
            addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
            addAction("com.callarix.android.action.SEND_KEY")
        }

        // Start/End Session actions
        val sessionControllerFilters = IntentFilter().apply {
            addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
            addAction("android.media.intent.action.START_SESSION")
            addAction("android.media.intent.action.END_SESSION")
        }

        // Only the three command filters go in here; the session filter is added to a copy below,
        // and only that copy reaches the builder.
        val controlFilters  = ArrayList<IntentFilter>().apply {
            add(getParamsIntentFilter)
            add(playToIntentFilter)
            add(sendKeyIntentFilter)
        }

        val controlFiltersWithSession = ArrayList(controlFilters)
        controlFiltersWithSession.add(sessionControllerFilters)

        // Add extras to save DeviceBob
        val bundle = Bundle().apply {
            // The device is stored under KEY_BOB_DEVICE, the same key every handler below reads
            // from the incoming intent's extras.
            putSerializable("KEY_BOB_DEVICE",bobDevice)
        }

        // Create descriptor
        return MediaRouteDescriptor.Builder(
            bobDevice.getUDN(),
            bobDevice.getFriendlyName()
        )
            .addControlFilters(controlFiltersWithSession)
            .p(1)
            .i(5)
            .setExtras(bundle)
            .setIconUri(AppUtils.getResourceUri(context,R.drawable.ic_device_movistar))
            .setConnectionState(bobDevice.getStateConnection())
            .build()
    }

    /**
     * Adds a descriptor only when no existing descriptor id equals the device UDN. For example,
     * two discovery emissions for UDN "abc" leave one route, built from the first emission, even
     * if the second has another name or state. Nothing is published here; the discovery observer
     * publishes on completion.
     */
    private fun addDevice(bob: BoBDevice) {
        val logger = Logger.appLogger

        // Debug
        val routeControllers = MediaRouter.getInstance(context).routes

        // These two lines only log the device name and the router's current route count; neither
        // value affects what follows.
        logger.debug("BOB device name: %s",bob.friendlyName)
        logger.debug("size routes: %d",routeControllers.size)

        // The empty-set branch gives the same outcome as the loop below finding no match; it only
        // skips the scan.
        if (descriptors.isEmpty()){
            val descriptor = createDescriptor(bob)
            descriptors.add(descriptor)
        } else {
            var exists = false
            val itr = descriptors.iterator()
            while (itr.hasNext()){
                val desc = itr.next()
                // The match uses string equality against the UDN, while removeDevice matches by
                // substring.
                if (desc.id == bob.getUDN()){
                    exists = true
                }
            }
            if (!exists){
                val descriptor = createDescriptor(bob)
                descriptors.add(descriptor)
            }
        }
    }

    /**
     * Replaces everything the provider has published with exactly the routes in descriptors, so
     * any route not in the set disappears from the router.
     */
    private fun publishListDescriptor() {
        val logger = Logger.appLogger
        logger.debug("publishListDescriptor")
        logger.debug("size: %d",descriptors.size)
        val providerDescriptor = MediaRouteProviderDescriptor.Builder()
            .addRoutes(descriptors)
            .build()

        setDescriptor(providerDescriptor)
    }

    /**
     * Drops every descriptor whose id contains the UDN anywhere. For example, UDN "12" removes
     * routes with ids "12" and "123".
     */
    private fun removeDevice(bob: BoBDevice){
        descriptors.removeIf { desc ->
            desc.id.contains(bob.getUDN())
        }
    }

    /**
     * Publishes zero routes but leaves descriptors untouched, so the next publishListDescriptor
     * shows the kept routes again.
     */
    private fun publishEmptyList(){
        val emptyDescriptors = emptyList<MediaRouteDescriptor>()

        val emptyProviderDescriptor = MediaRouteProviderDescriptor.Builder()
            .addRoutes(emptyDescriptors)
            .build()

        setDescriptor(emptyProviderDescriptor)
    }


    /**
     * Removes the device's route and publishes the set without it straight away.
     */
    private fun unPublishDevice(bobDevice: BoBDevice){
        Logger.appLogger.trace("+unPublishDevice  name: %s", bobDevice.friendlyName)
        removeDevice(bobDevice)
        publishListDescriptor()
    }

    /**
     * Swaps a device's route for one rebuilt with a new session state, so this publishes twice:
     * once without the device, then again with the fresh descriptor. setSessionState runs before
     * createDescriptor, so anything the builder reads from the device sees the new state. Callers
     * pass 0 on a rejected or failed session start and 2 after a successful hello.
     */
    private fun updateConnectionState(bobDevice: BoBDevice, newState: Int){
        Logger.appLogger.trace("+updateConnectionState  State: %d", newState)
        unPublishDevice(bobDevice)
        bobDevice.setSessionState(newState)
        val newDescriptor = createDescriptor(bobDevice)
        descriptors.add(newDescriptor)
        publishListDescriptor()
    }

    /**
     * Exposes the discovery repository; the discovery observer in onDiscoveryRequestChanged reads
     * the discovered device list through it.
     */
    fun getDiscoveryRepo() = discoveryRepo

    /**
     * Exposes the command client that the control handlers call.
     */
    fun getMediaSessionRepo() = mediaSessionRepo


    /**
     * Creates a new handler for each route the router asks to control. The route id is only
     * logged; the target device always comes from each intent's extras.
     */
    override fun onCreateRouteController(routeId: String): RouteController {
        return ControlRequestHandler(
            routeId
        )
    }

    /**
     * Inner class, so the handler and its observers can reach context, mediaSessionRepo and
     * updateConnectionState of the enclosing provider.
     */
    inner class ControlRequestHandler(
        private val routeId: String
    ) : MediaRouteProvider.RouteController() {

        /**
         * Returns true when a request is accepted; its answer arrives later through the callback.
         * Returns false when the request is not handled. The callback may be null, so every
         * observer calls it with a safe call.
         */
        override fun onControlRequest(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            Logger.appLogger.debug(" Received control request %s, %s", routeId, intent.toString())

            val action = intent.action
            // Checks the category and the null action before dispatching. For example, a PLAY_TO
            // intent without the custom category returns false.
            if (!intent.hasCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP") || action == null) {
                return false
            }

            // WATCHING_NOW is dispatched here as well, although createDescriptor adds no filter
            // for it. END_SESSION, which is in the session filter, falls to else and returns
            // false, like any other unlisted action.
            return when (action) {
                "com.callarix.android.action.GET_PARAMS" -> handleGetParams(intent,callback)
                "com.callarix.android.action.PLAY_PARAMS" -> handlePlayParams(intent,callback)
                "com.callarix.android.action.LIVE_PARAMS" -> handleLiveParams(intent,callback)
                "com.callarix.android.action.PLAY_TO" -> handlePlay2(intent,callback)
                "com.callarix.android.action.ZAP_TO" -> handleZap2(intent,callback)
                "com.callarix.android.action.SEND_KEY" -> handleSendKey2(intent,callback)
                "android.media.intent.action.START_SESSION" -> handleStartSession2(intent,callback)
                "com.callarix.android.action.WATCHING_NOW" -> handleWatchingNow(intent,callback)
                else -> false
            }
        }

        /**
         * Returns true as soon as the fetch is subscribed, before any response arrives.
         * GetParamsObserver later delivers the result or error. The method returns false only when
         * the intent carries no device.
         */
        private fun handleGetParams(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            val bundleDevice = intent.extras?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?

            if (bundleDevice != null) {
                Logger.appLogger.debug("Get params: %s", bundleDevice.friendlyName)

                mediaSessionRepo.fetchParams(bundleDevice)
                    .u(Schedulers.b())
                    .q(AndroidSchedulers.mainThread())
                    .subscribe(GetParamsObserver(bundleDevice, callback))

                return true
            }
            return false
        }

        private fun handleLiveParams(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            val bundleDevice = intent.extras?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?

            if (bundleDevice != null) {
                Logger.appLogger.debug("Live params: %s", bundleDevice.friendlyName)

                // Either extra may be null when the sender omits it; the values go to the
                // repository unchanged.
                val audio = intent.getStringExtra("LIVE_PARAMS_AUDIO")
                val subtitle = intent.getStringExtra("LIVE_PARAMS_SUBTITLE")

                mediaSessionRepo.fetchLiveParams(bundleDevice, audio, subtitle)
                    .u(Schedulers.b())
                    .q(AndroidSchedulers.mainThread())
                    .subscribe(LiveParamsObserver(bundleDevice, callback))

                return true
            }
            return false
        }

        private fun handlePlayParams(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            val bundleDevice = intent.extras?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?

            if (bundleDevice != null) {
                Logger.appLogger.debug("Play params: %s", bundleDevice.friendlyName)

                // Same pattern as the live-params handler, but with the PLAY_PARAMS extra keys and
                // a different repository call.
                val audio = intent.getStringExtra("PLAY_PARAMS_AUDIO")
                val subtitle = intent.getStringExtra("PLAY_PARAMS_SUBTITLE")

                mediaSessionRepo.fetchPlayParams(bundleDevice, audio, subtitle)
                    .u(Schedulers.b())
                    .q(AndroidSchedulers.mainThread())
                    .subscribe(PlayParamsObserver(bundleDevice, callback))

                return true
            }
            return false
        }


        /**
         * Rejects the request at once unless the device state is "running" or "stopped"; otherwise
         * it sends a hello, and HelloObserver finishes the session start.
         */
        private fun handleStartSession2(
            intent: Intent,
            callback: MediaRouter.ControlRequestCallback?
        ): Boolean {
            val logger = Logger.appLogger
            logger.debug("handleStartSession()")

            val bundleDevice = intent.extras?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?

            if (bundleDevice != null) {

                logger.debug("Device State: %s", bundleDevice.getState())
                // The two empty branches mean "go on to the hello". Any other state, such as
                // "paused", takes the error branch.
                when (bundleDevice.getState()) {
                    "running" -> {}
                    "stopped" -> {}
                    else -> {
                        logger.error("Wrong State: %s", bundleDevice.getState())
                        // The device is set to state 0 and republished before the error is
                        // reported. The method then returns true, so the router counts the request
                        // as handled even though it failed.
                        updateConnectionState(bundleDevice, 0)
                        callback?.onError(
                            bundleDevice.getState(),
                            PlaybackIntentFactory.createErrorBundle(
                                IllegalStateException(bundleDevice.getState()),
                                11
                            )
                        )
                        return true
                    }
                }

                mediaSessionRepo.fetchHello(bundleDevice)
                    .u(Schedulers.b())
                    .q(AndroidSchedulers.mainThread())
                    .subscribe(HelloObserver(bundleDevice, callback))

                return true
            }
            return false
        }

        /**
         * WatchingNowObserver answers on completion rather than with a response value, so the
         * success bundle carries only the device.
         */
        private fun handleWatchingNow(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            val bundleDevice = intent.extras?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?

            if (bundleDevice != null) {

               mediaSessionRepo.fetchWatchingNow(bundleDevice)
                   .m(Schedulers.b())
                   .i(AndroidSchedulers.mainThread())
                   .subscribe(WatchingNowObserver(bundleDevice, callback))

                return true
            }
            return false
        }

        private fun handleZap2(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            Logger.appLogger.debug("handleZap()")
            val bundleDevice = intent.extras?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?

            if (bundleDevice != null){
                // The metadata and audio entries may be null when their extras are missing; both
                // go to the repository unchanged.
                val metadata = intent.extras?.getParcelable("ZAP_TO_METADATA") as MediaEntryData?
                val audios = intent.extras?.getParcelable("AUDIOS_METADATA") as MediaEntryData?

                mediaSessionRepo.fetchZapTo(bundleDevice,metadata,audios)
                    .u(Schedulers.b())
                    .q(AndroidSchedulers.mainThread())
                    .subscribe(ZapToObserver(bundleDevice, callback))

                return true
            }
            return false
        }

        private fun handlePlay2(intent: Intent, callback: MediaRouter.ControlRequestCallback?): Boolean {
            Logger.appLogger.debug("handlePlay()")
            val bundleDevice = intent.extras?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?

            if (bundleDevice != null){
                // Mirrors handleZap2, with PLAY_TO_METADATA in place of ZAP_TO_METADATA and
                // PlayToObserver answering.
                val metadata = intent.extras?.getParcelable("PLAY_TO_METADATA") as MediaEntryData?
                val audios = intent.extras?.getParcelable("AUDIOS_METADATA") as MediaEntryData?

                mediaSessionRepo.fetchPlayTo(bundleDevice,metadata,audios)
                    .u(Schedulers.b())
                    .q(AndroidSchedulers.mainThread())
                    .subscribe(PlayToObserver(bundleDevice, callback))

                return true
            }
            return false
        }

        /**
         * This handler checks only that extras exist, not that they contain a device. A missing
         * device makes the non-null cast throw instead of returning false. A missing key falls
         * back to "".
         */
        private fun handleSendKey2(
            intent: Intent,
            callback: MediaRouter.ControlRequestCallback?
        ): Boolean {
            val logger = Logger.appLogger
            logger.debug("handleSendKey()")

            val bundleExtras = intent.extras
            if (bundleExtras != null){
                val bundleDevice = bundleExtras.getSerializable("KEY_BOB_DEVICE") as BoBDevice
                val key = bundleExtras.getString("SEND_KEY_METADATA","")

                logger.debug("Key: %s", key )

                mediaSessionRepo.sendKey(key, bundleDevice)
                    .u(Schedulers.b())
                    .q(AndroidSchedulers.mainThread())
                    .subscribe(SendKeyObserver(key, bundleDevice, callback))

                return true
            }
            return false
        }

        /**
         * On success it returns the device together with the response under PLAY_PARAMS_METADATA.
         * On error it passes the exception message and an error bundle built with code 17.
         */
        inner class PlayParamsObserver(
            private val bobDevice: BoBDevice,
            private val mCallback: MediaRouter.ControlRequestCallback?
        ) : c_2<CommonParamsResponse>() {

            override fun onSuccess(response: CommonParamsResponse) {
                Logger.appLogger.debug("Play params success")
                val bundle = Bundle().apply {
                    putSerializable("KEY_BOB_DEVICE",bobDevice)
                    putSerializable("PLAY_PARAMS_METADATA",response)
                }
                mCallback?.onResult(bundle)
            }

            override fun onError(e: Throwable) {
                mCallback?.onError(e.message, PlaybackIntentFactory.createErrorBundle(
                    e, 17
                ))
            }

        }

        /**
         * Same shape as PlayParamsObserver, but the response goes under LIVE_PARAMS_METADATA and
         * errors use code 16.
         */
        inner class LiveParamsObserver(
            private val bobDevice: BoBDevice,
            private val mCallback: MediaRouter.ControlRequestCallback?
        ): c_2<CommonParamsResponse>(){
            override fun onSuccess(response: CommonParamsResponse) {
                Logger.appLogger.debug("Live params success")
                val bundle = Bundle().apply {
                    putSerializable("KEY_BOB_DEVICE",bobDevice)
                    putSerializable("LIVE_PARAMS_METADATA", response)
                }
                mCallback?.onResult(bundle)
            }

            override fun onError(e: Throwable) {
                mCallback?.onError(e.message, PlaybackIntentFactory.createErrorBundle(
                    e, 16
                ))
            }
        }

        /**
         * A toast appears before the result is checked. getResultCode is called only for its
         * possible exception, and its value is ignored. If it throws, the exception is logged and
         * the callback gets neither a result nor an error.
         */
        inner class ZapToObserver(
            private val bobDevice: BoBDevice,
            private val mCallback: MediaRouter.ControlRequestCallback?
        ): c_2<ZapToResponse>(){

            override fun onSuccess(zapToMessageResponse: ZapToResponse) {
                Logger.appLogger.debug("ZapTo success")
                Toast.makeText(context,"ZapTo success",Toast.LENGTH_LONG).show()

                try {
                    zapToMessageResponse.getResultCode()
                    val bundle = Bundle().apply {
                        putSerializable("KEY_BOB_DEVICE", bobDevice)
                    }
                    mCallback?.onResult(bundle)
                } catch (e: Exception){
                    Logger.appLogger.exception(e)
                }
            }

            /**
             * A result-code toast appears only for ZapToException. Every error reaches the
             * callback with code 0.
             */
            override fun onError(e: Throwable) {
                val logger = Logger.appLogger
                logger.exception(e)
                if (e is ZapToException){
                    Toast.makeText(context,"ResultCode: ${e.getCode()}",Toast.LENGTH_LONG).show()
                }
                mCallback?.onError(e.message, PlaybackIntentFactory.createErrorBundle(
                    e, 0
                ))
                logger.debug("<--handleSendKey()")
            }

        }

        /**
         * Success returns only the device. Every error shows a toast, with the code for
         * WatchingNowException or the message otherwise, and reaches the callback with code 14.
         */
        inner class WatchingNowObserver(
            private val bobDevice: BoBDevice,
            private val mCallback: MediaRouter.ControlRequestCallback?
        ): a_2(){
            override fun onComplete() {
                Logger.appLogger.debug("WatchingNow response success")
                val bundle = Bundle().apply {
                    putSerializable("KEY_BOB_DEVICE",bobDevice)
                }
                mCallback?.onResult(bundle)
            }

            override fun onError(e: Throwable) {
                Logger.appLogger.exception(e)
                if (e is WatchingNowException){
                    Toast.makeText(context,"Code: ${e.getCode()}",Toast.LENGTH_LONG).show()
                } else{
                    Toast.makeText(context,"Exception: ${e.message}",Toast.LENGTH_LONG).show()
                }
                mCallback?.onError(e.message, PlaybackIntentFactory.createErrorBundle(
                    e, 14
                ))
            }
        }

        /**
         * Completes a session start begun by handleStartSession2. Both paths rewrite the route
         * through updateConnectionState before the callback fires, so the router already shows the
         * new state when the caller receives the answer.
         */
        inner class HelloObserver(
            private val bobDevice: BoBDevice,
            private val mCallback: MediaRouter.ControlRequestCallback?
        ) : c_2<HelloMessageResponse>() {

            override fun onSuccess(helloMessageResponse: HelloMessageResponse) {

                // State 2 is applied and republished before the result goes out.
                updateConnectionState(bobDevice, 2)

                val bundle = Bundle().apply {
                    putSerializable("KEY_BOB_DEVICE", bobDevice)
                }
                mCallback?.onResult(bundle)
            }

            override fun onError(e: Throwable) {
                Logger.appLogger.exception(e)
                if (e is HelloException){
                    val code = e.getCode()
                    Toast.makeText(context,"Error code: $code",Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context,"Error: $e",Toast.LENGTH_LONG).show()
                }

                // State 0 is applied on every hello failure, whatever the exception type, and the
                // callback then gets code 11, the same code as an early rejection by state.
                updateConnectionState(bobDevice, 0)

                mCallback?.onError(e.message, PlaybackIntentFactory.createErrorBundle(
                    e, 11
                ))
            }
        }

        /**
         * Keeps the key only for logging and toasts; the success bundle returns only the device.
         */
        inner class SendKeyObserver(
            private val key: String,
            private val bobDevice: BoBDevice,
            private val mCallback: MediaRouter.ControlRequestCallback?
        ) : c_2<SendKeyResponse>(){
            override fun onSuccess(t: SendKeyResponse) {
                Logger.appLogger.debug("SendKey success Key:%s",key)

                Toast.makeText(context,"SendKey success key: $key",Toast.LENGTH_LONG).show()

                val bundle = Bundle().apply {
                    putSerializable("KEY_BOB_DEVICE",bobDevice)
                }
                mCallback?.onResult(bundle)
            }

            override fun onError(e: Throwable) {
                Logger.appLogger.error("SendKey error Key:%s",key)

                if (e is SendKeyException){
                    Toast.makeText(context,"ResultCode: ${e.getCode()}",Toast.LENGTH_LONG).show()
                }
                // SendKeyException adds a code toast; every error reaches the callback with code
                // 2.
                mCallback?.onError(e.message, PlaybackIntentFactory.createErrorBundle(
                    e, 2
                ))
            }
        }

        /**
         * Same flow as ZapToObserver: a toast, then getResultCode is called only for its possible
         * exception, and errors use code 1. If getResultCode throws on success, the callback is
         * never answered.
         */
        inner class PlayToObserver(
            private val bobDevice: BoBDevice,
            private val mCallback: MediaRouter.ControlRequestCallback?
        ) : c_2<PlayToResponse>(){
            override fun onSuccess(body: PlayToResponse) {
                Logger.appLogger.debug("PlayTo success")

                Toast.makeText(context,"PlayTo success",Toast.LENGTH_LONG).show()

                try {
                    body.getResultCode()
                    val bundle = Bundle().apply {
                        putSerializable("KEY_BOB_DEVICE",bobDevice)
                    }
                    mCallback?.onResult(bundle)
                } catch (e:Exception){
                    Logger.appLogger.exception(e)
                }
            }

            override fun onError(e: Throwable) {
                Logger.appLogger.exception(e)
                if (e is PlayToException){
                    Toast.makeText(context,"ResultCode: ${e.getCode()}",Toast.LENGTH_LONG).show()
                }
                mCallback?.onError(e.message, PlaybackIntentFactory.createErrorBundle(
                    e, 1
                ))
            }
        }

        /**
         * On success it returns the device and the response under GET_PARAMS_METADATA. Errors are
         * logged with their message and reported with code 15.
         */
        inner class GetParamsObserver(
            private val device: BoBDevice,
            private val mCallback: MediaRouter.ControlRequestCallback?
        ) : c_2<ParamsResponse>() {

            override fun onSuccess(response: ParamsResponse) {
                Logger.appLogger.debug("Get params success")
                val bundle = Bundle().apply {
                    putSerializable("KEY_BOB_DEVICE",device)
                    putSerializable("GET_PARAMS_METADATA",response)
                }
                mCallback?.onResult(bundle)
            }

            override fun onError(e: Throwable) {
                Logger.appLogger.error("Get params error %s", e.message)
                mCallback?.onError(e.message, PlaybackIntentFactory.createErrorBundle(
                    e, 15
                ))
            }

        }
    }

    /**
     * Calls super first, then starts a discovery only when request?.d() returns true; a null
     * request starts nothing. Each qualifying change subscribes again, and nothing here keeps or
     * cancels the subscription.
     */
    override fun onDiscoveryRequestChanged(request: MediaRouteDiscoveryRequest?) {
        super.onDiscoveryRequestChanged(request)
        val logger = Logger.appLogger
        logger.debug("--->onDiscoveryRequestChanged %s", request.toString())
        if (request?.d() == true) {
            discoveryRepo.discoverDevices()
                .A(Schedulers.b())
                .C(10000, TimeUnit.MILLISECONDS)
                .t(AndroidSchedulers.mainThread())
                .subscribe(object : b_2<Any>() {

                    // Whether to publish routes or an empty list depends on the repository's
                    // discovered-device list, not on descriptors. An empty repository list hides
                    // all routes even when descriptors still holds routes from earlier runs.
                    override fun onComplete() {
                        Logger.appLogger.debug("onComplete")
                        if (getDiscoveryRepo().getDiscoveredDevices().isEmpty()) {
                            publishEmptyList()
                        } else {
                            publishListDescriptor()
                        }
                    }

                    // On error it publishes an empty list but keeps descriptors, so a later
                    // successful discovery shows earlier routes again.
                    override fun onError(e: Throwable) {
                        Logger.appLogger.exception(e)
                        publishEmptyList()
                    }

                    // Items that are not BoBDevice are ignored. addDevice does not publish, so new
                    // routes appear only when the stream completes.
                    override fun onNext(t: Any) {
                        if (t is BoBDevice) {
                            addDevice(t)
                        }
                    }
                })
        }
        logger.trace("<---onDiscoveryRequestChanged ")
    }

    companion object
}
