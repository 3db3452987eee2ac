/*
 * Binds the filters screen, which embeds two included layouts inside the view at slot 1: an icon
 * filter binding at slot 2 and a text-with-icon binding at slot 3. The constructor registers both
 * as contained bindings. Invalidation, the pending check, the lifecycle owner and execution are
 * all forwarded to them after this binding handles its own flags. Dirty bits 0 and 1 record a
 * change in either include, and bit 2 stands for invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import es.belbefen.yomvi.R;

public class FiltersFragmentBinding extends CollectionFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the include container at 1, the two includes at 2 and 3,
        // and views found by id at 4 to 10.
        sIncludes = new IncludedLayouts(11);
        // The three arrays line up by position, so item_filter_icon fills slot 2 and
        // item_filter_text_icon fills slot 3, both under the view at index 1.
        sIncludes.setIncludes(1,
                new String[] {"item_filter_icon", "item_filter_text_icon"},
                new int[] {2, 3},
                new int[] {R.layout.item_filter_icon, R.layout.item_filter_text_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_filters, 4);
        sViewsWithIds.put(R.id.collections_num, 5);
        sViewsWithIds.put(R.id.recycler_common, 6);
        sViewsWithIds.put(R.id.recycler_filter_parameters, 7);
        sViewsWithIds.put(R.id.recycler_collection, 8);
        sViewsWithIds.put(R.id.layout_filter_no_result, 9);
        sViewsWithIds.put(R.id.top_bar_menu, 10);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FiltersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FiltersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer ids 0 and 1 for the included bindings, which
        // is the numbering onFieldChange switches on.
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
        // Registers header and footer as children of this binding, so their rebind requests are
        // handled through it.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        this.bottomLayout.setTag(null);
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4L is bit 2, just past the two bits used for the includes, and marks everything
                // dirty.
                mDirtyFlags = 4L;
        }
        // The includes are invalidated too, so a full refresh reaches their views as well.
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the text-with-icon include and id 1 the header, and each cast must match
                // the type at that id. Ids outside 0 and 1 fall through to false.
                return onItemFilterTextChanged(((app.databinding.ItemFilterTextIconBinding) object), fieldId);
            case 1 :
                return onHeaderChanged(((app.databinding.ItemFilterIconBinding) object), fieldId);
        }
        return false;
    }
    private boolean onItemFilterTextChanged(app.databinding.ItemFilterTextIconBinding ItemFilterText, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Records the change as bit 0. Returning true tells the library the change
                        // was handled, so it schedules a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeaderChanged(app.databinding.ItemFilterIconBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 1 records a header change; any other field id is ignored and returns
                        // false.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so LiveData inside both includes follows the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
            header.setLifecycleOwner(lifecycleOwner);
            footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears its own flags first, then each include applies its pending work within this
            // same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
        executeBindingsOn(this.footer);
    }
}
