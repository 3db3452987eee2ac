/*
 * Connects CastExpandedControlsActivity's view fields to the inflated layout. The constructor
 * looks up each id in source and assigns the result to the matching field, and a() later nulls
 * them all. Required lookups throw, naming the field, when a view is missing or of the wrong type.
 * back10Button and stopButton use optional lookups and stay null when their ids are absent, which
 * is why the activity checks them for null.
 */
package movistar.msp.player.cast.views.cast;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity_ViewBinding;
import movistar.msp.player.cast.views.CastMediaRouteButton;

public class CastExpandedControlsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only until a() runs; null marks the bindings as cleared.
   */
  private CastExpandedControlsActivity target3;

  public CastExpandedControlsActivity_ViewBinding(CastExpandedControlsActivity target,
      View source) {
    // Target and source go to BaseActivity_ViewBinding before any field here is set.
    super(target, source);

    this.target3 = target;

    // The quoted description is the text a failed lookup reports in its error.
    target.view = Utils.findRequiredViewAsType(source, R.id.cast_expanded_layout, "field 'view'", ConstraintLayout.class);
    target.mid = Utils.findRequiredViewAsType(source, R.id.layout_mid, "field 'mid'", ConstraintLayout.class);
    target.arrowDown = Utils.findRequiredViewAsType(source, R.id.contanier_arrow_down, "field 'arrowDown'", ConstraintLayout.class);
    target.textPubli = Utils.findRequiredViewAsType(source, R.id.text_publi_expanded, "field 'textPubli'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_expanded, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_expanded, "field 'subtitle'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.caratula_image_view, "field 'cover'", ImageView.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.place_holder_image_view, "field 'placeHolder'", ImageView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.ibLeftArrow = Utils.findRequiredViewAsType(source, R.id.expanded_button_left, "field 'ibLeftArrow'", ImageView.class);
    target.ibRightArrow = Utils.findRequiredViewAsType(source, R.id.expanded_button_right, "field 'ibRightArrow'", ImageView.class);
    target.trackDialogButton = Utils.findRequiredViewAsType(source, R.id.track_dialog, "field 'trackDialogButton'", ImageView.class);
    target.goToInitButton = Utils.findRequiredViewAsType(source, R.id.cast_go_to_init, "field 'goToInitButton'", ImageView.class);
    target.volumeButton = Utils.findRequiredViewAsType(source, R.id.cast_volumen, "field 'volumeButton'", ImageView.class);
    target.castMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.button_expanded_controller, "field 'castMediaRouteButton'", CastMediaRouteButton.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.expanded_start_text, "field 'startTimeText'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.expanded_seek_bar, "field 'progressSeekBar'", CastSeekBar.class);
    target.endTimeText = Utils.findRequiredViewAsType(source, R.id.expanded_end_text, "field 'endTimeText'", TextView.class);
    // Optional lookup: if a layout lacks expanded_button_1, the field is null and loadWebPage
    // skips it.
    target.back10Button = Utils.findOptionalViewAsType(source, R.id.expanded_button_1, "field 'back10Button'", ImageButton.class);
    target.playPauseToggleButton = Utils.findRequiredViewAsType(source, R.id.expanded_button_play_pause_toggle, "field 'playPauseToggleButton'", ImageButton.class);
    // Optional like back10Button; the stop click listener is attached only when this is non-null.
    target.stopButton = Utils.findOptionalViewAsType(source, R.id.expanded_button_2, "field 'stopButton'", ImageButton.class);
    target.buttonDirecto = Utils.findRequiredViewAsType(source, R.id.button_directo, "field 'buttonDirecto'", Button.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.localPlayingButton = Utils.findRequiredViewAsType(source, R.id.local_playing, "field 'localPlayingButton'", ImageButton.class);
  }

  /**
   * Nulls every field the constructor assigned, so the activity holds no views afterwards, then
   * runs the superclass clear last.
   */
  @Override
  public void a() {
    CastExpandedControlsActivity target = this.target3;
    // A second call finds target3 already null and throws; target3 is nulled before the fields so
    // this check catches repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.view = null;
    target.mid = null;
    target.arrowDown = null;
    target.textPubli = null;
    target.title = null;
    target.subtitle = null;
    target.cover = null;
    target.placeHolder = null;
    target.loadingIndicator = null;
    target.ibLeftArrow = null;
    target.ibRightArrow = null;
    target.trackDialogButton = null;
    target.goToInitButton = null;
    target.volumeButton = null;
    target.castMediaRouteButton = null;
    target.startTimeText = null;
    target.progressSeekBar = null;
    target.endTimeText = null;
    target.back10Button = null;
    target.playPauseToggleButton = null;
    target.stopButton = null;
    target.buttonDirecto = null;
    target.statusText = null;
    target.localPlayingButton = null;

    super.a();
  }
}
