/*
 * Binds a detail header layout. The root embeds one item_detail_toolbar_emission_info layout as a
 * nested binding in slot 1, and nine views are mapped by id. onFieldChange treats local field 0 as
 * that nested binding: a whole-object change reported for it sets bit 0x1 in dirtyFlags.
 * Lifecycle, execute, pending and invalidate calls are forwarded to tagChip. executeBindings
 * assigns no values itself; it clears the flags and runs tagChip's pass.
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
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import es.belbefen.yomvi.R;

public class EventDetailBinding extends ItemDetailToolbarSportsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set, so both bit 0x1 and bit 0x2 start as pending.
     */
    private long dirtyFlags = -1;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 0, the root, holds the include, and its binding lands in slot 1. The constructor
        // passes slot 1 to the superclass.
        includes.setIncludes(0,
                new String[] {"item_detail_toolbar_emission_info"},
                new int[] {1},
                new int[] {R.layout.item_detail_toolbar_emission_info});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline_start, 2);
        viewsWithIds.put(R.id.guideline_end, 3);
        viewsWithIds.put(R.id.competition, 4);
        viewsWithIds.put(R.id.competition_image, 5);
        viewsWithIds.put(R.id.competition_text, 6);
        viewsWithIds.put(R.id.title, 7);
        viewsWithIds.put(R.id.logo_local, 8);
        viewsWithIds.put(R.id.logo_visitor, 9);
        viewsWithIds.put(R.id.containerData, 10);
    }

    public EventDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 11 covers root slot 0, include slot 1 and mapped slots 2 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0, which data binding uses for a change of all properties, marks bit 0x1 and
     * returns true. Any other field id is reported as unhandled.
     */
    private boolean onVariableChange(final ItemDetailToolbarEmissionInfoBinding viewModel, final int fieldId) {
        switch (fieldId) {
            // any change of the included binding
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the only case. The cast relies on the object registered at that
                // index being the emission-info binding.
                return this.onVariableChange((ItemDetailToolbarEmissionInfoBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        this.tagChip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Flags are cleared first, then tagChip's pass runs inside this one.
        ViewDataBinding.executeBindingsOn(this.tagChip);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any flag set or the nested binding has its own work left.
        if (tagChip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, not 0x1. A full invalidation and a change reported from the nested
                // binding therefore set different bits.
                dirtyFlags = 0x2;
        }
        this.tagChip.invalidateAll();
        requestRebind();
    }

    private EventDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // The 1 is the number of observable local fields and matches the single case in
        // onFieldChange. The null fills a superclass parameter that this layout gives no view.
        super(bindingComponent, view, 1
                , (FrameLayout) objects[4]
                , (ImageView) objects[5]
                , (TextView) objects[6]
                , (FlexboxLayout) objects[10]
                , (ItemDetailToolbarEmissionInfoBinding) objects[1]
                , (Guideline) objects[3]
                , null
                , (Guideline) objects[2]
                , (ImageView) objects[8]
                , (ImageView) objects[9]
                , (TextView) objects[7]
        );

        // Must follow super, which sets tagChip, and precede invalidateAll, which calls
        // tagChip.invalidateAll.
        setContainedBinding(this.tagChip);
        this.rootLayout = (ConstraintLayout) objects[0]; // root layout
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
