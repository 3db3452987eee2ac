/*
 * Wires a SugestionsAdapter.ViewHolder to its item view. The constructor looks up the text view
 * and the suggestion layout, stores them in the holder's fields and routes clicks on the layout to
 * holderClicked through ButterKnife's debouncing listener; unbind undoes all of this.
 */
package movistar.msp.player.aura.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

public class SugestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SugestionsAdapter.ViewHolder target;

  private View sugestionLayoutView;

  public SugestionsAdapter$ViewHolder_ViewBinding(final SugestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_sugestion = Utils.findRequiredViewAsType(source, R.id.tv_sugestion, "field 'tv_sugestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sugestion, "field 'll_sugestion' and method 'holderClicked'");
    target.ll_sugestion = Utils.castView(view, R.id.ll_sugestion, "field 'll_sugestion'", LinearLayout.class);
    // Kept so unbind can still detach the click listener after the holder's own field has been
    // cleared.
    sugestionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.holderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SugestionsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sugestion = null;
    target.ll_sugestion = null;

    sugestionLayoutView.setOnClickListener(null);
    sugestionLayoutView = null;
  }
}
