/*
 * Binds an EPG fragment layout whose root is a MotionLayout. It wires thirteen views found by id
 * and thirteen nested bindings for included rows: six loading placeholders inside one LinearLayout
 * and seven hidden-item rows inside another. The layout has no expressions of its own, so most
 * methods fan out to the nested bindings: invalidateAll, setLifecycleOwner and executeBindings
 * forward to every child, and hasPendingBindings is true if this binding or any child is dirty.
 * All views and child bindings are located once in the constructor and held in final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EpgFragmentBindingSw600dpImpl extends EpgFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 29 slots. Slot 0 is the root, 1 and 2 are the row containers, 3 to 8 and 9
        // to 15 are the included rows, and 16 to 28 are the views named by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The first argument is the slot of the parent container, so these six loading rows go
        // inside slot 1. Each row's include name, slot and layout resource sit at the same
        // position in the three arrays, so the arrays must stay equal in length.
        sIncludes.setIncludes(1
            , new String[] {"epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading"}
            , new int[] {3, 4, 5, 6, 7, 8}
            , new int[] {es.belbefen.yomvi.R.layout.epg_list_item_loading,
                es.belbefen.yomvi.R.layout.epg_list_item_loading,
                es.belbefen.yomvi.R.layout.epg_list_item_loading,
                es.belbefen.yomvi.R.layout.epg_list_item_loading,
                es.belbefen.yomvi.R.layout.epg_list_item_loading,
                es.belbefen.yomvi.R.layout.epg_list_item_loading});
        // Seven hidden-item rows are included inside the container in slot 2, taking slots 9 to 15
        // right after the loading rows.
        sIncludes.setIncludes(2
            , new String[] {"epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide"}
            , new int[] {9, 10, 11, 12, 13, 14, 15}
            , new int[] {es.belbefen.yomvi.R.layout.epg_list_item_hide,
                es.belbefen.yomvi.R.layout.epg_list_item_hide,
                es.belbefen.yomvi.R.layout.epg_list_item_hide,
                es.belbefen.yomvi.R.layout.epg_list_item_hide,
                es.belbefen.yomvi.R.layout.epg_list_item_hide,
                es.belbefen.yomvi.R.layout.epg_list_item_hide,
                es.belbefen.yomvi.R.layout.epg_list_item_hide});
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id take the slots after the last include. Adding a view means
        // extending this range and raising the size of 29 given to both mapBindings and
        // IncludedLayouts.
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_bar, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.channelName, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.channels, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.hours, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.loading_container_initial, 20);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.pager, 21);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.time_zone_label, 22);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_container, 23);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_previous, 24);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_next, 25);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_error, 26);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_error_text1, 27);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_error_text2, 28);
    }
    /**
     * The two row containers are not among the views mapped by id. They are held only as private
     * fields and are not exposed through the parent type.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each field name joins the container slot with a running count. So mboundView11 to
     * mboundView16 are the six loading rows and mboundView21 to mboundView27 are the seven hidden
     * rows; the number is not the slot in the bindings array.
     */
    @NonNull
    private final EpgListItemLoadingBinding mboundView11;
    @NonNull
    private final EpgListItemLoadingBinding mboundView12;
    @NonNull
    private final EpgListItemLoadingBinding mboundView13;
    @NonNull
    private final EpgListItemLoadingBinding mboundView14;
    @NonNull
    private final EpgListItemLoadingBinding mboundView15;
    @NonNull
    private final EpgListItemLoadingBinding mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final EpgListItemHideBinding mboundView21;
    @NonNull
    private final EpgListItemHideBinding mboundView22;
    @NonNull
    private final EpgListItemHideBinding mboundView23;
    @NonNull
    private final EpgListItemHideBinding mboundView24;
    @NonNull
    private final EpgListItemHideBinding mboundView25;
    @NonNull
    private final EpgListItemHideBinding mboundView26;
    @NonNull
    private final EpgListItemHideBinding mboundView27;

    public EpgFragmentBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29,
                sIncludes, sViewsWithIds));
    }
    private EpgFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, which differs from slot order.
        // bindings[0], the root MotionLayout, becomes the inherited motionLayout field whose tag
        // is cleared below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextSwitcher) bindings[17]
            , (com.callarix.android.views.epg.widget.HorizontalDragLayout) bindings[18]
            , (com.callarix.android.views.epg.widget.HorizontalDragLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (android.widget.TextSwitcher) bindings[22]
            , (com.callarix.android.views.custom.TopBarMenu) bindings[16]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this container,
        // freeing the view's tag.
        this.mboundView1.setTag(null);
        this.mboundView11 = (EpgListItemLoadingBinding) bindings[3];
        // Registering each included binding as contained makes this binding its parent, so the
        // child's rebind requests are routed through here instead of being scheduled on their own.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (EpgListItemLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (EpgListItemLoadingBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (EpgListItemLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (EpgListItemLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (EpgListItemLoadingBinding) bindings[8];
        setContainedBinding(this.mboundView16);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (EpgListItemHideBinding) bindings[9];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (EpgListItemHideBinding) bindings[10];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (EpgListItemHideBinding) bindings[11];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (EpgListItemHideBinding) bindings[12];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (EpgListItemHideBinding) bindings[13];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (EpgListItemHideBinding) bindings[14];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (EpgListItemHideBinding) bindings[15];
        setContainedBinding(this.mboundView27);
        this.motionLayout.setTag(null);
        // Storing this binding on the root lets the library return the same instance for this view
        // later, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // The field initializer set every dirty bit. This call narrows them to the single
        // whole-layout flag, invalidates all children and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Each child is marked dirty as well, so the pass run from executeBindings rebinds it
        // instead of skipping it as up to date.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this binding's own flag. The children are then checked one by one
        // in declaration order, and the first dirty one ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so any notification is
        // ignored by returning false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all thirteen children too, so any lifecycle-aware observation
        // inside the included rows uses the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView27.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so an invalidation that
            // arrives during the pass sets them again and leads to another bind.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only runs each child's pending bindings in
        // turn.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView27);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): everywhere
    flag mapping end*/
}
