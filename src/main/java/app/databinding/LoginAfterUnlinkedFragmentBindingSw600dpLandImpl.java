/*
 * Binds a login layout: twenty IDs map to slots 1 to 20, and the root takes slot 0 of a
 * twenty-one-slot array. The private constructor hands all twenty-one views to the superclass in
 * that class's parameter order, so this class keeps no views. With no variables, its only binding
 * state is one dirty flag, raised by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

public class LoginAfterUnlinkedFragmentBindingSw600dpLandImpl extends LoginAfterUnlinkedFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, meaning all dirty, then drops to 0x1 once invalidateAll runs.
     */
    private long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_exit, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_title, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_login_movistar_plus, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_subtitle, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image_view_avatar, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_user, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.edit_text_layout_password, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.edit_text_password, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_forgot_pass, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_are_you_not, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_login, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_login_movistar_credentials, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_subtitle_credentials, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.image_view_avatar_credentials, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_user_credentials, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_text_credentials, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_single_sign_on, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_loading, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.loading, 20);
    }
    public LoginAfterUnlinkedFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root plus the twenty IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LoginAfterUnlinkedFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass, not the slots: slot 2 (button_exit) comes first, slot 12
        // (button_login) second and slot 18 (button_single_sign_on) third. There are ten TextView
        // parameters, four ConstraintLayout ones and two ProfileAvatarWithNameView ones. A slot
        // number placed in the wrong position among same-typed parameters compiles fine but binds
        // the wrong view. For example, swapping slots 6 and 15 would exchange the two avatars.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextInputLayout) bindings[8]
            , (TextInputEditText) bindings[9]
            , (Guideline) bindings[1]
            , (ProfileAvatarWithNameView) bindings[6]
            , (ProfileAvatarWithNameView) bindings[15]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (ProgressBar) bindings[20]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            );
        this.mDirtyFlags = -1L;
        // layoutFour is filled by super(...); mapBindings has already read its tag, so clearing it
        // leaves the tag free.
        this.layoutFour.setTag(null);
        setRootTag(root);
        // Last step, so the rebind it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
