/*
 * Binds the create-profile screen to ProfileCreationBinding. The static table registers sixteen
 * view ids. The public constructor has mapBindings fill a 17-slot array from the inflated
 * hierarchy, and the private constructor passes those slots to the base in the base's own
 * parameter order. The layout binds no expressions, so the dirty flag only records that a rebind
 * was requested: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.callarix.android.views.custom.CustomSwitch;
import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

import es.belbefen.yomvi.R;

public class CreateProfileBinding extends ProfileCreationBinding  {

    /**
     * There are no included layouts, so mapBindings only has to find views by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is taken by the
        // outer root, so the ids use slots 1 to 16, which is why the array size passed to
        // mapBindings is 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_horizontal_10, 1);
        sViewsWithIds.put(R.id.guideline_vertical_16, 2);
        sViewsWithIds.put(R.id.guideline_vertical_86, 3);
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.button_back, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.profile, 7);
        sViewsWithIds.put(R.id.layout_edit_text, 8);
        sViewsWithIds.put(R.id.edit_text, 9);
        sViewsWithIds.put(R.id.layout_age_restriction, 10);
        sViewsWithIds.put(R.id.text_age_restriction, 11);
        sViewsWithIds.put(R.id.switch_age, 12);
        sViewsWithIds.put(R.id.layout_text_age_restriction, 13);
        sViewsWithIds.put(R.id.text_age, 14);
        sViewsWithIds.put(R.id.button_create, 15);
        sViewsWithIds.put(R.id.button_cancel, 16);
    }
    // views
    private final ConstraintLayout rootLayout;

    public CreateProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the 17-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CreateProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order. For example, the first is
        // slot 5 (button_back), and the cancel and create buttons come from slots 16 and 15. The
        // two nulls fill base parameters for which no view is mapped in this layout, so those base
        // fields stay null here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextInputEditText) bindings[9]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , null
            , null
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (TextInputLayout) bindings[8]
            , (LinearLayoutCompat) bindings[13]
            , (ProfileAvatarWithNameView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (CustomSwitch) bindings[12]
            , (TextView) bindings[14]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[6]
            );
        // Slot 0 is the outer root. The view whose id is root sits at slot 4 and is a separate
        // ConstraintLayout passed to the base.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried when mapBindings located it.
        this.rootLayout.setTag(null);
        // Links the root view to this binding so later lookups from the view find it.
        setRootTag(root);
        // Runs last so the first rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the all-ones initial value or the
            // 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0),
        // so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, because this layout binds no values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
