/*
 * Connects login requests from the web page, which arrive as an MSPRequest with parameters and a
 * JavaScript callback name, to native authentication in AuthController, AuthManager and
 * MSPNativeSignonManager, and sends the outcome back through MSPWebTarget callbacks or the login
 * and offer screens. One shared instance is used, and init must run before the request methods
 * because they read _activity. initLoginProcess stores the login values and the page callback and
 * starts authentication, passing this object as the listener. String statuses reported to
 * loginProcessHandler may pick an offer, retry signon or hand off to
 * completionHandlerSignonProcess, which turns the status into a numeric code and answers the
 * stored callbacks.
 */
package movistar.msp.player.msp;

import android.content.Intent;

import movistar.msp.player.MainActivity;
import movistar.msp.player.aura.d.d.SessionValidator;
import movistar.msp.player.h.LoggerProvider;
import movistar.msp.player.h.Logger2;
import movistar.msp.player.h.SessionSettings;
import movistar.msp.player.h.signon.AuthController;
import movistar.msp.player.h.signon.AuthManager;
import movistar.msp.player.h.signon.LoginValues;
import movistar.msp.player.h.signon.model.AuthOffer;
import movistar.msp.player.h.signon.model.AuthenticateResult;
import movistar.msp.player.login.LoginCallback;
import movistar.msp.player.login.LoginWrongActivity;
import movistar.msp.player.login.MultiOfertaActivity;

import org.json.JSONObject;

/**
 * Clase que crear objetos que permite gestionar operaciones de login.
 *
 */
public class MSPLoginManager implements AuthController.AuthCallback, MSPNativeSignonManager.SignonCallback, AuthManager.InitDataListener {

    /**
     * Log tag; every log line of this class carries it.
     */
    private static final String TAG = "ExampleTV " + MSPLoginManager.class.getSimpleName();

    /**
     * Created on the first getInstance call; the handlers below call getInstance() and so reach
     * this same object and its stored state.
     */
    private static MSPLoginManager _loginManagerInstance = null;

    /**
     * Replaced by each initLoginProcess call; continueLoginProcess, the signon retries and the
     * device-add branch read it, so they rely on initLoginProcess having run first.
     */
    LoginValues loginValues = null;
    /**
     * Set when a USER_AUTHENTICATED status arrives; setOferta indexes into its offer list.
     */
    AuthenticateResult authenticateValues;

    /**
     * Page callback from getInitData, answered later in initDataProcessHandler.
     */
    private String _initDataCallback;
    /**
     * Page callback from initLoginProcess, answered by completionHandlerSignonProcess for statuses
     * 0, 1 and 2.
     */
    private String _callback;

    private MainActivity _activity;

    private int statusCode = -1;

    /**
     * Static and set only by the two-argument init; sendLoginManagerCallback forwards messages to
     * it.
     */
    private static LoginManagerCallback _loginManagerCallback;

    /**
     * Offer screen and login screen listeners that completionHandlerSignonProcess notifies; each
     * stays null until the matching screen hands one in.
     */
    private MultiOfertaActivity.OfferCallback _multiOfertaActivityCallback = null;
    private LoginCallback _loginActivityCallback;

    public static MSPLoginManager getInstance() {
        Logger2.debug(TAG, " MSPLoginManager instance");

        if (_loginManagerInstance == null) {
            _loginManagerInstance = new MSPLoginManager();
        }

        return _loginManagerInstance;
    }

    /**
     * Only the message reaches the callback; the status value is just logged.
     */
    private void sendLoginManagerCallback(String message, int status) {
        Logger2.debug(TAG, "+");
        Logger2.info(TAG, " Message: " + message);
        Logger2.info(TAG, " Status Code: " + status);
        _loginManagerCallback.loginManagerHandler(message);
        Logger2.debug(TAG, "-");
    }

    public void init(MainActivity activity) {
        _activity = activity;
    }

    /**
     * Same as the one-argument init, but also registers the listener used by
     * sendLoginManagerCallback.
     */
    public void init(MainActivity activity, LoginManagerCallback callback) {
        _activity = activity;
        _loginManagerCallback = callback;
    }

