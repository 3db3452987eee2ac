/*
 * Builds the profile creation screen binding. The constructor maps thirteen slots from the view
 * tree, passes them cast to the ProfileCreationBinding base in its parameter order, and schedules
 * one bind pass. The layout has no expressions or observed fields, so later passes only clear the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.callarix.android.views.custom.CustomSwitch;
import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

/**
 * Maps the profile creation views into the shared base, leaving some base views unset.
 */
public class ProfileCreationFragmentBindingImpl extends ProfileCreationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts.
    sIncludes = null;
    // Ids take slots 1 to 12; slot 0 is the root container, which is found without an id.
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
    sViewsWithIds.put(es.belbefen.yomvi.R.id.button_create, 11);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.button_cancel, 12);
  }

  /**
   * All bits are set, so the bindings count as pending from creation.
   */
  private long mDirtyFlags = -1;

  public ProfileCreationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots, indices 0 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ProfileCreationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields. For example, slot 1, the back button, goes first as an ImageView, and
    // slot 0 is passed fourteenth as the ConstraintLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextInputEditText) bindings[5]
        , null
        , null
        , null
        , null
        , null
        , (ConstraintLayout) bindings[6]
        , (TextInputLayout) bindings[4]
        , (LinearLayoutCompat) bindings[9]
        , (ProfileAvatarWithNameView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (CustomSwitch) bindings[8]
        , (TextView) bindings[10]
        , (AppCompatTextView) bindings[7]
        , (TextView) bindings[2]
        );
    // Clears the binding tag on the base's container view once the mapping is done.
    this.container.setTag(null);
    // Registers this binding on the root so it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules the pass that calls executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings resets the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so nothing marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  
}
