/*
 * Binds the profile edit layout by locating its views once and handing them to the
 * ProfileEditFragmentBinding base class. mapBindings fills a twenty-slot array, with the root in
 * slot 0 and the views listed in sViewsWithIds in slots 1 to 19, and the private constructor casts
 * the slots into base constructor arguments. No observable data is bound: invalidateAll sets the
 * dirty flag, hasPendingBindings reports it and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.callarix.android.views.custom.CustomSwitch;
import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

public class ProfileEditFragmentBindingImpl extends ProfileEditFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id maps to a distinct slot from 1 to 19; the 20 passed to mapBindings is those 19 slots
     * plus the root's slot 0, so adding an id means raising that count and passing the new slot to
     * the base constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_back, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_title, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.profile, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_edit_text, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.edit_text, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_age_restriction, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_age_restriction, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.switch_age, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_text_age_restriction, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_age, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_delete_all_info, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_cant_undo, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_you_sure, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_apply, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image_delete1, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_apply, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_delete_cancel, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image_delete2, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_delete_cancel, 19);
    }

    public ProfileEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProfileEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order, and each cast must
        // match the view's real class in the layout or construction throws ClassCastException; the
        // ten nulls leave those base fields null, and the root in slot 0 goes to the base class
        // instead of a field here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[1]
                , null
                , (LinearLayout) bindings[17]
                , (TextInputEditText) bindings[5]
                , null
                , null
                , null
                , null
                , null
                , null
                , (ImageView) bindings[15]
                , (ImageView) bindings[18]
                , (ConstraintLayout) bindings[6]
                , (TextInputLayout) bindings[4]
                , (LinearLayoutCompat) bindings[9]
                , (ProfileAvatarWithNameView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (CustomSwitch) bindings[8]
                , (TextView) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[16]
                , null
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
            );
        // Clears the tag of the inherited switchLayout view, then setRootTag records this binding
        // on the root so it can be found from that view.
        this.switchLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind, which only clears the flag again.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered (count 0 above), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, since no expression writes to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
