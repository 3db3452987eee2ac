/*
 * Builds the controller dialog for a connected route as an StbControllerDialog and passes it the
 * host activity, which that dialog uses to start another activity. It sets a transparent window
 * background and repeats the chooser fragment's immersive handling: if the activity's decor view
 * has the immersive flag, the dialog is shown unfocusable, given immersive system UI flags, then
 * made focusable.
 */
package app.cast2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

import es.belbefen.yomvi.R;

public class CastControllerDialogFragment extends MediaRouteControllerDialogFragment {

  @Override
  public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
    MediaRouteControllerDialog controlDialog = new StbControllerDialog(context, R.style.CastThemeControllerDialog, getActivity());
    Window window = controlDialog.getWindow();
    if (window != null) {
      controlDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    boolean isImmersive = false;
    try {
      // Any exception while reading the flags leaves isImmersive false, so the dialog is only
      // returned.
      isImmersive = getActivity() != null && (getActivity().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE) == View.SYSTEM_UI_FLAG_IMMERSIVE;
    } catch (Exception e) {
      // Si falla, no se aplica el modo inmersivo
    }

    if (isImmersive) {
      //Se muestra el diálogo sin foco para mantener la UI inmersiva
      controlDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      controlDialog.show();
      controlDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      //Se devuelve el foco al diálogo
      controlDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    // When the activity was immersive, the dialog is already showing at this point.
    return controlDialog;
  }
}
