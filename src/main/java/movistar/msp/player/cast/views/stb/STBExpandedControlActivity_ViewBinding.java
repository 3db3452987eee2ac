/*
 * ButterKnife binding for STBExpandedControlActivity: the constructor looks up each required view
 * id in the source view and assigns it to the matching package-private field, and unbind nulls
 * those fields before the base class unbinds. Each required lookup fails if its id is absent or
 * has the wrong type. Because initViews inflates either the live or the on-demand layout, both
 * layouts must contain every id.
 */
package movistar.msp.player.cast.views.stb;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity_ViewBinding;
import movistar.msp.player.cast.views.CastMediaRouteButton;

public class STBExpandedControlActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null on unbind; that null is what marks the binding as cleared.
   */
  private STBExpandedControlActivity target4;

  public STBExpandedControlActivity_ViewBinding(STBExpandedControlActivity target, View source) {
    // The base binding is set up first, so base fields are bound before this class's fields.
    super(target, source);

    this.target4 = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.cast_expanded_layout, "field 'view'", ConstraintLayout.class);
    target.mid = Utils.findRequiredViewAsType(source, R.id.layout_mid, "field 'mid'", ConstraintLayout.class);
    target.layout_arrow_down = Utils.findRequiredViewAsType(source, R.id.contanier_arrow_down, "field 'layout_arrow_down'", ViewGroup.class);
    target.arrowDown = Utils.findRequiredView(source, R.id.imageArrowDown, "field 'arrowDown'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_expanded, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_expanded, "field 'subtitle'", TextView.class);
    target.btnMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.button_expanded_controller, "field 'btnMediaRouteButton'", CastMediaRouteButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.expanded_seek_bar, "field 'progressBar'", ProgressBar.class);
    target.start_text = Utils.findRequiredViewAsType(source, R.id.expanded_start_text, "field 'start_text'", TextView.class);
    target.end_text = Utils.findRequiredViewAsType(source, R.id.expanded_end_text, "field 'end_text'", TextView.class);
    target.btnPlayPause = Utils.findRequiredViewAsType(source, R.id.expanded_button_play_pause_toggle, "field 'btnPlayPause'", ImageView.class);
    target.btnRewind = Utils.findRequiredViewAsType(source, R.id.expanded_button_1, "field 'btnRewind'", ImageView.class);
    target.btnForward = Utils.findRequiredViewAsType(source, R.id.expanded_button_2, "field 'btnForward'", ImageView.class);
    target.status_text = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'status_text'", TextView.class);
    target.btnVolumen = Utils.findRequiredView(source, R.id.cast_volumen, "field 'btnVolumen'");
    target.cover = Utils.findRequiredViewAsType(source, R.id.caratula_image_view, "field 'cover'", ImageView.class);
    target.btnDirecto = Utils.findRequiredViewAsType(source, R.id.button_directo, "field 'btnDirecto'", Button.class);
    target.btnMando = Utils.findRequiredView(source, R.id.button_controller, "field 'btnMando'");
    target.btnZapMenos = Utils.findRequiredView(source, R.id.expanded_button_left, "field 'btnZapMenos'");
    target.btnZapMas = Utils.findRequiredView(source, R.id.expanded_button_right, "field 'btnZapMas'");
    target.btnTimeShifting = Utils.findRequiredView(source, R.id.cast_button_start, "field 'btnTimeShifting'");
    // Bound as a plain View, although the activity casts it to Button when setting its label and
    // icon.
    target.btnLocalPlaying = Utils.findRequiredView(source, R.id.local_playing, "field 'btnLocalPlaying'");
  }

  @Override
  public void unbind() {
    STBExpandedControlActivity target = this.target4;
    if (target == null) {
      // A second unbind on the same binding throws instead of silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target4 = null;

    target.view = null;
    target.mid = null;
    target.layout_arrow_down = null;
    target.arrowDown = null;
    target.title = null;
    target.subtitle = null;
    target.btnMediaRouteButton = null;
    target.progressBar = null;
    target.start_text = null;
    target.end_text = null;
    target.btnPlayPause = null;
    target.btnRewind = null;
    target.btnForward = null;
    target.status_text = null;
    target.btnVolumen = null;
    target.cover = null;
    target.btnDirecto = null;
    target.btnMando = null;
    target.btnZapMenos = null;
    target.btnZapMas = null;
    target.btnTimeShifting = null;
    target.btnLocalPlaying = null;

    // The base class unbinds only after this class has cleared its own fields.
    super.unbind();
  }
}
