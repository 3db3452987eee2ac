package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp/layout_stb_expanded_numeric: finds its views for LayoutStbExpandedNumericBinding.
 * The layout has no expressions.
 */
public class LayoutStbExpandedNumericBindingSw600dpImpl extends LayoutStbExpandedNumericBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[] {"layout_stb_expanded_remote_trick_play"}, new int[] {3}, new int[] {es.belbefen.yomvi.R.layout.layout_stb_expanded_remote_trick_play});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.background_10, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_back_remote, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_1_hor, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_2_hor, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_center, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_3, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_4, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_5, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_6, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_7, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_hor_8, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_0, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_1, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_2, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_3, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_4, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_5, 20);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_6, 21);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_7, 22);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_8, 23);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_9, 24);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.textview_ok, 25);
    }

    private long mDirtyFlags = -1L;

    public LayoutStbExpandedNumericBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private LayoutStbExpandedNumericBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (LayoutStbExpandedRemoteTrickPlayBinding) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]);
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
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
        executeBindingsOn(includedLayout);
    }
}
