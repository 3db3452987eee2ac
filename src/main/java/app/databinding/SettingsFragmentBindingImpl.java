/*
 * Binds a settings screen to a StreamSettingsViewModel: it locates 26 views, partly by id and
 * partly by layout tag, and passes them to SettingsFragmentBinding. Setting the view model marks
 * bit 0x1 and invalidateAll marks bit 0x2. On the next pass, executeBindings reads
 * getTabVisibility once and applies that value to eight views. No field is observed, so a changed
 * visibility shows only after setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.StreamSettingsViewModel;

import com.callarix.android.views.custom.CustomCastButton;

import es.belbefen.yomvi.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only slots 9 to 25 are keyed by id; slots 1 to 8 hold the views with bound expressions, which
   * mapBindings finds by their layout tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.constraint_start, 9);
    sViewsWithIds.put(R.id.constraint_end, 10);
    sViewsWithIds.put(R.id.layout_top, 11);
    sViewsWithIds.put(R.id.settings_fragment_button_back, 12);
    sViewsWithIds.put(R.id.cast_buttom, 13);
    sViewsWithIds.put(R.id.settings_fragment_textview_title, 14);
    sViewsWithIds.put(R.id.settings_fragment_download_subtitle, 15);
    sViewsWithIds.put(R.id.layout_buttom_download, 16);
    sViewsWithIds.put(R.id.settings_fragment_quality_downloads, 17);
    sViewsWithIds.put(R.id.settings_fragment_buttom_quality, 18);
    sViewsWithIds.put(R.id.settings_fragment_label_quality, 19);
    sViewsWithIds.put(R.id.settings_fragment_textview_topics, 20);
    sViewsWithIds.put(R.id.settings_fragment_buttom_topics, 21);
    sViewsWithIds.put(R.id.settings_fragment_separator_notifications_check2, 22);
    sViewsWithIds.put(R.id.settings_fragment_label_id_notifications, 23);
    sViewsWithIds.put(R.id.settings_fragment_label_id_notifications_value, 24);
    sViewsWithIds.put(R.id.settings_fragment_id_group, 25);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SettingsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable StreamSettingsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners of the change before scheduling the rebind that applies the new
    // model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a setViewModel call that arrives during
    // this pass sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StreamSettingsViewModel viewModel = this.viewModel;
    int viewModelVisibility = 0;

    // Mask 0x3 covers both bits: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so
    // visibility is applied even before any model is set.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model the value stays 0, which is View.VISIBLE, so all eight views are shown.
      if (viewModel != null) {
        viewModelVisibility = viewModel.getTabVisibility();
      }
    }
    // all view-model-driven views share the same visibility
    if ((dirtyFlags & 0x3L) != 0) {
      this.settingsTopicsRow.setVisibility(viewModelVisibility);
      this.settingsNotificationsToggle.setVisibility(viewModelVisibility);
      this.settingsNotificationsOff.setVisibility(viewModelVisibility);
      this.settingsNotificationsLabel.setVisibility(viewModelVisibility);
      this.settingsNotificationsOn.setVisibility(viewModelVisibility);
      this.firstDivider.setVisibility(viewModelVisibility);
      this.secondDivider.setVisibility(viewModelVisibility);
      this.settingsNotificationsHeader.setVisibility(viewModelVisibility);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Assignment replaces a pending 0x1, but executeBindings tests both bits with one mask, so
      // the pass still runs and rereads the current model.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private SettingsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 0 means no field is observed. The nulls and the out-of-order slots follow the superclass
    // parameter list: the cast button from slot 13 comes first, and the ConstraintLayout from slot
    // 8 is ninth.
    super(bindingComponent, root, 0, (CustomCastButton) bindings[13]
        , (Guideline) bindings[10]
        , (Guideline) bindings[9]
        , null, null, null, null, null
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[11]
        , null
        , (ImageView) bindings[18]
        , (ImageView) bindings[21]
        , (ImageView) bindings[12]
        , (ImageView) bindings[4]
        , (TextView) bindings[15]
        , (Group) bindings[25]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[19]
        , (TextView) bindings[17]
        , (View) bindings[1]
        , (View) bindings[7]
        , (View) bindings[22]
        , (TextView) bindings[14]
        , (TextView) bindings[20]
        , (TextView) bindings[2]
        );
    // These eight views are the ones executeBindings updates; their layout tags, already read by
    // mapBindings, are cleared here.
    this.settingsTopicsRow.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.settingsNotificationsToggle.setTag(null);
    this.settingsNotificationsOff.setTag(null);
    this.settingsNotificationsLabel.setTag(null);
    this.settingsNotificationsOn.setTag(null);
    this.firstDivider.setTag(null);
    this.secondDivider.setTag(null);
    this.settingsNotificationsHeader.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
