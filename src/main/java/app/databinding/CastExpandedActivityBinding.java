/*
 * Binds the expanded cast controller layout to a typed holder. The public constructor walks the
 * inflated view tree with mapBindings and fills a 42-slot array, where slot 0 is the root
 * ConstraintLayout and slots 1 to 41 come from the view-id table. The private constructor then
 * casts each slot into the matching base-class field. The layout declares no observable variables,
 * so the dirty flag only tracks the first pass: invalidateAll sets it, hasPendingBindings reports
 * it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CastExpandedActivityBinding extends CastExpandedControllerBinding {

    /**
     * The layout has no include tags, so mapBindings receives null and only looks up plain views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array, and mapBindings stores the view with
     * that id at that index. Slot 0 is absent because the root is found by its binding tag
     * instead. A new view needs its own distinct slot here and a matching increase of the slot
     * count passed in the public constructor.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_start, 1);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_end, 2);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_live_image_start, 3);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_live_image_end, 4);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_top, 5);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_middle, 6);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_bottom, 7);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_far_bottom, 8);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_cover_image, 9);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_sombra_detail, 10);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_cover_live_image, 11);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_loading, 12);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_zap_live_left, 13);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_zap_live_right, 14);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_actions_container, 15);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_top_title, 16);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_top_play, 17);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_top_progress, 18);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_top_mini_buttons, 19);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_top_mini_buttons_with_direct, 20);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_start_progress_text1, 21);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_start_progress, 22);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_end_progress, 23);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_end_progress_text2, 24);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_title_text, 25);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_subtitle_text, 26);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_rwd_button, 27);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_play_pause_button, 28);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_stop_button, 29);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_ffw_button, 30);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_progress_text1, 31);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_seek_bar, 32);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_progress_text2, 33);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_go_to_direct_button, 34);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_go_to_init_button, 35);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_next_button, 36);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_play_audio_button, 37);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_subtitles_button, 38);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_status_text, 39);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_local_play_button, 40);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.cast_expanded_activity_top_bar_menu, 41);
    }
    /**
     * Root of the layout, taken from slot 0 and kept so its tag can be cleared after mapping.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
     * Afterwards 0x1 is the only bit this class sets.
     */
    private long mDirtyFlags = -1L;

    public CastExpandedActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 42 is the slot count: one root slot plus the 41 entries of VIEW_IDS, covering indices 0
        // to 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, INCLUDES, VIEW_IDS));
    }
    private CastExpandedActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is bound. The views follow
        // the base constructor's parameter order, not slot order, so each cast must match the type
        // of the parameter it fills; for example, slot 15 comes first and slot 16 last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.gms.cast.framework.media.widget.CastSeekBar) bindings[32]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (com.callarix.android.views.custom.TopBarMenu) bindings[41]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            );
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // stores this binding on the root view so the binding can be looked up from it.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. Without it, the initial all-ones flags would report
        // pending work that no rebind request ever runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x1 is the single invalidate-all bit of this
                // binding.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
