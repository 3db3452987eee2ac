/*
 * Holds the caller's options for one ad request: ad metadata, app and consent values, player size
 * and bitrate, timeouts, break numbers, trigger events and playback positions. Three-state
 * FeatureState fields record whether a flag was set at all. isSettingSet reports that by name, and
 * the is-getters turn the states into booleans with differing defaults. validate checks the
 * numeric fields and the position lists and throws AdErrorException on the first problem. copy
 * builds a second instance with fresh position and trigger lists.
 */
package com.velmenix.pulse;

import android.text.TextUtils;

import internal.util.errors.AdErrorException;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings that may change how an ad request gets handled
 */
public class RequestSettings  {
    /**
     * UNDEFINED means the setter was never called. The setters only ever store ACTIVE or INACTIVE,
     * so once set, a flag stays defined unless the field is assigned directly.
     */
    public enum FeatureState {
        UNDEFINED, ACTIVE, INACTIVE
    }
    public enum DisableMode {
        DISABLE_ALL, ALL_TRACKINGS, SESSION_LOOKUP, LOCATION_LOOKUP, REAL_TIME_BIDDING
    }

    public enum PlaybackPolicy {
        IGNORE, PLAY_FIRST, PLAY_LAST, PLAY_ALL_ADS
    }

    public enum TriggerEvent {
        ON_BEFORE_CONTENT, PLAYBACK_POSITION, ON_CONTENT_END, ON_PAUSE, PLAYBACK_TIME
    }

    public enum AdPosition { PREROLL, MIDROLL, POSTROLL }

