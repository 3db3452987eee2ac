/*
 * Replaces the media router's default dialogs with this package's chooser and controller
 * fragments; each call returns a new fragment instance.
 */
package app.cast2;

import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

public class CastDialogFactory extends MediaRouteDialogFactory {
  @Override
  public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
    return new CastChooserDialogFragment();
  }

  @Override
  public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
    return new CastControllerDialogFragment();
  }
}
