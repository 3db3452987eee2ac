/*
 * Holds typed references to the four views of the no-video popup and to its root. A five-slot
 * mapBindings pass fills the array, the private constructor hands slots 1 to 4 to the base class,
 * and the root is kept separately. With no observed data, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class NovideoPopupFragmentBindingImpl extends NoVideoPopupBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(es.belbefen.yomvi.R.id.novideo_popup_fragment_textview_title, 1);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.novideo_popup_fragment_textview_text1, 2);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.novideo_popup_fragment_textview_text2, 3);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.novideo_popup_fragment_button_close, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public NovideoPopupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids of VIEW_IDS at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private NovideoPopupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the close button at slot 4
        // comes first and the title at slot 1 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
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
                // Each call restores the single pending bit, which executeBindings clears again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
