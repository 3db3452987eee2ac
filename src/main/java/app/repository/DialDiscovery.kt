/*
 * Finds DIAL devices on the local network over SSDP and confirms each one with two HTTP checks,
 * emitting confirmed devices on an RxJava Observable. runDiscovery sends one multicast M-SEARCH
 * and reads replies for up to a second. For each reply it fetches the device description
 * (DeviceDescriptionCallback feeding DeviceDescriptionObserver), then checks the application URL
 * (CheckRegisterCallback feeding AppUrlObserver). A counter locked on itself tracks pending
 * devices, so the last one to finish completes the stream. requestDiscovery separately hands a
 * MediaRouter discovery request to a matching route provider.
 */
package app.repository

import app.database.SdDao
import app.database.SessionStore
import app.network.ResponseBodyApi
import app.util3.ReactiveEmissionUtils

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager

import com.callarix.android.cast.BoBMedia.exceptions.BoBDiscoveryException
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.util.HashSet
import java.util.Locale

import kotlin.jvm.internal.Ref

import okhttp3.ResponseBody

import androidx.mediarouter.media.MediaRouteDiscoveryRequest
import androidx.mediarouter.media.MediaRouter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.android.gms.cast.framework.CastContext

import timber.log.Timber

import app.di.BobRouteProvider

/**
 * The session store and SdDao decide whether discovery may run, ResponseBodyApi performs the HTTP
 * checks, and the application context supplies Wi-Fi and MediaRouter. castContext may be null, in
 * which case requestDiscovery sets a null request.
 */
