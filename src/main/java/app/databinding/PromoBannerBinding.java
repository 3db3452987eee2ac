/*
 * Binds a promo item layout of three guidelines, three images and a root ConstraintLayout, with no
 * bound variables. mapBindings gathers seven slots, the private constructor passes them to the
 * base class, and executeBindings only clears the flags, so the views keep whatever the layout and
 * outside code give them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class PromoBannerBinding extends PromoItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 6 by id; slot 0, the root, is located by its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.constraint_top_title, 1);
    sViewsWithIds.put(R.id.constraint_start_title, 2);
    sViewsWithIds.put(R.id.constraint_end_title, 3);
    sViewsWithIds.put(R.id.image_promo, 4);
    sViewsWithIds.put(R.id.sombra, 5);
    sViewsWithIds.put(R.id.image_promo_title, 6);
  }

  /**
   * All bits set, so a rebind is reported pending until the first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PromoBannerBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots cover the root and the six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change dirties the binding.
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

  private PromoBannerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first base argument is null, so that base field is null here; the guideline slots are
    // passed in reverse order, 3, 2, 1, to match the base parameters.
    super(bindingComponent, root, 0
        , null
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        );
    // Clears the root's lookup tag, ties the binding to root and schedules the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
