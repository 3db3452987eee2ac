/*
 * Binds the profiles popup dialog layout, which has a root ConstraintLayout and three
 * AppCompatTextView views and no variables. The public constructor maps four slots. The base class
 * receives slots 3, 2 and 1 in that order, and the root stays in a private field. The dirty-flag
 * methods only track whether an empty rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class PopupProfilesDialogFragmentBindingImpl extends PopupProfilesDialogFragmentBinding {

    @SuppressWarnings("unused")
    final private static ViewDataBinding.IncludedLayouts
            includedLayouts = null;
    final private static SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title, 1);
        viewIdToIndex.put(R.id.message, 2);
        // Ids take slots 1 to 3 after the root at slot 0, so mapBindings is given 4.
        viewIdToIndex.put(R.id.button, 3);
    }

    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PopupProfilesDialogFragmentBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }
    private PopupProfilesDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in descending order, 3, 2, 1. The base constructor's parameter
        // order, not the slot numbers, decides which field each view fills.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
            // Runs after the field initializer has set all dirty bits. It narrows them to 1 and
            // requests the first rebind.
            invalidateAll();
    }

}
