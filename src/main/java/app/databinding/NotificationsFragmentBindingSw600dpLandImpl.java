package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp-land/notifications_fragment: finds its views for NotificationsFragmentBinding.
 * The layout has no expressions.
 */
public class NotificationsFragmentBindingSw600dpLandImpl extends NotificationsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline4, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline5, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_top, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.notification_fragment_button_back, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.recyclerview_notification_topics, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_description_notifications, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_title_notifications, 10);
    }

    private long mDirtyFlags = -1L;

    public NotificationsFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NotificationsFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
