/*
 * Binds a track row layout, with a text view and a selector image under a root, to the fields of
 * TrackHolderBinding. Three slots are mapped, and nothing is data-bound, so invalidateAll and
 * executeBindings only set and clear the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class TrackSelectorBinding extends TrackHolderBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_track, 1);
    sViewsWithIds.put(R.id.ic_track_selector, 2);
  }

  private long mDirtyFlags = -1;

  public TrackSelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TrackSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is root, image, text, so bindings[2] (ic_track_selector) comes before
    // bindings[1] (tv_track).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the root's binding tag after mapping; setRootTag then marks the root as owned by this
    // binding.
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
    // Clearing the flag is the whole pass; after it, hasPendingBindings is false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
