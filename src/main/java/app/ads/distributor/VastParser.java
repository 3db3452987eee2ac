/*
 * Turns a session response string, VAST data already in JSON form, into a Session whose insertion
 * points hold slots, and whose slots hold a_2 ads with their creatives and tracking URLs.
 * parseSession drives the walk. It parses each insertion point's condition tree, then each slot's
 * VAST ads. Each ad becomes an impression-only ad, a passback built from inner ads carried as JSON
 * inside adParameters, an unsupported placeholder, or a full ad from parseAd. parseAd and its
 * helpers fill tracking, creatives, settings, viewable impressions and verifications into the same
 * a_2 object in place. Many checks report a warning through the shared reporter field and skip the
 * item. ParseException escapes parseSession only for invalid JSON, a missing id, no usable
 * insertion point, or a passback whose last inner ad is a wrapper; a slot is kept only with an ad,
 * an insertion point only with a slot.
 */
package app.ads.distributor;

import core.parsing.errors.ParseException;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.velmenix.pulse.a_2;
import com.velmenix.pulse.c_2;
import com.velmenix.pulse.e_2;
import com.velmenix.pulse.g_2;
import com.velmenix.pulse.h_2;
import com.velmenix.pulse.k_2;

import model.AdVerification;
import model.HtmlResource;
import model.IframeResource;
import model.LinearCreative;
import model.StaticResource;

/**
 * Parses a session response (VAST data in JSON form) into sessions, insertion points, slots and ads.
 */
public class VastParser {
  public ErrorReporter reporter; // The interface for pushing errors back to the SDK.

  /**
   * Starts with a fresh ErrorReporter; every warning site below tests reporter for null first, so
   * assigning null to this public field turns warnings off without changing what gets parsed.
   */
  public VastParser() {
    this.reporter = new ErrorReporter();
  }

  /**
   * Maps a condition name to a c_2.a_2 constant, with isEvent choosing which of the two name sets
   * is accepted: "OnPause" yields a constant only with isEvent true and "PlaybackTime" only with
   * false. A name matching neither switch, including one valid only for the other flag, gives null
   * plus a warning, and parseConditions then drops that condition.
   */
  public final c_2.a_2 parseConditionType(String conditionName, boolean isEvent) {
    c_2.a_2 type = null;
    if (isEvent) {
      switch (conditionName) {
        case "OnBeforeContent":
          type = c_2.a_2.ON_BEFORE_CONTENT;
          break;
        case "OnContentEnd":
          type = c_2.a_2.ON_CONTENT_END;
          break;
        case "OnPause":
          type = c_2.a_2.ON_PAUSE;
          break;
      }
    } else {
      switch (conditionName) {
        case "PlaybackTime":
          type = c_2.a_2.PLAYBACK_TIME;
          break;
        case "PlaybackPosition":
          type = c_2.a_2.PLAYBACK_POSITION;
          break;
        case "TimeSinceLinear":
          type = c_2.a_2.TIME_SINCE_LINEAR;
          break;
      }
    }

    if (type == null && this.reporter != null) {
      e_2 error = new e_2(e_2.b_2.a,
          e_2.a_2.i,
          "Condition name is invalid.");

      g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
      this.reporter.report(event);
    }

    return type;
  }

  // Returns null for a null or malformed URL; a malformed one is reported.
  public final URL parseUrl(String url) {
    URL parsedUrl = null;
    if (url != null) {
      try {
        parsedUrl = new URL(url);
      } catch (MalformedURLException e) {
        if (this.reporter != null) {
          e_2 error = new e_2(e_2.b_2.a,
              e_2.a_2.i,
              "Tracking event has malformed URL.");

          g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
          this.reporter.report(event);
        }
      }
    }
    return parsedUrl;
  }


  /**
   * Reads the array stored under viewableType ("notViewable", "viewUndetermined" or "viewable"
   * when called from parseViewableImpressions) and turns each entry into a URL. A missing array
   * gives an empty list rather than null, so callers can loop without a check.
   */
  public final List<URL> parseViewableUrls(String viewableType, JSONObject viewableImpression) {
    JSONArray urlList =
        JsonHelper.getArray(viewableImpression, viewableType,
            "No viewable tracking URL's found.");
    if (urlList == null) {
      return new ArrayList<>();
    }

    List<URL> urls = new ArrayList<>();
    for (int i = 0; i < urlList.length(); i++) {
      // Entries may be objects whose "value" field holds the URL or bare strings; optJSONObject
      // returns null for a bare string, which sends that entry to getStringAt instead.
      JSONObject urlDict = urlList.optJSONObject(i);
      String urlStr = null;
      if (urlDict != null) {
        urlStr = JsonHelper.getString(urlDict, "value",
            "Viewable tracking list item has no value.");
      } else {
        urlStr = JsonHelper.getStringAt(urlList, i,
            "Viewable tracking list contains invalid value.");
      }
      // A bad entry is reported with the exception's own message and skipped while the rest are
      // still read, so a list of three with one malformed URL yields two URLs.
      try {
        URL url = new URL(urlStr);
        urls.add(url);
      } catch (MalformedURLException e) {
        if (this.reporter != null) {
          e_2 error = new e_2(e_2.b_2.a,
              e_2.a_2.i,
              e.getMessage());

          g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
          this.reporter.report(event);
        }
      }
    }
    return urls;
  }

  /**
   * Builds a condition tree from the "condition" array of rootObj. An absent or empty array throws
   * ParseException instead of returning an empty list; contextString only shapes the message, so
   * "Insertion point" gives "Insertion point condition list is empty.".
   */
  public final List<c_2> parseConditions(JSONObject rootObj, String contextString) throws ParseException {
    String conditionListMsg = String.format("%s has no conditions.", contextString);
    JSONArray conditionList = JsonHelper.getArray(rootObj, "condition", conditionListMsg);
    if (conditionList == null || conditionList.length() == 0) {
      String msg = String.format("%s condition list is empty.", contextString);
      throw new ParseException(e_2.a_2.i, msg);
    }

    List<c_2> parsedConditions = new ArrayList<>();
    // Each entry needs an object, a type and a name; failing any of these skips only that entry,
    // so the result can be shorter than the array or even empty, which parseSession treats as an
    // unusable insertion point.
    for (int i = 0; i < conditionList.length(); i++) {
      c_2 conditionToAdd = null;
      JSONObject condition = JsonHelper.getObjectAt(conditionList, i, "Condition list contains invalid value.");
      if (condition == null) {
        continue;
      }

      String conditionTypeString = JsonHelper.getString(condition, "type", "Condition has invalid type.");
      if (conditionTypeString == null) {
        continue;
      }

      String conditionName = JsonHelper.getString(condition, "name", "Condition has invalid name.");
      if (conditionName == null) {
        continue;
      }

      // EVENT entries become an EventCondition holding only the mapped name constant in field a.
      // PROPERTY entries become a k_2 with the name constant, a numeric value and an operator. Any
      // other type is reported, leaves conditionToAdd null and is skipped.
      if (conditionTypeString.equals("EVENT")) {
        EventCondition eventCondition = new EventCondition();
        eventCondition.a = parseConditionType(conditionName, true);
        if (eventCondition.a == null) continue;
        conditionToAdd = eventCondition;
      } else if (conditionTypeString.equals("PROPERTY")) {
        k_2 positionTrigger = new k_2();
        positionTrigger.a = parseConditionType(conditionName, false);
        if (positionTrigger.a == null) continue;
        positionTrigger.c =
            JsonHelper.toFloat(JsonHelper.getString(condition, "value", "Condition has invalid value."));
        // The value is read as a string and converted by toFloat; the code treats a NaN result as
        // unparsable, reports it and skips the condition before the operator is even read.
        if (Double.isNaN(positionTrigger.c)) {
          if (this.reporter != null) {
            e_2 error = new e_2(e_2.b_2.a,
                e_2.a_2.i,
                "Condition has invalid value.");

            g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
            this.reporter.report(event);
          }
          continue;
        }

        String operator = JsonHelper.getString(condition, "operator", "Condition has invalid operator.");
        if (operator == null) {
          continue;
        }
        // Only "EQ" and "GEQ" are accepted. Any other operator throws instead of skipping, so at
        // the top level the whole condition list fails and parseSession drops the insertion point,
        // while inside a nested call the throw is caught below and only empties that parent's
        // child list.
        switch (operator) {
          case "EQ":
            positionTrigger.d = k_2.a_2.EQUALS;
            break;
          case "GEQ":
            positionTrigger.d = k_2.a_2.GREATER_THAN_OR_EQUALS;
            break;
          default:
            String msg = String.format("Condition has invalid operator '%s'.", operator);
            throw new ParseException(e_2.a_2.i, msg);
        }

        conditionToAdd = positionTrigger;
      } else if (this.reporter != null) {
        e_2 error = new e_2(e_2.b_2.a,
            e_2.a_2.i,
            String.format("Condition has invalid type '%s'.", conditionTypeString));

        g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
        this.reporter.report(event);
      }

      // Every accepted condition recurses into its own "condition" array for children stored in
      // field b. A leaf has no such array, so the nested call throws and the catch turns that into
      // an empty list; the same catch also absorbs any failure deeper in the subtree.
      if (conditionToAdd != null) {
        try {
          conditionToAdd.b = this.parseConditions(condition, "Condition");
        } catch (ParseException e) {
          conditionToAdd.b = new ArrayList<>();
        }

        parsedConditions.add(conditionToAdd);
      }
    }

    return parsedConditions;
  }

