/*
 * Binds the large-screen landscape settings layout, which has only nine of the views that
 * SettingsFragmentBinding accepts: four guidelines, the top bar with its back button and title,
 * the settings list and a detail frame. Every other base view is passed as null, so code using the
 * shared base must check those fields in this configuration. The view model setter only stores the
 * value. executeBindings does nothing but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.StreamSettingsViewModel;

import es.belbefen.yomvi.R;

public class SettingsFragmentBindingSw600dpLandImpl extends SettingsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_middle, 3);
        sViewsWithIds.put(R.id.guideline_top, 4);
        sViewsWithIds.put(R.id.layout_top, 5);
        sViewsWithIds.put(R.id.settings_fragment_button_back, 6);
        sViewsWithIds.put(R.id.settings_fragment_textview_title, 7);
        sViewsWithIds.put(R.id.recyclerview_settings_list, 8);
        sViewsWithIds.put(R.id.frame_detail, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SettingsFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 of the 31 view arguments are null. The nine present ones come from slots 9, 2, 3, 1,
        // 4, 5, 8, 6 and 7, in that argument order. For example, the detail frame from slot 9 is
        // the fourth argument and the title from slot 7 is third from last.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , (FrameLayout) bindings[9]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[4]
            , null
            , null
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , null
            , null
            , (ImageView) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (TextView) bindings[7]
            , null
            , null
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried when mapBindings located it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding sets bit 1 (0x2) rather than bit 0; hasPendingBindings only tests
                // for nonzero, so the choice of bit does not change its answer.
                mDirtyFlags = 0x2L;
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
        // No observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    public void setViewModel(StreamSettingsViewModel viewModel) {
        // Assigns the base field without setting a dirty bit or calling requestRebind, so this
        // call by itself schedules no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, because nothing in this layout reads the view
            // model through an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