class DialDiscovery(
    private val castContext: CastContext?,
    private val appContext: Application,
    private val service: ResponseBodyApi,
    private val loginDao: SessionStore,
    private val sdDao: SdDao
) {
    /**
     * The value of this response header becomes the device's application URL; when the header is
     * missing, an empty string is stored instead.
     */
    private val applicationUrlHeader = "Application-URL"
    /**
     * Appended to the device's application URL to form the address that launchAppRequest fetches.
     */
    private val appPathSuffix = "Graphene"
    /**
     * Only CheckRegisterCallback adds to this set, after a successful app check, and each
     * runDiscovery clears it first. getDiscoveredDevices returns this same instance, and
     * duplicates are decided by BoBDevice equality.
     */
    private val discoveredDevices = HashSet<BoBDevice>()
    /**
     * SSDP messages use CRLF line endings, and the request must end with an empty line.
     */
    private val lineBreak = "\r\n"
    // SSDP M-SEARCH request for DIAL devices
    private val searchRequest = "M-SEARCH * HTTP/1.1" + lineBreak +
            "HOST: 239.255.255.250:1900" + lineBreak +
            "MAN: \"ssdp:discover\"" + lineBreak +
            "MX: 1" + lineBreak +
            "ST: urn:dial-multiscreen-org:service:dial:1" + lineBreak +
            lineBreak
    private val searchMessage = searchRequest
    private val multicastAddress = "239.255.255.250"
    private val multicastHost = "239.255.255.250"
    /**
     * The standard SSDP port, paired with multicastHost as the target of the search datagram.
     */
    private val multicastPort = 1900

    /**
     * Nothing runs until subscription; the Single then succeeds or fails through
     * CheckRegisterCallback.
     */
    private fun createAppObservable(urlApp: String, device: BoBDevice): Single<BoBDevice> {
        return Single.create({ emitter -> launchAppRequest(urlApp, emitter, device) })

    }

    /**
     * On subscription, fetches the description at url; DeviceDescriptionCallback settles the
     * Single.
     */
    private fun createDeviceObservable(url: String, device: BoBDevice): Single<BoBDevice> {
        return Single.create({ emitter -> requestDeviceDescription(url, emitter, device) })
    }

    /**
     * Each subscription starts a fresh run that blocks the subscribing thread while it sends and
     * listens. The stream emits BoBDevice items typed as Any and completes when the counter
     * reaches zero. It errors with IllegalStateException when the gate is closed, or with an
     * IOException from the socket.
     */
    fun discover(): Observable<Any> {
        return Observable.create({ emitter -> runDiscovery(emitter) })


    }

    private fun runDiscovery(emitter: ObservableEmitter<Any>) {
        // Counts devices whose description and app checks are still pending, plus one held by the
        // search loop until it ends. The observers decrement it, and the one that brings it to zero
        // completes the stream. For example, with two replies and the search over, the count is 2;
        // one failed description makes it 1, and a later app success emits that device and then
        // completes at 0.
        val deviceCountRef = Ref.IntRef()
        deviceCountRef.element = 1
        // Discovery runs only when the user's ef value, lowercased, is "i" and the SdDao dial flag
        // is "true" in any case. A null at any step yields false.
        val domainUICode = loginDao.getUserData()?.initDataModel?.ef?.lowercase()
        val atHome = domainUICode.equals("i")
        val flagSD = sdDao.getContext().dial?.lowercase().equals("true")
        var socket: DatagramSocket? = null
        Timber.d("atHome: %b", atHome)
        Timber.d("flagSD: %b", flagSD)
        // Cleared before the gate check, so a refused run also leaves the set empty.
        discoveredDevices.clear()
        if (atHome && flagSD) {
            val wifi = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Without a multicast lock, Android's Wi-Fi driver may drop multicast traffic. The
            // lock is released after the try block.
            val lock: WifiManager.MulticastLock = wifi.createMulticastLock("The Lock")
            lock.acquire()
            var sock: DatagramSocket? = socket
            try {

                // Limit of data to receive.
                val maxDataReceiving = 1024
                val group = InetAddress.getByName(multicastHost)
                val port = multicastPort
                val msg = searchMessage

                // Unbound socket, configured before its first use
                sock = DatagramSocket(null)
                // socket mirrors sock so the finally block can close it even if a later step
                // throws.
                socket = sock
                sock.reuseAddress = true
                sock.broadcast = true

                // Sending the multicast message
                socket?.send(DatagramPacket(msg.toByteArray(), msg.length, group, port))

                // Preparing time to wait to other devices responses
                val searchDuration: Long = 1000
                val initSearchTime = System.currentTimeMillis()
                var actualTime = System.currentTimeMillis()

                // Starting to receive data
                while (actualTime - initSearchTime < searchDuration) {
                    // A fresh buffer is allocated on each pass; replies longer than 1024 bytes are
                    // cut to that length.
                    val buffer = ByteArray(maxDataReceiving)
                    val datagramPacket = DatagramPacket(buffer, buffer.size)
                    // receive waits at most for the rest of the 1000 ms window; the loop ends when
                    // the window has passed or no reply arrives before it does.
                    sock.soTimeout = (searchDuration - (actualTime - initSearchTime)).toInt()
                    try {
                        sock.receive(datagramPacket)
                    } catch (e: SocketTimeoutException) {
                        break
                    }
                    val receiveData = datagramPacket.data
                    val receivedMessage = String(receiveData, 0, datagramPacket.length)
                    val messageToCompare = receivedMessage.substring(0, 12).uppercase(Locale.getDefault())
                    // Only the first 12 characters are compared, after uppercasing, so a reply
                    // starting "http/1.1 200 OK" matches. Other SSDP traffic, such as NOTIFY, is
                    // skipped.
                    if (messageToCompare == "HTTP/1.1 200") {
                        // A device answered the search
                        val device = BoBDevice(datagramPacket.address.hostAddress, receivedMessage)
                        synchronized(deviceCountRef) {
                            // Incremented before the request starts, so the decrement this
                            // device's observer makes later always has a matching increment.
                            deviceCountRef.element++
                            Timber.d("Add deviceCount: %d", deviceCountRef.element)
                        }
                        val url = device.location

                        // The Disposable is not kept. The HTTP call is enqueued, so the loop goes
                        // back to listening at once.
                        createDeviceObservable(url, device).subscribe(DeviceDescriptionObserver(device, deviceCountRef, emitter))
                    }
                    actualTime = System.currentTimeMillis()
                }
                // Releases the unit the loop held. If every device has already finished,
                // completion happens here; for example, two replies whose checks both ended during
                // the window leave a count of 1, which drops to 0 here.
                synchronized(deviceCountRef) {
                    deviceCountRef.element--
                    if (deviceCountRef.element == 0)
                        ReactiveEmissionUtils.emitObservableComplete(emitter)
                }

            } catch (e: IOException) {
                // Any IOException from the address lookup, send or receive errors the stream.
                Timber.d(e)
                ReactiveEmissionUtils.emitObservableError(emitter, e)
            } finally {
                Timber.d("Close socket")
                // Runs on every path out of the try block, so the socket is closed whether the
                // search ends normally or fails.
                if (socket != null) socket!!.close()
            }
            lock.release()
        } else {
            // When the gate is closed, the stream errors at once with "OutHome", and neither the
            // socket nor the multicast lock is touched.
            ReactiveEmissionUtils.emitObservableError(emitter, IllegalStateException("OutHome"))
        }
    }

    private fun requestDeviceDescription(url: String, emitter: SingleEmitter<BoBDevice>, device: BoBDevice) {
        Timber.d("url DD: %s", url)
        // Asynchronous; DeviceDescriptionCallback settles the emitter on a Retrofit callback.
        service.fetchResponseBodyRaw(url).enqueue(DeviceDescriptionCallback(emitter, device, url))
    }

    private fun launchAppRequest(urlApp: String, emitter: SingleEmitter<BoBDevice>, device: BoBDevice) {
        Timber.d("url APP: %s, device: %s", urlApp + appPathSuffix, device.friendlyName)
        // The request goes to urlApp plus the suffix, while the callback gets urlApp alone, for
        // use in its error message.
        service.fetchResponseBody(urlApp + appPathSuffix).enqueue(CheckRegisterCallback(emitter, device, urlApp))
    }

    /**
     * Returns the live set rather than a copy, so it changes during later runs.
     */
    fun getDiscoveredDevices(): HashSet<BoBDevice> {
        return discoveredDevices
    }

    /**
     * Looks for the first provider whose package name matches and whose instance is a
     * BobRouteProvider, and sets its discovery request from the cast context's merged selector
     * with active scan on. It returns as soon as that succeeds; an exception is logged and the
     * loop moves on to the next provider.
     */
    fun requestDiscovery() {
        Timber.d("---> requestDiscovery()")

        var route: MediaRouteDiscoveryRequest? = null
        val mediaRouter = MediaRouter.getInstance(appContext)
        val providerInfos = mediaRouter.providers
        val index = if (providerInfos.isEmpty()) 0 else providerInfos.size
        Timber.d("ProviderInfo size: %d", index)
        for (providerInfo in providerInfos) {
            Timber.d(" provide info: %s", providerInfo.toString())
            if (providerInfo.packageName == "es.belbefen.yomvi" && providerInfo.providerInstance is BobRouteProvider) {
                try {
                    val routeSelected = castContext?.mergedSelector
                    route = if (routeSelected != null) {
                        MediaRouteDiscoveryRequest(routeSelected, true)
                    } else {
                        null
                    }
                    providerInfo.providerInstance.discoveryRequest = route
                    return
                } catch (e: Exception) {
                    Timber.d(e)
                }

            } else {
                Timber.d("PackageName: %s ", providerInfo.packageName)
            }
        }
        // Reached only when no provider matched or every matching attempt threw.
        Timber.d("<--- requestDiscovery()")
    }

    /**
     * The final check. On a 2xx response it passes the body text to updateState, records the
     * device and succeeds. HTTP failures are wrapped in BoBDiscoveryException with the device
     * attached; an IOException raised while reading the body is passed on unwrapped.
     */
    inner class CheckRegisterCallback(private val emitter: SingleEmitter<BoBDevice>, private val device: BoBDevice, private val url: String) : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
            ReactiveEmissionUtils.emitSingleError(emitter, BoBDiscoveryException(e, device))
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Timber.d("result code: %d", response.code())
            if (response.isSuccessful) {
                try {
                    val body = response.body()
                    // bytes() reads the whole body into memory; a null body passes null to
                    // updateState.
                    device.updateState(body?.bytes()?.toString(Charsets.UTF_8))
                    discoveredDevices.add(device)
                    ReactiveEmissionUtils.emitSingleSuccess(emitter, device)
                } catch (e: IOException) {
                    ReactiveEmissionUtils.emitSingleError(emitter, e)
                }

            } else {
                ReactiveEmissionUtils.emitSingleError(emitter, BoBDiscoveryException(RuntimeException("checkDeviceRegister URL: $url get content error!  code: %d" + response.code()), device))
            }
        }
    }


    /**
     * Takes the application URL from the response header and the description text from the body,
     * then succeeds with the same device instance.
     */
    inner class DeviceDescriptionCallback(private val emitter: SingleEmitter<BoBDevice>, private val device: BoBDevice, private val url: String) : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
            ReactiveEmissionUtils.emitSingleError(emitter, BoBDiscoveryException(e, device))
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                try {
                    val checkURL =
                            if (response.headers()[applicationUrlHeader] != null) response.headers()[applicationUrlHeader] else ""
                    device.updateAppURL(checkURL)

                    val body = response.body()

                    device.updateDD(body?.bytes()?.toString(Charsets.UTF_8))
                    ReactiveEmissionUtils.emitSingleSuccess(emitter, device)
                } catch (e: IOException) {
                    ReactiveEmissionUtils.emitSingleError(emitter, e)
                }

            } else {
                ReactiveEmissionUtils.emitSingleError(emitter, BoBDiscoveryException(RuntimeException("getDeviceDescription URL: $url get content error!  code: ${response.code()}"), device))
            }
        }
    }

    /**
     * Chains the app check after a successful description. The device keeps its unit of the
     * counter until AppUrlObserver finishes; only a failed description releases it here.
     */
    inner class DeviceDescriptionObserver(
        private val device: BoBDevice,
        private val deviceCountRef: Ref.IntRef,
        private val emitter: ObservableEmitter<Any>
    ) : DisposableSingleObserver<BoBDevice>() {
        override fun onSuccess(em: BoBDevice) {
            // Uses the URL that updateAppURL stored; when the header was absent, that is an empty
            // string.
            createAppObservable(device.getAppURL(), device).subscribe(AppUrlObserver(deviceCountRef, emitter))
        }

        override fun onError(e: Throwable) {
            synchronized(deviceCountRef) {
                deviceCountRef.element--
                if (deviceCountRef.element == 0)
                    ReactiveEmissionUtils.emitObservableComplete(emitter)

                Timber.w("Remove deviceCount: %d", deviceCountRef.element)
            }

        }
    }


    /**
     * Settles a device's unit of the counter once the app check ends.
     */
    inner class AppUrlObserver(
        private val deviceCountRef: Ref.IntRef,
        private val emitter: ObservableEmitter<Any>
    ) : DisposableSingleObserver<BoBDevice>() {
        override fun onSuccess(device: BoBDevice) {
            synchronized(deviceCountRef) {
                deviceCountRef.element--
                Timber.d("deviceCount: %d", deviceCountRef.element)
                // The device is emitted before the zero check, so the last device always arrives
                // before onComplete.
                ReactiveEmissionUtils.emitObservableNext(emitter, device)
                if (deviceCountRef.element == 0)
                    ReactiveEmissionUtils.emitObservableComplete(emitter)
            }
        }

        /**
         * A failed app check drops the device without erroring the stream; only the count changes.
         */
        override fun onError(e: Throwable) {
            synchronized(deviceCountRef) {
                deviceCountRef.element--
                Timber.w("Remove deviceCount: %d", deviceCountRef.element)
                if (deviceCountRef.element == 0)
                    ReactiveEmissionUtils.emitObservableComplete(emitter)
            }
        }
    }
}
