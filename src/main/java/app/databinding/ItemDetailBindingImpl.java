package app.databinding;

import android.view.View;

/**
 * Binds the item detail screen. Two toolbar layouts are included inside the container at slot 1,
 * and their bindings are tracked as local fields 0 and 1.
 */
public class ItemDetailBindingImpl extends ItemDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are 18 slots. Slot 0 is the root coordinator, 1 is the toolbar container, 2 and 3
        // are the included bindings, and 4 to 17 are views found by id. The count must match the
        // 18 passed to mapBindings.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Both includes hang off the view at slot 1. Their bindings land at indices 2 and 3, which
        // the constructor casts to ItemDetailToolbarNormalBinding and ItemDetailToolbarSportsBinding, so reordering either
        // array breaks those casts.
        includes.setIncludes(1, 
            new String[] {"item_detail_toolbar_normal", "item_detail_toolbar_sports"},
            new int[] {2, 3},
            new int[] {es.belbefen.yomvi.R.layout.item_detail_toolbar_normal, es.belbefen.yomvi.R.layout.item_detail_toolbar_sports});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_fragment_loading_layout, 4);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_fragment_imageview_loading, 5);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_cover_image, 6);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_sombra_detail, 7);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_cover_image2, 8);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_toolbar_background, 9);
        viewsWithIds.put(es.belbefen.yomvi.R.id.appbar_layout, 10);
        viewsWithIds.put(es.belbefen.yomvi.R.id.collapsing_toolbar, 11);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_container_action_buttons, 12);
        viewsWithIds.put(es.belbefen.yomvi.R.id.toolbar, 13);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_top_bar, 14);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_tab_component, 15);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_nested_pager, 16);
        viewsWithIds.put(es.belbefen.yomvi.R.id.item_detail_viewpager_tab, 17);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private ItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange: 0 is headerBinding
        // and 1 is tagItemBinding. The trailing null fills the last superclass parameter, which has
        // no view in this layout.
        super(bindingComponent, root, 2
            , (com.callarix.android.views.custom.CustomAppBarLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.callarix.android.views.custom.NestedScrollableHost) bindings[16]
            , (android.view.View) bindings[7]
            , (com.callarix.android.views.custom.CustomTabLayout) bindings[15]
            , (android.view.View) bindings[9]
            , (com.callarix.android.views.custom.TopBarMenu) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (ItemDetailToolbarNormalBinding) bindings[2]
            , (ItemDetailToolbarSportsBinding) bindings[3]
            , null
            );
        this.contentLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Registers each include as a child of this binding so that its changes reach
        // onFieldChange.
        setContainedBinding(headerBinding);
        setContainedBinding(tagItemBinding);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 means a full rebind. Assigning it, rather than OR-ing it, drops any
                // pending include bits, which is harmless because the includes are invalidated
                // right after.
                dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        tagItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        tagItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, so the answer can change while the call is
        // running.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (tagItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((ItemDetailToolbarNormalBinding) object, fieldId);
            case 1 :
                return onChangeSportsToolbar((ItemDetailToolbarSportsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ItemDetailToolbarNormalBinding HeaderBinding, int fieldId) {
        // Field id 0 is the catch-all change id. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSportsToolbar(ItemDetailToolbarSportsBinding SportsToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(tagItemBinding);
    }
    // bits 0 and 1 track the included bindings; invalidateAll sets bit 2
    private  long dirtyFlags = 0xffffffffffffffffL;
}
