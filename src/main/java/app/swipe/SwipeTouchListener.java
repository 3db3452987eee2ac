/*
 * Lets a RecyclerView with one scroll direction refuse drags that start along the other axis, and
 * passes the remaining scroll events to a SwipeListener. It must be added to the same list both as
 * an item touch listener and as a scroll listener. The touch side records the tracked finger's
 * movement since it went down, and the scroll side checks that movement when the state turns from
 * idle to dragging. The touch side never consumes events.
 */
package app.swipe;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeTouchListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {

    public interface SwipeListener {

        void onStateChanged(@NonNull RecyclerView recyclerView, int newState);

        void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);
    }


    private final SwipeListener mListener;

    /**
     * Mirrors the list's last scroll state. Once it is DRAGGING, moves stop updating the deltas,
     * so the check sees the motion that started the drag.
     */
    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    private int pointer = -1;
    /**
     * These hold the tracked finger's down position and change only when a finger goes down or the
     * tracked one lifts. The deltas are therefore totals since then, not per-event steps.
     */
    private int lastX = 0;
    private int lastY = 0;
    private int deltaX = 0;
    private int deltaY = 0;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public SwipeTouchListener(SwipeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @androidx.annotation.NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int index = e.findPointerIndex(pointer);
                // index is -1 when the tracked pointer is not in this event, which leaves the
                // deltas unchanged.
                if (index >= 0 && mScrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Adding 0.5 before the int cast rounds positive coordinates to the nearest
                    // pixel; for example, 10.6 becomes 11.
                    int x = (int) (e.getX(index) + 0.5F);
                    int y = (int) (e.getY(index) + 0.5F);
                    deltaX = x - lastX;
                    deltaY = y - lastY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                index = e.getActionIndex();
                pointer = e.getPointerId(index);
                lastX = (int) (e.getX(index) + 0.5F);
                lastY = (int) (e.getY(index) + 0.5F);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When the tracked finger lifts, another finger becomes tracked from its position.
                index = e.getActionIndex();
                if (e.getPointerId(index) == pointer) {
                    // Takes index 1 if the lifted finger was at index 0, and index 0 otherwise, so
                    // with two fingers the remaining one is tracked.
                    int newIndex = index == 0 ? 1 : 0;
                    pointer = e.getPointerId(newIndex);
                    lastX = (int) (e.getX(newIndex) + 0.5F);
                    lastY = (int) (e.getY(newIndex) + 0.5F);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                pointer = e.getPointerId(0);
                lastX = (int) (e.getX() + 0.5F);
                lastY = (int) (e.getY() + 0.5F);
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @androidx.annotation.NonNull MotionEvent e) {

    }


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        int old = mScrollState;
        mScrollState = newState;
        if (old == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            boolean h, v;
            h = layoutManager.canScrollHorizontally();
            v = layoutManager.canScrollVertically();
            // Stop a drag that starts across the list's only scroll direction
            if (h != v) {
                // For a horizontal list with deltaX 5 and deltaY -20, |deltaY| is larger, so the
                // drag is stopped. A list that scrolls both ways or neither way is never filtered.
                if ((h && Math.abs(deltaY) > Math.abs(deltaX)) || (v && Math.abs(deltaX) > Math.abs(deltaY))) {
                    recyclerView.stopScroll();
                    // The idle state has already been delivered by the nested call.
                    return;
                }
            }
        }
        // Not reached when the drag was just stopped.
        mListener.onStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scroll offsets are forwarded unfiltered.
        mListener.onScrolled(recyclerView, dx, dy);
    }
}
