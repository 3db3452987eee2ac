package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp/login_multi_offers_fragment: finds its views for LoginMultiOffersBinding.
 * The layout has no expressions.
 */
public class LoginMultiOffersFragmentBinding extends LoginMultiOffersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_horizontal_bottom, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_horizontal_top, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_button_accept, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_button_cancel, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_button_exit, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_list, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_textview_subtitle, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_multi_offers_fragment_textview_title, 8);
    }

    private long mDirtyFlags = -1L;

    public LoginMultiOffersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginMultiOffersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ListView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
