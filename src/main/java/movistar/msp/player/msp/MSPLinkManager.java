package movistar.msp.player.msp;

import movistar.msp.player.h.Logger;
import movistar.msp.player.h.LoggerProvider;
import movistar.msp.player.h.Logger2;

import org.json.JSONObject;

/**
 * MSPLinkManager
 */
public class MSPLinkManager {

    public static final String MSPTargetJavaScriptObject = "linkManager";
    public static final String MSPLinkManagerNewLinkReceivedEvent = "newLinkReceived";
    private static final String TAG = "ExampleTV " + MSPLinkManager.class.getSimpleName();

    private static MSPLinkManager _linkManager;

    private String _link;

    /**
     * Set through setWebTarget. getDeepLink replies through this target, while setDeepLink uses
     * the shared MSPWebTarget instance.
     */
    private IMSPWebTarget mspWebTarget;
    private Logger logger;

    /**
     * Constructor
     */
    private MSPLinkManager() {
    }

    /**
     * Single shared instance. setLogger must run before getDeepLink, setDeepLink or setWebTarget,
     * because each of them logs through logger first.
     */
    public static MSPLinkManager getMSPLinkManager() {
        if (_linkManager == null) {
            _linkManager = new MSPLinkManager();
        }
        return _linkManager;
    }

    /**
     * Método llamado desde JavaScript para obtener el link almacenado en la actividad.
     *
     * @param mspRequest request
     */
    public void getDeepLink(MSPRequest mspRequest) {
        logger.debug(TAG, "+");

        if (mspRequest == null) {
            logger.error(TAG, "Null request");
            return;
        }

        String callback = mspRequest.getCallback();
        Logger2.debug(TAG, "Deep link getDeepLink callback = " + callback);

        // The link is cleared only after a reply is sent. With a null callback or a null result it
        // stays for the next request.
        if (null != callback) {
            // A missing link is sent as an empty string, never as null.
            JSONObject result = MSPUtils.JSONResponse(_link == null ? "" : _link, false, LoggerProvider.getLogger());

            if (result != null) {
                logger.info(TAG, result.toString());

                // Invocamos el callback
                mspWebTarget.callCallback(callback, result.toString(), logger);

                // Limpiamos la variable _link para que no se acumule la información de un link a otro
                _link = null;
            } else {
                logger.error(TAG, "Unexpected null JSONObject.");
            }
        } else {
            logger.error(TAG, "Null callback");
        }
    }

    /**
     * Método llamado desde Android para almacenar la información asociada al link.
     *
     * @param link
     */
    public void setDeepLink(String link) {
        logger.debug(TAG, "+");
        // Replaces any link not read yet. The event carries no data, so the page has to call
        // getDeepLink to read the link.
        _link = link;
        Logger2.debug(TAG, "Deep link setDeepLink = " + link);
        // Notificar a la página web que hay un nuevo link disponible
        MSPWebTarget.getInstance().callEvent(MSPLinkManagerNewLinkReceivedEvent, MSPTargetJavaScriptObject, null, LoggerProvider.getLogger());
    }

    /**
     * Stablish the logger for the instance.
     *
     * @param logger Logger instance.
     */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Stablish the MSP web target for the instance.
     * @param mspWebTarget web target
     */
    public void setWebTarget(IMSPWebTarget mspWebTarget) {
        logger.debug(TAG, "+");
        this.mspWebTarget = mspWebTarget;
    }
}
