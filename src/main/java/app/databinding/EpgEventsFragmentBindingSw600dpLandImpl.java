/*
 * Binds a guide list screen variant. Slot 1 holds seven included epg_list_item_hide layouts, slot
 * 2 holds six epg_list_item_loading layouts, and the layout also has a recycler, an hour line
 * container and a shimmer container. The constructor maps 19 slots and hands four views to the
 * base class. It stores the root, slot 1 and the thirteen included bindings in final fields and
 * registers each binding as contained. invalidateAll, setLifecycleOwner and executeBindings then
 * forward to all thirteen children, and hasPendingBindings reports true if this binding or any
 * child has pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.belbefen.yomvi.R;

public class EpgEventsFragmentBindingSw600dpLandImpl extends EpgListBindingBase  {

    /**
     * Sized 19 to match the binding array. Each include entry tells mapBindings which slots
     * receive the child bindings it creates for the included layouts.
     */
    @SuppressWarnings("unused")
    final private static ViewDataBinding.IncludedLayouts
            includedLayouts = new ViewDataBinding.IncludedLayouts(19);
    final private static SparseIntArray viewIdToIndex;

    static {
        // Under the view at slot 1, seven includes of the same layout fill slots 3 to 9. The name,
        // slot and layout arrays are read by position, so all three must keep 7 entries in the
        // same order.
        includedLayouts.setIncludes(1, new String[]{"epg_list_item_hide",
                        "epg_list_item_hide", "epg_list_item_hide",
                        "epg_list_item_hide", "epg_list_item_hide",
                        "epg_list_item_hide", "epg_list_item_hide"},
                new int[]{3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.epg_list_item_hide,
                        R.layout.epg_list_item_hide, R.layout.epg_list_item_hide,
                        R.layout.epg_list_item_hide, R.layout.epg_list_item_hide,
                        R.layout.epg_list_item_hide, R.layout.epg_list_item_hide});
        // Slots 10 to 15 receive the six epg_list_item_loading bindings included under index 2,
        // which is the footerLayout passed to the base class. The three arrays have 6 entries
        // each.
        includedLayouts.setIncludes(2, new String[]{"epg_list_item_loading", "epg_list_item_loading",
                        "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading",
                        "epg_list_item_loading"},
                new int[]{10, 11, 12, 13, 14, 15},
                new int[]{R.layout.epg_list_item_loading, R.layout.epg_list_item_loading,
                        R.layout.epg_list_item_loading, R.layout.epg_list_item_loading,
                        R.layout.epg_list_item_loading, R.layout.epg_list_item_loading});
        // Plain views take slots 16 to 18. Slots 0 to 15 are already used by the root, the two
        // include parents and the thirteen child bindings.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.hour_line_container, 16);
        viewIdToIndex.put(R.id.recycler, 17);
        viewIdToIndex.put(R.id.hide_container, 18);
    }

    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 1 is the parent of the seven hide includes. Unlike slot 2, it is not passed to the base
     * class.
     */
    @androidx.annotation.NonNull
    private final LinearLayout footerLayout2;
    /**
     * hideItem1 to hideItem7 come from slots 3 to 9, in that order.
     */
    @androidx.annotation.NonNull
    private final EpgListItemHideBinding hideItem1;
    @androidx.annotation.NonNull
    private final EpgListItemHideBinding hideItem2;
    @androidx.annotation.NonNull
    private final EpgListItemHideBinding hideItem3;
    @androidx.annotation.NonNull
    private final EpgListItemHideBinding hideItem4;
    @androidx.annotation.NonNull
    private final EpgListItemHideBinding hideItem5;
    @androidx.annotation.NonNull
    private final EpgListItemHideBinding hideItem6;
    @androidx.annotation.NonNull
    private final EpgListItemHideBinding hideItem7;
    /**
     * loadingItem1 to loadingItem6 come from slots 10 to 15, in that order.
     */
    @androidx.annotation.NonNull
    private final EpgListItemLoadingBinding loadingItem1;
    @androidx.annotation.NonNull
    private final EpgListItemLoadingBinding loadingItem2;
    @androidx.annotation.NonNull
    private final EpgListItemLoadingBinding loadingItem3;
    @androidx.annotation.NonNull
    private final EpgListItemLoadingBinding loadingItem4;
    @androidx.annotation.NonNull
    private final EpgListItemLoadingBinding loadingItem5;
    @androidx.annotation.NonNull
    private final EpgListItemLoadingBinding loadingItem6;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's own flag is set here. Each child gets its own invalidateAll
                // below, so the whole tree is rebound.
                mDirtyFlags = 0x1L;
        }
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
        // The rebind is scheduled after the children are marked dirty, so the pass that follows
        // finds them pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is checked first. The child checks below return at the first pending
            // child in field order, and the method returns false only if none is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every included binding so they observe under one lifecycle.
        // A child added to the fields has to be added here as well.
        super.setLifecycleOwner(lifecycleOwner);
        hideItem1.setLifecycleOwner(lifecycleOwner);
        hideItem2.setLifecycleOwner(lifecycleOwner);
        hideItem3.setLifecycleOwner(lifecycleOwner);
        hideItem4.setLifecycleOwner(lifecycleOwner);
        hideItem5.setLifecycleOwner(lifecycleOwner);
        hideItem6.setLifecycleOwner(lifecycleOwner);
        hideItem7.setLifecycleOwner(lifecycleOwner);
        loadingItem1.setLifecycleOwner(lifecycleOwner);
        loadingItem2.setLifecycleOwner(lifecycleOwner);
        loadingItem3.setLifecycleOwner(lifecycleOwner);
        loadingItem4.setLifecycleOwner(lifecycleOwner);
        loadingItem5.setLifecycleOwner(lifecycleOwner);
        loadingItem6.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The own flags are cleared first because this layout binds nothing itself. The
        // executeBindingsOn calls then run each child's pending bindings in field order.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(hideItem1);
        ViewDataBinding.executeBindingsOn(hideItem2);
        ViewDataBinding.executeBindingsOn(hideItem3);
        ViewDataBinding.executeBindingsOn(hideItem4);
        ViewDataBinding.executeBindingsOn(hideItem5);
        ViewDataBinding.executeBindingsOn(hideItem6);
        ViewDataBinding.executeBindingsOn(hideItem7);
        ViewDataBinding.executeBindingsOn(loadingItem1);
        ViewDataBinding.executeBindingsOn(loadingItem2);
        ViewDataBinding.executeBindingsOn(loadingItem3);
        ViewDataBinding.executeBindingsOn(loadingItem4);
        ViewDataBinding.executeBindingsOn(loadingItem5);
        ViewDataBinding.executeBindingsOn(loadingItem6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public EpgEventsFragmentBindingSw600dpLandImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 19 slots are the root, two include parents, thirteen child bindings and three plain
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdToIndex));
    }
    private EpgEventsFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the shimmer container, the hour line container, slot 2 and the
        // recycler in its own parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[18]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[17]
            );
        // footerLayout is the base field filled from slot 2 just above. Its tag is cleared here,
        // as are the tags of the root and slot 1.
        this.footerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout2 = (LinearLayout) bindings[1];
        this.footerLayout2.setTag(null);
        // Each child is cast from its slot and passed to setContainedBinding, which links it to
        // this binding. The casts rely on setIncludes having placed binding objects, not views, in
        // slots 3 to 15.
        this.hideItem1 = (EpgListItemHideBinding) bindings[3];
        setContainedBinding(this.hideItem1);
        this.hideItem2 = (EpgListItemHideBinding) bindings[4];
        setContainedBinding(this.hideItem2);
        this.hideItem3 = (EpgListItemHideBinding) bindings[5];
        setContainedBinding(this.hideItem3);
        this.hideItem4 = (EpgListItemHideBinding) bindings[6];
        setContainedBinding(this.hideItem4);
        this.hideItem5 = (EpgListItemHideBinding) bindings[7];
        setContainedBinding(this.hideItem5);
        this.hideItem6 = (EpgListItemHideBinding) bindings[8];
        setContainedBinding(this.hideItem6);
        this.hideItem7 = (EpgListItemHideBinding) bindings[9];
        setContainedBinding(this.hideItem7);
        this.loadingItem1 = (EpgListItemLoadingBinding) bindings[10];
        setContainedBinding(this.loadingItem1);
        this.loadingItem2 = (EpgListItemLoadingBinding) bindings[11];
        setContainedBinding(this.loadingItem2);
        this.loadingItem3 = (EpgListItemLoadingBinding) bindings[12];
        setContainedBinding(this.loadingItem3);
        this.loadingItem4 = (EpgListItemLoadingBinding) bindings[13];
        setContainedBinding(this.loadingItem4);
        this.loadingItem5 = (EpgListItemLoadingBinding) bindings[14];
        setContainedBinding(this.loadingItem5);
        this.loadingItem6 = (EpgListItemLoadingBinding) bindings[15];
        setContainedBinding(this.loadingItem6);
        setRootTag(root);
            // This call must come last because invalidateAll dereferences every child field.
            // Calling it before they are assigned would hit null.
            invalidateAll();
    }

}
