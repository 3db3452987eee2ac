/*
 * Concrete binding whose root RelativeLayout sits at mapped index 0, with a RecyclerView at 1 and
 * a plain view at 2. The two non-root views go to ViewTabModuleTitleBinding and the root stays in
 * mRoot. The class tracks only a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.belbefen.yomvi.R;

public class TabsBinding extends ViewTabModuleTitleBinding  {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvTabs, 1);
        sViewsWithIds.put(R.id.viewTabGradient, 2);
    }

    // views
    private final RelativeLayout mRoot;

    private long mDirtyFlags = -1L;

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
         // 3 slots cover the root plus the two ids mapped above.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    //internal
    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the views found at those ids are not a RecyclerView and a View respectively, these
        // casts throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        // The mapping tag is cleared before setRootTag stores this binding on the root.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