    /**
     * Método para solicitar el inicio del proceso de login del usuario.
     * <p>
     *
     */
    public void initLoginProcess(MSPRequest mspRequest) {

        Logger2.info(TAG, mspRequest.toString());

        /**
         * @brief Indicamos que es login
         */
        AuthController.getInstance().setLoginProcess(true);
        // A fresh object, so user and password from an earlier attempt are dropped.
        loginValues = new LoginValues();
        String[] params = mspRequest.getParams();

        /**
         * @brief Guardamos los parametros del login
         */
        if (params.length > 0) {
            // The second parameter is optional: a call with one parameter sets only the first.
            loginValues.setFirstParam(params[0]);
            if (params.length > 1)
                loginValues.setSecondParam(params[1]);
        }

        // Kept so the final result can be sent back to the page once the asynchronous login
        // finishes.
        _callback = mspRequest.getCallback();

        // Started before the session check below; this object is passed so AuthController can
        // report results through its callback methods.
        AuthController.getInstance().startLoginProcess(loginValues, _activity.getApplicationContext(), this);

        /**
         * @brief Comprobamos si el usuario ya está logado
         */
        SessionSettings sessionSettings = SessionSettings.getInstance();
        // Three outcomes: a stored user name resumes signon with that user, anonymous use does
        // nothing more and leaves the page callback unanswered, and anything else shows the native
        // login view.
        String USUARIO_LOGADO = sessionSettings.getLoggedUser();
        boolean ANONIMO = sessionSettings.isAnonymous();
        if (!USUARIO_LOGADO.isEmpty()) {
            Logger2.debug(TAG, "Usuario Logado");
            loginValues.setUser(USUARIO_LOGADO);
            // Signon gets null user and password and only the first login parameter, with this
            // object as the listener for its result.
            MSPNativeSignonManager.getMSPNativeSignonManager().signon(null, null, loginValues.getFirstParam(), this);
        }
        /**
         * @brief Comprobamos si el usuario esta en uso anonimo
         */
        else if (ANONIMO) {
            Logger2.debug(TAG, "Usuario anónimo");
        } else {
            Logger2.debug(TAG, "Usuario no Logado");
            // Mostramos la vista de login
            _activity.showLoginView();
        }
    }

    /**
     * Método llamado desde JavaScript para forzar una operación de logout del usuario.
     *
     * @param mspRequest
     */
    public void logout(MSPRequest mspRequest) {
        Logger2.debug(TAG, "+");

        Logger2.info(TAG, mspRequest.toString());

        // Without a callback name nothing happens: the session stays open and no reply is sent.
        if (mspRequest.getCallback() != null) {
            SessionSettings.getInstance().closeSession();
            Logger2.info(TAG, "Sesion de usuario cerrada correctamente");
            JSONObject _JSONResponse = MSPUtils.JSONResponse("USER_SESSION_CLOSE_OK", false, LoggerProvider.getLogger());
            MSPWebTarget.getInstance().callCallback(mspRequest.getCallback(), _JSONResponse.toString(), LoggerProvider.getLogger());
        }

        Logger2.debug(TAG, "-");
    }

    /**
     * Método llamado desde JavaScript para obtener el hash del código de cliente del usuario
     * actualmente almacenado por la aplicación nativa.
     *
     * @param mspRequest
     */
    public void getCodUsuarioCifrado(MSPRequest mspRequest) {
        Logger2.debug(TAG, "+");

        Logger2.info(TAG, mspRequest.toString());

        if (mspRequest.getCallback() != null) {
            // Obtenemos el código de usuario cifrado
            String userLogado = SessionSettings.getInstance().getEncryptedUserCode();
            // A null stored code is sent as an empty string, so the page always gets a reply when
            // it asks.
            JSONObject _JSONResponse = null;

            if (userLogado != null)
                _JSONResponse = MSPUtils.JSONResponse(userLogado, false, LoggerProvider.getLogger());
            else
                _JSONResponse = MSPUtils.JSONResponse("", false, LoggerProvider.getLogger());

            // Invocamos el callback
            MSPWebTarget.getInstance().callCallback(mspRequest.getCallback(), _JSONResponse.toString(), LoggerProvider.getLogger());
        }

        Logger2.debug(TAG, "-");
    }

    /**
     * Método llamado desde JavaScript para obtener los datos iniciales necesarios para realizar un proceso de login.
     *
     * @param mspRequest
     */
    public void getInitData(MSPRequest mspRequest) {
        Logger2.debug(TAG, "+");

        Logger2.info(TAG, mspRequest.toString());
        // Stored before the null check, so a request without a callback also overwrites any
        // earlier one.
        _initDataCallback = mspRequest.getCallback();

        // Setting the login flag makes a later MEDIA_PLAYER_NOT_FOUND go to the activity instead
        // of adding the device.
        AuthController.getInstance().setLoginProcess(true);
        if (mspRequest.getCallback() != null) {
            AuthManager.getInstance().requestInitData(this, _activity.getApplicationContext());
        }
        Logger2.debug(TAG, "-");
    }

