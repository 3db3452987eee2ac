package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp/layout_stb_expanded_controls: finds its views for LayoutStbExpandedControlsBinding.
 * The layout has no expressions.
 */
public class PlayerControlsBindingImpl extends LayoutStbExpandedControlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.root_layout, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.go_to_direct_button, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.go_to_init_button, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_bottom, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_progress, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_progress_text2, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_far_bottom, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_progress, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_progress_text1, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_mini_buttons, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_mini_buttons_with_direct, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_play, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_progress, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_title, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.left_button, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.local_play_button, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.next_button, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.play_audio_button, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.play_pause_button, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.progress_seek_bar, 20);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.progress_text1, 21);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.progress_text2, 22);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.right_button, 23);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.status_text, 24);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.subtitle_text, 25);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.subtitles_button, 26);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.title_text, 27);
    }

    private long mDirtyFlags = -1L;

    public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.TextView) bindings[27]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
