/*
 * Wraps a vertical collection item with seventeen views: an image, guidelines, inner and outer
 * info blocks, titles, subtitles, icons, a progress bar, a play button, a shimmer layout and the
 * ConstraintLayout root. mapBindings finds them all in one walk of the tree. The private
 * constructor then casts each slot to its type and passes the views to
 * CollectionVerticalItemBinding, which also holds the root and shimmer fields cleared here.
 * Nothing is bound to data: invalidateAll sets dirtyFlags, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.views.custom.ImageViewRoundedCorners;

public class CollectionListItemVerticalContentBindingImpl extends CollectionVerticalItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDED_LAYOUTS = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    // The indices start at 2 because slot 0 is the root and slot 1 is the shimmer layout, which is
    // found by its tag.
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_guide_start, 2);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_guide_end, 3);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_content_image, 4);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_texts_shadow, 5);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_info_layout, 6);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_cita, 7);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_title, 8);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_subtitle, 9);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_progressbar, 10);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_inner_icon, 11);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_channel_inner_icon, 12);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_button_play, 13);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_info_layout_outer, 14);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_title_outer, 15);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.collection_subtitle_outer, 16);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  public CollectionListItemVerticalContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 17 slots: the root, the shimmer layout and the 15 id entries at 2 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }

  private CollectionListItemVerticalContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, so the indices jump: the play button comes
    // from slot 13, the channel icon from slot 12, and the root comes last from slot 0. Slots of
    // the same type, such as the titles at 8 and 15, can be swapped without any
    // ClassCastException, so each index must match its parameter.
    super(bindingComponent, root, 0
        , (ImageView) bindings[13]
        , (ImageViewRoundedCorners) bindings[12]
        , (AppCompatTextView) bindings[7]
        , (ImageViewRoundedCorners) bindings[4]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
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
    // Both views carry layout tags that were used only for the lookup; clearing them before
    // setRootTag leaves only the binding on the root.
    this.shimmerLayout.setTag(null);
    this.rootLayout.setTag(null);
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
