/*
 * Binds the tablet-landscape collection screen. The public constructor maps the inflated tree into
 * 11 slots, and the private one hands the views and two included filter-item bindings to the base
 * class, then starts fully invalidated. mDirtyFlags is read and written under synchronized(this).
 * A change reported by an include sets that include's bit, and invalidateAll sets a separate bit
 * and cascades to both includes. A binding pass only flushes the includes, since this layout binds
 * no expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.custom.TopBarMenu;

import es.belbefen.yomvi.R;

public class CollectionFragmentBindingSw600dpLandImpl extends CollectionFragmentBinding {
  private static final IncludedLayouts sIncludes = new IncludedLayouts(11);

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a change from the text-icon include, 0x2 one from the icon include, and 0x4 a
   * full invalidation. The starting -1 has every bit set until the constructor's invalidateAll
   * replaces it with 4.
   */
  private long mDirtyFlags = -1;

  public CollectionFragmentBindingSw600dpLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  static {
    // both filter item layouts are included into the view at index 1
    sIncludes.setIncludes(1,
        new String[]{"item_filter_icon", "item_filter_text_icon"},
        new int[]{2, 3},
        new int[]{R.layout.item_filter_icon,
            R.layout.item_filter_text_icon});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_filters, 4);
    sViewsWithIds.put(R.id.collections_num, 5);
    sViewsWithIds.put(R.id.recycler_common, 6);
    sViewsWithIds.put(R.id.recycler_filter_parameters, 7);
    sViewsWithIds.put(R.id.recycler_collection, 8);
    sViewsWithIds.put(R.id.layout_filter_no_result, 9);
    sViewsWithIds.put(R.id.top_bar_menu, 10);
  }

  private CollectionFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves one observer slot per included binding, matching local field ids 0 and 1 in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (ItemFilterIconBinding) bindings[2]
        , (ItemFilterTextIconBinding) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (LinearLayout) bindings[9]
        , (ConstraintLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (MotionLayout) bindings[0]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[7]
        , (TopBarMenu) bindings[10]);
    // Makes each include a child of this binding, so its own rebind requests go through this
    // binding.
    this.setContainedBinding(header);
    this.setContainedBinding(footer);
    this.bottomLayout.setTag(null);
    this.motionLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    if (footer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing, so earlier 0x1 and 0x2 bits are dropped; the two calls below
      // invalidate those includes directly instead.
      mDirtyFlags = 4;
    }
    header.invalidateAll();
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
    switch (localFieldID) {
      case 0 :
        return onChangeItemFilterTextIcon((ItemFilterTextIconBinding) obj, fieldID);
      case 1 :
        return onChangeItemFilterIcon((ItemFilterIconBinding) obj, fieldID);
    }
    return false;
  }

  private boolean onChangeItemFilterTextIcon(ItemFilterTextIconBinding ItemFilterTextIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemFilterIcon(ItemFilterIconBinding ItemFilterIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the includes bind, so a change reported during their pass sets a
      // fresh bit instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
    executeBindingsOn(footer);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    header.setLifecycleOwner(owner);
    footer.setLifecycleOwner(owner);
  }
}
