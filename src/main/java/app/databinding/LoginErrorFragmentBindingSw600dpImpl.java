/*
 * Binds the sw600dp variant of the login error screen: two guidelines, an exit image, title,
 * subtitle, explication, forgotten-links and activate-keys texts and a close text, all under a
 * ConstraintLayout root. The public constructor walks the tree with mapBindings, and the private
 * one passes the views to LoginErrorFragmentBinding in its parameter order. No data is bound;
 * dirtyFlags only tracks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class LoginErrorFragmentBindingSw600dpImpl extends LoginErrorFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDED_LAYOUTS = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.guideline_horizontal_17, 1);
    VIEWS_WITH_IDS.put(R.id.guideline_horizontal_60, 2);
    VIEWS_WITH_IDS.put(R.id.login_error_fragment_button_exit, 3);
    VIEWS_WITH_IDS.put(R.id.login_error_fragment_textview_title, 4);
    VIEWS_WITH_IDS.put(R.id.login_error_fragment_textview_subtitle, 5);
    VIEWS_WITH_IDS.put(R.id.login_error_fragment_textview_explication, 6);
    VIEWS_WITH_IDS.put(R.id.login_error_fragment_textview_forgotten_links, 7);
    VIEWS_WITH_IDS.put(R.id.login_error_fragment_textview_activate_keys, 8);
    VIEWS_WITH_IDS.put(R.id.login_error_fragment_button_close, 9);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public LoginErrorFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 10 slots: the root at 0 plus the nine id entries at 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }

  private LoginErrorFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The second and fourth arguments are null, so this variant supplies no views for those two
    // parameters. The other slots are cast in the base constructor's order, so, for example, the
    // close text from slot 9 comes before the exit image from slot 3.
    super(bindingComponent, root, 0
        , (Guideline) bindings[1]
        , null
        , (Guideline) bindings[2]
        , null
        , (TextView) bindings[9]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag so that setRootTag can store this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No views depend on data, so executing the bindings only resets the flag.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}
