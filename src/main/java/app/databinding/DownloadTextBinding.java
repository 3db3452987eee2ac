/*
 * Concrete binding for the download text layout: it finds the container and the two text views in
 * one pass and stores them through DownloadTextBaseBinding. With no bound variables, dirtyFlags is
 * its only state; invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class DownloadTextBinding extends DownloadTextBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDED_LAYOUTS = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.download_text, 1);
    VIEWS_WITH_IDS.put(R.id.download_text2, 2);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  public DownloadTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 3 slots: the root at 0, download_text at 1 and download_text2 at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }

  private DownloadTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );
    // container is the root from slot 0; clearing its layout tag lets setRootTag store this
    // binding there instead.
    this.container.setTag(null);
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
