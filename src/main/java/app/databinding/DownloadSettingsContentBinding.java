/*
 * Binds the download-settings screen, a layout with no expressions and no nested layouts, to the
 * fields of DownloadSettingsFragmentBinding. The public constructor maps the root into 14 slots.
 * The private constructor passes 13 of them to the parent class, keeps slot 0 as its own root
 * layout and calls invalidateAll. dirtyFlags only records that one pass is owed: invalidateAll
 * sets it to 1, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.belbefen.yomvi.R;

public class DownloadSettingsContentBinding extends DownloadSettingsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so sIncludes stays null and mapBindings fills only the
        // id-table slots and the root slot.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow the order of this table. The private constructor casts each slot by
        // its number, so a reordered entry would pass the wrong view to a parameter.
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
    @NonNull
    private final ConstraintLayout rootLayout;

    public DownloadSettingsContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DownloadSettingsContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: nothing here is watched, so onFieldChange always returns false.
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
        // Slot 0 is the root ConstraintLayout. It is not one of the parent's fields, so this class
        // keeps it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * The flag bits that indicate whether a givenBinding is dirty and should rebind.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the single pending pass. executeBindings has no views to set, so that pass
            // only clears the flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false ;
    }
}
