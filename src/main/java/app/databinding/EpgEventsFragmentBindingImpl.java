/*
 * Binds a screen layout that includes seven epg_list_item_hide rows and six epg_list_item_loading
 * rows as nested bindings. mapBindings fills a 19-slot array. The private constructor passes four
 * views to the superclass, keeps the root, a row container and the thirteen nested bindings, and
 * links each child with setContainedBinding. Lifecycle, execute, pending and invalidate calls on
 * this binding are each forwarded to all thirteen children, so the children move through the
 * rebind cycle together with the parent. The parent binds no data of its own, and its dirtyFlags
 * only records whether its own pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.belbefen.yomvi.R;

public class EpgEventsFragmentBindingImpl extends EpgListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout hourLineContainer;
    @NonNull
    private final EpgListItemHideBinding hideItem1;
    @NonNull
    private final EpgListItemHideBinding hideItem2;
    @NonNull
    private final EpgListItemHideBinding hideItem3;
    @NonNull
    private final EpgListItemHideBinding hideItem4;
    @NonNull
    private final EpgListItemHideBinding hideItem5;
    @NonNull
    private final EpgListItemHideBinding hideItem6;
    @NonNull
    private final EpgListItemHideBinding hideItem7;
    @NonNull
    private final EpgListItemLoadingBinding loadingItem1;
    @NonNull
    private final EpgListItemLoadingBinding loadingItem2;
    @NonNull
    private final EpgListItemLoadingBinding loadingItem3;
    @NonNull
    private final EpgListItemLoadingBinding loadingItem4;
    @NonNull
    private final EpgListItemLoadingBinding loadingItem5;
    @NonNull
    private final EpgListItemLoadingBinding loadingItem6;

    /**
     * All bits set, so the first hasPendingBindings returns true before any child is checked.
     */
    private long dirtyFlags = -1;

    static {
        // The layout has 19 slots: 0 is the root, 1 and 2 are the two include containers, 3 to 9
        // are hide rows, 10 to 15 are loading rows, and 16 to 18 are id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(19);
        // Declares that the view in slot 1 holds seven includes of epg_list_item_hide, whose
        // bindings land in slots 3 to 9. The three arrays run in parallel: the n-th name, slot and
        // layout id describe one include.
        includes.setIncludes(1,
                new String[] {"epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide"},
                new int[] {3, 4, 5, 6, 7, 8, 9},
                new int[] {R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide, R.layout.epg_list_item_hide});
        // Does the same for slot 2: six loading includes land in slots 10 to 15. Changing the
        // number of includes means changing these arrays, the fields, the constructor casts and
        // the array size together.
        includes.setIncludes(2,
                new String[] {"epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading"},
                new int[] {10, 11, 12, 13, 14, 15},
                new int[] {R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading, R.layout.epg_list_item_loading});

        viewsWithIds = new SparseIntArray();
        // Id-mapped views take the slots after the includes, from 16 to 18.
        viewsWithIds.put(R.id.hour_line_container, 16);
        viewsWithIds.put(R.id.recycler, 17);
        viewsWithIds.put(R.id.hide_container, 18);
    }

    public EpgEventsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array size must be 19, the same value given to IncludedLayouts, or the slots 16 to
        // 18 used below would not exist.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so changes inside the children reach this binding
        // only through the forwarded calls below.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner as the parent, so all thirteen follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.hideItem1.setLifecycleOwner(lifecycleOwner);
        this.hideItem2.setLifecycleOwner(lifecycleOwner);
        this.hideItem3.setLifecycleOwner(lifecycleOwner);
        this.hideItem4.setLifecycleOwner(lifecycleOwner);
        this.hideItem5.setLifecycleOwner(lifecycleOwner);
        this.hideItem6.setLifecycleOwner(lifecycleOwner);
        this.hideItem7.setLifecycleOwner(lifecycleOwner);
        this.loadingItem1.setLifecycleOwner(lifecycleOwner);
        this.loadingItem2.setLifecycleOwner(lifecycleOwner);
        this.loadingItem3.setLifecycleOwner(lifecycleOwner);
        this.loadingItem4.setLifecycleOwner(lifecycleOwner);
        this.loadingItem5.setLifecycleOwner(lifecycleOwner);
        this.loadingItem6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child passes run, so an invalidateAll
            // arriving during them leaves a fresh pending flag.
            dirtyFlags = 0;
        }
        // Runs each child's pass now, as part of the parent's pass, in field order: hide rows
        // first, then loading rows.
        ViewDataBinding.executeBindingsOn(this.hideItem1);
        ViewDataBinding.executeBindingsOn(this.hideItem2);
        ViewDataBinding.executeBindingsOn(this.hideItem3);
        ViewDataBinding.executeBindingsOn(this.hideItem4);
        ViewDataBinding.executeBindingsOn(this.hideItem5);
        ViewDataBinding.executeBindingsOn(this.hideItem6);
        ViewDataBinding.executeBindingsOn(this.hideItem7);
        ViewDataBinding.executeBindingsOn(this.loadingItem1);
        ViewDataBinding.executeBindingsOn(this.loadingItem2);
        ViewDataBinding.executeBindingsOn(this.loadingItem3);
        ViewDataBinding.executeBindingsOn(this.loadingItem4);
        ViewDataBinding.executeBindingsOn(this.loadingItem5);
        ViewDataBinding.executeBindingsOn(this.loadingItem6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending if it or any child is, and the checks stop at the first
        // hit. For example, with only loadingItem3 dirty, the parent flag and nine child checks
        // fail, and the tenth child check returns true.
        if (hideItem1.hasPendingBindings()) {
            return true;
        }
        if (hideItem2.hasPendingBindings()) {
            return true;
        }
        if (hideItem3.hasPendingBindings()) {
            return true;
        }
        if (hideItem4.hasPendingBindings()) {
            return true;
        }
        if (hideItem5.hasPendingBindings()) {
            return true;
        }
        if (hideItem6.hasPendingBindings()) {
            return true;
        }
        if (hideItem7.hasPendingBindings()) {
            return true;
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
                dirtyFlags = 0x1;
        }
        // Children are invalidated before requestRebind, so when the parent pass runs,
        // executeBindingsOn finds each of them dirty.
        hideItem1.invalidateAll();
        hideItem2.invalidateAll();
        hideItem3.invalidateAll();
        hideItem4.invalidateAll();
        hideItem5.invalidateAll();
        hideItem6.invalidateAll();
        hideItem7.invalidateAll();
        loadingItem1.invalidateAll();
        loadingItem2.invalidateAll();
        loadingItem3.invalidateAll();
        loadingItem4.invalidateAll();
        loadingItem5.invalidateAll();
        loadingItem6.invalidateAll();
        requestRebind();
    }

    private EpgEventsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // The superclass takes slots 18, 16, 2 and 17 in its own parameter order. It receives
        // id-mapped slot 16, while the hourLineContainer field below holds slot 1, the include
        // container.
        super(bindingComponent, view, 0
                , (ShimmerFrameLayout) objects[18] // hide_container
                , (LinearLayout) objects[16] // hour_line_container
                , (LinearLayout) objects[2]
                , (RecyclerView) objects[17] // recycler
        );

        // Clears the tag on the superclass footerLayout view. The root and the slot-1 container
        // are cleared the same way below.
        this.footerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.hourLineContainer = (LinearLayout) objects[1];
        this.hourLineContainer.setTag(null);
        this.hideItem1 = (EpgListItemHideBinding) objects[3];
        // Links the nested binding to this parent. The same call follows every child field, each
        // taken from its include slot (3 to 15).
        setContainedBinding(this.hideItem1);
        this.hideItem2 = (EpgListItemHideBinding) objects[4];
        setContainedBinding(this.hideItem2);
        this.hideItem3 = (EpgListItemHideBinding) objects[5];
        setContainedBinding(this.hideItem3);
        this.hideItem4 = (EpgListItemHideBinding) objects[6];
        setContainedBinding(this.hideItem4);
        this.hideItem5 = (EpgListItemHideBinding) objects[7];
        setContainedBinding(this.hideItem5);
        this.hideItem6 = (EpgListItemHideBinding) objects[8];
        setContainedBinding(this.hideItem6);
        this.hideItem7 = (EpgListItemHideBinding) objects[9];
        setContainedBinding(this.hideItem7);
        this.loadingItem1 = (EpgListItemLoadingBinding) objects[10];
        setContainedBinding(this.loadingItem1);
        this.loadingItem2 = (EpgListItemLoadingBinding) objects[11];
        setContainedBinding(this.loadingItem2);
        this.loadingItem3 = (EpgListItemLoadingBinding) objects[12];
        setContainedBinding(this.loadingItem3);
        this.loadingItem4 = (EpgListItemLoadingBinding) objects[13];
        setContainedBinding(this.loadingItem4);
        this.loadingItem5 = (EpgListItemLoadingBinding) objects[14];
        setContainedBinding(this.loadingItem5);
        this.loadingItem6 = (EpgListItemLoadingBinding) objects[15];
        setContainedBinding(this.loadingItem6);
        // Stores this binding on the root view, where it can be looked up from the view.
        setRootTag(view);
        // Runs after all thirteen fields are set, because invalidateAll calls invalidateAll on
        // each child and would throw on an unset one.
        invalidateAll();
    }

}
