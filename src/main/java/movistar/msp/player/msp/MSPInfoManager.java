package movistar.msp.player.msp;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Observable;

import movistar.msp.player.h.LoggerProvider;
import movistar.msp.player.h.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase que implementa el objeto que permite realizar algunas operaciones relacionadas con la información de la aplicación.
 *
 */
public class MSPInfoManager extends Observable {

    /**
     * Fixed prefix followed by the class name, so log lines from these managers can be grouped and
     * told apart.
     */
    private static final String TAG = "ExampleTV " + MSPInfoManager.class.getSimpleName();

    private static MSPInfoManager instance = null;

    private SetInfoResult updateSetInfoCallback;

    /**
     * Builds the shared instance on first use. After removeInstance, the next call builds a new
     * one without the old observers or pending callback.
     */
    public static MSPInfoManager getInstance() {
        Logger2.debug(TAG, "+");
        if (instance == null) {
            instance = new MSPInfoManager();
        }

        return instance;
    }

    public static void removeInstance() {
        instance = null;
    }

    /**
     * Método llamado desde JavaScript para avisar a la aplicación nativa que está disponible para ejecutar un
     * nuevo comando.
     *
     * @param mspRequest
     */
    public void available(MSPRequest mspRequest) {
        Logger2.debug(TAG, "+");
        // Observable skips notifyObservers unless setChanged is called first.
        setChanged();
        notifyObservers(stateInfo.AVAILABLE);
        Logger2.debug(TAG, "-");
    }

    /**
     * Método llamado desde Android para pedir información a JavaScript.
     */
    public void requestSetInfo() {
        Logger2.debug(TAG, "+");
        MSPWebTarget.getInstance().callEvent("requestInfoData", "infoManager", null, LoggerProvider.getLogger());
        Logger2.debug(TAG, "-");
    }

    /**
     * Método llamado desde JavaScript para recibir la información solicitada por la aplicación nativa.
     *
     * @param mspRequest
     */
    public void setInfo(MSPRequest mspRequest) {
        Logger2.debug(TAG, "+");
        String[] pars = mspRequest.getParams();
        if (pars != null) {
            try {
                // Para resolver el problema de caracteres acentuados y otros caracteres representados por varios bytes en UTF-8
                byte[] sDecodeb64 = android.util.Base64.decode(pars[0], Base64.DEFAULT);
                try {
                    JSONObject jsonObject = new JSONObject(new String(sDecodeb64, "UTF-8"));

                    // A callback left by updateSetInfo(callback) gets the result instead of the
                    // observers. It is cleared so it runs at most once, and the early return skips
                    // the closing log line.
                    if (updateSetInfoCallback != null) {
                        updateSetInfoCallback.setInfoResult(jsonObject);
                        updateSetInfoCallback = null;
                        return;
                    } else {
                        setChanged();
                        notifyObservers(jsonObject);
                    }
                } catch (UnsupportedEncodingException e) {
                    Logger2.error(TAG, Arrays.toString(e.getStackTrace()));
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            Logger2.debug(TAG, "params is null");

        Logger2.debug(TAG, "-");
    }

    /**
     * Método llamado desde JavaScript para avisar a la aplicación nativa si hay un usuario logado o no.
     *
     * (param valor)  false / true
     */
    public void setloggedUser(MSPRequest mspRequest) {
        Logger2.debug(TAG, "+");
        String[] params = mspRequest.getParams();
        if (params != null) {
            params[0].equals("false");
        }

        Logger2.debug(TAG, "-");
    }

    /**
     * Registers no callback, so the answer reaches the observers through setInfo.
     */
    public void updateSetInfo() {
        Logger2.debug(TAG, "+");
        MSPWebTarget.getInstance().callEvent("updateInfoData", "infoManager", null, LoggerProvider.getLogger());
        Logger2.debug(TAG, "-");
    }

    /**
     *
     * @param callback
     */
    public void updateSetInfo(SetInfoResult callback) {
        Logger2.debug(TAG, "+");
        // Only one callback is held. A second call before setInfo replaces the first, which then
        // never runs.
        this.updateSetInfoCallback = callback;
        MSPWebTarget.getInstance().callEvent("updateInfoData", "infoManager", null, LoggerProvider.getLogger());
        Logger2.debug(TAG, "-");
    }

    /**
     * Receives the decoded JSON from the next setInfo, once, and is then dropped.
     */
    public interface SetInfoResult {
        void setInfoResult(JSONObject resultInfo);
    }

    public enum stateInfo {
        NON_AVAILABLE,
        AVAILABLE
    }
}
