/*
 * Paints a filled shape behind a transparent BottomAppBar: a flat top edge with a rounded bump
 * rising at the horizontal centre, closed down to the bottom corners. The path is rebuilt in
 * onSizeChanged from the new width and height and just filled in onDraw, so it follows resizes
 * without work on each frame. The bump is two cubic curves that meet at the peak.
 */
package com.callarix.android.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomappbar.BottomAppBar;

import es.belbefen.yomvi.R;

import logging.Logger;

public class CurvedBottomAppBar extends BottomAppBar {
    private Path path;
    private Paint paint;
    private final Point firstStart = new Point();
    private final Point firstEnd = new Point();
    private final Point firstControl1 = new Point();
    private final Point firstControl2 = new Point();

    private Point secondStart = new Point();
    private final Point secondEnd = new Point();
    private final Point secondControl1 = new Point();
    private final Point secondControl2 = new Point();

    public CurvedBottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.nav_bar_color));
        // Transparent background so only the filled path shows the bar colour.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Worked for w = 1080: hw is 540, firstStart (412,32), firstEnd (540,0), and the controls
        // (492,32) and (476,0).
        int hw = w / 2;
        int four = 32;
        int eight = four * 2;
        int sixteen = four * 4;

        // Left curve
        firstStart.set(hw - sixteen, four);
        firstEnd.set(hw, 0);
        firstControl1.set(firstStart.x + eight + 16, firstStart.y);
        firstControl2.set(firstEnd.x - sixteen + eight, firstEnd.y);

        Logger.d(
                "\nFIRST CURVE: " +
                "\nStart point = " + firstStart.toString() +
                "\nEnd point = " + firstEnd.toString() +
                "\nFirst control = " + firstControl1.toString() +
                "\nSecond control = " + firstControl2.toString()
        );

        // Right curve, starting where the left one ends
        secondStart = firstEnd;
        // secondStart now refers to the same Point object as firstEnd, so a later set on one
        // changes both; for w = 1080, secondEnd is (668,32) with controls (604,0) and (588,32).
        secondEnd.set(hw + sixteen, four);
        secondControl1.set(secondStart.x + sixteen - eight, secondStart.y);
        secondControl2.set(secondEnd.x - 80, secondEnd.y);

        Logger.d(
                "\nSECOND CURVE: " +
                        "\nStart point = " + secondStart.toString() +
                        "\nEnd point = " + secondEnd.toString() +
                        "\nFirst control = " + secondControl1.toString() +
                        "\nSecond control = " + secondControl2.toString()
        );

        // Reset discards the path for the previous size; without it the shapes would pile up.
        path.reset();
        path.moveTo(0, four);             // start point

        path.lineTo(firstStart.x, firstStart.y);
        // The top edge sits at y 32 and the peak at y 0, so the bump rises to the top of the view.
        path.cubicTo(firstControl1.x, firstControl1.y, firstControl2.x, firstControl2.y, firstEnd.x, firstEnd.y);

        path.cubicTo(secondControl1.x, secondControl1.y, secondControl2.x, secondControl2.y, secondEnd.x, secondEnd.y);
        path.lineTo(w, four);             // Right

        // Closing down to h fills everything below the curved top edge.
        path.lineTo(w, h);         // Bottom Right
        path.lineTo(0, h);         // Bottom Left
        path.close();
    }
}