  /**
   * Collects at most one resource, checking htmlResource, then iframeResource, then
   * staticResource, and using only the first key present. A JSONException anywhere, such as an
   * htmlResource object lacking a string "value", is printed and the list returned as built so
   * far, which here means empty.
   */
  public final List parseResources(JSONObject resourceDict, boolean isNonlinear) {
    List parsedResources = new ArrayList();
    try {
      if (resourceDict.has("htmlResource")) {
        JSONObject htmlResourceDict = resourceDict.getJSONObject("htmlResource");

        String htmlData = htmlResourceDict.getString("value");
        if (htmlData != null) {
          HtmlResource htmlResource = new HtmlResource(htmlData);

          parsedResources.add(htmlResource);
        }
      } else if (resourceDict.has("iframeResource")) {
        // iframeResource is read as a plain URL string, not as an object with a value; parseUrl
        // reports a malformed one and the resource is skipped.
        URL iframeUrl = parseUrl(resourceDict.getString("iframeResource"));
        if (iframeUrl != null) {
          IframeResource iframeResource = new IframeResource(iframeUrl);

          parsedResources.add(iframeResource);
        }
      } else if (resourceDict.has("staticResource")) {
        // creativeType is optional and passed on as null when absent; whether the resource is
        // created depends only on a valid "value" URL.
        JSONObject staticResourceDict = resourceDict.getJSONObject("staticResource");
        // Creative type is an attribute on staticResource.

        String creativeType = staticResourceDict.has("creativeType") ?
            staticResourceDict.getString("creativeType") : null;

        URL staticUrl = null;
        String value = staticResourceDict.has("value") ?
            staticResourceDict.getString("value") : null;
        staticUrl = parseUrl(value);

        URL clickUrl = null;
        // Either click key triggers the read, but isNonlinear decides which key is read: nonlinear
        // callers read nonLinearClickThrough and companion callers companionClickThrough.
        if (resourceDict.has("nonLinearClickThrough") || resourceDict.has("companionClickThrough")) {
          String url = isNonlinear ?
              resourceDict.getString("nonLinearClickThrough") :
              resourceDict.getString("companionClickThrough");
          clickUrl = parseUrl(url);
        }

        // A missing or malformed static URL drops the resource, while a missing click URL is
        // allowed and passed to StaticResource as null.
        if (staticUrl != null) {
          StaticResource staticResource = new StaticResource(clickUrl, creativeType, staticUrl);
          parsedResources.add(staticResource);
        }
      }
    } catch (JSONException e) {
      // Failures here are printed as a stack trace rather than sent through reporter.
      e.printStackTrace();
    }

    return parsedResources;
  }

  /**
   * Returns the adInfo object of the ad's first "AdServer" extension, or null when the extensions,
   * the list, that extension or its adInfo is missing. parseSession uses it on the outer inline of
   * a passback to feed parseAdSettings.
   */
  public final JSONObject getAdInfo(JSONObject ad) {
    JSONObject serverExtension = getAdServerExtension(ad);

    // Extract the adInfo from the server extension.
    JSONObject adInfo = null;
    if (serverExtension != null) {
      adInfo = serverExtension.optJSONObject("adInfo");
    }

    return adInfo;
  }

  /**
   * Appends one AdVerification per object entry of verifications, skipping non-object entries.
   * Only vendor, verificationParameters, the first javaScriptResource entry and trackingEvents are
   * read, and a verification missing required values is still added with those fields as the
   * helpers returned them.
   */
  public final void parseAdVerifications(a_2 ad, JSONArray verifications) {
    // Verifications
    for (int i = 0; i < verifications.length(); i++) {
      JSONObject verificationsDict = verifications.optJSONObject(i);
      if (verificationsDict == null) {
        continue;
      }

      AdVerification adVerification = new AdVerification();
      // Required
      adVerification.vendor = JsonHelper.getString(verificationsDict, "vendor",
          "Ad verification has no 'vendor' value.");
      // Optional
      adVerification.verificationParameters = verificationsDict.optString("verificationParameters");

      JSONArray javaScriptResourceArray = JsonHelper.getArray(verificationsDict, "javaScriptResource",
          "Ad verification has no 'javaScriptResource' element.");
      // Only the first javaScriptResource entry is used; any further entries are ignored.
      if (javaScriptResourceArray != null && javaScriptResourceArray.length() > 0) {
        JSONObject javaScriptResourceObject = javaScriptResourceArray.optJSONObject(0);
        // Required
        adVerification.apiFramework = JsonHelper.getString(javaScriptResourceObject, "apiFramework",
            "Ad verification has no 'apiFramework' value.");
        // Required
        String browserOptional = JsonHelper.getString(javaScriptResourceObject, "browserOptional",
            "Ad verification has no 'browserOptional' value.");
        // Only the exact string "true" sets browserOptional; "TRUE", "1", a missing value or null
        // all give false.
        adVerification.browserOptional = "true".equals(browserOptional);
        // Required
        String javaScriptResourceUrlString =
            JsonHelper.getString(javaScriptResourceObject, "value",
                "Ad verification has no 'javaScriptResource' value.");
        // A malformed URL is reported with the vendor's name and leaves javaScriptResource unset,
        // but the verification is still kept.
        try {
          adVerification.javaScriptResource = new URL(javaScriptResourceUrlString);
        } catch (MalformedURLException e) {
          if (this.reporter != null) {
            e_2 error = new e_2(e_2.b_2.a,
                e_2.a_2.i,
                String.format("AdVerification from vendor %s has malformed javaScriptResource URL.", adVerification.vendor));

            g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
            this.reporter.report(event);
          }
        }
      }

      // Tracking events attach to the AdVerification itself, which parseTrackingEvents receives as
      // a DetailMapper, not to the ad's tracker.
      parseTrackingEvents(verificationsDict, adVerification);

      // Entries are appended, so parseAd's two calls, for the extension and for the inline or
      // wrapper, add to one list.
      ad.F.add(adVerification);
    }
  }

  /**
   * Copies adInfo fields onto the ad: numbers through toFloat with string defaults, ids through
   * optString, which gives "" for a missing key, and flags through optBoolean defaulting to false.
   * It runs last in parseAd and on a passback's outer ad, so its values stand unless parseAd or
   * parseSession overwrite them afterwards.
   */
  public final void parseAdSettings(a_2 ad, JSONObject adInfo) {
    // Timeout.
    String timeoutString = adInfo.optString("timeout", "0");
    // A missing timeout falls back to "0"; a passback's outer ad later keeps the smaller of this
    // value and the sum over its inner ads.
    ad.j = JsonHelper.toFloat(timeoutString);

    // Custom ID.
    ad.m = adInfo.optString("customaid");

    // Client ID, Advertiser ID, and Group IDs.
    ad.n = adInfo.optString("cid");
    ad.o = adInfo.optString("advertiserId");
    ad.p = adInfo.optString("customcid");
    ad.q = adInfo.optString("gid");
    ad.r = adInfo.optString("customgid");

    // Settings.
    ad.s = adInfo.optBoolean("allowLinearModeChange", false);
    ad.t = adInfo.optBoolean("exclusive", false);
    ad.u = adInfo.optBoolean("countdown", false);

    // Variant.
    String variantString = adInfo.optString("variant").toLowerCase();
    // The value is lowercased first, so "Normal" maps to VARIANT_NORMAL, while a non-empty value
    // such as "sponsor" or "premium" maps to VARIANT_SPONSOR.
    if (variantString != "") {
      ad.c = (variantString.equals("normal") ? a_2.b_2.VARIANT_NORMAL :
          a_2.b_2.VARIANT_SPONSOR);
    } else {
      ad.c = a_2.b_2.VARIANT_NORMAL;
    }

    // Start ad timeout.
    String startAdTimeout = adInfo.optString("startAdTimeout", "4");
    // startAdTimeout defaults to "4" here; on the non-passback path parseSession may later
    // overwrite field k from the outer inline's extensions.
    ad.k = JsonHelper.toFloat(startAdTimeout);

    // Only "lazy" changes v, and only to false; any other requestType leaves v as it was.
    if (adInfo.optString("requestType").equals("lazy")) {
      ad.v = false;
    }

    // Report tracking.
    URL reportUrl = null;
    // Any exception while reading or building the report URL is swallowed and simply leaves the ad
    // without REPORT tracking.
    if (adInfo.optString("report") != null) {
      try {
        String reportStr = JsonHelper.getString(adInfo, "report", "Report tracking has no value.");
        reportUrl = new URL(reportStr);
      } catch (Exception e) {
        reportUrl = null;
      }
    }

    if (reportUrl != null) {
      ad.G.addTracking(AdEvent.REPORT, reportUrl, true);
    }
  }

