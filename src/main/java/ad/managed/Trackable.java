/*
 * Any object whose tracking URL registry AdTracker can look up and fire.
 */
package ad.managed;

public interface Trackable {
	public TrackerRegistry getTrackingState();
}
