package com.callarix.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.download.DownloadRepository
import app.downloads.DownloadEvent
import app.util.DownloadUtils
import com.callarix.android.download.DownloadAssistantService
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A clear (DRM-free) download started through the app's DownloadRepository and run by its download
 * service: the download manager's state changes reach the App's listener, which writes state and
 * percentage into the repository's record.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (a config no other test has): the download manager is one per process
// (DownloadUtils), bound to the context of the first App that builds it.
@Config(instrumentedPackages = ["app.util"])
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
        // What DownloadsViewModel collects: the listener's events.
        val events = CopyOnWriteArrayList<Download>()
        val collector = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            app.downloadsManager.eventFlow.collect { if (it is DownloadEvent.OnDownload) events.add(it.download) }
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

        // The file is local: the manager (one per process, built at the app's start) needs no network for it.
        val manager = DownloadUtils.getDownloadManager()
        manager.requirements = Requirements(0)

        // The listener writes every change into the repository's record; its writes run concurrently,
        // so the record is read until it shows the download running or done.
        var written = false
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline && !(written && events.any { it.state == Download.STATE_COMPLETED })) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = runBlocking(Dispatchers.IO) { repository.getInfo("clear-1") }?.state
            written = written || state == Download.STATE_DOWNLOADING || state == Download.STATE_COMPLETED
            Thread.sleep(20)
        }
        collector.cancel()
        manager.requirements = Requirements(Requirements.NETWORK)
        assertTrue(written)
        val completed = events.firstOrNull { it.request.id == "clear-1" && it.state == Download.STATE_COMPLETED }
        assertNotNull(completed)
        assertEquals(100f, completed!!.percentDownloaded, 0f)
    }
}
