/*
 * Concrete binding for an item layout that holds an image and an edit text inside a root
 * ConstraintLayout, with no variables and no observed fields. mapBindings fills three slots: the
 * root in slot 0 and the two viewIds entries in slots 1 and 2. The constructor passes the edit
 * text and image to the superclass and keeps the root itself. dirtyFlags only records whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ProfilesPinLayoutItemBindingImpl extends ProfilesPinItemBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.image, 1);
        ProfilesPinLayoutItemBindingImpl.viewIds.put(R.id.edit_text, 2);
    }

    private ProfilesPinLayoutItemBindingImpl(final DataBindingComponent _bindingComponent, final View root, final Object[] bindings) {
        // The edit text from slot 2 is passed before the image from slot 1, matching the
        // superclass parameter order.
        super(_bindingComponent, root, 0, (AppCompatEditText)bindings[2], (AppCompatImageView)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ProfilesPinLayoutItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root plus the two viewIds entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ProfilesPinLayoutItemBindingImpl.includes, ProfilesPinLayoutItemBindingImpl.viewIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and schedules executeBindings, which only clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
