/*
 * Binds a season layout: a card bar with a follow button, title, chapter count and arrow, a
 * chapter RecyclerView inside a NestedScrollableHost, and one included description binding. Unlike
 * the other implementations it tracks two dirty bits, one for the whole layout and one set when
 * the included binding reports a change. executeBindings clears both before running the included
 * binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SeasonBinding extends EpisodesSeasonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: the root at 0, the included description at 1, and named views at 2
        // to 9. Calling setIncludes with 0 places the include directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"item_episodes_season_description"}
            , new int[] {1}
            , new int[] {es.belbefen.yomvi.R.layout.item_episodes_season_description});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_bar, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_btn_following, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_title, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_chapters_number, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_arrow_container, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.season_arrow, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.chapters_recycler_container, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.chapters_recycler, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SeasonBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }
    private SeasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange maps to the
        // included description binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.callarix.android.views.custom.NestedScrollableHost) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (EpisodesSeasonDescriptionBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included binding from slot 1 arrives through the parent type as seasonSelector. It
        // is linked here as a child so that its rebinds go through this binding.
        setContainedBinding(this.seasonSelector);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag. Invalidating starts from that bit alone and
                // also invalidates the included binding, so the next pass rebinds it.
                mDirtyFlags = 0x2L;
        }
        seasonSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled; any other id falls through and the change is
                // ignored.
                return onChangeSeasonSelector((EpisodesSeasonDescriptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeasonSelector(EpisodesSeasonDescriptionBinding SeasonSelector, int fieldId) {
        // Field id 0 counts as a change to the whole included binding. It sets bit 0x1 and returns
        // true so that a rebind is requested; other field ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared together. No expression reads either bit, so the pass only
            // runs the included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(seasonSelector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seasonSelector
        flag 1 (0x2L): everywhere
    flag mapping end*/
}
