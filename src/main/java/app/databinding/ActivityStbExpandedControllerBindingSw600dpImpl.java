/*
 * Binds the sw600dp variant of the expanded STB controller layout. mapBindings fills 21 view slots
 * from the inflated tree, and the private constructor casts them and passes them to the abstract
 * base class. Three included layouts (controls, remote, numeric) sit inside a FrameLayout and are
 * wired as child bindings. One dirty-flag word holds the state: invalidateAll(), executeBindings()
 * and hasPendingBindings() each act on it and then pass the same call to all three includes.
 * onFieldChange sets one bit per include, and a pass only clears the flags and runs the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.TopBarMenu;

public class ActivityStbExpandedControllerBindingSw600dpImpl extends StbExpandedControllerBinding  {

    /**
     * Describes the one include site: slot 1 holds the three included layouts, whose bindings are
     * stored in slots 2, 3 and 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 remote changed, 0x2 numeric changed, 0x4 controls changed, 0x8 set by invalidateAll().
     */
    private long mDirtyFlags = -1L;
    static {
        // 21 is the slot count: slot 0 is the root, 1 the include container, 2–4 the included
        // bindings and 5–20 the views mapped below, so the highest index 20 plus one gives 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The three arrays are parallel, so element i of each describes one include:
        // "layout_stb_expanded_remote" goes to slot 3 with the remote layout resource.
        sIncludes.setIncludes(1, new String[] {"layout_stb_expanded_controls", "layout_stb_expanded_remote", "layout_stb_expanded_numeric"}, new int[] {2, 3, 4}, new int[] {es.belbefen.yomvi.R.layout.layout_stb_expanded_controls, es.belbefen.yomvi.R.layout.layout_stb_expanded_remote, es.belbefen.yomvi.R.layout.layout_stb_expanded_numeric});
        // Pairs each view id with its array slot, so mapBindings can find the view by id and store
        // it at that number; each number must match the index the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_live_image_start, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_live_image_end, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_middle, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_bottom, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_far_bottom, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.cover_image, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.shadow_detail, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.cover_live_image, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.loading, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.zap_live_left, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.zap_live_right, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_remote_control, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_bar_menu, 20);
    }

    public ActivityStbExpandedControllerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the filled 21-slot array, which the private
        // constructor casts view by view.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the includes run, so a change reported during
        // that run sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included layouts run their own bindings as well
        ViewDataBinding.executeBindingsOn(this.containerControls);
        ViewDataBinding.executeBindingsOn(this.containerRemote);
        ViewDataBinding.executeBindingsOn(this.containerRemoteNumeric);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each include in turn. The first pending one returns
        // true, and false comes back only when all four are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerControls.hasPendingBindings()) {
            return true;
        }
        if (containerRemote.hasPendingBindings()) {
            return true;
        }
        if (containerRemoteNumeric.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced by 0x8 alone.
                // That value is still nonzero, so the binding stays pending.
                mDirtyFlags = 8;
        }
        // Each include is invalidated as well, so the next pass rebinds the whole subtree, not
        // just this level.
        containerControls.invalidateAll();
        containerRemote.invalidateAll();
        containerRemoteNumeric.invalidateAll();
        // Schedules a pass rather than running executeBindings() now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order of the 3 tracked fields: 0 remote, 1 numeric, 2
        // controls. An id outside 0–2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemote((LayoutStbExpandedRemoteBinding) object, fieldId);
            case 1 :
                return onChangeNumeric((LayoutStbExpandedNumericBinding) object, fieldId);
            case 2 :
                return onChangeControls((LayoutStbExpandedControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemote(LayoutStbExpandedRemoteBinding Remote, int fieldId) {
        // Only fieldId 0 counts as a change. For example, fieldId 5 leaves the flags untouched and
        // returns false, meaning nothing needs rebinding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumeric(LayoutStbExpandedNumericBinding Numeric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControls(LayoutStbExpandedControlsBinding Controls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private ActivityStbExpandedControllerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per included binding seen by onFieldChange. Arguments
        // follow the base constructor's parameter order, not slot order: slot 19 comes first and
        // slot 0, the root ConstraintLayout, second.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (LayoutStbExpandedControlsBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (LayoutStbExpandedRemoteBinding) bindings[3]
            , (LayoutStbExpandedNumericBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (TopBarMenu) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        // Marks each include as contained in this binding, before invalidateAll() below reaches
        // them.
        setContainedBinding(containerControls);
        this.containerLayout.setTag(null);
        setContainedBinding(containerRemote);
        setContainedBinding(containerRemoteNumeric);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Must run last, because it calls into the three include fields, which are set only once
        // super() has returned.
        invalidateAll();
    }
}
