/*
 * Declares the bridge between the AURA assistant engine and the app: lifecycle calls, outgoing
 * requests to AuraManager, the AuraListener handlers an implementation must provide, and handlers
 * for MSPRequest calls from the web side. Results travel back to the interface through the two
 * nested callback interfaces once they are registered.
 */
package movistar.msp.player.msp;

import android.app.Activity;

import movistar.msp.player.aura.manager.AuraManager;
import movistar.msp.player.aura.manager.model.ConsentResult;
import movistar.msp.player.aura.manager.model.directline.AuraResult;
import movistar.msp.player.aura.manager.model.directline.Suggestion;

/**
 * Extending AuraManager.AuraListener lets an implementation be passed to AuraManager as its result
 * listener.
 */
public interface IMSPAuraManager extends AuraManager.AuraListener {

    void init(Activity activity);
    void registerAURAListener(AURAManagerCallback callback);
    void registerAURAFLoatListener(AURAFloatManagerCallback callback);
    void getHelpFromAURA();
    void getRecommendationsFromAURA(boolean firstTime);
    void sendUserMessageToAURA(String message, boolean textFromKeyboard);
    void sendSelectedSuggestionToAURA(Suggestion suggestion);
    void finishConversation();
    void destroy();

    void AURAUpdateInfo(boolean isConnectionActive);
    void acceptConsentTerms(String consentAudienceName);

    @Override
    void directLineProcessResultHandler(String stateCode, AuraResult result);
    @Override
    void AURAConsentsResultHandler(String stateCode, ConsentResult result);

    void sendAURAData(AuraResult data);

    void updateInterfaz(MSPRequest request);
    void hideAura(MSPRequest request);
    void showAura(MSPRequest request);
    void getVisible(MSPRequest request);
    void setActivate(MSPRequest request);
    void getActivate(MSPRequest request);

    /**
     * Receives translated AURA results, interface updates and show or hide requests for the main
     * assistant view.
     */
    interface AURAManagerCallback {
        void AURAManagerConsentsHandler(String stateCode, ConsentResult result);
        void AURAManagerResultHandler(String stateCode, AuraResult result);
        void AURAManagerUpdateInterfaz(AuraResult result);
        void AURAManagerHideAura();
        void AURAManagerShowAura();
    }

    /**
     * Separate callback that only toggles the floating assistant view.
     */
    interface AURAFloatManagerCallback {
        void AURAManagerSetVisibilityAuraFloat(Boolean isVisible);
    }
}
