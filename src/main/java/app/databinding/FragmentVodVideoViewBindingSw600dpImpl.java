package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-sw600dp/fragment_vod_video_view: finds its views for FragmentVodVideoViewBinding.
 * The layout has no expressions.
 */
public class FragmentVodVideoViewBindingSw600dpImpl extends FragmentVodVideoViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.back_icon, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_cast, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.buffering, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.container_BW_view, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.container_loading, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_anti_fraud, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_title, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_bar, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_title, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_bar, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_play, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.next_event, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.player_anti_fraud_layout, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.container_layout, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.playerView, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.title_player, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_bar_player, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.webViewInteractiveAds, 18);
    }

    private long mDirtyFlags = -1L;

    public FragmentVodVideoViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentVodVideoViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.callarix.android.views.custom.CustomCastButton) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.callarix.android.views.player.BingeWatchingView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (com.callarix.android.views.custom.AntiFraudLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.webkit.WebView) bindings[18]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
