/*
 * Concrete binding for a topic item layout whose root and five id'd views fill six slots. The
 * constructor casts them in the parent's parameter order and keeps the root in a private field.
 * With no observables, invalidateAll only marks one dirty bit and executeBindings only clears it,
 * so hasPendingBindings simply reports whether a pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.belbefen.yomvi.R;

public class ItemTopicBindingImpl extends TopicItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_start, 1);
        sViewsWithIds.put(R.id.constraint_end, 2);
        sViewsWithIds.put(R.id.textview_topic, 3);
        sViewsWithIds.put(R.id.checkbox_topic, 4);
        sViewsWithIds.put(R.id.separator_topic, 5);
    }

    private final ConstraintLayout mRootLayout;

    public ItemTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the root and slots 1 to 5 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent, not the slots. checkbox_topic (slot 4) goes in first
        // as an AppCompatImageView, then constraint_end (2) before constraint_start (1), then the
        // separator as a plain View, then the topic text.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, so this leaves just bit
        // 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Returns false for every id, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
