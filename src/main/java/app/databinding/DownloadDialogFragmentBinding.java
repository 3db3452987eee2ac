/*
 * Concrete binding for the download dialog fragment layout. mapBindings finds the root
 * ConstraintLayout and ten views by id, and the private constructor hands the ten views to the
 * parent binding class in that class's parameter order. No variables are bound, so a single dirty
 * flag is the only state: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DownloadDialogFragmentBinding extends DownloadDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        // The numbers are slots in the mapped array, not view ids. Slot 0 is the root, which is
        // why mapBindings is sized 11 for these ten entries.
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_textview_title, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_textview_text, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_action_button, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_textview_error_message, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_textview_progress, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_button_first, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_button_second, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_button_close, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_textview_downloads, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_dialog_fragment_button_downloads, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public DownloadDialogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DownloadDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order: the action
        // button at slot 3 comes first, then the close button at slot 8. Nine of the ten share one
        // type, so a mismatch would compile and silently hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (com.callarix.android.views.custom.ActionButtonView3) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed, so every change notification is ignored.
        return false;
    }

}
