/*
 * Shows an account number and icon as a watermark at a random horizontal position during scheduled
 * time windows. updateAccount loads the account's WatermarkDates into watermarksList and starts a
 * cycle: wait until the first entry starts, place and show the view for that entry's duration,
 * then hide it and start over from the list. Two CountDownTimers drive the cycle and stopWatermark
 * cancels both; the view starts gone and is made visible only when a wait ends.
 */
package com.callarix.android.views.custom

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AntifraudBinding
import app.util.AppUtils
import app.util.WatermarkUtils
import app.util.setGone
import app.util.setVisible
import com.callarix.android.models.database.entities.watermark.WatermarkDates
import com.callarix.android.models.database.entities.watermark.WatermarksWithAccount
import es.belbefen.yomvi.R
import logging.Logger
import kotlin.random.Random

class AntiFraudLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

	private val binding: AntifraudBinding
	private var showTimer: CountDownTimer? = null
	private var waitTimer: CountDownTimer? = null
	/**
	 * Shared by the timer callbacks; startWatermark reads index 0 on each cycle, and an empty list
	 * ends the cycle.
	 */
	private val watermarksList = ArrayList<WatermarkDates>()

	init {
		binding = AntifraudBinding.inflate(LayoutInflater.from(context), this, true)
		setGone()
	}

	/* PRIVATE UTILS */
	private fun stopIfEmpty(): Boolean {
		if (watermarksList.isEmpty()) {
			stopWatermark()
			return true
		}
		return false
	}

	private fun startWatermark() {
		Logger.i("Starting watermark")
		val watermarkUtils: WatermarkUtils = WatermarkUtils
		// The list goes through WatermarkUtils before each cycle, and the empty check runs only
		// after that.
		watermarkUtils.retainFutureWatermarks(watermarksList)
		if (stopIfEmpty()) return

		val firstWatermarkDate: WatermarkDates = watermarksList[0]
		waitToShow(watermarkUtils.getTimeUntilStartMillis(firstWatermarkDate)) {

			adjustLeftMargin()
			// The duration is read from watermarksList[0] when the wait ends, not when the wait
			// was scheduled.
			showWatermark(watermarkUtils.getDurationMillis(watermarksList[0])) {
				setGone()
				// Each cycle starts the next one from the show timer's callback after hiding, so
				// the loop runs through timers rather than nested calls.
				startWatermark()
			}
		}
	}

	private fun adjustLeftMargin() {
		val screenWidth = resources.displayMetrics.widthPixels
		// Before the first layout width is 0, so half the screen width is assumed.
		val observedWidth = if (width == 0) screenWidth / 2 else width
		val posMin = (screenWidth * 0.1).toInt()
		val posMax = (screenWidth - screenWidth * 0.1 - observedWidth).toInt()
		var rand = 0
		try {
			// nextInt throws when posMin is not below posMax, leaving the margin at 0. Example:
			// screen 1080 px and width 0 give observed width 540, posMin 108 and posMax 432, so
			// the margin falls in 108..431.
			rand = Random.nextInt(posMin, posMax)
		} catch (ex: Exception) {
		}
		// Requires a ConstraintLayout parent; any other parent's params make this cast throw.
		val lp = layoutParams as ConstraintLayout.LayoutParams
		lp.leftMargin = rand
		setVisible()
	}

	private fun showWatermark(durationMillis: Long, finishFn: () -> Unit) {
		Logger.i("Watermark showing %s milliseconds", durationMillis)
		showTimer = ShowTimer(durationMillis, finishFn)
				.start()
	}

	private fun waitToShow(delayMillis: Long, finishFn: () -> Unit) {
		Logger.i("Watermark waiting to show %s milliseconds", delayMillis)
		waitTimer = WaitTimer(delayMillis, finishFn)
				.start()
	}


	/* PUBLIC METHODS */
	fun updateAccount(account: WatermarksWithAccount?) {
		// Cancels any running cycle first, so timers from a previous account stop before new ones
		// start.
		stopWatermark()

		// A null account or empty number ends here, with the view gone and both timers cancelled.
		if (account?.accountNumber.isNullOrEmpty()) return
		watermarksList.clear()
		account?.watermarks?.also {
			watermarksList.addAll(it)
		}
		binding.titleText.text = account?.accountNumber
		val imageResource = if (AppUtils.isTablet()) R.drawable.ic_antifraud_tablet else R.drawable.ic_antifraud_phone
		binding.imageIcon.setImageResource(imageResource)
		startWatermark()
	}

	fun setTransparent(transparent: Boolean) {
		Logger.i("Watermark turns into alpha %s", if (transparent) "0" else "1")
		// Only alpha changes; the timers and visibility keep going, so the cycle continues unseen.
		alpha = if (transparent) 0f else 1f
	}

	fun stopWatermark() {
	    Logger.i("Stopping watermark")
		setGone()
		waitTimer?.cancel()
		showTimer?.cancel()
	}


	/* HIDDEN CLASSES */
	private class ShowTimer(millisInFuture: Long, private val action: () -> Unit) : CountDownTimer(millisInFuture, 1000) {
		/**
		 * Ticks every 1000 ms are ignored; only onFinish runs the callback.
		 */
		override fun onTick(millisUntilFinished: Long) {}
		override fun onFinish() {
			action()
		}
	}

	private class WaitTimer(millisInFuture: Long, private val action: () -> Unit) : CountDownTimer(millisInFuture, 1000) {
		override fun onTick(millisUntilFinished: Long) {}
		override fun onFinish() {
			action()
		}
	}


	/* COMPANION */
	private companion object
}
