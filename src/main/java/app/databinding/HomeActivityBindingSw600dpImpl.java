/*
 * Tablet-width (sw600dp) binding for the home activity layout. A navbar layout is included into
 * the root, and its nested binding is reached through the toolbar field. The nested binding is
 * kept in step with this one: invalidateAll forwards to it, executeBindings flushes it,
 * hasPendingBindings asks it when this binding is clean, and a change it reports as local field 0
 * sets a dirty bit here. Every access to dirtyFlags happens under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class HomeActivityBindingSw600dpImpl extends HomeActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the root (slot 0) includes new_navbar, whose binding lands in slot 1;
        // slots 2 to 4 come from the view ids below, giving 5 slots in all.
        sIncludes.setIncludes(0, new String[]{"new_navbar"}, new int[]{1}, new int[]{R.layout.new_navbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mini_controller_container, 2);
        sViewsWithIds.put(R.id.home_activity_layout_nav_host_above, 3);
        sViewsWithIds.put(R.id.nav_bar_shadow, 4);
    }

    // views
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    public HomeActivityBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeActivityBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: the included toolbar binding is observed as local field 0.
        super(bindingComponent
                , root
                , 1
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (BottomNavBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
        // The root goes into this class's own field because the parent constructor has no
        // parameter for slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers toolbar as a child, so its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the included binding's pending work now, so the navbar views are current when this
        // returns rather than on a later frame.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is released before the child is asked, so this binding's lock is never held
            // while the child's state is read.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding is clean, but the child may still be dirty, and either case counts as
        // pending.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; bit 0x1 is set by changes coming from toolbar.
            dirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind also refreshes the included navbar.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only fieldId 0, which the library sends when the whole observed object changed, sets bit 0x1
     * and returns true to request a rebind; changes to single properties return false.
     */
    private boolean onChangeBottomNav(BottomNavBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0, the included navbar binding, is the only observed field; any other id
                // falls through to false.
                return onChangeBottomNav((BottomNavBinding) object, fieldId);
        }
        return false;
    }
}
