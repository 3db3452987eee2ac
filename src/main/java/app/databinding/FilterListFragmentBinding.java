/*
 * Binds the filter list screen, a MotionLayout root whose bottom container holds two included
 * filter layouts, into the fields of CollectionFragmentBinding. The public constructor maps the
 * root into 11 slots. The private constructor casts them, links the header and footer bindings and
 * calls invalidateAll. dirtyFlags, guarded by this, is set to 4 by invalidateAll. It gains 0x1
 * when the text-icon binding reports field 0 and 0x2 when the icon binding does. executeBindings
 * clears it before running header and then footer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.belbefen.yomvi.R;

public class FilterListFragmentBinding extends app.databinding.CollectionFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds both includes: item_filter_icon goes to slot 2 and item_filter_text_icon to
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"item_filter_icon", "item_filter_text_icon"},
                new int[]{2, 3},
                new int[]{R.layout.item_filter_icon, R.layout.item_filter_text_icon});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 4 to 10, and the private constructor reads each back
        // by that number.
        sViewsWithIds.put(R.id.layout_filters, 4);
        sViewsWithIds.put(R.id.collections_num, 5);
        sViewsWithIds.put(R.id.recycler_common, 6);
        sViewsWithIds.put(R.id.recycler_filter_parameters, 7);
        sViewsWithIds.put(R.id.recycler_collection, 8);
        sViewsWithIds.put(R.id.layout_filter_no_result, 9);
        sViewsWithIds.put(R.id.top_bar_menu, 10);
    }

    public FilterListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FilterListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, matching cases 0 and 1 of onFieldChange.
        super(bindingComponent, root, 2
            , (app.databinding.ItemFilterIconBinding) bindings[2]
            , (app.databinding.ItemFilterTextIconBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.callarix.android.views.custom.TopBarMenu) bindings[10]
            );
        // Linking routes the nested bindings' rebind requests through this binding. Clearing the
        // tags on bottomLayout and the root marks those views as processed.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        this.bottomLayout.setTag(null);
        this.motionLayout.setTag(null);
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
            // 4 is the bit above 0x1 and 0x2. For example, 4 followed by an icon-binding change
            // gives 6.
            dirtyFlags = 4;
        }
        // Each nested binding has its own flags and is invalidated directly.
        this.header.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to both nested bindings.
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, so a change reported while header or footer run sets a
            // fresh bit.
            dirtyFlags = 0L;
        }
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            // The nested bindings are asked only when this binding's own flags are zero, header
            // before footer.
            if (header.hasPendingBindings()) {
                return true;
            }
            if (footer.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    // Marks the included binding dirty when any of its properties (field id 0) changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the text-icon binding and id 1 is the icon binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterTextIcon((app.databinding.ItemFilterTextIconBinding) object, fieldId);
            case 1 :
                return onChangeHeader((app.databinding.ItemFilterIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterTextIcon(app.databinding.ItemFilterTextIconBinding FilterTextIcon, int fieldId) {
        // Only fieldId 0 counts; for example, 4 becomes 5.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.ItemFilterIconBinding Header, int fieldId) {
        // Same rule, with bit 0x2; 4 becomes 6.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
