/*
 * Binds a LinearLayout root that contains two includes of the same searcher_button_state layout,
 * at slots 1 and 2. The constructor registers both as contained bindings. Invalidation, the
 * pending check and execution are forwarded to both. Dirty bits 0 and 1 record a change in either
 * include, and bit 2 stands for invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import es.belbefen.yomvi.R;

public class SearcherButtonsBinding extends SearcherTopButtonsBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, which carries both includes, at 1 and 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"searcher_button_state", "searcher_button_state"},
                new int[] {1, 2},
                new int[] {R.layout.searcher_button_state, R.layout.searcher_button_state});
        // No views are looked up by id; only the root and the two includes are mapped.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SearcherButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearcherButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer ids 0 and 1 for the includes. Slot 2 is
        // passed first and slot 1 second, so which include fills which superclass field depends on
        // that parameter order.
        super(bindingComponent, root, 2
                , (app.databinding.SearcherButtonStateBinding) bindings[2]
                , (app.databinding.SearcherButtonStateBinding) bindings[1]
                );
        setContainedBinding(this.rightButton);
        // The root is kept here privately because the superclass takes only the two includes.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // With both includes registered as children, their rebind requests go through this
        // binding.
        setContainedBinding(this.leftButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4L is bit 2, just past the two include bits, and marks everything dirty; both
                // includes are then invalidated as well.
                mDirtyFlags = 4L;
        }
        leftButton.invalidateAll();
        rightButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either button counts as pending here, even when this binding's own flags
        // are clear.
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        if (rightButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 sets bit 0 and id 1 sets bit 1, and both cast to the same binding type. Ids
                // outside 0 and 1 return false.
                return onButtonOkChanged(((app.databinding.SearcherButtonStateBinding) object), fieldId);
            case 1 :
                return onButtonKoChanged(((app.databinding.SearcherButtonStateBinding) object), fieldId);
        }
        return false;
    }
    private boolean onButtonOkChanged(app.databinding.SearcherButtonStateBinding ButtonOk, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Setting the bit and returning true tells the library to schedule a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onButtonKoChanged(app.databinding.SearcherButtonStateBinding ButtonKo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0, a change of the whole include, is recorded; other ids
                        // return false.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's flags first, then each included button applies its own pending
        // work within this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.leftButton);
        executeBindingsOn(this.rightButton);
    }
}
