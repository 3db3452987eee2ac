/*
 * Concrete binding for the profile edit screen: a name field, an age-restriction switch and text,
 * an avatar with a name, and apply, delete-or-cancel and cancel buttons. The public constructor
 * maps the view tree into 22 slots, with the root at 0 and the 21 listed IDs at 1–21. The private
 * constructor casts each slot into the superclass's view parameters and fills the rest with null.
 * A single dirty flag tracks pending rebinds, since no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProfileEditBinding extends ProfileEditFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_horizontal_08, 1);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_vertical_16, 2);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_vertical_84, 3);
        // This ID, named root, is an inner ConstraintLayout in slot 4, distinct from the screen's
        // root view in slot 0.
        viewsWithIds.put(es.belbefen.yomvi.R.id.root, 4);
        viewsWithIds.put(es.belbefen.yomvi.R.id.button_back, 5);
        viewsWithIds.put(es.belbefen.yomvi.R.id.text_title, 6);
        viewsWithIds.put(es.belbefen.yomvi.R.id.profile, 7);
        viewsWithIds.put(es.belbefen.yomvi.R.id.layout_edit_text, 8);
        viewsWithIds.put(es.belbefen.yomvi.R.id.edit_text, 9);
        viewsWithIds.put(es.belbefen.yomvi.R.id.layout_age_restriction, 10);
        viewsWithIds.put(es.belbefen.yomvi.R.id.text_age_restriction, 11);
        viewsWithIds.put(es.belbefen.yomvi.R.id.switch_age, 12);
        viewsWithIds.put(es.belbefen.yomvi.R.id.layout_text_age_restriction, 13);
        viewsWithIds.put(es.belbefen.yomvi.R.id.text_age, 14);
        viewsWithIds.put(es.belbefen.yomvi.R.id.button_apply, 15);
        viewsWithIds.put(es.belbefen.yomvi.R.id.text_apply, 16);
        viewsWithIds.put(es.belbefen.yomvi.R.id.button_delete_cancel, 17);
        viewsWithIds.put(es.belbefen.yomvi.R.id.image_delete2, 18);
        viewsWithIds.put(es.belbefen.yomvi.R.id.text_delete_cancel, 19);
        viewsWithIds.put(es.belbefen.yomvi.R.id.button_cancel, 20);
        viewsWithIds.put(es.belbefen.yomvi.R.id.text_cancel, 21);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the 28 view parameters, 21 take a slot and 7 get null: the sixth, eighth, ninth,
        // twelfth, twenty-fourth, twenty-fifth and twenty-eighth. Those superclass fields are
        // therefore null for this class, and callers must check them. Order follows the
        // superclass, so slot numbers jump around; button_apply in slot 15 comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , null
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.callarix.android.views.custom.CustomSwitch) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , null
            , null
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , null
            );
        // Slot 0 is not passed to the superclass; this class keeps it in its own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the root's tag and then calling setRootTag records this binding on the root
        // view.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Reports no change for every call, because with a local field count of 0 there is no
            // observed field to react to.
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * The initial all-ones value lasts only until the constructor's invalidateAll sets it to 0x1;
     * executeBindings later clears it.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
