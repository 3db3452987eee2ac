/*
 * Binds a vertical avatar card that has two views and no variables. The constructor collects the
 * root and the avatar image into a two-slot array, passes the image to the base class and keeps
 * the root in a private field. The remaining methods only track whether an empty rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class AvatarBinding extends ItemCardVerticalAvatarBinding  {

    @SuppressWarnings("unused")
    final private static ViewDataBinding.IncludedLayouts
            includedLayouts = null;
    final private static SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Slot 0 holds the root, so the avatar image takes slot 1 and the array size is 2.
        viewIdToIndex.put(R.id.child_imageView_avatar, 1);
    }

    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public AvatarBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings finds the root for slot 0 and the image for slot 1 through the id mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }
    private AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping no longer needs it, before setRootTag stores this
        // binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
            // Marks a first pass pending so the binding reports work until executeBindings clears
            // the flag.
            invalidateAll();
    }

}
