/*
 * Binds the sw600dp notification settings screen. It holds a cast button, two guidelines, top and
 * bottom ConstraintLayouts, a title, a notifications checkbox with its yes and no labels, a topics
 * row with an arrow, two separators, and a notification id label, value and Group. mapBindings
 * finds all seventeen views in one walk of the tree, and the private constructor passes them to
 * NotificationSettingsFragmentBinding in its parameter order. No variables are bound, so
 * dirtyFlags alone tracks a pending rebind: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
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

import com.callarix.android.views.custom.CustomCastButton;

public class SettingsDetailNotificationsFragmentBindingSw600dpImpl extends NotificationSettingsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDED_LAYOUTS = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    // Indices 1 to 17 follow the order of this table; slot 0 is kept for the root.
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.guideline_start, 1);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.guideline_top, 2);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.layout_top, 3);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.cast_buttom, 4);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_detail_title, 5);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_label_check_notifications, 6);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_checkbox_notifications, 7);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_label_check_yes, 8);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_label_check_no, 9);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_separator_notifications_check, 10);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.layout_buttom, 11);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_textview_topics, 12);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_arrow_topics, 13);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_separator_notifications_check2, 14);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_label_id_notifications, 15);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_label_id_notifications_value, 16);
    VIEWS_WITH_IDS.put(es.belbefen.yomvi.R.id.settings_fragment_id_group, 17);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public SettingsDetailNotificationsFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 18 slots: the root at 0 plus the seventeen id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }

  private SettingsDetailNotificationsFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order is the base constructor's: the cast button comes first from slot 4, the checkbox
    // image from slot 7, and the two separators are cast only to View from slots 10 and 14.
    // Several slots share a type, such as the TextViews at 5, 6, 8, 9, 12, 15 and 16, so a swapped
    // index would bind the wrong view without a cast error.
    super(bindingComponent, root, 0
        , (CustomCastButton) bindings[4]
        , (Guideline) bindings[1]
        , (Guideline) bindings[2]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[13]
        , (ImageView) bindings[7]
        , (TextView) bindings[5]
        , (Group) bindings[17]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (View) bindings[10]
        , (View) bindings[14]
        , (TextView) bindings[12]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag so that setRootTag can store this binding there.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}
