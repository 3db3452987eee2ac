/*
 * Binds the vertical content card. The constructor maps the view tree into seventeen slots, passes
 * them cast to the MediaCardBinding base and schedules one bind pass. There are no expressions or
 * observed fields, so later passes only reset the dirty flag. Slot 1, the shimmer container, has
 * no id entry and is found through its binding tag instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.views.custom.ImageViewRoundedCorners;

public class ItemModuleContentVerticalBindingImpl extends MediaCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids fill slots 2 to 16. Slot 0 is the root, and slot 1 is filled from the shimmer view's
    // binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_guide_start, 2);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_guide_end, 3);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_image, 4);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_texts_shadow, 5);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_info_layout, 6);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_cita, 7);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_title, 8);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_subtitle, 9);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_progressbar, 10);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_inner_icon, 11);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_channel_inner_icon, 12);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_button_play, 13);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_info_layout_outer, 14);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_title_outer, 15);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.content_subtitle_outer, 16);
  }

  /**
   * All bits are set, so pending bindings are reported from creation until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public ItemModuleContentVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots, indices 0 to 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ItemModuleContentVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the base constructor, not the slot numbers; for example, slot 13,
    // the play button, is passed first as an ImageView, and slot 0 is passed last as the
    // ConstraintLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[13]
        , (ImageViewRoundedCorners) bindings[12]
        , (TextView) bindings[7]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (ImageViewRoundedCorners) bindings[4]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[14]
        , (ImageViewRoundedCorners) bindings[11]
        , (ProgressBar) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[16]
        , (ImageViewRoundedCorners) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[15]
        , (ShimmerFrameLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Both tagged views lose their binding tags once the mapping has used them.
    this.shimmer.setTag(null);
    this.rootLayout.setTag(null);
    // Registers this binding on the root view so it can be looked up later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules the pass that runs executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero only between construction or invalidateAll and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  
}
