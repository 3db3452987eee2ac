/*
 * Media route chooser dialog that, on creation, fills the given AppModule.Builder with type 13 and
 * with key, locale, origin and path taken from Constants, then calls build. The builder comes from
 * CastControllerDialogFragment.
 */
package cast.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteChooserDialog;

import device.AppModule;
import app.device3.Constants;

public class CastControllerDialog extends MediaRouteChooserDialog {
    private final AppModule.Builder controller;

    public CastControllerDialog(Context context, int theme, AppModule.Builder controller) {
        super(context, theme);
        this.controller = controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent's onCreate each time the dialog is created. A null controller
        // throws NullPointerException here.
        controller.setType(13).
                setKey(Constants.markedKey).setLocale(Constants.viewKey).
                setOrigin(Constants.launchAndWatchAction).
                setPath(Constants.devicesScreen). build();
    }
}
