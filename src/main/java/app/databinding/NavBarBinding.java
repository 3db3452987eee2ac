/*
 * Binds a bottom navigation layout: it finds a curved app bar, two animation views and a menu
 * button by id, and passes them to BottomNavBinding. It observes one object in local slot 0; a
 * change to field 0 of that object sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings reads neither bit and only clears them, so either path just schedules a pass
 * that changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.callarix.android.views.custom.CurvedBottomAppBar;
import com.callarix.android.views.custom.NavBarMenuButton;

import es.belbefen.yomvi.R;

public class NavBarBinding extends BottomNavBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.nav_bar_layout, 1);
    sViewsWithIds.put(R.id.button_aura, 2);
    sViewsWithIds.put(R.id.button_menu, 3);
    sViewsWithIds.put(R.id.button_search, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public NavBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Expects the observed object in slot 0 to be a LayoutFragmentSummaryBinding; any other
        // type makes this cast throw ClassCastException.
        return onViewModelChanged((LayoutFragmentSummaryBinding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onViewModelChanged(LayoutFragmentSummaryBinding ViewModel,
      int fieldId) {
    switch (fieldId) {
      // Returning true tells ViewDataBinding that the change matters, so it requests a rebind; for
      // example, pending flags 0x2 become 0x3.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private NavBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 1 is the local field count, which gives the single observed slot that onFieldChange
    // handles as case 0.
    super(bindingComponent, root, 1, (LottieAnimationView) bindings[2]
        , (NavBarMenuButton) bindings[3]
        , (LottieAnimationView) bindings[4]
        , null, null
        , (CurvedBottomAppBar) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x2L;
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
