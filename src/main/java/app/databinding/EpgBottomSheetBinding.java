/*
 * Binds the EPG bottom sheet. mapBindings collects the inflated views into an array, the private
 * constructor casts 22 id-tagged views from it into the superclass, and the FrameLayout root is
 * kept privately. Nothing is bound from data. mDirtyFlags only tracks whether a rebind pass is
 * owed, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EpgBottomSheetBinding extends EpgGridEventBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 22, and slot 0 is reserved for the root, which is why the array
        // size passed below is 23. Adding an id here means raising that count to match.
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_bs_arrow_down, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_bs_info_container, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_image, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_bs_time_container, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_time_start, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_time_separator, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_time_progress, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_time_end, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_bs_title, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_bs_subtitle, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_rate_container, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_rate, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_year, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_type, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_description, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_bs_detail_loading, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_buttons_container, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_button_play, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_button_download, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_button_rec, 20);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_button_favorites, 21);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.epg_grid_bs_button_info, 22);
    }
    // views

    private final FrameLayout mRoot;
    private long mDirtyFlags = -1L;



    public EpgBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private EpgBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 1 (epg_bs_arrow_down)
        // goes first and slot 16 (epg_bs_detail_loading) second. Slots 20 and 21 are cast to
        // ActionButtonView2 while the other buttons are ImageButton, so if the layout holds a
        // different class at one of these slots, the cast fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[16]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (ImageButton) bindings[19]
            , (com.callarix.android.views.custom.ActionButtonView2) bindings[21]
            , (ImageButton) bindings[22]
            , (ImageButton) bindings[18]
            , (com.callarix.android.views.custom.ActionButtonView2) bindings[20]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[15]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the root's mapping tag, then stores this binding on the root, so a later lookup
        // from the root view finds this instance.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only acknowledges the request by zeroing the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value covers both the initial -1 and the 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable is registered, so no field change ever triggers a
        // rebind from here.
        return false;
    }

}
