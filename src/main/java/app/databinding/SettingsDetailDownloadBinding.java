/*
 * Binds a settings detail layout: ten IDs map to slots 1 to 10, and mapBindings fills an
 * eleven-slot array with the root in slot 0. The private constructor passes slots 1 to 10 to the
 * superclass and keeps the root ConstraintLayout in this class. There are no variables, so binding
 * state is a single dirty flag that invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CustomCastButton;

import es.belbefen.yomvi.R;

public class SettingsDetailDownloadBinding extends SettingsDetailDownloadFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept here because slot 0 is not among the views passed to the superclass.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, meaning all dirty; afterwards only bit 0x1 is used.
     */
    private long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.cast_buttom, 5);
        sViewsWithIds.put(R.id.settings_fragment_detail_title, 6);
        sViewsWithIds.put(R.id.layout_buttom_download, 7);
        sViewsWithIds.put(R.id.settings_fragment_quality_downloads_detail, 8);
        sViewsWithIds.put(R.id.settings_fragment_arrow_quality_detail_download, 9);
        sViewsWithIds.put(R.id.settings_fragment_label_quality_detail, 10);
    }
    public SettingsDetailDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsDetailDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order. cast_buttom in slot 5 comes first, then the
        // guidelines from slots 2, 1 and 3, the ConstraintLayouts from slots 7 and 4, the
        // ImageView from slot 9, and the TextViews from slots 6, 10 and 8. Same-typed neighbours
        // can be swapped without any compile error.
        super(bindingComponent, root, 0
            , (CustomCastButton) bindings[5]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared before setRootTag links
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field assignment, so the first rebind sees a complete object.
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
        return false;
    }
}
