/*
 * Binds the download settings layout to DownloadSettingsFragmentBinding. A static table assigns
 * twelve view ids to slots 1 to 12, mapBindings fills a 13-slot array from the root, and the
 * private constructor passes those views to the superclass in its parameter order while keeping
 * the root ConstraintLayout itself. One dirty bit tracks pending work: invalidateAll sets it and
 * schedules a rebind, and executeBindings only clears it because no expressions are bound.
 */
package app.databinding;

import android.view.View;

public class DownloadSettingsFragmentBindingImpl extends DownloadSettingsFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indices read in the private constructor, and slot 0 is left
        // for the root. For example, download_settings_buttom_low goes to slot 8, which is cast to
        // ImageView and passed as the second view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_text, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_top, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_settings_fragment_button_back, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_settings_textview_title_video_quality, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_settings_subtitle, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_settings_label_down, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_settings_buttom_low, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_settings_label_high_low, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_settings_label_high, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_settings_buttom_high, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.download_settings_label_high_info, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;

    public DownloadSettingsFragmentBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size of 13 is one more than the highest id slot, 12, so every mapped view has
        // a place.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DownloadSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: slot 11
        // comes first and slot 8 second. Renumbering the id table means re-matching each cast
        // here. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapping relied on.
        this.rootLayout7.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Uses the same object lock as invalidateAll and hasPendingBindings, so reads and
                // writes of the flag from different threads don't interleave.
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only bit this binding uses; any non-zero value counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
