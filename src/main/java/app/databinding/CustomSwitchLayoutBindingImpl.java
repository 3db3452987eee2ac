/*
 * Data-binding class for a two-option switch layout with guidelines, an image and "yes"/"no"
 * labels. It fills a six-slot bindings array from five ids plus the root, passes the child views
 * to its superclass and keeps the root itself. A single dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it, since no expressions
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class CustomSwitchLayoutBindingImpl extends app.databinding.CustomSwitchLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 5, and slot 0 holds the root, which gives the 6 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_yes, 1);
        sViewsWithIds.put(R.id.guide_no, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.yes, 4);
        sViewsWithIds.put(R.id.no, 5);
    }
    /**
     * The superclass constructor is not given the root, so this class keeps it from slot 0.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Nonzero while a rebind is pending.
    private  long mDirtyFlags = -1;

    public CustomSwitchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomSwitchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The arguments follow the superclass parameter order: guide_no (slot 2) comes before
        // guide_yes (slot 1), and "no" (slot 5) comes before "yes" (slot 4).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, with the same reset cycle as
        // executeBindings below.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
