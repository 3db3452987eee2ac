package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp/stb_mini_controller: finds its views for StbMiniControllerBinding.
 * The layout has no expressions.
 */
public class StbCardBinding extends StbMiniControllerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_1, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.loading, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.stb_center, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.content_layout, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.stb_container_current, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.stb_subtitle_view, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.stb_title_view, 7);
    }

    private long mDirtyFlags = -1L;

    public StbCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StbCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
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
