/*
 * Binds the sports match detail toolbar. Ten slots are mapped from the view tree, the included
 * emission info layout arrives as its own binding, and the cast views go to the
 * ItemDetailToolbarSportsBinding base. The contained tagChip binding is registered with this one,
 * so invalidation, pending checks, the lifecycle owner and bind passes are forwarded to it. The
 * dirty flags use bit 0 for a change reported by the included binding and bit 1 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public class MatchDetailBinding extends ItemDetailToolbarSportsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
    sIncludes
        = new ViewDataBinding.IncludedLayouts(10);
    // The root, slot 0, includes item_detail_toolbar_emission_info, whose binding is stored in
    // slot 1.
    sIncludes.setIncludes(0, new String[] {"item_detail_toolbar_emission_info"}, new int[] {1}, new int[] {es.belbefen.yomvi.R.layout.item_detail_toolbar_emission_info});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_middle, 2);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.competition, 3);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.competition_image, 4);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.competition_text, 5);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.title, 6);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.logo_local, 7);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.logo_visitor, 8);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.containerData, 9);
  }

  public MatchDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0, the included binding at 1, and the ids at 2 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MatchDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, for the included binding. The two nulls leave unset the base views this
    // layout lacks.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (FlexboxLayout) bindings[9]
        , (ItemDetailToolbarEmissionInfoBinding) bindings[1]
        , null
        , (Guideline) bindings[2]
        , null
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[6]
        );

    // Routes the child's rebind requests through this binding.
    setContainedBinding(tagChip);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks a full rebind because bit 0 is reserved for the included binding's field.
        mDirtyFlags = 0x2L;
    }
    this.tagChip.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with pending work keeps this binding pending as well.
    if (tagChip.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.tagChip.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the included emission info binding, the only observed field.
            return onChangeEmissionInfo((ItemDetailToolbarEmissionInfoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmissionInfo(ItemDetailToolbarEmissionInfoBinding EmissionInfo, int fieldId) {
    // fieldId 0 is the all-properties id; other ids are ignored.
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
    // Executes the child's pending bindings now, inside this pass.
    ViewDataBinding.executeBindingsOn(this.tagChip);
  }
}
