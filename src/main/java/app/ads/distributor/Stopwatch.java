/*
 * Measures elapsed wall-clock milliseconds from Calendar readings; reset zeroes the total and
 * starts timing at once.
 */
package app.ads.distributor;

import java.util.Calendar;

public class Stopwatch {

    public long startTime;
    public long elapsedTime;
    public boolean running;

    public Stopwatch()
    {

    }

    /**
     * While running, the current segment is added: started at 1000, with now at 4500 and nothing
     * accumulated, gives 3500.
     */
    public long elapsedMillis()
    {
        if (running)
        {
            Calendar currentTime = Calendar.getInstance();
            long currentTimeMillis = currentTime.getTimeInMillis();
            return elapsedTime + (currentTimeMillis - startTime);
        }
        else
        {
            return elapsedTime;
        }
    }

    public void reset()
    {
        running = false;
        elapsedTime = 0;
        start();
    }

    public void start()
    {
        // Calling start while already running keeps the original start time.
        if (!running)
        {
            Calendar currentTime = Calendar.getInstance();
            startTime = currentTime.getTimeInMillis();
            running = true;
        }
    }
}
