/*
 * Holds the session listener and pod that a wrapper chain reports to when resolution succeeds or
 * fails.
 */
package ad.managed;

public class ChainAdListener implements WrapperChain.ChainListener {
	public ChainAdListener(com.velmenix.pulse.AdRequester.SessionListener sessionListener, AdPod slot) {
		this.sessionListener = sessionListener;
		this.slot = slot;
	}
	public final com.velmenix.pulse.AdRequester.SessionListener sessionListener;
	public final AdPod slot;
}
