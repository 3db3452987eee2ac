package ad.managed;

import com.velmenix.pulse.VASTParser;

import java.util.ArrayList;
import java.util.List;

import core.AdExtension;
import creative.AdSlot;
import core.TrackingExtension;
import internal.util.errors.AdErrorException;

/**
 * Walks each wrapper's subAds list by requesting child.resourceUrl and parsing each reply. The walk ends at an
 * entry whose resourceUrl is null, or when time runs out.
 */
public class WrapperChain extends com.velmenix.pulse.Request {



	/**
	 * Each chain keeps its own. The pod constructor sets it from its argument, and the single-ad
	 * constructor sets it to true.
	 */
	public boolean 		strictParsing = true;
	/**
	 * Created by whichever constructor runs first, then reused by every chain and by WrapperStep.
	 */
	public static AdTracker 		sharedTracker;

	

	/**
	 * Starts with the first entry of wrapper.subAds. penult is true when the overall time left, not
	 * child.weight, limits this attempt; WrapperStep then reports PASSBACK_TIMEOUT_ERROR instead of
	 * WRAPPER_TIMEOUT_ERROR.
	 */
	public void loadWrapper(final com.velmenix.pulse.Ad wrapper, final float timeout, final long startTime, final com.velmenix.pulse.AdRequester.AdRequestListener listener) {
		com.velmenix.pulse.Ad child = wrapper.subAds.get(0);
		boolean penult = remainingTime(timeout, startTime) <= child.weight;
		
		// Example: timeout 5 s, 3 s elapsed and child.weight 4 give 2 s. The child's clock restarts at
		// System.nanoTime().
		float timeRemaining = Math.min(remainingTime(timeout, startTime), child.weight);
		resolveWrapper(child, timeRemaining, System.nanoTime(), new WrapperStep(this, wrapper, child, listener, timeout, startTime, penult));
	}
	
	/**
	 * Seconds of timeout left since startTime (a nanoTime value), never negative. Example: timeout
	 * 2.0 with 2.5 s elapsed gives 0, not -0.5.
	 */
	public float remainingTime(float timeout, long startTime) {
		float elapsed = (System.nanoTime() - startTime)/(float)1e9;
		return Math.max(0, timeout - elapsed);
	}

