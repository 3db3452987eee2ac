/*
 * Collects the root of a binge-watching card layout plus eight id-mapped views through
 * mapBindings. It passes them to the superclass constructor in that constructor's parameter order.
 * Nothing is bound from data: onFieldChange reports no change and executeBindings only resets
 * dirtyFlags. The class therefore acts as a typed view holder that still follows the
 * ViewDataBinding cycle of invalidateAll, requestRebind and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CircleProgressBar;

import es.belbefen.yomvi.R;

public class CustomBingeWatchingBindingSw600dpImpl extends BingeWatchingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * All bits set means hasPendingBindings returns true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes the private constructor reads from the objects array.
        // Changing one means changing the matching cast.
        viewsWithIds.put(R.id.btn_skip, 1);
        viewsWithIds.put(R.id.guideline_top_BW, 2);
        viewsWithIds.put(R.id.guideline_end_BW, 3);
        viewsWithIds.put(R.id.container_button_next_episode, 4);
        viewsWithIds.put(R.id.guideline_start_countdown, 5);
        viewsWithIds.put(R.id.btn_next, 6);
        viewsWithIds.put(R.id.progress_bar_next_episode, 7);
        viewsWithIds.put(R.id.txt_count_down, 8);
    }

    public CustomBingeWatchingBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 9 covers slot 0 for the root plus slots 1 through 8 from viewsWithIds, so
        // adding a mapped view means raising it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observable fields (the count passed to super is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    private CustomBingeWatchingBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // Arguments follow the superclass parameter order, not array order. objects[6] (btn_next)
        // comes first and objects[1] (btn_skip) second, so swapping them would give each
        // superclass field the other button.
        super(bindingComponent, view, 0
                , (TextView) objects[6]
                , (TextView) objects[1]
                , (ConstraintLayout) objects[0]
                , (ConstraintLayout) objects[4]
                , (Guideline) objects[3] // guideline end
                , (Guideline) objects[5] // guideline start countdown
                , (Guideline) objects[2] // guideline top
                , (CircleProgressBar) objects[7]
                , (TextView) objects[8]
        );

        // Clears the tag on the superclass cardLayout view. setRootTag then stores this binding on
        // the root view.
        this.cardLayout.setTag(null);
        setRootTag(view);
        // Must run last: it sets bit 0x1 and requests the first pass once every view has been
        // assigned.
        invalidateAll();
    }

}
