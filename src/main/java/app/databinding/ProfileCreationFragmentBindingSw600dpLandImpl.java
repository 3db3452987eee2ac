package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Profile creation screen binding with no variables. Two parent fields receive null rather than a
 * view.
 */
public class ProfileCreationFragmentBindingSw600dpLandImpl extends ProfileCreationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slot 4 is the view with ID root. It is distinct from slot 0, the layout root kept in
        // rootLayout.
        viewIdMap.put(es.belbefen.yomvi.R.id.guideline_horizontal_10, 1);
        viewIdMap.put(es.belbefen.yomvi.R.id.guideline_vertical_26, 2);
        viewIdMap.put(es.belbefen.yomvi.R.id.guideline_vertical_74, 3);
        viewIdMap.put(es.belbefen.yomvi.R.id.root, 4);
        viewIdMap.put(es.belbefen.yomvi.R.id.button_back, 5);
        viewIdMap.put(es.belbefen.yomvi.R.id.text_title, 6);
        viewIdMap.put(es.belbefen.yomvi.R.id.profile, 7);
        viewIdMap.put(es.belbefen.yomvi.R.id.layout_edit_text, 8);
        viewIdMap.put(es.belbefen.yomvi.R.id.edit_text, 9);
        viewIdMap.put(es.belbefen.yomvi.R.id.layout_age_restriction, 10);
        viewIdMap.put(es.belbefen.yomvi.R.id.text_age_restriction, 11);
        viewIdMap.put(es.belbefen.yomvi.R.id.switch_age, 12);
        viewIdMap.put(es.belbefen.yomvi.R.id.layout_text_age_restriction, 13);
        viewIdMap.put(es.belbefen.yomvi.R.id.text_age, 14);
        viewIdMap.put(es.belbefen.yomvi.R.id.button_create, 15);
        viewIdMap.put(es.belbefen.yomvi.R.id.button_cancel, 16);
    }

    public ProfileCreationFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the layout root at 0 plus the 16 mapped IDs.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17,
                        includes, viewIdMap));
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private ProfileCreationFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Positional, matching ProfileCreationBinding's parameter order; the sixth and ninth
        // arguments are null. Slots 2 and 3, and slots 10 and 4, share types, so swapping them
        // compiles but misplaces views.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , null
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.callarix.android.views.custom.CustomSwitch) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.TextView) bindings[6]
        );
        // The root is kept here rather than passed to the parent. Its tag is cleared after
        // mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already set dirtyFlags to -1. This call sets it to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    // Non-zero while bindings are pending; starts with every flag set.
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
