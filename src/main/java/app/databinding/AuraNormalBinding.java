/*
 * Concrete data binding for a layout with two included sub-layouts. The static tables tell
 * mapBindings where each of 22 views and the two child bindings sit, and the constructor hands
 * them to the parent class in the parent's parameter order. Dirty state lives in a 64-bit flag
 * word guarded by this object's lock: change callbacks from either child set one bit,
 * invalidateAll sets another, and executeBindings clears the word before running both children.
 * Lifecycle owner, invalidation, pending checks and the binding pass are all forwarded to both
 * children, so the three bindings act as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import es.belbefen.yomvi.R;

/**
 * Uses 22 slots: slot 0 is the root (passed as auraNormalRoot), slots 1 and 2 are the two included
 * layouts, and slots 3 to 21 are the views with ids.
 */
public class AuraNormalBinding extends AuraNormalLayoutBinding {

    /**
     * Describes which included layouts sit under which parent view; it is built once in the static
     * block and shared by every instance.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size must equal the slot count passed to mapBindings below; both are 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The includes live under the view in slot 0. The names, slots and layout ids are read as
        // parallel arrays, so the first include goes to slot 1 with the tooltip layout and the
        // second to slot 2 with the buttons layout.
        sIncludes.setIncludes(
                0
                , new String[]{"aura_normal_tooltip_layout", "aura_normal_buttons_layout"}
                , new int[]{1, 2}
                , new int[]{R.layout.aura_normal_tooltip_layout, R.layout.aura_normal_buttons_layout}
        );
        // Nineteen entries fill slots 3 to 21 with no gaps. Adding a view means adding an entry
        // here, raising both 22s, and casting the new slot in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aura_normal_guideline_start, 3);
        sViewsWithIds.put(R.id.aura_normal_guideline_end, 4);
        sViewsWithIds.put(R.id.aura_normal_guideline_default, 5);
        sViewsWithIds.put(R.id.aura_normal_title, 6);
        sViewsWithIds.put(R.id.aura_normal_recycler, 7);
        sViewsWithIds.put(R.id.aura_normal_guideline_communication, 8);
        sViewsWithIds.put(R.id.aura_normal_aura_com_text, 9);
        sViewsWithIds.put(R.id.italic, 10);
        sViewsWithIds.put(R.id.normal, 11);
        sViewsWithIds.put(R.id.aura_normal_aura_response_recycler, 12);
        sViewsWithIds.put(R.id.aura_normal_guideline_input, 13);
        sViewsWithIds.put(R.id.aura_normal_input_mode_title, 14);
        sViewsWithIds.put(R.id.aura_normal_input_mode_subtitle, 15);
        sViewsWithIds.put(R.id.aura_normal_guideline_help, 16);
        sViewsWithIds.put(R.id.aura_help_title, 17);
        sViewsWithIds.put(R.id.aura_help_recycler, 18);
        sViewsWithIds.put(R.id.aura_normal_input_layout, 19);
        sViewsWithIds.put(R.id.aura_normal_input_text, 20);
        sViewsWithIds.put(R.id.aura_normal_input_send, 21);
    }

    public AuraNormalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an Object array indexed by slot, with
        // views in the view slots and child bindings in slots 1 and 2. The private constructor
        // then only casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AuraNormalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, one per nested binding, and each sets its own dirty bit.
        // Slot 2 goes in as AuraNormalButtonsLayoutBinding and slot 1 as AuraNormalTooltipLayoutBinding, matching the parent
        // constructor's order.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextSwitcher) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (AuraNormalButtonsLayoutBinding) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[21]
                , (android.widget.EditText) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (AuraNormalTooltipLayoutBinding) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        // Registers each included binding as contained in this one. This runs after the super call
        // so that the child fields are available.
        setContainedBinding(this.auraNormalControls);
        this.auraNormalRoot.setTag(null);
        setContainedBinding(this.auraNormalHint);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call replaces
        // that with the single invalidate bit and marks both children dirty.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Calls the parent first, then passes the same owner to both children so their observers
        // follow the same lifecycle. A null owner is forwarded as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.auraNormalHint.setLifecycleOwner(lifecycleOwner);
        this.auraNormalControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this binding's flags. The children are asked outside
        // it, so a child's own locking never runs while this lock is held.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: if the own flags are 0 but the tooltip child is dirty, this returns true here
        // without asking the buttons child.
        if (auraNormalHint.hasPendingBindings()) {
            return true;
        }
        if (auraNormalControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending 0x1 or 0x2 bits are dropped. That is
            // harmless because executeBindings does the same work whatever bits are set.
            mDirtyFlags = 0x4L;
        }
        auraNormalHint.invalidateAll();
        auraNormalControls.invalidateAll();
        // Requests the rebind only after both children have been marked.
        requestRebind();
    }

    private boolean onChangeButtons(AuraNormalButtonsLayoutBinding Buttons, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Any other field
        // id leaves the flags alone and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTooltip(AuraNormalTooltipLayoutBinding Tooltip, int fieldId) {
        // Works like onChangeButtons but uses bit 0x2, so changes from the two children stay
        // distinguishable in the flag word.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId 0 is the buttons child and 1 is the tooltip child; any other id returns
        // false. Example: (1, tooltip, 0) sets 0x2 and returns true.
        switch (localFieldId) {
            case 0:
                return onChangeButtons((AuraNormalButtonsLayoutBinding) observable, fieldId);
            case 1:
                return onChangeTooltip((AuraNormalTooltipLayoutBinding) observable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first so changes made during the child binds are not lost. The
            // children always run in order: auraNormalHint, then auraNormalControls.
            mDirtyFlags = 0;
        }
        // Sets no view values itself; it only hands the pass on to each child.
        ViewDataBinding.executeBindingsOn(auraNormalHint);
        ViewDataBinding.executeBindingsOn(auraNormalControls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
