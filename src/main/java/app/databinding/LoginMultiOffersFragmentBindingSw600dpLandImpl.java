/*
 * Binds the large-screen landscape variant of a multi-offer login screen that has no bound
 * variables. The public constructor has mapBindings collect nine views into an array, the private
 * one casts eight of them into the base class fields and keeps the root ConstraintLayout for
 * itself, and the flag methods only record whether a rebind is pending. Nothing is ever written to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class LoginMultiOffersFragmentBindingSw600dpLandImpl extends LoginMultiOffersBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids of the views handed to the base class, each with its slot; slot 0 is absent because the
   * root is filled from its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline_horizontal_top, 1);
    sViewsWithIds.put(R.id.guideline_horizontal_bottom, 2);
    sViewsWithIds.put(R.id.login_multi_offers_fragment_button_exit, 3);
    sViewsWithIds.put(R.id.login_multi_offers_fragment_textview_title, 4);
    sViewsWithIds.put(R.id.login_multi_offers_fragment_textview_subtitle, 5);
    sViewsWithIds.put(R.id.login_multi_offers_fragment_list, 6);
    sViewsWithIds.put(R.id.login_multi_offers_fragment_button_accept, 7);
    sViewsWithIds.put(R.id.login_multi_offers_fragment_button_cancel, 8);
  }

  /**
   * Kept here because the base constructor receives only the eight other views.
   */
  private final ConstraintLayout rootLayout;

  /**
   * All bits set at start, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoginMultiOffersFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent,
      View root) {
    // Nine slots: the root at 0 and the eight mapped ids at 1 through 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so every change is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Just clears the flags; there are no expressions to run.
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
        // Any nonzero value marks a pending rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private LoginMultiOffersFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are passed out of numeric order to match the base constructor, so each cast must
    // follow the mapping above: slots 1 and 2 are guidelines, 3 an image, 6 a list and 4, 5, 7 and
    // 8 text views.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ListView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Its tag served only to find it during mapBindings and is cleared right after.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag ties this binding to root; invalidateAll then requests the first, empty binding
    // pass.
    setRootTag(root);
    invalidateAll();
  }

}