    /**
     * Método llamado desde JavaScript para obtener el objeto almacenado por la aplicación nativa
     * con la información del usuario que se ha identificado en el sistema.
     *
     * @param mspRequest
     */
    public void getUserLogged(MSPRequest mspRequest) {
        Logger2.debug(TAG, "+");

        Logger2.info(TAG, mspRequest.toString());

        if (mspRequest.getCallback() != null) {
            // The stored user name is returned as is, an empty string when nobody is logged in.
            JSONObject _JSONResponse = MSPUtils.JSONResponse(SessionSettings.getInstance().getLoggedUser(), false, LoggerProvider.getLogger());

            // Invocamos el callback
            MSPWebTarget.getInstance().callCallback(mspRequest.getCallback(), _JSONResponse.toString(), LoggerProvider.getLogger());
        }
        Logger2.debug(TAG, "-");
    }

    public void setOferta(int ofertaSeleccionada, MultiOfertaActivity.OfferCallback multiOfertaActivityCallback) {
        Logger2.debug(TAG, "+");

        // The index must be within the offer list of authenticateValues, and each entry is cast to
        // AuthOffer.
        Logger2.info(TAG, "Oferta seleccionada : " + ((AuthOffer) authenticateValues.getOffers().get(ofertaSeleccionada)).getName());
        AuthController.getInstance().selectOffer(authenticateValues, ofertaSeleccionada);
        // Stored after the selection is sent; it is null when the single offer is chosen
        // automatically.
        _multiOfertaActivityCallback = multiOfertaActivityCallback;
    }

    // Si pulsa en el boton de usuario anonimo
    public void sendUserAsAnonimous(LoginCallback loginActivityCallback) {
        _loginActivityCallback = loginActivityCallback;
        // Goes straight to the completion handler as status 2, giving onLoginSuccess and reply
        // code 600 to the page.
        completionHandlerSignonProcess("LOGIN_ANONIMOUS_USER", null);
    }

    @Override
    public void initDataProcessHandler(int resultCode, Object result) {
        Logger2.debug(TAG, " +");

        JSONObject _JSONResponse;
        // Result code 0 wraps the result string as the reply, 404 becomes MEDIA_PLAYER_NOT_FOUND,
        // and any other code replies INITDATA_ERROR.
        switch (resultCode) {
            case 0:
                _JSONResponse = MSPUtils.JSONResponse((String) result, true, LoggerProvider.getLogger());
                break;
            case 404:
                // Returns early, so on this path the stored init-data callback gets no reply.
                getInstance().completionHandlerSignonProcess("MEDIA_PLAYER_NOT_FOUND", null);
                return;
            default:
                _JSONResponse = MSPUtils.JSONResponse("INITDATA_ERROR", false, LoggerProvider.getLogger());
                break;
        }

        MSPWebTarget.getInstance().callCallback(_initDataCallback, _JSONResponse.toString(), LoggerProvider.getLogger());
    }

