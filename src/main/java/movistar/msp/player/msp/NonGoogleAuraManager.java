/*
 * Implements IMSPAuraManager with an empty body for every method, so each call made through the
 * interface returns at once without side effects. When an instance is given to MSPWebViewClient as
 * its aura manager, web requests addressed to "AURAManager" resolve to these methods and do
 * nothing.
 */
package movistar.msp.player.msp;

import android.app.Activity;

import movistar.msp.player.aura.data.model.ConsentResult;
import movistar.msp.player.aura.data.model.directline.AuraResult;
import movistar.msp.player.aura.data.model.directline.Suggestion;

public class NonGoogleAuraManager implements IMSPAuraManager {

	@Override
	public void init(Activity activity) {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void updateInterfaz(MSPRequest request) {
	}

	@Override
	public void showAura(MSPRequest request) {
	}

	@Override
	public void hideAura(MSPRequest request) {
	}

	@Override
	public void registerAURAListener(AURAManagerCallback callback) {
	}

	/**
	 * Like the other request handlers here, it neither reads the request nor sends any reply back
	 * to the page.
	 */
	@Override
	public void getActivate(MSPRequest request) {
	}

	@Override
	public void setActivate(MSPRequest request) {
	}

	@Override
	public void sendAURAData(AuraResult auraConf) {
	}

	@Override
	public void AURAUpdateInfo(boolean isAuraLog) {
	}

	@Override
	public void getHelpFromAURA() {
	}

	@Override
	public void sendSelectedSuggestionToAURA(Suggestion aSuggestion) {
	}

	@Override
	public void getVisible(MSPRequest request) {
	}

	@Override
	public void acceptConsentTerms(String aURL) {
	}

	@Override
	public void AURAConsentsResultHandler(String aURL, ConsentResult aConsentResult) {
	}

	@Override
	public void getRecommendationsFromAURA(boolean fromWeb) {
	}

	@Override
	public void sendUserMessageToAURA(String aMessage, boolean fromWeb) {
	}

	@Override
	public void directLineProcessResultHandler(String aURL, AuraResult aAuraResult) {
	}

	@Override
	public void finishConversation() {
	}

	@Override
	public void registerAURAFLoatListener(AURAFloatManagerCallback callback) {
	}

}
