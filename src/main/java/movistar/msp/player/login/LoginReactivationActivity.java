/*
 * Screen for reactivating an account, with the user name filled in from the USER_REACTIVATION
 * extra and a password typed by the user. Accept sends both to AuthController.reactivateUser. The
 * callback opens LoginWrongActivity, with no extras, on error and closes this screen on success.
 * Back returns to a new LoginActivity. The window is drawn full screen with a transparent status
 * bar.
 */
package movistar.msp.player.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity;
import movistar.msp.player.utils.Logger;
import movistar.msp.player.utils.signon.AuthController;

public class LoginReactivationActivity extends BaseActivity {

    /**
     * Results of a reactivation request, as implemented in sendAccessibilityState.
     */
    public interface ReactivationCallback {
        public void onReactivationError(int error);
        public void onReactivated();
    }

    static final String TAG6 = "StreamApp " + LoginReactivationActivity.class.getSimpleName();

    TextView ed_login_reactivacion_usuario;

    TextView ed_login_reactivacion_password;

    View btBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_reactivation);
        ButterKnife.bind(this);
        // Missing extras only log an error, and the user field stays empty.
        if (getIntent().getExtras() != null) {
            String requiredUser = getIntent().getExtras().getString("USER_REACTIVATION");
            ed_login_reactivacion_usuario.setText(requiredUser);
        } else {
            Logger.error(TAG6, "No hemos recibido un usuario");
        }

        Window window = getWindow();
        // Hides the status bar; the flag is applied as its own mask, so other window flags are
        // left as they are.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets the window extend beyond the screen edges for a full-screen effect.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void onClick_bt_volver() {
        // finish only marks this activity to close, so the startActivity call after it still runs
        // from this context.
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void onClick_bt_aceptar() {
        sendAccessibilityState();
    }


    private void sendAccessibilityState(){
        ReactivationCallback callback = new ReactivationCallback() {
            @Override
            public void onReactivationError(int error) {
                // The error code is not passed on, and no extras are set for the error screen.
                Intent intent = new Intent(LoginReactivationActivity.this, LoginWrongActivity.class);
                startActivity(intent);
            }

            @Override
            public void onReactivated() {
                finish();
            }
        };
        // Reads both fields when accept is pressed, not when the screen opens.
        AuthController.getInstance().reactivateUser(ed_login_reactivacion_usuario.getText().toString(),
                ed_login_reactivacion_password.getText().toString(), callback);
    }


}
