/*
 * Binds the unlogged aura layout. The constructor maps the inflated view tree into seven slots,
 * passes the views to the base class and schedules one bind pass. The layout has no expressions or
 * observed fields, so the dirty flag only records whether that first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class AuraUnloggedBinding extends AuraUnloggedLayoutBinding {
  /**
   * Null because the layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
    // root view, which needs no id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.belbefen.yomvi.R.id.aura_unlogged_guideline_start, 1);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.aura_unlogged_guideline_end, 2);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.aura_unlogged_icon, 3);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.aura_unlogged_title, 4);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.aura_unlogged_info, 5);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.aura_unlogged_button, 6);
  }

  /**
   * All bits are set, so the binding counts as pending from creation until executeBindings clears
   * the flag.
   */
  private long mDirtyFlags = -1;

  public AuraUnloggedBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six ids above at 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AuraUnloggedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because nothing is observed. The arguments follow the base constructor's
    // parameter order, not the slot numbers; for example, slot 6, the button id, goes first as a
    // TextView.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        );
    // Clears the layout's binding tag on the root once the mapping has used it.
    this.auraUnloggedRoot.setTag(null);
    // Stores this binding on the root view so it can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass that ends in executeBindings, which only resets the flag.
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with no observed fields, no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  
}
