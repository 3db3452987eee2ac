/*
 * Binds the bottom navigation bar, which contains an included summary layout with its own binding.
 * The constructor maps six slots, passes the child binding to the BottomNavBinding base and
 * registers it as contained, so invalidation, pending checks and bind passes also reach the child.
 * Change events from the child arrive as local field 0 and set bit 0 of the dirty flags; bit 1
 * marks a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.callarix.android.views.custom.NavBarMenuButton;

public class MainNavBarBinding extends BottomNavBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
    // Sized for the six slots; the include entry belongs to slot 0, the root.
    sIncludes
        = new ViewDataBinding.IncludedLayouts(6);
    // The included layout_fragment_summary fills index 1 and reaches super as the
    // LayoutFragmentSummaryBinding.
    sIncludes.setIncludes(0, new String[] {"layout_fragment_summary"}, new int[] {1}, new int[] {es.belbefen.yomvi.R.layout.layout_fragment_summary});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.belbefen.yomvi.R.id.nav_bar_background, 2);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.button_search, 3);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.button_menu, 4);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.button_aura, 5);
  }

  public MainNavBarBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, the included binding at 1, and the ids at 2 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MainNavBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the included binding. The final null leaves unset a base view that this
    // layout does not have.
    super(bindingComponent, root, 1
        , (LottieAnimationView) bindings[5]
        , (NavBarMenuButton) bindings[4]
        , (LottieAnimationView) bindings[3]
        , (LayoutFragmentSummaryBinding) bindings[1]
        , (View) bindings[2]
        , null
        );

    // Makes the child send its rebind requests through this binding instead of scheduling its own.
    setContainedBinding(avatarLayout);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the full-rebind flag, since bit 0 belongs to the included binding's field.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so its pass runs when this one executes.
    this.avatarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending child keeps this binding pending even when its own flags are clear.
    if (avatarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSummary((LayoutFragmentSummaryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSummary(LayoutFragmentSummaryBinding Summary, int fieldId) {
    // fieldId 0 is the data binding id for all properties, so only a whole-object change sets bit
    // 0; any other id returns false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings within this same pass rather than on a separate one.
    ViewDataBinding.executeBindingsOn(this.avatarLayout);
  }
}
