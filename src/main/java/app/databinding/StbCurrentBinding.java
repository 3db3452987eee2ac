/*
 * Binds a mini controller layout with a button, a progress bar, a centre view, two text views and
 * two containers, none bound to variables. mapBindings gathers seven slots from root, the private
 * constructor passes them to the base class, and the flag methods only report whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class StbCurrentBinding extends StbMiniControllerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0, the root LinearLayout, is absent because it is found by tag; the six ids fill slots 1
   * to 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.stb_container_current, 1);
    sViewsWithIds.put(R.id.button_1, 2);
    sViewsWithIds.put(R.id.stb_center, 3);
    sViewsWithIds.put(R.id.stb_title_view, 4);
    sViewsWithIds.put(R.id.stb_subtitle_view, 5);
    sViewsWithIds.put(R.id.loading, 6);
  }

  /**
   * All bits set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public StbCurrentBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots for the root plus six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change can dirty the binding.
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

  private StbCurrentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the layout: slot 0 is a LinearLayout and slot 1 a RelativeLayout; a
    // mismatch throws ClassCastException when the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[6]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the lookup tag on contentLayout, then tags root with this binding and calls
    // invalidateAll so a first pass is queued.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
