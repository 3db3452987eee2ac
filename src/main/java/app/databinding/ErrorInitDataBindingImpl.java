package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp-land/login_initdata_error_fragment: finds its views for LoginInitdataErrorBinding.
 * The layout has no expressions.
 */
public class ErrorInitDataBindingImpl extends LoginInitdataErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_horizontal_17, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_horizontal_60, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline3, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline4, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_button_close, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_button_exit, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_button_login, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_textview_title, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_textview_tolink, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.login_initdata_error_fragment_textview_unlinked, 10);
    }

    private long mDirtyFlags = -1L;

    public ErrorInitDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ErrorInitDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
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
