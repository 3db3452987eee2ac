/*
 * Binds the home screen's MotionLayout root and its views found by id (guidelines, refresh
 * container, pager, dots indicator, list and top bar) to the fields of HomeFragmentBinding. The
 * public constructor maps the root into 13 slots. The private constructor passes each slot into
 * the parent's constructor and then calls invalidateAll. No data is bound, so dirtyFlags only
 * records that one pass is owed: it is 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.belbefen.yomvi.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so every view after the root comes from the id table, in slots 1
        // to 12.
        sIncludes = null;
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

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. The root MotionLayout is slot 0, and the rest are passed by slot number
        // in the parent's parameter order, not in table order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.callarix.android.views.custom.TopBarMenu) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[10]
            );
        // Clearing the root's tag marks it as processed; setRootTag then attaches this binding to
        // the root view.
        this.motionLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * The flag bits that indicate whether a givenBinding is dirty and should rebind.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks one pending pass. executeBindings has nothing to set, so it only clears the
            // flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false ;
    }
}