    @Override
    public void loginProcessHandler(String statusCode, Object result) {
        Logger2.debug(TAG, "+");
        Logger2.info(TAG, " Process result: " + statusCode);

        // Always -1 and passed as the result argument, which completionHandlerSignonProcess does
        // not read.
        Integer errorCode = -1;
        Intent intent;
        switch (statusCode) {
            case "USER_AUTHENTICATED":
                // Obtenemos las ofertas del usuario
                authenticateValues = (AuthenticateResult) result;

                // User and session id are saved only when SessionValidator accepts the user; the
                // offers are handled either way.
                if (SessionValidator.isValid(authenticateValues.getUser())) {
                    // Guardar el usuario logado
                    SessionSettings.getInstance().setLoggedUser(authenticateValues.getUser());
                    // Guardar SessionID
                    SessionSettings.getInstance().setSessionId(authenticateValues.getSessionId());
                }

                // With 3 offers, a 3-element array of descriptions goes to the login screen; with
                // exactly 1, index 0 is selected without an offer callback; with none, nothing
                // more happens here.
                if (!authenticateValues.getOffers().isEmpty() && authenticateValues.getOffers().size() > 1)
                {
                    String[] ofertas = new String[authenticateValues.getOffers().size()];
                    for (int i = 0; i < authenticateValues.getOffers().size(); i++) {
                        ofertas[i] = ((AuthOffer) authenticateValues.getOffers().get(i)).getDescription();
                    }

                    // La actividad de login pinta las ofertas
                    if (_loginActivityCallback != null) {
                        // With no login screen callback registered, the offers are not shown and
                        // the flow waits.
                        _loginActivityCallback.onOffersAvailable(ofertas);
                    }
                }
                else if (!authenticateValues.getOffers().isEmpty())
                {
                    // Obtenemos la oferta del usuario
                    int ofertaSeleccionada = 0;
                    setOferta(ofertaSeleccionada, null);
                }
                break;
            case "USER_NOT_AUTHENTICATED":
                getInstance().completionHandlerSignonProcess("USER_NOT_AUTHENTICATED", errorCode);
                break;
            case "ERROR_PERFIL_DTHSINTITULAR":
                // These user-facing texts are passed as the status, so they fall into the default
                // branch of the completion handler and reach onLoginError or LoginWrongActivity.
                getInstance().completionHandlerSignonProcess("Para acceder a ExampleApp necesitas identificarte como titular del contrato.", errorCode);
                break;
            case "ERROR_PERFIL_DTHCONTITULAR":
                getInstance().completionHandlerSignonProcess("ExampleApp es un servicio disponible sólo para titulares del contrato de ExampleTV. Por favor, inténtalo nuevamente con el usuario y la contraseña del titular", errorCode);
                break;
            case "ERROR_PERFIL_LOCALPUBLICO":
                getInstance().completionHandlerSignonProcess("Local publico", errorCode);
                break;
            case "ERROR_PERFIL_GENERICO":
            case "ERROR_PERFIL_BASICO":
                getInstance().completionHandlerSignonProcess("Tu perfil está incompleto. Pulsa en la opción que más se ajuste a tu perfil", errorCode);
                break;
            case "ERROR_PERFIL_DTHCASUAL":
                getInstance().completionHandlerSignonProcess("si quieres acceder al servicio ExampleApp, actívalo de manera gratuita. Este proceso puede durar unos minutos.", errorCode);
                break;
            case "USER_UPGRADE_OK":
                // Only starts activation; its outcome arrives later as another status.
                AuthController.getInstance().activateUser();
                break;
            case "USER_UPGRADE_ERROR":
                getInstance().completionHandlerSignonProcess("USER_UPGRADE_ERROR", errorCode);
                break;
            case "USER_SDP_EXIST_OK":
            case "USER_SDP_ACTIVATED_OK":
                // Once the account exists or is activated, signon retries with the user from
                // AuthController's result and the password typed into loginValues.
                MSPNativeSignonManager.getMSPNativeSignonManager().signon(AuthController.getInstance().getAuthenticateResult().getUser(), loginValues.getPassword(), loginValues.getFirstParam(), this);
                break;
            case "USER_SDP_ACTIVATED_ERROR":
                getInstance().completionHandlerSignonProcess("USER_SDP_ACTIVATED_ERROR", errorCode);
                break;
            case "DEVICE_ADDED_OK":
                MSPNativeSignonManager.getMSPNativeSignonManager().signon(AuthController.getInstance().getAuthenticateResult().getUser(), loginValues.getPassword(), loginValues.getFirstParam(), this);
                break;
            case "ERROR_DEVICE_ADD_ALLOWED":
            case "ERROR_DEVICE":
            case "ERROR_DEVICE_ADD_NOT_ALLOWED":
                // The raw status is passed on, so the login screen shows it as the error text.
                getInstance().completionHandlerSignonProcess(statusCode, errorCode);
                break;
            case "ACTIVACION_OK":
                // Same null-credential signon as the already-logged-in path in initLoginProcess.
                MSPNativeSignonManager.getMSPNativeSignonManager().signon(null, null, loginValues.getFirstParam(), this);
                break;
            case "ERROR_ACTIVATION_ALLOWED":
            case "ERROR_ACTIVATION":
            case "ERROR_ACTIVATION_NOT_ALLOWED":
                // Activation errors open the error screen directly, without notifying the login or
                // offer screen.
                intent = new Intent(_activity, LoginWrongActivity.class);
                _activity.startActivity(intent);

                break;
            case "ERROR_READING_SERVICE_DIRECTORY":
                getInstance().completionHandlerSignonProcess("ERROR_READING_SERVICE_DIRECTORY", errorCode);
                break;
            // Unknown statuses are ignored and no callback is answered.
            default:
                break;
        }
        Logger2.debug(TAG, "-");
    }

