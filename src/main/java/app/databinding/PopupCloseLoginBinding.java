/*
 * Concrete binding for the close-login popup dialog layout, filling the four text views declared
 * by PopupCloseLoginDialogBinding. The constructor maps five slots, passes slots 3, 4, 2 and 1 to
 * the parent and keeps slot 0 as the root. With no variables or observed fields, binding only sets
 * and clears one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class PopupCloseLoginBinding extends PopupCloseLoginDialogBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.popup_closelogin_dialog_title, 1);
        VIEWS_WITH_IDS.put(R.id.popup_closelogin_dialog_text, 2);
        VIEWS_WITH_IDS.put(R.id.popup_closelogin_dialog_accept, 3);
        VIEWS_WITH_IDS.put(R.id.popup_closelogin_dialog_cancel, 4);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public PopupCloseLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, then the title, text, accept and cancel views at 1 to 4 by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private PopupCloseLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four arguments are AppCompatTextView, so only their order decides which parent
        // parameter each view fills. Here popup_closelogin_dialog_accept (slot 3) is passed first.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        // Slot 0 is not among the parent's arguments, so the root is kept here. Its mapping tag is
        // cleared before setRootTag attaches this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no property change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass only resets the flag, and hasPendingBindings
            // then returns false.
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

}
