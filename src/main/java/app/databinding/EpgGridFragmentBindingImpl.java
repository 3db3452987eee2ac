/*
 * Binds the EPG grid screen's views and three nested layouts: an icon filter, a text filter and an
 * event bottom sheet. The public constructor maps the root into 17 slots. The private constructor
 * casts them into the parent's fields, keeps slot 0 as its own root layout, links the nested
 * bindings and calls invalidateAll. dirtyFlags, guarded by this, is set to 8 by invalidateAll and
 * gains 0x1, 0x2 or 0x4 when a nested binding reports field 0. executeBindings clears it before
 * the nested bindings run. hasPendingBindings returns true if the flags or any nested binding
 * still have work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.belbefen.yomvi.R;

public class EpgGridFragmentBindingImpl extends EpgGridFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1, 2 and 3 each host one included layout, which lands in slot 4, 5 or 6
        // respectively. 17 is the total slot count and must equal the value given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"item_filter_icon"},
                new int[]{4},
                new int[]{R.layout.item_filter_icon});
        sIncludes.setIncludes(2, new String[]{"item_filter_text"},
                new int[]{5},
                new int[]{R.layout.item_filter_text});
        sIncludes.setIncludes(3, new String[]{"epg_grid_event_bottom_sheet"},
                new int[]{6},
                new int[]{R.layout.epg_grid_event_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 7 to 16. The private constructor reads each slot by
        // its number; for example, the SeekBar comes from slot 15 and the top bar from slot 7.
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.filter_all_channels, 8);
        sViewsWithIds.put(R.id.recycler_genres, 9);
        sViewsWithIds.put(R.id.days, 10);
        sViewsWithIds.put(R.id.list_hours, 11);
        sViewsWithIds.put(R.id.list_channels, 12);
        sViewsWithIds.put(R.id.epg_grid_current_hour, 13);
        sViewsWithIds.put(R.id.epg_grid_zoom_container, 14);
        sViewsWithIds.put(R.id.epg_grid_zoom_bar, 15);
        sViewsWithIds.put(R.id.epg_grid_filter_dim, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpgGridFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EpgGridFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (app.databinding.ItemFilterIconBinding) bindings[4]
            , (app.databinding.ItemFilterTextBinding) bindings[5]
            , (com.callarix.android.views.epg.widget.HorizontalDragLayout) bindings[10]
            , (app.databinding.EpgGridEventBottomSheetBinding) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.callarix.android.views.custom.TopBarMenu) bindings[7]
            );
        // Tags are cleared on the views that host includes. setContainedBinding makes each nested
        // binding route its rebind requests through this one.
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.filterIcon);
        setContainedBinding(this.filterText);
        setContainedBinding(this.epgHeader);
        this.layoutStart.setTag(null);
        this.layoutEnd.setTag(null);
        // The root ConstraintLayout from slot 0 is not one of the parent's fields, so this class
        // stores it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // 8 sets a bit above the three nested-change bits. Any non-zero value makes
            // hasPendingBindings return true.
            dirtyFlags = 8;
        }
        // The nested bindings keep their own flags, so each must be invalidated one by one.
        this.filterIcon.invalidateAll();
        this.filterText.invalidateAll();
        this.epgHeader.invalidateAll();
        requestRebind();
    }

    
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to each nested binding.
        this.filterIcon.setLifecycleOwner(lifecycleOwner);
        this.filterText.setLifecycleOwner(lifecycleOwner);
        this.epgHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the nested passes means a change reported during those passes sets a
            // new bit instead of being lost.
            dirtyFlags = 0L;
        }
        executeBindingsOn(filterIcon);
        executeBindingsOn(filterText);
        executeBindingsOn(epgHeader);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            // After this binding's own flags, the nested bindings are checked in order, and the
            // first one with work returns true.
            if (filterIcon.hasPendingBindings()) {
                return true;
            }
            if (filterText.hasPendingBindings()) {
                return true;
            }
            if (epgHeader.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    // Marks the included binding dirty when any of its properties (field id 0) changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The object for local id 0 is cast to ItemFilterTextBinding, id 1 to
        // EpgGridEventBottomSheetBinding and id 2 to ItemFilterIconBinding. A mismatched object
        // would throw ClassCastException. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopFilterIcon((app.databinding.ItemFilterTextBinding) object, fieldId);
            case 1 :
                return onChangeEpgHeader((app.databinding.EpgGridEventBottomSheetBinding) object, fieldId);
            case 2 :
                return onChangeFilterIcon((app.databinding.ItemFilterIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopFilterIcon(app.databinding.ItemFilterTextBinding TopFilterIcon, int fieldId) {
        // Only fieldId 0 marks the flags. For example, with flags at 8, a change here makes them 9
        // and returns true, so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpgHeader(app.databinding.EpgGridEventBottomSheetBinding EpgHeader, int fieldId) {
        // Same rule, with bit 0x2; 8 becomes 10.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterIcon(app.databinding.ItemFilterIconBinding FilterIcon, int fieldId) {
        // Same rule, with bit 0x4; 8 becomes 12.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
