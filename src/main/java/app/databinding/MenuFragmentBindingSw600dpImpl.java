/*
 * Concrete binding for the sw600dp variant of the menu fragment layout, built around two included
 * header layouts. The constructor maps 28 slots, passes 27 of them to MenuFragmentBinding, keeps
 * the root and marks the guest and logged headers as contained bindings. The headers are handled
 * as local fields 0 and 1, and a change in either sets its own dirty bit. invalidateAll,
 * executeBindings and hasPendingBindings each act on this binding first and then cascade to both
 * headers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class MenuFragmentBindingSw600dpImpl extends MenuFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 1, the frame container, holds two includes. mapBindings stores the unlogged
        // header's binding in slot 2 and the logged header's in slot 3, each from the named
        // layout.
        INCLUDES = new ViewDataBinding.IncludedLayouts(28);
        INCLUDES.setIncludes(1, new String[] {"layout_header_unlogged", "layout_header_logged"},
                new int[] {2, 3},
                new int[] {es.belbefen.yomvi.R.layout.layout_header_unlogged, es.belbefen.yomvi.R.layout.layout_header_logged});
        // Slots 4 to 27 are ordinary views located by id. Slots 0 to 3 are the root, the frame and
        // the two header bindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_layout_external, 4);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_constraint, 5);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_scrollview, 6);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_layout_mid_buttons, 7);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_menu_button_1, 8);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_menu_button_2, 9);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_menu_button_3, 10);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_recyclerview_menu, 11);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_layout_footer_buttons, 12);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_layout_footer_upper_buttons, 13);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_button_account, 14);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_imageview_account, 15);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_label_account, 16);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_button_settings, 17);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_imageview_settings, 18);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_label_settings, 19);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_button_help, 20);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_imageview_help, 21);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_label_help, 22);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_button_logout, 23);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_text_view_username_code, 24);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.menu_fragment_view_list_gradient_overlay, 25);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.layout_loading, 26);
        VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.loading, 27);
    }

    /**
     * Bit 1 marks the unlogged header, bit 2 the logged header and bit 4 a full invalidation. The
     * initial -1 sets every bit, so the first check reports pending work.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public MenuFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
    }

    private MenuFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one slot per header. The casts follow the parent's
        // parameter order, so slot 26 (layout_loading) comes first, and the root in slot 0 is not
        // passed.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.ProgressBar) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (LayoutHeaderLoggedBinding) bindings[3]
                , (LayoutHeaderUnloggedBinding) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.TextView) bindings[24]
                , (android.view.View) bindings[25]
                , (android.widget.ImageView) bindings[4]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks each header binding as contained in this one. Both are then driven from the
        // cascades in executeBindings, hasPendingBindings and invalidateAll.
        setContainedBinding(this.loggedHeader);
        setContainedBinding(this.guestHeader);
        // The frame holding the includes was tagged for mapping, so its tag is cleared like the
        // root's.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * fieldId 0 is the library's id for a change to all properties, and only that case dirties
     * this binding. For example, flags 0 become 2 and hasPendingBindings turns true. Any other
     * field id returns false and causes no rebind here.
     */
    private boolean onLoggedHeaderChanged(LayoutHeaderLoggedBinding loggedHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the logged header, but on bit 1, matching local field 0 in onFieldChange.
     */
    private boolean onUnloggedHeaderChanged(LayoutHeaderUnloggedBinding unloggedHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.guestHeader.setLifecycleOwner(lifecycleOwner);
        this.loggedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the unlogged header and 1 the logged header. Any other id returns false
        // and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onUnloggedHeaderChanged((LayoutHeaderUnloggedBinding) object, fieldId);
            case 1 :
                return onLoggedHeaderChanged((LayoutHeaderLoggedBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the headers run, so a change reported while they execute sets a
        // fresh bit and is kept.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each header's pending bindings now; this binding has no expressions of its own to
        // evaluate.
        executeBindingsOn(this.guestHeader);
        executeBindingsOn(this.loggedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are zero; a pending header alone is enough
        // to report true.
        if (guestHeader.hasPendingBindings()) {
            return true;
        }
        if (loggedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 clears header bits 1 and 2. Each header is then invalidated directly
            // below instead.
            mDirtyFlags = 4;
        }
        guestHeader.invalidateAll();
        loggedHeader.invalidateAll();
        // Requested after both headers are invalidated, so the scheduled pass finds all three
        // bindings dirty.
        requestRebind();
    }

}