  /**
   * Reads the "nonLinearClickTracking" array and registers each entry that has both an event name
   * and a value on eventMapper's tracker, using addCustomTracking with the raw name when toAdEvent
   * maps it to CUSTOM. A non-array value makes getJSONArray throw, which is reported and ends the
   * whole list.
   */
  public final void parseNonLinearClickTracking(JSONObject nonLinearCreativeDict, DetailMapper eventMapper) {
    if (nonLinearCreativeDict.has("nonLinearClickTracking")) {
      try {
        JSONArray eventList = nonLinearCreativeDict.getJSONArray("nonLinearClickTracking");
        if (eventList.length() > 0) {
          for (int i = 0; i < eventList.length(); i++) {
            JSONObject eventDict = JsonHelper.getObjectAt(eventList, i,
                "NonLinearTrackable clickTracking events list contains invalid value.");

            String eventName = JsonHelper.getString(eventDict, "event",
                "NonLinearTrackable clickTracking event has no event name.");

            String urlStr = JsonHelper.getString(eventDict, "value",
                "NonLinearTrackable clickTracking event has no URL.");

            URL url = null;
            if (urlStr != null) {
              try {
                url = new URL(urlStr);
              } catch (MalformedURLException e) {
                if (this.reporter != null) {
                  e_2 error = new e_2(e_2.b_2.a,
                      e_2.a_2.i,
                      "NonLinearTrackable clickTracking event has malformed URL.");

                  g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
                  this.reporter.report(event);
                }
              }
            }

            if (urlStr != null && eventName != null) {
              AdEvent eventType = JsonHelper.toAdEvent(eventName);
              if (eventType == AdEvent.CUSTOM) {
                eventMapper.getTracker().addCustomTracking(eventName, url, true);
              } else {
                eventMapper.getTracker().addTracking(eventType, url, true);
              }
            }
          }
        }
      } catch (JSONException e) {
        if (this.reporter != null) {
          e_2 error = new e_2(e_2.b_2.a,
              e_2.a_2.i,
              e.getMessage());

          g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
          this.reporter.report(event);
        }
      }
    }
  }

  /**
   * Scans rootObj.extensions.extension in order and returns the first entry whose type is exactly
   * "AdServer"; later AdServer entries are never seen, and null comes back when none match.
   */
  public final JSONObject getAdServerExtension(JSONObject rootObj) {
    JSONObject extensions = JsonHelper.getObject(rootObj, "extensions",
        "Ad has no extensions.");
    if (extensions == null) {
      return null;
    }

    JSONArray extensionList = JsonHelper.getArray(extensions, "extension",
        "Ad has no extension list.");
    if (extensionList == null) {
      return null;
    }

    for (int i = 0; i < extensionList.length(); i++) {
      JSONObject serverExtension = extensionList.optJSONObject(i);
      String type = serverExtension.optString("type");
      if ("AdServer".equals(type)) {
        return serverExtension;
      }
    }

    return null;
  }

