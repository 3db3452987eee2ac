/*
 * Draws a square progress ring: a faint full circle underneath, then either a clockwise arc from
 * twelve o'clock sized by progress/max, or a 72-degree arc that spins once per second while
 * indeterminate. setProgressWithAnimation chooses the mode: negative values switch to
 * indeterminate and rely on onDraw invalidating itself every frame, other values start an
 * ObjectAnimator that drives the "progress" property through setProgress. onMeasure keeps the view
 * square and insets the drawing bounds by half the stroke so the stroke is not clipped.
 */
package com.callarix.android.views.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import es.belbefen.yomvi.R;

public class CircleProgressBar extends View {
    private Paint backPaint, progressPaint;
    private Paint indeterminatePaint;
    private float strokeWidth = 4f;
    private float progress = 0;
    private int min = 0;
    private int max = 100;
    private final float backAlpha = 0.3f;
    private int color = Color.DKGRAY;
    private int backColor = Color.DKGRAY;
    private final Interpolator interpolator = new DecelerateInterpolator();
    private ObjectAnimator animator;
    private boolean indeterminate;
    private long startTime;
    private RectF bounds;

    /**
     * Scales only the alpha channel, e.g. an opaque colour with ratio 0.3 gets alpha round(76.5) =
     * 77.
     */
    public int withAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The property name "progress" makes the animator read getProgress for its start value and
        // call setProgress on every frame.
        animator = ObjectAnimator.ofFloat(this, "progress", 0);
        bounds = new RectF();

        // Styleable indices 0 to 5 are read as max, min, progress, back colour, colour and stroke
        // width; back colour falls back to the colour just read.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);
        try {
            strokeWidth = a.getDimension(5, strokeWidth);
            progress = a.getFloat(2, progress);
            color = a.getColor(4, color);
            backColor = a.getColor(3, color);
            min = a.getInt(1, min);
            max = a.getInt(0, max);
        } finally {
            a.recycle();
        }

        // The background ring is drawn at backAlpha of its colour, so it stays faint beneath the
        // progress arc.
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setColor(withAlpha(backColor, backAlpha));
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        indeterminatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indeterminatePaint.setColor(Color.WHITE);
        indeterminatePaint.setStyle(Paint.Style.STROKE);
        indeterminatePaint.setStrokeWidth(strokeWidth);
        indeterminatePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getBackColor() {
        return backColor;
    }

    public int getColor() {
        return color;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public float getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawOval(bounds, backPaint);

        if (indeterminate) {
            // startTime is 0 at first, so the first indeterminate frame exceeds 1000 ms and
            // restarts the cycle from now.
            long time = System.currentTimeMillis();
            long spentTime = time - startTime;
            if (spentTime > 1000) {
                startTime = time;
                spentTime = 0;
            }
            // E.g. 250 ms into a cycle gives 90 degrees, so the arc starts at three o'clock;
            // invalidate below schedules the next frame.
            float angle = 360f * spentTime / 1000;
            canvas.drawArc(bounds, -90 + angle, 72f, false, indeterminatePaint);
            invalidate();
        } else {
            // E.g. progress 25 of max 100 sweeps 90 degrees clockwise from the top.
            float angle = 360f * progress / max;
            canvas.drawArc(bounds, -90, angle, false, progressPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The smaller offered size is used for both sides; with length 100 and stroke 4 the bounds
        // become 2 to 98 on each axis.
        int length = Math.min(w, h);
        setMeasuredDimension(length, length);

        // position the bounds in the center of the view
        bounds.set(0 + strokeWidth / 2f, 0 + strokeWidth / 2f, length - strokeWidth / 2f, length - strokeWidth / 2f);
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;

        backPaint.setColor(withAlpha(backColor, backAlpha));
        // When the two colours coincide the progress paint is refreshed too, keeping both paints
        // in step.
        if (color == this.backColor) progressPaint.setColor(backColor);

        invalidate();
        requestLayout();
    }

    public void setColor(int color) {
        this.color = color;

        // When the colours coincide the background paint is rebuilt from the new colour at
        // backAlpha.
        if (this.color == backColor) backPaint.setColor(withAlpha(color, backAlpha));
        progressPaint.setColor(color);

        invalidate();
        requestLayout();
    }

    public void setMax(int max) {
        // Only the drawn sweep changes; a running animation keeps its target value.
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float progress) {
        // Negative values only set the flag and redraw; onDraw then ignores progress and spins
        // instead.
        indeterminate = progress < 0;
        if (indeterminate) {
            invalidate();
            return;
        }

        // With a single value the animator starts from the current progress, e.g. 0 to 60 over 1.5
        // s, slowing near the end.
        animator.setFloatValues(progress);
        animator.setDuration(1500);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public void setStrokeWidth(float strokeWidth) {
        // A stroke change affects all three paints and the inset bounds computed in onMeasure,
        // hence the relayout.
        this.strokeWidth = strokeWidth;

        backPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        indeterminatePaint.setStrokeWidth(strokeWidth);

        invalidate();
        requestLayout();
    }
}
