/*
 * Binds the chapter item layout. The constructor walks the inflated view tree once, collects the
 * root and fourteen views that carry ids into an array, and hands them to the parent type, which
 * exposes them as fields. No variables or observables are bound, so the rebind cycle carries no
 * data. invalidateAll marks the binding dirty and schedules a rebind, executeBindings only clears
 * the flag, and hasPendingBindings reports whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChapterItemBinding extends EpisodeChapterItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the ids
    // take slots 1 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_image, 1);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_btn_play, 2);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_title, 3);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_availability, 4);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_progressbar, 5);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.buttons_container, 6);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_btn_info, 7);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_btn_downloads, 8);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_btn_record, 9);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_btn_restart, 10);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_btn_stop_watching, 11);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_btn_share, 12);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_btn_like, 13);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.chapter_description, 14);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed to super is 0), so no
    // change can ever call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views, so clearing the flag is all a rebind does here.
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

  public ChapterItemBinding(@NonNull DataBindingComponent root, @NonNull View view) {
    // The size 15 is the root plus the fourteen mapped ids, so every index the private constructor
    // reads, 0 to 14, exists.
    this(root, view, mapBindings(root, view, 15, sIncludes, sViewsWithIds));
  }
  private ChapterItemBinding(DataBindingComponent root, View view, Object[] bindings) {
    // Each cast takes the slot its id was given above; for example bindings[6] is
    // buttons_container, passed first as a LinearLayout. The order follows the parent
    // constructor's parameters, not the slot numbers, and the two nulls leave those parent fields
    // unset for this layout.
    super(root, view, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (com.callarix.android.views.custom.ActionButtonView3) bindings[8]
        , (com.callarix.android.views.custom.ActionButtonView3) bindings[7]
        , (com.callarix.android.views.custom.ActionButtonView3) bindings[13]
        , (com.callarix.android.views.custom.ActionButtonView3) bindings[2]
        , (com.callarix.android.views.custom.ActionButtonView3) bindings[9]
        , (com.callarix.android.views.custom.ActionButtonView3) bindings[10]
        , (com.callarix.android.views.custom.ActionButtonView3) bindings[12]
        , (com.callarix.android.views.custom.ActionButtonView3) bindings[11]
        , (android.widget.TextView) bindings[14]
        , null
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[3]
        , null
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, which view mapping read, before setRootTag stores this binding on the
    // view so the binding can be looked up from it later.
    this.mboundView0.setTag(null);
    setRootTag(view);
    // dirtyFlags starts at -1, all bits set, so the binding already counts as pending; this sets
    // it to 1 and schedules the first executeBindings.
    invalidateAll();
  }
}
