package com.velmenix.pulse;

import core.AdExtension;
import core.AdVerification;
import core.CreativeMeta;
import core.TrackingExtension;
import core.VerificationTracking;
import core.ViewabilityTracking;
import ad.managed.TrackingStore;
import creative.AdSlot;
import ad.managed.CompanionAd;
import ad.managed.MediaFile;
import ad.managed.Trackable;
import ad.managed.TrackerRegistry;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Ad data returned from the Pulse server. Its details can be loaded with
 * {@link com.velmenix.pulse.AdRequester#requestAd}.
 */
public class Ad implements Trackable {

    /**
     * Public fields are filled in directly; only the media file list is also exposed through a
     * read-only getter.
     */
    public String creativeId;
    public CreativeMeta universalAdId = new CreativeMeta();

    /** The type of ad */
    public AdType type;

    // Ad/unique identifier
    public String adId;

    /** The variant used to serve the ad */
    public AdVariant variant;

    // Title of the ad
    public String title;

    public int sequence;

    /** The slot this ad belongs to */
    public TrackingStore slot;

    public float weight;
    public String adSystem;
    public String description;
    public String advertiser;
    public String category;
    public String lang;
    public String adUnit;

    public boolean linear;
    public boolean skippable;
    public boolean wrapper;

    /** Ad server ids: custom ad id, custom creative id, group id and custom group id. */
    public String customAdId;
    public String customCreativeId;
    public String groupId;
    public String customGroupId;

    public boolean allowLinearModeChange;
    public boolean exclusive;
    public boolean countdown;

    /** The linear (and non-linear) creatives of the ad. */
    public List<CompanionAd> linearCreatives = new ArrayList<CompanionAd>();

    public List<Ad> subAds;

    /**
     * Starts false and is not changed anywhere in this class.
     */
    public boolean started = false;

    public List<MediaFile> mediaFiles = new ArrayList<MediaFile>();
    public List<CompanionAd> companionAds = new ArrayList<CompanionAd>();

    public float minDuration = 4.0F;

    /** Default is 1 */
    public int limit = 1;

    /** True when the ad's details are loaded, so it needs no further request */
    public boolean available = true;

    public URL resourceUrl = null;
    public List<TrackingExtension> trackingExtensions = new ArrayList<TrackingExtension>();

    /** True while the ad is part of an ongoing request */
    public boolean requesting = false;

    public ViewabilityTracking viewabilityTracking = new ViewabilityTracking();
    public List<AdExtension> adExtensions = new ArrayList<AdExtension>();
    public VerificationTracking verificationTracking = new VerificationTracking();
    public List<AdVerification> adVerifications = new ArrayList<AdVerification>();

    /**
     * Final, so getTrackingState always returns the same registry for the life of the ad.
     */
    public final TrackerRegistry state = new TrackerRegistry();

    @Override
    public TrackerRegistry getTrackingState() {
        return state;
    }

    public List<CompanionAd> getLinearCreatives() {
        return linearCreatives;
    }

    /**
     * Callers cannot modify this view, but it reflects later changes made to mediaFiles itself.
     */
    public List<MediaFile> getMediaFiles() {
        return Collections.unmodifiableList(mediaFiles);
    }

    /**
     * Indicates if a pre-loaded Ad response indicates that it has subAds.
     *
     * @return True if the Ad has sub ads, false otherwise.
     */
    public boolean hasSubAds() {
        // An ad that is not yet available always reports false, even if subAds is already set.
        if (this.available) {
            List<Ad> subAds = this.subAds;
            if (subAds != null && !subAds.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The variant type used to serve the ad.
     */
    public enum AdVariant {
        VARIANT_NORMAL,
        VARIANT_SPONSOR
    }

    /**
     * The type of ad.
     */
    public enum AdType {
        UNKNOWN,
        INVENTORY,
        STANDARD_SPOT,
        STANDARD_OVERLAY,
        VIDEO_OVERLAY,
        IMAGESET_OVERLAY,
        SPLASH_OVERLAY,
        STANDARD_SPLASH
    }
}
