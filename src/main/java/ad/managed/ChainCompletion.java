package ad.managed;

/**
 * Outcome of a retry. When the chain is cancelled, the earlier response is reported instead of the
 * ad.
 */
public class ChainCompletion implements com.velmenix.pulse.AdRequester.AdRequestListener {
	public ChainCompletion(WrapperStep step, com.velmenix.pulse.Error response) {
		this.step = step;
		this.response = response;
	}
	public final WrapperStep step;
	public final com.velmenix.pulse.Error response;

	@Override
	public void onSuccess(com.velmenix.pulse.Ad ad) {
		if(step.chain.cancelled) {
			step.listener.onError(response);
		} else {
			step.listener.onSuccess(ad);
		}
	}

	@Override
	public void onError(com.velmenix.pulse.Error error) {
		step.listener.onError(error);
	}
}
