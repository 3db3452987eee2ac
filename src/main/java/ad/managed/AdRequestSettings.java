/*
 * Bundles request settings, content metadata and an extension state for one ad request, and copies
 * one bundle into another field by field. In copyFrom, a null section on the other side makes this
 * side's section null too. A present section is copied into this side's object, which is created
 * first if missing. List and map fields are handed over as new ArrayList or HashMap copies, with a
 * null source replaced by an empty collection, so the setters never receive null for them.
 */
package ad.managed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class AdRequestSettings {
    public com.velmenix.pulse.RequestSettings pulseSettings;
    public com.velmenix.pulse.ContentMetadata adSettings;
    public ExtensionState extensionState;

    /**
     * Keeps the given references as they are, null included, without copying any of them.
     */
    public AdRequestSettings(com.velmenix.pulse.ContentMetadata adSettings, com.velmenix.pulse.RequestSettings pulseSettings,
                             ExtensionState extensionState, com.velmenix.pulse.AdRequester.AdRequestListener listener) {
        this.adSettings = adSettings;
        this.pulseSettings = pulseSettings;
        this.extensionState = extensionState;
    }

    /**
     * Starts with fresh empty settings and metadata; extensionState stays null until a caller or
     * copyFrom sets it.
     */
    public AdRequestSettings() {
        this.adSettings = new com.velmenix.pulse.ContentMetadata();
        this.pulseSettings = new com.velmenix.pulse.RequestSettings();
    }

    // Copies the settings of another instance into this one.
    public void copyFrom(AdRequestSettings other) {
        // A null argument leaves every field of this instance unchanged.
        if (other != null) {
            if (other.pulseSettings != null) {
                // The target is created only when missing, so an existing settings object is
                // updated in place and any other holder of that object sees the copied values.
                if (this.pulseSettings == null) {
                    this.pulseSettings = new com.velmenix.pulse.RequestSettings();
                }
                this.pulseSettings.setHeight(other.pulseSettings.getHeight());
                this.pulseSettings.setWidth(other.pulseSettings.getWidth());
                this.pulseSettings.setBitrate(other.pulseSettings.getBitrate());
                this.pulseSettings.setIfa(other.pulseSettings.getIfa());
                this.pulseSettings.setAppName(other.pulseSettings.getAppName());
                this.pulseSettings.setAppId(other.pulseSettings.getAppId());
                this.pulseSettings.setAppVersion(other.pulseSettings.getAppVersion());
                this.pulseSettings.setAppBundle(other.pulseSettings.getAppBundle());
                this.pulseSettings.setGdprConsent(other.pulseSettings.getGdprConsent());
                // These keyed fields are copied only when other.pulseSettings.isSettingSet accepts the key;
                // otherwise this side keeps its own value.
                if (other.pulseSettings.isSettingSet("gdprPersonaDataIncluded")) {
                    this.pulseSettings.setGdprPersonaDataIncluded(other.pulseSettings.getGdprPersonaDataIncluded());
                }

                if (other.pulseSettings.isSettingSet("gdprEnabled")) {
                    this.pulseSettings.setGdprEnabled(other.pulseSettings.isGdprEnabled());
                }

                this.pulseSettings.setStartAdTimeout(other.pulseSettings.getStartAdTimeout());
                this.pulseSettings.setThirdPartyTimeout(other.pulseSettings.getThirdPartyTimeout());
                this.pulseSettings.setTotalPassbackTimeout(other.pulseSettings.getTotalPassbackTimeout());
                this.pulseSettings.setBreakNumber(other.pulseSettings.getBreakNumber());
                this.pulseSettings.setMidrollBreakNumber(other.pulseSettings.getMidrollBreakNumber());
                this.pulseSettings.setAppStoreUrl(other.pulseSettings.getAppStoreUrl());
                // Each list is wrapped in a new ArrayList; for example, a null linear positions
                // list on the other side leaves this side with an empty list rather than null.
                this.pulseSettings.setLinearPositions(new ArrayList(other.pulseSettings.getLinearPositions() != null ? other.pulseSettings.getLinearPositions() : Collections.emptyList()));
                this.pulseSettings.setNonLinearPositions(new ArrayList(other.pulseSettings.getNonLinearPositions() != null ? other.pulseSettings.getNonLinearPositions() : Collections.emptyList()));
                this.pulseSettings.setTriggerEvents(new ArrayList(other.pulseSettings.getTriggerEvents() != null ? other.pulseSettings.getTriggerEvents() : Collections.emptyList()));
                this.pulseSettings.setVastUrl(other.pulseSettings.getVastUrl());
                this.pulseSettings.setMaxLinearBreakDuration(other.pulseSettings.getMaxLinearBreakDuration());
                // Disabled modes are passed on as returned, without the new-list wrapping used for
                // the position and event lists.
                this.pulseSettings.setDisabledModes(other.pulseSettings.getDisabledModes());
                if (other.pulseSettings.isSettingSet("assetFilteringDisabled")) {
                    this.pulseSettings.setAssetFilteringEnabled(other.pulseSettings.isAssetFilteringEnabled());
                }

                if (other.pulseSettings.isSettingSet("cacheBustingEnforced")) {
                    this.pulseSettings.setCacheBustingEnabled(other.pulseSettings.isCacheBustingEnabled());
                }
            } else {
                // Clearing here makes this section's nullness match other's after the copy.
                this.pulseSettings = null;
            }

            if (other.adSettings != null) {
                if (this.adSettings == null) {
                    this.adSettings = new com.velmenix.pulse.ContentMetadata();
                }
                this.adSettings.setContentId(other.adSettings.getContentId());
                this.adSettings.setLength(other.adSettings.getLength());
                this.adSettings.setTitle(other.adSettings.getTitle());
                this.adSettings.setDescription(other.adSettings.getDescription());
                this.adSettings.setDuration(other.adSettings.getDuration());
                // Genres, keywords and custom params get the same treatment as the lists above; a
                // null source becomes an empty ArrayList or HashMap.
                this.adSettings.setGenres(new ArrayList(other.adSettings.getGenres() != null ? other.adSettings.getGenres() : Collections.emptyList()));
                this.adSettings.setKeywords(new ArrayList(other.adSettings.getKeywords() != null ? other.adSettings.getKeywords() : Collections.emptyList()));
                this.adSettings.setRating(other.adSettings.getRating());
                this.adSettings.setCustomParams(new HashMap(other.adSettings.getCustomParams() != null ? other.adSettings.getCustomParams() : Collections.emptyMap()));
            } else {
                this.adSettings = null;
            }

            // Unlike the two sections above, a null extension state on the other side keeps this
            // side's value; the enum constant is shared by reference.
            if (other.extensionState != null) {
                this.extensionState = other.extensionState;
            }

        }
    }

    /**
     * Two-value state carried with a request's settings; copyFrom overwrites it only when the
     * source has one.
     */
    public static enum ExtensionState {
        PAUSE_AD_EXTENSION,
        EXTENSION_REQUESTED;

        private ExtensionState() {
        }
    }
}
