/*
 * Builds the popup binding from a four-slot array: the root at slot 0 and the title, text and
 * accept button found by id. The root goes into this class's own private field, since the parent
 * takes only the three text views. The constructor then ties the binding to the root view and
 * schedules one rebind. dirtyFlags, guarded by the object's lock, is the only state the rebind
 * methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Binds the popup_aura_not_available_fragment layout. There are no expressions.
 */
public class PopupAuraNotAvailableFragmentBindingImpl extends PopupAuraNotAvailableFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the three ids take 1 to 3 and mapBindings needs 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_dialog_fragment_textview_title, 1);
        sViewsWithIds.put(R.id.popup_dialog_fragment_textview_text, 2);
        sViewsWithIds.put(R.id.popup_dialog_fragment_button_accept, 3);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    public PopupAuraNotAvailableFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopupAuraNotAvailableFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run from slot 3 down to slot 1 (accept button, text, then title) to match the
        // parent's parameter order.
        super(bindingComponent
                , root
                , 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // The root is read from slot 0 here because the parent constructor has no parameter for
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapping has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated; clearing the flags is all a rebind does.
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
            // A nonzero flag makes hasPendingBindings report true until the scheduled rebind runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
