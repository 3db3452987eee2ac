/*
 * Holds the parsed data of one ad in public, mutable fields: its type and variant, text, click and
 * error URLs, media files, companions, verification and tracker lists, timing values and optional
 * child ads. It exposes its tracking map through the AdContainer interface. Most lists start empty
 * rather than null, but childAds, adBreakList and clickThroughUrl stay null until set.
 */
package com.velmenix.pulse;

import app.ads.distributor.AdBreakList;
import app.ads.distributor.AdContainer;
import app.ads.distributor.AdMediaInfo;
import app.ads.distributor.AdMetadata;
import app.ads.distributor.TrackingMap;
import core.AdVerification;
import model.Companion;
import model.ErrorTracker;
import model.Metadata;
import model.Options;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Ad implements AdContainer {
  /**
   * Returns the same final map instance as the state field, so changes made through either are
   * shared.
   */
  @Override
  public TrackingMap getRequestState() { return state; }
  public boolean isReady = false;
  public List<Companion> companions = new ArrayList<Companion>();
  public boolean isLinear;
  public List<Ad> childAds;
  public boolean isRequestPending;

  public AdType type;

  public boolean isEnabled = true;

  public final TrackingMap state = new TrackingMap();

  public static enum Variant { VARIANT_NORMAL, VARIANT_SPONSOR }
  public Variant variant;

  public String description, title, adSystem;
  public URL clickThroughUrl = null;
  public List<ErrorTracker> errorUrls = new ArrayList<>();

  public int sequence;
  public String adSource;
  public String mimeType;
  public String adId;
  public String apiFramework;

  public Metadata metadata = new Metadata();
  public Options options = new Options();

  public String advertiserName;
  public boolean isSkippable;
  public boolean isClickable;
  public String clickUrl;
  public String bitrate;

  public List<AdVerification> tracking = new ArrayList<AdVerification>();

  public List<AdMetadata> trackers = new ArrayList<AdMetadata>();

  /**
   * Returns a read-only view, so callers cannot add or remove entries through it, but later
   * changes to the trackers field's list still show through.
   */
  public List<AdMetadata> getTrackers() {
    return Collections.unmodifiableList(trackers);
  }

  /**
   * Returns false for a disabled ad even when children exist; a null list and an empty list both
   * count as no children.
   */
  public boolean hasChildAds() {
    return (this.isEnabled && this.childAds != null && !this.childAds.isEmpty());
  }

  public List<AdMediaInfo> mediaFiles = new ArrayList<AdMediaInfo>();

  public float duration;

  /**
   * The skip offset defaults to 4 until a parser overwrites it.
   */
  public float skipOffset = 4.f;

  /**
   * The repeat count defaults to 1.
   */
  public int repeatCount = 1;

  public AdBreakList adBreakList;

  public static enum AdType {
    UNKNOWN,
    INVENTORY,

    STANDARD_SPOT,

    STANDARD_OVERLAY,

    VIDEO_OVERLAY,

    IMAGESET_OVERLAY,
    SPLASH_OVERLAY,
    STANDARD_SPLASH;
  }

}
