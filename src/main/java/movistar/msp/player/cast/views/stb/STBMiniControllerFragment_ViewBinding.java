/*
 * Connects the fragment's status TextView to R.id.stb_txt_view in the inflated view;
 * findRequiredViewAsType fails when that view is missing. unbind clears both the field and the
 * stored target, so a second call throws IllegalStateException.
 */
package movistar.msp.player.cast.views.stb;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

public class STBMiniControllerFragment_ViewBinding implements Unbinder {
  private STBMiniControllerFragment target;

  public STBMiniControllerFragment_ViewBinding(STBMiniControllerFragment target, View source) {
    this.target = target;

    target.txtDeviceConnectedView = Utils.findRequiredViewAsType(source, R.id.stb_txt_view, "field 'txtDeviceConnectedView'", TextView.class);
  }

  @Override
  public void unbind() {
    STBMiniControllerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceConnectedView = null;
  }
}
