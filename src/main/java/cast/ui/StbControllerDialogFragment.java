/*
 * Controller fragment that creates an StbControllerDialog with a transparent window background,
 * passing it the injected ContentListRepository and the value of Z0 as its FragmentActivity. As in
 * CastControllerDialogFragment, the dialog is shown at once in sticky immersive full screen only
 * when Z0's window carries the immersive flag; otherwise it is returned unshown.
 */
package cast.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

import di.Injector;

import app.repository.ContentListRepository;

public class StbControllerDialogFragment extends MediaRouteControllerDialogFragment {
    ContentListRepository stbController;

    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
        MediaRouteControllerDialog dialog = new StbControllerDialog(context, 2132017452, Z0(), stbController);

        if(dialog.getWindow()!=null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only an activity in immersive mode gets the dialog shown immersive as well
        try {
            // A null from Z0, or any exception while checking its flags, returns the dialog as
            // built.
            if (Z0() == null) {
                return dialog;
            }
            if ((Z0().getWindow().getDecorView().getSystemUiVisibility()& View.SYSTEM_UI_FLAG_IMMERSIVE)
                    != View.SYSTEM_UI_FLAG_IMMERSIVE) {
                return dialog;
            }
        }catch (Exception e){
            return dialog;
        }
        // Kept non-focusable during show so the system bars stay hidden, then made focusable again
        // once the immersive flags are applied.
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
        // stbController may still be null after injection, in which case the dialog leaves the
        // disconnect button's click unwired.
        Injector.inject(this);
        super.onAttach(context);
    }
}
