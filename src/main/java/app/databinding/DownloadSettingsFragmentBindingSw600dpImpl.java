package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import es.belbefen.yomvi.R;

/**
 * Binding for the download settings screen. Views are only looked up and nothing is bound, so
 * there are no local fields.
 */
public class DownloadSettingsFragmentBindingSw600dpImpl extends DownloadSettingsFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id to slot map. Slots 1 to 13 follow these entries, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end_text, 2);
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.download_settings_fragment_button_back, 5);
        sViewsWithIds.put(R.id.download_settings_textview_title_video_quality, 6);
        sViewsWithIds.put(R.id.download_settings_subtitle, 7);
        sViewsWithIds.put(R.id.download_settings_label_down, 8);
        sViewsWithIds.put(R.id.download_settings_buttom_low, 9);
        sViewsWithIds.put(R.id.download_settings_label_high_low, 10);
        sViewsWithIds.put(R.id.download_settings_label_high, 11);
        sViewsWithIds.put(R.id.download_settings_buttom_high, 12);
        sViewsWithIds.put(R.id.download_settings_label_high_info, 13);
    }
    // views
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public DownloadSettingsFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root plus thirteen id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DownloadSettingsFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class field order, not slot order. Each index must match the
        // type it is cast to.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it means rebind everything.
                mDirtyFlags = 1L;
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
        // There are no observables, so a field change never asks for a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
