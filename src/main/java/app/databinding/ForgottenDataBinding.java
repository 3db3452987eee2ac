/*
 * Finds the six views of a form with a back button, title, subtitle, an email field with its
 * layout, and a send button, and passes them to LoginForgottenDataBinding. No expression or
 * observed field exists here, so the flag cycle is minimal: invalidateAll sets 0x1,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.belbefen.yomvi.R;

public class ForgottenDataBinding extends LoginForgottenDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.login_forgotten_data_fragment_button_back, 1);
    sViewsWithIds.put(R.id.login_forgotten_data_fragment_textview_title, 2);
    sViewsWithIds.put(R.id.login_forgotten_data_fragment_textview_subtitle, 3);
    sViewsWithIds.put(R.id.login_forgotten_data_fragment_edittext_layout_email, 4);
    sViewsWithIds.put(R.id.login_forgotten_data_fragment_edittext_email, 5);
    sViewsWithIds.put(R.id.login_forgotten_data_fragment_button_send, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ForgottenDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree under root and fills seven slots: index 0 with the root
    // and 1 to 6 with the views whose ids appear in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ForgottenDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The superclass order differs from slot order: send, in slot 6, is the second argument and
    // the edit text, in slot 5, the third. Each cast requires the view in that slot to have that
    // type, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1]
        , (TextView) bindings[6]
        , (TextInputEditText) bindings[5]
        , (TextInputLayout) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag here leaves setRootTag free to attach this binding to the root for later
    // lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
