/*
 * Binds a home layout whose root is a MotionLayout. Twelve IDs map to slots 1 to 12, and
 * mapBindings fills a thirteen-slot array with the root in slot 0. The private constructor passes
 * all thirteen views to the superclass, so this class keeps no view field of its own. Without
 * variables, pending work is one dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.callarix.android.views.custom.TopBarMenu;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import es.belbefen.yomvi.R;

public class HomeFragmentBindingSw600dpLandImpl extends HomeFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, meaning all dirty; invalidateAll then reduces it to 0x1.
     */
    private long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_recycler_top_start, 1);
        sViewsWithIds.put(R.id.guideline_recycler_top_end, 2);
        sViewsWithIds.put(R.id.guideline_pager_bottom_start, 3);
        sViewsWithIds.put(R.id.swipeRefreshHome, 4);
        sViewsWithIds.put(R.id.layout_portada, 5);
        sViewsWithIds.put(R.id.guideline_top_circles, 6);
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.worm_dots_indicator, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.home_top_bar_menu, 12);
    }
    public HomeFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the MotionLayout root in slot 0 and the twelve IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six Guideline arguments come from slots 8, 3, 2, 1, 7 and 6 in that order, matching
        // the superclass parameters rather than the slot numbers. Since they share one type,
        // putting any two in the wrong order still compiles but binds the wrong guideline.
        super(bindingComponent, root, 0
            , (Guideline) bindings[8]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (TopBarMenu) bindings[12]
            , (ConstraintLayout) bindings[5]
            , (MotionLayout) bindings[0]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[4]
            , (ViewPager2) bindings[9]
            , (WormDotsIndicator) bindings[10]
            );
        this.mDirtyFlags = -1L;
        // motionLayout is a superclass field filled by super(...); its tag has already been read
        // by mapBindings, so clearing it frees the tag.
        this.motionLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after all fields exist.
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
