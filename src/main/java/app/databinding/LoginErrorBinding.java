/*
 * Concrete binding for the login error fragment layout. An eight-slot mapBindings array holds the
 * root ConstraintLayout at index 0 and seven id-tagged views at 1 to 7. The private constructor
 * passes those seven views to LoginErrorFragmentBinding and keeps the root as mRoot. With no
 * observed fields, the dirty flag set by invalidateAll and cleared by executeBindings is the only
 * binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class LoginErrorBinding extends LoginErrorFragmentBinding  {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.login_error_fragment_button_exit, 1);
        sViewsWithIds.put(R.id.login_error_fragment_textview_title, 2);
        sViewsWithIds.put(R.id.login_error_fragment_textview_subtitle, 3);
        sViewsWithIds.put(R.id.login_error_fragment_textview_explication, 4);
        sViewsWithIds.put(R.id.login_error_fragment_textview_forgotten_links, 5);
        sViewsWithIds.put(R.id.login_error_fragment_textview_activate_keys, 6);
        sViewsWithIds.put(R.id.login_error_fragment_button_close, 7);
    }

    // views
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public LoginErrorBinding(DataBindingComponent bindingComponent, View root) {
         // 8 equals the highest mapped index, 7, plus one.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected  void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    //internal
    private LoginErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first four view arguments are null, since no view from the mapped array is supplied
        // for them; whatever the parent stores there stays null in this binding.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , null
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clearing the mapping tag before setRootTag lets the root carry this binding instead.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
