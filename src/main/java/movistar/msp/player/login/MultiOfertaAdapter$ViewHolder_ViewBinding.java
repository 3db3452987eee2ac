/*
 * Connects a MultiOfertaAdapter.ViewHolder to its inflated row. The constructor looks up the title
 * text, the container and the selector button by id, stores them in the holder's fields, and
 * routes container clicks to onClick_container. unbind reverses all of this and may run only once.
 */
package movistar.msp.player.login;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

public class MultiOfertaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiOfertaAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the container view.
   */
  private View sourceView;

  public MultiOfertaAdapter$ViewHolder_ViewBinding(final MultiOfertaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'value'", TextView.class);
    View view;
    // findRequiredView throws if the row layout lacks this id, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.cl_container_list_item, "field 'cl_container_list_item' and method 'onClick_container'");
    target.cl_container_list_item = Utils.castView(view, R.id.cl_container_list_item, "field 'cl_container_list_item'", ConstraintLayout.class);
    sourceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onClick_container once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_container(v);
      }
    });
    target.bt_selector = Utils.findRequiredViewAsType(source, R.id.bt_selector, "field 'bt_selector'", Button.class);
  }

  @Override
  public void unbind() {
    MultiOfertaAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
    target.cl_container_list_item = null;
    target.bt_selector = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
