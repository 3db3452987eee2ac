/*
 * Binds a layout whose root, a LinearLayoutCompat, contains one include of
 * `profile_avatar_with_name`, and forwards both to ProfileListAvatarsHolderBinding. Its dirty
 * flags use bit 0x2 for a full invalidation and bit 0x1 for property id 0 reported by the included
 * avatars binding. executeBindings clears the flags and then runs the included binding's pending
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProfileAvatarBinding extends ProfileListAvatarsHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two slots: the root in slot 0 and the included binding in slot 1. No other
        // view has an id, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"profile_avatar_with_name"},
            new int[] {1},
            new int[] {es.belbefen.yomvi.R.layout.profile_avatar_with_name});
        sViewsWithIds = null;
    }

    public ProfileAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (ProfileAvatarWithNameBinding) bindings[1]
            );
        this.root.setTag(null);
        // Ties the avatars binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.avatars);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full pass also rebinds the included layout.
        avatars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (avatars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatars((ProfileAvatarWithNameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatars(ProfileAvatarWithNameBinding Avatars, int fieldId) {
        // Any other property id is ignored and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(avatars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
