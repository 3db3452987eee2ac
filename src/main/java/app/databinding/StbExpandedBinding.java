package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_stb_expanded_controller: finds its views for StbExpandedControllerBinding.
 * The layout has no expressions.
 */
public class StbExpandedBinding extends StbExpandedControllerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(4, new String[] {"layout_stb_expanded_controls", "layout_stb_expanded_remote", "layout_stb_expanded_numeric"}, new int[] {3, 5, 6}, new int[] {es.belbefen.yomvi.R.layout.layout_stb_expanded_controls, es.belbefen.yomvi.R.layout.layout_stb_expanded_remote, es.belbefen.yomvi.R.layout.layout_stb_expanded_numeric});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_remote_control, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.root_layout, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.frame_layout, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.cover_image, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.cover_live_image, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_bottom, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_far_bottom, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_live_image_end, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_live_image_start, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_middle, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.loading, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.shadow_detail, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_bar_menu, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.zap_live_left, 20);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.zap_live_right, 21);
    }

    private long mDirtyFlags = -1L;

    public StbExpandedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private StbExpandedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (LayoutStbExpandedControlsBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (LayoutStbExpandedRemoteBinding) bindings[5]
            , (LayoutStbExpandedNumericBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.callarix.android.views.custom.TopBarMenu) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]);
        setContainedBinding(this.containerControls);
        setContainedBinding(this.containerRemote);
        setContainedBinding(this.containerRemoteNumeric);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        containerControls.invalidateAll();
        containerRemote.invalidateAll();
        containerRemoteNumeric.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerControls.hasPendingBindings()) {
            return true;
        }
        if (containerRemote.hasPendingBindings()) {
            return true;
        }
        if (containerRemoteNumeric.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(containerControls);
        executeBindingsOn(containerRemote);
        executeBindingsOn(containerRemoteNumeric);
    }
}
