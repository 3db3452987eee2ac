package app.cast2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteControllerDialog;

import com.callarix.android.views.cast.stb.STBExpandedControllerActivity;

import es.belbefen.yomvi.R;

/**
 * Controller dialog that uses the STB layout for some route categories and opens the expanded STB
 * controller from its remote button.
 */
public class StbControllerDialog extends MediaRouteControllerDialog {

  private final FragmentActivity hostActivity;

  /**
   * Creates a new playback control dialog.
   *
   * @param context      The context.
   * @param theme        A resource ID of the theme to use for the dialog.
   * @param hostActivity The activity used to open the expanded STB controller.
   */
  public StbControllerDialog(Context context, int theme, FragmentActivity hostActivity) {
    super(context, theme);
    this.hostActivity = hostActivity;
  }

  @Override
  public View onCreateMediaControlView(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater();

    // Las rutas de tipo 4 y 5 usan el layout propio del STB
    int routeCategory = getRoute().getDeviceType();
    if(routeCategory == 4 || routeCategory == 5) {
      // Inflated with no parent, so layout params on the XML root are not applied.
      return inflater.inflate(R.layout.stb_controller_dialog, null);
    }

    // Every other category gets the library's default control view.
    return super.onCreateMediaControlView(savedInstanceState);
  }

  private void onRemoteButtonClick(View view) {
    openStbExpandedController();
  }

  private void openStbExpandedController() {
    Intent intent = new Intent(getContext(), STBExpandedControllerActivity.class);
    intent.putExtra("KEY_INIT_STB_LAYOUT", 2);
    // Dismissed before starting the activity so the dialog is not left open behind the expanded
    // controller.
    this.dismiss();
    hostActivity.startActivity(intent);
    // Must come after startActivity for the transition to apply to that launch.
    hostActivity.overridePendingTransition(R.anim.slide_up, R.anim.anim_hold);
  }

  /**
   * Ajusta el botón de desconexión (tamaño, mayúsculas y texto)
   * y enlaza el botón de Remote Control si está en el layout.
   */
  @Override
  protected void onCreate(Bundle savedBundleInstance) {
    super.onCreate(savedBundleInstance);

    // Null checked because button1 may not exist in the inflated layout.
    TextView disconnectButton = ((Button) findViewById(android.R.id.button1));
    if(disconnectButton != null) {
      disconnectButton.setTextSize(16);
      disconnectButton.setAllCaps(false);
      disconnectButton.setText(R.string.cast_router_dialog_disconnect);
    }

    // Only found when onCreateMediaControlView inflated the STB layout. Otherwise it is null and
    // no listener is attached.
    ImageView stbControlRemote = findViewById(R.id.btn_remote_control_diaglog);

    if (stbControlRemote != null) {
      //El layout ya ha sido inflado con el botón del Remote
      stbControlRemote.setOnClickListener(this::onRemoteButtonClick);
    }

  }
}
