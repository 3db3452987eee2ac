/*
 * Runs a chained sign-on against the service platform as one lazily created singleton. signon or
 * renewToken picks the first call by whether the device already has an id, each step fires an
 * asynchronous POST, and httpResult routes each reply by its method name to the next step. The
 * chain goes from sign-on, through DRM device initialisation when not yet done, to updateMpName,
 * and for user logins on to a final device-id-and-user sign-on. Outcomes are reported through
 * sendResponseCode to the JavaScript callback stored by the last request. ConfigManager
 * notifications let a sign-on that found no endpoint be retried later.
 */
package movistar.msp.player.msp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import movistar.msp.player.c.EndPoint;
import movistar.msp.player.e.DeviceContext;
import movistar.msp.player.h.ConfigManager;
import movistar.msp.player.h.LoggerProvider;
import movistar.msp.player.h.Logger2;
import movistar.msp.player.h.u.BaseSignonManager;

import dorsafen.cpak.api.PakCoreDrmAgent;

import org.json.JSONObject;

/**
 * Manages the signon process.
 */
public class MSPSignonManager extends BaseSignonManager implements Observer {

    private static final String TAG = "Movistarplus " + MSPSignonManager.class.getSimpleName();
    // This manager
    private static MSPSignonManager _signonManager = null;
    /**
     * Success value, compared both with the HTTP status in httpResult and with the Integer that
     * ConfigManager passes to update.
     */
    static public final int SERVICEDIRECTORY_REQUEST_OK = 200;

    private MSPSignonManager() {
        Logger2.debug(TAG," + Enter");
        // This registration is what makes update receive service-directory results; because the
        // constructor runs once for the singleton, the observer is added only once.
        ConfigManager.getInstance().addObserver(this);
        Logger2.debug(TAG,"-");
    }

    /**
     * Takes the status returned when a token reply was parsed. Zero continues the chain: it goes
     * to device initialisation until initializeCompleted has set _initialized, and afterwards goes
     * straight to renaming. Any other value is reported as the final result and the chain stops.
     */
    private void continueToInitialize(int result) {
        if (result == 0) {
            if (!_initialized) {
                initializeDevice();
            } else {
                updateMpName();
            }

        } else {
            Logger2.info(TAG, " result : " + result);
            sendResponseCode(result);
        }
    }

    /**
     * Singleton pattern get method
     *
     * @return the current MSPSignonManager
     */
    public static MSPSignonManager getMSPSignonManager() {
        // Created on the first call; later calls return the same instance.
        if (_signonManager == null) {
            Logger2.info(TAG, "new MSPSignonManager");
            _signonManager = new MSPSignonManager();
        }
        return _signonManager;
    }

    /**
     * Hands the secrets taken from the initializeDevice reply to the DRM agent. If the agent is
     * READY right after initialize, the manager is marked initialised, so later sign-ons skip
     * initializeDevice, and the chain moves on to renaming the device.
     */
    private void initializeCompleted() {
        Logger2.info(TAG, " Initializing the PakCore with Secrets");
        PakCoreDrmAgent drmAgent = DeviceContext.getInstance().getDrmAgent();
        drmAgent.initialize(secrets);
        if (drmAgent.getState() == PakCoreDrmAgent.EPakState.READY) {
            _initialized = true;
           updateMpName();
        } else {
            DeviceContext.InitializeListener listener = new DeviceContext.InitializeListener() {
                @Override
                public void onInitializeComplete(boolean success) {
                    Logger2.warning(TAG, " EPakState is : " + DeviceContext.getInstance().getDrmAgent().getState());
                    if (DeviceContext.getInstance().getDrmAgent().getState() == PakCoreDrmAgent.EPakState.READY) {
                        _initialized = true;
                        updateMpName();
                    }

                }
            };
        }
    }

