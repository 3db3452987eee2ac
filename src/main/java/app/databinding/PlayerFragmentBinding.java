/*
 * Concrete binding for the player fragment layout. mapBindings fills an 18-slot array with the
 * root ConstraintLayout and seventeen views found by id, including the player view, an ad WebView,
 * guidelines and top-bar controls, and the private constructor passes all eighteen to the parent
 * binding. The layout binds no variables, so the only state is a dirty flag that invalidateAll
 * sets before requesting a rebind and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlayerFragmentBinding extends FragmentVodVideoViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    
    static {
        // Each value is a slot in the mapped array. Slots 1 to 17 are listed here and slot 0 is
        // the root, which gives the size 18.
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_anti_fraud, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_bar, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.playerView, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.webViewInteractiveAds, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.container_BW_view, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_bar_player, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_bar, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_title, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_title, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.back_icon, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.title_player, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_cast, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.next_event, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.player_anti_fraud_layout, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.container_loading, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_play, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.buffering, 17);
    }
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public PlayerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

        private PlayerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed to the parent along with the views, in the parent's order
        // rather than slot order. For example, slot 10, the back icon, comes first and slot 0 sits
        // fourteenth. Six Guidelines sit together, so swapping same-typed entries would compile
        // and assign the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (com.callarix.android.views.custom.CustomCastButton) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.callarix.android.views.player.BingeWatchingView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageButton) bindings[13]
            , (com.callarix.android.views.custom.AntiFraudLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.webkit.WebView) bindings[4]
            );
        // containerLayout is inherited, so it can be used only after super returns. Clearing its
        // tag and then calling setRootTag leaves the root tagged with this binding.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every id because no observable fields are registered (the local field
        // count is 0).
        return false;
    }

}
