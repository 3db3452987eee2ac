/*
 * Binds a layout holding a ConstraintLayout root and one image view, and passes the image to the
 * parent type. No variables are bound, so rebinding only moves the dirty flag between the
 * constructor's invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ContentImageBinding extends ImageOnlyBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_image, 1);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public ContentImageBinding(@NonNull DataBindingComponent root, @NonNull View view) {
    // Size 2: slot 0 is the root and slot 1 is the content_image id registered in the static
    // block.
    this(root, view, mapBindings(root, view, 2, sIncludes, sViewsWithIds));
  }
  private ContentImageBinding(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag and then stores this binding on the view, in the same order the other
    // bindings here use.
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
