package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CustomCastButton;

import es.belbefen.yomvi.R;

/**
 * Binds the notification settings layout. No variables or observables are bound, so the dirty
 * flag is the only state.
 */
public class SettingsDetailNotificationsFragmentBindingImpl extends NotificationSettingsFragmentBinding  {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_top, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.cast_buttom, 4);
        sViewsWithIds.put(R.id.settings_fragment_detail_title, 5);
        sViewsWithIds.put(R.id.settings_fragment_label_check_notifications, 6);
        sViewsWithIds.put(R.id.settings_fragment_checkbox_notifications, 7);
        sViewsWithIds.put(R.id.settings_fragment_label_check_yes, 8);
        sViewsWithIds.put(R.id.settings_fragment_label_check_no, 9);
        sViewsWithIds.put(R.id.settings_fragment_separator_notifications_check, 10);
        sViewsWithIds.put(R.id.layout_buttom, 11);
        sViewsWithIds.put(R.id.settings_fragment_textview_topics, 12);
        sViewsWithIds.put(R.id.settings_fragment_arrow_topics, 13);
        sViewsWithIds.put(R.id.settings_fragment_separator_notifications_check2, 14);
        sViewsWithIds.put(R.id.settings_fragment_label_id_notifications, 15);
        sViewsWithIds.put(R.id.settings_fragment_label_id_notifications_value, 16);
        sViewsWithIds.put(R.id.settings_fragment_id_group, 17);
    }

    // views
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public SettingsDetailNotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
         // 18 is root slot 0 plus the seventeen ids in slots 1 to 17.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected  void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    //internal
    private SettingsDetailNotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows NotificationSettingsFragmentBinding's parameters, not slots: layout_buttom
        // at slot 11 precedes layout_top at slot 3, and slot 9 precedes slots 6 and 8. Many
        // arguments share a type (TextView, View, Guideline, ConstraintLayout), so a reorder
        // compiles and binds the wrong view.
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
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
