package ad.managed;

/**
 * Carries what processChain needs to report the finished pod or its error.
 */
public class ChainAdListener implements WrapperChain.ChainListener {
	public ChainAdListener(com.velmenix.pulse.b_2.b_3 sessionListener, AdPod slot) {
		this.sessionListener = sessionListener;
		this.slot = slot;
	}
	public final com.velmenix.pulse.b_2.b_3 sessionListener;
	public final AdPod slot;
}
