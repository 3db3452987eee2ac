/*
 * Data-binding class for the video player overlay. It maps twenty-one view ids, including
 * guidelines, the player view, a web view, top-bar buttons, a loading container and a buffering
 * animation, into a 22-slot bindings array. The typed views are handed to the superclass. No
 * expressions are bound, so the class tracks only a dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class PlayerBinding extends app.databinding.LiveVideoViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: the ids take slots 1 to 21 and slot 0 is the root. If a view is added
     * here, the 22 passed to mapBindings must grow to match.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_anti_fraud, 1);
        sViewsWithIds.put(R.id.guideline_top_bar, 2);
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.webViewInteractiveAds, 4);
        sViewsWithIds.put(R.id.top_bar_player, 5);
        sViewsWithIds.put(R.id.guideline_start_bar, 6);
        sViewsWithIds.put(R.id.guideline_start_channel_icon, 7);
        sViewsWithIds.put(R.id.guideline_separator, 8);
        sViewsWithIds.put(R.id.guideline_start_title, 9);
        sViewsWithIds.put(R.id.guideline_end_title, 10);
        sViewsWithIds.put(R.id.back_icon, 11);
        sViewsWithIds.put(R.id.channel_icon, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.title_player, 14);
        sViewsWithIds.put(R.id.btn_cast, 15);
        sViewsWithIds.put(R.id.btn_go_to_init, 16);
        sViewsWithIds.put(R.id.btn_similar, 17);
        sViewsWithIds.put(R.id.player_anti_fraud_layout, 18);
        sViewsWithIds.put(R.id.container_loading, 19);
        sViewsWithIds.put(R.id.guideline_top_play, 20);
        sViewsWithIds.put(R.id.buffering, 21);
    }

    // Nonzero while a rebind is pending.
    private  long mDirtyFlags = -1;

    public PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // back icon (slot 11) comes first and the root overlay (slot 0) comes seventeenth, so
        // adding a view means matching that signature.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (com.callarix.android.views.custom.CustomCastButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.callarix.android.views.custom.AntiFraudLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.webkit.WebView) bindings[4]
            );
        // Clears the root's tag after mapBindings has used it, then links this binding to the root
        // view.
        this.overlayLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first pass. After that pass, hasPendingBindings
        // returns false until the next invalidateAll.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
