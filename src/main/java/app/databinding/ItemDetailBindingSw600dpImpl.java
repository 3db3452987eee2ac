/*
 * Concrete binding for an item-detail layout with nineteen view slots. Slot 0 is the root
 * CoordinatorLayout, slot 1 is a header ConstraintLayout holding two included toolbar layouts at
 * slots 2 and 3, and slots 4 to 18 hold views found by id. The two includes are observed as local
 * fields 0 and 1, so a full change in either marks its own dirty bit. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner all carry on to headerBinding and
 * tagItemBinding, so this binding counts as settled only when they are too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.callarix.android.views.custom.CustomAppBarLayout;
import com.callarix.android.views.custom.CustomTabLayout;
import com.callarix.android.views.custom.NestedScrollableHost;
import com.callarix.android.views.custom.TopBarMenu;

public class ItemDetailBindingSw600dpImpl extends ItemDetailBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The size 19 must match the count given to mapBindings. setIncludes(1, ...) means the two
		// named layouts are included inside the slot-1 view, and their bindings land in slots 2
		// and 3.
		sIncludes = new ViewDataBinding.IncludedLayouts(19);
		sIncludes.setIncludes(1, new String[]{"item_detail_toolbar_normal", "item_detail_toolbar_sports"}, new int[]{2, 3}, new int[]{es.belbefen.yomvi.R.layout.item_detail_toolbar_normal, es.belbefen.yomvi.R.layout.item_detail_toolbar_sports});
		sViewsWithIds = new SparseIntArray();
		// Slots 4 to 18 are numbered in the same scheme that the casts in the private constructor
		// rely on.
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_fragment_loading_layout, 4);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_fragment_imageview_loading, 5);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_cover_image, 6);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_sombra_detail, 7);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_cover_image2, 8);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_toolbar_background, 9);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.appbar_layout, 10);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.collapsing_toolbar, 11);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.top_zone_inner_guideline, 12);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_container_action_buttons, 13);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.toolbar, 14);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_top_bar, 15);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_tab_component, 16);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_nested_pager, 17);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_viewpager_tab, 18);
	}

	// Dirty bits: 0x1 normal toolbar, 0x2 sports toolbar, 0x4 full rebind
	private long mDirtyFlags = -1L;

	@NonNull
	private final CoordinatorLayout coordinatorLayout;

	public ItemDetailBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 19 covers indices 0 through 18, the highest slot used above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	private boolean onChangeToolbarNormal(ItemDetailToolbarNormalBinding toolbarNormal, int localFieldId) {
		// Only field id 0 marks the include as changed. Any other property id returns false, and
		// no rebind is requested.
		if (localFieldId == 0) {
			synchronized (this) {
				// This branch is reached only when the value is 0, so 1 << 0 sets bit 1, the same
				// bit a literal 1L would set.
				mDirtyFlags |= 1 << localFieldId;
				return true;
			}
		}
		else {
			return false;
		}
	}

	private boolean onChangeToolbarSports(ItemDetailToolbarSportsBinding toolbarSports, int localFieldId) {
		if (localFieldId == 0) {
			synchronized (this) {
				// Sets bit 2, separate from the normal toolbar's bit 1, so both can be pending at
				// once.
				mDirtyFlags |= 2L;
				return true;
			}
		}
		else {
			return false;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The cases match the local field count of 2 passed to the superclass. Any other id falls
		// through to false.
		switch (localFieldId) {
			case 0 :
				return onChangeToolbarNormal((ItemDetailToolbarNormalBinding)object, fieldId);
			case 1 :
				return onChangeToolbarSports((ItemDetailToolbarSportsBinding)object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// The same owner is forwarded to the contained bindings so that LiveData in them follows
		// the same lifecycle as this one.
		super.setLifecycleOwner(lifecycleOwner);
		headerBinding.setLifecycleOwner(lifecycleOwner);
		tagItemBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// The flags are cleared first because this layout has no expressions of its own; the
			// only work is running the contained bindings.
			mDirtyFlags = 0L;
		}
		ViewDataBinding.executeBindingsOn(headerBinding);
		ViewDataBinding.executeBindingsOn(tagItemBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// The parent reports pending whenever a child does, even after its own flags are clear.
		if(headerBinding.hasPendingBindings()) {
			return true;
		}
		if(tagItemBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 4 replaces any toolbar bits rather than adding to them, since a full
			// rebind covers them.
			mDirtyFlags = 4L;
		}
		// The children are invalidated as well, so hasPendingBindings stays true until their next
		// pass too.
		headerBinding.invalidateAll();
		tagItemBinding.invalidateAll();
		requestRebind();
	}

	private ItemDetailBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 2 is used for the two observed includes. Slot 0 is not passed to
		// the superclass.
		super(bindingComponent, root, 2, (CustomAppBarLayout)bindings[10], (CollapsingToolbarLayout)bindings[11], (LinearLayout)bindings[13], (ConstraintLayout)bindings[1], (ImageView)bindings[6], (View)bindings[8], (LottieAnimationView)bindings[5], (LinearLayout)bindings[4], (NestedScrollableHost)bindings[17], (View)bindings[7], (CustomTabLayout)bindings[16], (View)bindings[9], (TopBarMenu)bindings[15], (ViewPager2)bindings[18], (Toolbar)bindings[14], (ItemDetailToolbarNormalBinding)bindings[2], (ItemDetailToolbarSportsBinding)bindings[3], (Guideline)bindings[12]);
		this.headerLayout.setTag(null);
		// The root is kept only in this subclass field.
		this.coordinatorLayout = (CoordinatorLayout)bindings[0];
		this.coordinatorLayout.setTag(null);
		// Registers both child bindings as contained in this binding.
		setContainedBinding(headerBinding);
		setContainedBinding(tagItemBinding);
		setRootTag(root);
		invalidateAll();
	}
}
