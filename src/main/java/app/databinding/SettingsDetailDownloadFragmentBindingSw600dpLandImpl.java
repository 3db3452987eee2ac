/*
 * Concrete binding for the sw600dp-land variant of the download settings detail layout, supplying
 * the views that SettingsDetailDownloadFragmentBinding declares. The constructor maps 11 slots,
 * casts slots 1 to 10 into the parent's parameter order and keeps slot 0 as the root
 * ConstraintLayout. Nothing is observed, so invalidateAll, executeBindings and hasPendingBindings
 * only set, clear and read one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class SettingsDetailDownloadFragmentBindingSw600dpLandImpl extends SettingsDetailDownloadFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guideline_start, 1);
        VIEWS_WITH_IDS.put(R.id.guideline_end, 2);
        VIEWS_WITH_IDS.put(R.id.guideline_top, 3);
        VIEWS_WITH_IDS.put(R.id.layout_top, 4);
        VIEWS_WITH_IDS.put(R.id.cast_buttom, 5);
        VIEWS_WITH_IDS.put(R.id.settings_fragment_detail_title, 6);
        VIEWS_WITH_IDS.put(R.id.layout_buttom_download, 7);
        VIEWS_WITH_IDS.put(R.id.settings_fragment_quality_downloads_detail, 8);
        VIEWS_WITH_IDS.put(R.id.settings_fragment_arrow_quality_detail_download, 9);
        VIEWS_WITH_IDS.put(R.id.settings_fragment_label_quality_detail, 10);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public SettingsDetailDownloadFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slots 1 to 10 come from the id table. For example,
        // guideline_start lands in slot 1 and settings_fragment_label_quality_detail in slot 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private SettingsDetailDownloadFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent, not the slots: cast_buttom (slot 5) comes first, and
        // guideline_end (slot 2) precedes guideline_start (slot 1). Swapping the three Guideline
        // arguments would still compile but misplace them.
        super(bindingComponent, root, 0
                , (com.callarix.android.views.custom.CustomCastButton) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                );
        // Slot 0 is not among the parent's arguments, so the root is kept here. Its mapping tag is
        // cleared before setRootTag attaches this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change can ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flag.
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
            // 1 is the only bit this binding uses. hasPendingBindings stays true until the
            // scheduled pass resets it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
