/*
 * Finds DIAL devices on the local network and checks each for the app. discoverDevices multicasts
 * an SSDP search, listens for about a second, and for every "HTTP/1.1 200" reply fetches the
 * device description and then the app registration state through DeviceService. Devices that pass
 * both requests go into discoveredDevices and are emitted on the returned Observable. A shared
 * counter completes the stream once listening has ended and every per-device chain has settled.
 * requestDiscovery is separate: it hands a discovery request built from the Cast context's
 * selector to a matching media route provider.
 */
package app.repository

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.mediarouter.media.MediaRouteDiscoveryRequest
import androidx.mediarouter.media.MediaRouter
import app.api2.DeviceService
import app.database.SdDao
import app.database.SessionStore
import app.util.EmitterExtensions
import com.google.android.gms.cast.framework.CastContext
import com.callarix.android.cast.BoBMedia.exceptions.BoBDiscoveryException
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import app.di.BobRouteProvider
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Locale
import kotlin.jvm.internal.Ref
import logging.Logger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * config is read only by requestDiscovery; loginDao and sdDao only gate discoverDevices.
 */
class BoBDeviceDiscovery(private val config: CastContext?, private val appContext: Application, private val service: DeviceService, private val loginDao: SessionStore, private val sdDao: SdDao) {

    /**
     * Cleared at the start of each discoverDevices call and filled from registration callbacks, so
     * it can still grow after the listen loop has returned; getDiscoveredDevices hands out this
     * same instance.
     */
    private val discoveredDevices: HashSet<BoBDevice> = HashSet()
    private val crlf = "\r\n"
    /**
     * SSDP search for DIAL receivers; "MX: 1" asks devices to answer within one second, which
     * matches the listen window below, and the final blank line ends the header block.
     */
    private val searchRequest =
        "M-SEARCH * HTTP/1.1" + crlf +
                "HOST: 239.255.255.250:1900" + crlf +
                "MAN: \"ssdp:discover\"" + crlf +
                "MX: 1" + crlf +
                "ST: urn:dial-multiscreen-org:service:dial:1" + crlf + crlf
    private val multicastAddress = "239.255.255.250"

    private val searchMessage = searchRequest
    private val multicastHost = "239.255.255.250"
    /**
     * Standard SSDP port, paired with the group address above.
     */
    private val multicastPort = 1900

