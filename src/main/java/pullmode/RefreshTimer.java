/*
 * A one-shot timer that can be paused and resumed. start cancels any pending run and schedules one
 * RefreshTask after the given delay on a new java.util.Timer. pause cancels it and keeps the delay
 * not yet used, and resume schedules a fresh Timer for that remainder. To tick again, callers call
 * start again.
 */
package pullmode;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

class RefreshTimer {
    private final String timerName;
    private TimerTask task;
    private Timer timer;
    private long remainingMs;
    private Date startedAt;
    private boolean paused = false;
    private TickListener listener;

    RefreshTimer(String timerName, Logger logger) {
        this.timerName = timerName;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        task = null;
    }

    /**
     * Each scheduling creates a new Timer thread and records the start time that pause later
     * measures against.
     */
    private void scheduleTask() {
        task = new RefreshTask(listener);
        timer = new Timer(timerName);
        startedAt = new Date();
        timer.schedule(task, remainingMs);
    }

    void start(int milliseconds, TickListener listener) {
        // Cancelling first keeps at most one pending task per RefreshTimer.
        cancelTimer();
        paused = false;
        this.listener = listener;
        remainingMs = milliseconds;
        scheduleTask();
    }

    /**
     * Example: started with 5000 ms and paused after 1200 ms, 3800 ms remain. An overdue timer is
     * clamped to 0, so resume fires it immediately.
     */
    void pause() {
        if (paused) {
            return;
        }
        cancelTimer();
        long now = new Date().getTime();
        long diff = now - startedAt.getTime();
        // keep the remaining delay for resume
        remainingMs -= diff;
        if (remainingMs < 0) {
            remainingMs = 0;
        }
        paused = true;
    }

    /**
     * scheduleTask resets startedAt, so a second pause subtracts only the time elapsed since this
     * resume.
     */
    void resume() {
        if (!paused) {
            return;
        }
        scheduleTask();
        paused = false;
    }

    /**
     * Task running on each timer tick
     */
    static class RefreshTask extends TimerTask {
        private final TickListener listener;

        RefreshTask(TickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listener != null)
                listener.onTick();
        }

    }
}
