/*
 * Data-binding class for the programme-guide screen. It maps nine view ids and six included
 * loading-row layouts into a 17-slot bindings array. The included rows each get their own child
 * binding, and every lifecycle operation here is forwarded to all six: invalidateAll dirties them,
 * executeBindings runs them, hasPendingBindings checks them, and setLifecycleOwner passes the
 * owner down. The screen's own state is one dirty flag, because it binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callarix.android.views.custom.TopBarMenu;
import com.callarix.android.views.epg.widget.HorizontalDragLayout;

import es.belbefen.yomvi.R;

public class EpgBinding extends EpgFragmentBinding  {

    /**
     * Has 17 slots to match the mapBindings call: slot 0 is the root, slot 1 is the container,
     * slots 2 to 7 are the included rows, and slots 8 to 16 are the id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares six copies of the loading-row layout inside the view at slot 1. Their child
        // bindings go to slots 2 to 7, in the same order as the three arrays, which must stay the
        // same length.
        sIncludes.setIncludes(1, new String[] {"epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.epg_list_item_loading, R.layout.epg_list_item_loading,
                R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading,
                R.layout.epg_list_item_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 8);
        sViewsWithIds.put(R.id.channelName, 9);
        sViewsWithIds.put(R.id.channels, 10);
        sViewsWithIds.put(R.id.hours, 11);
        sViewsWithIds.put(R.id.pager, 12);
        sViewsWithIds.put(R.id.time_zone_label, 13);
        sViewsWithIds.put(R.id.layout_error, 14);
        sViewsWithIds.put(R.id.layout_error_text1, 15);
        sViewsWithIds.put(R.id.layout_error_text2, 16);
    }
    /**
     * The child bindings for the included loading rows. They are owned by this binding and take
     * part in all its rebind, pending-check and lifecycle calls.
     */
    private final app.databinding.EpgListItemLoadingBinding loadingItem1;
    private final app.databinding.EpgListItemLoadingBinding loadingItem2;
    private final app.databinding.EpgListItemLoadingBinding loadingItem3;
    private final app.databinding.EpgListItemLoadingBinding loadingItem4;
    private final app.databinding.EpgListItemLoadingBinding loadingItem5;
    private final app.databinding.EpgListItemLoadingBinding loadingItem6;

    // Nonzero while a rebind is pending.
    private  long mDirtyFlags = -1;

    public EpgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EpgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The first three view parameters are passed as null because this layout has no views for
        // them, so the superclass fields stay null here. The remaining arguments follow the
        // superclass order, not slot order.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , (TextSwitcher) bindings[9]
            , (HorizontalDragLayout) bindings[10]
            , (HorizontalDragLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (LinearLayout) bindings[1]
            , (MotionLayout) bindings[0]
            , (ViewPager) bindings[12]
            , (TextSwitcher) bindings[13]
            , (TopBarMenu) bindings[8]
            );
        // Clears the container's tag after mapBindings has used it to find the included rows.
        this.loadingContainerInitial.setTag(null);
        this.loadingItem1 = (EpgListItemLoadingBinding) bindings[2];
        // Registers each child as contained in this binding. Without this, the child rows would
        // not be tied to this parent.
        setContainedBinding(this.loadingItem1);
        this.loadingItem2 = (EpgListItemLoadingBinding) bindings[3];
        setContainedBinding(this.loadingItem2);
        this.loadingItem3 = (EpgListItemLoadingBinding) bindings[4];
        setContainedBinding(this.loadingItem3);
        this.loadingItem4 = (EpgListItemLoadingBinding) bindings[5];
        setContainedBinding(this.loadingItem4);
        this.loadingItem5 = (EpgListItemLoadingBinding) bindings[6];
        setContainedBinding(this.loadingItem5);
        this.loadingItem6 = (EpgListItemLoadingBinding) bindings[7];
        setContainedBinding(this.loadingItem6);
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(loadingItem1);
        ViewDataBinding.executeBindingsOn(loadingItem2);
        ViewDataBinding.executeBindingsOn(loadingItem3);
        ViewDataBinding.executeBindingsOn(loadingItem4);
        ViewDataBinding.executeBindingsOn(loadingItem5);
        ViewDataBinding.executeBindingsOn(loadingItem6);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingItem1.hasPendingBindings()) {
            return true;
        }
        if (loadingItem2.hasPendingBindings()) {
            return true;
        }
        if (loadingItem3.hasPendingBindings()) {
            return true;
        }
        if (loadingItem4.hasPendingBindings()) {
            return true;
        }
        if (loadingItem5.hasPendingBindings()) {
            return true;
        }
        if (loadingItem6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        loadingItem1.invalidateAll();
        loadingItem2.invalidateAll();
        loadingItem3.invalidateAll();
        loadingItem4.invalidateAll();
        loadingItem5.invalidateAll();
        loadingItem6.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingItem1.setLifecycleOwner(lifecycleOwner);
        loadingItem2.setLifecycleOwner(lifecycleOwner);
        loadingItem3.setLifecycleOwner(lifecycleOwner);
        loadingItem4.setLifecycleOwner(lifecycleOwner);
        loadingItem5.setLifecycleOwner(lifecycleOwner);
        loadingItem6.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
