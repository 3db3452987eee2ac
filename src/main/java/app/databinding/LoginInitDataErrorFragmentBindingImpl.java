/*
 * Binds the login init-data error layout by locating its views once and handing them to the
 * LoginInitdataErrorBinding base class. mapBindings fills a seven-slot array, with the root in
 * slot 0 and the views listed in sViewsWithIds in slots 1 to 6, and the private constructor casts
 * each slot into a base constructor argument. No observable data is bound, so the dirty flag is
 * the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class LoginInitDataErrorFragmentBindingImpl extends LoginInitdataErrorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array from mapBindings, so every slot number here must
     * stay below the 7 passed there.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_initdata_error_fragment_button_exit, 1);
        sViewsWithIds.put(R.id.login_initdata_error_fragment_textview_title, 2);
        sViewsWithIds.put(R.id.login_initdata_error_fragment_textview_unlinked, 3);
        sViewsWithIds.put(R.id.login_initdata_error_fragment_textview_tolink, 4);
        sViewsWithIds.put(R.id.login_initdata_error_fragment_button_login, 5);
        sViewsWithIds.put(R.id.login_initdata_error_fragment_button_close, 6);
    }
    // views
    private final ConstraintLayout mRoot;

    public LoginInitDataErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginInitDataErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, and the four nulls leave those base
        // fields unset; the other arguments follow the base constructor's order, not slot order,
        // so slot 6 comes first.
        super(bindingComponent, root, 0
                , null
                , null
                , null
                , null
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag data binding placed on the root layout, then setRootTag records this
        // binding on the root so it can be looked up from that view.
        this.mRoot.setTag(null);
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
        // Always false, because no observable field is registered and so no change ever schedules
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view values are written, so a rebind leaves every view
            // unchanged.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
