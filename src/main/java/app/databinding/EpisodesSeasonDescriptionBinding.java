/*
 * Gives typed access to the season description row: an ImageButton, two ConstraintLayouts and a
 * description TextView. Instead of inflating, it attaches to a view that already exists through
 * bind, which returns the binding for item_episodes_season_description.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class EpisodesSeasonDescriptionBinding extends ViewDataBinding {

  public final ImageButton actionButton;

  public final ConstraintLayout descriptionLayout;

  public final TextView descriptionText;

  public final ConstraintLayout seasonLayout;

  protected EpisodesSeasonDescriptionBinding(Object bindingComponent, View root, int localFieldCount,
      ImageButton actionButton, ConstraintLayout descriptionLayout, ConstraintLayout seasonLayout,
      TextView descriptionText) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.descriptionLayout = descriptionLayout;
    this.seasonLayout = seasonLayout;
    this.descriptionText = descriptionText;
  }

  public static EpisodesSeasonDescriptionBinding bind(View view) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if bindingComponent is not needed.
   * @Deprecated Use {@link #bind(View)}} instead.
   */
  @Deprecated
  public static EpisodesSeasonDescriptionBinding bind(View view,
      Object component) {
    // The cast relies on the view being the root of item_episodes_season_description, the layout
    // id passed here.
    return (EpisodesSeasonDescriptionBinding)ViewDataBinding.bind(component, view, R.layout.item_episodes_season_description);
  }
}
