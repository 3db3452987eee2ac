/*
 * Runs the ExoPlayer download service in the foreground. It hands the service a shared download
 * manager limited to one download at a time, and a job scheduler on API 21 and above. Its progress
 * notification is labelled from the active download's request data.
 */
package com.callarix.android.download

import android.app.Notification
import app.util.DownloadUtils
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.util.Util
import es.belbefen.yomvi.R
import logging.Logger

/**
 * Notification id 1 is refreshed every 1000 ms on channel download_channel, and 0 gives the
 * channel no description resource.
 */
class DownloadAssistantService : DownloadService(
    1,
    1000L,
    "download_channel",
    R.string.exo_download_notification_channel_name,
    0
) {
    private val maxConcurrentDownloads = 1
    private val schedulerJobId = 1
    private val defaultRequirement = Requirements.NETWORK

    override fun getScheduler(): PlatformScheduler? {
        Logger.log(" ---> getScheduler()")
        // Below API 21 there is no scheduler, so no job is set to resume downloads once
        // requirements are met.
        return if (Util.SDK_INT >= 21) PlatformScheduler(this, schedulerJobId) else null
    }

    override fun getDownloadManager(): DownloadManager {
        Logger.log(" ---> getDownloadManager()")
        val downloadManager = DownloadUtils.getDownloadManager()
        // This is applied on every call, so the shared manager runs one download at a time
        // whatever limit it had before.
        downloadManager.setMaxParallelDownloads(maxConcurrentDownloads)
        return downloadManager
    }

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        val notificationHelper = DownloadUtils.getNotificationHelper(this)
        // Only the first downloading item labels the notification: with A queued and B and C
        // downloading, the text comes from B; it is null when nothing is downloading or there is
        // no data.
        val downloadInList = downloads.firstOrNull { it.state == Download.STATE_DOWNLOADING }
        val data = downloadInList?.request?.data
        val contentText = if (data == null){
            null
        } else {
            Util.fromUtf8Bytes(data, 0, data.size)
        }

        return notificationHelper.buildProgressNotification(
            this,
            R.drawable.ic_push_icon,
            null,
            contentText,
            downloads,
            notMetRequirements
        )
    }
}