    @Override
    public void completionHandlerSignonProcess(String newStatus, Object result) {
        Logger2.debug(TAG, "+");
        Logger2.info(TAG, "Result SignonProcess :" + newStatus);

        int status;
        // Maps the status text to a code: SIGNON_PROCESS_OK gives 0, INITDATA_SUCCESS 1,
        // LOGIN_ANONIMOUS_USER 2, MEDIA_PLAYER_NOT_FOUND 3, USER_NOT_AUTHENTICATED 4, and any
        // other text -1.
        switch (newStatus) {
            case "SIGNON_PROCESS_OK":
                status = 0;
                break;
            case "INITDATA_SUCCESS":
                status = 1;
                break;
            case "LOGIN_ANONIMOUS_USER":
                status = 2;
                break;
            case "MEDIA_PLAYER_NOT_FOUND":
                status = 3;
                break;
            case "USER_NOT_AUTHENTICATED":
                status = 4;
                break;
            default:
                status = -1;
                break;
        }

        JSONObject _JSONResponse;
        switch (status) {
            case 0:
            case 1:
                // Login correcto
                if (_loginActivityCallback != null) {
                    _loginActivityCallback.onLoginSuccess();
                }

                if (_multiOfertaActivityCallback != null) {
                    _multiOfertaActivityCallback.onAccepted();
                }
                // Cleared after success so a later completion does not notify an offer screen that
                // is already gone; the login screen callback is kept.
                _multiOfertaActivityCallback = null;

                // Success is reported to the page as numeric code 0.
                _JSONResponse = MSPUtils.JSONResponse(0, LoggerProvider.getLogger());
                MSPWebTarget.getInstance().callCallback(_callback, _JSONResponse.toString(), LoggerProvider.getLogger());
                break;
            case 2:
                // Usuario anónimo
                if (_loginActivityCallback != null) {
                    _loginActivityCallback.onLoginSuccess();
                }

                // Anonymous use is reported as code 600 rather than 0.
                _JSONResponse = MSPUtils.JSONResponse(600, LoggerProvider.getLogger());
                MSPWebTarget.getInstance().callCallback(_callback, _JSONResponse.toString(), LoggerProvider.getLogger());
                break;
            case 3:
                // Reproductor no encontrado: se avisa a la actividad o se da de alta el dispositivo
                if (AuthController.getInstance().isLoginProcess()) {
                    _activity.onMediaPlayerNotFound();
                } else {
                    AuthController.getInstance().addDevice(loginValues.getUser(), loginValues.getPassword(), AuthController.getInstance().getDeviceId());
                }
                break;
            case 4:
                // Credenciales incorrectas
                if (_multiOfertaActivityCallback != null) {
                    _multiOfertaActivityCallback.onCancelled();
                }

                if (_loginActivityCallback != null) {
                    _loginActivityCallback.onLoginError("Usuario o contraseña incorrectos. Por favor, revisa tus claves");
                }
                break;
            default:
                if (_multiOfertaActivityCallback != null) {
                    _multiOfertaActivityCallback.onCancelled();
                }

                if (_loginActivityCallback != null) {
                    _loginActivityCallback.onLoginError(newStatus);
                } else {
                    Intent intent = new Intent(_activity, LoginWrongActivity.class);
                    _activity.startActivity(intent);
                }
                break;
        }
        Logger2.debug(TAG, "-");
    }

    public interface LoginManagerCallback {
        void loginManagerHandler(String event);
    }

    public LoginValues getLoginValues() {
        return loginValues;
    }

    /**
     * Needs loginValues from initLoginProcess; clearing the login flag makes a later
     * MEDIA_PLAYER_NOT_FOUND register the device with these credentials.
     */
    public void continueLoginProcess(String email, String password, LoginCallback callback) {
        Logger2.debug(TAG, "+");
        AuthController.getInstance().setLoginProcess(false);
        loginValues.setUser(email);
        loginValues.setPassword(password);
        _loginActivityCallback = callback;
        AuthController.getInstance().continueLogin(loginValues);
        Logger2.debug(TAG, "-");
    }
}
