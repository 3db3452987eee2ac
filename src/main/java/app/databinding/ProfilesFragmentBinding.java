/*
 * Keeps the profiles screen in step with a ProfilesViewModel presenter. setPresenter stores it and
 * raises a dirty bit; executeBindings then reads the presenter's profile-count and mode LiveData,
 * registers both so their changes return through onFieldChange, and updates texts, visibility and
 * enabled state. Bits in mDirtyFlags record what changed: 0x1 the count, 0x2 the mode, 0x4 field
 * 2, 0x8 the presenter and 0x10 invalidateAll. Each group of views is written only when one of its
 * bits is set, so a count change alone leaves the mode-driven texts untouched.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import es.belbefen.yomvi.R;
import profiles.ProfilesViewModel;
import app.util.ViewUtils;

public class ProfilesFragmentBinding extends ProfileFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slots 7 to 12 are found by id. Slots 1 to 6 hold the expression-bound views, located by
     * their binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_start, 7);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.guideline_end, 8);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.text_subtitle, 9);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.recycler, 10);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.loading_layout, 11);
        VIEW_IDS.put(es.belbefen.yomvi.R.id.imageview_loading, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the first pass counts as pending. Afterwards the change
     * handlers and setPresenter set single bits, and executeBindings reads and clears them.
     */
    private long mDirtyFlags = -1L;

    public ProfilesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root, six tagged views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }
    private ProfilesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 to 2, matching the cases in
        // onFieldChange. Two base-class view parameters receive null because no slot fills them.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , null
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the expression-bound views, leaving each
        // tag free for other use.
        this.backgroundImage.setTag(null);
        this.posterImage.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the invalidate-all bit alone. Every mask tested in
                // executeBindings includes 0x10, so the next pass recomputes and writes every
                // view.
                mDirtyFlags = 0x10L;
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
        // Routes a LiveData change to its handler by the observer slot it was registered under in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProfilesLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProfilesList((androidx.lifecycle.MutableLiveData<profiles.ProfilesViewModel.ProfileMode>) object, fieldId);
            case 2 :
                return onChangeProfileType((androidx.lifecycle.MutableLiveData<profiles.ProfilesViewModel.ProfileMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfilesLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ProfilesLiveData, int fieldId) {
        // Only field id 0 marks the binding dirty. The count bit 0x1 feeds the subtitleText
        // enabled state and the errorText visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilesList(androidx.lifecycle.MutableLiveData<profiles.ProfilesViewModel.ProfileMode> ProfilesList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Mode-change bit; it is part of the masks for the texts, the hidden states
                    // and the errorText visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileType(androidx.lifecycle.MutableLiveData<profiles.ProfilesViewModel.ProfileMode> ProfileType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(profiles.ProfilesViewModel Presenter) {
        // Assigning the field alone updates no view. The 0x8 bit and requestRebind make the next
        // pass read the new presenter and re-register its LiveData.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during the pass
            // sets bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        profiles.ProfilesViewModel presenter = this.presenter;
        int presenterAvatarVisibility;
        String editableNameText;
        boolean editableTextVisible;
        boolean editableNameEnabled;
        String titleString;
        boolean profileModeNormal;
        boolean profileModeEditable;
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0, which is View.VISIBLE, when the presenter is null or neither the presenter bit
            // nor the invalidate-all bit is set. The value is only applied under mask 0x18.
            presenterAvatarVisibility = (dirtyFlags & 0x18L) != 0 && presenter != null ? presenter.getHeaderVisibility() : 0;
            boolean presenterIsReady;
            LiveData presenterProfileMode;
            LiveData<Integer> presenterProfileCount;
            if (presenter != null) {
                presenterIsReady = presenter.isEditingEnabled();
                presenterProfileCount = presenter.getProfileCount();
                presenterProfileMode = presenter.getModeState();
            } else {
                presenterIsReady = false;
                presenterProfileMode = null;
                presenterProfileCount = null;
            }
            // Re-registering on each pass moves the observers to the current presenter's LiveData,
            // and passing null when there is no presenter drops the old observation. LiveData is
            // only observed once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, presenterProfileCount);
            updateLiveDataRegistration(1, presenterProfileMode);
            // True when editing is disabled and also when there is no presenter, since
            // presenterIsReady then defaults to false.
            boolean presenterNotReady = !presenterIsReady;
            Integer presenterProfileCountValue = presenterProfileCount != null ? presenterProfileCount.getValue() : null;
            ProfilesViewModel.ProfileMode presenterProfileModeValue;
            if (presenterProfileMode != null) {
                presenterProfileModeValue = (ProfilesViewModel.ProfileMode) presenterProfileMode.getValue();
            } else {
                presenterProfileModeValue = null;
            }
            // A null count unboxes to 0, which makes both count checks below false.
            int profileCount = ViewDataBinding.safeUnbox(presenterProfileCountValue);
            ProfilesViewModel.ProfileMode normalMode = ProfilesViewModel.ProfileMode.NORMAL;
            // shown in normal mode with 1 to 4 profiles while the presenter is not ready
            editableTextVisible = presenterProfileModeValue == normalMode & profileCount < 5 & profileCount >= 1 & presenterNotReady;
            // Enabled only with at least two profiles; for example, a count of 1 leaves
            // subtitleText disabled. The mask test matches the block that applies this value.
            editableNameEnabled = (dirtyFlags & 0x19L) != 0 && profileCount > 1;
            long profileModeDirtyFlags = dirtyFlags & 0x1aL;
            if (profileModeDirtyFlags != 0) {
                // A null mode makes both flags false, so the texts fall back to the non-normal
                // strings below.
                profileModeNormal = presenterProfileModeValue == normalMode;
                profileModeEditable = presenterProfileModeValue == ProfilesViewModel.ProfileMode.EDITABLE;
                if (profileModeDirtyFlags != 0) {
                    if (profileModeNormal) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                Resources resources = subtitleText.getResources();
                // Normal mode shows the edit-profiles string in subtitleText; any other mode,
                // including null, shows the exit string.
                editableNameText = profileModeNormal ? resources.getString(R.string.profiles_edit_profiles)
                        : resources.getString(R.string.profiles_exit);
                // The title string goes into emptyText: profiles_profiles in normal mode and
                // profiles_edit_profiles otherwise.
                titleString = profileModeNormal ? emptyText.getResources().getString(R.string.profiles_profiles)
                        : emptyText.getResources().getString(R.string.profiles_edit_profiles);
            } else {
                // The mode is not dirty here. These placeholders are never written, because the
                // view block guarded by the same 0x1a mask is skipped.
                profileModeNormal = false;
                editableNameText = null;
                profileModeEditable = false;
                titleString = null;
            }
        } else {
            // No relevant bit is set here (only 0x4, or nothing). Every mask below is a subset of
            // 0x1b, so no view block runs.
            profileModeNormal = false;
            titleString = null;
            editableNameText = null;
            presenterAvatarVisibility = 0;
            editableNameEnabled = false;
            editableTextVisible = false;
            profileModeEditable = false;
        }
        // backgroundImage hides in editable mode, while posterImage and titleText hide in normal
        // mode. A null mode leaves all three flags false.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewUtils.setViewHidden(this.backgroundImage, profileModeEditable);
            ViewUtils.setViewHidden(this.posterImage, profileModeNormal);
            TextViewBindingAdapter.setText(this.subtitleText, editableNameText);
            TextViewBindingAdapter.setText(this.emptyText, titleString);
            ViewUtils.setViewHidden(this.titleText, profileModeNormal);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs after the mode block, so when both run, this visibility from the presenter is
            // the last write to posterImage.
            this.posterImage.setVisibility(presenterAvatarVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtils.setViewEnabled(this.subtitleText, editableNameEnabled);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Visible only under the condition above; for example, normal mode with 3 profiles and
            // editing disabled shows errorText, while 5 profiles hides it.
            ViewUtils.setViewVisible(this.errorText, editableTextVisible);
        }
    }
}
