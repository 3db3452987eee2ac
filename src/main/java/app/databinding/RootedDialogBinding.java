/*
 * Concrete binding for the rooted-device dialog, made of a title, a subtitle and a button, all
 * AppCompatTextViews. The public constructor maps four slots, with the root at 0 and the three IDs
 * at 1–3, and the private constructor casts them into place. Dirty tracking uses the same single
 * flag as the other concrete bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RootedDialogBinding extends PopupRootDeviceDialogFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(es.belbefen.yomvi.R.id.rooted_dialog_title, 1);
        viewsWithIds.put(es.belbefen.yomvi.R.id.rooted_dialog_subtitle, 2);
        viewsWithIds.put(es.belbefen.yomvi.R.id.rooted_dialog_button, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RootedDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: one for the root plus one per listed ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private RootedDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse order, the button (3), then the subtitle (2), then the title
        // (1), matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; invalidateAll in the constructor sets it to 0x1 so that a first
     * binding pass is pending.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
