/*
 * Adds 8 dp of horizontal spacing on both sides of every RecyclerView item, converting dp to
 * pixels with the view's context.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.right =  (int) AppUtils.dpToPx(8.0F,view.getContext());
        parent.getChildAdapterPosition(view);
    }
}
