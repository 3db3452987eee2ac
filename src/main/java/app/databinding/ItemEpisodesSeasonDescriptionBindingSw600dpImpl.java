/*
 * Binds the sw600dp variant of a season description layout that has no bound variables.
 * mapBindings walks the root and fills a four-slot array, the private constructor casts those
 * slots into the base class fields, and the dirty-flag methods only record whether a rebind is
 * pending. No value is ever written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ItemEpisodesSeasonDescriptionBindingSw600dpImpl extends EpisodesSeasonDescriptionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is not listed here because it is
   * filled from a view tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.season_description_text, 1);
    sViewsWithIds.put(R.id.season_description_gradient, 2);
    sViewsWithIds.put(R.id.expand_button, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemEpisodesSeasonDescriptionBindingSw600dpImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 4 sizes the array for slots 0 through 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields there is nothing to react to, so no change ever marks the binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags, since there are no expressions to evaluate.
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
        // Any nonzero value works here, because the flags are only ever compared with zero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private ItemEpisodesSeasonDescriptionBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tag that mapBindings used to find this view; setRootTag then links the binding to
    // root so it can be looked up from the view, and invalidateAll schedules the first pass.
    this.seasonLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
