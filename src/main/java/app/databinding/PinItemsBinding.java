/*
 * Binds the PIN entry row: a LinearLayout root holding four ProfilesPinItem views, which the
 * constructor hands to ProfilesPinBinding in order. There are no bound variables, so dirtyFlags is
 * the only state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether a rebind is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.profiles.views.profileIdentification.custom.ProfilesPinItem;

import es.belbefen.yomvi.R;

public class PinItemsBinding extends ProfilesPinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDED_LAYOUTS = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.pin_item_1, 1);
    VIEWS_WITH_IDS.put(R.id.pin_item_2, 2);
    VIEWS_WITH_IDS.put(R.id.pin_item_3, 3);
    VIEWS_WITH_IDS.put(R.id.pin_item_4, 4);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public PinItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 5 slots: the root at 0 and pin_item_1 to pin_item_4 at 1 to 4, so slot n holds
    // item n.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }

  private PinItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProfilesPinItem) bindings[1]
        , (ProfilesPinItem) bindings[2]
        , (ProfilesPinItem) bindings[3]
        , (ProfilesPinItem) bindings[4]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag stores this binding on it.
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
    // Returns false because no observable objects are tracked; the local field count passed up is
    // 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}
