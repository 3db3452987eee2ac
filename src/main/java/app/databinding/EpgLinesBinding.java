/*
 * mapBindings fills a six-slot array: the root goes in slot 0 and the five IDs in slots 1 to 5.
 * The private constructor passes the epg_grid_hour TextView, the root LinearLayout and the four
 * line views to the superclass. There are no variables, so binding state is one dirty flag that
 * invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class EpgLinesBinding extends EpgGridHoursItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, meaning all dirty; after that only bit 0x1 is used.
     */
    private long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_01, 1);
        sViewsWithIds.put(R.id.epg_grid_hour, 2);
        sViewsWithIds.put(R.id.line_02, 3);
        sViewsWithIds.put(R.id.line_03, 4);
        sViewsWithIds.put(R.id.line_04, 5);
    }
    public EpgLinesBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * line_01 to line_04 sit in slots 1, 3, 4 and 5 because epg_grid_hour takes slot 2 between
     * them. All four are passed as plain View, so only their position in the argument list tells
     * them apart.
     */
    private EpgLinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 becomes the superclass field hourLayout, so no separate
        // root field is kept here.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (View) bindings[1]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            );
        this.mDirtyFlags = -1L;
        // hourLayout is assigned by super(...), so this line must stay after the super call.
        this.hourLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the rebind it requests finds a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
