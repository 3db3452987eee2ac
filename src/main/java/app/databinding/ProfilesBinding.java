/*
 * Binds a profile screen to a ProfilesViewModel set through setPresenter. executeBindings reads
 * the presenter's profile-count LiveData and mode LiveData, registers both so that their changes
 * reach onFieldChange, and from the count, the mode and isEditingEnabled() derives visibility,
 * enabled state and text for six views. Changes are kept as bits in mDirtyFlags: 0x1 count, 0x2
 * mode, 0x4 the third observed slot, 0x8 presenter, 0x10 full invalidation, and each view update
 * runs only when a bit it depends on is set. Setting the presenter or a change in either LiveData
 * requests a rebind, which runs executeBindings again.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import es.belbefen.yomvi.R;
import profiles.ProfilesViewModel;
import app.util.ViewUtils;

public class ProfilesBinding extends ProfileFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that no expression touches to slots 7 through 12; the bound views in slots 1 to 6
   * are found by tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline_top, 7);
    sViewsWithIds.put(R.id.guideline_bottom, 8);
    sViewsWithIds.put(R.id.text_subtitle, 9);
    sViewsWithIds.put(R.id.recycler, 10);
    sViewsWithIds.put(R.id.loading_layout, 11);
    sViewsWithIds.put(R.id.imageview_loading, 12);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts all ones, then the constructor's invalidateAll narrows it to 0x10 before the first
   * pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfilesBinding(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: root at 0, six tagged views at 1 to 6 and six id-mapped views at 7 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  /**
   * Handles slot 0, the profile count; only fieldId 0 sets 0x1 and returns true, which makes the
   * base class request a rebind.
   */
  private boolean onChangeDataStatus(LiveData<Integer> DataStatus, int fieldId) {
    synchronized(this) {
      if (fieldId == 0) {
          mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles slot 1, which executeBindings registers with the mode LiveData, by setting 0x2.
   */
  private boolean onChangeDataTitle(androidx.lifecycle.MutableLiveData<ProfilesViewModel.ProfileMode> DataTitle,
      int fieldId) {
    synchronized(this) {
      if (fieldId == 0) {
          mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeDataState(androidx.lifecycle.MutableLiveData<ProfilesViewModel.ProfileMode> DataState,
      int fieldId) {
    synchronized(this) {
      if (fieldId == 0) {
          mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot's object is cast to the type registered for it; an unknown slot returns false and
    // leaves the flags unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangeDataStatus((LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeDataTitle((androidx.lifecycle.MutableLiveData<ProfilesViewModel.ProfileMode>) object, fieldId);
      case 2 :
        return onChangeDataState((androidx.lifecycle.MutableLiveData<ProfilesViewModel.ProfileMode>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setPresenter(ProfilesViewModel Presenter) {
    // Sets 0x8, notifies observers of property id 1 and requests a rebind, so every mask
    // containing 0x8 is recomputed on the next pass.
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
        // Copies and clears the flags under the lock, so a change arriving while views are updated
        // sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ProfilesViewModel presenter = this.presenter;
    int presenterHeaderVisibility;
    String editButtonText;
    boolean newProfileAvailable;
    boolean editEnabled;
    String titleText;
    boolean dataStateToIsNormal;
    boolean dataStateToIsEdit;
    // 0x1b covers count, mode, presenter and invalidation; every later mask is a subset of it, so
    // when none of these bits is set no view is touched.
    if ((dirtyFlags & 0x1bL) != 0) {
      // Falls back to 0 when the presenter is null or neither 0x8 nor 0x10 is set; 0 equals
      // View.VISIBLE.
      presenterHeaderVisibility = (dirtyFlags & 0x18L) != 0 && presenter != null ? presenter.getHeaderVisibility() : 0;
      boolean presenterIsReadOnly;
      LiveData<ProfilesViewModel.ProfileMode> presenterDataState;
      LiveData<Integer> presenterDataStatus;
      // With no presenter both LiveData are null, which unregisters slots 0 and 1 below and yields
      // a count of 0 and a null mode.
      if (presenter != null) {
        presenterIsReadOnly = presenter.isEditingEnabled();
        presenterDataStatus = presenter.getProfileCount();
        presenterDataState = presenter.getModeState();
      } else {
        presenterIsReadOnly = false;
        presenterDataState = null;
        presenterDataStatus = null;
      }
      // Registering on every pass keeps the observers on the current presenter's LiveData after
      // the presenter is replaced.
      updateLiveDataRegistration(0, presenterDataStatus);
      updateLiveDataRegistration(1, presenterDataState);
      // writable is true only when isEditingEnabled() returns false.
      boolean writable = !presenterIsReadOnly;
      Integer profileCountValue = presenterDataStatus != null ? presenterDataStatus.getValue() : null;
      ProfilesViewModel.ProfileMode mode;
      if (presenterDataState != null) {
        mode = presenterDataState.getValue();
      } else {
        mode = null;
      }
      // safeUnbox turns a null count into 0, which makes both newProfileAvailable and editEnabled
      // false.
      int profileCount = ViewDataBinding.safeUnbox(profileCountValue);
      ProfilesViewModel.ProfileMode normalMode = ProfilesViewModel.ProfileMode.NORMAL;
      // offered only in normal mode, with 1 to 4 profiles and write access
      newProfileAvailable = mode == normalMode & profileCount < 5 & profileCount >= 1 & writable;
      // Example: NORMAL mode, 3 profiles and writable true give newProfileAvailable true and
      // editEnabled true; 1 profile keeps newProfileAvailable true but editEnabled false; 5
      // profiles leave only editEnabled true. When only the mode bit is set editEnabled is false,
      // but its view is not updated then either, because the update below tests the same mask.
      if ((dirtyFlags & 0x19L) != 0 && profileCount > 1) {
        editEnabled = true;
      } else {
        editEnabled = false;
      }
      // 0x1a covers mode, presenter and invalidation; the mode flags and texts are recomputed only
      // then.
      long modeDirtyFlags = dirtyFlags & 0x1aL;
      if (modeDirtyFlags != 0) {
        if (mode == normalMode) {
          dataStateToIsNormal = true;
        } else {
          dataStateToIsNormal = false;
        }
        // Both flags are false for a null mode or any mode other than NORMAL and EDITABLE.
        dataStateToIsEdit = mode == ProfilesViewModel.ProfileMode.EDITABLE;
        if (modeDirtyFlags != 0) {
          if (dataStateToIsNormal) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
          }
        }
        // Strings come from the target views' resources: in NORMAL mode subtitleText gets
        // profiles_edit_profiles and emptyText profiles_profiles, otherwise profiles_exit and
        // profiles_edit_profiles.
        Resources resources = this.subtitleText.getResources();
        editButtonText = dataStateToIsNormal ? resources.getString(R.string.profiles_edit_profiles)
            : resources.getString(R.string.profiles_exit);
        titleText = dataStateToIsNormal ? this.emptyText.getResources().getString(R.string.profiles_profiles)
            : this.emptyText.getResources().getString(R.string.profiles_edit_profiles);
      } else {
        dataStateToIsNormal = false;
        editButtonText = null;
        dataStateToIsEdit = false;
        titleText = null;
      }
    } else {
      dataStateToIsNormal = false;
      titleText = null;
      editButtonText = null;
      presenterHeaderVisibility = 0;
      editEnabled = false;
      newProfileAvailable = false;
      dataStateToIsEdit = false;
    }
    // Applies the mode results: backgroundImage gets the EDITABLE flag, posterImage and titleText
    // the NORMAL flag, and both text views the strings chosen above.
    if ((0x1aL & dirtyFlags) != 0) {
      ViewUtils.setViewVisible(this.backgroundImage, dataStateToIsEdit);
      ViewUtils.setViewVisible(this.posterImage, dataStateToIsNormal);
      TextViewBindingAdapter.setText(this.subtitleText, editButtonText);
      TextViewBindingAdapter.setText(this.emptyText, titleText);
      ViewUtils.setViewVisible(this.titleText, dataStateToIsNormal);
    }
    // Runs after the mode block, so whenever 0x8 or 0x10 is set, posterImage's visibility is last
    // set from getHeaderVisibility().
    if ((0x18L & dirtyFlags) != 0) {
      this.posterImage.setVisibility(presenterHeaderVisibility);
    }
    // Depends on the count, so a count change alone reaches this block without rerunning the mode
    // block.
    if ((dirtyFlags & 0x19L) != 0) {
      ViewUtils.setViewEnabled(this.subtitleText, editEnabled);
    }
    // Uses the widest mask because newProfileAvailable depends on count, mode and presenter.
    if ((dirtyFlags & 0x1bL) != 0) {
      ViewUtils.setViewHidden(this.errorText, newProfileAvailable);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x10, which every mask in executeBindings includes, so the next pass
        // recomputes every view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  private ProfilesBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 3 as the observed-field count for slots 0 to 2; two base constructor arguments are
    // null, so those base fields stay null in this binding.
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
    // Each tagged view has its lookup tag cleared once found; the root is stored in this class
    // rather than in the base class.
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

}