    /*
    Do Discovery request
     */
    fun discoverDevices(): Observable<Any> {
        // The body runs on the subscribing thread and blocks it while the socket listens.
        return Observable.create { emitter ->
            val deviceCount = Ref.IntRef().apply { element = 1 }
            //Start search for devices => activate multicast UDP

            val atHome = loginDao.getUserData()?.initDataModel?.ef?.lowercase().equals("i")
            // True only when the dial flag reads "true" in any letter case; null gives false.
            val flagSD = sdDao.getContext().dial?.lowercase().equals("true")

            Logger.debug("atHome: %b", atHome)
            Logger.debug("flagSD: %b", flagSD)

            // Cleared before the gate check, so a rejected call also empties previous results.
            discoveredDevices.clear()

            if (atHome && flagSD) {
                val wifi = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Android's Wi-Fi stack drops incoming multicast unless a multicast lock is held.
                val lock = wifi.createMulticastLock("The Lock")
                lock.acquire()
                var socket: DatagramSocket? = null
                try {

                    val group = InetAddress.getByName(this.multicastHost)
                    val port = multicastPort
                    val searchMessageLocal = searchMessage
                    // Created unbound so reuseAddress can be set first; send then binds it to an
                    // ephemeral port.
                    socket = DatagramSocket(null)
                    socket.reuseAddress = true
                    socket.broadcast = true
                    // Each receive waits at most 1 s and then throws SocketTimeoutException, an
                    // IOException, which leaves the loop through the catch below.
                    socket.soTimeout = 1000
                    var sendBytes = searchMessageLocal.toByteArray(Charsets.UTF_8)
                    // Character length equals byte length here because the request is pure ASCII.
                    var sendDgram = DatagramPacket(
                        sendBytes, searchMessageLocal.length, group, port
                    )
                    socket.send(sendDgram)
                    val startTime = System.currentTimeMillis()
                    var currentTime = System.currentTimeMillis()
                    // Time is checked only between receives, so listening can run close to 2 s.
                    // Example: a reply at 900 ms passes the check, and the next receive waits
                    // until about 1900 ms before timing out.
                    while (currentTime - startTime < 1000) {
                        // Fresh buffer per packet; a reply longer than 1024 bytes is cut to 1024.
                        val responseBytes = ByteArray(1024)
                        val receiveDgram = DatagramPacket(
                            responseBytes, responseBytes.size
                        )
                        socket.receive(receiveDgram)
                        val response = String(receiveDgram.data, 0, receiveDgram.length, Charsets.UTF_8)
                        // Check if the message is a response and not our own search request.
                        if ((response.substring(0, 12)).uppercase(
                                Locale.getDefault()
                            ) == ("HTTP/1.1 200")
                        ) {
                            val receivedFromIp =
                                receiveDgram.address.hostAddress
                            val device = BoBDevice(receivedFromIp, response)
                            // Counts devices whose chain is still pending plus one while listening,
                            // and each chain decrements once. Example: two replies give 3. One
                            // failed description leaves 2, the end of listening leaves 1, and the
                            // other finishing registration brings it to 0 and completes.
                            val added = synchronized(deviceCount) { ++deviceCount.element }
                            Logger.debug("Add deviceCount: %d", added)
                            // enqueue is asynchronous, so the loop keeps listening while this
                            // chain runs, and its callbacks may come before or after listening
                            // ends.
                            createDescriptionSingle(device.location, device)
                                .subscribe(object : DisposableSingleObserver<BoBDevice>() {
                                    override fun onSuccess(argDevice: BoBDevice) {
                                        // Uses the outer device, the same object the description
                                        // step filled with its appURL.
                                        registerDevice(device.appURL, device)
                                            .subscribe(DeviceCountObserver(deviceCount, emitter))
                                    }

                                    override fun onError(e: Throwable) {
                                        val left = synchronized(deviceCount) { --deviceCount.element }
                                        if (left == 0) {
                                            EmitterExtensions.tryComplete(emitter)
                                        }
                                        Logger.error(
                                            "Remove deviceCount: %d", left)
                                    }
                                })

                        }
                        currentTime = System.currentTimeMillis()
                    }

                } catch (e: IOException) {
                    Logger.exception(e)
                } finally {
                    Logger.debug("Close socket")
                    socket?.close()
                    // Drops the listening slot whether the loop ended by timeout or by error. With
                    // no replies the count goes from 1 to 0 and the stream completes at once.
                    if (synchronized(deviceCount) { --deviceCount.element } == 0) {
                        EmitterExtensions.tryComplete(emitter)
                    }
                }
                lock.release()
            } else
                EmitterExtensions.tryError(emitter, IllegalStateException("OutHome"))
        }
    }


    /*
    Get Device Descripton Request
     */

    private fun createDescriptionSingle(url: String, device: BoBDevice): Single<BoBDevice> {
        // The request starts only on subscription, and each subscription sends a new one.
        return Single.create { emitter -> fetchDeviceDescription(url, device, emitter) }
    }

