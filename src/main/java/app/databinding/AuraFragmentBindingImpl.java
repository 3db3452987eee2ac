/*
 * Connects the Aura fragment's view tree to its fields and coordinates three nested layout
 * bindings (unlogged, terms and normal) placed inside one container. The public constructor walks
 * the root with mapBindings into an 8-slot array. The private constructor casts those slots into
 * the parent class's fields, links the nested bindings and calls invalidateAll. One dirtyFlags
 * long, guarded by this, tracks pending work: invalidateAll sets it, onFieldChange ORs in one bit
 * per nested binding, and executeBindings clears it and then runs each nested binding.
 * hasPendingBindings reports the flags together with the nested bindings' own state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.belbefen.yomvi.R;

public class AuraFragmentBindingImpl extends AuraFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 8 must equal the slot count passed to mapBindings. Slot 1 is the container, and its
        // three included layouts land in slots 2, 3 and 4, in the same order as the name and
        // layout arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"aura_unlogged_layout", "aura_terms_layout", "aura_normal_layout"},
                new int[]{2, 3, 4},
                new int[]{R.layout.aura_unlogged_layout, R.layout.aura_terms_layout, R.layout.aura_normal_layout});
        sViewsWithIds = new SparseIntArray();
        // Views that are found only by id take fixed slots 5 to 7, after the include slots. The
        // private constructor reads each one back by that index, so the numbers here and there
        // must stay in step.
        sViewsWithIds.put(R.id.guideline_aura_fragment_half_aura, 5);
        sViewsWithIds.put(R.id.aura_fragment_close_arrow, 6);
        sViewsWithIds.put(R.id.aura_fragment_aux_view, 7);
    }

    public AuraFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the root in slot 0 and fills the other slots from the two tables above
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuraFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, one per nested binding, matching cases 0 to 2
        // of onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (app.databinding.AuraNormalLayoutBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding.AuraTermsLayoutBinding) bindings[3]
            , (app.databinding.AuraUnloggedLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );

        // Clearing the tags marks these views as processed. setContainedBinding links each nested
        // binding to this one, so its rebind requests go through this parent.
        this.auraFragmentContent.setTag(null);
        setContainedBinding(this.auraFragmentNormalLayout);
        this.auraFragmentContainer.setTag(null);
        setContainedBinding(this.auraFragmentTermsLayout);
        setContainedBinding(this.auraFragmentUnloggedLayout);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later.
        setRootTag(root);

        // dirtyFlags already holds -1 from its initializer at this point; invalidateAll replaces
        // it with 8 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * The flag bits that indicate whether a givenBinding is dirty and should rebind.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 sets a bit above the three nested-change bits 0x1, 0x2 and 0x4. Any non-zero value
            // counts as pending; for example, 8 followed by an unlogged change gives 9.
            dirtyFlags = 8;
        }
        // Each nested binding keeps its own flags, so each one must be invalidated on its own.
        this.auraFragmentUnloggedLayout.invalidateAll();
        this.auraFragmentTermsLayout.invalidateAll();
        this.auraFragmentNormalLayout.invalidateAll();
        requestRebind();
    }

    
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each nested binding in turn.
        this.auraFragmentUnloggedLayout.setLifecycleOwner(lifecycleOwner);
        this.auraFragmentTermsLayout.setLifecycleOwner(lifecycleOwner);
        this.auraFragmentNormalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the nested bindings run, so a change
            // reported while they run sets a fresh bit instead of being wiped out.
            dirtyFlags = 0L;
        }
        executeBindingsOn(auraFragmentUnloggedLayout);
        executeBindingsOn(auraFragmentTermsLayout);
        executeBindingsOn(auraFragmentNormalLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // This binding's own flags are checked first under the lock. The nested bindings
                // are then asked in order, and the first one with work ends the search.
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            if (auraFragmentUnloggedLayout.hasPendingBindings()) {
                return true;
            }
            if (auraFragmentTermsLayout.hasPendingBindings()) {
                return true;
            }
            if (auraFragmentNormalLayout.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    // Marks the included binding dirty when any of its properties (field id 0) changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the nested binding: 0 is unlogged, 1 is terms and 2 is normal. Any
        // other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeUnloggedLayout((app.databinding.AuraUnloggedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTermsLayout((app.databinding.AuraTermsLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNormalLayout((app.databinding.AuraNormalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnloggedLayout(app.databinding.AuraUnloggedLayoutBinding UnloggedLayout, int fieldId) {
        // Only fieldId 0 marks the flags. Other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsLayout(app.databinding.AuraTermsLayoutBinding TermsLayout, int fieldId) {
        // Same rule as above, with bit 0x2; for example, 8 becomes 10.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNormalLayout(app.databinding.AuraNormalLayoutBinding NormalLayout, int fieldId) {
        // Same rule, with bit 0x4; for example, 8 becomes 12.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
