package ad.managed;

import java.util.List;

/**
 * One wrapper's retry state. Each failure drops the head of ad.subAds and retries the next entry under
 * the same deadline.
 */
public class WrapperStep implements WrapperChain.ChainCallback {
	
	public WrapperStep(WrapperChain chain, com.velmenix.pulse.Ad ad, com.velmenix.pulse.Ad wrapper, com.velmenix.pulse.AdRequester.AdRequestListener listener,
			float seconds,
			long startNanos, boolean timedOut)
	{
		this.chain			= chain;
		this.ad				= ad;
		this.wrapper		= wrapper;
		this.listener		= listener;
		this.seconds		= seconds;
		this.startNanos		= startNanos;
		this.timedOut		= timedOut;
	}
	
	public final WrapperChain chain;
	public final com.velmenix.pulse.Ad ad;
	public final com.velmenix.pulse.Ad wrapper;
	public final com.velmenix.pulse.AdRequester.AdRequestListener listener;
	public final float seconds;
	public final long startNanos;
	/**
	 * True when the overall budget, not the entry's own limit, bounded this attempt.
	 */
	public final boolean timedOut;

	/**
	 * The failed entry is removed first, so ad.subAds.get(0) below is the next alternative.
	 */
	public void onWrapperResult(com.velmenix.pulse.Ad failed, com.velmenix.pulse.Error error, com.velmenix.pulse.ErrorSource.VastErrorCode code) {
		ad.subAds.remove(0);

		float timeRemaining = chain.remainingTime(seconds, startNanos);
		// When the chain is cancelled or under 10 ms is left, all but the last alternative are discarded. Example:
		// four entries keep only the fourth.
		if(chain.cancelled || timeRemaining <= 0.01) {
			List<com.velmenix.pulse.Ad> uselessWrappers = ad.subAds;
	
			uselessWrappers.subList(0, ad.subAds.size()-1).clear();
			if(chain.cancelled) {
				WrapperChain.sharedTracker.trackError(com.velmenix.pulse.ErrorSource.SourceErrorCode.UNDEFINED_ERROR, wrapper, wrapper.sequence);
			} else {
				// timed out
				com.velmenix.pulse.ErrorSource.SourceErrorCode sourceError = this.timedOut?
						com.velmenix.pulse.ErrorSource.SourceErrorCode.PASSBACK_TIMEOUT_ERROR :
						com.velmenix.pulse.ErrorSource.SourceErrorCode.WRAPPER_TIMEOUT_ERROR;
				WrapperChain.sharedTracker.trackError(sourceError, wrapper, wrapper.sequence);
			}

		} else if(code == com.velmenix.pulse.ErrorSource.VastErrorCode.WRAPPER_ERROR) {
			WrapperChain.sharedTracker.trackError(com.velmenix.pulse.ErrorSource.SourceErrorCode.WRAPPER_ERROR, wrapper, wrapper.sequence);

		} else if(code == com.velmenix.pulse.ErrorSource.VastErrorCode.WRAPPER_TIMEOUT_ERROR) {
			WrapperChain.sharedTracker.trackError(com.velmenix.pulse.ErrorSource.SourceErrorCode.WRAPPER_TIMEOUT_ERROR, wrapper, wrapper.sequence);

		}

			// Retries through loadWrapper with the original seconds and startNanos, so the
			// deadline never moves.
			com.velmenix.pulse.Ad alternate = ad.subAds.get(0);

			TrackerRegistry altRegistry = alternate.state;
			TrackerRegistry newAot = failed.state;
			newAot.clearUrls(EventType.ERROR);
			altRegistry.mergeFrom(newAot, EventType.ERROR);
			if(alternate.type != com.velmenix.pulse.Ad.AdType.INVENTORY) {
				altRegistry.mergeAs(newAot, EventType.ERROR, EventType.AD_IMPRESSION);
			}
			
			
			// try again
			chain.loadWrapper(ad, seconds, startNanos, new ChainCompletion(this, error));
	}
}
