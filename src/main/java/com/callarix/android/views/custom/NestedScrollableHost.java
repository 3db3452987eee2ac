/*
 * Wraps one scrollable child inside a ViewPager2 so drags along the pager's axis go to the child
 * while it can still scroll that way. 200 ms after construction it finds the nearest ViewPager2
 * ancestor and its first child; until then, or after reset, touches pass through unchanged.
 * onInterceptTouchEvent only inspects events and asks the parent to allow or block interception,
 * never consuming them itself.
 */
package com.callarix.android.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {
    private int touchSlop = 0;
    private float initialX = 0.0f;
    private float initialY = 0.0f;
    private ViewPager2 viewPager = null;
    private View childView = null;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private boolean canScroll(int orientation, float delta) {
        // A positive delta, a finger moving right or down, checks scrolling toward the start
        // (direction -1); orientations 0 and 1 match ViewPager2 horizontal and vertical.
        int direction = (int) -Math.signum(delta);

        if (childView == null) return false;
        switch (orientation) {
            case 0:
                return childView.canScrollHorizontally(direction);
            case 1:
                return childView.canScrollVertically(direction);
            default:
                throw new IllegalArgumentException();
        }
    }

    private void handleTouch(MotionEvent event) {
        if (viewPager == null) return;

        int orientation = viewPager.getOrientation();

        // A child that cannot scroll either way leaves the pager fully in charge.
        if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) return;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            initialY = event.getY();
            // Blocks parent interception at touch down so the child gets first claim on the
            // gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - initialX;
            float dy = event.getY() - initialY;

            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // The pager-axis delta is halved, so a drag must be clearly along that axis; e.g.
            // horizontal pager, slop 16, dx 40, dy 10 give 20 against 10, past slop and mostly
            // horizontal, so interception then depends on canScroll(0, 40).
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Mostly perpendicular drags give the gesture back to the parent.
                if (isVpHorizontal == (scaledDy > scaledDx)) getParent().requestDisallowInterceptTouchEvent(false);
                else getParent().requestDisallowInterceptTouchEvent(canScroll(orientation, isVpHorizontal? dx : dy));
            }
        }
    }

    private View getChildView() {
        return (getChildCount() > 0)? getChildAt(0) : null;
    }

    private ViewPager2 getParentViewPager() {
        try {
            // Climbs parents until a ViewPager2; reaching a null or non-View parent throws and
            // yields null.
            ViewParent parent = getParent();
            View scrollParent = (View) parent;

            while (!(scrollParent instanceof ViewPager2)) scrollParent = (View) scrollParent.getParent();

            return (ViewPager2) scrollParent;
        }
        catch (Exception ignore) { return null; }
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The lookup runs after construction; both fields stay null until it has run.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager = getParentViewPager();
                childView = getChildView();
            }
        }, 200);
    }

    public void reset() {
        viewPager = null;
        childView = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