    /**
     * Asks the DRM agent for its initialization payload and posts it with the app version, the
     * platform name and the current token; the reply comes back to the initializeDevice case of
     * httpResult. A null agent, a null or empty payload, or a missing endpoint each end the chain
     * with the INITIALIZE_DEVICE code.
     */
    private void initializeDevice() {
        Logger2.debug(TAG, "+");
        PakCoreDrmAgent drmAgent = DeviceContext.getInstance().getDrmAgent();
        if (drmAgent != null) {
            String initializationPayload = drmAgent.getInitializationPayloadForServer();
            if (initializationPayload != null && !initializationPayload.isEmpty()) {
                // The payload is passed through changeCharactersToProperPayload before it is put
                // into the parameters.
                initializationPayload = changeCharactersToProperPayload(initializationPayload);
                //create http request and fire it
                Map<String, Object> params = new LinkedHashMap<String, Object>();
                params.put("arg0", mVersionName);
                params.put("arg1", "Android");
                params.put("arg2", initializationPayload);
                params.put("token", getToken());
                EndPoint endpoint = ConfigManager.getInstance().getEndPoint("prisa\\/prisatv\\/vod\\/quative3", "initializeDevice");
                if (endpoint != null) {
                    // The method name given here matches the httpResult case that handles this
                    // reply.
                    createAsyncPost(params, endpoint.getAddress(), "initializeDevice", -1);
                }else{
                    Logger2.warning(TAG," endPoint doesn't exist !");
                    sendResponseCode(matchResponseCode("INITIALIZE_DEVICE"));
                }
                Logger2.debug(TAG, "-");
                return;
            } else {
                Logger2.warning(TAG, "InitializationPayload is invalid, initialize failed");
                int result = matchResponseCode("INITIALIZE_DEVICE");
                sendResponseCode(result);
                return;
            }
        }
        Logger2.info(TAG, "Unexpected invalid drmAgent.");
        int result = matchResponseCode("INITIALIZE_DEVICE");
        sendResponseCode(result);

    }

    /**
     * Wraps the integer status in the JSON reply built by MSPUtils and passes it to the stored
     * JavaScript callback. The callback is the one saved by the latest signon or renewToken.
     */
    private void sendResponseCode(int result) {
        Logger2.info(TAG, "responseCode : " + result);

        JSONObject json = MSPUtils.JSONResponse(result, LoggerProvider.getLogTag());
        MSPWebTarget.getInstance().callCallback(mCallback, json.toString(), LoggerProvider.getLogTag());
    }

    /**
     * Starts a sign-on that uses only the stored device id. isEndPointError is cleared first and
     * set again only when no endpoint is configured; in that case nothing is reported here, and
     * update retries once the service directory answers with 200.
     */
    private void signonByMpDeviceId() {
        Logger2.debug(TAG," +");

        boolean error = false;
        isEndPointError=false;
        // An empty device id ends the chain at once with the INVALID_DEVICE_ID code.
        if (DeviceContext.getInstance().getDeviceId().isEmpty()) {
            Logger2.info(TAG, " Unexpected invalid deviceId.");
            int result = matchResponseCode("INVALID_DEVICE_ID");
            sendResponseCode(result);
            return;
        }
        //get deviceId
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("arg0", DeviceContext.getInstance().getDeviceId());
        EndPoint endpoint = ConfigManager.getInstance().getEndPoint("prisa\\/prisatv\\/vod\\/quative3", "signonByMpDeviceId");
        if (endpoint != null) {
            Logger2.info(TAG, " endPoint address: " + endpoint.getAddress());
            // This post is the only one that passes 20000 as its last argument; every other post
            // passes -1.
            createAsyncPost(params, endpoint.getAddress(), "signonByMpDeviceId", 20000);
        }else{
            Logger2.warning(TAG," endPoint doesn't exist !");
            error=true;
        }
        isEndPointError=error;
        Logger2.debug(TAG," -");
    }

    /**
     * Final step for user logins, reached from the updateMpName reply when userLogin is false; it
     * sends the device id, user name and password. A null user name or password ends the chain
     * with SIGNON_BY_USER, while a missing endpoint is only logged.
     */
    private void signonByMpDeviceIdAndUser() {
        Logger2.debug(TAG, " + ");
        if (DeviceContext.getInstance().getDeviceId().isEmpty()) {
            Logger2.info(TAG, " Unexpected invalid deviceId.");
            int result = matchResponseCode("INVALID_DEVICE_ID");
            sendResponseCode(result);
            return;
        }
        if (mUserName == null) {
            Logger2.info(TAG, " Invalid userName.");
            int result = matchResponseCode("SIGNON_BY_USER");
            sendResponseCode(result);
            return;
        }
        if (mPassword == null) {
            Logger2.info(TAG, " Invalid password.");
            int result = matchResponseCode("SIGNON_BY_USER");
            sendResponseCode(result);
            return;
        }
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("arg0", DeviceContext.getInstance().getDeviceId());
        params.put("arg1", mUserName);
        params.put("arg2", mPassword);
        EndPoint endpoint = ConfigManager.getInstance().getEndPoint("prisa\\/prisatv\\/vod\\/quative3", "signonByMpDeviceIdAndUser");
        if (endpoint != null) {
            createAsyncPost(params, endpoint.getAddress(), "signonByMpDeviceIdAndUser", -1);
        }else{
            Logger2.warning(TAG," endPoint doesn't exist !");
        }
        Logger2.debug(TAG, " - ");
    }

