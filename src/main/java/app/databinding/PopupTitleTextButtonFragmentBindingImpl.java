/*
 * Binds a popup layout with a title, an info text and a continue text view to
 * PopupTitleTextButtonBinding. The public constructor maps the tree into four slots. The private
 * one passes slots 3, 2 and 1 to the superclass and keeps the root ConstraintLayout from slot 0 in
 * its own field. No variables are bound, so each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class PopupTitleTextButtonFragmentBindingImpl extends PopupTitleTextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Binding indices of the views with ids; index 0 is the root
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.popup_another_textview_title, 1);
        viewsWithIds.put(R.id.popup_another_info_textview_text, 2);
        viewsWithIds.put(R.id.popup_another_continuar, 3);
    }
    /**
     * The root is held here because the superclass call takes only the three text views. Being
     * private, it is not reachable through the superclass type.
     */
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public PopupTitleTextButtonFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PopupTitleTextButtonFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three views arrive in reverse slot order: continue text first, then info text, then
        // title.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Cast from slot 0 once super has returned. Its tag is cleared before setRootTag stores
        // this binding on the root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll()  {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() { synchronized(this) {
            dirtyFlags = 0;
    }
    }
}
