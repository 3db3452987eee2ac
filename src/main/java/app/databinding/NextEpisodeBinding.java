/*
 * Finds the views for a countdown display, namely skip and next buttons, a nested button
 * container, three guidelines, a CircleProgressBar and a countdown text, and passes them with the
 * root to BingeWatchingBinding. Unlike the sibling bindings, it keeps no separate root field,
 * because the root ConstraintLayout is itself one of the superclass arguments. It observes
 * nothing, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CircleProgressBar;

import es.belbefen.yomvi.R;

public class NextEpisodeBinding extends BingeWatchingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_skip, 1);
    sViewsWithIds.put(R.id.guideline_top_BW, 2);
    sViewsWithIds.put(R.id.guideline_end_BW, 3);
    sViewsWithIds.put(R.id.container_button_next_episode, 4);
    sViewsWithIds.put(R.id.guideline_start_countdown, 5);
    sViewsWithIds.put(R.id.btn_next, 6);
    sViewsWithIds.put(R.id.progress_bar_next_episode, 7);
    sViewsWithIds.put(R.id.txt_count_down, 8);
  }

  private long mDirtyFlags = -1L;

  public NextEpisodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 for the root and 1 to 8 for the ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private NextEpisodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Argument order follows the superclass, not the slots: btn_next, in slot 6, comes first and
    // btn_skip, in slot 1, second. The three Guideline casts take slots 3, 5 and 2, in that order.
    super(bindingComponent, root, 0, (TextView) bindings[6]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[4]
        , (Guideline) bindings[3]
        , (Guideline) bindings[5]
        , (Guideline) bindings[2]
        , (CircleProgressBar) bindings[7]
        , (TextView) bindings[8]
        );
    // cardLayout is bindings[0], the root. Its layout tag is cleared before setRootTag stores this
    // binding.
    this.cardLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
