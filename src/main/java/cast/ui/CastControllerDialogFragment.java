/*
 * Chooser fragment that creates a CastControllerDialog with the injected AppModule.Builder and a
 * transparent window background. When the window obtained from Z0 has the immersive system UI flag
 * set, the dialog is shown right away in sticky immersive full screen to match it. Otherwise it is
 * returned unshown.
 */
package cast.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;

import com.callarix.android.R;

import device.AppModule;

import di.Injector;

public class CastControllerDialogFragment extends MediaRouteChooserDialogFragment {
    AppModule.Builder controller;

    @Override
    public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        MediaRouteChooserDialog dialog = new CastControllerDialog(context, R.style.Theme_App_Catalog_CastDialog, controller);

        if(dialog.getWindow()!=null)
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only an activity in immersive mode gets the dialog shown immersive as well
        try {
            // A null from Z0, or any exception while reading its window flags, skips the immersive
            // path and returns the dialog as built.
            if (Z0() == null) {
                return dialog;
            }
            if ((Z0().getWindow().getDecorView().getSystemUiVisibility()& View.SYSTEM_UI_FLAG_IMMERSIVE)
                    != View.SYSTEM_UI_FLAG_IMMERSIVE) {
                return dialog;
            }
        }catch (Exception e) {
            return dialog;
        }
        // The dialog is shown while not focusable, so it does not take focus and bring the system
        // bars back. The immersive flags are then applied to the shown window, and focus is
        // allowed again afterwards.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // The controller field is filled by injection or by CastControllerDialogFragmentHelper.
        // onCreateChooserDialog passes it on unchecked, so CastControllerDialog needs it set by
        // then.
        Injector.inject(this);
        super.onAttach(context);
    }
}