    private fun fetchDeviceDescription(
        url: String,
        device: BoBDevice,
        emitter: SingleEmitter<BoBDevice>
    ) {
        Logger.debug("url DD: %s", url)
        service.getDeviceDescription(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        // A missing header leaves appURL empty, so the registration request goes
                        // to appName alone.
                        val appURL = response.headers()[applicationUrlHeader] ?: ""
                        device.updateAppURL(appURL)
                        // Reads the whole body; bytes() may throw IOException, which the catch
                        // turns into an error. No body gives a null description.
                        val devDescription = response.body()?.let { String(it.bytes(), Charsets.UTF_8) }
                        device.updateDD(devDescription)
                        EmitterExtensions.trySuccess(emitter, device)
                    } catch (e: IOException) {
                        EmitterExtensions.tryError(emitter, e)
                    }
                } else {
                    // Non-2xx status becomes an error carrying the device and the HTTP code.
                    EmitterExtensions.tryError(
                        emitter, BoBDiscoveryException(
                            RuntimeException(
                                "getDeviceDescription URL: $url get content error!  code: ${response.code()}"),
                            device))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                EmitterExtensions.tryError(emitter, BoBDiscoveryException(e, device))
            }
        })
    }

    /**
     * Terminal observer for each device chain; success and error both decrement once, so the count
     * hits zero only after listening and every chain are finished.
     */
    private class DeviceCountObserver(private val deviceCount: Ref.IntRef, private val emitter: ObservableEmitter<Any>) :
        DisposableSingleObserver<BoBDevice>() {
        override fun onSuccess(argDevice: BoBDevice) {
            // Emits before decrementing, so the last device reaches subscribers before completion.
            EmitterExtensions.tryNext(emitter, argDevice)
            val left = synchronized(deviceCount) { --deviceCount.element }
            Logger.debug("deviceCount: %d", left)
            if (left == 0) {
                EmitterExtensions.tryComplete(emitter)
            }
        }

        override fun onError(e: Throwable) {
            val left = synchronized(deviceCount) { --deviceCount.element }
            Logger.error("Remove deviceCount: %d", left)
            if (left == 0) {
                EmitterExtensions.tryComplete(emitter)
            }
        }
    }


    /*
    Request Register App in Device
     */
    private val applicationUrlHeader = "Application-URL"
    /**
     * Appended directly to the device's appURL, with no separator, to form the registration URL.
     */
    private val appName = "Graphene"

    private fun registerDevice(url: String, device: BoBDevice): Single<BoBDevice> {
        return Single.create { emitter -> createRegisterSingle(url, device, emitter) }
    }

    private fun createRegisterSingle(url: String, device: BoBDevice, emitter: SingleEmitter<BoBDevice>) {
        Logger.debug("url APP: %s, device: %s", url + appName, device.friendlyName)
        service.checkDeviceRegister(url + appName).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.debug("result code: %d", response.code())
                if (response.isSuccessful) {
                    try {
                        val requestBody = response.body()
                        val body = requestBody?.let { String(it.bytes(), Charsets.UTF_8) }
                        // State comes from the response body, or null when there is none.
                        device.updateState(body)
                        // Only a successful registration check adds the device, and it is added
                        // before success is signalled.
                        discoveredDevices.add(device)
                        EmitterExtensions.trySuccess(emitter, device)
                    } catch (e: IOException) {
                        EmitterExtensions.tryError(emitter, e)
                    }
                } else {
                    EmitterExtensions.tryError(
                        emitter, BoBDiscoveryException(
                            RuntimeException(
                                "checkDeviceRegister URL: $url get content error!  code: %d" + response.code()),
                            device))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                EmitterExtensions.tryError(emitter, BoBDiscoveryException(t, device))
            }
        })
    }

    /**
     * Live set: its contents change while a discovery is still running.
     */
    fun getDiscoveredDevices(): HashSet<BoBDevice> {
        return discoveredDevices
    }

    /**
     * Walks MediaRouter's providers until one matches both package name and type, then passes it a
     * discovery request and stops.
     */
    fun requestDiscovery() {
        Logger.info( "---> requestDiscovery()")
        val mediaRouter = MediaRouter.getInstance(appContext)
        val providersInfo = mediaRouter.providers
        Logger.info( "ProviderInfo size: %d", if (providersInfo.isNotEmpty()) providersInfo.size else 0)
        for (providerInfo in providersInfo) {
            Logger.debug( " provide info: %s", providerInfo.toString())
            val provider = providerInfo.providerInstance
            if (providerInfo.packageName == "es.belbefen.yomvi" && provider is BobRouteProvider)
            {
                try
                {
                    // Active scan is requested; with no Cast context or selector the provider
                    // receives null.
                    val discoveryRequest = config?.mergedSelector?.let { MediaRouteDiscoveryRequest(it, true) }
                   provider.onDiscoveryRequestChanged(discoveryRequest)
                    // Returns after the first provider that accepts the request, so the closing
                    // log line is skipped.
                    return
                }
                catch (e: Exception)
                {
                    Logger.exception(e)
                    // A failing provider is logged and the search continues with the rest.
                    continue
                }
            }
            Logger.debug("PackageName: %s ", providerInfo.packageName)
        }
        Logger.info( "<--- requestDiscovery()")
    }

}
