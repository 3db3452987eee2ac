/*
 * Concrete binding for the modules fragment layout, whose root is a SwipeRefreshLayout at mapped
 * index 0, with eight id-tagged views at 1 to 8. The private constructor passes all nine, root
 * included, to ModulesFragmentBinding and then clears the mapping tag on swipeRefresh. After that
 * the binding holds only a dirty flag, since it observes no fields and executeBindings just resets
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callarix.android.views.custom.TopBarMenu;

import es.belbefen.yomvi.R;

public class ModulesBinding extends ModulesFragmentBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.layout_no_results, 5);
        sViewsWithIds.put(R.id.no_results_title, 6);
        sViewsWithIds.put(R.id.no_results_subtitle, 7);
        sViewsWithIds.put(R.id.modules_top_bar_menu, 8);
    }

    private long mDirtyFlags = -1L;

    public ModulesBinding(DataBindingComponent bindingComponent, View root) {
         // 9 slots: the root plus guideline_start through modules_top_bar_menu at 1 to 8.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
    private ModulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is handed to the parent as the last argument, so this class keeps no
        // separate root field.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            , (LinearLayout) bindings[5]
            , (TopBarMenu) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.swipeRefresh.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

}
