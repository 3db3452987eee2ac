/*
 * Collects the views of a settings screen layout: four guidelines, a top bar with back button and
 * title, a list and a detail frame, plus the root. The private constructor passes them to a large
 * superclass constructor and fills every position this layout lacks with null. setViewModel only
 * stores the model, and executeBindings only clears dirtyFlags, so no view here is updated from
 * data. hasPendingBindings and invalidateAll work on that single flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.StreamSettingsViewModel;

import es.belbefen.yomvi.R;

public class SettingsFragmentBindingSw600dpImpl extends SettingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set, so the binding is pending until the first pass.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each put sets the slot from which the constructor below casts that view.
        viewsWithIds.put(R.id.guideline_start, 1);
        viewsWithIds.put(R.id.guideline_end, 2);
        viewsWithIds.put(R.id.guideline_middle, 3);
        viewsWithIds.put(R.id.guideline_top, 4);
        viewsWithIds.put(R.id.layout_top, 5);
        viewsWithIds.put(R.id.settings_fragment_button_back, 6);
        viewsWithIds.put(R.id.settings_fragment_textview_title, 7);
        viewsWithIds.put(R.id.recyclerview_settings_list, 8);
        viewsWithIds.put(R.id.frame_detail, 9);
    }

    public SettingsFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 10 covers root slot 0 and mapped slots 1 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observable fields (count 0), so changes inside the view model are never
        // reported here.
        return false;
    }

    @Override
    public void setViewModel(@Nullable StreamSettingsViewModel streamSettingsViewModel) {
        // Stores the model in the superclass field without touching dirtyFlags or calling
        // requestRebind, so setting it schedules no pass.
        this.viewModel = streamSettingsViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, where most of the other bindings use 0x1. Any non-zero value makes
                // hasPendingBindings true.
                dirtyFlags = 0x2;
        }
        requestRebind();
    }

    private SettingsFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // Of the many superclass parameters, only nine receive views. Every position passed null
        // gets no view from this layout, so the superclass fields in those positions hold null.
        super(bindingComponent, view, 0
                , null
                , null
                , null
                , (FrameLayout) objects[9]
                , (Guideline) objects[2] // guideline end
                , (Guideline) objects[3] // guideline middle
                , (Guideline) objects[1] // guideline start
                , (Guideline) objects[4] // guideline top
                , null
                , null
                , (ConstraintLayout) objects[5] // layout top
                , (RecyclerView) objects[8] // recyclerview_settings_list
                , null
                , null
                , (ImageView) objects[6] // button back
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
                , (TextView) objects[7] // textview title
                , null
                , null
        );

        // The root is kept here rather than passed to the superclass, and its tag is cleared
        // before setRootTag stores this binding on it.
        this.rootLayout = (ConstraintLayout) objects[0]; // root layout
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, after all views are assigned, to schedule the first pass.
        invalidateAll();
    }

}
