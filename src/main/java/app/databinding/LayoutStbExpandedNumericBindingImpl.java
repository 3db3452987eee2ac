/*
 * Keeps the numeric keypad screen in step with its one included trick-play layout. The constructor
 * maps 26 slots, hands slot 1 to the base class as the include and registers it with
 * setContainedBinding. After handling this binding's own flags, invalidateAll, hasPendingBindings
 * and executeBindings each also act on the include. A change notified by the include sets a flag
 * here, so a new pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the numeric keypad layout (layout_stb_expanded_numeric). Its only bindable content is
 * the included layout at slot 1, which it observes as local field 0.
 */
public class LayoutStbExpandedNumericBindingImpl extends LayoutStbExpandedNumericBinding {

    /**
     * Filled in the static block; its size of 26 matches the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        // Declares one include under the root (slot 0), stored at slot 1. The constructor casts
        // that slot to LayoutStbExpandedRemoteTrickPlayBinding.
        INCLUDES.setIncludes(0,
                new String[] {"layout_stb_expanded_remote_trick_play"},
                new int[] {1},
                new int[] {es.belbefen.yomvi.R.layout.layout_stb_expanded_remote_trick_play});
        // Slots 2 to 25 hold plain views looked up by id. Slot 0 (the root) and slot 1 (the
        // include) are not listed here.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_start, 2);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_end, 3);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_center, 4);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_1_hor, 5);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_2_hor, 6);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_hor_3, 7);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_hor_4, 8);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_hor_5, 9);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_hor_6, 10);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_hor_7, 11);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_hor_8, 12);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_1, 13);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_2, 14);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_3, 15);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_4, 16);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_5, 17);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_6, 18);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_7, 19);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_8, 20);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_9, 21);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.background_10, 22);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.btn_back_remote, 23);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_0, 24);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.textview_ok, 25);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the include reported a change and bit 0x2 means invalidateAll. The initial
     * all-ones value counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutStbExpandedNumericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 slots: the root at 0, the include at 1 and the 24 id-mapped views at 2 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }
    private LayoutStbExpandedNumericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding, which
        // onFieldChange routes to onChangeInclude.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (LayoutStbExpandedRemoteTrickPlayBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        // Makes this binding the container of the include, so a rebind the include requests is
        // carried out through this binding.
        setContainedBinding(this.includedLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit and drops any pending include-change bit, since
                // the whole pass reruns anyway.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so both sides are refreshed by the rebind requested
        // next.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the include is dirty, even if this binding's own
        // flags are clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included binding, is observed. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutStbExpandedRemoteTrickPlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutStbExpandedRemoteTrickPlayBinding Include, int fieldId) {
        // Field id 0 reports that every property of the include changed. Other ids return false
        // and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before running the include, so a change raised during that run sets a bit
            // for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // This is the only work of the pass: the layout has no expressions of its own, so it just
        // runs the include's pending bindings.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
}
