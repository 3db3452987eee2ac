/*
 * Binds a layout that includes profile_avatar_image_custom and adds a text view, forwarding
 * binding work to the included binding. mapBindings fills three slots: root 0, included binding 1,
 * text view 2. The constructor registers the included binding as local field 0 through
 * setContainedBinding, so its change notifications arrive in onFieldChange. invalidateAll,
 * executeBindings and hasPendingBindings each act on this binding's own flags and then on
 * auraBaseLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ProfileAvatarWithNameBindingImpl extends ProfileAvatarWithNameBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // the avatar image layout is included at binding index 1
        sIncludes = new IncludedLayouts(3);
        // Index 0 names the view holding the include, here the root; 3 is the total slot count
        // shared with mapBindings.
        sIncludes.setIncludes(0, new String[] {"profile_avatar_image_custom"}, new int[] {1}, new int[] { R.layout.profile_avatar_image_custom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_avatar_name, 2);
    }

    // views
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public ProfileAvatarWithNameBindingImpl(DataBindingComponent bindingComponent, View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
                case 0 :
                    return onChangeInclude((ProfileAvatarImageCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(ProfileAvatarImageCustomBinding Include, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id meaning the whole included binding changed. Setting
            // bit 0x1 and returning true makes the base class request a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected  void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included avatar binding applies its own pending
        // work in the same pass.
        ViewDataBinding.executeBindingsOn(auraBaseLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (auraBaseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 differs from the 0x1 bit set by include changes; either one leaves the flags
            // nonzero, which is all hasPendingBindings checks.
            mDirtyFlags = 2;
        }
        auraBaseLayout.invalidateAll();
        requestRebind();
    }

    //internal
    private ProfileAvatarWithNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ProfileAvatarImageCustomBinding) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        // Registered before invalidateAll(), so the invalidateAll() call below also reaches the included binding.
        setContainedBinding(auraBaseLayout);
        setRootTag(root);
        invalidateAll();
    }

}
