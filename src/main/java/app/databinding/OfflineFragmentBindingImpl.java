/*
 * Binds an offline screen layout with no bound variables. mapBindings fills five slots from root,
 * the private constructor hands them to the base class, and the dirty flags only report whether a
 * rebind is pending, because executeBindings has no expressions to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class OfflineFragmentBindingImpl extends OfflineFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 through 4 come from ids; slot 0, the root ConstraintLayout, is found by its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline_top_tag_start, 1);
    sViewsWithIds.put(R.id.offline_fragment_title, 2);
    sViewsWithIds.put(R.id.offline_fragment_subtitle, 3);
    sViewsWithIds.put(R.id.offline_fragment_go_downloads, 4);
  }

  /**
   * All bits set, so a rebind is reported pending until the first pass clears them.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public OfflineFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five is the array size: slot 0 plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field because the observed-field count passed to super is 0.
    return false;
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

  private OfflineFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order differs from slot order; the casts must match the layout, with slot 1 the
    // guideline and slot 0 the root layout.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the lookup tag on offlineFragmentLayout, then tags root with this binding and
    // schedules the first pass.
    this.offlineFragmentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
