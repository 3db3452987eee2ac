/*
 * Binds FloatingButtonFragment's button and background view, and forwards taps on the button to
 * onclick_ib_aura_float through a debouncing listener. unbind clears both fields and the listener,
 * and a second call to it throws.
 */
package movistar.msp.player.aura;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

public class FloatingButtonFragment_ViewBinding implements Unbinder {
  private FloatingButtonFragment target;

  private View viewIbAuraFloat;

  public FloatingButtonFragment_ViewBinding(final FloatingButtonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; the view is also kept in viewIbAuraFloat so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ib_aura_float, "field 'ib_aura_float' and method 'onclick_ib_aura_float'");
    target.ib_aura_float = Utils.a(view, R.id.ib_aura_float, "field 'ib_aura_float'", ImageButton.class);
    viewIbAuraFloat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_ib_aura_float();
      }
    });
    // The background is a plain View, so no target class is needed.
    target.view_aura_float_background = Utils.findRequiredView(source, R.id.view_aura_float_background, "field 'view_aura_float_background'");
  }

  @Override
  public void unbind() {
    FloatingButtonFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_aura_float = null;
    target.view_aura_float_background = null;

    // Removing the listener drops the view's hold on the captured fragment.
    viewIbAuraFloat.setOnClickListener(null);
    viewIbAuraFloat = null;
  }
}
