/*
 * Connects the views of an inflated layout to the fields of CastExpandedControllerBinding without
 * binding any data. The public constructor has ViewDataBinding.mapBindings walk the root and fill
 * a 42-slot array. The private constructor then casts each slot to the widget type the superclass
 * expects. mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it, and no view is changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.callarix.android.views.custom.TopBarMenu;

public class ActivityCastExpandedControllerBindingSw600dpLandImpl extends CastExpandedControllerBinding {

	/**
	 * Null, so mapBindings has no included layouts to resolve.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot in the bindings array, using slots 1 to 41; slot 0 is reserved
	 * for the root view.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start, 1);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end, 2);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_live_image_start, 3);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_live_image_end, 4);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top, 5);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_middle, 6);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_bottom, 7);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_far_bottom, 8);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_cover_image, 9);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_sombra_detail, 10);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_cover_live_image, 11);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_loading, 12);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_zap_live_left, 13);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_zap_live_right, 14);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_actions_container, 15);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_title, 16);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_play, 17);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_progress, 18);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_mini_buttons, 19);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_mini_buttons_with_direct, 20);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_progress_text1, 21);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_progress, 22);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_progress, 23);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_progress_text2, 24);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_title_text, 25);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_subtitle_text, 26);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_rwd_button, 27);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_play_pause_button, 28);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_stop_button, 29);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_ffw_button, 30);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_progress_text1, 31);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_seek_bar, 32);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_progress_text2, 33);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_go_to_direct_button, 34);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_go_to_init_button, 35);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_next_button, 36);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_play_audio_button, 37);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_subtitles_button, 38);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_status_text, 39);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_local_play_button, 40);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.cast_expanded_activity_top_bar_menu, 41);
	}
	// views
	private final ConstraintLayout rootLayout5;
	/**
	 * Starts as -1 (every bit set), so the binding reports pending work even before the
	 * constructor's invalidateAll narrows the value to 1.
	 */
	private long mDirtyFlags = -1L;

	public ActivityCastExpandedControllerBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The 42 slots are the root plus the 41 ids in sViewsWithIds. Any new index in that map
		// must stay below this count.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
	}
	private ActivityCastExpandedControllerBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments are positional and must follow the superclass constructor's parameter
		// order. For example, bindings[15] goes first because the id
		// cast_expanded_activity_actions_container was given slot 15. localFieldCount is 0 because
		// nothing observable is registered.
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[15]
			, (ImageView) bindings[9]
			, (ImageView) bindings[11]
			, (ImageView) bindings[30]
			, (TextView) bindings[34]
			, (ImageView) bindings[35]
			, (ProgressBar) bindings[12]
			, (ImageButton) bindings[40]
			, (ImageView) bindings[36]
			, (ImageView) bindings[37]
			, (ImageView) bindings[28]
			, (TextView) bindings[31]
			, (TextView) bindings[33]
			, (ImageView) bindings[27]
			, (CastSeekBar) bindings[32]
			, (ImageView) bindings[10]
			, (TextView) bindings[39]
			, (ImageView) bindings[29]
			, (TextView) bindings[26]
			, (ImageView) bindings[38]
			, (TextView) bindings[25]
			, (TopBarMenu) bindings[41]
			, (ImageView) bindings[13]
			, (ImageView) bindings[14]
			, (Guideline) bindings[7]
			, (Guideline) bindings[2]
			, (Guideline) bindings[23]
			, (Guideline) bindings[24]
			, (Guideline) bindings[8]
			, (Guideline) bindings[4]
			, (Guideline) bindings[3]
			, (Guideline) bindings[6]
			, (Guideline) bindings[1]
			, (Guideline) bindings[22]
			, (Guideline) bindings[21]
			, (Guideline) bindings[5]
			, (Guideline) bindings[19]
			, (Guideline) bindings[20]
			, (Guideline) bindings[17]
			, (Guideline) bindings[18]
			, (Guideline) bindings[16]
			);
		// The root ConstraintLayout is not passed to the superclass, so it is kept here. Its tag
		// is cleared before setRootTag stores this binding on root.
		this.rootLayout5 = (ConstraintLayout) bindings[0];
		this.rootLayout5.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules the first executeBindings pass.
		invalidateAll();
	}

	/**
	 * Returns true from construction or invalidateAll until executeBindings runs. It reads under
	 * the same lock those methods use to write the flag.
	 */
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
			// Bit 1 is the only flag this class uses. requestRebind is called after the lock is
			// released.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	/**
	 * No local fields are registered, so every call returns false and no change ever requests a
	 * rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Only clears the pending flag; there are no expressions to evaluate.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
