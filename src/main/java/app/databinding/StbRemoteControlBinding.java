/*
 * Concrete binding for the set-top-box remote control layout, which includes a trick-play layout
 * as a child binding. mapBindings fills a 41-slot array with the root at 0, the included binding
 * at 1 and 39 views by id at 2 to 40, and the constructor hands them to the parent in that class's
 * own order. The child is watched as local field 0, so its changes set a dirty bit here.
 * invalidateAll, executeBindings and hasPendingBindings each pass through to the child as well as
 * handling this binding's flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class StbRemoteControlBinding extends LayoutStbExpandedRemoteBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 41 to match the mapped array. The include is registered under the root at slot 0,
        // so the view tagged layout_stb_expanded_remote_trick_play becomes a binding for that
        // layout resource, stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, new String[]{"layout_stb_expanded_remote_trick_play"}, new int[]{1}, new int[]{R.layout.layout_stb_expanded_remote_trick_play});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 40 hold the 39 views mapped by id. Slots 0 and 1 are taken by the root and
        // the include, so mapBindings needs 41 in total.
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.guideline_center, 4);
        sViewsWithIds.put(R.id.guideline_1_hor, 5);
        sViewsWithIds.put(R.id.guideline_3_hor, 6);
        sViewsWithIds.put(R.id.guideline_hor_3, 7);
        sViewsWithIds.put(R.id.guideline_hor_4, 8);
        sViewsWithIds.put(R.id.guideline_hor_5, 9);
        sViewsWithIds.put(R.id.guideline_hor_6, 10);
        sViewsWithIds.put(R.id.guideline_hor_7, 11);
        sViewsWithIds.put(R.id.guideline_ver_1, 12);
        sViewsWithIds.put(R.id.guideline_ver_2, 13);
        sViewsWithIds.put(R.id.circle_big, 14);
        sViewsWithIds.put(R.id.circle_small, 15);
        sViewsWithIds.put(R.id.ok_text, 16);
        sViewsWithIds.put(R.id.circle_guia, 17);
        sViewsWithIds.put(R.id.btn_guia, 18);
        sViewsWithIds.put(R.id.circle_menu, 19);
        sViewsWithIds.put(R.id.btn_menu, 20);
        sViewsWithIds.put(R.id.circle_back, 21);
        sViewsWithIds.put(R.id.btn_back, 22);
        sViewsWithIds.put(R.id.circle_mas, 23);
        sViewsWithIds.put(R.id.btn_mas, 24);
        sViewsWithIds.put(R.id.arrow_top, 25);
        sViewsWithIds.put(R.id.arrow_down, 26);
        sViewsWithIds.put(R.id.arrow_left, 27);
        sViewsWithIds.put(R.id.arrow_right, 28);
        sViewsWithIds.put(R.id.background_program_arrow, 29);
        sViewsWithIds.put(R.id.p_text, 30);
        sViewsWithIds.put(R.id._background_volumen_arrow, 31);
        sViewsWithIds.put(R.id.v_text, 32);
        sViewsWithIds.put(R.id.background_mute, 33);
        sViewsWithIds.put(R.id.btn_mute, 34);
        sViewsWithIds.put(R.id.background_123, 35);
        sViewsWithIds.put(R.id.btn_123, 36);
        sViewsWithIds.put(R.id.arrow_program_top, 37);
        sViewsWithIds.put(R.id.arrow_program_bottom, 38);
        sViewsWithIds.put(R.id.arrow_vol_top, 39);
        sViewsWithIds.put(R.id.arrow_vol_bottom, 40);
    }

    /**
     * Bit 0x1 records a change in the included binding and bit 0x2 a full invalidation. The
     * initial -1 sets all bits until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public StbRemoteControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private StbRemoteControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving local field 0 for the included binding that
        // onFieldChange watches. Arguments follow the parent's order, with the included binding
        // from slot 1 passed between the image views and the guidelines.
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
        // root is inherited and is only assigned once the super call has returned.
        this.root.setTag(null);
        // Marks sectionBinding as contained by this binding, so the included layout's rebinding
        // runs through this one.
        setContainedBinding(this.sectionBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child's pending work runs inside this binding's pass, after the flags here are
        // cleared, so one executeBindings brings both up to date.
        ViewDataBinding.executeBindingsOn(sectionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still be pending through the child, so the child is asked as well.
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 from the child is dropped; the
            // child's own invalidateAll below covers that case.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child before requestRebind means the rebind that follows finds both
        // bindings dirty.
        sectionBinding.invalidateAll();

        requestRebind();
    }

    private boolean onChangeSectionBinding(LayoutStbExpandedRemoteTrickPlayBinding SectionBinding, int fieldId) {
        // Only fieldId 0 dirties this binding; other ids return false and leave the flags
        // unchanged. A true result tells the library that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the only registered field, so every other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeSectionBinding((LayoutStbExpandedRemoteTrickPlayBinding) variable, fieldId);
        }
        return false;
    }

}
