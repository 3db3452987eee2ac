/*
 * Binds a tag view whose ConstraintLayout root holds a peak image, a body image, an icon, a text
 * and a plain gradient View, and passes these five mapped views to the superclass. With no
 * variables, executeBindings only clears the dirty flag, and hasPendingBindings stays true from
 * construction until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class SearcherTagViewBindingImpl extends SearcherTagViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.peak, 1);
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.text, 4);
        // gradient is mapped as a plain View. The root at slot 0 plus these five ids gives the 6
        // slots below.
        sViewsWithIds.put(R.id.gradient, 5);
    }
    // views

    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;



    public SearcherTagViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearcherTagViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is body, gradient, icon, peak, text, so the slots run 2, 5, 3, 1,
        // 4. Three of them are AppCompatImageView, so a mixed-up index among them compiles and
        // casts.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (View) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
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
        // Guarded by the binding's monitor, so hasPendingBindings running on another thread sees
        // this write.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
