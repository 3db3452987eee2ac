package dorsafen.insight.agent.utils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import dorsafen.nmp.sdk.NMPLog;

/**
 * TimeManager - class for handling player time state
 */


public class TimeManager {
    /**
     * A time of 0 means "not set" for the buffer and segment times.
     */
    private final AtomicLong contentStartTime = new AtomicLong();
    private final AtomicLong segmentStartTime = new AtomicLong();
    private final AtomicLong segmentEndTime = new AtomicLong();
    private final AtomicLong pausedTotal = new AtomicLong();
    private final AtomicLong bufferingTotal = new AtomicLong();
    private final AtomicLong bufferStartTime = new AtomicLong();
    private final AtomicLong bufferEndTime = new AtomicLong();
    private final AtomicLong viewingTotal = new AtomicLong();
    private final AtomicLong resumeTime = new AtomicLong();
    private AtomicBoolean paused = new AtomicBoolean();

    /**
     * Adds the time viewed since the last resume to the viewing total, unless paused
     */
    private synchronized void updateViewingTime() {
        if(!paused.get()) {
            long end = System.currentTimeMillis();
            // getAndSet moves resumeTime to now so the same span is never counted twice. Resumed
            // at 1000, read at 4000 with 2000 already counted, the total becomes 5000.
            long newViewTime = viewingTotal.get()+(end - resumeTime.getAndSet(end));
            viewingTotal.set(newViewTime);
        }
    }

    /**
     * Adds the finished buffering interval to the buffering total and clears the buffer times
     */
    private synchronized void accumulateBuffering() {
        // A buffering interval is counted only when both ends were set; otherwise both times are
        // just cleared.
        if (bufferStartTime.get() != 0 && bufferEndTime.get() != 0) {
            bufferingTotal.set(bufferingTotal.get() + (bufferEndTime.get() - bufferStartTime.get()));
        }
        bufferEndTime.set(0L);
        bufferStartTime.set(0L);
    }

    /** Adds the finished segment to the paused total and clears the segment times */
    public synchronized void accumulateSegment() {
        // This expects setSegmentStartTime to have been called first, because an unset start
        // counts as 0.
        pausedTotal.getAndSet(pausedTotal.get() + (segmentEndTime.get() - segmentStartTime.get()));
        segmentStartTime.getAndSet(0);
        segmentEndTime.getAndSet(0);
    }

    /**
     * @param ms Start buffering time in milliseconds
     */
    public synchronized void startBuffering(long ms) {
        bufferStartTime.set(ms);
    }


    public synchronized void startViewing() {
        NMPLog.v("InsightTimeManager", "Start View Time");
        // The paused flag is left unchanged, so calling this while paused still counts nothing
        // until resume.
        viewingTotal.getAndSet(0L);
        resumeTime.getAndSet(System.currentTimeMillis());
    }

    /**
     * @param ms End buffering time in milliseconds
     */
    public synchronized void endBuffering(long ms) {
        bufferEndTime.set(ms);
        accumulateBuffering();
    }

    /** Set the start time of the segment */
    public synchronized void setSegmentStartTime(long ms) {
        segmentStartTime.getAndSet(ms);
    }

    /** Set the end time of the segment and accumulate it */
    public synchronized void endSegment(long ms) {
        segmentEndTime.getAndSet(ms);
        accumulateSegment();
    }

    /** Reset the pausedTotal*/
    public void resetPausedTotal() {
        pausedTotal.getAndSet(0L);
    }

    /** Reset the bufferingTotal and all buffer times*/
    public void resetBuffering() {
        bufferingTotal.set(0L);
        bufferEndTime.set(0L);
        bufferStartTime.set(0L);
    }

    /** Set the start time of the content*/
    public synchronized void setContentStartTime(long ms) {
        contentStartTime.getAndSet(ms);
    }

    /**
     * @return Total number of buffering milliseconds
     */
    public long getBufferingTime() {
        return bufferingTotal.get();
    }

    /**
     * @return Current paused time total in milliseconds
     */
    public synchronized long getPausedTotal() {
        return pausedTotal.get();
    }

    /**
     * @return Time recorded when the content playback started
     */
    public synchronized long getContentStartTime() {
        return contentStartTime.get();
    }

    /** Resume counting viewing time */
    public synchronized void resume() {
        // resumeTime is set before paused is cleared, so the first update after resuming measures
        // from this moment.
        resumeTime.set(System.currentTimeMillis());
        NMPLog.v("InsightTimeManager", "Resume View Time (Acc:)" + viewingTotal.get());
        paused.set(false);
    }

    /** Stop counting viewing time, keeping the time viewed so far */
    public synchronized void pause() {
		// The time viewed must be added before setting paused, because updateViewingTime does
		// nothing once paused is true.
		updateViewingTime();
        NMPLog.v("InsightTimeManager", "Pause View Time (Acc:)" + viewingTotal.get());
        paused.set(true);
    }

    /**
     * Returns milliseconds as a double, including the span still running since the last resume.
     */
    public synchronized double getViewingTime() {
        updateViewingTime();
        NMPLog.v("InsightTimeManager", "Getting Accumulated View Time(Acc:)" + viewingTotal.get());
        return viewingTotal.get();
    }
}
