/*
 * Landscape tablet (sw600dp-land) binding for the profile avatar screen. Nine views found by id,
 * plus the root, fill a ten-slot array, and the parent receives them with null for four view
 * parameters that have no slot here. The root is held in a private field of this class. The
 * constructor registers on the root and requests a first rebind; onFieldChange never requests one,
 * since no fields are observed.
 */
package app.databinding;

import android.view.View;

public class ProfileAvatarFragmentBindingSw600dpLandImpl extends ProfileAvatarFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 9, and slot 0 is the root, which gives the 10 slots passed to
        // mapBindings.
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_bottom, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_constraint, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_back, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_title, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_subtitle, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.recycler, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;
    // dirty flag
    private long dirtyFlags = -1L;
    /**
     * With zero observed fields, every change is ignored, and false keeps the library from
     * rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public ProfileAvatarFragmentBindingSw600dpLandImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProfileAvatarFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: the back button from slot 6 first, then the bottom
        // and end guidelines from slots 2 and 4, two nulls, the start and top guidelines from
        // slots 3 and 1, two more nulls, and finally the recycler, subtitle, title and top
        // constraint from slots 9, 8, 7 and 5.
        super(bindingComponent
                , root
                , 0
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , null
                , null
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , null
                , null
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        // The root from slot 0 is not a parent parameter, so it goes to this class's own field.
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root once mapping is done.
        this.rootLayout8.setTag(null);


        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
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
            // Only this binding's flags count; there is no nested binding to query.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; executeBindings later resets this 0x1 to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
