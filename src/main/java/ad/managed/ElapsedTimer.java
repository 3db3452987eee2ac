/*
 * Measures wall-clock milliseconds as a stored total plus, while running, the time since the last
 * start.
 */
package ad.managed;

import java.util.Calendar;

public class ElapsedTimer {
    public boolean running;
    public long startTime;
    public long accumulated;

    public long getElapsed() {
        if(running) {
            return accumulated + (Calendar.getInstance().getTimeInMillis() - startTime);
        } else {
            return accumulated;
        }
    }

    /**
     * Clearing running first lets start() take a fresh start time, so the timer restarts from
     * zero.
     */
    public void reset() {
        running = false;
        accumulated = 0;
        start();
    }

    public void start() {
        if(!running) {
            startTime = Calendar.getInstance().getTimeInMillis();
            running = true;
        }
    }

}
