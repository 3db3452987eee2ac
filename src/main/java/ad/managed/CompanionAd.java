/*
 * Companion creative tied to a parent ad; its ERROR events fire through that parent ad's registry
 * instead of its own.
 */
package ad.managed;

import core.CreativeMeta;

public class CompanionAd implements Trackable {

	public String label;
	public com.velmenix.pulse.Ad ad;
	public CreativeMeta creative;
	public int index;
	public final TrackerRegistry state = new TrackerRegistry();
	
	@Override
	public TrackerRegistry getTrackingState() {
		return state;
	}	
}
