/*
 * Binds a layout made of a root, twelve image views and nine guidelines, with no variables,
 * includes or observed fields. The constructor maps twenty-two slots from the id table, hands the
 * twenty-one views with ids to LayoutStbExpandedRemoteTrickPlayBinding, keeps the root in a
 * private field, and calls invalidateAll. After that, executeBindings only clears the single dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LayoutStbExpandedRemoteTrickPlayBindingImpl extends LayoutStbExpandedRemoteTrickPlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 21 in the array that mapBindings returns. Slot 0 is the
        // root, which is why the array size passed below is 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_center, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_1_hor, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_1_1_hor, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_2_2_hor, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_2_hor, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_3_hor, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_last_hor, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.background_rew, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_rew, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.background_ff, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_ff, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.background_play_pause, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_play_pause, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.background_hor_stop, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_stop, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_go_to_init_remote, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.bar_go_to_init_remote, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_rec, 20);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.bar_rec, 21);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutStbExpandedRemoteTrickPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutStbExpandedRemoteTrickPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, which lists the image views and
        // then the guidelines by id name rather than by slot. For example, background_ff from slot
        // 12 comes first and guideline_start from slot 1 comes last. Moving an id in the table
        // above means changing the matching index here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // The root is not a superclass argument, so it is kept in a private field. Clearing its
        // tag removes the layout tag the library used to find it while mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a first pass runs even though there are no
        // variables.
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

    /**
     * With no variables, nothing is stored and every id is reported as set.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is nothing to react to and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