    /**
     * Posts the device id, the device name from the signon request and the token. Its reply
     * decides whether the chain ends or continues to signonByMpDeviceIdAndUser.
     */
    private void updateMpName() {
        Logger2.debug(TAG, " + ");
        // Need to get access to the terminal Id
        if (DeviceContext.getInstance().getDeviceId().isEmpty()) {
            Logger2.info(TAG, " Unexpected invalid deviceId.");
            int result = matchResponseCode("INVALID_DEVICE_ID");
            sendResponseCode(result);
            return;
        }
        if (mDeviceName == null) {
            Logger2.info(TAG, " Unexpected invalid deviceName.");
            int result = matchResponseCode("SET_DEVICE_NAME");
            sendResponseCode(result);
            return;
        }
        if (getToken() == null) {
            Logger2.info(TAG, " Unexpected invalid token.");
            int result = matchResponseCode("ERROR_SIGNON_FAILED");
            sendResponseCode(result);
            return;
        }
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("arg0", DeviceContext.getInstance().getDeviceId());
        params.put("arg1", mDeviceName);
        params.put("token", getToken());
        EndPoint endpoint = ConfigManager.getInstance().getEndPoint("prisa\\/prisatv\\/vod\\/quative3", "updateMpName");
        if (endpoint != null) {
            createAsyncPost(params, endpoint.getAddress(), "updateMpName", -1);
        }else{
            Logger2.warning(TAG," endPoint doesn't exist !");
        }
        Logger2.debug(TAG, " -");
    }

    /**
     * Dispatches the reply of every POST. The map carries the body as a StringBuilder under
     * response, the method name, and an Integer responseCode. A reply fails when the body is null,
     * or when a status is present and differs from 200; a body with a null status counts as
     * success. A null map throws, and a null or unknown method reports ERROR_SIGNON_FAILED.
     */
    public void httpResult(Map map) {
        Logger2.debug(TAG, "+");
        if(map == null){
            throw new IllegalArgumentException();
        }
        StringBuilder response = (StringBuilder) map.get("response");
        String method = (String) map.get("method");
        Integer responseCode = (Integer) map.get("responseCode");
        int result;

        if (method != null) {
            switch (method) {
                case "signonByUser":
                    //get Token
                    if (response == null || (responseCode != null && responseCode != SERVICEDIRECTORY_REQUEST_OK)) {
                        result = matchResponseCode("ERROR_SIGNON_FAILED");
                        sendResponseCode(result);
                    } else {
                        // getJsonKey yields an integer status, and continueToInitialize decides
                        // the next step from it.
                        result = getJsonKey(response.toString(), "token");
                        continueToInitialize(result);
                    }
                    break;
                case "signonByMpDeviceId":
                    //get Token
                    if (response == null || (responseCode != null && responseCode != SERVICEDIRECTORY_REQUEST_OK)) {
                        // A failed device-id sign-on is not reported. The chain still goes on to
                        // initialisation or renaming without a new token.
                        if (!_initialized) {
                            initializeDevice();
                        } else {
                            updateMpName();
                        }
                    } else {
                        result = getJsonKey(response.toString(), "token");
                        continueToInitialize(result);
                    }
                    break;
                case "initializeDevice":
                    //initialize DRM
                    if (response == null || (responseCode != null && responseCode != SERVICEDIRECTORY_REQUEST_OK)) {
                        result = matchResponseCode("ERROR_SIGNON_FAILED");
                        sendResponseCode(result);
                    } else {
                        //initialize
                        result = getJsonKey(response.toString(), "response:initializeDevice");
                        if (result != 0) {
                            Logger2.info(TAG, " result : " + result);
                            sendResponseCode(result);
                        } else {
                            if (secrets != null) {
                                initializeCompleted();
                            } else {
                                Logger2.warning(TAG, " Unexpected Error with Secrets");
                                result = matchResponseCode("ERROR_SIGNON_FAILED");
                                sendResponseCode(result);
                            }
                        }
                    }
                    break;
                case "updateMpName":
                    //change device name
                    if (response == null || (responseCode != null && responseCode != SERVICEDIRECTORY_REQUEST_OK)) {
                        result = matchResponseCode("ERROR_SIGNON_FAILED");
                        sendResponseCode(result);
                    } else {
                        result = getJsonKey(response.toString(), "result:updateMpName");
                        if (result == 0) {
                            // userLogin false means the flow began with signonByUser, so one more
                            // call signs on with device id and user. For device-id logins the zero
                            // result is final, and finishSignon closes the process.
                            if(!userLogin){
                                signonByMpDeviceIdAndUser();
                            }else{
                                Logger2.info(TAG, " result : " + result);
                                sendResponseCode(result);
                                DeviceContext.getInstance().finishSignon();
                            }
                        } else {
                            Logger2.info(TAG, " result : " + result);
                            sendResponseCode(result);
                        }
                    }
                    break;
                case "signonByMpDeviceIdAndUser":
                    if (response == null || (responseCode != null && responseCode != SERVICEDIRECTORY_REQUEST_OK)) {
                        result = matchResponseCode("ERROR_SIGNON_FAILED");
                        sendResponseCode(result);
                    } else {
                        // Whatever status this last call returns, zero or not, is sent as the
                        // final answer, and finishSignon runs in both cases.
                        result = getJsonKey(response.toString(), "resultCode:signonByMpDeviceIdAndUser");
                        Logger2.info(TAG, " Final result : " + result);
                        sendResponseCode(result);
                        DeviceContext.getInstance().finishSignon();
                    }
                    break;
                default:
                    Logger2.warning(TAG, " result : ERROR_SIGNON_FAILED");
                    result = matchResponseCode("ERROR_SIGNON_FAILED");
                    sendResponseCode(result);
                    break;
            }
        } else {
            result = matchResponseCode("ERROR_SIGNON_FAILED");
            sendResponseCode(result);
        }

        Logger2.debug(TAG, "-");
    }

