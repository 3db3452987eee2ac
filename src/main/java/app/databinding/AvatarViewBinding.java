/*
 * Concrete binding for the avatar view. It maps four slots from the inflated layout, hands slots 1
 * to 3 to the parent class and keeps slot 0 as its own root. It has no variables or observed
 * fields, so its binding work reduces to one dirty flag. invalidateAll sets the flag and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether that has happened
 * yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class AvatarViewBinding extends ProfileAvatarNoNameBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.avatar_constraint, 1);
        VIEWS_WITH_IDS.put(R.id.image_view_avatar_circle, 2);
        VIEWS_WITH_IDS.put(R.id.image_view_avatar_image, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout11;

    public AvatarViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4: index 0 is the root, and indices 1 to 3 come from
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private AvatarViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                );
        // Slot 0 is not among the parent's arguments, so the root is kept here.
        this.rootLayout11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no property change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1 outright rather than OR-ing, since 1 is the only bit this class uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
