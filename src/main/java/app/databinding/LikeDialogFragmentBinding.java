/*
 * Binds the like/dislike dialog. Seven slots are mapped from the view tree; six child views go to
 * the RateDialogBinding base, and the root constraint layout stays in this class. Nothing is
 * observed, so the dirty flag only records whether the initial pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LikeDialogFragmentBinding extends RateDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts.
    sIncludes = null;
    // Each id gets its own slot; slot 0 is the root, which is found without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.belbefen.yomvi.R.id.like_dialog_fragment_textview_title, 1);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.like_dialog_fragment_textview_subtitle, 2);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.like_dialog_fragment_button_like, 3);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.like_dialog_fragment_button_dislike, 4);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.like_dialog_fragment_textview_text, 5);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.like_dialog_fragment_button_close, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits are set, so the binding reports pending work until executeBindings first runs.
   */
  private long mDirtyFlags = -1;

  public LikeDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 for the root and 1 to 6 from the ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LikeDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the base's parameters: slot 6, the close view, goes first, and slot 1, the
    // title, goes last.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[1]
        );
    // The base constructor takes only the six child views, so the root from slot 0 is held here
    // and its binding tag is then cleared.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules the bind pass; executeBindings then only resets the flag.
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
    // Always false, since there are no observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  
}
