/*
 * Binds a layout whose root, in slot 0, is a NestedScrollView, with a LinearLayout, a title
 * TextView, a ShimmerFrameLayout and a RecyclerView in slots 1 to 4. Only slots 2 to 4 are listed
 * by view ID. The constructor passes four views and one null to the superclass and keeps the slot
 * 1 LinearLayout itself. With no variables, binding state is one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.belbefen.yomvi.R;

public class SimilarContentBinding extends SimilarItemsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1 has no entry in sViewsWithIds, so mapBindings places it by its binding tag; no
     * superclass parameter takes it.
     */
    private final LinearLayout mboundView1;
    /**
     * Starts at -1, meaning all dirty; invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_similar_related_title, 2);
        sViewsWithIds.put(R.id.content_similar_related_shimmer, 3);
        sViewsWithIds.put(R.id.content_similar_related_recycler, 4);
    }
    public SimilarContentBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 and 1 are found through tags, and 2 to 4 through IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SimilarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third view argument is null, so in this layout the superclass gets no view for that
        // parameter, and code reading that field must handle null.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (ShimmerFrameLayout) bindings[3]
            , null
            , (TextView) bindings[2]
            , (NestedScrollView) bindings[0]
            );
        this.mDirtyFlags = -1L;
        this.scrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both tagged views have their tags cleared after mapBindings read them, leaving the tags
        // free.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Last, so the requested rebind finds every field set.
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