  /**
   * Entry point that builds a Session from a JSON string. The "tid" id and a non-empty
   * insertionPoint array are required, and at least one insertion point must survive parsing;
   * below that level items are filtered rather than fatal, except the passback wrapper check,
   * which throws out of this method.
   */
  public Session parseSession(String sessionStr) throws ParseException {
    JSONObject sessionDict = null;
    try {
      // Invalid JSON is rethrown as ParseException, so callers get one exception type for the
      // fatal errors raised here.
      sessionDict = new JSONObject(sessionStr);
    } catch (JSONException e) {
      throw new ParseException(e_2.a_2.h,
          "Failed to parse session due to invalid JSON.");
    }

    Session session = new Session();
    // ID
    String idString = JsonHelper.getString(sessionDict, "tid", "Session has no id.");
    if (idString != null) {
      session.id = idString;
    } else {
      throw new ParseException(e_2.a_2.h, "Session has no id.");
    }
    // Language
    JsonHelper.getString(sessionDict, "lang", "Session has no language.");

    // Timestamp and preload time.
    session.timestamp = sessionDict.optLong("ts", 0);
    // ts and timeToPreloadNextAd both become 0 when absent, since optLong and optInt fall back to
    // zero.
    session.timeToPreloadNextAd = sessionDict.optInt("timeToPreloadNextAd");
    // receivedTime records the local clock in milliseconds since the epoch at parse time, separate
    // from the server-sent ts.
    session.receivedTime = System.currentTimeMillis();

    // Session-level trackingEvents attach to the Session itself, passed to parseTrackingEvents as
    // a DetailMapper.
    parseTrackingEvents(sessionDict, session);

    // Insertion points.
    JSONArray insertionPointArray = JsonHelper.getArray(sessionDict, "insertionPoint",
        "Session has no insertion points.");
    if (insertionPointArray == null || insertionPointArray.length() == 0) {
      throw new ParseException(e_2.a_2.i, "Session has no insertion points.");
    }

    // An insertion point is kept only with non-empty conditions and at least one surviving slot;
    // each kept one is linked back to this session at the end of its iteration.
    List<InsertionPoint> insertionPoints = new ArrayList<>();
    for (int i = 0; i < insertionPointArray.length(); i++) {
      JSONObject insertionPointDict = JsonHelper.getObjectAt(insertionPointArray, i,
          "Insertion point list contains invalid value.");

      InsertionPoint insertionPoint = new InsertionPoint();

      // Conditions.
      JSONObject conditionsDict = JsonHelper.getObject(insertionPointDict, "conditions",
          "Insertion point has no conditions.");
      // Conditions are mandatory. A missing conditions object, an empty result, or a
      // ParseException from parseConditions such as an unknown operator each skip the insertion
      // point before any slot is read, and the exception becomes a warning carrying its message
      // instead of failing the session.
      if (conditionsDict != null) {
        try {
          insertionPoint.conditions = this.parseConditions(conditionsDict, "Insertion point");
          if (insertionPoint.conditions.isEmpty()) {
            continue;
          }
        } catch (ParseException e) {
          if (this.reporter != null) {
            e_2 error = new e_2(e_2.b_2.a,
                e_2.a_2.i,
                e.getMessage());

            g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
            this.reporter.report(event);
          }

          continue;
        }
      } else {
        continue;
      }

      // Slots.
      JSONArray slotsArray = JsonHelper.getArray(insertionPointDict, "slot",
          "Insertion point has no slots.");

      // A slot is kept only when its VAST root yields at least one ad; a slot without a vast
      // object stays null and is never added.
      List<AdSlot> slots = new ArrayList<>();

      if (slotsArray != null) {
        for (int j = 0; j < slotsArray.length(); j++) {
          JSONObject slot = JsonHelper.getObjectAt(slotsArray, j, "Slot list contains invalid value.");

          // Source VAST.
          JSONObject slotVastAdsArray = JsonHelper.getObject(slot, "vast",
              "Slot has no VAST root.");

          // Ads.
          AdSlot newSlot = null;

          if (slotVastAdsArray != null) {
            JSONArray vastAdsArray =
                JsonHelper.getArray(slotVastAdsArray, "ad", "Slot has no ads.");
            // The slot is created before its ads so its tracking events can be attached and each
            // ad can be pointed back to it through field i.
            newSlot = new AdSlot();

            parseTrackingEvents(slot, newSlot);

            List<a_2> ads = new ArrayList<>();
            if (vastAdsArray != null) {
              // The label lets a bad inner ad, deep inside the passback branch, abandon the
              // current outer ad and move to the next entry of vastAdsArray.
              adLoop:
              for (int k = 0; k < vastAdsArray.length(); k++) {
                JSONObject dict = JsonHelper.getObjectAt(vastAdsArray, k,
                    "Ad list contains invalid value.");

                if (dict == null) {
                  continue;
                }

                JSONObject inlineDict = JsonHelper.getObject(dict, "inLine",
                    "Ad has no inLine data.");

                a_2 newAd = null;
                // An ad without inLine, such as a top-level wrapper, leaves newAd null and is
                // dropped. An inline without a creatives object becomes an impression-only ad;
                // otherwise the first creative's shape decides which branch below builds the ad.
                if (inlineDict != null) {
                  if (hasNoCreatives(inlineDict)) {
                    newAd = parseImpressionOnlyAd(inlineDict);
                  } else {
                    JSONObject cratives = inlineDict.optJSONObject("creatives");
                    JSONArray creatives = JsonHelper.getArray(cratives, "creative",
                        "Creative root has no creatives.");

                    if (creatives != null && creatives.length() != 0) {
                      // Only the first creative is checked.
                      JSONObject creative = JsonHelper.getObjectAt(creatives, 0,
                          "Creatives list contains invalid value.");

                      if (creative != null) {
                        // Check for a linear ad.
                        JSONObject linear = creative.optJSONObject("linear");
                        // Set when the first creative is a nonlinear one.
                        boolean isNonLinear = false;

                        // With no linear, the first creative needs nonLinearAds with a non-empty
                        // nonLinear list whose first entry has usable adParameters. That entry
                        // then stands in for linear, and isNonLinear skips the media-file and
                        // passback checks. Each failure skips this ad through continue.
                        if (linear == null) {
                          JSONObject nonLinear = creative.optJSONObject("nonLinearAds");
                          if (nonLinear == null) {
                            if (this.reporter != null) {
                              e_2 error = new e_2(e_2.b_2.a,
                                  e_2.a_2.i,
                                  "First creative has no linear or nonLinear.");

                              g_2 event = new g_2(g_2.b_2.AD,
                                  g_2.a_2.WARNING, error);
                              this.reporter.report(event);
                            }

                            continue;
                          }

                          JSONArray nonLinearArray =
                              JsonHelper.getArray(nonLinear, "nonLinear",
                                  "Nonlinear container has no nonlinar list.");
                          if (nonLinearArray == null || nonLinearArray.length() == 0) {
                            if (this.reporter != null) {
                              e_2 error = new e_2(e_2.b_2.a,
                                  e_2.a_2.i,
                                  "Nonlinear list is empty.");

                              g_2 event = new g_2(g_2.b_2.AD,
                                  g_2.a_2.WARNING, error);
                              this.reporter.report(event);
                            }

                            continue;
                          }

                          // Only the first nonlinear is used.
                          nonLinear = JsonHelper.getObjectAt(nonLinearArray, 0,
                              "Nonlinear list contains invalid value.");
                          if (nonLinear != null) {
                            linear = nonLinear;
                            // parseAdParameters returns null for a missing, malformed or empty
                            // inner ad list, so non-null means at least one inner ad exists. The
                            // getObjectAt result is discarded; the same first ad is read again in
                            // the non-passback block below.
                            JSONArray adParameters = parseAdParameters(nonLinear);
                            if (adParameters != null) {
                              JsonHelper.getObjectAt(adParameters, 0,
                                  "Nonlinear ad has 0 valid inner ads.");
                              isNonLinear = true;
                            } else {
                              continue;
                            }
                          } else {
                            continue;
                          }
                        }

                        // Check to see if it's a passback of any kind.
                        boolean isPassback = false;

                        // Linear creatives split three ways: an empty media-file list means a
                        // passback, a first media URL containing "spot_selector" means an
                        // unsupported ad, and anything else falls through to the normal path
                        // below.
                        if (!isNonLinear) {
                          JSONObject mediaFiles = JsonHelper.getObject(linear,
                              "mediaFiles", "Linear/nonlinear has no media files root.");

                          if (mediaFiles == null) {
                            continue;
                          }

                          JSONArray mediaFileArray =
                              JsonHelper.getArray(mediaFiles, "mediaFile",
                                  "Media files root has no media files list.");

                          if (mediaFileArray == null || mediaFileArray.length() == 0) {
                            // Passback: the inner ads are in the adParameters of the first linear creative.
                            JSONObject creativesDict = inlineDict.optJSONObject("creatives");

                            if (creativesDict == null) {
                              continue;
                            }

                            creatives =
                                JsonHelper.getArray(creativesDict, "creative",
                                    "Creative root has no creatives.");

                            if (creatives == null) {
                              continue;
                            }

                            if (creatives.length() == 0) {
                              if (this.reporter != null) {
                                e_2 error = new e_2(e_2.b_2.a,
                                    e_2.a_2.i,
                                    "Creatives list is empty.");

                                g_2 event = new g_2(g_2.b_2.AD,
                                    g_2.a_2.WARNING, error);
                                this.reporter.report(event);
                              }

                              continue;
                            }

                            // Check only the first creative.
                            creative = JsonHelper.getObjectAt(creatives, 0,
                                "Creatives list contains invalid value.");
                            if (creative == null) {
                              continue;
                            }

                            linear = creative.optJSONObject("linear");
                            if (linear == null) {
                              continue;
                            }

                            JSONArray adParameters = parseAdParameters(linear);

                            if (adParameters != null) {
                              // Each inner ad is built on its own: an inline without creatives
                              // becomes an impression-only ad, anything else goes through parseAd.
                              // Only parseAd results add their field j to passbackDuration, so
                              // inner values 15 and 20 plus one impression-only ad sum to 35.
                              List<a_2> innerAds = new ArrayList<>();
                              float passbackDuration = 0;
                              boolean disabled = false;
                              boolean innerIsWrapper = false;
                              for (int l = 0; l < adParameters.length(); l++) {
                                JSONObject adParamDicts = JsonHelper.getObjectAt(adParameters, l,
                                    "Inner ad list has invalid data.");
                                if (adParamDicts == null) {
                                  // An invalid inner ad drops the whole passback.
                                  continue adLoop;
                                }
                                // innerIsWrapper is reset on each pass and set only when an entry
                                // lacks inLine but has a wrapper object.
                                innerIsWrapper = false;
                                JSONObject innerInlineDict = adParamDicts.optJSONObject("inLine");
                                if (innerInlineDict == null) {
                                  innerInlineDict = JsonHelper.getObject(adParamDicts, "wrapper",
                                      "Inner ad has neither inline nor wrapper.");
                                  innerIsWrapper = innerInlineDict != null;
                                }

                                a_2 innerAd = null;
                                if (innerInlineDict != null && hasNoCreatives(innerInlineDict)) {
                                  innerAd = parseImpressionOnlyAd(innerInlineDict);
                                } else {
                                  innerAd = parseAd(adParamDicts);

                                  if (innerAd != null) {
                                    passbackDuration += innerAd.j;
                                  }
                                }

                                if (innerAd != null) {
                                  // One inner ad with v false marks the whole passback disabled,
                                  // because the outer ad's v becomes !disabled.
                                  if (!innerAd.v) {
                                    disabled = true;
                                  }

                                  // Inner ads are numbered from 1 in field l by their index in
                                  // adParameters, so a dropped entry leaves a gap: surviving
                                  // indexes 0 and 2 give 1 and 3.
                                  innerAd.l = l + 1;
                                  innerAds.add(innerAd);
                                }
                              }

                              // Only the last inner ad is checked for being a wrapper.
                              if (innerIsWrapper) {
                                // Nothing in parseSession catches this, so a passback ending in a
                                // wrapper fails the entire session, not just this ad.
                                throw new ParseException(e_2.a_2.i,
                                    "Invalid passback structure.");
                              }

                              // The outer passback ad holds the inner list in field w and has no
                              // creatives of its own. Its settings come from the outer inline's
                              // AdServer adInfo, and without that adInfo the inner ads already
                              // parsed are discarded.
                              newAd = new a_2();
                              newAd.w = innerAds;
                              newAd.v = !disabled;

                              JSONObject adInfoDict = getAdInfo(inlineDict);
                              if (adInfoDict == null) {
                                continue;
                              }

                              parseAdSettings(newAd, adInfoDict);

                              // Field j ends as the smaller of the inner sum and the
                              // timeout-derived value from parseAdSettings: an inner sum of 35
                              // with j at 30 gives 30, and an inner sum of 20 with the same j
                              // gives 20.
                              newAd.j =
                                  Math.min(passbackDuration, newAd.j);
                              isPassback = true;
                            } else {
                              continue;
                            }
                          } else {
                            JSONObject mediaFile = JsonHelper.getObjectAt(mediaFileArray, 0,
                                "Media files list contains invalid value.");
                            if (mediaFile == null) {
                              continue;
                            }

                            String mediaFileUrl = JsonHelper.getString(mediaFile, "value",
                                "Media file has no URL.");

                            if (mediaFileUrl == null) {
                              continue;
                            }

                            // A media URL containing "spot_selector" sends the first inner ad of
                            // adParameters to parseUnsupportedAd, producing an INVENTORY ad with
                            // only error tracking; isPassback is set so the normal path below is
                            // skipped.
                            boolean isDfp = mediaFileUrl.contains("spot_selector");
                            if (isDfp) {
                              JSONArray adParameters = parseAdParameters(linear);
                              if (adParameters != null) {
                                JSONObject adParam =
                                    JsonHelper.getObjectAt(adParameters, 0,
                                        "Nonlinear ad has 0 valid inner ads.");
                                if (adParam != null) {
                                  newAd = parseUnsupportedAd(adParam);
                                } else {
                                  continue;
                                }
                              } else {
                                continue;
                              }
                              isPassback = true;
                            }
                          }
                        }

                        // Process the ad from the first inner ad of the adParameters.
                        if (!isPassback) {
                          // Normal path, also reached by nonlinear ads: only the first inner ad of
                          // adParameters is parsed, and the outer inline contributes nothing but
                          // the startAdTimeout override below.
                          JSONArray adParameters = parseAdParameters(linear);
                          if (adParameters == null) {
                            continue;
                          }
                          JSONObject adParam = JsonHelper.getObjectAt(adParameters, 0,
                              "Ad has 0 valid inner ads.");
                          if (adParam == null) {
                            continue;
                          }
                          JSONObject extensions = JsonHelper.getObject(inlineDict,
                              "extensions", "Inline data has no extensions");
                          newAd = parseAd(adParam);
                          if (newAd != null && extensions != null) {
                            JSONArray extensionArray = JsonHelper.getArray(extensions, "extension",
                                "Extensions root has no extensions array ");
                            // startAdTimeout from any adInfo among the outer extensions overrides
                            // field k set inside parseAd; with several, the last one read wins,
                            // and extensions without adInfo are skipped.
                            for (int l = 0; l < extensionArray.length(); l++) {
                              JSONObject extensionAdInfo = JsonHelper.getObjectAt(extensionArray, l,
                                      "Extensions array contains invalid value.")
                                  .optJSONObject("adInfo");
                              if (extensionAdInfo == null) {
                                continue;
                              }
                              String startAdTimeout = extensionAdInfo.optString("startAdTimeout", null);
                              if (startAdTimeout != null) {
                                newAd.k = JsonHelper.toFloat(startAdTimeout);
                              }
                            }
                          }
                        }
                      }
                    } else if (this.reporter != null) {
                      // Reached when the creative array is missing or empty; newAd stays null, so
                      // the ad is dropped.
                      e_2 error = new e_2(e_2.b_2.a,
                          e_2.a_2.i,
                          "Creatives list is empty.");

                      g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
                      this.reporter.report(event);
                    }
                  }
                }

                if (newAd != null) {
                  newAd.i = newSlot;

                  List<a_2> childAds = newAd.w;
                  if (childAds != null) {
                    // If there are child ads this is a passback.
                    // Assign the parent and child ads to the same slot.
                    for (Iterator<a_2> it = childAds.iterator(); it.hasNext(); ) {
                      a_2 childAd = it.next();
                      childAd.i = newSlot;
                    }
                  }

                  // Only the parent goes into the slot's ad list; child ads stay reachable only
                  // through its w list.
                  ads.add(newAd);
                }
              }
            }
            // A slot with no surviving ads is discarded here, and the null check below then skips
            // it.
            if (!ads.isEmpty()) {
              newSlot.ads = ads;
            } else {
              newSlot = null;
            }
          }
          if (newSlot != null) {
            newSlot.insertionPoint = insertionPoint;
            slots.add(newSlot);
          }
        }
      }

      // An insertion point with no surviving slots is dropped the same way, even though its
      // conditions were parsed successfully.
      if (!slots.isEmpty()) {
        insertionPoint.slots = slots;
      } else {
        insertionPoint = null;
      }

      if (insertionPoint != null) {
        insertionPoint.session = session;
        insertionPoints.add(insertionPoint);
      }
    }

    // Losing every insertion point is fatal even when the input had several; three points that
    // each lack conditions end here.
    if (insertionPoints.isEmpty()) {
      throw new ParseException(e_2.a_2.h,
          "Session has no supported insertion points.");
    }
    session.insertionPoints = insertionPoints;

    return session;
  }

