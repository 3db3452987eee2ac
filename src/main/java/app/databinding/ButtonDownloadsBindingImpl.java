/*
 * Binds the downloads button layout: a ConstraintLayout root, an image, a count TextView and a
 * CircleProgressBar. The public constructor maps the inflated view tree into a four-slot array.
 * The private one casts each slot to its view type and hands the views to the superclass.
 * Construction ends by marking the binding dirty and requesting a rebind. No variables are bound,
 * so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CircleProgressBar;

import es.belbefen.yomvi.R;

public class ButtonDownloadsBindingImpl extends ButtonDownloadsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Binding indices of the views with ids; index 0 is the root
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.count, 2);
        viewsWithIds.put(R.id.progress, 3);
    }

    private long dirtyFlags = -1;
    public ButtonDownloadsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 for the root plus the three ids registered above. An id added to
        // this map also needs a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ButtonDownloadsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the count view before the image, so slot 2 is passed ahead of slot
        // 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (CircleProgressBar) bindings[3]
            );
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
