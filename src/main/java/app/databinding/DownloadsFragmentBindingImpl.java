/*
 * mapBindings fills a seven-slot array: the root goes in slot 0 and the six view IDs in the static
 * table go in slots 1 to 6. The private constructor hands slots 1 to 6 to the superclass and keeps
 * the root here. Because there are no variables, binding work comes down to one dirty flag, which
 * invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.custom.TopBarMenu;

import es.belbefen.yomvi.R;

/**
 * Fills the DownloadsFragmentBinding fields for the downloads_fragment layout. It declares no
 * variables.
 */
public class DownloadsFragmentBindingImpl extends DownloadsFragmentBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept here because no superclass parameter receives slot 0.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Set to -1 during construction, marking everything dirty; invalidateAll then narrows it to
     * 0x1, the only bit this class uses.
     */
    private long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.layout_no_results, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.top_bar_menu, 6);
    }
    public DownloadsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root in slot 0 plus the six IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DownloadsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so slot 2
        // (guideline_end) comes before slot 1 (guideline_start). All three guidelines are
        // Guideline, which means a swap compiles without error.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (TopBarMenu) bindings[6]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings has already read, leaving the tag free; setRootTag then
        // links root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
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
