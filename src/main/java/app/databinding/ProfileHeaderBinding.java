/*
 * Concrete binding for a summary layout whose root ConstraintLayout includes
 * profile_avatar_no_name as headerBinding. mapBindings fills four slots: the root in slot 0, the
 * include in slot 1, and a guideline and a button container from viewIds in slots 2 and 3.
 * headerBinding is registered as the one observed field, so its changes set bit 0x1 of dirtyFlags,
 * while invalidateAll sets bit 0x2. Invalidation, execution and the pending check are all passed
 * on to headerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ProfileHeaderBinding extends LayoutFragmentSummaryBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        (includes = new IncludedLayouts(4)).setIncludes(0, new String[] { "profile_avatar_no_name" }, new int[] { 1 }, new int[] { R.layout.profile_avatar_no_name });
        (viewIds = new SparseIntArray()).put(R.id.guideline_top_photo, 2);
        // Slots 2 and 3 follow the include in slot 1, and together they match the four slots given
        // to IncludedLayouts and mapBindings.
        ProfileHeaderBinding.viewIds.put(R.id.layout_resumen_buttons_container, 3);
    }

    private ProfileHeaderBinding(final DataBindingComponent _bindingComponent, final View root, final Object[] bindings) {
        // The include is local field 0 of one; onFieldChange casts it back to
        // ProfileAvatarNoNameBinding.
        super(_bindingComponent, root, 1, (Guideline)bindings[2], (ConstraintLayout)bindings[0], (LinearLayout)bindings[3], (ProfileAvatarNoNameBinding)bindings[1]);
        // -1 marks every bit dirty until invalidateAll below narrows the value to 0x2.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object)null);
        this.setContainedBinding(this.headerBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ProfileHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ProfileHeaderBinding.includes, ProfileHeaderBinding.viewIds));
    }

    private boolean onChangeProfileAvatar(final ProfileAvatarNoNameBinding ProfileAvatar, final int fieldId) {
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
                return this.onChangeProfileAvatar((ProfileAvatarNoNameBinding) object, fieldId);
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
        // Flags are cleared first, so a change the child reports during its own pass sets 0x1
        // again and keeps this binding pending.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated too, so the next pass also rebinds everything in headerBinding.
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }
}
