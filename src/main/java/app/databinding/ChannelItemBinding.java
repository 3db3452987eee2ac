/*
 * Wraps a channel item layout: a logo, a play button, a progress bar, a title, a subtitle and a
 * shimmer container under a ConstraintLayout root. mapBindings gathers the views once, and they
 * are passed to ItemModuleChannelBinding in the order its constructor expects. No data is bound,
 * so dirtyFlags alone tracks whether a rebind is pending; invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.belbefen.yomvi.R;

public class ChannelItemBinding extends ItemModuleChannelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDED_LAYOUTS = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.channel_logo_imageView, 2);
    VIEWS_WITH_IDS.put(R.id.child_buttonPlay, 3);
    VIEWS_WITH_IDS.put(R.id.child_progressbar, 4);
    VIEWS_WITH_IDS.put(R.id.channel_textViewTitle, 5);
    VIEWS_WITH_IDS.put(R.id.channel_textview_subtitle, 6);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 7 slots: 0 is the root, 1 is the shimmer layout, and 2 to 6 are the views listed
    // in VIEWS_WITH_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }

  private ChannelItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 has no entry in the id table, so the shimmer layout is found by its binding tag
    // rather than by its id.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[3]
        , (ProgressBar) bindings[4]
        , (ShimmerFrameLayout) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Its binding tag is cleared, like the root's, because the tag was needed only for the lookup.
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}
