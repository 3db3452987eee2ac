/*
 * Concrete binding for the notifications screen. The public constructor maps the view tree into
 * nine slots, with the root at 0 and the eight listed IDs at 1–8, and the private constructor
 * casts each slot into the superclass's view parameters. Dirty tracking is a single flag that
 * invalidateAll sets and executeBindings clears. Nothing is observed, so onFieldChange ignores
 * every change.
 */
package app.databinding;

import android.view.View;

public class NotificationsBinding extends NotificationsFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 1);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 2);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top, 3);
        viewsWithIds.put(es.belbefen.yomvi.R.id.layout_top, 4);
        viewsWithIds.put(es.belbefen.yomvi.R.id.notification_fragment_button_back, 5);
        viewsWithIds.put(es.belbefen.yomvi.R.id.textview_title_notifications, 6);
        viewsWithIds.put(es.belbefen.yomvi.R.id.textview_description_notifications, 7);
        viewsWithIds.put(es.belbefen.yomvi.R.id.recyclerview_notification_topics, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public NotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private NotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: guideline_end (slot 2)
        // comes before guideline_start (slot 1), then guideline_top (slot 3), and two parameters
        // get null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view so the view can be traced back to it.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit rather than zero marks the binding dirty, so hasPendingBindings
                // reports true until the next executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
