/*
 * Binds one list row's views to a DialogAdapter.ViewHolder. The constructor finds the title text,
 * the row container and the selector button in the inflated row, stores them in the holder's
 * fields, and routes taps on the container to the holder's onClick_container. unbind undoes all of
 * this and may run only once.
 */
package movistar.msp.player.playback;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

public class DialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View containerView;

  public DialogAdapter$ViewHolder_ViewBinding(final DialogAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    View view;
    target.value = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_container_list_item, "field 'cl_container_list_item' and method 'onClick_container'");
    target.cl_container_list_item = Utils.castView(view, R.id.cl_container_list_item, "field 'cl_container_list_item'", ConstraintLayout.class);
    containerView = view;
    // The debouncing listener lets rapid repeated taps through as a single call to
    // onClick_container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked
      ) {
        target.onClick_container(clicked);
      }
    });
    target.bt_selector = Utils.findRequiredViewAsType(source, R.id.bt_selector, "field 'bt_selector'", Button.class);
  }

  @Override
  public void unbind() {
    DialogAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws here, before it reaches the already cleared
    // containerView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
    target.cl_container_list_item = null;
    target.bt_selector = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
