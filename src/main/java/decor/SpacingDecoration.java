package decor;

import app.util.AppUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A basic item decoration for a recyclerview. Separates the items by giving them
 * some space around them.
 *
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: 6dp on each side and 5dp top and bottom put neighbouring items 12dp apart
        // horizontally and 10dp apart vertically.
        rect.left = (int)AppUtils.dpToPx(6.0F, view.getContext());
        rect.right = rect.left;
        rect.top = (int)AppUtils.dpToPx(5.0F, view.getContext());
        rect.bottom = rect.top;
    }
}