	/**
	 * Recursive. Each parsed reply is merged and resolved again with the same timeout and
	 * startTime, so the whole descent shares one deadline. callback must be a WrapperStep, or the
	 * casts fail.
	 */
	public void resolveWrapper(final com.velmenix.pulse.Ad child, final float timeout, final long startTime, final ChainCallback callback) {		
		// A null resourceUrl ends the descent: drop the head of step.ad.subAds, merge with includeInts, copy the
		// wrapper's fields on top, then mark it available before the listener hears of it.
		if(child.resourceUrl == null) {
			// noresource: callback, stop
			
			WrapperStep step = (WrapperStep)callback;
			step.ad.subAds.remove(0);
			mergeAd(child, step.ad, true);
			copyAdFields(step.wrapper, step.ad);
			step.ad.available = true;
			
			// An INVENTORY result is delivered without impression URLs.
			if(step.ad.type == com.velmenix.pulse.Ad.AdType.INVENTORY) {
				step.ad.state.removeUrls(EventType.AD_IMPRESSION);
			}
			
			step.listener.onSuccess(step.ad);
			return;
			
		} else {
			// descend chain		
			
			if(redirectUrls == null) {
				redirectUrls = new ArrayList<>();
			}
			// Every requested resourceUrl is kept in redirectUrls, which goes with each dispatched parse or no-ad
			// failure.
			redirectUrls.add(child.resourceUrl);
			// Time left is recomputed here, so each deeper level gets less.
			load(child.resourceUrl, remainingTime(timeout, startTime), new com.velmenix.pulse.AsyncRequest.ResponseListener() {
			
				@Override
				public void onSuccess(String text) {
			
					com.velmenix.pulse.Ad wrapperReply = null;
					try {
						// strictParsing is this chain's own, so a constructor running meanwhile
						// does not change how this chain parses.
						wrapperReply = new VASTParser().parse(text, strictParsing);
					} catch(AdErrorException e) {
					
						WrapperChain.this.listener.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.AD,
								com.velmenix.pulse.Event.EventStatus.INVALID_RESPONSE,
								e.error,
								WrapperChain.this.redirectUrls));
						
						// The error code in child's registry is replaced before the report fires.
						// WrapperStep then moves on to the next alternative.
						final com.velmenix.pulse.ErrorSource.VastErrorCode originalError = com.velmenix.pulse.ErrorSource.VastErrorCode.XML_PARSING_ERROR;					
						child.state.replaceErrorCode(originalError);
						sharedTracker.trackError(com.velmenix.pulse.ErrorSource.SourceErrorCode.XML_PARSING_ERROR, child, child.sequence);
	
						((WrapperStep)callback).onWrapperResult(child, e.error, null);
						return;
					}
	
					// An INVENTORY reply counts as no ad. It takes over child's trackers and is
					// handed on as the failed entry in place of child.
					if(wrapperReply.type == com.velmenix.pulse.Ad.AdType.INVENTORY) {
						
						TrackerRegistry registry = wrapperReply.state;
						registry.mergeAll(child.state);
						
						final com.velmenix.pulse.ErrorSource.VastErrorCode originalError = com.velmenix.pulse.ErrorSource.VastErrorCode.NO_VAST_RESPONSE_ERROR;
						registry.replaceErrorCode(originalError);
						
						sharedTracker.trackError(com.velmenix.pulse.ErrorSource.SourceErrorCode.NO_VAST_RESPONSE_ERROR, child, child.sequence);
						
						com.velmenix.pulse.Error error = new com.velmenix.pulse.Error(com.velmenix.pulse.Error.Category.CORE, com.velmenix.pulse.Error.ErrorCode.CODE_20,
								"No ads in VAST response.");
						
						WrapperChain.this.listener.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.AD,
								com.velmenix.pulse.Event.EventStatus.NO_AD_RESPONSE,
								error,
								WrapperChain.this.redirectUrls));
						((WrapperStep)callback).onWrapperResult(wrapperReply, error, null);
						return;
					}
	
					// Without includeInts, the reply keeps its own slot ids, durations and
					// ad-level fields; only trackers and lists come down.
					mergeAd(child, wrapperReply, false);
					resolveWrapper(wrapperReply, timeout, startTime, callback);
					
				}
	
