/*
 * Binds the large-screen EPG events layout. It has a root ConstraintLayout, two LinearLayout
 * containers that each hold ten included rows (hide rows in one, loading rows in the other), a
 * shimmer container, an hour-line container and a recycler. The static IncludedLayouts table tells
 * mapBindings which slots receive the included row bindings. The constructor stores all twenty
 * rows and registers each as a contained binding. Each override then handles this binding's own
 * state first and afterwards fans out to all twenty children in one fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.belbefen.yomvi.R;

public class EpgEventsFragmentBindingSw600dpImpl extends EpgListBindingBase  {

    /**
     * Describes includes for a 26-slot array. Slots 0 to 2 are the root and the two containers,
     * slots 3 to 22 are included rows, and slots 23 to 25 are views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The three arrays for container slot 1 are read together by position: layout name,
     * destination slot and layout resource. Entry k of each describes the same included row, so
     * the ten hide rows land in slots 3 to 12.
     */
    private static final String[] sIncludeList_0 = new String[]{"epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide"};
    private static final int[] sIncludeList_1 = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    private static final int[] sIncludeList_2 = new int[]{R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide};
    /**
     * Same scheme for container slot 2, whose ten loading rows land in slots 13 to 22. The three
     * arrays must stay the same length and order, or a row would be paired with the wrong slot or
     * layout.
     */
    private static final String[] sIncludeList_0_0 = new String[]{"epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading"};
    private static final int[] sIncludeList_1_0 = new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22};
    private static final int[] sIncludeList_2_0 = new int[]{R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading};
    static {
        // Sized to the same 26 slots as the mapBindings call. Each setIncludes call is keyed by
        // the slot of the container that holds those includes.
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(1, sIncludeList_0
            , sIncludeList_1, sIncludeList_2);
        sIncludes.setIncludes(2, sIncludeList_0_0
            , sIncludeList_1_0, sIncludeList_2_0);
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id, and their slots come after all the include
        // slots.
        sViewsWithIds.put(R.id.hour_line_container, 23);
        sViewsWithIds.put(R.id.recycler, 24);
        sViewsWithIds.put(R.id.hide_container, 25);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Container at slot 1 that hosts the ten hide rows.
     */
    private final LinearLayout contentLayout2;
    /**
     * Hide row bindings filled from slots 3 to 12. Field numbers do not follow slot order.
     */
    private final EpgListItemHideBinding epgHideRow1;
    private final EpgListItemHideBinding epgHideRow10;
    private final EpgListItemHideBinding epgHideRow2;
    private final EpgListItemHideBinding epgHideRow3;
    private final EpgListItemHideBinding epgHideRow4;
    private final EpgListItemHideBinding epgHideRow5;
    private final EpgListItemHideBinding epgHideRow6;
    private final EpgListItemHideBinding epgHideRow7;
    private final EpgListItemHideBinding epgHideRow8;
    private final EpgListItemHideBinding epgHideRow9;
    /**
     * Loading row bindings filled from slots 13 to 22, row k at slot 12 + k; for example, row 10
     * is slot 22.
     */
    private final EpgListItemLoadingBinding epgLoadingRow1;
    private final EpgListItemLoadingBinding epgLoadingRow10;
    private final EpgListItemLoadingBinding epgLoadingRow2;
    private final EpgListItemLoadingBinding epgLoadingRow3;
    private final EpgListItemLoadingBinding epgLoadingRow4;
    private final EpgListItemLoadingBinding epgLoadingRow5;
    private final EpgListItemLoadingBinding epgLoadingRow6;
    private final EpgListItemLoadingBinding epgLoadingRow7;
    private final EpgListItemLoadingBinding epgLoadingRow8;
    private final EpgListItemLoadingBinding epgLoadingRow9;

    public EpgEventsFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all 26 slots, creating a child binding for each include slot from the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private EpgEventsFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the shimmer container (slot 25), the hour-line container (slot 23),
        // the loading-row container (slot 2) and the recycler (slot 24).
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[25]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[24]
            );
        // footerLayout is a base field filled by the super call. Its tag is cleared here, just
        // like the root and the slot-1 container below.
        this.footerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        // Hide rows map as follows: row 1 is slot 3, rows 3 to 10 are slots 4 to 11, and row 2 is
        // slot 12. Renumbering any of them means changing both the slot and the include table.
        this.epgHideRow1 = (EpgListItemHideBinding) bindings[3];
        // Records this binding as the child's container, so the child's rebinds are driven through
        // its parent.
        setContainedBinding(this.epgHideRow1);
        this.epgHideRow2 = (EpgListItemHideBinding) bindings[12];
        setContainedBinding(this.epgHideRow2);
        this.epgHideRow3 = (EpgListItemHideBinding) bindings[4];
        setContainedBinding(this.epgHideRow3);
        this.epgHideRow4 = (EpgListItemHideBinding) bindings[5];
        setContainedBinding(this.epgHideRow4);
        this.epgHideRow5 = (EpgListItemHideBinding) bindings[6];
        setContainedBinding(this.epgHideRow5);
        this.epgHideRow6 = (EpgListItemHideBinding) bindings[7];
        setContainedBinding(this.epgHideRow6);
        this.epgHideRow7 = (EpgListItemHideBinding) bindings[8];
        setContainedBinding(this.epgHideRow7);
        this.epgHideRow8 = (EpgListItemHideBinding) bindings[9];
        setContainedBinding(this.epgHideRow8);
        this.epgHideRow9 = (EpgListItemHideBinding) bindings[10];
        setContainedBinding(this.epgHideRow9);
        this.epgHideRow10 = (EpgListItemHideBinding) bindings[11];
        setContainedBinding(this.epgHideRow10);
        // Loading rows are in slot order, so row k is slot 12 + k.
        this.epgLoadingRow1 = (EpgListItemLoadingBinding) bindings[13];
        setContainedBinding(this.epgLoadingRow1);
        this.epgLoadingRow2 = (EpgListItemLoadingBinding) bindings[14];
        setContainedBinding(this.epgLoadingRow2);
        this.epgLoadingRow3 = (EpgListItemLoadingBinding) bindings[15];
        setContainedBinding(this.epgLoadingRow3);
        this.epgLoadingRow4 = (EpgListItemLoadingBinding) bindings[16];
        setContainedBinding(this.epgLoadingRow4);
        this.epgLoadingRow5 = (EpgListItemLoadingBinding) bindings[17];
        setContainedBinding(this.epgLoadingRow5);
        this.epgLoadingRow6 = (EpgListItemLoadingBinding) bindings[18];
        setContainedBinding(this.epgLoadingRow6);
        this.epgLoadingRow7 = (EpgListItemLoadingBinding) bindings[19];
        setContainedBinding(this.epgLoadingRow7);
        this.epgLoadingRow8 = (EpgListItemLoadingBinding) bindings[20];
        setContainedBinding(this.epgLoadingRow8);
        this.epgLoadingRow9 = (EpgListItemLoadingBinding) bindings[21];
        setContainedBinding(this.epgLoadingRow9);
        this.epgLoadingRow10 = (EpgListItemLoadingBinding) bindings[22];
        setContainedBinding(this.epgLoadingRow10);
        // Links the root view to this binding once every child field is assigned.
        setRootTag(root);
        // Must come after all twenty child assignments, because invalidateAll calls into each
        // child field and would fail on an unassigned one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because nothing is bound on this layout itself; each child
                // keeps its own flag and is invalidated separately below.
                mDirtyFlags = 0x1L;
        }
        // The order here matches the other fan-out methods: hide rows 1, 3 to 10, then 2, followed
        // by loading rows 1 to 10.
        this.epgHideRow1.invalidateAll();
        this.epgHideRow3.invalidateAll();
        this.epgHideRow4.invalidateAll();
        this.epgHideRow5.invalidateAll();
        this.epgHideRow6.invalidateAll();
        this.epgHideRow7.invalidateAll();
        this.epgHideRow8.invalidateAll();
        this.epgHideRow9.invalidateAll();
        this.epgHideRow10.invalidateAll();
        this.epgHideRow2.invalidateAll();
        this.epgLoadingRow1.invalidateAll();
        this.epgLoadingRow2.invalidateAll();
        this.epgLoadingRow3.invalidateAll();
        this.epgLoadingRow4.invalidateAll();
        this.epgLoadingRow5.invalidateAll();
        this.epgLoadingRow6.invalidateAll();
        this.epgLoadingRow7.invalidateAll();
        this.epgLoadingRow8.invalidateAll();
        this.epgLoadingRow9.invalidateAll();
        this.epgLoadingRow10.invalidateAll();
        // A single rebind request covers this binding, and executeBindings then carries it to
        // every child.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is checked first, then each child in turn; the first child with pending
            // work ends the search. For example, if only loading row 10 is dirty, all nineteen
            // earlier checks return false and the last one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.epgHideRow1.hasPendingBindings()) {
            return true;
        }
        if (this.epgHideRow3.hasPendingBindings()) {
            return true;
        }
        if (this.epgHideRow4.hasPendingBindings()) {
            return true;
        }
        if (this.epgHideRow5.hasPendingBindings()) {
            return true;
        }
        if (this.epgHideRow6.hasPendingBindings()) {
            return true;
        }
        if (this.epgHideRow7.hasPendingBindings()) {
            return true;
        }
        if (this.epgHideRow8.hasPendingBindings()) {
            return true;
        }
        if (this.epgHideRow9.hasPendingBindings()) {
            return true;
        }
        if (this.epgHideRow10.hasPendingBindings()) {
            return true;
        }
        if (this.epgHideRow2.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow1.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow2.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow3.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow4.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow5.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow6.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow7.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow8.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow9.hasPendingBindings()) {
            return true;
        }
        if (this.epgLoadingRow10.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all twenty children are clean.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here (the local field count is 0), so no change
        // triggers a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child, so the children follow this binding's lifecycle. A
        // child left out of this list would keep whatever owner it had before.
        super.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow1.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow3.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow4.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow5.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow6.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow7.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow8.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow9.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow10.setLifecycleOwner(lifecycleOwner);
        this.epgHideRow2.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow1.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow2.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow3.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow4.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow5.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow6.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow7.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow8.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow9.setLifecycleOwner(lifecycleOwner);
        this.epgLoadingRow10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the children run, so an invalidateAll that
            // arrives during the loop sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in the same order
        // invalidateAll used.
        executeBindingsOn(this.epgHideRow1);
        executeBindingsOn(this.epgHideRow3);
        executeBindingsOn(this.epgHideRow4);
        executeBindingsOn(this.epgHideRow5);
        executeBindingsOn(this.epgHideRow6);
        executeBindingsOn(this.epgHideRow7);
        executeBindingsOn(this.epgHideRow8);
        executeBindingsOn(this.epgHideRow9);
        executeBindingsOn(this.epgHideRow10);
        executeBindingsOn(this.epgHideRow2);
        executeBindingsOn(this.epgLoadingRow1);
        executeBindingsOn(this.epgLoadingRow2);
        executeBindingsOn(this.epgLoadingRow3);
        executeBindingsOn(this.epgLoadingRow4);
        executeBindingsOn(this.epgLoadingRow5);
        executeBindingsOn(this.epgLoadingRow6);
        executeBindingsOn(this.epgLoadingRow7);
        executeBindingsOn(this.epgLoadingRow8);
        executeBindingsOn(this.epgLoadingRow9);
        executeBindingsOn(this.epgLoadingRow10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
