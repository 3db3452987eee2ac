package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp-land/profile_edit_fragment: finds its views for ProfileEditFragmentBinding.
 * The layout has no expressions.
 */
public class EditProfileBindingImpl extends ProfileEditFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_apply, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_back, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.name_input, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_delete_cancel, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.edit_text, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_bottom, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_inner, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_middle, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image_delete1, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image_delete2, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_age_restriction, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_edit_text, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_text_age_restriction, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.profile, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.switch_layout, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.switch_age, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_age, 20);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_age_restriction, 21);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_apply, 22);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.label_three, 23);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_cant_undo, 24);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_delete_all_info, 25);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_delete_cancel, 26);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_title, 27);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_you_sure, 28);
    }

    private long mDirtyFlags = -1L;

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.callarix.android.views.custom.CustomSwitch) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
