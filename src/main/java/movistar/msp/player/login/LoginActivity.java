/*
 * Login screen with user and password fields, an anonymous entry, a subscription link and a help
 * text rendered from HTML. Login requests go through MSPLoginManager with this activity as the
 * LoginCallback. Multiple offers open MultiOfertaActivity with the offer array, an error opens
 * LoginWrongActivity with the message, and completion closes this screen. The static isVisible
 * flag is set in onCreate and cleared in onDestroy. The views are filled by ButterKnife.bind in
 * onCreate, so they can be used only after that call.
 */
package movistar.msp.player.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.ButterKnife;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity;
import movistar.msp.player.msp.MSPLoginManager;
import movistar.msp.player.utils.Logger;
import movistar.msp.player.utils.SessionSettings;

public class LoginActivity extends BaseActivity implements LoginCallback {
    /**
     * Static, so it is shared by every instance and readable without a reference to the activity.
     */
    public static boolean isVisible;
    static final String TAG5 = "StreamApp " + LoginActivity.class.getSimpleName();

    TextView tv_login_recuerdas;

    TextView ed_login_usuario;

    TextView ed_login_contrasena;

    @Override
    public void onMultipleOffers(String[] user_offers) {
        Intent intent = new Intent(this, MultiOfertaActivity.class);
        Bundle lb = new Bundle();
        // The key USER_OFFERS must match the one MultiOfertaActivity reads with getStringArray.
        lb.putSerializable("USER_OFFERS", user_offers);
        intent.putExtras(lb);
        startActivity(intent);
    }

    @Override
    public void onLoginError(String errorMessage) {
        Intent intent = new Intent(this, LoginWrongActivity.class);
        Bundle lb = new Bundle();
        // Only ERROR_TEXT is sent here; no ERROR_TITLE is set, unlike the empty-field error below.
        lb.putSerializable("ERROR_TEXT",errorMessage);
        intent.putExtras(lb);
        startActivity(intent);
    }

    @Override
    public void onLoginFinished() {
        sendAccessibilityState();
    }

    /**
     * All it does is finish the activity, so a finished login removes this screen.
     */
    private void sendAccessibilityState() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoginActivity.isVisible = true;
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginActivity.isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the help text is rendered again each time the screen returns.
        loadWebPage();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task, so back
        // leaves the app flow rather than returning to an earlier screen.
        finishAffinity();
    }

    public void onClick_bt_sin_usuario() {
        Logger.debug(TAG5, "Click bt_sin_usuario");
        // The anonymous flag is stored before the request starts, so the session already reflects
        // the choice when the login manager runs.
        SessionSettings.getInstance().setAnonymousUser(true);
        MSPLoginManager.getInstance().sendUserAsAnonimous(this);
    }

    public void onClick_bt_acceder() {
        Logger.debug(TAG5, "Click acceder");
        SessionSettings.getInstance().setAnonymousUser(false);
        // If either field is empty, an error screen opens with a fixed message and title, and the
        // login manager is never called.
        if (areFieldsEmpty()){
            Intent intent = new Intent(this, LoginWrongActivity.class);
            intent.putExtra("ERROR_TEXT", "Debes introducir un usuario y contraseña");
            intent.putExtra("ERROR_TITLE", "Error de acceso");
            startActivity(intent);
        } else {
            // Despite its name, this passes the typed credentials to continueLoginProcess with
            // this activity as the callback.
            isNetworkAvailable();
        }
    }

    public void onClick_bt_suscribir() {
        Logger.debug(TAG5, "Click bt_suscribir");


        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.url_activa_claves).toString()));
        // startActivity throws if no app can open the URL; the exception is printed and the screen
        // stays as it is.
        try {

            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void isNetworkAvailable() {
        MSPLoginManager.getInstance().continueLoginProcess(
                ed_login_usuario.getText().toString(),
                ed_login_contrasena.getText().toString(),
                this);
    }

    @SuppressWarnings("deprecation")
    private void loadWebPage(){
        Spanned html;
        // Android N and later take an explicit HTML mode; older versions only have the
        // one-argument form, which is deprecated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml(getString(R.string.login_recuerda), Html.FROM_HTML_MODE_LEGACY);
            tv_login_recuerdas.setText (html);
        } else {
            html = Html.fromHtml(getString(R.string.login_recuerda));
            tv_login_recuerdas.setText (html);
        }

        // makes Hyperlinks clickable
        tv_login_recuerdas.setMovementMethod(LinkMovementMethod.getInstance());

        // clears the paint flags, underline included
        tv_login_recuerdas.setPaintFlags(0);
    }

    /**
     * A field holding only spaces is not empty here and passes the check.
     */
    private boolean areFieldsEmpty(){

        return ed_login_usuario.getText().toString().isEmpty() ||
                ed_login_contrasena.getText().toString().isEmpty();

    }


}
