/*
 * Concrete binding whose root LinearLayout, nameHolder, includes profile_avatar_with_name as the
 * child binding avatar. mapBindings fills two slots, the root and the include, with no plain views
 * looked up by id. The child is local field 0: its changes set bit 0x1 through onFieldChange,
 * invalidateAll sets bit 0x2 and also invalidates the child, executeBindings clears the flags and
 * then runs the child's bindings, and hasPendingBindings checks both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 *
 * profile_avatar_with_name.xml included
 */

public class ProfileAvatarWithNameHolderBindingSw600dpImpl extends ProfileAvatarWithNameHolderBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        (includes = new IncludedLayouts(2)).setIncludes(0, new String[] { "profile_avatar_with_name" }, new int[] { 1 }, new int[] { R.layout.profile_avatar_with_name });
        // Null because no plain views are looked up by id; the only non-root slot comes from the
        // include.
        viewIds = null;
    }

    private ProfileAvatarWithNameHolderBindingSw600dpImpl(final DataBindingComponent _bindingComponent, final View root, final Object[] bindings) {
        super(_bindingComponent, root, 1, (ProfileAvatarWithNameBinding)bindings[1], (LinearLayout)bindings[0]);
        this.dirtyFlags = -1L;
        // Registers the child as local field 0, the slot reserved by the count of 1 passed to the
        // superclass.
        this.setContainedBinding(this.avatar);
        this.nameHolder.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ProfileAvatarWithNameHolderBindingSw600dpImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ProfileAvatarWithNameHolderBindingSw600dpImpl.includes, ProfileAvatarWithNameHolderBindingSw600dpImpl.viewIds));
    }

    private boolean onChangeAvatar(final ProfileAvatarWithNameBinding Avatar, final int fieldId) {
        // Child field ids other than 0 return false and leave dirtyFlags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeAvatar((ProfileAvatarWithNameBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.avatar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock and after this binding's own flags, so a dirty state on either
        // side returns true.
        if (this.avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.avatar.invalidateAll();
        this.requestRebind();
    }
}
