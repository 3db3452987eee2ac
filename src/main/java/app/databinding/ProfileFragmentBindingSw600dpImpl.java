/*
 * Binds a profile screen layout to a ProfilesViewModel set through setPresenter. executeBindings
 * reads the view model's profile count and mode LiveData and registers them as local fields 0 and
 * 1. onFieldChange turns later changes to them into dirty bits and schedules another pass. Each
 * pass recomputes texts, visibility and enabled state only for views whose bits are set: 0x1
 * count, 0x2 mode, 0x8 presenter and 0x10 invalidateAll.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.util.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import profiles.ProfilesViewModel;

public class ProfileFragmentBindingSw600dpImpl extends ProfileFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slots 7 to 12 hold views reached by id only. Slot 0 is the root and slots 1 to 6 are filled
	 * from the views' binding tags, giving the 13 slots passed to mapBindings.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top, 7);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_bottom, 8);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.text_subtitle, 9);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.recycler, 10);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.loading_layout, 11);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.imageview_loading, 12);
	}
	// views
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public ProfileFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private ProfileFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount 3 reserves observable slots 0 to 2 for the LiveData handled in
		// onFieldChange. The two nulls are superclass views that this layout does not provide.
		super(bindingComponent, root, 3
			, (ImageView) bindings[1]
			, (ImageView) bindings[2]
			, (TextView) bindings[5]
			, (TextView) bindings[4]
			, (Guideline) bindings[8]
			, null
			, null
			, (Guideline) bindings[7]
			, (LottieAnimationView) bindings[12]
			, (LinearLayout) bindings[11]
			, (RecyclerView) bindings[10]
			, (TextView) bindings[9]
			, (TextView) bindings[3]
			, (TextView) bindings[6]
			);
		// Clears the binding tags on the views that executeBindings writes to.
		this.backgroundImage.setTag(null);
		this.posterImage.setTag(null);
		this.subtitleText.setTag(null);
		this.errorText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.emptyText.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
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
			// 0x10 is included in every mask tested in executeBindings (0x18, 0x19, 0x1a and
			// 0x1b), so the next pass refreshes every view.
			mDirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
		// framework schedule a rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeCount((LiveData<Integer>) object, fieldId);
			case 1 :
				return onChangeModeData((androidx.lifecycle.MutableLiveData<ProfilesViewModel.ProfileMode>) object, fieldId);
			case 2 :
				return onChangeStatusData((androidx.lifecycle.MutableLiveData<ProfilesViewModel.ProfileMode>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeCount(LiveData<Integer> Count, int fieldId) {
		// For LiveData, fieldId 0 means the value changed. Bit 0x1 is then read by the 0x19 and
		// 0x1b masks.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModeData(androidx.lifecycle.MutableLiveData<ProfilesViewModel.ProfileMode> modeData, int fieldId) {
		// Bit 0x2 is read by the 0x1a and 0x1b masks, which refresh texts and mode-dependent
		// visibility.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStatusData(androidx.lifecycle.MutableLiveData<ProfilesViewModel.ProfileMode> statusData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setPresenter(ProfilesViewModel ViewModel) {
		this.presenter = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		// Notifies listeners of property id 1 and schedules a rebind, which picks up the 0x8 bit.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes a snapshot of the flags and clears them under the lock. A change that arrives
		// during the pass sets fresh bits and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ProfilesViewModel viewModel = presenter;
		int viewModelEditVisibility;
		String editToggleText;
		boolean addProfileVisible;
		boolean moreThanOneProfile;
		String titleText;
		boolean modeDataEqualsProfileModeNormal;
		boolean modeDataEqualsProfileModeEditable;
		// 0x1b covers count, mode, presenter and invalidateAll; with none of these set, every
		// result takes its default.
		if ((dirtyFlags & 0x1bL) != 0) {
			// The fallback 0 is applied only under the same 0x18 mask further down, so with the
			// presenter and invalidateAll bits clear it never reaches the view.
			viewModelEditVisibility = (dirtyFlags & 0x18L) != 0 && viewModel != null ? viewModel.getHeaderVisibility() : 0;
			boolean viewModelIsEditingEnabled;
			LiveData<ProfilesViewModel.ProfileMode> modeData;
			LiveData<Integer> Count;
			if (viewModel != null) {
				viewModelIsEditingEnabled = viewModel.isEditingEnabled();
				Count = viewModel.getProfileCount();
				modeData = viewModel.getModeState();
			} else {
				viewModelIsEditingEnabled = false;
				modeData = null;
				Count = null;
			}
			// Re-points slots 0 and 1 at the current LiveData. Passing null when there is no view
			// model stops observing the previous objects.
			updateLiveDataRegistration(0, Count);
			updateLiveDataRegistration(1, modeData);
			boolean viewModelIsEditingNot = !viewModelIsEditingEnabled;
			Integer CountGet = Count != null ? Count.getValue() : null;
			ProfilesViewModel.ProfileMode modeDataGet = null;
			if (modeData != null) {
				modeDataGet = modeData.getValue();
			}
			// safeUnbox turns a missing count into 0.
			int numberProfiles = ViewDataBinding.safeUnbox(CountGet);
			ProfilesViewModel.ProfileMode normalMode = ProfilesViewModel.ProfileMode.NORMAL;
			// For example, NORMAL mode, a count of 3 and editing disabled give true. A count of 5,
			// a count of 0, or editing enabled give false. The non-short-circuit & evaluates every
			// operand.
			addProfileVisible = modeDataGet == normalMode & numberProfiles < 5 & numberProfiles >= 1 & viewModelIsEditingNot;
			// For example, a count of 2 enables subtitleText and a count of 1 disables it. The
			// value is computed only when 0x19 bits are set.
			moreThanOneProfile = (dirtyFlags & 0x19L) != 0 && numberProfiles > 1;
			long modeDirtyFlags = dirtyFlags & 0x1aL;
			if (modeDirtyFlags != 0) {
				modeDataEqualsProfileModeNormal = modeDataGet == normalMode;
				modeDataEqualsProfileModeEditable = modeDataGet == ProfilesViewModel.ProfileMode.EDITABLE;
				if (modeDirtyFlags != 0) {
					if (modeDataEqualsProfileModeNormal) {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
					}
					else {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
					}
				}
				// A null mode is neither NORMAL nor EDITABLE. It therefore takes the non-normal
				// strings and leaves both hide flags false.
				Resources resources = subtitleText.getResources();
				editToggleText = modeDataEqualsProfileModeNormal ? resources.getString(es.belbefen.yomvi.R.string.profiles_edit_profiles)
						: resources.getString(es.belbefen.yomvi.R.string.profiles_exit);
				titleText = modeDataEqualsProfileModeNormal ? emptyText.getResources().getString(es.belbefen.yomvi.R.string.profiles_profiles)
						: emptyText.getResources().getString(es.belbefen.yomvi.R.string.profiles_edit_profiles);
			} else {
				modeDataEqualsProfileModeNormal = false;
				editToggleText = null;
				modeDataEqualsProfileModeEditable = false;
				titleText = null;
			}
		} else {
			modeDataEqualsProfileModeNormal = false;
			titleText = null;
			editToggleText = null;
			viewModelEditVisibility = 0;
			moreThanOneProfile = false;
			addProfileVisible = false;
			modeDataEqualsProfileModeEditable = false;
		}
		// In NORMAL mode, posterImage and titleText are hidden; in EDITABLE mode, backgroundImage
		// is hidden.
		if ((dirtyFlags & 0x1aL) != 0) {
			ViewUtils.setViewHidden(this.backgroundImage, modeDataEqualsProfileModeEditable);
			ViewUtils.setViewHidden(this.posterImage, modeDataEqualsProfileModeNormal);
			TextViewBindingAdapter.setText(this.subtitleText, editToggleText);
			TextViewBindingAdapter.setText(this.emptyText, titleText);
			ViewUtils.setViewHidden(this.titleText, modeDataEqualsProfileModeNormal);
		}
		// Applies the view model's header visibility, computed only when the presenter or
		// invalidateAll bit is set.
		if ((dirtyFlags & 0x18L) != 0) {
			this.posterImage.setVisibility(viewModelEditVisibility);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			ViewUtils.setViewEnabled(this.subtitleText, moreThanOneProfile);
		}
		if ((dirtyFlags & 0x1bL) != 0) {
			// Shows errorText only when the addProfileVisible conditions above all hold.
			ViewUtils.setViewVisible(this.errorText, addProfileVisible);
		}
	}
}
