/*
 * Concrete binding for a layout with a root ConstraintLayout and three views that have ids. The
 * static table gives mapBindings four slots; the constructor passes slots 1 to 3 to the parent in
 * the parent's parameter order and keeps slot 0 privately. The binding observes nothing, so its
 * binding pass only clears the dirty flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CircleProgressBar;

import es.belbefen.yomvi.R;

public class IconProgressBinding extends ProgressIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.circle, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    private final ConstraintLayout mRootLayout;

    public IconProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 4 is the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables. The parent receives slot 2 (circle)
        // first, then slot 1 (icon), then slot 3 (progress).
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (CircleProgressBar) bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has located the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            // Sets a single bit in place of the all-ones initial value; executeBindings resets it
            // to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Always returns false, since there are no local fields to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
