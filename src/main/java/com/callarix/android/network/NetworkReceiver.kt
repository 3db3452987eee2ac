/*
 * Reports connectivity changes to offlineRepo, with a delay before a loss is reported. When a
 * broadcast finds no network, a 2000 ms timer is started and, when it fires, calls
 * notifyOnline(1). Every broadcast cancels any pending timer first, so a drop that recovers within
 * two seconds is never reported. A restore calls notifyOnline(0) right away, which also reaches
 * notifyOffline(0).
 */
package com.callarix.android.network

import app.injection2.InjectingBroadcastReceiver
import app.util.AppUtils
import android.content.Context
import android.content.Intent
import app.repository.OfflineService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import logging.Logger

class NetworkReceiver : InjectingBroadcastReceiver() {
    lateinit var offlineRepo: OfflineService

    private var timerTask: TimerTask? = null
    private var lossTimer: Timer? = null
    private val delayMillis: Long = 2000

    private fun notifyOffline(code: Int) {
        try {
            offlineRepo?.updateOffline(code)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe()
        } catch (ex: Exception) {
            // Ignore...
        }
    }

    private fun notifyOnline(code: Int) {
        try {
            offlineRepo?.markOffline(code)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe()
            // Only code 0 also calls updateOffline; the delayed loss path with code 1 calls only
            // markOffline.
            if (code == 0) {
                notifyOffline(0)
            }
        } catch (ex: Exception) {
            // Ignore...
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (AppUtils.getNetworkType(context)==AppUtils.noneType) {
            Logger.log.debug("--> Lost network connection")
            timerTask?.cancel()
            lossTimer?.cancel()
            val timer = Timer()
            lossTimer = timer
            // The task runs on the Timer's own thread, and cancelling that timer inside the task
            // lets the thread end after this single run.
            timerTask=timer.schedule(delayMillis){
                timer.cancel()
                notifyOnline(1)
            }
        } else {
            Logger.log.debug("--> Restore network connection")
            timerTask?.cancel()
            lossTimer?.cancel()
            notifyOnline(0)
        }
    }
}
