/*
 * Binds the autologin popup layout. The constructor maps five slots, passes the four text views to
 * PopupAutologinDialogBinding and keeps the root itself in mRootLayout. No data is bound, so
 * mDirtyFlags only tracks whether a pass is pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class PopupAutologinDialogFragmentBindingImpl extends PopupAutologinDialogBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.popup_autologin_dialog_fragment_textview_title, 1);
    sViewsWithIds.put(R.id.popup_autologin_dialog_fragment_textview_text, 2);
    sViewsWithIds.put(R.id.popup_autologin_dialog_fragment_accept, 3);
    sViewsWithIds.put(R.id.popup_autologin_dialog_fragment_cancel, 4);
  }

  /**
   * Kept in this class because the base constructor takes no root view; it is filled from slot 0
   * of the mapped array.
   */
  @NonNull
  private final ConstraintLayout mRootLayout;

  private long mDirtyFlags = -1;

  public PopupAutologinDialogFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PopupAutologinDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base order, not slot order: bindings[3] (accept) comes first, then 4
    // (cancel), 2 (text) and 1 (title).
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's binding tag once it has been mapped, before setRootTag claims it.
    this.mRootLayout.setTag(null);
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
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
