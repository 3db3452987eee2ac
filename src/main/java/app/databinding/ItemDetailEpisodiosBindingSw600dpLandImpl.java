/*
 * Binds a FrameLayout root that contains a shimmer placeholder, its inner LinearLayout and a
 * RecyclerView, all passed to the superclass. Dirty tracking is a single flag and no variables are
 * bound, so rebinding never changes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.belbefen.yomvi.R;

public class ItemDetailEpisodiosBindingSw600dpLandImpl extends ItemDetailEpisodesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_episodes_shimmer, 1);
        sViewsWithIds.put(R.id.content_episodes_container_shimmer, 2);
        // With the root at slot 0, these three ids fill slots 1 to 3, which gives the array size
        // of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.content_episodes_recycler, 3);
    }
    // views

    private final FrameLayout mRoot;
    private long mDirtyFlags = -1L;



    public ItemDetailEpisodiosBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailEpisodiosBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is container, recycler, shimmer (slots 2, 3, 1), following the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (ShimmerFrameLayout) bindings[1]
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The flag is raised before requestRebind, so the scheduled pass finds pending work
        // through hasPendingBindings instead of skipping.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
