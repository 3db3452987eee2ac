/*
 * Binds the autologin screen's eight views, none of them tied to a variable. The public
 * constructor collects the views into an array, and the private one hands them to the base class
 * in the base constructor's parameter order. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags, which only records whether a rebind is pending, because a pass has nothing to
 * write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class AutologinBinding extends AutologinAkFragmentBinding  {

    @SuppressWarnings("unused")
    final private static ViewDataBinding.IncludedLayouts
            includedLayouts = null;
    final private static SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Slot 0 is kept for the root view, so these ids take slots 1 to 7 and mapBindings must be
        // given 8.
        viewIdToIndex.put(R.id.autologin_fragment_guideline_start, 1);
        viewIdToIndex.put(R.id.guideline_vertical_start, 2);
        viewIdToIndex.put(R.id.guideline_vertical_end, 3);
        viewIdToIndex.put(R.id.autologin_fragment_textview_title, 4);
        viewIdToIndex.put(R.id.autologin_fragment_textview_subtitle, 5);
        viewIdToIndex.put(R.id.autologin_fragment_button_accept, 6);
        viewIdToIndex.put(R.id.autologin_fragment_textview_activate, 7);
    }

    @Override
    public void invalidateAll() {
        // Bit 1 is the only flag because the layout has no variables. Setting it under the lock
        // marks one pending pass.
        synchronized(this) {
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
        // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public AutologinBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }
    private AutologinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 7 are each used once. The two null arguments fill base fields that no slot
        // supplies.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , null
            , (Guideline) bindings[1]
            , null
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
            // The field initializer has already set every dirty bit by this point. This call
            // narrows them to 1 and schedules the first bind.
            invalidateAll();
    }

}
