/*
 * Concrete binding for the login init-data error screen: it finds the screen's views by ID in one
 * pass, hands them to the superclass and tracks whether a rebind is pending. The public
 * constructor maps the view tree into a nine-slot array, with the root in slot 0 and the IDs from
 * the static table in slots 1–8. The private constructor then casts each slot into place. No
 * fields are observed, so binding only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

public class LoginInitDataErrorBinding extends LoginInitdataErrorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Each ID maps to its slot in the array built by mapBindings; the slot count of 9 passed
        // there must stay one above the highest slot listed here.
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_horizontal_17, 1);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_horizontal_60, 2);
        viewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_button_exit, 3);
        viewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_textview_title, 4);
        viewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_textview_unlinked, 5);
        viewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_textview_tolink, 6);
        viewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_button_login, 7);
        viewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_button_close, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginInitDataErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private LoginInitDataErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two superclass view parameters receive null, so those fields are null on instances of
        // this class.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , null
            , null
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, which stays
     * pending until executeBindings clears it to 0; after that, hasPendingBindings returns false.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
