/*
 * Concrete binding for the Aura terms layout, with no variables and no observed fields. The static
 * viewIds table assigns view ids to slots 1 to 7, mapBindings fills an eight-slot array with the
 * root in slot 0, and the private constructor hands each slot to a superclass field. dirtyFlags
 * only records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 *
 * Binding for the Aura terms layout
 */

public class AuraTermsBinding extends AuraTermsLayoutBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.aura_terms_guideline_start, 1);
        AuraTermsBinding.viewIds.put(R.id.aura_terms_guideline_end, 2);
        AuraTermsBinding.viewIds.put(R.id.aura_terms_icon, 3);
        AuraTermsBinding.viewIds.put(R.id.aura_terms_title, 4);
        AuraTermsBinding.viewIds.put(R.id.aura_terms_info, 5);
        AuraTermsBinding.viewIds.put(R.id.aura_terms_more_info, 6);
        AuraTermsBinding.viewIds.put(R.id.aura_terms_button, 7);
    }

    private AuraTermsBinding(final DataBindingComponent _bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in superclass parameter order, not slot order: slot 7, the button, goes
        // first, and the root in slot 0 goes seventh. A local field count of zero means nothing is
        // observed.
        super(_bindingComponent, root, 0, (TextView)bindings[7], (Guideline)bindings[2], (Guideline)bindings[1], (ImageView)bindings[3], (TextView)bindings[5], (TextView)bindings[6], (ConstraintLayout)bindings[0], (TextView)bindings[4]);
        this.dirtyFlags = -1L;
        this.auraTermsRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public AuraTermsBinding(final DataBindingComponent bindingComponent, final View root) {
        // Eight covers the root in slot 0 plus the seven slots listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, AuraTermsBinding.includes, AuraTermsBinding.viewIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no values to copy into views, so running the bindings only clears the
            // pending flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
