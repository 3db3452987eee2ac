/*
 * Binds the share dialog layout. The constructor maps the root and thirteen views that carry ids
 * into a 14-slot array: the title, subtitle and text, a more button, four image views with their
 * text labels, and a group. It passes the thirteen views to the parent and keeps the root itself.
 * Without variables or observables, rebinding does no view work; invalidateAll and executeBindings
 * only set and clear the dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareDialogFragmentBindingImpl extends ShareDialogFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers 1 to 13 follow this order, and slot 0 stays free for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_textview_title, 1);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_textview_subtitle, 2);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_button_top_left, 3);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_text_top_left, 4);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_button_top_right, 5);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_text_top_right, 6);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_button_bottom_left, 7);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_text_bottom_left, 8);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_button_bottom_right, 9);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_text_bottom_right, 10);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_textview_text, 11);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_button_more, 12);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.share_dialog_fragment_group_bottom_left, 13);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding observes nothing, so no field change schedules a rebind.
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
    // Reads the flag under the same lock that invalidateAll and executeBindings hold when they
    // write it.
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

  public ShareDialogFragmentBindingImpl(@NonNull DataBindingComponent root, @NonNull View view) {
    // 14 is the root plus the thirteen ids, covering indices 0 to 13 used below.
    this(root, view, mapBindings(root, view, 14, sIncludes, sViewsWithIds));
  }
  private ShareDialogFragmentBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
    // Casts follow the parent's parameter order; for example bindings[7] (button_bottom_left)
    // comes first. bindings[13] is a ConstraintLayout Group, a helper that sets visibility on the
    // views it references rather than a container.
    super(root, view, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(view);
    // Sets the flag from its initial -1 to 1 and requests the first rebind, so a new binding
    // starts out pending.
    invalidateAll();
  }
}
