/*
 * Relays calls between the AURA engine, the web page and the native assistant views. Requests from
 * the app are forwarded to the AuraManager singleton. Results that the singleton reports back,
 * with this object as its listener, are translated and passed to the registered
 * AURAManagerCallback. MSPRequest handlers either drive the registered callbacks or answer the
 * page through MSPWebTarget. init must run first so that AuraManager has its listener. Both
 * callbacks must be registered before any handler that uses them runs, because the handlers call
 * them without null checks.
 */
package movistar.msp.player.msp;

import android.app.Activity;
import android.util.Base64;

import b.c.c.g_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import movistar.msp.player.aura.AuraFragment;
import movistar.msp.player.aura.manager.AuraManager;
import movistar.msp.player.aura.manager.model.ConsentResult;
import movistar.msp.player.aura.manager.model.directline.AuraResult;
import movistar.msp.player.aura.manager.model.directline.Suggestion;
import movistar.msp.player.utils.LoggerProvider;
import movistar.msp.player.utils.Logger2;

import org.json.JSONObject;

public class MSPAuraManager implements IMSPAuraManager{
    private static final String TAG = "TvPlayer " + MSPAuraManager.class.getSimpleName();

    private Activity mActivity = null;

    /**
     * Name of the JavaScript object that AURA events are addressed to when sent through
     * MSPWebTarget.callEvent.
     */
    public static final String MSPTargetJavaScriptObject = "auraManager";
    public static final String MSPAuraManagerLocutionEnded = "AURALocutionEnded";
    /**
     * Event name that sendAURAData uses when forwarding a command's custom data to the page.
     */
    public static final String MSPAuraManagerCommandReceivedEvent = "AURACommandReceived";


    private IMSPAuraManager.AURAManagerCallback auraCallback;
    private IMSPAuraManager.AURAFloatManagerCallback auraFloatCallback;


    @Override
    public void init(Activity activity) {
        Logger2.debug(TAG, "+");
        mActivity = activity;
        // Passes this object as the listener, so AuraManager's results come back through
        // directLineProcessResultHandler and AURAConsentsResultHandler.
        AuraManager.getInstance().init(this,mActivity);
        Logger2.debug(TAG, "-");
    }

    @Override
    public void registerAURAListener(IMSPAuraManager.AURAManagerCallback callback) {
        Logger2.debug(TAG, "+");
        auraCallback = callback;
        Logger2.debug(TAG, "-");
    }

    @Override
    public void registerAURAFLoatListener(IMSPAuraManager.AURAFloatManagerCallback callback) {
        Logger2.debug(TAG, "+");
        auraFloatCallback = callback;
        Logger2.debug(TAG, "-");
    }

    @Override
    public void getHelpFromAURA() {
        Logger2.debug(TAG, "+");

        AuraManager.getInstance().getHelp();

        Logger2.debug(TAG, "-");
    }

    @Override
    public void getRecommendationsFromAURA(boolean isFirstTimeShowingAURA) {
        Logger2.debug(TAG, "+");
        Logger2.info(TAG, "isFirstTimeShowingAURA : "+isFirstTimeShowingAURA);

        AuraManager.getInstance().getRecommendations(isFirstTimeShowingAURA);

        Logger2.debug(TAG, "-");
    }

    @Override
    public void sendUserMessageToAURA(String message, boolean textFromKeyboard) {
        Logger2.debug(TAG, "+");
        Logger2.info(TAG, " User message to AURA : "+message+" textFromKeyboard : "+textFromKeyboard);

        AuraManager.getInstance().sendUserMessage(message, textFromKeyboard);

        Logger2.debug(TAG, "-");
    }


    @Override
    public void sendSelectedSuggestionToAURA(Suggestion suggestion) {
        Logger2.debug(TAG, "+");
        AuraManager.getInstance().sendSelectedSuggestion(suggestion);
        Logger2.debug(TAG, "-");

    }

    @Override
    public void finishConversation() {
        Logger2.debug(TAG, "+");

        AuraManager.getInstance().endConversation();

        Logger2.debug(TAG, "-");
    }

    @Override
    public void destroy() {
        AuraManager.getInstance().destroy();
    }

    @Override
    public void AURAUpdateInfo(boolean isConnectionActive) {
        Logger2.debug(TAG, "+");

        AuraManager.getInstance().updateInfo(isConnectionActive);

        Logger2.debug(TAG, "-");
    }

    @Override
    public void acceptConsentTerms(String consentAudienceName) {
        Logger2.debug(TAG, "+");

        AuraManager.getInstance().acceptConsentTerms(consentAudienceName);

        Logger2.debug(TAG, "-");
    }

