/*
 * Concrete binding for one EPG grid event item. It maps the item's ten views with ids, plus the
 * root, into a slot array and passes them to the parent class. There are no binding expressions,
 * so the dirty-flag cycle only records that a rebind was asked for and then clears it. The
 * constructor runs mapBindings, stores the views through the superclass, registers itself on the
 * root and schedules a first rebind. executeBindings, hasPendingBindings and invalidateAll share
 * dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class EpgGridEventItemBindingImpl extends EpgGridEventItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so indexes start at 1 and the highest, 10, needs an array of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.epg_grid_offset_image, 1);
        sViewsWithIds.put(R.id.epg_grid_first_line, 2);
        sViewsWithIds.put(R.id.epg_grid_record, 3);
        sViewsWithIds.put(R.id.epg_grid_event_hour, 4);
        sViewsWithIds.put(R.id.epg_grid_event_type, 5);
        sViewsWithIds.put(R.id.epg_grid_event_title, 6);
        sViewsWithIds.put(R.id.epg_grid_event_subtitle, 7);
        sViewsWithIds.put(R.id.epg_grid_event_gradient, 8);
        sViewsWithIds.put(R.id.epg_grid_watch_tv, 9);
        sViewsWithIds.put(R.id.epg_grid_focus, 10);
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public EpgGridEventItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the highest slot index (10) plus one for the root's slot 0; adding an id with
        // a new index means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EpgGridEventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example the gradient
        // image from slot 8 is passed first and the root from slot 0 third.
        super(bindingComponent
                , root
                , 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (View) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.ImageView) bindings[9]
        );
        // Clears the binding tag on the root now that mapBindings has used it to locate the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can later find the binding from the
        // view.
        setRootTag(root);
        // Sets a nonzero flag and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions there is nothing to apply; resetting the flags is the whole
            // effect of a rebind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since hasPendingBindings only compares against zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is handled, and
        // false tells the library not to rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
