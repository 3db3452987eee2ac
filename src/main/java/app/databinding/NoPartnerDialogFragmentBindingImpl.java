/*
 * Binds the no-partner dialog: mapBindings gathers the root and three id-tagged text views into a
 * four-slot array. The private constructor passes the three views to the superclass and keeps the
 * root ConstraintLayout. Nothing is observed, so the binding only tracks whether its first
 * requested rebind has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class NoPartnerDialogFragmentBindingImpl extends NoPartnerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Title, description and button take slots 1, 2 and 3; slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.no_partner_dialog_title, 1);
        viewIdMap.put(R.id.no_partner_dialog_desc, 2);
        viewIdMap.put(R.id.no_partner_button, 3);
    }

    private NoPartnerDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots go in reverse order, 3, 2, 1: button, description, title. All three are
        // AppCompatTextView, so a wrong order compiles and runs, leaving views in the wrong
        // fields.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags, -1 from its initializer, becomes 1 here and a rebind is requested;
        // executeBindings only resets it to 0.
        invalidateAll();
    }

    public NoPartnerDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4,
                        includes, viewIdMap));
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Non-zero while bindings are pending; starts with every flag set.
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
