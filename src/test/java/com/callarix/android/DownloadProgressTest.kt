package com.callarix.android

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import app.download.DownloadRepository
import com.callarix.android.download.DownloadAssistantService
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A clear (DRM-free) download started through the app's DownloadRepository and run by its download
 * service: the download manager's state changes reach the App's listener, which writes state and
 * percentage into the repository's record.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadProgressTest {

    @Test
    fun completedDownloadIsWrittenToTheRepositoryByTheAppsListener() {
        val app = RuntimeEnvironment.getApplication() as App
        val repository = app.downloadsManager.javaClass.getDeclaredField("downloadRepository")
            .apply { isAccessible = true }.get(app.downloadsManager) as DownloadRepository

        val media = File(app.filesDir, "clear.bin").apply { writeBytes(ByteArray(256 * 1024) { it.toByte() }) }
        val request = DownloadRequest.Builder("clear-1", Uri.fromFile(media)).build()
        val item = SpecDownloadItem("clear-1", Download.STATE_QUEUED, media.toString(), "Clear", null, 60, 0, 0, false, "", 0, 0).apply {
            licenseExpirationRemaining = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 86400
        }
        runBlocking(Dispatchers.IO) { repository.startDownload(request, item) }

        // The repository asked the download service to add it: run the service on that intent.
        var add: Intent? = null
        while (add == null) {
            val started = shadowOf(app).nextStartedService ?: break
            if (started.action == DownloadService.ACTION_ADD_DOWNLOAD) add = started
        }
        assertNotNull(add)
        Robolectric.buildService(DownloadAssistantService::class.java, add).create().startCommand(0, 1)

        // The device's network is validated: the manager's NETWORK requirement is met.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, validated) }

        var stored: SpecDownloadItem? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            stored = runBlocking(Dispatchers.IO) { repository.getInfo("clear-1") }
            if (stored?.state == Download.STATE_COMPLETED) break
            Thread.sleep(50)
        }
        assertEquals(Download.STATE_COMPLETED, stored?.state)
        assertEquals(100f, stored!!.percentageDownloaded, 0f)
    }
}
