/*
 * Concrete binding for the expanded playback controls: title and subtitle texts, play-pause, left
 * and right buttons, a progress bar with two texts, further buttons and a status text, all placed
 * against a set of guidelines. The public constructor maps the view tree into 27 slots, with the
 * root at 0 and the 26 listed IDs at 1–26. The private constructor casts every slot, each exactly
 * once, into the superclass's parameters. Because no fields are observed, a single dirty flag
 * simply marks a rebind as pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PlayerControlsBinding extends LayoutStbExpandedControlsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_title, 1);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_play, 2);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_progress, 3);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_mini_buttons, 4);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_mini_buttons_with_direct, 5);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_bottom, 6);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_far_bottom, 7);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_progress_text1, 8);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_progress, 9);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_progress, 10);
        viewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_progress_text2, 11);
        viewsWithIds.put(es.belbefen.yomvi.R.id.title_text, 12);
        viewsWithIds.put(es.belbefen.yomvi.R.id.subtitle_text, 13);
        viewsWithIds.put(es.belbefen.yomvi.R.id.left_button, 14);
        viewsWithIds.put(es.belbefen.yomvi.R.id.play_pause_button, 15);
        viewsWithIds.put(es.belbefen.yomvi.R.id.right_button, 16);
        viewsWithIds.put(es.belbefen.yomvi.R.id.progress_text1, 17);
        viewsWithIds.put(es.belbefen.yomvi.R.id.progress_seek_bar, 18);
        viewsWithIds.put(es.belbefen.yomvi.R.id.progress_text2, 19);
        // go_to_direct_button maps to slot 20 and is cast to TextView, not to an image type, when
        // it is passed up.
        viewsWithIds.put(es.belbefen.yomvi.R.id.go_to_direct_button, 20);
        viewsWithIds.put(es.belbefen.yomvi.R.id.go_to_init_button, 21);
        viewsWithIds.put(es.belbefen.yomvi.R.id.next_button, 22);
        viewsWithIds.put(es.belbefen.yomvi.R.id.play_audio_button, 23);
        viewsWithIds.put(es.belbefen.yomvi.R.id.subtitles_button, 24);
        viewsWithIds.put(es.belbefen.yomvi.R.id.status_text, 25);
        // Slot 26 is the highest index here, so mapBindings must allocate 27 slots.
        viewsWithIds.put(es.belbefen.yomvi.R.id.local_play_button, 26);
    }

    public PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }
    private PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, this one passes the root in slot 0 to the superclass as
        // its first view instead of storing it in its own field. Arguments follow the superclass
        // parameter order. For example, go_to_init_button in slot 21 lands third as an
        // AppCompatImageView, and local_play_button in slot 26 is the only view cast to
        // AppCompatImageButton.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.TextView) bindings[12]
            );
        // rootLayout is not declared in this class, so it is read from the superclass; its tag is
        // cleared, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Reports no change for every call, because the local field count passed up is 0 and
            // there is no observed field to react to.
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. The constructor's invalidateAll lowers it to 0x1, and executeBindings
     * resets it to 0, after which hasPendingBindings returns false.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