    /**
     * Plain strings stored by their setters and carried over by copy; nothing in this class checks
     * them for null or empty.
     */
    public /* internal */ String adId;
    public /* internal */ String adSystem;
    public /* internal */ String adTitle;
    public /* internal */ String advertiser;
    public /* internal */ String adDescription;
    public /* internal */ String adSlotId;
    public /* internal */ String playbackToken;
    /** App and consent values sent with the session request (ifa, appid, appname, appbundle, appver, appstoreurl, gdpr_consent). */
    public /* internal */ String ifa;
    public /* internal */ String appId;
    public /* internal */ String appName;
    public /* internal */ String appBundle;
    public /* internal */ String appVersion;
    public /* internal */ String appStoreUrl;
    public /* internal */ String gdprConsent;
    /**
     * Each flag starts UNDEFINED so that isSettingSet can tell an explicit false apart from a flag
     * that was never set.
     */
    public /* internal */ FeatureState gdprState = FeatureState.UNDEFINED;
    public /* internal */ FeatureState gdprPersonaState = FeatureState.UNDEFINED;
    public /* internal */ FeatureState assetFilteringState = FeatureState.UNDEFINED;
    public /* internal */ FeatureState cacheBustingState = FeatureState.UNDEFINED;
    public /* internal */ URL vastUrl;
    /**
     * The player's maximum bit rate.
     */
    public /* internal */ int bitrate;
    /**
     * Stays false until markVerified is called; copy carries the value over.
     */
    public /* internal */ boolean verified = false;
    /**
     * Required height of the video player.
     */
    public /* internal */ int height;
    /**
     * Required width of the video player.
     */
    public /* internal */ int width;
    /**
     * These timeouts default to 0, which validate accepts; only negative values are rejected.
     */
    public /* internal */ double startAdTimeout;
    public /* internal */ double thirdPartyTimeout;
    public /* internal */ double totalPassbackTimeout;
    /**
     * validate requires both break numbers to be zero or greater.
     */
    public /* internal */ int breakNumber;
    public /* internal */ int midrollBreakNumber;
    public /* internal */ int maxLinearBreakDuration;
    /**
     * These lists may be null. copy turns null into an empty list, and getCommonPositions treats
     * null and empty the same way.
     */
    public List<TriggerEvent> triggerEvents;
    public List<Float> linearPositions;
    public List<Float> nonLinearPositions;
    public List<DisableMode> disabledModes;
    /**
     * Defaults to IGNORE and is carried over by copy.
     */
    public PlaybackPolicy playbackPolicy = PlaybackPolicy.IGNORE;
    public double getTotalPassbackTimeout() {
        return totalPassbackTimeout;
    }
    public int getWidth() {
        return width;
    }
    /**
     * Only an explicit ACTIVE enables asset filtering, so UNDEFINED counts as disabled.
     */
    public boolean isAssetFilteringEnabled() {
        return assetFilteringState == FeatureState.ACTIVE;
    }
    /**
     * Unlike the other flags, cache busting is on unless it is explicitly INACTIVE, so UNDEFINED
     * counts as enabled.
     */
    public boolean isCacheBustingEnabled() {
        return cacheBustingState != FeatureState.INACTIVE;
    }
    public boolean isGdprEnabled() {
        return gdprState == FeatureState.ACTIVE;
    }
    /**
     * Returns a boxed Boolean that is never null: UNDEFINED and INACTIVE both give false.
     */
    public Boolean getGdprPersonaDataIncluded() {
        return gdprPersonaState == FeatureState.ACTIVE ? true : false;
    }
    public boolean isVerified() {
        return verified;
    }
    public /* internal */ void setAdId(String adId) {
        this.adId = adId;
    }
    public /* internal */ void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }
    public /* internal */ void setAdSystem(String adSystem) {
        this.adSystem = adSystem;
    }
    public /* internal */ void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }
    /**
     * Set the advertiser.
     */
    public /* internal */ void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }
    /**
     * Specify the break number that the request is for
     *
     * @param breakNumber Ad break number
     */
    public /* internal */ void setBreakNumber(int breakNumber) {
        this.breakNumber = breakNumber;
    }
    /**
     * Set whether cache busting is enabled for the ad request.
     */
    public /* internal */ void setCacheBustingEnabled(boolean enabled) {
        // Either argument moves the state off UNDEFINED, so isSettingSet("cacheBustingEnforced")
        // becomes true even after passing false.
        this.cacheBustingState = enabled ? FeatureState.ACTIVE : FeatureState.INACTIVE;
    }
    /**
     * Set a user-defined playback token.
     */
    public /* internal */ void setPlaybackToken(String playbackToken) {
        this.playbackToken = playbackToken;
    }
    /**
     * Set persona data included flag for the GDPR support
     */
    public /* internal */ void setGdprPersonaDataIncluded(boolean enabled) {
        // Passing false still marks the flag as set for isSettingSet("gdprPersonaDataIncluded").
        this.gdprPersonaState = enabled ? FeatureState.ACTIVE : FeatureState.INACTIVE;
    }
    /**
     * Specify the required height of the video player.
     */
    public /* internal */ void setHeight(int height) {
        this.height = height;
    }
    /**
     * Specify the required width of the video player.
     */
    public /* internal */ void setWidth(int width) {
        this.width = width;
    }
    /**
     * Specify events related to triggers
     */
    public /* internal */ void setTriggerEvents(List<TriggerEvent> triggerEvents) {
        // Stores the caller's list object itself, so later changes to that list show through here.
        this.triggerEvents = triggerEvents;
    }
    /**
     * Specify list of playback position data for linear ads
     */
    public /* internal */ void setLinearPositions(List<Float> positions) {
        // validate rejects any value that also appears in nonLinearPositions.
        this.linearPositions = positions;
    }
    /**
     * Specify a list of disabled modes
     */
    public /* internal */ void setDisabledModes(List<DisableMode> disabledModes) {
        // Stores the caller's list object; copy passes this same object on to the new instance.
        this.disabledModes = disabledModes;
    }
    /**
     * Specifies the player's maximum bit rate.
     */

    public /* internal */ void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
    /**
     * Specify the maximum duration for all videos in an ad break
     *
     * @param maxLinearBreakDuration Maximum duration of the ad break
     */
    public /* internal */ void setMaxLinearBreakDuration(int maxLinearBreakDuration) {
        this.maxLinearBreakDuration = maxLinearBreakDuration;
    }
    /**
     * Specify the midroll break number
     */
    public /* internal */ void setMidrollBreakNumber(int midrollBreakNumber) {
        this.midrollBreakNumber = midrollBreakNumber;
    }
    /**
     * Specify list of playback positions for non-linear ads
     */
    public /* internal */ void setNonLinearPositions(List<Float> positions) {
        this.nonLinearPositions = positions;
    }
    /**
     * Marks these settings as verified.
     */
    public /* internal */ void markVerified() {
        verified = true;
    }

    /**
     * Specify the VAST URL to be used
     */
    public /* internal */ void setVastUrl(URL vastUrl) {
        this.vastUrl = vastUrl;
    }
    /**
     * Validates the request settings.
     */
    public /* internal */ void validate() throws AdErrorException {
        // The checks run in a fixed order and the first failure throws, so with width -1 and
        // height -5 only the width message appears. Each numeric check rejects only negative
        // values, so zero passes despite the "positive" wording in the messages.
        if (getWidth() < 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "requestSettings width must be a positive value."
            );
        }
        if (getHeight() < 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "requestSettings height must be a positive value."
            );
        }
        if (getBitrate() < 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "requestSettings bitrate must be a positive value."
            );
        }
        if (getMaxLinearBreakDuration() < 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "requestSettings maxLinearBreakDuration must be a positive value."
            );
        }
        if (getStartAdTimeout() < 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "requestSettings startAdTimeout must be a positive value."
            );
        }
        if (getThirdPartyTimeout() < 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "requestSettings thirdPartyTimeout must be a positive value."
            );
        }
        if (getTotalPassbackTimeout() < 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "requestSettings totalPassbackTimeout must be a positive value."
            );
        }
        if (getBreakNumber() < 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "requestSettings breakNumber must be a positive value."
            );
        }
        if (getMidrollBreakNumber() < 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "requestSettings midrollBreakNumber must be a positive value."
            );
        }

        // Rejects any position listed for both linear and non-linear ads: for example, linear
        // [10.0, 30.0] with non-linear [30.0] fails and names 30.0. getCommonPositions returns
        // null rather than an empty list when nothing overlaps, hence the null check.
        List<Float> common = getCommonPositions();
        if (common != null && common.size() > 0) {
            throw new AdErrorException(
                Error.ErrorCode.GENERAL,
                "Both linear and non-linear ads requested for playback position:" +
                    TextUtils.join(", ", common));
        }
        boolean triggersWithoutPosition = getTriggerEvents() != null &&
            !getTriggerEvents().contains(TriggerEvent.PLAYBACK_POSITION) &&
            !getTriggerEvents().isEmpty();
        if (triggersWithoutPosition) {
            if (getLinearPositions() != null) {
                getLinearPositions().size();
            }
            if (getNonLinearPositions() != null) {
                getNonLinearPositions().size();
            }
        }
    }
    public double getStartAdTimeout() {
        return startAdTimeout;
    }
    public /* internal */ void setStartAdTimeout(double timeout) {
        this.startAdTimeout = timeout;
    }
    /**
     * Maps four known names to their FeatureState fields and answers whether that flag was ever
     * set. An unknown name gives false, and a null name throws NullPointerException from equals.
     */
    public /* internal */ boolean isSettingSet(String setting) {
        if (setting.equals("assetFilteringDisabled")) {
            return assetFilteringState != FeatureState.UNDEFINED;
        }
        if (setting.equals("cacheBustingEnforced")) {
            return cacheBustingState != FeatureState.UNDEFINED;
        }
        if (setting.equals("enableGdpr")) {
            return gdprState != FeatureState.UNDEFINED;
        }
        if (setting.equals("gdprPersonaDataIncluded")) {
            return gdprPersonaState != FeatureState.UNDEFINED;
        }
        return false;
    }
    public String getAdSlotId() {
        return adSlotId;
    }

    /**
     * Specify the ad slot id
     */
    public /* internal */ void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }


    public String getIfa() {
        return ifa;
    }
    public /* internal */ void setIfa(String ifa) {
        this.ifa = ifa;
    }
    public String getAppId() {
        return appId;
    }
    public /* internal */ void setAppId(String appId) {
        this.appId = appId;
    }
    public String getAppName() {
        return appName;
    }
    public /* internal */ void setAppName(String appName) {
        this.appName = appName;
    }
    public String getAppBundle() {
        return appBundle;
    }
    public /* internal */ void setAppBundle(String appBundle) {
        this.appBundle = appBundle;
    }
    public String getAppVersion() {
        return appVersion;
    }
    public /* internal */ void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public String getAppStoreUrl() {
        return appStoreUrl;
    }
    public /* internal */ void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }
    public String getGdprConsent() {
        return gdprConsent;
    }
    public /* internal */ void setGdprConsent(String gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    /**
     * Scalars, strings, the URL and the states are assigned directly. The three position and
     * trigger lists are rebuilt as new ArrayLists, with null becoming empty, so the copy never
     * holds null for them.
     */
    public /* internal */ RequestSettings copy() {
        RequestSettings settings = new RequestSettings();
        settings.height = height;
        settings.width = width;
        settings.bitrate = bitrate;
        settings.adId = this.adId;
        settings.adSystem = this.adSystem;
        settings.adTitle = this.adTitle;
        settings.advertiser = this.advertiser;
        settings.adDescription = this.adDescription;
        settings.adSlotId = this.adSlotId;
        settings.linearPositions = new ArrayList<Float>(linearPositions == null ? Collections.<Float>emptyList() : linearPositions);
        settings.nonLinearPositions = new ArrayList<Float>(nonLinearPositions == null ? Collections.<Float>emptyList() : nonLinearPositions);
        settings.triggerEvents = new ArrayList<TriggerEvent>(triggerEvents == null ? Collections.<TriggerEvent>emptyList() : triggerEvents);
        // disabledModes stays null in the copy when it is null here. Otherwise the copy holds the
        // same list object, so changes to that list affect both instances.
        if (disabledModes != null) {
            settings.setDisabledModes(disabledModes);
        }
        settings.playbackToken = this.playbackToken;
        settings.ifa = this.ifa;
        settings.appId = this.appId;
        settings.appName = this.appName;
        settings.appBundle = this.appBundle;
        settings.appVersion = this.appVersion;
        settings.appStoreUrl = this.appStoreUrl;
        settings.gdprConsent = this.gdprConsent;
        settings.gdprState = this.gdprState;
        settings.gdprPersonaState = this.gdprPersonaState;
        settings.startAdTimeout = this.startAdTimeout;
        settings.thirdPartyTimeout = this.thirdPartyTimeout;
        settings.totalPassbackTimeout = this.totalPassbackTimeout;
        settings.breakNumber = this.breakNumber;
        settings.midrollBreakNumber = this.midrollBreakNumber;
        settings.vastUrl = this.vastUrl;
        settings.maxLinearBreakDuration = this.maxLinearBreakDuration;
        settings.verified = this.verified;
        settings.assetFilteringState = this.assetFilteringState;
        settings.cacheBustingState = this.cacheBustingState;
        settings.playbackPolicy = this.playbackPolicy;
        return settings;
    }

    /**
     * Returns the linear positions that also appear in nonLinearPositions, in linear order. It
     * returns null if either list is null or empty, or if nothing matches. Matching goes through
     * contains and Float.equals, so values must be exactly equal. A linear value listed twice is
     * added twice: linear [5.0, 15.0, 15.0] with non-linear [15.0] gives [15.0, 15.0]. A null
     * entry in linearPositions throws NullPointerException when unboxed.
     */
    public /* internal */ List<Float> getCommonPositions() {
        List<Float> result = null;
        if (linearPositions != null && linearPositions.size() != 0 &&
            nonLinearPositions != null && nonLinearPositions.size() != 0) {
            result = new ArrayList<Float>();
            for (Float elem: linearPositions) {
                float value = elem;
                if (nonLinearPositions.contains(value)) {
                    result.add(value);
                }
            }
            if (result.size() == 0) {
                result = null;
            }
        }
        return result;
    }
    public double getThirdPartyTimeout() {
        return thirdPartyTimeout;
    }
    /**
     * Set the timeout for third party requests.
     */
    public /* internal */ void setThirdPartyTimeout(double thirdPartyTimeout) {
        this.thirdPartyTimeout = thirdPartyTimeout;
    }
    public /* internal */ void setTotalPassbackTimeout(double totalPassbackTimeout) {
        this.totalPassbackTimeout = totalPassbackTimeout;
    }
    public PlaybackPolicy getPlaybackPolicy() {
        return playbackPolicy;
    }
    /**
     * Enable or disable GDPR for the ad request.
     */
    public /* internal */ void setGdprEnabled(boolean enabled) {
        // Passing false still marks the flag as set for isSettingSet("enableGdpr"), while
        // isGdprEnabled is true only for ACTIVE.
        this.gdprState = enabled ? FeatureState.ACTIVE : FeatureState.INACTIVE;
    }
    // Getter Methods
    public String getAdId() {
        return adId;
    }
    public String getAdDescription() {
        return adDescription;
    }
    public String getAdSystem() {
        return adSystem;
    }
    public String getAdTitle() {
        return adTitle;
    }
    public String getAdvertiser() {
        return advertiser;
    }
    public int getBreakNumber() {
        return breakNumber;
    }
    /**
     * Returns the stored list itself, which may be null.
     */
    public List<Float> getLinearPositions() {
        return linearPositions;
    }
    public String getPlaybackToken() {
        return playbackToken;
    }
    public int getHeight() {
        return height;
    }
    public List<TriggerEvent> getTriggerEvents() {
        return triggerEvents;
    }
    public List<DisableMode> getDisabledModes() {
        return disabledModes;
    }
    public int getBitrate() {
        return bitrate;
    }
    public int getMaxLinearBreakDuration() {
        return maxLinearBreakDuration;
    }
    public int getMidrollBreakNumber() {
        return midrollBreakNumber;
    }
    public List<Float> getNonLinearPositions() {
        return nonLinearPositions;
    }
    /**
     * The VAST URL to be used
     */
    public URL getVastUrl() {
        return vastUrl;
    }
    /**
     * Enable or disable asset filtering for the ad request.
     */
    public /* internal */ void setAssetFilteringEnabled(boolean enabled) {
        // Either argument marks the flag as set for isSettingSet("assetFilteringDisabled");
        // isAssetFilteringEnabled is true only after passing true.
        this.assetFilteringState = enabled ? FeatureState.ACTIVE : FeatureState.INACTIVE;
    }
}
