/*
 * Overlays a skip button and a next-episode card with a countdown on top of an ExoPlayer, driven
 * by the stream's timed segment events. After initialization and the first rendered frame, a
 * main-thread handler repeatedly posts a check. The check reads the player position, decides from
 * the segment list whether skip or next-episode applies, and moves a state machine whose
 * transitions mostly complete in animation end actions. Host calls (show, hide,
 * requestVisibilityPlayerUI) run the same check with verification off, which toggles the visible
 * element instead of polling. Results leave through a listener interface and two LiveData flags,
 * and release stops pending checks, the countdown and the player listener.
 */
package com.callarix.android.views.player

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bingewatching.BingeWatchingState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.callarix.android.models.database.entities.acommon.StreamEvent
import app.databinding.BingeWatchingBinding
import es.belbefen.yomvi.R
import app.util.setGone
import app.util.setVisible
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Property initializers and the init block run in declaration order, so the binding is already
 * inflated and attached to this layout when init positions and wires its children.
 */
class BingeWatchingView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /* ========= Config/estado ========= */
    private var player: ExoPlayer? = null
    /**
     * Read on every check; while it is empty, showSkipWithVisibilityCheck posts nothing, so
     * polling never starts.
     */
    private var streamEvents = emptyList<StreamEvent>()
    /**
     * Only the value equal to BINGE_WATCHING enables the next-episode rule; the skip rule ignores
     * it.
     */
    private var bingeWatchingAction: String = ""

    private var maxProgress = 95

    /**
     * Bound to the main looper, so visibility checks run on the UI thread, where view changes and
     * LiveData setValue are allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val binding = BingeWatchingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Several transitions are written only in animation end actions, so this lags the screen by
     * the fade delay plus duration.
     */
    private var state = BingeWatchingState.SKIP_INIT
    /**
     * Assigned only when a card with countdown finishes fading in; it is cancelled on host hide,
     * tap, reset and release, but never set back to null.
     */
    private var countDownTimer: CountDownTimer? = null

    /* ========= Eventos/UI hooks ========= */
    var actionBingeWatchingListener: BingeWatchingListener? = null

    /**
     * Set to true, never false, when the countdown finishes or the next button is tapped.
     */
    private val _goNextEpisode = MutableLiveData<Boolean>()
    val goNextEpisode: LiveData<Boolean> = _goNextEpisode

    /**
     * Set to true when the player asks for its UI while the overlay is outside the visible state
     * range.
     */
    private val _showFullPlayerUI = MutableLiveData<Boolean>()
    val showFullPlayerUI: LiveData<Boolean> = _showFullPlayerUI

    /* ========= Listener primer frame ========= */
    private var firstFrameListener = FirstFrameListener()
    /**
     * A single instance, so removeCallbacks can cancel the pending check before a new one is
     * posted.
     */
    private val visibilityCheckRunnable = Runnable { onVisibilityCheck() }

    init {
        // Posiciones iniciales (offscreen)
        binding.btnSkip.y = 200f
        // The starting y offsets keep both elements out of view until a fade-in animates
        // translationY to 0.
        binding.progressLayout.y = 200f

        // Click listeners
        binding.btnSkip.setOnClickListener { onSkipClicked(it) }
        binding.btnNext.setOnClickListener { onNextClicked(it) }

    }

    /* ======================== Helpers UI ======================== */

    private fun setCountDownVisible(isVisible: Boolean) {
        // With the countdown shown, the next button's text sits at the start beside the progress
        // bar; without it (a card re-shown after hiding), the text is centred.
        if (isVisible) {
            binding.percentText.setVisible()
            binding.progressBar.setVisible()
            binding.btnNext.gravity = Gravity.START
        } else {
            binding.percentText.setGone()
            binding.progressBar.setGone()
            binding.btnNext.gravity = Gravity.CENTER
        }
    }

    /**
     * Clip point for segments that reach or pass the stream end, 15 s before duration: a duration
     * of 1,800,000 ms gives 1,785,000. The duration is truncated to Int first.
     */
    private fun adjustEndTime(duration: Long): Int =
        duration.toInt() - Constants.MILLIS_TO_SHOW_NEXT_EPISODE

    private fun emitGoNextEpisode() {
        _goNextEpisode.value = true
    }

    /**
     * Fades the whole overlay, not just one child, so both hide paths also hide the root.
     */
    private fun fadeOutRoot() {
        this@BingeWatchingView.animate()
            .setStartDelay(resources.getInteger(R.integer.exoplayer_delay_animation).toLong())
            .alpha(0f)
            .setDuration(resources.getInteger(R.integer.exoplayer_duration_fade_animation).toLong())
            .start()
    }

    /**
     * State becomes nextState only after the card's fade ends, and the countdown UI is then reset
     * for its next display; no check is posted here.
     */
    private fun fadeOutNextEpisode(nextState: BingeWatchingState) {
        fadeOutRoot()
        binding.progressLayout.animate().alpha(0f)
            .translationY(200f)
            .setStartDelay(resources.getInteger(R.integer.exoplayer_delay_animation).toLong())
            .setInterpolator(AccelerateInterpolator())
            .setDuration(resources.getInteger(R.integer.exoplayer_duration_fade_animation).toLong())
            .withEndAction {
                state = nextState
                resetCountdownUi()
            }
            .start()
    }

    /**
     * When the button's fade ends, state becomes nextState and a check is posted in 1 s. That
     * check keeps polling while the segment lasts (HIDE_SKIP) or starts over (SKIP_INIT).
     */
    private fun fadeOutSkip(nextState: BingeWatchingState) {
        fadeOutRoot()
        binding.btnSkip.animate().alpha(0f)
            .translationY(200f)
            .setInterpolator(AccelerateInterpolator())
            .setStartDelay(resources.getInteger(R.integer.exoplayer_delay_animation).toLong())
            .setDuration(resources.getInteger(R.integer.exoplayer_duration_fade_animation).toLong())
            .withEndAction {
                state = nextState
                showSkipWithVisibilityCheck(Constants.DELAY_EVENT_1_SECOND)
            }
            .start()
    }

    /* ======================== Reglas & lógica ======================== */

    private fun isBingeWatching(): Boolean =
        bingeWatchingAction == Constants.BINGE_WATCHING

    // El segmento dura al menos 15 s (this = inicio, delta = fin, en milisegundos)
    private fun Int.isGreaterThanOrEqual(delta: Int): Boolean {
        // Both ends are truncated to whole seconds before subtracting: 20,999 and 35,000 ms give
        // 35 − 20 = 15, which passes although the gap is 14,001 ms.
        val units = TimeUnit.MILLISECONDS
        return units.toSeconds(delta.toLong()) - units.toSeconds(this.toLong()) >= 15L
    }

    /**
     * Relies on enum declaration order: every state declared from VISIBLE_SKIP through
     * VISIBLE_NEXT_EPISODE counts as visible.
     */
    private fun isVisibleState() =
        state >= BingeWatchingState.VISIBLE_SKIP && state <= BingeWatchingState.VISIBLE_NEXT_EPISODE

    /**
     * Returns true on the first event that qualifies; events whose id matches neither branch are
     * ignored.
     */
    private fun shouldShowNextEpisode(
        streamEvents: List<StreamEvent>,
        position: Long,
        duration: Long
    ): Boolean {
        if (streamEvents.isEmpty() || !isBingeWatching()) return false
        for (streamEvent in streamEvents) {
            val id = streamEvent.id
            // Missing times become -1, so an event with neither time yields the range -1..-1,
            // which a position of 0 or more never matches.
            val startTime = streamEvent.startTime ?: -1
            var endTime = streamEvent.endTime ?: -1

            // For example, endTime 3,600,000 with duration 3,590,000 becomes 3,575,000.
            if (endTime >= duration) {
                endTime = adjustEndTime(duration)
            }
            when {
                // Credit segments show the card for any position inside their range, clipped if
                // needed.
                !id.isNullOrEmpty() && (id == "EndCredits" || id == "ClosingCredits") -> {
                    if (position in startTime..endTime) {
                        Timber.d("Next ID event: %s", id)
                        return true
                    }
                }
                // For these ids the segment's own times are ignored; the card shows only in the
                // last 9 s (6 s countdown plus 3 s), so a duration of 2,400,000 triggers from
                // position 2,391,000.
                id == "Show" || id == "TitleSequence" -> {
                    if (isNearEnd(position, duration)) {
                        Timber.d("Next Current ID event: %s", streamEvent.id)
                        return true

                    }
                }
            }
        }
        return false
    }

    /**
     * Unlike the next-episode rule, this does not check bingeWatchingAction, so skip can still
     * appear after markNonAvailable.
     */
    private fun shouldShowSkip(
        streamEvents: List<StreamEvent>,
        position: Long,
        duration: Long
    ): Boolean {
        if (streamEvents.isEmpty()) return false

        for (streamEvent in streamEvents) {
            val id = streamEvent.id
            val startTime = streamEvent.startTime ?: -1
            var endTime = streamEvent.endTime ?: -1

            if (endTime >= duration) {
                endTime = adjustEndTime(duration)
            }

            if (!id.isNullOrEmpty()) {
                when (id) {
                    "TitleSequence",
                    "ColdOpen",
                    "PreCreditSequence" -> {
                        // The button is offered from segment start until 15 s before its end, so
                        // the window is empty for segments shorter than 15 s. For example, start
                        // 60,000 and end 100,000 give the window 60,000..85,000 and a 40 s length
                        // that passes.
                        if (position in startTime..(endTime - Constants.MILLIS_TO_SHOW_SKIP) && startTime.isGreaterThanOrEqual(
                                endTime
                            )
                        ) {
                            Timber.d("Skip ID event: %s", id)
                            return true
                        }
                    }

                    "OpeningCredits" -> {
                        // Same window and length rule as the branch above.
                        if (position in startTime..(endTime - Constants.MILLIS_TO_SHOW_SKIP)
                            && startTime.isGreaterThanOrEqual(endTime)
                        ) {
                            Timber.d("Skip ID event: %s", id)
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Seconds and segment name are read before skipCurrentSegment seeks, because after the seek
     * the position lies at or beyond this segment's end.
     */
    private fun onSkipClicked(view: View) {
        Timber.d("OnClicked skipButton")
        actionBingeWatchingListener?.onSkip(
            getTimeSkip().toInt(),
            getSegmentName()
        )
        skipCurrentSegment()
    }

    private fun onNextClicked(view: View) {
        Timber.d("OnClicked nextButton")
        // The listener hears MANUAL here and AUTO from the countdown's onFinish; both paths then
        // cancel the timer and emit goNextEpisode.
        actionBingeWatchingListener?.onNext(Constants.MANUAL)
        cancelCountdownAndGoNext()
    }

    /**
     * Replaces the field without cancelling an earlier timer; the only caller is the next-episode
     * fade-in end action with the countdown enabled.
     */
    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(
            Constants.COUNTDOWN_INTERVAL_IN_MILLIS,
            Constants.TICK_INTERVAL_IN_MILLIS
        ) {
            override fun onFinish() {
                actionBingeWatchingListener?.onNext(Constants.AUTO)
                cancelCountdownAndGoNext()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time divided by 50 ms per percent, so the bar is full at 5,000 ms of the
                // 6,000 ms run and capped at 100 after that; 3,000 ms left gives 60. The seconds
                // text truncates, so 5,999 ms shows 5.
                val percentage = ((Constants.COUNTDOWN_INTERVAL_IN_MILLIS - millisUntilFinished) / 50)
                    .coerceAtMost(100)
                val seconds = (millisUntilFinished / 1_000).toInt().toString()
                binding.progressBar.setProgressWithAnimation(percentage.toFloat())
                binding.percentText.text = seconds
            }

        }.apply { start() }
    }

    /**
     * Evalúa reglas y transiciona estados.
     */
    private fun updateState(isVerifyVisible: Boolean) {
        // Every exception is caught and passed to Timber.e, so none leaves this method.
        try {
            // Without a player nothing changes and no further check is scheduled.
            val exoPlayer = player ?: return
            val currentPosition = exoPlayer.currentPosition
            val duration = exoPlayer.duration

            val showSkip = shouldShowSkip(streamEvents, currentPosition, duration)
            val showNextEpisode = shouldShowNextEpisode(streamEvents, currentPosition, duration)

            // Next-episode takes priority over every skip state. It stops polling, shows the
            // countdown and returns, so no further check is posted; later changes come from host
            // calls or the countdown's end.
            if (showNextEpisode && state != BingeWatchingState.VISIBLE_NEXT_EPISODE && state != BingeWatchingState.HIDE_NEXT_EPISODE) {
                removeHideCallbacks()
                setCountDownVisible(true)
                fadeInNextEpisode(
                    isCountDownVisible = true,
                    nextState = BingeWatchingState.VISIBLE_NEXT_EPISODE
                )
                actionBingeWatchingListener?.onNextEpisodeVisible()
                return
            }


            when (state) {
                // Polling entry point, also reached after resetState. A qualifying segment fades
                // the button in, and the end action schedules a check 5 s later that hides it
                // again; otherwise the check runs again every second.
                BingeWatchingState.SKIP_INIT -> {
                    if (showSkip) {
                        fadeInSkip(
                            delay = Constants.DELAY_EVENT_5_SECONDS,
                            isVerifyVisible = true,
                            nextState = BingeWatchingState.VISIBLE_SKIP
                        )
                    } else {
                        showSkipWithVisibilityCheck(Constants.DELAY_EVENT_1_SECOND)
                    }
                }


                // Any check while the button is shown, whether the 5 s timeout or a host call,
                // fades it out into HIDE_SKIP.
                BingeWatchingState.VISIBLE_SKIP -> {
                    fadeOutSkip(nextState = BingeWatchingState.HIDE_SKIP)
                }

                BingeWatchingState.HIDE_SKIP -> {
                    // A host call while the segment still qualifies brings the button back with no
                    // follow-up check, so it stays until a host hide. A polling check keeps
                    // waiting each second, and once the segment is over the machine restarts at
                    // SKIP_INIT.
                    if (showSkip && !isVerifyVisible) {
                        removeHideCallbacks()
                        fadeInSkip(
                            delay = Constants.DELAY_EVENT_1_SECOND,
                            isVerifyVisible = false,
                            nextState = BingeWatchingState.VISIBLE_SKIP
                        )
                    } else if (showSkip) {
                        showSkipWithVisibilityCheck(Constants.DELAY_EVENT_1_SECOND)
                    } else {
                        resetState(Constants.DELAY_EVENT_1_SECOND)
                    }
                }

                // Polling checks leave the card alone; only a host call cancels the countdown and
                // fades it out. If the rule no longer holds, polling is also restarted through
                // resetState.
                BingeWatchingState.VISIBLE_NEXT_EPISODE -> {
                    if (!isVerifyVisible) {
                        removeHideCallbacks()
                        countDownTimer?.cancel()
                        fadeOutNextEpisode(nextState = BingeWatchingState.HIDE_NEXT_EPISODE)
                        if (!showNextEpisode) {
                            resetState(Constants.DELAY_EVENT_1_SECOND)
                        }
                    }
                }

                BingeWatchingState.HIDE_NEXT_EPISODE -> {
                    // A host call re-shows the card without a countdown, so it advances only on a
                    // tap; any check that finds the rule false restarts polling.
                    if (!isVerifyVisible && showNextEpisode) {
                        removeHideCallbacks()
                        setCountDownVisible(false)
                        fadeInNextEpisode(
                            isCountDownVisible = false,
                            nextState = BingeWatchingState.VISIBLE_NEXT_EPISODE
                        )
                    } else if (!showNextEpisode) {
                        resetState(Constants.DELAY_EVENT_1_SECOND)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Cuenta atrás más 3 s de margen antes del final
    private fun isNearEnd(currentPosition: Long, duration: Long) =
        currentPosition >= (duration - Constants.COUNTDOWN_INTERVAL_IN_MILLIS - 3000L)

    /**
     * Shared end of both next paths; the timer is cancelled first, so a manual tap is not followed
     * by onFinish.
     */
    private fun cancelCountdownAndGoNext() {
        countDownTimer?.cancel()
        emitGoNextEpisode()
    }

    /**
     * Returns the first event other than Show whose range contains the position, using the raw end
     * time rather than the clipped one used by the rules.
     */
    private fun getCurrentEvent(): StreamEvent? {
        val exoPlayer = player ?: return null
        val currentPosition = exoPlayer.currentPosition
        val filteredEvents = streamEvents.filter { it.id != "Show" }
        for (streamEvent in filteredEvents) {
            val startTime = streamEvent.startTime ?: -1
            val endTime = streamEvent.endTime ?: -1
            if(currentPosition in startTime..endTime) {
               return streamEvent
            }
        }
        return null
    }

    private fun getSegmentName(): String {
        return getCurrentEvent()?.id ?: ""
    }

    /**
     * Whole seconds left in the current segment, truncated: end 90,000 and position 72,300 give
     * 17. With no current event the end counts as 0, which gives a negative value.
     */
    private fun getTimeSkip(): Long {
        val endTime = getCurrentEvent()?.endTime ?: 0
        val currentPosition = player?.currentPosition ?: 0L
        return (endTime - currentPosition) / 1000
    }

    /**
     * Restarts the machine and schedules the next check; with delay 0, the check runs on the next
     * pass of the main loop.
     */
    private fun resetState(delayForNextCheck: Long) {
        state = BingeWatchingState.SKIP_INIT
        showSkipWithVisibilityCheck(delayForNextCheck)
    }

    private fun removeHideCallbacks() {
        handler.removeCallbacks(visibilityCheckRunnable)
    }

    /**
     * Returns the card to its starting look (empty bar, 5 seconds), so the next countdown begins
     * from there.
     */
    private fun resetCountdownUi() {
        countDownTimer?.cancel()
        binding.progressBar.setProgressWithAnimation(0f)
        binding.percentText.text = "5"
    }

    /**
     * Polling checks pass true and host calls pass false. The flag decides, in HIDE_SKIP and both
     * next-episode states, whether to toggle the element or only keep polling.
     */
    private fun onVisibilityCheck() {
        updateState(isVerifyVisible = true)
    }

    /* ======================== API pública ======================== */

    fun markNonAvailable() {
        // Any value other than BINGE_WATCHING turns off the next-episode rule for later checks.
        bingeWatchingAction = "non available"
    }

    /**
     * Acts only in the visible state range, where the false flag makes updateState fade the shown
     * element out.
     */
    fun hide() {
        Timber.d("--------------------------------------------------")
        Timber.d("Hide --->  state: %d", state.ordinal)
        Timber.d("--------------------------------------------------")
        if (isVisibleState()) {
            updateState(false)
        }
    }

    /**
     * Must come before any check: it stores the inputs, makes the view visible and resets the
     * machine. Polling itself starts only when the player renders its first frame after this call.
     */
    fun initialization(
        player: ExoPlayer,
        streamEvents: List<StreamEvent>,
        bingeWatchingAction: String,
        maxProgress: Int
    ) {
        this.player = player
        this.streamEvents = streamEvents
        this.bingeWatchingAction = bingeWatchingAction
        this.maxProgress = maxProgress
        Timber.d("**********************************************+")
        Timber.d("initialization()")
        Timber.d("bingeWatchingAction: %s ", bingeWatchingAction)
        Timber.d("StreamEvents: %s", streamEvents.toString())
        Timber.d("**********************************************+")

        setVisible()

        // First-frame listener → configurar estado inicial tras 1 s
        player.removeListener(firstFrameListener)
        // A new listener per initialization resets the one-shot first-frame flag; the previous
        // instance is removed first.
        firstFrameListener = FirstFrameListener()
        player.addListener(firstFrameListener)

        // State and pending checks are cleared here; the first check comes from the new
        // first-frame listener.
        state = BingeWatchingState.SKIP_INIT
        removeHideCallbacks()
    }

    /**
     * INVISIBLE keeps the card's space in the layout and leaves the state machine untouched.
     */
    fun setOverlayHidden(isOverlayHidden: Boolean) {
        if (isOverlayHidden) {
            binding.cardLayout.visibility = View.INVISIBLE
        } else {
            binding.cardLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Restarts at SKIP_INIT and checks at once, without waiting for a first frame.
     */
    fun showSkipNow() {
        resetState(delayForNextCheck = 0)
    }

    /**
     * El player pidió mostrar su UI: si BW visible → ocultamos; si no → pedimos mostrar player UI.
     */
    fun requestVisibilityPlayerUI() {
        Timber.d("--------------------------------------------------")
        Timber.d("requestVisibilityPlayerUI  state: %d", state.ordinal)
        Timber.d("--------------------------------------------------")
        // A visible overlay is hidden instead; otherwise the request is passed on through
        // showFullPlayerUI.
        if (isVisibleState()) {
            updateState(false)
        } else {
            _showFullPlayerUI.value = true
        }
    }

    /**
     * Acts only outside the visible state range; the false flag lets a hidden element return
     * without an automatic hide check.
     */
    fun show() {
        Timber.d("--------------------------------------------------")
        Timber.d("Show --->  state: %d", state.ordinal)
        Timber.d("--------------------------------------------------")
        if (!isVisibleState()) {
            updateState(false)
        }
    }

    /**
     * Stops the pending check, the countdown and the first-frame callbacks; the stored player
     * reference is kept.
     */
    fun release() {
        removeHideCallbacks()
        countDownTimer?.cancel()
        player?.removeListener(firstFrameListener)
    }

    /* ======================== Animaciones ======================== */

    private fun fadeInRoot() {
        animate().alpha(1f)
            .setStartDelay(resources.getInteger(R.integer.exoplayer_delay_animation).toLong())
            .setDuration(resources.getInteger(R.integer.exoplayer_duration_fade_animation).toLong())
            .start()
    }

    /**
     * State is set only after the fade ends, and the countdown starts then too, so its 6 s run
     * begins after the animation delay and duration.
     */
    private fun fadeInNextEpisode(isCountDownVisible: Boolean, nextState: BingeWatchingState) {
        fadeInRoot()
        binding.progressLayout.animate().alpha(1f)
            .translationY(0f)
            .setStartDelay(resources.getInteger(R.integer.exoplayer_delay_animation).toLong())
            .setInterpolator(AccelerateInterpolator())
            .setDuration(resources.getInteger(R.integer.exoplayer_duration_fade_animation).toLong())
            .withEndAction {
                state = nextState
                if (isCountDownVisible) startCountdown()
            }
            .start()
    }

    /**
     * delay is used only when isVerifyVisible is true: it is how long the button stays before the
     * check that fades it out.
     */
    private fun fadeInSkip(
        delay: Long,
        isVerifyVisible: Boolean,
        nextState: BingeWatchingState
    ) {
        fadeInRoot()
        binding.btnSkip.animate().alpha(1f)
            .translationY(0f)
            .setInterpolator(AccelerateInterpolator())
            .setStartDelay(resources.getInteger(R.integer.exoplayer_delay_animation).toLong())
            .setDuration(resources.getInteger(R.integer.exoplayer_duration_fade_animation).toLong())
            .withEndAction {
                state = nextState
                if (isVerifyVisible) {
                    showSkipWithVisibilityCheck(delay)
                }
            }
            .start()
    }

    /* ======================== Utilidades ======================== */

    private fun skipCurrentSegment() {
        val player = player ?: return
        val currentEvent = getCurrentEvent() ?: return
        val endTime = currentEvent.endTime ?: return
        // Seeks to the segment end, or to duration minus 15 s when the end is at or past the
        // stream end, the same clip the rules use.
        player.seekTo(if (endTime < player.duration) endTime.toLong() else adjustEndTime(player.duration).toLong())
        // Ends in SKIP_INIT, so polling restarts 1 s after the fade finishes.
        fadeOutSkip(BingeWatchingState.SKIP_INIT)
    }

    /**
     * Posting replaces any pending check, so at most one is queued at a time.
     */
    private fun showSkipWithVisibilityCheck(delay: Long) {
        // Repite la verificación en un número de segundos, hasta que se cumpla la condición de visibilidad
        if (streamEvents.isEmpty()) return
        handler.removeCallbacks(visibilityCheckRunnable)
        handler.postDelayed(visibilityCheckRunnable, delay)
    }

    /* ======================== Listener primer frame ======================== */

    inner class FirstFrameListener : Player.Listener {
        /**
         * True until the first rendered frame after this listener is added; later calls do
         * nothing.
         */
        private var isReadyFirstFrame: Boolean = true

        override fun onRenderedFirstFrame() {
            if (!isReadyFirstFrame) return
            resetState(delayForNextCheck = Constants.DELAY_EVENT_1_SECOND)
            isReadyFirstFrame = false
        }
    }

    /* ======================== Listener callback ======================== */

    interface BingeWatchingListener {
        /**
         * skipSeconds comes from getTimeSkip, and subTitle is the current segment id, empty when
         * no segment matches.
         */
        fun onSkip(skipSeconds: Int, subTitle: String)
        fun onNext(type: String)
        fun onNextEpisodeVisible()
    }
    /**
     * The companion object is named Constants, which is why the code refers to Constants.X.
     */
    companion object Constants {
        const val BINGE_WATCHING = "bingeWatching"
        /**
         * Countdown length; with 200 ms ticks, the bar percent is elapsed/50 and the text shows
         * the whole seconds left.
         */
        const val COUNTDOWN_INTERVAL_IN_MILLIS = 6000L
        const val TICK_INTERVAL_IN_MILLIS = 200L
        const val DELAY_EVENT_1_SECOND = 1000L
        const val DELAY_EVENT_5_SECONDS = 5000L
        /**
         * The skip window closes this long before a segment's end.
         */
        const val MILLIS_TO_SHOW_SKIP = 15000
        const val MILLIS_TO_SHOW_NEXT_EPISODE = 15000 //15 seconds
        const val MANUAL = "manual"
        const val AUTO = "auto"
    }
}
