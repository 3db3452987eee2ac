/*
 * Passes the back button, the two title texts, the top ConstraintLayout and the RecyclerView to
 * the superclass, and keeps the ConstraintLayout root privately. Eight superclass view parameters
 * receive null because no slot is mapped for them. Rebinding touches no views; the flag only
 * records whether a pass is owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProfileAvatarFragmentBindingImpl extends ProfileAvatarFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_constraint, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_back, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_title, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_subtitle, 4);
        // The root at slot 0 and these five ids at slots 1 to 5 give the count of 6 below.
        sViewsWithIds.put(es.belbefen.yomvi.R.id.recycler, 5);
    }
    // views

    private final ConstraintLayout mRoot;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before invalidateAll
     * runs in the constructor.
     */
    private long mDirtyFlags = -1L;



    public ProfileAvatarFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileAvatarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 2, 5, 4, 3 and 1 are cast, in that order. The eight null arguments fill the
        // parameters between the back button and the recycler.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
