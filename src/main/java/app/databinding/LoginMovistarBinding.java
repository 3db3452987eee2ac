/*
 * Binds a login screen layout to the view fields of LoginAfterUnlinkedFragmentBinding. The public
 * constructor maps the inflated tree into 20 slots with the id table, and the private one casts
 * each slot into its position in the base constructor. No expressions or observable fields are
 * bound, so mDirtyFlags only records whether a pass is pending. invalidateAll sets it, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class LoginMovistarBinding extends LoginAfterUnlinkedFragmentBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.button_exit, 1);
    sViewsWithIds.put(R.id.text_view_title, 2);
    sViewsWithIds.put(R.id.layout_login_movistar_plus, 3);
    sViewsWithIds.put(R.id.text_view_subtitle, 4);
    sViewsWithIds.put(R.id.image_view_avatar, 5);
    sViewsWithIds.put(R.id.text_view_user, 6);
    sViewsWithIds.put(R.id.edit_text_layout_password, 7);
    sViewsWithIds.put(R.id.edit_text_password, 8);
    sViewsWithIds.put(R.id.text_view_forgot_pass, 9);
    sViewsWithIds.put(R.id.text_view_are_you_not, 10);
    sViewsWithIds.put(R.id.button_login, 11);
    sViewsWithIds.put(R.id.layout_login_movistar_credentials, 12);
    sViewsWithIds.put(R.id.text_view_subtitle_credentials, 13);
    sViewsWithIds.put(R.id.image_view_avatar_credentials, 14);
    sViewsWithIds.put(R.id.text_view_user_credentials, 15);
    sViewsWithIds.put(R.id.text_view_text_credentials, 16);
    sViewsWithIds.put(R.id.button_single_sign_on, 17);
    sViewsWithIds.put(R.id.layout_loading, 18);
    sViewsWithIds.put(R.id.loading, 19);
  }

  /**
   * Starts as -1, with all bits set, so a pass counts as pending even before the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public LoginMovistarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, and slots 1 to 19 come from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private LoginMovistarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
    // Arguments follow the base order, not slot order: bindings[1] (button_exit) goes first and
    // bindings[0], the root, goes thirteenth. The sixth argument is null, so the base field in
    // that position holds null for this layout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[11]
        , (TextView) bindings[17]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , null
        , (com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView) bindings[5]
        , (com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[13]
        , (TextView) bindings[16]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[15]
        );
    // Clears the binding tag left on this view by mapping, before setRootTag marks the root as
    // owned by this binding.
    this.layoutFour.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only clears the flag, and hasPendingBindings stays false until
    // the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
