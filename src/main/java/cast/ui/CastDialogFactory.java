/*
 * Media route dialog factory whose overrides b and c return a new CastControllerDialogFragment and
 * a new StbControllerDialogFragment respectively, one fresh instance per call.
 */
package cast.ui;

import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

public class CastDialogFactory extends MediaRouteDialogFactory {
    @Override
    public MediaRouteChooserDialogFragment b() {
        return new CastControllerDialogFragment();
    }

    @Override
    public MediaRouteControllerDialogFragment c() {
        return new StbControllerDialogFragment();
    }
}
