/*
 * Binds a warning layout made of five guidelines, an icon, two text views and a text view with the
 * btn_1 id. The views are found by id into a ten-slot array and handed to
 * FragmentIncidenceModeBinding. Nothing is bound by expression, so the dirty flag only records a
 * requested rebind until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class WarningBinding extends FragmentIncidenceModeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 9, and slot 0 is the root.
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.guideline_top_2, 4);
        sViewsWithIds.put(R.id.guideline_top_3, 5);
        sViewsWithIds.put(R.id.icon_warning, 6);
        sViewsWithIds.put(R.id.txt_1, 7);
        sViewsWithIds.put(R.id.txt_2, 8);
        sViewsWithIds.put(R.id.btn_1, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    public WarningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WarningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. btn_1 (slot 9) comes first as a TextView, and
        // the end guideline (slot 2) comes before the start guideline (slot 1).
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried when mapBindings located it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero flag, whether from the initial value or from invalidateAll, means a
                // rebind is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since the layout binds no values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