				@Override
				public void onError(com.velmenix.pulse.Error error) {
					
					// WRAPPER_ERROR by default. When the chain is cancelled it becomes UNDEFINED_ERROR; only the
					// one kind/cause pair below maps to WRAPPER_TIMEOUT_ERROR.
					com.velmenix.pulse.ErrorSource.VastErrorCode wrappedError = com.velmenix.pulse.ErrorSource.VastErrorCode.WRAPPER_ERROR;
					if(WrapperChain.this.cancelled) {
						wrappedError = com.velmenix.pulse.ErrorSource.VastErrorCode.UNDEFINED_ERROR;
						
					} else if(error.getCode() == com.velmenix.pulse.Error.Status.TIMEOUT_STATUS && error.getDomain().equals(com.velmenix.pulse.Error.Category.REQUEST)) {
						wrappedError = com.velmenix.pulse.ErrorSource.VastErrorCode.WRAPPER_TIMEOUT_ERROR;
					}
	
					child.state.replaceErrorCode(wrappedError);
	
	
					((WrapperStep)callback).onWrapperResult(child, error, wrappedError);
					return;
				}
			});
		}
	}
	
	/**
	 * Copies oldAd's scalar fields onto newAd, then each slot pairwise by index. newAd must have
	 * at least as many slots as oldAd.
	 */
	public static void copyAdFields(com.velmenix.pulse.Ad oldAd, com.velmenix.pulse.Ad newAd) {
		newAd.adId = oldAd.adId;
		newAd.type = oldAd.type;
		newAd.variant = oldAd.variant;
		newAd.customAdId = oldAd.customAdId;
		newAd.creativeId = oldAd.creativeId;
		newAd.customCreativeId = oldAd.customCreativeId;
		newAd.groupId = oldAd.groupId;
		newAd.customGroupId = oldAd.customGroupId;
		newAd.allowLinearModeChange = oldAd.allowLinearModeChange;
		newAd.exclusive = oldAd.exclusive;
		newAd.countdown = oldAd.countdown;
		newAd.sequence = oldAd.sequence;

 		for(int i = 0, len = oldAd.linearCreatives.size(); i < len; ++i) {
 			AdSlot source = (AdSlot) oldAd.getLinearCreatives().get(i);
 			AdSlot target = (AdSlot) newAd.getLinearCreatives().get(i);
			
 			target.copyFrom(source);		
 		}	
	}

 	/**
 	 * Folds oldAd into the deeper newAd. Trackers always merge. Slots and companions merge only
 	 * when newAd is not INVENTORY. includeInts also overwrites ids, durations and ad-level fields.
 	 * A self-merge returns early so no list is appended to itself.
 	 */
 	public static void mergeAd(final com.velmenix.pulse.Ad oldAd, com.velmenix.pulse.Ad newAd, boolean includeInts) {
	
		if(oldAd == newAd) {
			return;
		}
 		
		newAd.slot = oldAd.slot;
 		newAd.state.mergeAll(oldAd.state);


 			
 		if(newAd.type != com.velmenix.pulse.Ad.AdType.INVENTORY) {
 			for(int i = 0, len = oldAd.getLinearCreatives().size(); i < len; ++i) {
 				AdSlot source = (AdSlot) oldAd.getLinearCreatives().get(i);
 				AdSlot target = null;
 				
 				// Slots beyond newAd's count are moved, not copied, and re-pointed at newAd.
 				if(i >= newAd.getLinearCreatives().size()) {
 					source.ad = newAd;
 					newAd.linearCreatives.add(source);
 					
 				} else {
 	 				target = (AdSlot) newAd.getLinearCreatives().get(i);
 	 				// For a matching slot, trackers and tracking items are appended.
 	 				target.state.mergeAll(source.state);
 	 				target.trackingItems.addAll(source.trackingItems);
 	 				// most recent ad takes precedence
 	 				if(includeInts) {
 						target.duration = source.duration;
 						target.index = source.index;
	 	 				target.adId = source.adId;
	 	 				target.label = source.label;
	 	 				target.creative.setIdRegistry(source.creative.getIdRegistry());
	 	 				target.creative.setAdId(source.creative.getAdId());
 	 				}
 	 				
 	 			
 				}
 
 			}
 			
 			if(oldAd.adVerifications.size() > 0) {
 				newAd.adVerifications.addAll(oldAd.adVerifications);
 			}
 			if(oldAd.mediaFiles.size() > 0) {
				List copyOverlay = newAd.mediaFiles;
				// Companions change owner, so error events fired on them reach newAd's registry.
				for(CompanionAd overlay : oldAd.mediaFiles) {
					overlay.ad = newAd;
					copyOverlay.add(overlay);
				}
 			}

 		}

 		if(includeInts) {
 			newAd.title = oldAd.title;
 			newAd.description = oldAd.description;
 			
 			// A and E are written field by field into newAd's own objects, which must not be null.
 			if(oldAd.universalAdId != null) {
 				newAd.universalAdId.setIdRegistry(oldAd.universalAdId.getIdRegistry());
 				newAd.universalAdId.setAdId(oldAd.universalAdId.getAdId());
 			}
 			
 			if(oldAd.adExtensions.size() > 0) {
				List<AdExtension> copyOverlay = newAd.adExtensions;
				for(AdExtension overlay : oldAd.adExtensions) {
					copyOverlay.add(overlay);
 				}
 	 		}

			newAd.viewabilityTracking = oldAd.viewabilityTracking;
			newAd.started = oldAd.started;

 			if(oldAd.verificationTracking != null) {
 				newAd.verificationTracking.setModel(oldAd.verificationTracking.getModel());
 				newAd.verificationTracking.setCurrency(oldAd.verificationTracking.getCurrency());
 				newAd.verificationTracking.setValue(oldAd.verificationTracking.getValue());
 			}

 			if(oldAd.trackingExtensions.size() > 0) {
				List<TrackingExtension> copyOverlay = newAd.trackingExtensions;
				for(TrackingExtension overlay : oldAd.trackingExtensions) {
					copyOverlay.add(overlay);
 				}
 	 		}

 		}
	}
 	
 	/**
 	 * Resolves adChain from index i, one entry at a time. Each entry's budget is its own j,
 	 * counted from its own start. After the last entry, the session listener receives the pod.
 	 */
 	public void processChain(final List<com.velmenix.pulse.Ad> adChain, final int i, final ChainListener listener) {
 		final com.velmenix.pulse.Ad wrapper = adChain.get(i);
 		float timeout = wrapper.weight;
 		loadWrapper(wrapper, timeout, System.nanoTime(), new com.velmenix.pulse.AdRequester.AdRequestListener() {
 			
 			@Override
 			public void onError(com.velmenix.pulse.Error error) {
 				// After a failure, later entries are never requested. Each keeps only the last
 				// entry of its subAds, merges it when its resourceUrl is null, and is marked available.
 				for (int j = i+1, count = adChain.size(); j < count; ++j) {
					com.velmenix.pulse.Ad subAd = adChain.get(j);
 					
 					List<com.velmenix.pulse.Ad> subAds = subAd.subAds;
 					int k = subAds.size() - 1;
 					com.velmenix.pulse.Ad pop = subAds.get(k);
 					subAd.subAds.clear();
 					
 					if(pop != null && pop.resourceUrl == null) {
 						mergeAd(pop, subAd, true);
 						copyAdFields(pop, subAd);
 					}

 					subAd.available = true;
 					
 				}
 				
 				ChainAdListener cadv = (ChainAdListener)listener;
 				cadv.sessionListener.onError(error);
				return;
 			}
 			
  			@Override
			public void onSuccess(com.velmenix.pulse.Ad ad) {
 				if(i+1 >= adChain.size()) {
 					ChainAdListener cadv = (ChainAdListener)listener;
 					cadv.sessionListener.onSuccess(cadv.slot);
 					return;
 				}
 				
 				processChain(adChain, i+1, listener);
 			}
 		});
 	}
	
	/**
	 * Only ads whose hasSubAds() is true are chained. With none, the listener gets the pod synchronously,
	 * inside this constructor.
	 */
	public WrapperChain(AdPod pod, com.velmenix.pulse.AdRequester.SessionListener listener, EventDispatcher eb, boolean strict) {
		super(eb, com.velmenix.pulse.Event.EventType.AD);

		strictParsing = strict;
		if(sharedTracker == null) {
			sharedTracker = new AdTracker();
		}
		
		List<com.velmenix.pulse.Ad> wrapperChain = new ArrayList<com.velmenix.pulse.Ad>();
		for(com.velmenix.pulse.Ad ad : pod.getAds()) {
			if(ad.hasSubAds()) {
				wrapperChain.add(ad);
			}
		}
		
		// nothing to resolve
 		if(wrapperChain.size() == 0) {
 			listener.onSuccess(pod);
 			
 		} else {
 			processChain(wrapperChain, 0, new ChainAdListener(listener, pod));
		}
		

	}

	/**
	 * Sets strictParsing to true for this chain and starts at once, with ad.weight as the budget.
	 */
	public WrapperChain(com.velmenix.pulse.Ad ad, com.velmenix.pulse.AdRequester.AdRequestListener listener, EventDispatcher eb) {
		super(eb, com.velmenix.pulse.Event.EventType.AD);
		
		strictParsing = true;
		if(sharedTracker == null) {
			sharedTracker = new AdTracker();
		}
		
		loadWrapper(ad, ad.weight, System.nanoTime(), listener);
 	}

	public interface ChainListener {
	}

	public interface ChainCallback {
	}

}
