/*
 * Fires the tracking URLs registered on ads, companions, slots, pods and verifications, and
 * reports each call it refuses through the one reporter dispatcher. The public track calls check
 * their target's type and readiness, then go through fireEvent. fireEvent looks up the URL group
 * for an event in the target's TrackerRegistry and hands its URLs to fireUrls. A group's locked
 * flag keeps one-shot events one-shot: a locked group is skipped, and a duplicate is reported only
 * when reportDupes is set. A locked ERROR on an ad blocks later event, progress and time tracking
 * on that ad, its slots and its companions.
 */
package ad.managed;

import com.velmenix.pulse.Error;

import java.net.MalformedURLException;
import java.net.URL;

import creative.AdSlot;
import core.AdVerification;

public class AdTracker {
	/**
	 * Receives every diagnostic event built here; fireUrls also hands it to each UrlTracker when
	 * reportDupes is true.
	 */
	public EventDispatcher reporter = new EventDispatcher();
	
	
	/**
	 * fireEvent with INVALID_ERROR as the reason; the callers here pass reportDupes false, so
	 * repeats stay silent.
	 */
	public void fireInvalidEvent(EventType event, Trackable source, boolean reportDupes) {
		fireEvent(event, source, com.velmenix.pulse.ErrorSource.VastErrorCode.INVALID_ERROR, reportDupes);
	}

	public void fireEvent(EventType event, Trackable target, com.velmenix.pulse.ErrorSource.VastErrorCode reason, boolean reportDupes) {
		Trackable owner = target;
		// An ERROR on a companion fires the parent ad's error URLs, because the lookup below uses
		// owner's registry; a duplicate is still reported against the companion itself.
		if(event == EventType.ERROR && target instanceof CompanionAd) {
 			owner = ((CompanionAd)target).ad;
 		}
		
 		TrackerRegistry trackState = owner.getTrackingState();
 		// A new EventKey is built for the lookup, so key equality decides which group matches;
 		// with no group, nothing fires and nothing is reported.
 		UrlGroup fromEvents = trackState.trackers.get(new EventKey(event));
 		
 		if(fromEvents != null) {
 			if(!fromEvents.locked) {
 				// Only events flagged isAdEvent lock their group; other events fire again on every
 				// call.
 				if(event.isAdEvent) {
 					fromEvents.locked = true;
 				}
 				fireUrls(fromEvents, reason, reportDupes);
 				
 			} else if(reportDupes) {
 				reportDuplicate(event, target);
 			}
 		}
	}

	public void fireUrls(UrlGroup fromEvents, com.velmenix.pulse.ErrorSource.VastErrorCode reason, boolean reportDupes) {
		// A null dispatcher is passed when reportDupes is false, so UrlTracker gets no reporter
		// for those requests.
		EventDispatcher errorDispatcher = reportDupes? reporter : null; 
		for(URL errorUrl : fromEvents.getAllUrls()) {
			new UrlTracker(errorUrl, reason, errorDispatcher);
		}
	}