  /**
   * Adds the three viewability URL lists to the ad's tracker as NOT_VIEWABLE, VIEW_UNDETERMINED
   * and VIEWABLE events. parseAd calls this up to twice, for the AdServer extension and for the
   * inline or wrapper, so URLs from both places accumulate.
   */
  public final void parseViewableImpressions(a_2 ad, JSONObject impressionsDict) {
    List<URL> notViewableUrls = parseViewableUrls("notViewable", impressionsDict);
    for (URL url : notViewableUrls) {
      ad.G.addTracking(AdEvent.NOT_VIEWABLE, url, true);
    }

    List<URL> viewUndeterminedUrls = parseViewableUrls("viewUndetermined", impressionsDict);
    for (URL url : viewUndeterminedUrls) {
      ad.G.addTracking(AdEvent.VIEW_UNDETERMINED, url, true);
    }

    List<URL> viewableUrls = parseViewableUrls("viewable", impressionsDict);
    for (URL url : viewableUrls) {
      ad.G.addTracking(AdEvent.VIEWABLE, url, true);
    }
  }

  // Adds the tracking events listed under "trackingEvents" to the tracker of the given trackable.
  public final void parseTrackingEvents(JSONObject trackableDict, DetailMapper eventMapper) {
    // A missing trackingEvents object or tracking array leaves the tracker unchanged without
    // raising anything from this method.
    JSONObject trackingEvents = JsonHelper.getObject(trackableDict, "trackingEvents",
        "Trackable has no tracking events root.");
    if (trackingEvents == null) {
      return;
    }
    JSONArray eventList =
        JsonHelper.getArray(trackingEvents, "tracking",
            "Trackable events root has no tracking event list.");
    if (eventList == null) {
      return;
    }

    // Each entry needs both an event name and a well-formed URL or it is skipped; a malformed URL
    // is reported with the event name, e.g. "start event has malformed tracking URL.".
    for (int i = 0; i < eventList.length(); i++) {
      JSONObject eventDict =
          JsonHelper.getObjectAt(eventList, i, "Trackable tracking events list contains invalid value.");

      String name = JsonHelper.getString(eventDict, "event", "Tracking event has no event name.");
      String urlStr = JsonHelper.getString(eventDict, "value", "Tracking event has no URL.");

      URL url = null;
      if (urlStr != null) {
        try {
          url = new URL(urlStr);
        } catch (MalformedURLException e) {
          if (this.reporter != null) {
            e_2 error = new e_2(e_2.b_2.a,
                e_2.a_2.i,
                String.format("%s event has malformed tracking URL.", name));

            g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
            this.reporter.report(event);
          }
        }
      }

      if (url != null && name != null) {
        // Names mapped to CUSTOM are registered under their raw text, so distinct custom names
        // stay distinct in the tracker.
        AdEvent eventType = JsonHelper.toAdEvent(name);

        // Custom events use the DetailMapper's addCustomTracking call.
        if (eventType == AdEvent.CUSTOM) {
          eventMapper.getTracker().addCustomTracking(name, url, true);
        } else {
          eventMapper.getTracker().addTracking(eventType, url, true);
        }
      }
    }
  }

  // Parses the JSON held in the adParameters value and returns its non-empty ad list.
  public final JSONArray parseAdParameters(JSONObject nonLinear) {
    // Every failure, from a missing adParameters object to malformed JSON or an empty "ad" array,
    // gives null, so callers need a single null check before reading index 0. Only the malformed
    // JSON and the empty list are reported from here.
    JSONArray adList = null;

    JSONObject adParameters = JsonHelper.getObject(nonLinear, "adParameters",
        "Linear/nonlinear has no adParameters.");
    if (adParameters == null) {
      return null;
    }

    String rawAdParamsStr = JsonHelper.getString(adParameters, "value",
        "adParameters has no value.");
    if (rawAdParamsStr == null) {
      return null;
    }

    JSONObject rawAdParams = null;

    try {
      rawAdParams = new JSONObject(rawAdParamsStr);
    } catch (JSONException e) {
      if (this.reporter != null) {
        e_2 error = new e_2(e_2.b_2.a,
            e_2.a_2.i,
            "adParameters value contains malformed JSON.");

        g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
        this.reporter.report(event);
      }

      return null;
    }

    adList = JsonHelper.getArray(rawAdParams, "ad", "adParameters have no ad list.");
    if (adList == null) {
      return null;
    }
    if (adList.length() == 0) {
      if (this.reporter != null) {
        e_2 error = new e_2(e_2.b_2.a,
            e_2.a_2.i,
            "adParameters ad list is empty.");

        g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
        this.reporter.report(event);
      }

      return null;
    }

    return adList;
  }

  /**
   * Only the presence of a creatives object counts; one whose creative array is missing or empty
   * is not treated as empty here and is left to the callers' own checks.
   */
  public final boolean hasNoCreatives(JSONObject inLineDict) {
    return inLineDict.optJSONObject("creatives") == null;
  }

  /**
   * Reads the "error" string and returns it as a URL, or null after a warning when it cannot be
   * parsed; parseAd and parseUnsupportedAd both drop the ad on a null result.
   */
  public final URL parseErrorUrl(JSONObject inLineDict) {
    URL errorUrl = null;
    try {
      String value = JsonHelper.getString(inLineDict, "error",
          "Inline error tracking has no value.");

      errorUrl = new URL(value);
    } catch (MalformedURLException e) {
      if (this.reporter != null) {
        e_2 error = new e_2(e_2.b_2.a,
            e_2.a_2.i,
            "Inline error tracking contains malformed URL.");

        g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
        this.reporter.report(event);
      }
    }

    return errorUrl;
  }

  /**
   * Builds a placeholder INVENTORY ad that keeps only the error tracking URL of the inLine or
   * wrapper. Without an error URL it returns null, so neither parseSession nor parseAd keeps an
   * ad.
   */
  public final a_2 parseUnsupportedAd(JSONObject dict) {
    a_2 ad = new a_2();
    ad.a = a_2.a_3.INVENTORY;

    JSONObject innerInlineDict = dict.optJSONObject("inLine");

    if (innerInlineDict == null) {
      innerInlineDict = JsonHelper.getObject(dict, "wrapper",
          "Unsupported ad is neither inLine nor wrapper.");
    }

    if (innerInlineDict == null) {
      return null;
    }

    URL errorUrl = parseErrorUrl(innerInlineDict);
    if (errorUrl != null) {
      ad.G.addTracking(AdEvent.ERROR, errorUrl, true);
    } else {
      return null;
    }

    return ad;
  }

  /**
   * Collects impression URLs from the "impression" array, whose entries may be objects with a
   * value or bare strings. Missing and empty arrays both give an empty list, only the empty one
   * with a warning, and callers treat an empty result as fatal for the ad.
   */
  public final List<URL> parseImpressionUrls(JSONObject inlineDict) {
    JSONArray urlList = JsonHelper.getArray(inlineDict, "impression",
        "Inline has no impression list.");
    if (urlList == null) {
      return new ArrayList<>();
    }

    if (urlList.length() == 0) {
      if (this.reporter != null) {
        e_2 error = new e_2(e_2.b_2.a,
            e_2.a_2.i,
            "Inline impression list is empty.");

        g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
        this.reporter.report(event);
      }

      return new ArrayList<>();
    }

    List<URL> urls = new ArrayList<>();
    for (int i = 0; i < urlList.length(); i++) {
      JSONObject urlDict = urlList.optJSONObject(i);
      String urlStr = null;
      if (urlDict != null) {
        urlStr = JsonHelper.getString(urlDict, "value",
            "Inline impression list item has no value.");
      } else {
        urlStr = JsonHelper.getStringAt(urlList, i,
            "Inline impression list contains invalid value.");
      }

      // Malformed entries are reported and skipped one by one, so a single bad URL does not empty
      // the list.
      try {
        URL url = new URL(urlStr);
        urls.add(url);
      } catch (MalformedURLException e) {
        if (this.reporter != null) {
          e_2 error = new e_2(e_2.b_2.a,
              e_2.a_2.i,
              e.getMessage());

          g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
          this.reporter.report(event);
        }
      }
    }

    return urls;
  }

