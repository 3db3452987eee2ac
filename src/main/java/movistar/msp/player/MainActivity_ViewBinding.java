/*
 * Connects MainActivity's layout to its fields and click handlers, on top of the bindings its base
 * class sets up. The constructor looks up three fields and four clickable views in the source
 * view. It keeps the clickable views in this object so that unbind can detach their listeners
 * later. Unbind clears everything and may run only once, because a second call finds the target
 * already cleared and throws.
 */
package movistar.msp.player;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

import movistar.msp.player.cast.views.CastMediaRouteButton;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View viewTvProduccion;

  private View viewTvLocal;

  private View viewTvValidar;

  private View viewTvValidar3;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The base binding runs first, so the inherited fields are filled before MainActivity's own.
    super(target, source);

    this.target = target;

    View view;
    target.ll_background_splash = Utils.c(source, R.id.rl_background_splash, "field 'll_background_splash'", RelativeLayout.class);
    target.ll_buttons_selector = Utils.c(source, R.id.ll_buttons_selector, "field 'll_buttons_selector'", LinearLayout.class);
    target.mMediaRouteButton = Utils.b(source, R.id.media_route_button, "field 'mMediaRouteButton'", CastMediaRouteButton.class);
    // findRequiredView fails when the id is missing from the layout, and the description names the
    // handler that could not be wired.
    view = Utils.findRequiredView(source, R.id.tv_produccion, "method 'onclick_tv_produccion'");
    // The view is kept here only so unbind can remove its listener; MainActivity has no field for
    // it.
    viewTvProduccion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_tv_produccion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local, "method 'onclick_tv_local'");
    viewTvLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_tv_local();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_validar, "method 'onclick_tv_validar'");
    viewTvValidar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_tv_validar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_validar3, "method 'onclick_tv_validar3'");
    viewTvValidar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_tv_validar3();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target marks a binding that was already cleared, so calling unbind twice throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_background_splash = null;
    target.ll_buttons_selector = null;
    target.mMediaRouteButton = null;

    // Each listener captures the activity, so removing the listeners keeps these views from
    // holding onto it.
    viewTvProduccion.setOnClickListener(null);
    viewTvProduccion = null;
    viewTvLocal.setOnClickListener(null);
    viewTvLocal = null;
    viewTvValidar.setOnClickListener(null);
    viewTvValidar = null;
    viewTvValidar3.setOnClickListener(null);
    viewTvValidar3 = null;

    // The base class is unbound last, after this subclass has released its own fields.
    super.unbind();
  }
}
