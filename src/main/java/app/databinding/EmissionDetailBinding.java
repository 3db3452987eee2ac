/*
 * Concrete binding for a detail toolbar layout that includes item_detail_toolbar_emission_info as
 * a child binding. The child is registered as local field 0, so its changes reach onFieldChange
 * and set bit 0x1 of dirtyFlags, while invalidateAll sets bit 0x2. Every pass is forwarded to the
 * child: invalidateAll and setLifecycleOwner call it directly, executeBindings runs the child's
 * pending bindings after clearing its own flags, and hasPendingBindings returns true if either
 * side is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import es.belbefen.yomvi.R;

/**
 * item_detail_toolbar_emission_info.xml included
 */
public class EmissionDetailBinding extends ItemDetailToolbarNormalBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Five slots: the root in slot 0, the include in slot 1 (declared on the root at index 0),
        // and the viewIds entries in slots 2 to 4.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0, new String[] { "item_detail_toolbar_emission_info" }, new int[] { 1 }, new int[] { R.layout.item_detail_toolbar_emission_info });
        (viewIds = new SparseIntArray()).put(R.id.transparent_view, 2);
        EmissionDetailBinding.viewIds.put(R.id.title, 3);
        EmissionDetailBinding.viewIds.put(R.id.containerData, 4);
    }

    private EmissionDetailBinding(final DataBindingComponent _bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 reserves the slot that setContainedBinding fills with the child
        // just below.
        super(_bindingComponent, root, 1, (FlexboxLayout)bindings[4], (ItemDetailToolbarEmissionInfoBinding)bindings[1], (TextView)bindings[3], (View)bindings[2]);
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.child);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public EmissionDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, EmissionDetailBinding.includes, EmissionDetailBinding.viewIds));
    }

    private boolean onChangeEmissionInfo(final ItemDetailToolbarEmissionInfoBinding EmissionInfo, final int fieldId) {
        // Only fieldId 0 makes this binding dirty; any other child field id returns false and
        // requests nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeEmissionInfo((ItemDetailToolbarEmissionInfoBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.child.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flags are cleared under the lock before the child runs, so a change the child reports
        // during its pass marks this binding dirty again.
        ViewDataBinding.executeBindingsOn(this.child);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.child.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites rather than ORs: any earlier 0x1 bit is replaced by the
            // full-invalidate bit 0x2.
            this.dirtyFlags = 2L;
        }
        this.child.invalidateAll();
        this.requestRebind();
    }
}
