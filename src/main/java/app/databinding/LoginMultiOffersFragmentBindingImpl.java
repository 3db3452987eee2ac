/*
 * Holds typed references to the views of the multi-offer login screen. The public constructor maps
 * seven slots (the root at 0 and six id-mapped views at 1 to 6), and the private one passes them
 * to the base class. Nothing observable is bound, so the dirty flag only marks the initial pass,
 * which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoginMultiOffersFragmentBindingImpl extends LoginMultiOffersBinding {

    /**
     * No includes, so mapBindings only looks up plain views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_button_exit, 1);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_textview_title, 2);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_textview_subtitle, 3);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_list, 4);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_button_accept, 5);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_button_cancel, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LoginMultiOffersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is one root slot plus the six ids in VIEW_IDS; raise it when adding an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private LoginMultiOffersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two view parameters receive null because no slot of this layout fills them, so
        // code using those base-class fields must expect null here. The local field count is 0
        // because nothing is observed.
        super(bindingComponent, root, 0
            , null
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ListView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root comes from slot 0. Clearing its tag and calling setRootTag lets the binding be
        // found from the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
