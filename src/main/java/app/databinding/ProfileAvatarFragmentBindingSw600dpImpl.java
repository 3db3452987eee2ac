/*
 * Binds a profile avatar layout to ProfileAvatarFragmentBinding by mapping ten slots: the root,
 * four guidelines, a top ConstraintLayout, the button_back image, title and subtitle texts, and a
 * recycler. Four superclass views are passed as null, so those fields are null with this binding.
 * There are no variables or observed fields, and the dirty flag only records that a first pass is
 * due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProfileAvatarFragmentBindingSw600dpImpl extends ProfileAvatarFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_horizontal_08, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_horizontal_85, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_vertical_16, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_vertical_84, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_constraint, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.button_back, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_title, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_subtitle, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.recycler, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;

    public ProfileAvatarFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileAvatarFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nulls sit in the second, third, sixth and seventh argument positions. Code that
        // reads the matching superclass fields must check for null with this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The root from slot 0 is not a superclass argument, so it stays private here.
        // top_constraint from slot 5 is a separate ConstraintLayout, passed last.
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were passed to the superclass, so false is returned for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view values are computed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