  /**
   * Builds a full ad from one VAST ad object. Required, in order: an id, an inLine or a wrapper
   * with a valid vastadTagURI, an AdServer adInfo, a known format, an impression URL, an error URL
   * and a creatives object. Each miss returns null, except a missing or unknown format, which
   * returns the unsupported placeholder. Creatives, settings, viewable impressions and
   * verifications then go into the same a_2 object.
   */
  public final a_2 parseAd(JSONObject adDict) {
    a_2 ad = new a_2();

    // ID
    String adSystem = JsonHelper.getString(adDict, "id", "Ad has no id.");
    // The "id" value is required; without it nothing else in the ad is examined.
    if (adSystem != null) {
      ad.d = adSystem;
    } else {
      return null;
    }

    // VAST-specific stuff.
    JSONObject vastDict = adDict.optJSONObject("inLine");
    // isWrapper relaxes the creative rules below: wrapper linears skip duration, media files and
    // clickthrough, and a wrapper may finish with no creatives at all.
    boolean isWrapper = false;
    JSONObject vast = null;
    if (vastDict == null) {
      vast = JsonHelper.getObject(adDict, "wrapper", "Ad is neither inline nor wrapper.");

      if (vast != null) {
        String wrapperXmlUrlStr =
            JsonHelper.getString(vast, "vastadTagURI", "Wrapper has no VAST URL.");
        if (wrapperXmlUrlStr == null) {
          return null;
        } else {
          isWrapper = true;

          // The wrapper's tag URL is stored in field x; a malformed one is reported and ends
          // parsing of this ad.
          try {
            URL wrapperUrl = new URL(wrapperXmlUrlStr);
            ad.x = wrapperUrl;
          } catch (MalformedURLException e) {
            if (this.reporter != null) {
              e_2 error = new e_2(e_2.b_2.a,
                  e_2.a_2.i,
                  "Wrapper has malformed VAST URL.");

              g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
              this.reporter.report(event);
            }

            return null;
          }
        }
      } else {
        return null;
      }
    } else {
      vast = vastDict;
    }

    // adTitle becomes "" when absent, since optString defaults to the empty string.
    ad.b = vast.optString("adTitle");
    JSONObject adInfo = null;
    // adInfo must come from the AdServer extension of this inline or wrapper; without it the ad is
    // dropped however valid the rest is.
    JSONObject serverExtension = getAdServerExtension(vast);
    if (serverExtension != null) {
      adInfo = serverExtension.optJSONObject("adInfo");
    }

    if (adInfo == null) {
      return null;
    }

    // Format.
    a_2.a_3 adType = null;
    String format = JsonHelper.getString(adInfo, "format", "adInfo has no format.");
    if (format == null) {
      adType = null;
    } else {
      // Formats map one to one onto a_2.a_3 constants; any unlisted string becomes UNKNOWN and,
      // like a missing format, is handed to parseUnsupportedAd with the whole adDict.
      switch (format) {
        case "overlay_standard":
          adType = a_2.a_3.STANDARD_OVERLAY;
          break;
        case "overlay_video":
          adType = a_2.a_3.VIDEO_OVERLAY;
          break;
        case "inventory":
          adType = a_2.a_3.INVENTORY;
          break;
        case "overlay_imageset":
          adType = a_2.a_3.IMAGESET_OVERLAY;
          break;
        case "overlay_splash":
          adType = a_2.a_3.SPLASH_OVERLAY;
          break;
        case "spot_standard":
          adType = a_2.a_3.STANDARD_SPOT;
          break;
        case "splash_standard":
          adType = a_2.a_3.STANDARD_SPLASH;
          break;
        default:
          adType = a_2.a_3.UNKNOWN;
          break;
      }
    }

    ad.a = adType;

    if (adType == null || adType == a_2.a_3.UNKNOWN) {
      return parseUnsupportedAd(adDict);
    }

    // Impression.
    List<URL> impressionUrls = parseImpressionUrls(vast);
    // At least one impression URL and an error URL are both required, for wrappers as well as
    // inline ads.
    if (impressionUrls.size() == 0) {
      return null;
    }

    for (URL url : impressionUrls) {
      ad.G.addTracking(AdEvent.IMPRESSION, url, true);
    }

    // Error.
    URL errorUrl = parseErrorUrl(vast);
    if (errorUrl != null) {
      ad.G.addTracking(AdEvent.ERROR, errorUrl, true);
    } else {
      return null;
    }

    // A creatives object is required even for wrappers, though the creative array inside may be
    // missing, in which case the loop below does nothing.
    JSONObject creatives = JsonHelper.getObject(vast, "creatives",
        "Inline/wrapper has no no creatives.");
    if (creatives == null) {
      return null;
    }

    JSONArray creativeArray =
        JsonHelper.getArray(creatives, "creative", "Inline/wrapper creative list is empty.");

    // Each creative contributes through one branch only, picked by the first of linear,
    // nonLinearAds or companionAds present; a creative carrying several keys keeps just the first.
    for (int i = 0; creativeArray != null && i < creativeArray.length(); i++) {
      JSONObject creative = JsonHelper.getObjectAt(creativeArray, i,
          "Inline/wrapper creative list contains invalid value.");
      if (creative == null) {
        continue;
      }

      String creativeId = creative.optString("id");
      if (creativeId == null) {
        creativeId = "";
      }
      // Gathers what this creative yields, one linear, several nonlinears or several companions,
      // before the shared loop below attaches them to the ad.
      List<Creative> creativeList = new ArrayList<>();

      JSONObject linear = creative.optJSONObject("linear");
      JSONObject nonlinearAds = creative.optJSONObject("nonLinearAds");
      JSONObject companionAds = creative.optJSONObject("companionAds");

      if (linear != null) {
        List<h_2> mediaFiles = new ArrayList<>();
        URL clickThroughUrl = null;
        LinearCreative linearCreative = null;
        float duration = 0;
        // Inline linears need a numeric duration and at least one fully valid media file; any
        // failure drops only this creative through continue, not the whole ad.
        if (!isWrapper) {
          String durationStr = JsonHelper.getString(linear, "duration",
              "Linear creative has no duration.");
          if (durationStr == null) {
            continue;
          }

          // A NaN duration is reported and the creative is dropped.
          duration = JsonHelper.toFloat(durationStr);
          if (Float.valueOf(duration).isNaN() && this.reporter != null) {
            e_2 error = new e_2(e_2.b_2.a,
                e_2.a_2.i,
                "Linear creative has invalid duration.");

            g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
            this.reporter.report(event);
          }
          if (Float.valueOf(duration).isNaN()) {
            continue;
          }

          JSONObject mediaFilesDict = JsonHelper.getObject(linear, "mediaFiles",
              "Linear creative has no media files root.");
          if (mediaFilesDict == null) {
            continue;
          }

          JSONArray mediaFileArray =
              JsonHelper.getArray(mediaFilesDict, "mediaFile",
                  "Linear creative has no media files list.");
          if (mediaFileArray == null) {
            continue;
          }

          // A media file is kept only if width, height and bitrate are present, with
          // Integer.MIN_VALUE treated as missing, delivery is "progressive" or "streaming", value
          // parses as a URI and type is present; codec is passed on unchecked. The order of checks
          // only decides which warning appears.
          for (int j = 0; j < mediaFileArray.length(); j++) {
            JSONObject mediaFileDict = JsonHelper.getObjectAt(mediaFileArray, j,
                "Linear creative media files list contains invalid value.");
            if (mediaFileDict == null) {
              continue;
            }

            h_2 mediaFile = new h_2();

            // Width.
            mediaFile.m(JsonHelper.getInt(mediaFileDict, "width",
                "Media file has no width."));
            if (mediaFile.e() == Integer.MIN_VALUE) {
              mediaFile = null;
            } else {
              // Height.
              mediaFile.j(JsonHelper.getInt(mediaFileDict, "height",
                  "Media file has no height."));
              if (mediaFile.b() == Integer.MIN_VALUE) {
                mediaFile = null;
              } else {
                // Bitrate.
                mediaFile.g(JsonHelper.getInt(mediaFileDict, "bitrate",
                    "Media file has no bitrate."));
                if (mediaFile.a() == Integer.MIN_VALUE) {
                  mediaFile = null;
                } else {
                  // Codec.
                  mediaFile.h(JsonHelper.getString(mediaFileDict, "codec",
                      "Media file has no codec."));

                  // Delivery.
                  String delivery = JsonHelper.getString(mediaFileDict, "delivery",
                      "Media file has no delivery method.");
                  // Delivery matching is case-sensitive, so "Progressive" is reported as invalid
                  // and drops the file.
                  if (delivery != null) {
                    boolean deliveryError = false;
                    switch (delivery) {
                      case "progressive":
                        mediaFile.i(h_2.a_2.PROGRESSIVE);
                        break;
                      case "streaming":
                        mediaFile.i(h_2.a_2.STREAMING);
                        break;
                      default:
                        deliveryError = true;
                        if (this.reporter != null) {
                          e_2 error = new e_2(e_2.b_2.a,
                              e_2.a_2.i,
                              "Media file has invalid delivery method.");

                          g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
                          this.reporter.report(event);
                        }
                        break;
                    }
                    if (deliveryError) {
                      mediaFile = null;
                      continue;
                    }
                  } else {
                    mediaFile = null;
                    continue;
                  }

                  // URL.
                  String mediaFileValue =
                      JsonHelper.getString(mediaFileDict, "value", "Media file has no URL.");
                  // The value is parsed as a URI, not a URL, so a scheme that URL would reject as
                  // an unknown protocol is still accepted here.
                  if (mediaFileValue != null) {
                    try {
                      URI uri = new URI(mediaFileValue);
                      mediaFile.l(uri);
                    } catch (URISyntaxException e) {
                      mediaFile = null;
                      if (this.reporter != null) {
                        e_2 error = new e_2(e_2.b_2.a,
                            e_2.a_2.i,
                            "Media file has malformed URL.");

                        g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
                        this.reporter.report(event);
                      }

                      continue;
                    }
                  } else {
                    mediaFile = null;
                    continue;
                  }

                  // MIME-type.
                  mediaFile.k(JsonHelper.getString(mediaFileDict, "type",
                      "Media file has no MIME-type."));
                  if (mediaFile.c() == null) {
                    mediaFile = null;
                    continue;
                  }
                }
              }
            }

            if (mediaFile != null) {
              mediaFiles.add(mediaFile);
            }
          }

          // We need at least one media file.
          if (mediaFiles.size() == 0) {
            // A linear whose media files all failed is reported and dropped; the ad's other
            // creatives are still read.
            if (this.reporter != null) {
              e_2 error = new e_2(e_2.b_2.a,
                  e_2.a_2.i,
                  "Linear creative has no media file.");

              g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
              this.reporter.report(event);
            }

            continue;
          }
        }

        // Video clicks; the clickthrough is only read for inline ads.
        JSONObject videoClick = linear.optJSONObject("videoClicks");
        // Only a well-formed clickThrough URL is kept; a malformed one is reported with its
        // exception message and leaves clickUrl unset.
        if (videoClick != null && !isWrapper) {
          try {
            JSONObject clickThrough =
                JsonHelper.getObject(videoClick, "clickThrough",
                    "Linear creative has no clickthrough.");
            if (clickThrough != null) {
              String urlStr = JsonHelper.getString(clickThrough, "value",
                  "Linear creative has no clickthrough URL.");

              clickThroughUrl = new URL(urlStr);
            }
          } catch (MalformedURLException e) {
            clickThroughUrl = null;
            if (this.reporter != null) {
              e_2 error = new e_2(e_2.b_2.a,
                  e_2.a_2.i,
                  e.getMessage());

              g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
              this.reporter.report(event);
            }
          }
        }

        // For wrappers the creative is built with an empty media list and duration 0, since those
        // steps were skipped above.
        linearCreative = new LinearCreative();
        linearCreative.mediaFiles = mediaFiles;
        linearCreative.duration = duration;

        if (clickThroughUrl != null) {
          linearCreative.clickUrl = clickThroughUrl;
        }

        // Video click tracking.
        if (videoClick != null) {
          // Click tracking is read for wrappers too; non-object entries and entries without a
          // value are skipped, and a malformed URL is reported along with its text.
          JSONArray clickTrackingArray = JsonHelper.getArray(videoClick, "clickTracking",
              "Linear creative has no click tracking.");
          if (clickTrackingArray != null) {
            for (int j = 0; j < clickTrackingArray.length(); j++) {
              URL url = null;

              JSONObject clickTrackingDict = JsonHelper.getObjectAt(clickTrackingArray, j,
                  "Click tracking list contains invalid value.");

              String urlStr = null;
              if (clickTrackingDict != null) {
                urlStr = JsonHelper.getString(clickTrackingDict, "value",
                    "Click tracking item has no URL.");
              } else {
                continue;
              }

              if (urlStr != null) {
                try {
                  url = new URL(urlStr);
                } catch (MalformedURLException e) {
                  if (this.reporter != null) {
                    e_2 error = new e_2(e_2.b_2.a,
                        e_2.a_2.i,
                        "Could not parse click tracking URL: " +
                            urlStr);

                    g_2 event =
                        new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
                    this.reporter.report(event);
                  }
                }
              }

              if (url != null) {
                linearCreative.state.addTracking(AdEvent.CLICK_TRACKING, url, true);
              }
            }
          }
        }

        if (linearCreative != null) {
          // Common tracking events for linear.
          parseTrackingEvents(linear, linearCreative);

          // id is the creative's optString id, "" when absent, and sequence defaults to 0.
          linearCreative.id = creativeId;
          linearCreative.sequence = creative.optInt("sequence", 0);

          creativeList.add(linearCreative);
        }
      } else if (nonlinearAds != null) {
        JSONArray nonLinearArray;
        try {
          // getJSONArray and getJSONObject throw on a missing list or a non-object entry; the
          // catch reports it and stops the loop, but nonlinear creatives added before the failure
          // stay in creativeList.
          nonLinearArray = nonlinearAds.getJSONArray("nonLinear");
          for (int k = 0; k < nonLinearArray.length(); k++) {
            JSONObject nonlinear = nonLinearArray.getJSONObject(k);

            Creative nonlinearCreative = parseNonLinearCreative(nonlinear);
            if (nonlinearCreative != null) {
              // Common tracking events for nonlinear.
              parseTrackingEvents(nonlinearAds, nonlinearCreative);

              // Tracking events were read from the nonLinearAds container, not the single
              // nonLinear, so every nonlinear of this creative gets the same container-level
              // events plus its own click tracking.
              parseNonLinearClickTracking(nonlinear, nonlinearCreative);

              nonlinearCreative.id = creativeId;
              nonlinearCreative.sequence = creative.optInt("sequence", 0);

              creativeList.add(nonlinearCreative);
            }
          }
        } catch (JSONException e) {
          if (this.reporter != null) {
            e_2 error = new e_2(e_2.b_2.a,
                e_2.a_2.i,
                e.getMessage());

            g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
            this.reporter.report(event);
          }
        }
      } else if (companionAds != null) {
        JSONArray companionArray;
        try {
          companionArray = companionAds.getJSONArray("companion");
          int arrayLength = companionArray.length();
          // An empty companion array is reported and adds nothing to creativeList.
          if (arrayLength == 0) {
            if (this.reporter != null) {
              e_2 error = new e_2(e_2.b_2.a,
                  e_2.a_2.i,
                  "Creative has empty companion array.");
              g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
              this.reporter.report(event);
            }
          } else {
            for (int k = 0; k < companionArray.length(); k++) {
              JSONObject dim = companionArray.getJSONObject(k);
              CompanionCreative newCompanionCreative = null;
              // A companion needs integer height and width. Its id is optional and defaults to "",
              // but a present id for which getString returns null drops the companion.
              String identifier = "";
              if (dim.has("id")) {
                identifier = JsonHelper.getString(dim, "id", "companionJSon has no id");
              }
              int height = JsonHelper.getInt(dim, "height", "companionJSon has no height");
              if (height != Integer.MIN_VALUE) {
                int width = JsonHelper.getInt(dim, "width", "companionJSon has no width");
                if (width != Integer.MIN_VALUE) {
                  newCompanionCreative = new CompanionCreative();
                  if (identifier != null) {
                    newCompanionCreative.identifier = identifier;
                    newCompanionCreative.width = width;
                    newCompanionCreative.resources = parseResources(dim, false);
                  } else {
                    newCompanionCreative = null;
                  }
                }
              }
              if (newCompanionCreative != null) {
                parseTrackingEvents(dim, newCompanionCreative);
                newCompanionCreative.id = creativeId;
                newCompanionCreative.sequence = creative.optInt("sequence", 0);
                creativeList.add(newCompanionCreative);
              }
            }
          }
        } catch (JSONException e) {
          if (this.reporter != null) {
            e_2 error = new e_2(e_2.b_2.a,
                e_2.a_2.i,
                e.getMessage());
            g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
            this.reporter.report(event);
          }
        }
      } else {
        // A creative with none of the three known keys is reported and contributes nothing.
        if (this.reporter != null) {
          e_2 error = new e_2(e_2.b_2.a,
              e_2.a_2.i,
              "Creative has unknown type.");

          g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
          this.reporter.report(event);
        }
        creativeList = new ArrayList<>();
      }

      // Second pass over the creatives just built: linear ones get skip settings from adInfo,
      // companions are matched against adInfo's companion list, and each is pointed at the ad.
      // Companions never join ad.g; they reach the ad only through ad.h when a match with a zone
      // is found.
      Iterator it = creativeList.iterator();
      while (it.hasNext()) {
        Creative creativeTracker = (Creative) it.next();

        boolean isCompanionCreative = false;

        // lastCompletion prefers "lastCompletion", then "lastImpression", then 0; skipReset
        // converts its string with a "0" default.
        if (creativeTracker instanceof LinearCreative) {
          ((LinearCreative) creativeTracker).lastCompletion =
              adInfo.optLong("lastCompletion", adInfo.optLong("lastImpression", 0));
          ((LinearCreative) creativeTracker).skipReset =
              JsonHelper.toFloat(adInfo.optString("skipReset", "0"));
          // Skip offset, either as a percentage or as a time.
          String skipString = null;
          // The lowercase key "skipoffset" wins over "skipOffset", and "0%" is the fallback. A
          // trailing % marks a percentage: "25%" gives skipOffset 25 with skipOffsetIsPercent
          // true, and an unparsable percentage such as "x%" gives 0.
          skipString = adInfo.optString("skipoffset", null);
          if (skipString == null) {
            skipString = adInfo.optString("skipOffset", "0%");
          }
          if (skipString.endsWith("%")) {
            ((LinearCreative) creativeTracker).skipOffsetIsPercent = true;
            try {
              ((LinearCreative) creativeTracker).skipOffset =
                  Float.parseFloat(skipString.replace("%", ""));
            } catch (NumberFormatException e) {
              ((LinearCreative) creativeTracker).skipOffset = 0;
            }
          } else {
            ((LinearCreative) creativeTracker).skipOffset = JsonHelper.toFloat(skipString);
            // Non-percentage values go through toFloat, and a NaN result is replaced by 0.
            if (Float.isNaN((((LinearCreative) creativeTracker).skipOffset))) {
              ((LinearCreative) creativeTracker).skipOffset = 0;
            }
          }

          // Show skip button.
          String showSkipButton = adInfo.optString("showSkipButton");

          LinearCreative.SkipButtonMode skipButtonMode = null;
          // optString without a default returns "" for a missing key, which matches no case, so an
          // absent showSkipButton is reported as an unknown mode with an empty name and leaves
          // skipButtonMode null.
          if (showSkipButton != null) {
            switch (showSkipButton) {
              case "always":
                skipButtonMode = LinearCreative.SkipButtonMode.ALWAYS;
                break;
              case "never":
                skipButtonMode = LinearCreative.SkipButtonMode.NEVER;
                break;
              case "after_first_impression":
                skipButtonMode = LinearCreative.SkipButtonMode.AFTER_FIRST_COMPLETION;
                break;

              default:
                skipButtonMode = null;
                if (this.reporter != null) {
                  e_2 error = new e_2(e_2.b_2.a,
                      e_2.a_2.i,
                      String.format("Linear creative has unknown skip button mode '%s'.", showSkipButton));

                  g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
                  this.reporter.report(event);
                }
                break;
            }
          }

          ((LinearCreative) creativeTracker).skipButtonMode = skipButtonMode;
        } else if (creativeTracker instanceof CompanionCreative) {
          try {
            // Needs adInfo.companions.companion; if either level is missing, getJSONObject or
            // getJSONArray throws, the catch reports it, and the companion stays unmatched and off
            // the ad, since it never enters ad.g either.
            JSONArray companionsList = adInfo.getJSONObject("companions").getJSONArray("companion");

            if (companionsList.length() != 0) {
              // An entry without an id matches no companion.
              String cid = null;
              for (int k = 0; k < companionsList.length(); k++) {
                cid = null;
                String customAid = null;
                if (companionsList.getJSONObject(k).has("id")) {
                  String identifier =
                      JsonHelper.getString(companionsList.getJSONObject(k), "id",
                          "companionAdInfo has no identifier");
                  cid = identifier;
                }
                // customaid is copied on any id match, but the companion joins ad.h only when that
                // entry also has a readable zone; a match without a zone keeps scanning later
                // entries, which may copy a different customaid.
                if (((CompanionCreative) creativeTracker).identifier.equals(cid)) {
                  if (companionsList.getJSONObject(k).has("customaid")) {
                    customAid =
                        JsonHelper.getString(companionsList.getJSONObject(k), "customaid",
                            "companionAdInfo has no customaid");
                    if (customAid != null) {
                      ((CompanionCreative) creativeTracker).customAid = customAid;
                    }
                  }
                  if (companionsList.getJSONObject(k).has("zone")) {
                    String zone =
                        JsonHelper.getString(companionsList.getJSONObject(k), "zone",
                            "companionAdInfo has no zone");
                    if (zone != null) {
                      ((CompanionCreative) creativeTracker).zone = zone;
                      ad.h.add((CompanionCreative) creativeTracker);
                      break;
                    }
                  }
                }
              }
            }
          } catch (JSONException e) {
            if (this.reporter != null) {
              e_2 error = new e_2(e_2.b_2.a,
                  e_2.a_2.i,
                  e.getMessage());

              g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
              this.reporter.report(event);
            }
          }
          isCompanionCreative = true;
        }

        // Each creative records its owning ad whether or not it was matched or added to a list.
        creativeTracker.ad = ad;

        if (!isCompanionCreative) {
          ad.g.add(creativeTracker);
        }
      }
    }

    // An inline ad needs at least one creative.
    if (!isWrapper && ad.g.size() == 0) {
      return null;
    }

    // Settings read the same AdServer adInfo that already supplied the skip and companion data
    // above.
    parseAdSettings(ad, adInfo);

    // Viewable impression.
    JSONObject impressions = null;
    JSONObject adExtension = getAdServerExtension(vast);
    if (adExtension != null) {
      impressions =
          JsonHelper.getObject(adExtension, "viewableImpression",
              "Ad extension has no viewableImpression.");
    }

    if (impressions != null) {
      parseViewableImpressions(ad, impressions);
    }

    // Viewability URLs on the inline or wrapper are added on top of any from the AdServer
    // extension; nothing here deduplicates them.
    impressions =
        JsonHelper.getObject(vast, "viewableImpression", "Inline/wrapper has no viewableImpression.");

    if (impressions != null) {
      parseViewableImpressions(ad, impressions);
    }

    JSONObject adVerificationsDict;
    JSONArray verificationsArray = null;
    adVerificationsDict = JsonHelper.getObject(vast, "extensions", "Ad has no extensions.");
    if (adVerificationsDict != null) {
      JSONArray extensionList = JsonHelper.getArray(adVerificationsDict, "extension", "Ad has no extension list.");
      JSONObject adVerificationExtension = null;
      if (extensionList != null) {
        JSONObject extensionsDict = null;
        // Every extension of type "AdVerifications" is checked, but each match overwrites the
        // previous one, so only the last such extension's verification list is used.
        for (int i = 0; i < extensionList.length(); i++) {
          extensionsDict = extensionList.optJSONObject(i);
          String type = extensionsDict.optString("type");
          if ("AdVerifications".equals(type)) {
            adVerificationExtension = JsonHelper.getObject(extensionsDict, "adVerifications",
                "No AdVerifications data found in Extension with type 'AdVerifications'.");
          }
        }
        JSONArray verificationArray = null;
        if (adVerificationExtension != null) {
          verificationArray = JsonHelper.getArray(adVerificationExtension, "verification",
              "No Verification nodes found in AdVerifications.");
        }

        verificationsArray = verificationArray;
      }
    }

    if (verificationsArray != null) {
      parseAdVerifications(ad, verificationsArray);
    }

    // Ad verifications on the inline/wrapper itself.
    adVerificationsDict = JsonHelper.getObject(vast, "adVerifications", "Inline/wrapper has no AdVerifications.");

    // Verifications placed directly on the inline or wrapper are read separately and appended
    // after those from the extension.
    verificationsArray = null;

    if (adVerificationsDict != null) {
      verificationsArray = JsonHelper.getArray(adVerificationsDict, "verification",  "No Verification nodes found in AdVerifications.");
    }

    if (verificationsArray != null) {
      parseAdVerifications(ad, verificationsArray);
    }

    // Only inline ads get v set to true here; a wrapper's v stays as parseAdSettings left it.
    if (!isWrapper) {
      ad.v = true;
    }

    return ad;
  }

