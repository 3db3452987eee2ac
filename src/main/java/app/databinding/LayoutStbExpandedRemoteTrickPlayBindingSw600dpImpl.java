/*
 * Maps the 21 views with ids in the sw600dp trick-play panel, plus the root, into a 22-slot array
 * and passes them to the parent class, keeping the root in a private field of its own. The
 * constructor then registers this binding on the root and requests a first rebind. After that the
 * rebind cycle only sets and clears dirtyFlags, since nothing is observed.
 */
package app.databinding;

import android.view.View;

/**
 * Binds the trick-play panel of the STB remote (layout_stb_expanded_remote_trick_play), which
 * holds guidelines and icon buttons only and no expressions.
 */
public class LayoutStbExpandedRemoteTrickPlayBindingSw600dpImpl extends LayoutStbExpandedRemoteTrickPlayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indexes 1 to 9 are the guidelines and 10 to 21 the backgrounds, buttons and bars; slot 0
        // is the root, which needs no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutStbExpandedRemoteTrickPlayBindingSw600dpImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 22 is the highest index, 21, plus one for the root's slot 0; a new id with a higher
        // index needs this raised.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private LayoutStbExpandedRemoteTrickPlayBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's order, not slot order: the twelve image views come first,
        // from slot 12 (background_ff) through slot 17 (btn_stop), then the nine guidelines from
        // slot 5 through slot 1; swapping two slots of the same type would still compile but would
        // bind the wrong view.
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
        // The root is not among the parent's parameters, so it is read from slot 0 into this
        // class's own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping has used it; every other view was found
        // through sViewsWithIds.
        this.rootLayout.setTag(null);
        // Lets the library look this binding up from the root view.
        setRootTag(root);
        // The first invalidation sets dirtyFlags to 1 and schedules executeBindings, which resets
        // it to 0.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0 in the constructor), so nothing here triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private long dirtyFlags = -1L;
}
