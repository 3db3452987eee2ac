/*
 * Binds an avatar editing layout to the fields of ProfileAvatarImageCustomBinding. It maps eleven
 * slots through the id table: the root, six guidelines and four images. With no observable fields
 * or expressions, the binding lifecycle only sets and clears a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ProfileAvatarEditBinding extends ProfileAvatarImageCustomBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline_center_top, 1);
    sViewsWithIds.put(R.id.guideline_center_bottom, 2);
    sViewsWithIds.put(R.id.guideline_center_start, 3);
    sViewsWithIds.put(R.id.guideline_center_end, 4);
    sViewsWithIds.put(R.id.guideline_bottom_end, 5);
    sViewsWithIds.put(R.id.guideline_end_bottom, 6);
    sViewsWithIds.put(R.id.image_view_avatar_circle, 7);
    sViewsWithIds.put(R.id.image_view_avatar_image, 8);
    sViewsWithIds.put(R.id.image_view_avatar_edit_avatar, 9);
    sViewsWithIds.put(R.id.image_view_select_avatar, 10);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true from the start. invalidateAll narrows it to
   * 1, and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1;

  public ProfileAvatarEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ProfileAvatarEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are ordered by id name, not slot number. The guidelines go bottom_end (5),
    // center_bottom (2), center_end (4), center_start (3), center_top (1), end_bottom (6), and the
    // images go circle (7), edit_avatar (9), image (8), select_avatar (10). A change to the id
    // table must keep each slot paired with its argument.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        );
    // rootLayout is the base field filled from slot 0; its tag is cleared before setRootTag claims
    // the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
