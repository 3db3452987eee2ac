/*
 * Serves storage requests arriving as MSPRequest objects: each handler reads the callback id and
 * parameters, calls the SubscriptionItem storage agent, wraps a status or value string as a result
 * object with MSPUtils.JSONResponse and sends it through webTarget.callCallback. One shared
 * instance comes from getMSPSecureStorage. setLogger, setWebTarget and setmStorageAgent must all
 * be called before any handler, since handlers use all three without checks. A null request is
 * answered with REQUEST_NOT_VALID and a null callback id.
 */
package movistar.msp.player.msp;

import movistar.msp.player.e.SubscriptionItem;
import movistar.msp.player.h.Logger;

import org.json.JSONObject;

public class MSPSecureStorage {
    static final String TAG = "Movistarplus " + MSPSecureStorage.class.getSimpleName();

    private static final String CLEAR_OK="CLEAR_OK";
    private static final String CLEAR_ERROR="CLEAR_ERROR";
    private static final String SET_OK="SET_OK";
    private static final String SET_ERROR="SET_ERROR";
    private static final String REMOVE_OK="REMOVE_OK";
    private static final String REMOVE_ERROR="REMOVE_ERROR";
    private static final String REQUEST_NOT_VALID="REQUEST_NOT_VALID";
    private static final String KEY_NOT_FOUND="KEY_NOT_FOUND";
    private static final String GENERIC_ERROR="GENERIC_ERROR";

    /**
     * Created on the first call to getMSPSecureStorage and then reused for every later call.
     */
    private static MSPSecureStorage _secureStorage = null;

    private IMSPWebTarget webTarget;
    private SubscriptionItem mStorageAgent;
    private Logger logger;

    private MSPSecureStorage(){}

    public static   MSPSecureStorage getMSPSecureStorage(){
        if(_secureStorage == null)
            _secureStorage = new MSPSecureStorage();
        return _secureStorage;
    }

    /**
     * Empties the whole store and reports CLEAR_OK for any non-null request; parameters are
     * ignored.
     */
    public void clear(MSPRequest request){
        logger.info(TAG, " clear(" + request + ")");

        String callbackuuid = null;
        String resultstring = REQUEST_NOT_VALID;
        if(request != null)
        {
            callbackuuid =  request.getCallback();
            mStorageAgent.clear();
            resultstring =  CLEAR_OK;
        }

        JSONObject jsonResponse = MSPUtils.JSONResponse(resultstring,false,logger);
        webTarget.callCallback(callbackuuid,jsonResponse.toString(),logger);
    }

    /**
     * Answers with the stored value for params[0], or GENERIC_ERROR when no key parameter is
     * given.
     */
    public void getItem(MSPRequest request){
        logger.info(TAG, " getItem(" + request + ")");
        String callbackuuid = null;
        String resultstring = REQUEST_NOT_VALID;

        if(request != null)
        {
            String[] params = request.getParams();
            callbackuuid =  request.getCallback();
            if(params != null && params.length >= 1)
            {
                String key = params[0];
                resultstring = mStorageAgent.getItem(key);
            }
            else
            {
                resultstring = GENERIC_ERROR;
            }
            // Any result equal to the text null is reported as KEY_NOT_FOUND, so a stored value of
            // exactly that text cannot be told apart from a missing key.
            if(resultstring.compareTo("null") == 0) resultstring =  KEY_NOT_FOUND;
        }

        JSONObject jsonResponse = MSPUtils.JSONResponse(resultstring,false,logger);
        webTarget.callCallback(callbackuuid,jsonResponse.toString(),logger);
    }

    /**
     * Removes params[0] and reports REMOVE_OK without checking whether the key existed; a missing
     * key parameter gives REMOVE_ERROR.
     */
    public void removeItem(MSPRequest request){
        logger.info(TAG, " removeItem(" + request + ")");
        String callbackuuid = null;
        String resultstring = REQUEST_NOT_VALID;

        if(request != null)
        {
            String[] params = request.getParams();
            callbackuuid =  request.getCallback();
            if(params != null && params.length >= 1)
            {
                String key = params[0];
                logger.info(TAG, "key:" + " " + key);
                mStorageAgent.removeItem(key);
                resultstring =  REMOVE_OK;
            }
            else
            {
                resultstring =  REMOVE_ERROR;
            }
        }

        JSONObject jsonResponse = MSPUtils.JSONResponse(resultstring,false,logger);
        webTarget.callCallback(callbackuuid,jsonResponse.toString(),logger);
    }

    /**
     * Stores params[1] under params[0]; extra parameters are ignored and fewer than two give
     * SET_ERROR. Only the key is logged, not the value.
     */
    public void setItem(MSPRequest request){
        logger.info(TAG, " setItem()");
        String callbackuuid = null;
        String resultstring = REQUEST_NOT_VALID;
        if(request != null)
        {
            String[] params = request.getParams();
            callbackuuid =  request.getCallback();
            if(params != null && params.length >= 2)
            {
                String key = params[0];
                String value= params[1];
                logger.info(TAG, "key: " + key);
                mStorageAgent.setItem(key, value);
                resultstring = SET_OK;
            }
            else
            {
                logger.error(TAG, " setItem(" + request + ").");
                resultstring = SET_ERROR;
            }

        }
        JSONObject jsonResponse = MSPUtils.JSONResponse(resultstring,false,logger);
        webTarget.callCallback(callbackuuid,jsonResponse.toString(),logger);
    }

    /**
     * Used for this class's own log lines and passed on to JSONResponse and callCallback.
     */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void setWebTarget(IMSPWebTarget webTarget){
        this.webTarget = webTarget;
    }

    /**
     * Every non-null request to clear, getItem, removeItem and setItem with valid parameters goes
     * through this agent.
     */
    public void setmStorageAgent(SubscriptionItem mStorageAgent) {
        this.mStorageAgent = mStorageAgent;
    }
}
