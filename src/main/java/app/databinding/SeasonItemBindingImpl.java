package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_episodes_season: finds its views for EpisodesSeasonBinding.
 * The layout has no expressions.
 */
public class SeasonItemBindingImpl extends EpisodesSeasonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"item_episodes_season_description"}, new int[] {8}, new int[] {es.belbefen.yomvi.R.layout.item_episodes_season_description});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.chapters_recycler, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.chapters_recycler_container, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_arrow, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_arrow_container, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_bar, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_btn_following, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_chapters_number, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_title, 9);
    }

    private long mDirtyFlags = -1L;

    public SeasonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SeasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.callarix.android.views.custom.NestedScrollableHost) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (EpisodesSeasonDescriptionBinding) bindings[8]
            , (android.widget.TextView) bindings[9]);
        setContainedBinding(this.seasonSelector);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        seasonSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seasonSelector.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(seasonSelector);
    }
}
