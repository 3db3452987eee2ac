package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

/**
 * Maps the logged-in header views and observes nothing.
 */
public class LayoutHeaderLoggedBindingImpl extends LayoutHeaderLoggedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 1);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 2);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_header_logged_textview_are_you_not, 3);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_header_logged_textview_home, 4);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_header_logged_avatar, 5);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_header_logged_layout_buttons, 6);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_header_remember_ak_button, 7);
  }

  private long mDirtyFlags = -1;

  public LayoutHeaderLoggedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 covers the root at index 0 and ids 1 to 7. A new entry in the id map must raise this
    // count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutHeaderLoggedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Positional order of the base constructor: guideline_end (2) comes before guideline_start
    // (1). Swapping same-typed views compiles but binds the wrong guide.
    super(bindingComponent, root, 0
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (ProfileAvatarWithNameView) bindings[5]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the root's inflation tag before this binding is registered on it.
    this.loggedLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the only flag so a first pass is scheduled. executeBindings does nothing beyond
        // clearing it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  
}
