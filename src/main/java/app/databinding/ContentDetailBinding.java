/*
 * Binds the content detail layout, whose root is a NestedScrollView, to the DetailItemsBinding
 * view fields. The public constructor maps the view tree into six slots, with the root at 0 and
 * five ids after it. The private constructor passes the slots to the superclass in that class's
 * parameter order: slot 0 first, then slots 5 down to 1. No variables are bound, so the dirty flag
 * set at construction only leads to an empty rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ContentDetailBinding extends DetailItemsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Binding indices of the views with ids; index 0 is the root
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.guideline_start, 1);
        viewsWithIds.put(R.id.guideline_end, 2);
        viewsWithIds.put(R.id.content_detail_txt_sinopsis, 3);
        viewsWithIds.put(R.id.content_detail_txt_director_staff, 4);
        viewsWithIds.put(R.id.content_detail_separator_info, 5);
    }

    private long dirtyFlags = -1;
    public ContentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 and the five ids above at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ContentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two superclass views are passed as null because no id above maps them. Those
        // fields stay null for this layout, so callers must check before use.
        super(bindingComponent, root, 0
            , null
            , null
            , (NestedScrollView) bindings[0]
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            );
        // scrollView is the root from slot 0; its tag is cleared once mapping is done.
        this.scrollView.setTag(null);
        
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
