/*
 * Binds the quality setting detail layout to the fields of SettingsDetailDownloadFragmentBinding.
 * The public constructor maps ten slots through the id table. The private one hands nine of them
 * to the base constructor, keeps the root in mRootLayout and starts invalidated. With no
 * expressions bound, each binding pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class SettingsQualityDetailBinding extends SettingsDetailDownloadFragmentBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline_start, 1);
    sViewsWithIds.put(R.id.guideline_end, 2);
    sViewsWithIds.put(R.id.layout_top, 3);
    sViewsWithIds.put(R.id.cast_buttom, 4);
    sViewsWithIds.put(R.id.settings_fragment_detail_title, 5);
    sViewsWithIds.put(R.id.layout_buttom_download, 6);
    sViewsWithIds.put(R.id.settings_fragment_quality_downloads_detail, 7);
    sViewsWithIds.put(R.id.settings_fragment_arrow_quality_detail_download, 8);
    sViewsWithIds.put(R.id.settings_fragment_label_quality_detail, 9);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * Starts at -1. The constructor's invalidateAll sets it to 1, and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1;

  public SettingsQualityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SettingsQualityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The fourth argument is null, so that base field holds null for this layout. Slots go in base
    // order, not index order: bindings[4] (cast_buttom) comes first, then guideline_end (2) before
    // guideline_start (1).
    super(bindingComponent, root, 0
        , (com.callarix.android.views.custom.CustomCastButton) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        );
    // The root is held here because the base constructor has no root parameter; mapBindings fills
    // slot 0 from the root view.
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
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
