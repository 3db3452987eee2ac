/*
 * Forwards touches that land outside a dialog's content area to the dialog as outside touches, so
 * the dialog can react as if the touch left its window. The content bounds are rebuilt on each
 * touch from the content view's position plus the container offset given at construction.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    /**
     * Only the container's left and top are kept; they offset the content view's position before
     * the hit test.
     */
    public OutsideTouchListener(Dialog dialog, Rect containerBounds) {
        this.dialog = dialog;
        this.left = containerBounds.left;
        this.top = containerBounds.top;
        this.touchSlop = ViewConfiguration.get(this.dialog.getContext()).getScaledWindowTouchSlop();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);

        // For example, container left 0 and top 100 with content at 20, 30 sized 300 by 200 gives
        // the box 20, 130 to 320, 330, so a touch at 10, 150 is outside.
        int contentLeft = this.left + content.getLeft();
        int contentRight = contentLeft + content.getWidth();
        int contentTop = this.top + content.getTop();
        int contentBottom = contentTop + content.getHeight();

        RectF dialogRectF = new RectF(contentLeft, contentTop, contentRight, contentBottom);

        boolean eventInsideDialog = dialogRectF.contains(event.getX(), event.getY());

        if (!eventInsideDialog) {
            // A release outside the content is reported as ACTION_OUTSIDE
            MotionEvent touchEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // On older SDKs we set the action to DOWN and the coordinates to out of bounds
                touchEvent.setAction(MotionEvent.ACTION_DOWN);
                // With a slop of 16 the point becomes -17, -17, one pixel past the slop.
                touchEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
            }
            v.performClick();
            return dialog.onTouchEvent(touchEvent);
        }
        // Inside touches are not consumed, which leaves them to the view's normal handling.
        return false;
    }

}
