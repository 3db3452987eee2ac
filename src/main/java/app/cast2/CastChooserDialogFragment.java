/*
 * Builds the custom chooser dialog for the media-route chooser fragment and passes it the tracker
 * builder that injection puts into the package-private field. onAttach has to inject before the
 * dialog is created, because the dialog keeps whatever tracker it receives. When the host
 * activity's decor view carries the immersive flag, the dialog is shown unfocusable, given
 * hide-navigation, fullscreen and sticky immersive flags, and then made focusable again.
 */
package app.cast2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;

import app.pixel.PixelTracker.PixelTrackerBuilder;

import dagger.android.support.AndroidSupportInjection;

import es.belbefen.yomvi.R;

/**
 * Fragment para seleccionar dispositivo cast
 */
public class CastChooserDialogFragment extends MediaRouteChooserDialogFragment {

  /**
   * Set by dependency injection in onAttach or by CastChooserDialogBinder.setCastSelector;
   * package-private so the binder can reach it.
   */
  PixelTrackerBuilder castSelector;

  @Override
  public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
    MediaRouteChooserDialog chooserDialog = new CastChooserDialog(context, R.style.CastThemeChooserDialog, castSelector);
    Window window = chooserDialog.getWindow();

    if (window != null) {
      chooserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    boolean isImmersive = false;
    try {
      // Masks the activity's system UI visibility with the immersive bit; any exception while
      // reading it leaves isImmersive false and the dialog is returned without being shown here.
      isImmersive = getActivity() != null && (getActivity().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE) == View.SYSTEM_UI_FLAG_IMMERSIVE;
    } catch (Exception e) {
      // Si falla, no se aplica el modo inmersivo
    }

    if (isImmersive) {
      //Se muestra el diálogo sin foco para mantener la UI inmersiva
      chooserDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      chooserDialog.show();
      chooserDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      //Se devuelve el foco al diálogo
      chooserDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    // In the immersive case the dialog is already showing when it is returned.
    return chooserDialog;
  }


  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so castSelector is set before any dialog is created.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

}
