package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.callarix.android.views.custom.TopBarMenu;
import com.callarix.android.views.epg.widget.HorizontalDragLayout;

/**
 * Concrete EPG binding. Besides the views handed to the superclass, it owns twenty included child
 * bindings: ten loading rows and ten hidden rows. It forwards lifecycle owner, invalidation,
 * pending checks and execution to each one.
 */
public class EpgFragmentBindingSw600dpLandImpl extends EpgFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// 36 slots. Slot 0 is the root, slots 1 and 2 are the containers hosting the includes, 3
		// to 22 are the included bindings, and 23 to 35 are views found by id. mapBindings below
		// must be given the same 36.
		sIncludes = new ViewDataBinding.IncludedLayouts(36);
		// Inside slot 1, ten copies of the loading row go into slots 3 to 12. The three arrays are
		// parallel and must keep the same length and order.
		sIncludes.setIncludes(1, new String[]{"epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading", "epg_list_item_loading"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[]{es.belbefen.yomvi.R.layout.epg_list_item_loading, es.belbefen.yomvi.R.layout.epg_list_item_loading, es.belbefen.yomvi.R.layout.epg_list_item_loading, es.belbefen.yomvi.R.layout.epg_list_item_loading, es.belbefen.yomvi.R.layout.epg_list_item_loading, es.belbefen.yomvi.R.layout.epg_list_item_loading, es.belbefen.yomvi.R.layout.epg_list_item_loading, es.belbefen.yomvi.R.layout.epg_list_item_loading, es.belbefen.yomvi.R.layout.epg_list_item_loading, es.belbefen.yomvi.R.layout.epg_list_item_loading});
		// Inside slot 2, ten hidden rows go into slots 13 to 22.
		sIncludes.setIncludes(2, new String[]{"epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide", "epg_list_item_hide"}, new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22}, new int[]{es.belbefen.yomvi.R.layout.epg_list_item_hide, es.belbefen.yomvi.R.layout.epg_list_item_hide, es.belbefen.yomvi.R.layout.epg_list_item_hide, es.belbefen.yomvi.R.layout.epg_list_item_hide, es.belbefen.yomvi.R.layout.epg_list_item_hide, es.belbefen.yomvi.R.layout.epg_list_item_hide, es.belbefen.yomvi.R.layout.epg_list_item_hide, es.belbefen.yomvi.R.layout.epg_list_item_hide, es.belbefen.yomvi.R.layout.epg_list_item_hide, es.belbefen.yomvi.R.layout.epg_list_item_hide});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(es.belbefen.yomvi.R.id.top_bar, 23);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.channelName, 24);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.channels, 25);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.hours, 26);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.loading_container_initial, 27);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.pager, 28);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.time_zone_label, 29);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_container, 30);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_previous, 31);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.arrow_next, 32);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_error, 33);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_error_text1, 34);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_error_text2, 35);
	}

	/**
	 * All bits are set so the first hasPendingBindings call returns true.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem1;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem2;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem3;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem4;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem5;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem6;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem7;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem8;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem9;

	@NonNull
	private final EpgListItemLoadingBinding loadingItem10;

	@NonNull
	private final EpgListItemHideBinding hideItem1;

	@NonNull
	private final EpgListItemHideBinding hideItem10;

	@NonNull
	private final EpgListItemHideBinding hideItem2;

	@NonNull
	private final EpgListItemHideBinding hideItem3;

	@NonNull
	private final EpgListItemHideBinding hideItem4;

	@NonNull
	private final EpgListItemHideBinding hideItem5;

	@NonNull
	private final EpgListItemHideBinding hideItem7;

	@NonNull
	private final EpgListItemHideBinding hideItem6;

	@NonNull
	private final EpgListItemHideBinding hideItem8;

	@NonNull
	private final EpgListItemHideBinding hideItem9;

	@NonNull
	private final LinearLayout headerContainer;

	@NonNull
	private final LinearLayout loadingContainer;

	public EpgFragmentBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The superclass receives a local field count of 0, so there are no observables of its own
		// to react to.
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Every included row gets the same owner as this binding, so any lifecycle-aware
		// observation inside a row follows this screen's lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		loadingItem1.setLifecycleOwner(lifecycleOwner);
		loadingItem2.setLifecycleOwner(lifecycleOwner);
		loadingItem3.setLifecycleOwner(lifecycleOwner);
		loadingItem4.setLifecycleOwner(lifecycleOwner);
		loadingItem5.setLifecycleOwner(lifecycleOwner);
		loadingItem6.setLifecycleOwner(lifecycleOwner);
		loadingItem7.setLifecycleOwner(lifecycleOwner);
		loadingItem8.setLifecycleOwner(lifecycleOwner);
		loadingItem9.setLifecycleOwner(lifecycleOwner);
		loadingItem10.setLifecycleOwner(lifecycleOwner);
		hideItem1.setLifecycleOwner(lifecycleOwner);
		hideItem2.setLifecycleOwner(lifecycleOwner);
		hideItem3.setLifecycleOwner(lifecycleOwner);
		hideItem4.setLifecycleOwner(lifecycleOwner);
		hideItem5.setLifecycleOwner(lifecycleOwner);
		hideItem6.setLifecycleOwner(lifecycleOwner);
		hideItem7.setLifecycleOwner(lifecycleOwner);
		hideItem8.setLifecycleOwner(lifecycleOwner);
		hideItem9.setLifecycleOwner(lifecycleOwner);
		hideItem10.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// The flag is cleared under the lock before the children run. An invalidateAll
			// arriving during the child passes sets it again and is picked up by the next pass.
			mDirtyFlags = 0L;
		}
		// Runs each included row's bindings as part of this pass. A new include must be added here
		// and in the three other forwarding methods.
		ViewDataBinding.executeBindingsOn(loadingItem1);
		ViewDataBinding.executeBindingsOn(loadingItem2);
		ViewDataBinding.executeBindingsOn(loadingItem3);
		ViewDataBinding.executeBindingsOn(loadingItem4);
		ViewDataBinding.executeBindingsOn(loadingItem5);
		ViewDataBinding.executeBindingsOn(loadingItem6);
		ViewDataBinding.executeBindingsOn(loadingItem7);
		ViewDataBinding.executeBindingsOn(loadingItem8);
		ViewDataBinding.executeBindingsOn(loadingItem9);
		ViewDataBinding.executeBindingsOn(loadingItem10);
		ViewDataBinding.executeBindingsOn(hideItem1);
		ViewDataBinding.executeBindingsOn(hideItem2);
		ViewDataBinding.executeBindingsOn(hideItem3);
		ViewDataBinding.executeBindingsOn(hideItem4);
		ViewDataBinding.executeBindingsOn(hideItem5);
		ViewDataBinding.executeBindingsOn(hideItem6);
		ViewDataBinding.executeBindingsOn(hideItem7);
		ViewDataBinding.executeBindingsOn(hideItem8);
		ViewDataBinding.executeBindingsOn(hideItem9);
		ViewDataBinding.executeBindingsOn(hideItem10);
	}

	@Override
	public boolean hasPendingBindings() {
		// The lock covers only this binding's own flag. The child checks below run outside it.
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// Any child with pending work makes the whole binding pending, and the first hit returns.
		if(loadingItem1.hasPendingBindings()) {
			return true;
		}
		if(loadingItem2.hasPendingBindings()) {
			return true;
		}
		if(loadingItem3.hasPendingBindings()) {
			return true;
		}
		if(loadingItem4.hasPendingBindings()) {
			return true;
		}
		if(loadingItem5.hasPendingBindings()) {
			return true;
		}
		if(loadingItem6.hasPendingBindings()) {
			return true;
		}
		if(loadingItem7.hasPendingBindings()) {
			return true;
		}
		if(loadingItem8.hasPendingBindings()) {
			return true;
		}
		if(loadingItem9.hasPendingBindings()) {
			return true;
		}
		if(loadingItem10.hasPendingBindings()) {
			return true;
		}
		if(hideItem1.hasPendingBindings()) {
			return true;
		}
		if(hideItem2.hasPendingBindings()) {
			return true;
		}
		if(hideItem3.hasPendingBindings()) {
			return true;
		}
		if(hideItem4.hasPendingBindings()) {
			return true;
		}
		if(hideItem5.hasPendingBindings()) {
			return true;
		}
		if(hideItem6.hasPendingBindings()) {
			return true;
		}
		if(hideItem7.hasPendingBindings()) {
			return true;
		}
		if(hideItem8.hasPendingBindings()) {
			return true;
		}
		if(hideItem9.hasPendingBindings()) {
			return true;
		}
		if(hideItem10.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// Children are invalidated before requestRebind, so the one scheduled pass finds every row
		// dirty.
		loadingItem1.invalidateAll();
		loadingItem2.invalidateAll();
		loadingItem3.invalidateAll();
		loadingItem4.invalidateAll();
		loadingItem5.invalidateAll();
		loadingItem6.invalidateAll();
		loadingItem7.invalidateAll();
		loadingItem8.invalidateAll();
		loadingItem9.invalidateAll();
		loadingItem10.invalidateAll();
		hideItem1.invalidateAll();
		hideItem2.invalidateAll();
		hideItem3.invalidateAll();
		hideItem4.invalidateAll();
		hideItem5.invalidateAll();
		hideItem6.invalidateAll();
		hideItem7.invalidateAll();
		hideItem8.invalidateAll();
		hideItem9.invalidateAll();
		hideItem10.invalidateAll();
		requestRebind();
	}

	private EpgFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots go to the superclass by position. Slot 0 is the root MotionLayout. The order must
		// match the slot map in the static block.
		super(bindingComponent, root, 0, (LinearLayout)bindings[30], (ImageView)bindings[32], (ImageView)bindings[31], (TextSwitcher)bindings[24], (HorizontalDragLayout)bindings[25], (HorizontalDragLayout)bindings[26], (LinearLayout)bindings[33], (AppCompatTextView)bindings[34], (AppCompatTextView)bindings[35], (LinearLayout)bindings[27], (MotionLayout)bindings[0], (ViewPager)bindings[28], (TextSwitcher)bindings[29], (TopBarMenu)bindings[23]);
		// Slots 1 and 2 host the includes but are not in the id map. They are kept as private
		// fields, and their binding tags are cleared once mapped.
		this.headerContainer = (LinearLayout)bindings[1];
		this.headerContainer.setTag(null);
		this.loadingContainer = (LinearLayout)bindings[2];
		this.loadingContainer.setTag(null);
		// The root's tag is cleared here and then replaced by setRootTag below.
		this.motionLayout.setTag(null);
		// Each child is cast from its slot (3 to 22) and linked to this binding as its container.
		// Assignment follows the slot, not the field name order.
		loadingItem1 = (EpgListItemLoadingBinding)bindings[3];
		setContainedBinding(loadingItem1);
		loadingItem10 = (EpgListItemLoadingBinding)bindings[12];
		setContainedBinding(loadingItem10);
		loadingItem2 = (EpgListItemLoadingBinding)bindings[4];
		setContainedBinding(loadingItem2);
		loadingItem3 = (EpgListItemLoadingBinding)bindings[5];
		setContainedBinding(loadingItem3);
		loadingItem4 = (EpgListItemLoadingBinding)bindings[6];
		setContainedBinding(loadingItem4);
		loadingItem5 = (EpgListItemLoadingBinding)bindings[7];
		setContainedBinding(loadingItem5);
		loadingItem6 = (EpgListItemLoadingBinding)bindings[8];
		setContainedBinding(loadingItem6);
		loadingItem7 = (EpgListItemLoadingBinding)bindings[9];
		setContainedBinding(loadingItem7);
		loadingItem8 = (EpgListItemLoadingBinding)bindings[10];
		setContainedBinding(loadingItem8);
		loadingItem9 = (EpgListItemLoadingBinding)bindings[11];
		setContainedBinding(loadingItem9);
		hideItem1 = (EpgListItemHideBinding)bindings[13];
		setContainedBinding(hideItem1);
		hideItem10 = (EpgListItemHideBinding)bindings[22];
		setContainedBinding(hideItem10);
		hideItem2 = (EpgListItemHideBinding)bindings[14];
		setContainedBinding(hideItem2);
		hideItem3 = (EpgListItemHideBinding)bindings[15];
		setContainedBinding(hideItem3);
		hideItem4 = (EpgListItemHideBinding)bindings[16];
		setContainedBinding(hideItem4);
		hideItem5 = (EpgListItemHideBinding)bindings[17];
		setContainedBinding(hideItem5);
		hideItem7 = (EpgListItemHideBinding)bindings[19];
		setContainedBinding(hideItem7);
		hideItem6 = (EpgListItemHideBinding)bindings[18];
		setContainedBinding(hideItem6);
		hideItem8 = (EpgListItemHideBinding)bindings[20];
		setContainedBinding(hideItem8);
		hideItem9 = (EpgListItemHideBinding)bindings[21];
		setContainedBinding(hideItem9);
		setRootTag(root);
		// Must come last. invalidateAll dereferences every child, so all twenty must be assigned
		// first.
		invalidateAll();
	}
}
