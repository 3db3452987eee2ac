/*
 * Binds the sw600dp variant of the expanded remote layout. 41 view slots are mapped from the
 * inflated tree, cast, and passed to the abstract base class. One included trick-play layout is
 * wired as a child binding. A single dirty-flag word tracks state: invalidateAll() and
 * hasPendingBindings() act on it and then on the include, while executeBindings() clears it and
 * runs the include. Outside the include there are no expressions to evaluate, so the flags only
 * decide whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LayoutStbExpandedRemoteBindingSw600dpImpl extends LayoutStbExpandedRemoteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as dirty until the first pass clears it.
     * Bit 0x1 marks a change in the included binding, and bit 0x2 is set by invalidateAll().
     */
    private long mDirtyFlags = -1L;
    static {
        // 41 slots: index 0 is the root, 1 the included binding and 2–40 the views mapped below,
        // so the highest index 40 plus one gives 41.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The include is attached under slot 0 and stored in slot 1. That slot holds the included
        // binding object, not a view, which is why the constructor casts it to
        // LayoutStbExpandedRemoteTrickPlayBinding.
        sIncludes.setIncludes(0, new String[] {"layout_stb_expanded_remote_trick_play"}, new int[] {1}, new int[] {es.belbefen.yomvi.R.layout.layout_stb_expanded_remote_trick_play});
        // Each view id below is paired with its array slot. mapBindings finds the view by id and
        // stores it at that number, so every number here must match the index the constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_center, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_1_hor, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_3_hor, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_3, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_4, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_5, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_6, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_7, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_ver_1, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_ver_2, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.circle_big, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.circle_small, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.ok_text, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.circle_guia, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_guia, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.circle_menu, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_menu, 20);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.circle_back, 21);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_back, 22);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.circle_mas, 23);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_mas, 24);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_top, 25);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_down, 26);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_left, 27);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_right, 28);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.background_program_arrow, 29);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.p_text, 30);
        sViewsWithIds.put(es.belbefen.yomvi.R.id._background_volumen_arrow, 31);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.v_text, 32);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.background_mute, 33);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_mute, 34);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.background_123, 35);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_123, 36);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_program_top, 37);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_program_bottom, 38);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_vol_top, 39);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_vol_bottom, 40);
    }

    public LayoutStbExpandedRemoteBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The filled array goes to the private constructor, which does all the casting.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // Clearing before the include runs means a change reported during that run sets a new bit
        // and keeps the binding pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included layout runs its own bindings as well
        ViewDataBinding.executeBindingsOn(this.sectionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the include is checked outside it. Either one
        // pending returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with 0x2. That value is still nonzero, so
                // hasPendingBindings() stays true until the next pass.
                mDirtyFlags = 2;
        }
        // The include is invalidated too, so the whole subtree rebinds on the next pass.
        sectionBinding.invalidateAll();
        // Schedules a pass instead of running executeBindings() directly.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked field, the included trick-play binding. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTrickPlay((LayoutStbExpandedRemoteTrickPlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrickPlay(LayoutStbExpandedRemoteTrickPlayBinding TrickPlay, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. For example, fieldId 3 leaves the flags as
        // they were and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private LayoutStbExpandedRemoteBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count for the single include. Arguments follow the base
        // constructor's order, not slot order: slot 31 comes first, slot 0 (the root) second, and
        // slot 1, the include, sits between the image views and the guidelines.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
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
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            );
        // Clears the tag that mapBindings used to locate the root layout.
        this.root.setTag(null);
        // Marks the include as contained in this binding before invalidateAll() reaches it.
        setContainedBinding(sectionBinding);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Runs last because invalidateAll() calls into sectionBinding, which super() has only just
        // assigned.
        invalidateAll();
    }
}
