/*
 * Maps the fifteen views of epg_list_item into an array, with the root at index 0 and fourteen
 * id-tagged views at 1 to 14. Fourteen of them go to EpgListItemBinding, and the root
 * ConstraintLayout is kept as mRoot. The constructor clears the root's tag, stores this binding on
 * the root and calls invalidateAll, which sets the dirty flag and requests a rebind.
 * executeBindings later only resets the flag, and hasPendingBindings reports whether that has
 * happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Binds the epg_list_item layout to the view fields of EpgListItemBinding. No variables or
 * observables are bound, so the dirty flag is the only state.
 */
public class EpgListItemBindingImpl extends EpgListItemBinding  {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.item, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.image_record, 4);
        sViewsWithIds.put(R.id.text_hour, 5);
        sViewsWithIds.put(R.id.text_genre, 6);
        sViewsWithIds.put(R.id.text_title, 7);
        sViewsWithIds.put(R.id.text_subtitle, 8);
        sViewsWithIds.put(R.id.button_action, 9);
        sViewsWithIds.put(R.id.layout_bottom, 10);
        sViewsWithIds.put(R.id.text_hour_start, 11);
        sViewsWithIds.put(R.id.text_hour_end, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }

    // views
    private final ConstraintLayout mRoot;

    /**
     * Every bit is set, so a new binding reports pending work until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    public EpgListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
         // 15 is one more than the highest index assigned above (loading at 14); the array is
         // indexed directly by those numbers.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the super call), so no change
        // notification can mark this binding dirty.
        return false;
    }

    @Override
    protected  void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released, so scheduling the rebind never happens while this
        // binding's monitor is held.
        requestRebind();
    }

    //internal
    private EpgListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order rather than array order. The six text views
        // share one type, so a swap among bindings 5 to 8, 11 and 12 would compile and bind the
        // wrong text.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[9]
            , (View) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[14]
            , (ProgressBar) bindings[13]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