  /**
   * Builds an INVENTORY ad from an inline without creatives, registering each of its impression
   * URLs on the ad's tracker. An empty impression list gives null so the caller drops it; no
   * settings, creatives or v value are set here.
   */
  public final a_2 parseImpressionOnlyAd(JSONObject supportedDict) {
    a_2 ad = new a_2();
    ad.a = a_2.a_3.INVENTORY;

    List<URL> impressionUrls = parseImpressionUrls(supportedDict);
    if (impressionUrls.size() == 0) {
      return null;
    }

    for (URL url : impressionUrls) {
      ad.G.addTracking(AdEvent.ERROR, url, true);
    }

    return ad;
  }

  /**
   * Validates a nonLinear entry and returns a LinkUtils creative holding only its resources.
   * minSuggestedDuration is optional but must convert without NaN when present, and height and
   * width must both be present integers.
   */
  public final Creative parseNonLinearCreative(JSONObject nonlinear) {
    if (nonlinear.has("minSuggestedDuration")) {
      String durationStr = JsonHelper.getString(nonlinear, "minSuggestedDuration",
          "nonLinear creative has no duration.");
      if (durationStr == null) {
        return null;
      }

      if (Float.isNaN(JsonHelper.toFloat(durationStr))) {
        if (this.reporter != null) {
          e_2 error = new e_2(e_2.b_2.a,
              e_2.a_2.i,
              "nonLinear creative has invalid duration.");

          g_2 event = new g_2(g_2.b_2.AD, g_2.a_2.WARNING, error);
          this.reporter.report(event);
        }

        return null;
      }
    }

    // Height, width, resources
    if (JsonHelper.getInt(nonlinear, "height", "nonLinearJson has no height") ==
        Integer.MIN_VALUE) {
      return null;
    }

    if (JsonHelper.getInt(nonlinear, "width", "nonLinearJson has no width") ==
        Integer.MIN_VALUE) {
      return null;
    }

    LinkUtils nonlinearCreative = new LinkUtils();

    // Passing isNonlinear true makes a static resource take its click URL from
    // nonLinearClickThrough.
    nonlinearCreative.resources = parseResources(nonlinear, true);

    return nonlinearCreative;
  }
}
