/*
 * Binds the record dialog: mapBindings gathers the root and four id-tagged text views into a
 * five-slot array. The private constructor passes the four views to the superclass and keeps the
 * root ConstraintLayout in its own field. Nothing is observed, so executeBindings only clears the
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class RecordDialogFragmentBindingImpl extends RecordDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Title, text, top button and bottom button take slots 1 to 4, leaving 0 for the root and
     * giving the array size of 5.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.record_dialog_fragment_textview_title, 1);
        viewIdMap.put(R.id.record_dialog_fragment_textview_text, 2);
        viewIdMap.put(R.id.record_dialog_fragment_button_top, 3);
        viewIdMap.put(R.id.record_dialog_fragment_button_bottom, 4);
    }

    private RecordDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots go in reverse, 4 down to 1, so the bottom button comes first and the title last.
        // All are AppCompatTextView, so a wrong order still compiles and runs.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RecordDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5,
                        includes, viewIdMap));
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Non-zero while bindings are pending; starts with every flag set.
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