    @Override
    public void directLineProcessResultHandler(String stateCode, AuraResult result) {
        Logger2.debug(TAG, "+");
        Logger2.info(TAG, " processResult : "+stateCode);

        // Translates engine state codes into the codes the interface handles. Six error codes
        // collapse to AURA_COMMUNICATION_ERROR, and authentication failure and end of conversation
        // get their own codes. Token expiry, timeout, network loss and login errors keep their
        // names. For example, BOT_RESPONSE_ERROR reaches the callback as AURA_COMMUNICATION_ERROR,
        // and BOT_RESPONSE_OK as AURA_COMMUNICATION_OK. A null stateCode throws
        // NullPointerException at the switch.
        switch (stateCode) {
            case "PROCESS_START_CONVERSATION_ERROR":
            case "PROCESS_HTTP_CONNECTION_ERROR":
            case "PROCESS_SEND_ACTIVITY_TO_BOT_ERROR":
            case "PROCESS_SEND_ACTIVITY_SUGGESTION_TO_BOT_ERROR":
            case "BOT_RESPONSE_ERROR":
            case "PROCESS_UNDEFINED_ERROR":
                stateCode = "AURA_COMMUNICATION_ERROR";
                break;
            case "PROCESS_AUTHENTICATION_ERROR":
                stateCode = "AURA_AUTHENTICATION_ERROR";
                break;
            case "PROCESS_END_CONVERSATION_OK":
                stateCode = "AURA_END_COMMUNICATION";
                break;
            case "PROCESS_HTTP_CONNECTION_ERROR_TOKEN_EXPIRED":
                stateCode = "PROCESS_HTTP_CONNECTION_ERROR_TOKEN_EXPIRED";
                break;
            case "PROCESS_SEND_ACTIVITY_TO_BOT_OK":
                stateCode = "AURA_COMMUNICATION_READY";
                break;
            case "BOT_RESPONSE_OK":
                stateCode = "AURA_COMMUNICATION_OK";
                break;
            case "AURA_ERROR_TIME_OUT":
                stateCode = "AURA_ERROR_TIME_OUT";
                break;
            case "AURA_ERROR_NETWORK_DISCONNECT":
                stateCode = "AURA_ERROR_NETWORK_DISCONNECT";
                break;
            case "AURA_ERROR_LOGIN":
                break;
            // Any unlisted code is logged as an error and reported as a communication error, so
            // the callback always receives one of the known codes.
            default:
                Logger2.error(TAG, " processResult ninguno de los anteriores: "+stateCode);
                stateCode = "AURA_COMMUNICATION_ERROR";
        }

        // The callback receives the result object unchanged; only the state code is rewritten.
        auraCallback.AURAManagerResultHandler(stateCode, result);
        Logger2.debug(TAG, "-");
    }

    @Override
    public void AURAConsentsResultHandler(String stateCode, ConsentResult result) {
        Logger2.debug(TAG, "+");
        // Consent results pass straight through with their original state code.
        auraCallback.AURAManagerConsentsHandler(stateCode, result);
        Logger2.debug(TAG, "-");
    }

    @Override
    public void sendAURAData(AuraResult data){
        Logger2.debug(TAG, "+");
        // Only results that carry custom data reach the page.
        if (data.getCustomData()!=null) {
            // The toString() text of the custom data is embedded as is, so custom data printing
            // {"cmd":"play"} posts {"result":{"cmd":"play"}}. That text must already be JSON for
            // the payload to parse on the page.
            String post = "{\"result\":"+data.getCustomData().toString()+"}";
            MSPWebTarget.getInstance().callEvent(MSPAuraManagerCommandReceivedEvent, MSPTargetJavaScriptObject, post, LoggerProvider.getLogger());
            Logger2.info(TAG, "CustomData: "+post);
        }
        else {
            Logger2.debug(TAG, " CustomData == null. Don't send event");
        }
        Logger2.debug(TAG, "-");
    }

    @Override
    public void updateInterfaz(MSPRequest request) {
        Logger2.debug(TAG, "+");
        // The first parameter carries Base64 text; flag 0 is Base64.DEFAULT.
        byte[] tempByte = Base64.decode(request.getParams()[0], 0);

        String decodedString = null;
        try {
            // Every Java platform must support UTF-8, so the catch below is not expected to run.
            decodedString = new String(tempByte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.warning(TAG, Arrays.toString(e.getStackTrace()));
            e.printStackTrace();
        }

        AuraResult result = new g_2().a().a(decodedString, AuraResult.class);
        // The AuraResult produced from the decoded text is handed to the interface callback.
        auraCallback.AURAManagerUpdateInterfaz(result);

        Logger2.debug(TAG, "-");
    }

    @Override
    public void hideAura(MSPRequest request) {
        Logger2.debug(TAG, "+");

        // The request's contents are not read; only the callback is triggered.
        auraCallback.AURAManagerHideAura();

        Logger2.debug(TAG, "-");
    }

    @Override
    public void showAura(MSPRequest request) {
        Logger2.debug(TAG, "+");

        auraCallback.AURAManagerShowAura();

        Logger2.debug(TAG, "-");
    }

    @Override
    public void getVisible(MSPRequest request) {
        Logger2.debug(TAG, " +");

        // Answers with AuraFragment.isListening as the text "true" or "false", delivered to the
        // JavaScript callback named in the request.
        JSONObject jsonResponse = MSPUtils.JSONResponse(String.valueOf(AuraFragment.isListening), false, LoggerProvider.getLogger());
        MSPWebTarget.getInstance().callCallback(request.getCallback(), jsonResponse.toString(), LoggerProvider.getLogger());

        Logger2.debug(TAG, " -)");
    }

    @Override
    public void setActivate(MSPRequest request) {
        Logger2.debug(TAG, "+");

        String[] params = request.getParams();

        if(params != null) {
            // Only the exact string "true" shows the floating view. Any other value, such as
            // "TRUE" or "1", hides it, and a null params array changes nothing.
            if (params[0].equals("true")) {
                auraFloatCallback.AURAManagerSetVisibilityAuraFloat(true);
            }
            else {
                auraFloatCallback.AURAManagerSetVisibilityAuraFloat(false);
            }
        }

        Logger2.debug(TAG, "-");
    }

    @Override
    public void getActivate(MSPRequest request) {
        Logger2.debug(TAG, " +");

        // Reports AuraFragment.isClosing in the same response form as getVisible, answering the
        // callback named in the request.
        JSONObject jsonResponse = MSPUtils.JSONResponse(String.valueOf(AuraFragment.isClosing), false, LoggerProvider.getLogger());
        MSPWebTarget.getInstance().callCallback(request.getCallback(), jsonResponse.toString(), LoggerProvider.getLogger());

        Logger2.debug(TAG, " -)");
    }
}