    /**
     * Renews  Token
     *
     * @param request The data to perform the renewing.
     */
    public void renewToken(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");

        // Reuses the mode chosen by the last signon: device-id logins sign on again by device id,
        // and user logins repeat signonByUser with the credentials stored then.
        if (request.getCallback() != null) {
            mCallback = request.getCallback();
            if(userLogin) {
                signonByMpDeviceId();
            } else {
                signonByUser();
            }
        } else {
            // mCallback is left unchanged here, so this error goes to the callback that an earlier
            // request stored.
            int result = matchResponseCode("ERROR_SIGNON_FAILED");
            sendResponseCode(result);
        }
    }

    /**
     * Performs the complete signon operation to the services platform. This is
     * the central method of this manager.
     *
     * @param request The data to perform the signon.
     */
    public void signon(MSPRequest request) {
        Logger2.debug(TAG, "+");
        BaseSignonManager.usingNativeSignon = false;
        String callback = request.getCallback();
        Logger2.info(TAG, request.toString());

        if (callback != null) {
            mCallback = request.getCallback();
            // Expects at least three params in the order login, password, device name; fewer make
            // the array reads throw ArrayIndexOutOfBoundsException.
            String[] data = request.getParams();
            Logger2.verbose(TAG, " login : " + data[0]);
            Logger2.verbose(TAG, " pass : ****");
            Logger2.verbose(TAG, " deviceName : " + data[2]);
            Logger2.verbose(TAG, " callback : " + callback);
            mDeviceName = data[2];
            // The device id chooses the flow. With no id yet, the credentials are kept and
            // signonByUser runs. With an existing id, a device-id login starts and the credentials
            // are not stored.
            if(DeviceContext.getInstance().getDeviceId().isEmpty()){
                mUserName = data[0];
                mPassword = data[1];
                userLogin = false;
                signonByUser();
            }else{
                userLogin = true;
                signonByMpDeviceId();
            }
        } else {
            Logger2.warning(TAG, "Unexpected null callback :( " + request + ")");
            int result = matchResponseCode("ERROR_SIGNON_FAILED");
            sendResponseCode(result);
        }
        Logger2.debug(TAG, " - Exit");
    } // signon

    /**
     * Runs when ConfigManager notifies with an Integer status. A 200 repeats the sign-on that
     * found no endpoint, choosing the call by userLogin. Any other status reports
     * ERROR_SIGNON_FAILED, but only while isEndPointError is set, so a directory refresh with no
     * pending sign-on does nothing.
     */
    @Override
    public void update(Observable observable, Object o) {
        Logger2.info(TAG, "+");
        if(observable instanceof ConfigManager && o != null && o instanceof Integer){
            Logger2.info(TAG, "Update() ServiceDirectory responseCode : " + o);
            if ((int) o == SERVICEDIRECTORY_REQUEST_OK) {
                if(isEndPointError) {
                    if (!userLogin) {
                        signonByUser();
                    } else {
                        signonByMpDeviceId();
                    }
                }else{
                    Logger2.info(TAG, "isEndPointError: "+isEndPointError+ "No hago nada. Espero Signon");
                }
            } else {
                Logger2.warning(TAG, "Update()ERROR!!!  responseCode : " + o);
                if (isEndPointError)
                    sendResponseCode(matchResponseCode("ERROR_SIGNON_FAILED"));
            }
        }
        Logger2.info(TAG, "-");
    }
}