	/**
	 * source.mapError chooses the VAST code for this target; INVALID_ERROR marks an unsupported
	 * pairing, which is reported as CODE_7 before any state is read.
	 */
	public void validateAndTrack(com.velmenix.pulse.ErrorSource source, Trackable object) {
		com.velmenix.pulse.ErrorSource.VastErrorCode vastSource = source.mapError(object); 
		if(vastSource == com.velmenix.pulse.ErrorSource.VastErrorCode.INVALID_ERROR) {
			com.velmenix.pulse.Error error = new com.velmenix.pulse.Error(com.velmenix.pulse.Error.Category.CORE, com.velmenix.pulse.Error.ErrorCode.CODE_7,
					String.format("Error type %s not supported for %s.", source.name(), object.getClass().getSimpleName()));
			reporter.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.TRACKER,
					com.velmenix.pulse.Event.EventStatus.INVALID_ARGUMENT,
					error));
			return;
			
		}
		
		TrackerRegistry hotState = object.getTrackingState();
		if(object instanceof com.velmenix.pulse.Ad) {
			com.velmenix.pulse.Ad ad = (com.velmenix.pulse.Ad)object;
			// An ad that is not available, or whose type is UNKNOWN, tracks nothing.
			if(!ad.available || ad.type == com.velmenix.pulse.Ad.AdType.UNKNOWN) {
				reportNotReady();
				return;
			}
			
 			// An error may only precede the impression, so once AD_IMPRESSION is locked the error
 			// is refused; otherwise the impression fires silently first, then the ERROR group with
 			// the mapped code.
 			if(hotState.isLocked(EventType.AD_IMPRESSION)) {
  				reportErrorAfterImpression();
  			} else {  				
  				trackImpression(ad);
 				fireEvent(EventType.ERROR, object, vastSource, true);
  			}
		
		} else if (object instanceof CompanionAd) {
			com.velmenix.pulse.Ad ad = ((CompanionAd)object).ad;
			// A companion is checked against its parent ad's AD_IMPRESSION lock, and the
			// impression is tracked for that parent ad.
			if(ad.state.isLocked(EventType.AD_IMPRESSION)) {
   				reportErrorAfterImpression();

   			} else {  				
   				trackImpression(ad);
  				fireEvent(EventType.ERROR, object,  vastSource, true);
   			}
		
		} else {
			reportInvalidTarget();
		}
	}
	
	/**
	 * Fires the SLOT_START group of ad.slot with reportDupes false, so repeated calls stay silent.
	 */
	public void trackImpression(com.velmenix.pulse.Ad ad) {
		fireInvalidEvent(EventType.SLOT_START, ad.slot, false);
	}
	
	/**
	 * Fires each CREATIVE_PROGRESS group on slot.state once the elapsed time reaches its offset;
	 * the group is then locked.
	 */
	public void trackProgress(float secondsElapsed, AdSlot slot) {
		if(slot.ad.state.isLocked(EventType.ERROR)) {
			reportAfterError(EventType.CREATIVE_PROGRESS, slot);
		} else {
			float duration = slot.duration;

			final TrackerRegistry target = slot.state;
			// The cast below throws for any CREATIVE_PROGRESS key that is not a
			// ProgressOffsetTrigger.
			for(EventKey key : target.trackers.keySet()) {
				if(!(key.event == EventType.CREATIVE_PROGRESS)) {
					continue;
				}
				
				UrlGroup group = target.trackers.get(key);
				if(!group.locked) {
					ProgressOffsetTrigger trigger = (ProgressOffsetTrigger)key;
					boolean fire = false;
					if(trigger.adBreak == ProgressOffsetTrigger.OffsetType.PERCENTAGE) {
						// A percentage offset needs a positive duration; at 0 or below the trigger
						// is skipped and checked again on a later call.
						if(duration <= 0) {
							continue;
						}
						// Example: offset 25 with duration 20 s fires at 5 s; an absolute offset
						// of 5 also fires at 5 s.
						fire = secondsElapsed >= ((trigger.offset/100.0) * duration);
					} else {
						fire = secondsElapsed >= trigger.offset;
					}
					
					if(fire) {
						// The group is locked before firing, so a later call with a larger elapsed
						// time does not repeat it.
						group.locked = true;
						fireUrls(group, com.velmenix.pulse.ErrorSource.VastErrorCode.INVALID_ERROR, true);
					}
				}
			}
			
		}
	}
	
	/**
	 * The CREATIVE_TIME_SPENT group is never locked, so every call fires it again with the current
	 * time.
	 */
	public void trackTimeUrls(float secondsElapsed, CompanionAd source) {
		if(source.ad.state.isLocked(EventType.ERROR)) {
			reportAfterError(EventType.CREATIVE_TIME_SPENT, source);
		} else {
			UrlGroup group = source.state.getUrlsFor(EventType.CREATIVE_TIME_SPENT);
			if(group != null) {
				for(URL sourceUrl : group.getAllUrls()) {
					URL target;
					try {
						// The [c] macro, raw or percent-encoded, becomes whole seconds truncated
						// toward zero, so 12.7 s gives 12; a URL that becomes malformed is
						// skipped.
						target = new URL(sourceUrl.toString().replaceAll("\\[c\\]|%5Bc%5D", String.valueOf((int)secondsElapsed)));
					} catch (MalformedURLException e) {
						continue;
					}
					
					new UrlTracker(target, com.velmenix.pulse.ErrorSource.VastErrorCode.INVALID_ERROR, reporter);
				}
			}
			
		}
	}
	
	/**
	 * Pods and verifications fire directly; ads need readiness and no prior ERROR; companions also
	 * backfill earlier milestones.
	 */
	public void trackEvent(EventType event, Trackable object) {
		if(object instanceof AdPod) {
			trackWithError(event, object);
			
		} else if(object instanceof com.velmenix.pulse.Ad) {
			com.velmenix.pulse.Ad ad = (com.velmenix.pulse.Ad)object;
			if(!ad.available || ad.type == com.velmenix.pulse.Ad.AdType.UNKNOWN) {
				reportNotReady();
				return;
			}
			
			
			final TrackerRegistry hotState = object.getTrackingState();
 			if(hotState.isLocked(EventType.ERROR)) {
 				reportAfterError(event, object);
 
 			} else {  				
				// The impression fires before the event on each call, and its duplicate stays
				// silent.
				trackImpression((com.velmenix.pulse.Ad)object);
				trackWithError(event, object);
  			}
			
			
		} else if(object instanceof CompanionAd) {
			if(((CompanionAd)object).ad.state.isLocked(EventType.ERROR)) {
 				reportAfterError(event, object);
 			} else {  				
 				// User actions also fire CREATIVE_INTERACTION, silently on repeat.
 				if(event.isUserAction) {
 					fireInvalidEvent(EventType.CREATIVE_INTERACTION, object, false);
 				}
 				trackWithError(event, object);
 				
 				// Later milestones backfill the earlier ones after the event itself fires; for
 				// example, CREATIVE_MID_POINT also fires CREATIVE_FIRST_QUARTILE, then
 				// CREATIVE_START.
 				if(event == EventType.CREATIVE_COMPLETE) {
 					fireInvalidEvent(EventType.CREATIVE_THIRD_QUARTILE, object, false);
 					fireInvalidEvent(EventType.CREATIVE_MID_POINT, object, false);
 					fireInvalidEvent(EventType.CREATIVE_FIRST_QUARTILE, object, false);
 					fireInvalidEvent(EventType.CREATIVE_START, object, false);

 				}
 				if(event == EventType.CREATIVE_THIRD_QUARTILE) {
 					fireInvalidEvent(EventType.CREATIVE_MID_POINT, object, false);
 					fireInvalidEvent(EventType.CREATIVE_FIRST_QUARTILE, object, false);
 					fireInvalidEvent(EventType.CREATIVE_START, object, false);
 				}
 				if(event == EventType.CREATIVE_MID_POINT) {
 					fireInvalidEvent(EventType.CREATIVE_FIRST_QUARTILE, object, false);
 					fireInvalidEvent(EventType.CREATIVE_START, object, false);
 				}
 				if(event == EventType.CREATIVE_FIRST_QUARTILE) {
 					fireInvalidEvent(EventType.CREATIVE_START, object, false);
 				}

   			}
			
		} else if (object instanceof AdVerification) {
			trackWithError(event, object);

		} else {
			reportInvalidTarget();
		}
	}

	/**
	 * Fires with INVALID_ERROR as the reason and reports duplicates.
	 */
	public void trackWithError(EventType event, Trackable target) {
		fireEvent(event, target, com.velmenix.pulse.ErrorSource.VastErrorCode.INVALID_ERROR, true);
	}

	/**
	 * Each report method dispatches a CORE error in a TRACKER event; the status is
	 * ILLEGAL_OPERATION, except INVALID_ARGUMENT for an invalid target.
	 */
	public final void reportErrorAfterImpression() {
		com.velmenix.pulse.Error error = new com.velmenix.pulse.Error(com.velmenix.pulse.Error.Category.CORE, com.velmenix.pulse.Error.ErrorCode.CODE_10,
				"Cannot report error on Ad after tracking AD_IMPRESSION.");
		reporter.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.TRACKER,
				com.velmenix.pulse.Event.EventStatus.ILLEGAL_OPERATION,
				error));
	}

	public final void reportAfterError(EventType event, Trackable target) {
		com.velmenix.pulse.Error error = new com.velmenix.pulse.Error(com.velmenix.pulse.Error.Category.CORE, com.velmenix.pulse.Error.ErrorCode.CODE_9,
				String.format("Cannot track event %s on %s after an error has been reported.", event.name, target.getClass().getSimpleName()));
		reporter.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.TRACKER,
				com.velmenix.pulse.Event.EventStatus.ILLEGAL_OPERATION,
				error));
	}
	
	public final void reportNotReady() {
		com.velmenix.pulse.Error error = new com.velmenix.pulse.Error(com.velmenix.pulse.Error.Category.CORE, com.velmenix.pulse.Error.ErrorCode.CODE_22, "Cannot track events or reports errors on an ad that is not ready.");
		reporter.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.TRACKER,
				com.velmenix.pulse.Event.EventStatus.ILLEGAL_OPERATION,
				error));
	}
	
	public final void reportInvalidTarget() {
		com.velmenix.pulse.Error error = new com.velmenix.pulse.Error(com.velmenix.pulse.Error.Category.CORE, com.velmenix.pulse.Error.ErrorCode.CODE_12, "Not a valid trackable object");
		reporter.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.TRACKER,
				com.velmenix.pulse.Event.EventStatus.INVALID_ARGUMENT,
				error));
	}
	
	public final void reportDuplicate(EventType event, Trackable target) {
		com.velmenix.pulse.Error error = new com.velmenix.pulse.Error(com.velmenix.pulse.Error.Category.CORE, com.velmenix.pulse.Error.ErrorCode.CODE_8,
				String.format("Cannot track event %s more than once on %s.", event.name, target.getClass().getSimpleName()));
		reporter.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.TRACKER,
				com.velmenix.pulse.Event.EventStatus.ILLEGAL_OPERATION,
				error));
	}

	/**
	 * Fires the ad's REPORT URLs once, passing the source code and time to each UrlTracker; a
	 * second call reports a duplicate, and an ad without REPORT URLs returns silently.
	 */
	public void trackError(com.velmenix.pulse.ErrorSource.SourceErrorCode source, com.velmenix.pulse.Ad ad, int time) {
		
		TrackerRegistry hotState = ad.state;
		if(!hotState.hasUrls(EventType.REPORT)) {
			return;
		}
		
		
		// A null source is sent as UNDEFINED_ERROR.
		if(source == null) {
			source = com.velmenix.pulse.ErrorSource.SourceErrorCode.UNDEFINED_ERROR;
		}
		
		TrackerRegistry urls = ad.state;
		final UrlGroup reportUrls = urls.getUrlsFor(EventType.REPORT);
		
		
		if(reportUrls != null) {
			if(!reportUrls.locked) {
				reportUrls.locked = true;
			
				for(URL reportUrl: reportUrls.getAllUrls()) {
					new UrlTracker(reportUrl, source, time, reporter);
				}
			}
			else
			{
				reportDuplicate(EventType.REPORT, ad);
			}

		}
	}
	
}
