/*
 * Binds the live video player screen. The constructor maps the root and twenty-one views that
 * carry ids into a 22-slot array and hands them to the parent type; these include guidelines, a
 * player view, a web view, a Lottie animation and action buttons. Unlike the other bindings here,
 * this class keeps no root field of its own; the root is passed to the parent along with the other
 * views. No data is bound, so the rebind cycle only sets and clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentLiveVideoViewBindingImpl extends LiveVideoViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow the order of the ids here, 1 to 21, not the order the views take in the
    // constructor arguments.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_anti_fraud, 1);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_bar, 2);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.playerView, 3);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.webViewInteractiveAds, 4);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.top_bar_player, 5);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_bar, 6);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_channel_icon, 7);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_separator, 8);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_start_title, 9);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_end_title, 10);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.back_icon, 11);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.channel_icon, 12);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.separator, 13);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.title_player, 14);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_cast, 15);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_go_to_init, 16);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.btn_similar, 17);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.player_anti_fraud_layout, 18);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.container_loading, 19);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_play, 20);
    sViewsWithIds.put(es.belbefen.yomvi.R.id.buffering, 21);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is what turns hasPendingBindings false once the scheduled rebind has run.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public FragmentLiveVideoViewBindingImpl(@NonNull DataBindingComponent root, @NonNull View view) {
    // 22 is the root plus the 21 ids in sViewsWithIds; a smaller size would leave slots such as
    // bindings[21] (buffering) out of range.
    this(root, view, mapBindings(root, view, 22, sIncludes, sViewsWithIds));
  }
  private FragmentLiveVideoViewBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
    // bindings[0], the root, goes to the parent as a ConstraintLayout argument. Each cast assumes
    // the view under that id has the matching type; if it does not, construction fails with
    // ClassCastException.
    super(root, view, 0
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
    // rootLayout is not declared in this class, so it comes from the parent. Clearing its tag here
    // takes the place of clearing mboundView0's tag in the other bindings.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Turns the initial -1 into 1 and schedules the first rebind.
    invalidateAll();
  }
}
