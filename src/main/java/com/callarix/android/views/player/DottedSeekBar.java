/*
 * ExoPlayer time bar that keeps its own references to the ad group marker arrays and can be held
 * disabled whatever callers request. Drawing is left entirely to DefaultTimeBar. The effective
 * enabled state is the last requested value and not forceDisabled.
 */
package com.callarix.android.views.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class DottedSeekBar extends DefaultTimeBar {

    private Bitmap dotsBitmap = null;

    private long[] dotTimes;
    private boolean[] dotPlayed;
    private int dotCount;
    private boolean enabled, forceDisabled;


    public DottedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // No custom attributes are read.
    }

    @Override
    public void setAdGroupTimesMs(long[] dotTimes, boolean[] dotPlayed, int dotCount) {
        super.setAdGroupTimesMs(dotTimes, dotPlayed, dotCount);
        // The arrays are stored by reference, so later changes by the caller show through these
        // fields.
        this.dotTimes = dotTimes;
        this.dotPlayed = dotPlayed;
        this.dotCount = dotCount;
        invalidate();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setDotsDrawable(int drawable) {
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The request is remembered even when overridden: with forceDisabled true,
        // setEnabled(true) stores true but passes false on.
        this.enabled = enabled;
        super.setEnabled(!forceDisabled && enabled);
    }

    public void setForceDisabled(boolean shouldForceDisable) {
        forceDisabled = shouldForceDisable;
        // Reapplies the last request, so clearing the force restores whatever the caller asked
        // for.
        setEnabled(enabled);
    }

}
