/*
 * Concrete binding for a tab module layout with one included title layout. The static tables map
 * twelve slots, with the include sitting inside the view in slot 1 and bound into slot 2. The
 * constructor passes the views and the child binding to the parent and observes that child as its
 * one local field. Change callbacks set bit 0x1, invalidateAll sets bit 0x2 and forwards to the
 * child, and executeBindings clears the flags and then runs the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class TabModuleBinding extends ModuleItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array size 12 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The first argument is the slot of the containing view: 1 here, not the root. The
        // included title binding lands in slot 2.
        sIncludes.setIncludes(
                1
                , new String[]{"view_tab_module_title"}
                , new int[]{2}
                , new int[]{R.layout.view_tab_module_title}
        );
        // Nine ids fill slots 3 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.layout_dots, 4);
        sViewsWithIds.put(R.id.dots_image, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.tvNoData, 7);
        sViewsWithIds.put(R.id.progressBarLayout, 8);
        sViewsWithIds.put(R.id.circleProgressBar, 9);
        sViewsWithIds.put(R.id.progressTabBarLayout, 10);
        sViewsWithIds.put(R.id.circleTabProgressBar, 11);
    }

    private final ConstraintLayout mRootLayout;

    public TabModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TabModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title child. Same-typed arguments go by position:
        // the progress bar in slot 9 comes before the one in slot 11, and the LinearLayouts come
        // from slots 4, 8 and 10 in that order.
        super(bindingComponent, root, 1
                , (com.callarix.android.views.custom.CircleProgressBar) bindings[9]
                , (com.callarix.android.views.custom.CircleProgressBar) bindings[11]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (ViewTabModuleTitleBinding) bindings[2]
        );
        // Both rootLayout and the slot 0 view, kept below in mRootLayout, get their tags cleared.
        this.rootLayout.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Marks the included title binding as contained in this one, after the super call.
        setContainedBinding(this.viewTabModuleTitle);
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
        // A dirty child counts as pending even when this binding's own flags are 0.
        if (viewTabModuleTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit from the child. That is harmless because
            // executeBindings does the same work whatever bits are set.
            mDirtyFlags = 0x2L;
        }
        viewTabModuleTitle.invalidateAll();
        requestRebind();
    }

    private boolean onChangeContent(ViewTabModuleTitleBinding Content, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            // Only localFieldId 0 exists; any other id returns false.
            case 0:
                return onChangeContent((ViewTabModuleTitleBinding) observable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child runs, so a change the child
            // reports during its pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Sets no views itself; all of the work is done by the child.
        ViewDataBinding.executeBindingsOn(viewTabModuleTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
