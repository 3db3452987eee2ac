/*
 * Turns a session JSON document into an AdPod tree for ad playback. parseSession reads the session
 * id and tracking events, then builds one AdGroup for each usable insertion point from its trigger
 * conditions and slots, and one TrackingStore for each slot holding the ads found in its VAST
 * object. The shape of each ad's first creative routes it to one of four results: an
 * impression-only ad, an unsupported inventory ad, a composite of passback sub-ads, or a single
 * inner ad decoded from the JSON text in adParameters and built by parseAd. Recoverable problems
 * in the input are dispatched as WARNING events through the shared errorReporter and usually drop
 * only the item concerned, while AdErrorException ends a whole condition list or the whole
 * session. Parsed children get back-references to their parents, so ads point to their slot, slots
 * to their group and groups to the session.
 */
package ad.managed;

import com.velmenix.pulse.Ad;
import com.velmenix.pulse.Trigger;
import com.velmenix.pulse.Error;
import com.velmenix.pulse.Event;
import com.velmenix.pulse.PositionTrigger;

import internal.util.errors.AdErrorException;
import core.AdVerification;
import creatives.HtmlResource;
import creatives.IframeResource;
import creative.AdSlot;
import creatives.StaticResource;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only field is errorReporter, and the methods call one another, with parseSession as the
 * entry point from which every other method here is reached.
 */
public class VastParser {
    /**
     * Receives every warning this class raises itself. Each dispatch below is wrapped in a null
     * check, so assigning null silences those warnings without changing what gets parsed.
     */
    public EventDispatcher errorReporter = new EventDispatcher();

    /**
     * Maps a condition name to a TriggerType by exact, case-sensitive match, with isEvent choosing
     * the name set: event names for EVENT conditions, property names for PROPERTY ones. A name
     * from the other set misses too, so "OnPause" with isEvent false returns null. Callers only
     * pass names already checked for null, as switching on a null String throws
     * NullPointerException.
     */
    public final com.velmenix.pulse.Trigger.TriggerType parseCondition(String cond, boolean isEvent)
    {
        if (isEvent) {
            switch(cond) {
                case "OnBeforeContent": return com.velmenix.pulse.Trigger.TriggerType.ON_BEFORE_CONTENT;
                case "OnContentEnd":    return com.velmenix.pulse.Trigger.TriggerType.ON_CONTENT_END;
                case "OnPause":         return com.velmenix.pulse.Trigger.TriggerType.ON_PAUSE;
            }
        } else {
            switch(cond) {
                case "PlaybackTime":      return com.velmenix.pulse.Trigger.TriggerType.PLAYBACK_TIME;
                case "PlaybackPosition":  return com.velmenix.pulse.Trigger.TriggerType.PLAYBACK_POSITION;
                case "TimeSinceLinear":   return com.velmenix.pulse.Trigger.TriggerType.TIME_SINCE_LINEAR;
            }
        }

        // Reached by any name that neither switch returns for. The warning is the only trace of
        // the rejected name, and the null result makes parseConditions drop the whole condition
        // item.
        if (errorReporter != null) {
            Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Condition name is invalid.");
            errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
        }

        return null;
    }

    /**
     * Converts an optional string to a URL for parseResources. A null input returns null quietly,
     * while a present but malformed string returns null after a warning, so callers can't tell the
     * two cases apart from the result.
     */
    public final URL parseUrl(String url)
    {
        if (url == null) {
            return null;
        }

        try {
            // The URL constructor checks only syntax and a known protocol; nothing is fetched. A
            // string without a protocol, such as "img/banner.png", lands in the catch.
            return new URL(url);
        } catch (MalformedURLException e) {
            if (errorReporter != null) {
                Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Tracking event has malformed URL.");
                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
            }

            return null;
        }
    }

    /**
     * Reads the array under the key root, for example "viewable", from parent and turns each entry
     * into a URL. Entries may be objects carrying a "value" key or bare strings. An absent array
     * yields a new empty list rather than null, so parseViewability can loop over the result
     * without a check.
     */
    public final List<URL> parseViewableUrls(String root, JSONObject parent)
    {
        JSONArray array = ManagedJsonParser.getJsonArray(parent, root, "No viewable tracking URL's found.");
        if (array == null) {
            return new ArrayList<>();
        }

        List<URL> urls = new ArrayList<>();
        for (int i = 0; i < array.length(); ++i) {
            JSONObject item = array.optJSONObject(i);
            // optJSONObject gives null for a non-object entry, which selects the bare-string
            // reading at the same index, so mixed arrays are accepted entry by entry.
            String urlString = item != null ? ManagedJsonParser.getString(item, "value", "Viewable tracking list item has no value.")
                    : ManagedJsonParser.getStringAt(array, i, "Viewable tracking list contains invalid value.");

            // A bad entry is skipped with a warning and the loop goes on, so the result may be
            // shorter than the array. A null string also ends up in the catch, because the URL
            // constructor reports a null spec as MalformedURLException.
            try {
                urls.add(new URL(urlString));
            } catch (MalformedURLException e) {
                if (errorReporter != null) {
                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, e.getMessage());
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                }
            }
        }

        return urls;
    }

    /**
     * Builds triggers from the "condition" array of parent, recursing into each item for its own
     * nested "condition" array. A missing or empty array throws, and the recursive call relies on
     * that to mean no sub-conditions. Most bad items are dropped one at a time, but an operator
     * other than GEQ or EQ throws out of the whole call. parentName only shapes the messages.
     */
    public final List<com.velmenix.pulse.Trigger> parseConditions(JSONObject parent, String parentName) throws AdErrorException
    {
        JSONArray conditions = ManagedJsonParser.getJsonArray(parent, "condition", String.format("%s has no conditions.", parentName));
        if (conditions == null || conditions.length() == 0) {
            throw new AdErrorException(Error.ErrorCode.CODE_14, String.format("%s condition list is empty.", parentName));
        }

        List<com.velmenix.pulse.Trigger> triggers = new ArrayList<>();
        for (int i = 0; i < conditions.length(); ++i) {
            JSONObject item = ManagedJsonParser.getJsonObjectAt(conditions, i, "Condition list contains invalid value.");
            com.velmenix.pulse.Trigger trigger = null;

            // A non-object entry leaves item null and trigger null, so the entry is skipped.
            if (item != null) {
                String type = ManagedJsonParser.getString(item, "type", "Condition has invalid type.");
                // Used as a breakable block: the unconditional break at its end means it runs at
                // most once, and every earlier break abandons the current item with trigger still
                // null.
                while (type != null) {
                    String name = ManagedJsonParser.getString(item, "name", "Condition has invalid name.");
                    if (name == null) {
                        break;
                    }

                    com.velmenix.pulse.Trigger candidate;
                    // EVENT conditions carry only a name; PROPERTY conditions also need a numeric
                    // value and a comparison operator, so they are built as PositionTrigger.
                    if (type.equals("EVENT")) {
                        candidate = new DefaultTrigger();
                        candidate.type = parseCondition(name, true);
                        if (candidate.type == null) {
                            break;
                        }
                    } else if (type.equals("PROPERTY")) {
                        com.velmenix.pulse.PositionTrigger offsetTrigger = new com.velmenix.pulse.PositionTrigger();
                        candidate = offsetTrigger;
                        candidate.type = parseCondition(name, false);
                        if (candidate.type == null) {
                            break;
                        }

                        String valueString = ManagedJsonParser.getString(item, "value", "Condition has invalid value.");
                        // A NaN from parseTimeOffset marks an unreadable value. The value is
                        // stored before the check, but the candidate is discarded when it is NaN.
                        offsetTrigger.value = ManagedJsonParser.parseTimeOffset(valueString);
                        if (Double.isNaN(offsetTrigger.value)) {
                            if (errorReporter != null) {
                                Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Condition has invalid value.");
                                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                            }

                            break;
                        }

                        String operator = ManagedJsonParser.getString(item, "operator", "Condition has invalid operator.");
                        if (operator == null) {
                            break;
                        }

                        // Only the exact strings "GEQ" and "EQ" are accepted. Any other operator
                        // throws out of this call, discarding triggers already built for earlier
                        // items. In a nested call the catch around the recursion turns this into
                        // an empty subTriggers list for the parent, so sibling sub-conditions are
                        // lost too; at the top level parseSession catches it and drops the
                        // insertion point.
                        switch (operator) {
                            case "GEQ":
                                offsetTrigger.comparison = com.velmenix.pulse.PositionTrigger.ComparisonType.GREATER_THAN_OR_EQUALS;
                                break;
                            case "EQ":
                                offsetTrigger.comparison = com.velmenix.pulse.PositionTrigger.ComparisonType.EQUALS;
                                break;
                            default:
                                throw new AdErrorException(Error.ErrorCode.CODE_14, String.format("Condition has invalid operator '%s'.", operator));
                        }
                    } else {
                        // Any type other than EVENT or PROPERTY, compared case-sensitively, drops
                        // the item with a warning.
                        if (errorReporter != null) {
                            Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, String.format("Condition has invalid type '%s'.", type));
                            errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                        }

                        break;
                    }

                    // Every branch above breaks when type is null, so this test holds whenever it is
                    // reached.
                    if (candidate.type != null) {
                        // Each accepted condition item is searched for a nested "condition" array
                        // of its own. When there is none the recursive call throws, and the catch
                        // turns that into an empty list, so subTriggers is never left null on an
                        // accepted trigger.
                        try {
                            candidate.subTriggers = parseConditions(item, "Condition");
                        } catch (AdErrorException e) {
                            candidate.subTriggers = new ArrayList<>();
                        }
                        trigger = candidate;
                    }

                    break;
                }
            }

            // Dropped items leave no gap, so the result can be empty even for a non-empty input;
            // parseSession treats an empty result as an unusable insertion point.
            if (trigger != null) {
                triggers.add(trigger);
            }
        }

        return triggers;
    }

    /**
     * Builds at most one display resource from a creative node, chosen by priority: htmlResource,
     * then iframeResource, then staticResource, with later keys ignored once an earlier one
     * exists. The list is raw and holds an HtmlResource, IframeResource or StaticResource. Each
     * branch adds only as its last step, so a JSONException leaves the list empty; it is printed
     * to standard error and not dispatched through errorReporter.
     */
    public final List parseResources(JSONObject creative, boolean interactive)
    {
        List resources = new ArrayList();

        try {
            if (creative.has("htmlResource")) {
                JSONObject resource = creative.getJSONObject("htmlResource");
                String html = resource.getString("value");
                if (html != null) {
                    resources.add(new HtmlResource(html));
                }
            } else if (creative.has("iframeResource")) {
                // Unlike the other two kinds, iframeResource is read as a plain string on the
                // creative itself, not as an object with a "value" key.
                URL iframe = parseUrl(creative.getString("iframeResource"));
                if (iframe != null) {
                    resources.add(new IframeResource(iframe));
                }
            } else if (creative.has("staticResource")) {
                JSONObject resource = creative.getJSONObject("staticResource");

                // creativeType is optional and is passed on as a null MIME type when absent.
                String mime = resource.has("creativeType") ? resource.getString("creativeType") : null;
                URL value = resource.has("value") ? parseUrl(resource.getString("value")) : null;

                URL clickThrough = null;
                // interactive picks which click-through key is read: parseNonLinear passes true
                // for nonLinearClickThrough, and the companion path passes false for
                // companionClickThrough.
                if (creative.has("nonLinearClickThrough") || creative.has("companionClickThrough")) {
                    clickThrough = parseUrl(interactive ? creative.getString("nonLinearClickThrough") : creative.getString("companionClickThrough"));
                }

                // The static resource is kept only with a usable resource URL; a missing or
                // malformed click-through alone does not reject it.
                if (value != null) {
                    resources.add(new StaticResource(clickThrough, mime, value));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resources;
    }

    /**
     * Returns the adInfo object of the first extension typed "AdServer", or null when that
     * extension or its adInfo is absent; the composite path in parseSession requires a non-null
     * result.
     */
    public final JSONObject getAdInfo(JSONObject ad)
    {
        JSONObject adserver = findAdServerExtension(ad);
        return adserver != null ? adserver.optJSONObject("adInfo") : null;
    }

    /**
     * Appends one AdVerification to ad.adVerifications for each object entry in the array,
     * skipping non-object entries silently. A missing or malformed script URL still keeps the
     * verification with javaScriptResource unset. parseAd may call this twice for one ad, once for
     * each source, and the entries add up.
     */
    public final void parseAdVerifications(com.velmenix.pulse.Ad ad, JSONArray verificationArray)
    {
        for (int i = 0; i < verificationArray.length(); ++i) {
            JSONObject verificationNode = verificationArray.optJSONObject(i);
            if (verificationNode == null) {
                continue;
            }

            AdVerification verification = new AdVerification();

            verification.vendor = ManagedJsonParser.getString(verificationNode, "vendor", "Ad verification has no 'vendor' value.");
            // optString gives an empty string when the key is absent, so verificationParameters is
            // never null.
            verification.verificationParameters = verificationNode.optString("verificationParameters");

            JSONArray scriptArray = ManagedJsonParser.getJsonArray(verificationNode, "javaScriptResource", "Ad verification has no 'javaScriptResource' element.");
            // Only the first javaScriptResource entry is read; any further scripts in the array
            // are ignored.
            if (scriptArray != null && scriptArray.length() > 0) {
                JSONObject scriptNode = scriptArray.optJSONObject(0);

                verification.apiFramework = ManagedJsonParser.getString(scriptNode, "apiFramework", "Ad verification has no 'apiFramework' value.");
                // Case-sensitive equality with "true", so "TRUE", "yes" or a missing key all give
                // false.
                verification.browserOptional = "true".equals(ManagedJsonParser.getString(scriptNode, "browserOptional", "Ad verification has no 'browserOptional' value."));

                String urlString = ManagedJsonParser.getString(scriptNode, "value", "Ad verification has no 'javaScriptResource' value.");
                // A null script string also lands in the catch, since the URL constructor rejects
                // a null spec with MalformedURLException.
                try {
                    verification.javaScriptResource = new URL(urlString);
                } catch (MalformedURLException e) {
                    if (errorReporter != null) {
                        Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, String.format("AdVerification from vendor %s has malformed javaScriptResource URL.", verification.vendor));
                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                    }
                }
            }

            // Tracking events listed under the verification node go into the verification's own
            // tracking state, not the ad's.
            parseTrackingEvents(verificationNode, verification);

            ad.adVerifications.add(verification);
        }
    }

    /**
     * Copies the AdServer adInfo settings onto ad. Every read below uses an opt method, so a
     * missing key falls back to a default instead of throwing JSONException. Both the composite
     * path in parseSession and parseAd call this after the ad's children are built.
     */
    public final void parseAdSettings(com.velmenix.pulse.Ad ad, JSONObject adInfo)
    {
        // weight is parsed as a time offset from the "timeout" key, with "0" as the default. For a
        // composite ad parseSession afterwards caps it at the sum of its sub-ads' weights.
        ad.weight = ManagedJsonParser.parseTimeOffset(adInfo.optString("timeout", "0"));
        // These string ids are empty strings, not null, when their keys are missing, because the
        // one-argument optString defaults to an empty string.
        ad.customAdId = adInfo.optString("customaid");

        ad.creativeId = adInfo.optString("cid");
        ad.advertiser = adInfo.optString("advertiserId");
        ad.customCreativeId = adInfo.optString("customcid");
        ad.groupId = adInfo.optString("gid");
        ad.customGroupId = adInfo.optString("customgid");

        // All three flags default to false when the key is absent.
        ad.allowLinearModeChange = adInfo.optBoolean("allowLinearModeChange", false);
        ad.exclusive = adInfo.optBoolean("exclusive", false);
        ad.countdown = adInfo.optBoolean("countdown", false);

        // The value is lowercased first, so "Normal" and "NORMAL" both give VARIANT_NORMAL, while
        // any other non-empty value, such as "sponsor", gives VARIANT_SPONSOR.
        String variant = adInfo.optString("variant").toLowerCase();
        ad.variant = (variant != "") ? (variant.equals("normal") ? com.velmenix.pulse.Ad.AdVariant.VARIANT_NORMAL : com.velmenix.pulse.Ad.AdVariant.VARIANT_SPONSOR) : com.velmenix.pulse.Ad.AdVariant.VARIANT_NORMAL;
        // minDuration defaults to a time offset parsed from "4". For single inner ads parseSession
        // later replaces it with the last startAdTimeout found in the outer ad's extensions, when
        // one is present.
        ad.minDuration = ManagedJsonParser.parseTimeOffset(adInfo.optString("startAdTimeout", "4"));

        String requestType = adInfo.optString("requestType");
        // Only "lazy" changes available. Any other value keeps what the ad already had.
        if (requestType.equals("lazy")) {
            ad.available = false;
        }

        // The report URL is built from the helper's string; any exception on the way is swallowed
        // without a warning, and only a successfully built URL is registered under
        // EventType.REPORT.
        String report = adInfo.optString("report");
        URL reportUrl = null;
        if (report != null) {
            try {
                reportUrl = new URL(ManagedJsonParser.getString(adInfo, "report", "Report tracking has no value."));
            } catch (Exception e) {
                reportUrl = null;
            }
        }
        if (reportUrl != null) {
            ad.state.addUrl(EventType.REPORT, reportUrl, true);
        }
    }

    /**
     * Registers the nonLinearClickTracking entries of one nonLinear creative on the trackable's
     * state. Each entry needs an "event" name and a "value". A JSONException, such as the key
     * holding something other than an array, stops the loop and is reported as a warning; entries
     * already registered stay.
     */
    public final void parseNonLinearClickTracking(JSONObject creative, Trackable trackable)
    {
        if (creative.has("nonLinearClickTracking")) {
            try {
                JSONArray clickTrackingEvents = creative.getJSONArray("nonLinearClickTracking");
                if (clickTrackingEvents.length() > 0) {
                    for (int i = 0; i < clickTrackingEvents.length(); ++i) {
                        JSONObject clickEvent = ManagedJsonParser.getJsonObjectAt(clickTrackingEvents, i, "NonLinearTrackable clickTracking events list contains invalid value.");
                        String eventString = ManagedJsonParser.getString(clickEvent, "event", "NonLinearTrackable clickTracking event has no event name.");
                        String urlString = ManagedJsonParser.getString(clickEvent, "value", "NonLinearTrackable clickTracking event has no URL.");

                        if (urlString != null) {
                            URL url = null;
                            try {
                                url = new URL(urlString);
                            } catch (MalformedURLException e) {
                                if (errorReporter != null) {
                                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "NonLinearTrackable clickTracking event has malformed URL.");
                                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                }
                            }

                            if (eventString != null) {
                                EventType eventType = ManagedJsonParser.toEventType(eventString);
                                // A CUSTOM result is registered under the raw event name, so
                                // distinct unknown names keep separate URL lists.
                                if (eventType == EventType.CUSTOM) {
                                    trackable.getTrackingState().addCustomUrl(eventString, url, true);
                                } else {
                                    trackable.getTrackingState().addUrl(eventType, url, true);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                if (errorReporter != null) {
                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, e.getMessage());
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                }
            }
        }
    }

    /**
     * Entry point that parses a whole session document. It throws AdErrorException when the text
     * is not a JSON object, when "tid" is missing, when "insertionPoint" is missing or empty, when
     * no insertion point survives, and when the last inner ad of a passback list is a wrapper,
     * because that throw is not caught here. Other problems drop the insertion point, slot or ad
     * concerned and parsing goes on.
     */
    public AdPod parseSession(String json) throws AdErrorException
    {
        JSONObject sessionRoot;

        try {
            // new JSONObject also fails when the text is valid JSON but not an object, for example
            // a top-level array.
            sessionRoot = new JSONObject(json);
        } catch (JSONException e) {
            throw new AdErrorException(Error.ErrorCode.CODE_13, "Failed to parse session due to invalid JSON.");
        }

        AdPod session = new AdPod();

        // The "tid" value is stored as the session's adId and is the one mandatory scalar field of
        // the session.
        session.adId = ManagedJsonParser.getString(sessionRoot, "tid", "Session has no id.");
        if (session.adId == null) {
            throw new AdErrorException(Error.ErrorCode.CODE_13, "Session has no id.");
        }

        ManagedJsonParser.getString(sessionRoot, "lang", "Session has no language.");
        // startTime takes the "ts" value as given, 0 when absent, while endTime below is the wall
        // clock in milliseconds at parse time; nothing here checks how the two relate.
        session.startTime = sessionRoot.optLong("ts", 0);

        // optInt falls back to 0 when the key is missing or not numeric.
        session.timeToPreloadNextAd = sessionRoot.optInt("timeToPreloadNextAd");
        session.endTime = System.currentTimeMillis();

        // Session-level tracking URLs come from the root's own trackingEvents, separate from the
        // per-slot ones read further down.
        parseTrackingEvents(sessionRoot, session);

        JSONArray insertionPoints = ManagedJsonParser.getJsonArray(sessionRoot, "insertionPoint", "Session has no insertion points.");
        if (insertionPoints == null || insertionPoints.length() == 0) {
            throw new AdErrorException(Error.ErrorCode.CODE_14, "Session has no insertion points.");
        }

        List<AdGroup> items = new ArrayList<>();
        // Each insertion point becomes one AdGroup or nothing. The while (true) below is a
        // breakable block: the break at its end makes it run once, and every earlier exit sets
        // group to null so the point is skipped.
        for (int i = 0; i < insertionPoints.length(); ++i) {
            JSONObject insertionPoint = ManagedJsonParser.getJsonObjectAt(insertionPoints, i, "Insertion point list contains invalid value.");
            AdGroup group = new AdGroup();
            while (true) {
                // The conditions object must itself hold a "condition" array, which
                // parseConditions reads.
                JSONObject conditionList = ManagedJsonParser.getJsonObject(insertionPoint,"conditions", "Insertion point has no conditions.");
                if (conditionList == null) {
                    group = null;
                    break;
                }

                List<com.velmenix.pulse.Trigger> conditions;
                try {
                    conditions = parseConditions(conditionList, "Insertion point");
                } catch (AdErrorException e) {
                    if (errorReporter != null) {
                        Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, e.getMessage());
                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                    }

                    group = null;
                    break;
                }

                // A list that was present but had every item rejected ends up empty and drops the
                // point just the same.
                if (conditions.isEmpty()) {
                    group = null;
                    break;
                }

                // A missing slot array leaves adPods empty, which drops the group after the slot
                // loop rather than here.
                JSONArray adPodList = ManagedJsonParser.getJsonArray(insertionPoint, "slot", "Insertion point has no slots.");
                List<TrackingStore> adPods = new ArrayList<>();
                if (adPodList != null) {
                    for (int j = 0; j < adPodList.length(); ++j) {
                        // Each slot needs a "vast" object; a slot without one keeps adPod null and
                        // is skipped.
                        JSONObject podRoot = ManagedJsonParser.getJsonObjectAt(adPodList, j, "Slot list contains invalid value.");
                        JSONObject vast = ManagedJsonParser.getJsonObject(podRoot, "vast", "Slot has no VAST root.");

                        TrackingStore adPod = null;
                        if (vast != null) {
                            JSONArray impressionList = ManagedJsonParser.getJsonArray(vast, "ad", "Slot has no ads.");

                            adPod = new TrackingStore();
                            // Slot-level tracking events are read from the slot object itself,
                            // beside its vast object, and not from inside vast.
                            parseTrackingEvents(podRoot, adPod);

                            List<com.velmenix.pulse.Ad> ads = new ArrayList<>();
                            if (impressionList != null) {
                                // Each entry of the vast "ad" array yields at most one Ad, decided
                                // by the labelled block below.
                                for (int k = 0; k < impressionList.length(); ++k) {
                                    JSONObject impression = ManagedJsonParser.getJsonObjectAt(impressionList, k, "Ad list contains invalid value.");
                                    if (impression == null) {
                                        continue;
                                    }

                                    com.velmenix.pulse.Ad ad = null;
                                    // adParsing is a labelled do-while (false) block: each plain
                                    // break leaves it with ad as last assigned, usually still
                                    // null, and the labelled break inside the sub-ad loop exits it
                                    // from within that loop.
                                    adParsing:
                                    do {
                                        JSONObject inlineAd = ManagedJsonParser.getJsonObject(impression, "inLine", "Ad has no inLine data.");
                                        if (inlineAd == null) {
                                            break;
                                        }

                                        // An inLine without a "creatives" object is taken as an
                                        // impression-only ad and needs nothing else.
                                        if (hasNoCreatives(inlineAd)) {
                                            ad = parseImpressionOnlyAd(inlineAd);
                                            break;
                                        }

                                        JSONObject creativeList = inlineAd.optJSONObject("creatives");
                                        JSONArray creatives = ManagedJsonParser.getJsonArray(creativeList, "creative", "Creative root has no creatives.");
                                        if (creatives == null || creatives.length() == 0) {
                                            if (errorReporter != null) {
                                                Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Creatives list is empty.");
                                                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                            }

                                            break;
                                        }

                                        // Only the first creative decides the route, and later
                                        // creatives of this outer ad are not read by any path
                                        // below.
                                        JSONObject creative = ManagedJsonParser.getJsonObjectAt(creatives, 0, "Creatives list contains invalid value.");
                                        if (creative == null) {
                                            break;
                                        }

                                        // A linear creative takes precedence; nonLinearAds is
                                        // consulted only when "linear" is absent, and a creative
                                        // with neither ends this ad with a warning.
                                        JSONObject creativeSubNode = creative.optJSONObject("linear");

                                        boolean isDoubleEncoded = false;
                                        if (creativeSubNode == null) {
                                            creativeSubNode = creative.optJSONObject("nonLinearAds");
                                            if (creativeSubNode == null) {
                                                if (errorReporter != null) {
                                                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "First creative has no linear or nonLinear.");
                                                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                                }

                                                break;
                                            }

                                            JSONArray nonLinearArray = ManagedJsonParser.getJsonArray(creativeSubNode, "nonLinear", "Nonlinear container has no nonlinar list.");
                                            if (nonLinearArray == null || nonLinearArray.length() == 0) {
                                                if (errorReporter != null) {
                                                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Nonlinear list is empty.");
                                                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                                }

                                                break;
                                            }

                                            // Only the first nonLinear entry is used, and its
                                            // adParameters must decode to a non-empty inner ad
                                            // list.
                                            creativeSubNode = ManagedJsonParser.getJsonObjectAt(nonLinearArray, 0, "Nonlinear list contains invalid value.");
                                            if (creativeSubNode == null) {
                                                break;
                                            }

                                            JSONArray adParameters = parseAdParameters(creativeSubNode);
                                            if (adParameters == null) {
                                                break;
                                            }

                                            ManagedJsonParser.getJsonObjectAt(adParameters, 0, "Nonlinear ad has 0 valid inner ads.");
                                            // isDoubleEncoded makes the nonlinear route skip the
                                            // media file checks below and go straight to the
                                            // single inner ad path, which reads adParameters again
                                            // from creativeSubNode, now the first nonLinear entry.
                                            isDoubleEncoded = true;
                                        }

                                        // Linear route: the first media file decides between the
                                        // passback list, the spot selector case and the single
                                        // inner ad path.
                                        if (!isDoubleEncoded) {
                                            JSONObject mediaFilesEnclosure = ManagedJsonParser.getJsonObject(creativeSubNode, "mediaFiles", "Linear/nonlinear has no media files root.");
                                            if (mediaFilesEnclosure == null) {
                                                break;
                                            }

                                            JSONArray mediaFileArray = ManagedJsonParser.getJsonArray(mediaFilesEnclosure, "mediaFile", "Media files root has no media files list.");
                                            boolean noMediaFiles;
                                            // A missing or empty mediaFile array is not an error
                                            // here; it selects the passback branch below.
                                            if (mediaFileArray == null || mediaFileArray.length() == 0) {
                                                noMediaFiles = true;
                                            } else {
                                                // Only the first media file is inspected, and only
                                                // its URL string matters for routing.
                                                JSONObject file = ManagedJsonParser.getJsonObjectAt(mediaFileArray, 0, "Media files list contains invalid value.");
                                                if (file == null) {
                                                    break;
                                                }

                                                String value = ManagedJsonParser.getString(file, "value", "Media file has no URL.");
                                                if (value == null) {
                                                    break;
                                                }

                                                // Spot selector media is handled as an unsupported inventory ad.
                                                if (value.contains("spot_selector")) {
                                                    JSONArray adParameters = parseAdParameters(creativeSubNode);
                                                    if (adParameters == null) {
                                                        break;
                                                    }

                                                    JSONObject actualAd = ManagedJsonParser.getJsonObjectAt(adParameters, 0, "Nonlinear ad has 0 valid inner ads.");
                                                    if (actualAd == null) {
                                                        break;
                                                    }

                                                    // parseUnsupportedAd returns null when the inner ad
                                                    // has no usable error URL, and then this slot entry
                                                    // yields no ad.
                                                    ad = parseUnsupportedAd(actualAd);
                                                    break;
                                                }

                                                // Media files are present and not a spot selector,
                                                // so control falls through to the single inner ad
                                                // path below.
                                                noMediaFiles = false;
                                            }

                                            // Without media files the linear adParameters carry a list of passback ads.
                                            if (noMediaFiles) {
                                                JSONObject creativesList = inlineAd.optJSONObject("creatives");
                                                if (creativesList == null) {
                                                    break;
                                                }

                                                creatives = ManagedJsonParser.getJsonArray(creativesList, "creative", "Creative root has no creatives.");
                                                if (creatives == null) {
                                                    break;
                                                }

                                                if (creatives.length() == 0) {
                                                    if (errorReporter != null) {
                                                        Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Creatives list is empty.");
                                                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                                    }

                                                    break;
                                                }

                                                creative = ManagedJsonParser.getJsonObjectAt(creatives, 0, "Creatives list contains invalid value.");
                                                if (creative == null) {
                                                    break;
                                                }

                                                creativeSubNode = creative.optJSONObject("linear");
                                                if (creativeSubNode == null) {
                                                    break;
                                                }

                                                // In the passback case adParameters holds a list of
                                                // complete inner ads, each parsed on its own as a
                                                // sub-ad.
                                                JSONArray adParameters = parseAdParameters(creativeSubNode);
                                                if (adParameters == null) {
                                                    break;
                                                }

                                                // totalWeight sums the weights of sub-ads built by
                                                // parseAd, anyNotAvailable records whether any
                                                // parsed sub-ad is unavailable, and hasPassback
                                                // tracks whether the current inner ad is a wrapper.
                                                List<com.velmenix.pulse.Ad> subAds = new ArrayList<>();

                                                float totalWeight = 0.f;
                                                boolean anyNotAvailable = false;
                                                boolean hasPassback = false;

                                                // Sub-ad loop. A non-object entry aborts the whole
                                                // composite through the labelled break, while an
                                                // entry that is neither inLine nor wrapper is only
                                                // skipped.
                                                for (int u = 0; u < adParameters.length(); ++u) {
                                                    JSONObject subAd = ManagedJsonParser.getJsonObjectAt(adParameters, u, "Inner ad list has invalid data.");
                                                    if (subAd == null) {
                                                        break adParsing;
                                                    }

                                                    JSONObject subAdInLine = subAd.optJSONObject("inLine");
                                                    // The assignment inside the condition tries the
                                                    // wrapper only when inLine is absent, so hasPassback
                                                    // becomes true just for an entry with a wrapper and
                                                    // no inLine. It is reassigned on every pass, so
                                                    // after the loop it reflects only the last entry.
                                                    if (subAdInLine == null
                                                            && (subAdInLine = ManagedJsonParser.getJsonObject(subAd, "wrapper", "Inner ad has neither inline nor wrapper.")) != null) {
                                                        hasPassback = true;
                                                    } else {
                                                        hasPassback = false;
                                                    }

                                                    if (subAdInLine == null) {
                                                        continue;
                                                    }

                                                    com.velmenix.pulse.Ad tmpAd;
                                                    // A sub-ad without creatives becomes an
                                                    // impression-only ad and adds nothing to
                                                    // totalWeight; others go through parseAd with the
                                                    // whole entry, since parseAd picks inLine or wrapper
                                                    // itself.
                                                    if (hasNoCreatives(subAdInLine)) {
                                                        tmpAd = parseImpressionOnlyAd(subAdInLine);
                                                    } else {
                                                        tmpAd = parseAd(subAd);
                                                        if (tmpAd != null) {
                                                            totalWeight += tmpAd.weight;
                                                        }
                                                    }

                                                    // Only non-null sub-ads count toward availability
                                                    // and receive a sequence number.
                                                    if (tmpAd != null) {
                                                        if (!tmpAd.available) {
                                                            anyNotAvailable = true;
                                                        }

                                                        // sequence is the 1-based position in the adParameters
                                                        // list, and entries that failed still count. If the
                                                        // second of three entries yields null, the third
                                                        // still gets 3.
                                                        tmpAd.sequence = u + 1;
                                                        subAds.add(tmpAd);
                                                    }
                                                }

                                                // Because hasPassback reflects only the last entry,
                                                // inner ads ordered [wrapper, inline] pass while
                                                // [inline, wrapper] throw. The throw is not caught
                                                // anywhere in parseSession, so it ends the whole
                                                // session parse, not just this ad.
                                                if (hasPassback) {
                                                    throw new AdErrorException(Error.ErrorCode.CODE_14, "Invalid passback structure.");
                                                }

                                                // The composite ad holds its sub-ads in subAds and is
                                                // available only when every parsed sub-ad is.
                                                // parseAdSettings runs after this, so a requestType
                                                // of "lazy" can still turn v to false.
                                                ad = new com.velmenix.pulse.Ad();
                                                ad.subAds = subAds;
                                                ad.available = !anyNotAvailable;

                                                // Settings come from the outer inline ad's AdServer
                                                // extension; without it the composite is dropped,
                                                // even though its sub-ads were already parsed.
                                                JSONObject adInfo = getAdInfo(inlineAd);
                                                if (adInfo == null) {
                                                    ad = null;
                                                    break;
                                                }

                                                parseAdSettings(ad, adInfo);
                                                // parseAdSettings has just set ad.weight from the
                                                // "timeout" key, and it is now capped by the sum
                                                // over sub-ads read by parseAd. Example: sub-ads
                                                // with weights of 2.5 and 1.5 give totalWeight 4.0. A
                                                // timeout of 3.0 stays 3.0, and one of 6.0 becomes
                                                // 4.0. Impression-only sub-ads add nothing to the
                                                // sum.
                                                ad.weight = Math.min(totalWeight, ad.weight);

                                                break;
                                            }
                                        }

                                        // Single inner ad path, reached by the nonlinear route and
                                        // by a linear route with ordinary media files. The first
                                        // entry of the decoded adParameters list is the real ad;
                                        // the outer inline only contributes extension overrides.
                                        JSONArray adParameters = parseAdParameters(creativeSubNode);
                                        if (adParameters == null) {
                                            break;
                                        }

                                        JSONObject actualAd = ManagedJsonParser.getJsonObjectAt(adParameters, 0, "Ad has 0 valid inner ads.");
                                        if (actualAd != null) {
                                            // The outer inline's extensions are looked up before
                                            // parseAd so that startAdTimeout overrides can be
                                            // applied to the inner ad afterwards.
                                            JSONObject extensionEnclosure = ManagedJsonParser.getJsonObject(inlineAd, "extensions", "Inline data has no extensions");

                                            ad = parseAd(actualAd);
                                            if (ad != null && extensionEnclosure != null) {
                                                JSONArray extensionList = ManagedJsonParser.getJsonArray(extensionEnclosure, "extension", "Extensions root has no extensions array ");
                                                // Any extension with an adInfo counts here, not only
                                                // AdServer ones. Extensions without startAdTimeout
                                                // leave minDuration alone, and when several have it
                                                // the last in the array wins, replacing the value
                                                // parseAdSettings set from the inner ad.
                                                for (int extensionIndex = 0; extensionList != null && extensionIndex < extensionList.length(); ++extensionIndex) {
                                                    JSONObject extension = ManagedJsonParser.getJsonObjectAt(extensionList, extensionIndex, "Extensions array contains invalid value.");
                                                    JSONObject extensionAdInfo = extension != null ? extension.optJSONObject("adInfo") : null;
                                                    if (extensionAdInfo == null) {
                                                        continue;
                                                    }
                                                    // Passing null as the default makes an absent key
                                                    // return null, unlike the empty-string default of
                                                    // the one-argument optString.
                                                    String timeoutString = extensionAdInfo.optString("startAdTimeout", null);
                                                    if (timeoutString != null) {
                                                        ad.minDuration = ManagedJsonParser.parseTimeOffset(timeoutString);
                                                    }
                                                }
                                            }

                                            // Reached with ad possibly null when parseAd rejected
                                            // the inner ad; the break ends the block either way.
                                            break;
                                        }
                                    } while (false);

                                    // Accepted ads and their sub-ads get a back-reference to the
                                    // slot's TrackingStore, so a sub-ad points to the same slot as
                                    // its composite.
                                    if (ad != null) {
                                        ad.slot = adPod;

                                        List<com.velmenix.pulse.Ad> subAds = ad.subAds;
                                        if (subAds != null) {
                                            for (com.velmenix.pulse.Ad subAd : subAds) {
                                                subAd.slot = adPod;
                                            }
                                        }

                                        ads.add(ad);
                                    }
                                }
                            }

                            // A slot whose ads all failed is dropped by nulling adPod, so it never
                            // gets a group reference below.
                            if (!ads.isEmpty()) {
                                adPod.entries = ads;
                            } else {
                                adPod = null;
                            }
                        }

                        if (adPod != null) {
                            // lastItem links each kept slot back to its group, which is then kept
                            // because this slot makes adPods non-empty.
                            adPod.lastItem = group;
                            adPods.add(adPod);
                        }
                    }
                }

                // A group is kept only with at least one slot; triggers and ads are assigned
                // together, so a kept group has both.
                if (!adPods.isEmpty()) {
                    group.triggers = conditions;
                    group.ads = adPods;
                } else {
                    group = null;
                }

                break;
            }

            if (group != null) {
                // container links the group back to the session; dropped groups never get the
                // reference.
                group.container = session;
                items.add(group);
            }
        }

        // Even when insertion points were present, the session fails if none produced a group, for
        // example when every slot lacked a vast object.
        if (items.isEmpty()) {
            throw new AdErrorException(Error.ErrorCode.CODE_13, "Session has no supported insertion points.");
        }

        session.sequences = items;
        return session;
    }

    /**
     * Finds the first entry of extensions.extension whose "type" is exactly "AdServer" and returns
     * the whole entry, not its adInfo. Later AdServer entries are ignored, and null comes back
     * when the containers are absent or nothing matches.
     */
    public final JSONObject findAdServerExtension(JSONObject ad)
    {
        JSONObject extensionParent = ManagedJsonParser.getJsonObject(ad, "extensions", "Ad has no extensions.");
        if (extensionParent == null) {
            return null;
        }

        JSONArray extensionList = ManagedJsonParser.getJsonArray(extensionParent, "extension", "Ad has no extension list.");
        if (extensionList == null) {
            return null;
        }

        for (int i = 0; i < extensionList.length(); ++i) {
            JSONObject extension = extensionList.optJSONObject(i);
            String extensionType = extension.optString("type");
            if ("AdServer".equals(extensionType)) {
                return extension;
            }
        }

        return null;
    }

    /**
     * Adds viewability tracking URLs from three optional arrays of parent to the ad's state, each
     * under its own event type. parseAd calls this for both the AdServer extension and the inline
     * or wrapper node, so URLs from both sources accumulate.
     */
    public final void parseViewability(com.velmenix.pulse.Ad ad, JSONObject parent)
    {
        List<URL> notViewable = parseViewableUrls("notViewable", parent);
        for (URL url : notViewable) {
            ad.state.addUrl(EventType.AD_IMPRESSION_NOT_VIEWABLE, url, true);
        }

        List<URL> viewUndetermined = parseViewableUrls("viewUndetermined", parent);
        for (URL url : viewUndetermined) {
            ad.state.addUrl(EventType.AD_IMPRESSION_VIEW_UNDETERMINED, url, true);
        }

        List<URL> viewable = parseViewableUrls("viewable", parent);
        for (URL url : viewable) {
            ad.state.addUrl(EventType.AD_IMPRESSION_VIEWABLE, url, true);
        }
    }

    /**
     * Reads trackingEvents.tracking from a JSON node and registers each entry's URL on output's
     * tracking state under its event. The same routine serves sessions, slots, linear and
     * nonlinear creatives, companions and verifications. Entries without a URL or without an event
     * name are skipped quietly, and malformed URLs are skipped after a warning.
     */
    public final void parseTrackingEvents(JSONObject trackable, Trackable output)
    {
        JSONObject eventRoot = ManagedJsonParser.getJsonObject(trackable, "trackingEvents", "Trackable has no tracking events root.");
        if (eventRoot == null) {
            return;
        }

        JSONArray eventArray = ManagedJsonParser.getJsonArray(eventRoot, "tracking", "Trackable events root has no tracking event list.");
        if (eventArray == null) {
            return;
        }

        for (int i = 0; i < eventArray.length(); ++i) {
            JSONObject item = ManagedJsonParser.getJsonObjectAt(eventArray, i, "Trackable tracking events list contains invalid value.");
            String eventString = ManagedJsonParser.getString(item, "event", "Tracking event has no event name.");
            String urlString = ManagedJsonParser.getString(item, "value", "Tracking event has no URL.");

            if (urlString == null) {
                continue;
            }

            URL url = null;
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e) {
                if (errorReporter != null) {
                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, String.format("%s event has malformed tracking URL.", eventString));
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                }
            }

            if (url == null || eventString == null) {
                continue;
            }

            EventType eventType = ManagedJsonParser.toEventType(eventString);
            // Known event names go under their EventType, while a CUSTOM result keeps the raw name
            // as key so that distinct unknown names stay apart.
            if (eventType == EventType.CUSTOM) {
                output.getTrackingState().addCustomUrl(eventString, url, true);
            } else {
                output.getTrackingState().addUrl(eventType, url, true);
            }
        }
    }

    /**
     * Decodes adParameters, whose "value" is JSON text embedded as a string, and returns the "ad"
     * array inside it. Every way to fail, from a missing node or value to malformed text or a
     * missing or empty list, returns null, so callers need only a null check and otherwise get a
     * list with at least one entry.
     */
    public final JSONArray parseAdParameters(JSONObject ad)
    {
        JSONObject adParametersNode = ManagedJsonParser.getJsonObject(ad, "adParameters", "Linear/nonlinear has no adParameters.");
        if (adParametersNode == null) {
            return null;
        }

        String adParameterString = ManagedJsonParser.getString(adParametersNode, "value", "adParameters has no value.");
        if (adParameterString == null) {
            return null;
        }

        JSONObject adParametersRoot;

        try {
            // A value holding the text {"ad":[...]} decodes to an object whose "ad" array is
            // returned, while text such as ad=1 throws JSONException and gives null.
            adParametersRoot = new JSONObject(adParameterString);
        } catch (JSONException e) {
            if (errorReporter != null) {
                Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "adParameters value contains malformed JSON.");
                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
            }

            return null;
        }

        JSONArray adList = ManagedJsonParser.getJsonArray(adParametersRoot, "ad", "adParameters have no ad list.");
        if (adList == null) {
            return null;
        }

        if (adList.length() == 0) {
            if (errorReporter != null) {
                Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "adParameters ad list is empty.");
                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
            }

            return null;
        }

        return adList;
    }

    /**
     * True when "creatives" is absent or holds something other than an object, because
     * optJSONObject returns null in both cases; an array under "creatives" therefore counts as no
     * creatives.
     */
    public final boolean hasNoCreatives(JSONObject ad)
    {
        JSONObject creatives = ad.optJSONObject("creatives");

        return creatives == null;
    }

    /**
     * Builds the URL from the node's "error" string. A missing value reaches the catch too, since
     * the URL constructor rejects a null spec with MalformedURLException, so both cases return
     * null after a warning. parseAd and parseUnsupportedAd reject the ad on null, making this URL
     * mandatory for them.
     */
    public final URL parseErrorUrl(JSONObject inlineWithError)
    {
        try {
            return new URL(ManagedJsonParser.getString(inlineWithError, "error","Inline error tracking has no value."));
        } catch (MalformedURLException e) {
            if (errorReporter != null) {
                Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Inline error tracking contains malformed URL.");
                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
            }

            return null;
        }
    }

    /**
     * Builds a placeholder INVENTORY ad for content this parser does not play, carrying only the
     * error tracking URL of the inLine or wrapper node. Returns null when that node is missing or
     * its error URL can't be built.
     */
    public final com.velmenix.pulse.Ad parseUnsupportedAd(JSONObject ad)
    {
        com.velmenix.pulse.Ad output = new com.velmenix.pulse.Ad();
        output.type = com.velmenix.pulse.Ad.AdType.INVENTORY;

        JSONObject inlineWithError = ad.optJSONObject("inLine");
        if (inlineWithError == null) {
            inlineWithError = ManagedJsonParser.getJsonObject(ad, "wrapper", "Unsupported ad is neither inLine nor wrapper.");
            if (inlineWithError == null) {
                return null;
            }
        }

        URL errorUrl = parseErrorUrl(inlineWithError);
        if (errorUrl == null) {
            return null;
        }

        output.state.addUrl(EventType.ERROR, errorUrl, true);

        return output;
    }

    /**
     * Collects impression URLs from the node's "impression" array, whose entries are objects with
     * "value" or bare strings. An absent or empty array gives an empty list, the latter with a
     * warning, and bad entries are skipped; callers treat an empty result as rejection.
     */
    public final List<URL> parseImpressions(JSONObject impressionParent)
    {
        JSONArray impressionArray = ManagedJsonParser.getJsonArray(impressionParent, "impression","Inline has no impression list.");
        if (impressionArray == null) {
            return new ArrayList<>();
        }

        if (impressionArray.length() == 0) {
            if (errorReporter != null) {
                Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Inline impression list is empty.");
                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
            }

            return new ArrayList<>();
        }

        List<URL> outputURLs = new ArrayList<>();
        for (int i = 0; i < impressionArray.length(); ++i) {
            JSONObject impressionItem = impressionArray.optJSONObject(i);
            String value = impressionItem != null ? ManagedJsonParser.getString(impressionItem, "value", "Inline impression list item has no value.") :
                    ManagedJsonParser.getStringAt(impressionArray, i, "Inline impression list contains invalid value.");
            try {
                outputURLs.add(new URL(value));
            } catch (MalformedURLException e) {
                if (errorReporter != null) {
                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, e.getMessage());
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                }
            }
        }

        return outputURLs;
    }

    /**
     * Builds one Ad from a VAST ad object holding either inLine or wrapper. It returns null when
     * the id, the node, a wrapper's VAST URL, the AdServer adInfo, all impressions, the error URL
     * or the creatives object is missing, or when an inline ad ends with no linear or nonlinear
     * creative. A missing or unrecognised format hands the ad to parseUnsupportedAd. Creatives are
     * read before parseAdSettings, and availability is set last.
     */
    public final com.velmenix.pulse.Ad parseAd(JSONObject ad)
    {
        com.velmenix.pulse.Ad output = new com.velmenix.pulse.Ad();

        output.adId = ManagedJsonParser.getString(ad, "id", "Ad has no id.");
        if (output.adId == null) {
            return null;
        }

        // hasWrapper stays true only for wrappers. For them media files, duration and
        // click-through are not read, an empty creative list is accepted, and available is not
        // forced to true at the end.
        boolean hasWrapper = true;

        JSONObject inlineOrWrapper = ad.optJSONObject("inLine");
        if (inlineOrWrapper != null) {
            hasWrapper = false;
        } else {
            inlineOrWrapper = ManagedJsonParser.getJsonObject(ad, "wrapper", "Ad is neither inline nor wrapper.");
            if (inlineOrWrapper == null) {
                return null;
            }

            String vastUrlString = ManagedJsonParser.getString(inlineOrWrapper, "vastadTagURI", "Wrapper has no VAST URL.");
            if (vastUrlString == null) {
                return null;
            }

            try {
                // resourceUrl holds the wrapper's VAST URL. Inline ads leave it unset.
                output.resourceUrl = new URL(vastUrlString);
            } catch (MalformedURLException e) {
                if (errorReporter != null) {
                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Wrapper has malformed VAST URL.");
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                }

                return null;
            }
        }

        // optString gives an empty title rather than null when adTitle is missing.
        output.title = inlineOrWrapper.optString("adTitle");

        // adInfo is required for every ad, inline or wrapper, and is reused below for skip
        // settings, companion matching and parseAdSettings.
        JSONObject adInfoParent = findAdServerExtension(inlineOrWrapper);
        JSONObject adInfo = adInfoParent != null ? adInfoParent.optJSONObject("adInfo") : null;
        if (adInfo == null) {
            return null;
        }

        // Maps the format string exactly; a missing string leaves format null and any unlisted
        // string gives UNKNOWN. Both lead to parseUnsupportedAd, which builds a fresh INVENTORY ad
        // from the whole ad object, so nothing set on output so far is returned.
        String formatString = ManagedJsonParser.getString(adInfo, "format", "adInfo has no format.");
        com.velmenix.pulse.Ad.AdType format = null;
        if (formatString != null) {
            switch (formatString) {
                case "inventory":         format = com.velmenix.pulse.Ad.AdType.INVENTORY; break;
                case "overlay_splash":    format = com.velmenix.pulse.Ad.AdType.SPLASH_OVERLAY; break;
                case "overlay_standard":  format = com.velmenix.pulse.Ad.AdType.STANDARD_OVERLAY; break;
                case "overlay_video":     format = com.velmenix.pulse.Ad.AdType.VIDEO_OVERLAY; break;
                case "spot_standard":     format = com.velmenix.pulse.Ad.AdType.STANDARD_SPOT; break;
                case "splash_standard":   format = com.velmenix.pulse.Ad.AdType.STANDARD_SPLASH; break;
                case "overlay_imageset":  format = com.velmenix.pulse.Ad.AdType.IMAGESET_OVERLAY; break;
                default: format = com.velmenix.pulse.Ad.AdType.UNKNOWN; break;
            }
        }

        output.type = format;

        if (format == null || format == com.velmenix.pulse.Ad.AdType.UNKNOWN) {
            return parseUnsupportedAd(ad);
        }

        // At least one valid impression URL is required, and each one is registered under
        // AD_IMPRESSION.
        List<URL> ipx = parseImpressions(inlineOrWrapper);
        if (ipx.size() == 0) {
            return null;
        }

        for (URL url : ipx) {
            output.state.addUrl(EventType.AD_IMPRESSION, url, true);
        }

        URL errorUrl = parseErrorUrl(inlineOrWrapper);
        if (errorUrl == null) {
            return null;
        }

        output.state.addUrl(EventType.ERROR, errorUrl, true);

        // The creatives object is required for wrappers too, though a wrapper's creative array may
        // be missing or empty.
        JSONObject creativeRoot = ManagedJsonParser.getJsonObject(inlineOrWrapper, "creatives", "Inline/wrapper has no no creatives.");
        if (creativeRoot == null) {
            return null;
        }

        JSONArray creativeList = ManagedJsonParser.getJsonArray(creativeRoot, "creative", "Inline/wrapper creative list is empty.");
        if (creativeList != null) {
            // Each creative produces zero or more children in childEvents, which are
            // post-processed and attached to output at the end of the same iteration.
            for (int i = 0; i < creativeList.length(); ++i) {
                JSONObject creative = ManagedJsonParser.getJsonObjectAt(creativeList, i, "Inline/wrapper creative list contains invalid value.");
                if (creative == null) {
                    continue;
                }

                String creativeId = creative.optString("id");
                if (creativeId == null) {
                    creativeId = "";
                }

                JSONObject linearCreative = null;
                JSONObject nonLinearCreative = null;
                JSONObject companionCreative = null;

                List<CompanionAd> childEvents = new ArrayList<>();

                // The kinds are exclusive by priority: linear first, then nonLinearAds, then
                // companionAds. A creative holding both linear and companionAds is read only as
                // linear.
                linearCreative = creative.optJSONObject("linear");

                if (linearCreative == null) {
                    nonLinearCreative = creative.optJSONObject("nonLinearAds");

                    if (nonLinearCreative == null) {
                        companionCreative = creative.optJSONObject("companionAds");
                    }
                }

                if (linearCreative != null) {
                    AdSlot slot = null;
                    // Breakable block: any break before slot is assigned leaves it null and drops
                    // this linear creative without affecting the others.
                    do {
                        List<com.velmenix.pulse.MediaFile> mediaFiles = new ArrayList<>();
                        float duration = 0.f;
                        // Duration and media files are required only for inline ads.
                        if (!hasWrapper) {
                            String durationString = ManagedJsonParser.getString(linearCreative, "duration", "Linear creative has no duration.");
                            if (durationString == null) {
                                break;
                            }

                            // A NaN result marks an unreadable duration and rejects the whole
                            // linear creative.
                            duration = ManagedJsonParser.parseTimeOffset(durationString);
                            if (Float.valueOf(duration).isNaN()) {
                                if (errorReporter != null) {
                                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Linear creative has invalid duration.");
                                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                }

                                break;
                            }

                            JSONObject mediaFileList = ManagedJsonParser.getJsonObject(linearCreative, "mediaFiles", "Linear creative has no media files root.");
                            if (mediaFileList == null) {
                                break;
                            }

                            JSONArray mediaArray = ManagedJsonParser.getJsonArray(mediaFileList, "mediaFile", "Linear creative has no media files list.");
                            if (mediaArray == null) {
                                break;
                            }

                            // Each media file needs width, height, bitrate, a delivery of
                            // progressive or streaming, a URI and a MIME type; a file missing any
                            // of these is skipped alone, while codec may stay null.
                            for (int j = 0; j < mediaArray.length(); ++j) {
                                JSONObject file = ManagedJsonParser.getJsonObjectAt(mediaArray, j, "Linear creative media files list contains invalid value.");
                                if (file == null) {
                                    continue;
                                }

                                com.velmenix.pulse.MediaFile mediaFile = new com.velmenix.pulse.MediaFile();

                                // The comparison with Integer.MIN_VALUE is how a missing width,
                                // height or bitrate is detected here.
                                mediaFile.setWidth(ManagedJsonParser.getIntOrDefault(file, "width", "Media file has no width."));
                                if (mediaFile.getWidth() == Integer.MIN_VALUE) {
                                    continue;
                                }

                                mediaFile.setHeight(ManagedJsonParser.getIntOrDefault(file, "height", "Media file has no height."));
                                if (mediaFile.getHeight() == Integer.MIN_VALUE) {
                                    continue;
                                }

                                mediaFile.setBitrate(ManagedJsonParser.getIntOrDefault(file, "bitrate", "Media file has no bitrate."));
                                if (mediaFile.getBitrate() == Integer.MIN_VALUE) {
                                    continue;
                                }

                                mediaFile.setCodec(ManagedJsonParser.getString(file, "codec", "Media file has no codec."));

                                String deliveryString = ManagedJsonParser.getString(file, "delivery", "Media file has no delivery method.");
                                if (deliveryString == null ) {
                                    continue;
                                }

                                // Delivery strings are matched exactly and case-sensitively, so
                                // "Progressive" is rejected with a warning.
                                switch (deliveryString) {
                                    case "progressive": mediaFile.setDeliveryType(com.velmenix.pulse.MediaFile.DeliveryType.PROGRESSIVE); break;
                                    case "streaming":   mediaFile.setDeliveryType(com.velmenix.pulse.MediaFile.DeliveryType.STREAMING); break;
                                    default:
                                        if (errorReporter != null) {
                                            Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Media file has invalid delivery method.");
                                            errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                        }

                                        mediaFile = null;
                                        break;
                                }

                                if (mediaFile == null) {
                                    continue;
                                }

                                String urlString = ManagedJsonParser.getString(file, "value", "Media file has no URL.");
                                if (urlString == null) {
                                    continue;
                                }

                                try {
                                    // Media locations are parsed as java.net.URI, which accepts
                                    // relative references, so "media/clip.mp4" passes here
                                    // although it would fail as a URL; only syntax errors such as
                                    // a space in the string are rejected.
                                    mediaFile.setUri(new URI(urlString));
                                } catch (URISyntaxException e) {
                                    if (errorReporter != null) {
                                        Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Media file has malformed URL.");
                                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                    }

                                    continue;
                                }

                                mediaFile.setMimeType(ManagedJsonParser.getString(file, "type", "Media file has no MIME-type."));
                                if (mediaFile.getMimeType() == null) {
                                    continue;
                                }

                                if (mediaFile != null) {
                                    mediaFiles.add(mediaFile);
                                }
                            }

                            // An inline linear creative left with no valid media file is dropped
                            // with a warning.
                            if (mediaFiles.size() == 0) {
                                if (errorReporter != null) {
                                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Linear creative has no media file.");
                                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                }

                                break;
                            }
                        }

                        URL clickThroughUrl = null;
                        // Click-through is read only for inline ads, while click tracking further
                        // down is read for wrappers as well.
                        JSONObject videoClicks = linearCreative.optJSONObject("videoClicks");
                        if (videoClicks != null) {
                            if (!hasWrapper) {
                                try {
                                    JSONObject clickNode = ManagedJsonParser.getJsonObject(videoClicks, "clickThrough", "Linear creative has no clickthrough.");
                                    if (clickNode != null) {
                                        // A missing click-through value reaches the catch too, as
                                        // the URL constructor rejects a null spec; the warning
                                        // repeats the exception message and the slot is still
                                        // built without a click-through.
                                        clickThroughUrl = new URL(ManagedJsonParser.getString(clickNode, "value", "Linear creative has no clickthrough URL."));
                                    }
                                } catch (MalformedURLException e) {
                                    if (errorReporter != null) {
                                        Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, e.getMessage());
                                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                    }
                                }
                            }
                        } else {
                            clickThroughUrl = null;
                        }

                        // For wrappers the slot gets an empty media list and duration 0, since
                        // both reads above are skipped.
                        slot = new AdSlot();
                        slot.mediaFiles = mediaFiles;
                        slot.duration = duration;
                        if (clickThroughUrl != null) {
                            slot.clickThrough = clickThroughUrl;
                        }

                        if (videoClicks != null) {
                            JSONArray clicks = ManagedJsonParser.getJsonArray(videoClicks, "clickTracking", "Linear creative has no click tracking.");
                            if (clicks != null) {
                                for (int j = 0; j < clicks.length(); ++j) {
                                    JSONObject clickItem = ManagedJsonParser.getJsonObjectAt(clicks, j, "Click tracking list contains invalid value.");
                                    if (clickItem == null) {
                                        continue;
                                    }

                                    String clickUrlString = ManagedJsonParser.getString(clickItem, "value", "Click tracking item has no URL.");
                                    if (clickUrlString == null) {
                                        continue;
                                    }

                                    URL url = null;
                                    try {
                                        url = new URL(clickUrlString);
                                    } catch (MalformedURLException e) {
                                        if (errorReporter != null) {
                                            Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Could not parse click tracking URL: " + clickUrlString);
                                            errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                        }
                                    }

                                    if (url != null) {
                                        // Click tracking URLs go into the slot's own state under
                                        // CREATIVE_CLICK_THROUGH, separate from the clickThrough
                                        // destination set above.
                                        slot.state.addUrl(EventType.CREATIVE_CLICK_THROUGH, url, true);
                                    }
                                }
                            }
                        }
                    } while (false);

                    if (slot != null) {
                        // Tracking events for the linear slot are read from the linear node
                        // itself.
                        parseTrackingEvents(linearCreative, slot);
                        slot.label = creativeId;
                        // index takes the creative's "sequence", 0 when absent.
                        slot.index = creative.optInt("sequence", 0);
                        childEvents.add(slot);
                    }
                } else if (nonLinearCreative != null) {
                    try {
                        // getJSONArray and getJSONObject throw when "nonLinear" or an entry is
                        // missing or of the wrong type; the catch reports it, and children already
                        // added for earlier entries are kept.
                        JSONArray nonLinearList = nonLinearCreative.getJSONArray("nonLinear");
                        for (int j = 0; j < nonLinearList.length(); ++j) {
                            JSONObject nonLinear = nonLinearList.getJSONObject(j);

                            CompanionAd companionAd = parseNonLinear(nonLinear);
                            if (companionAd != null) {
                                // Tracking events come from the nonLinearAds container, so every
                                // nonLinear entry of this creative gets the same tracking URLs,
                                // while click tracking is read from each entry itself.
                                parseTrackingEvents(nonLinearCreative, companionAd);

                                parseNonLinearClickTracking(nonLinear, companionAd);

                                companionAd.label = creativeId;
                                companionAd.index = creative.optInt("sequence", 0);
                                childEvents.add(companionAd);
                            }
                        }
                    } catch (JSONException e) {
                        if (errorReporter != null) {
                            Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, e.getMessage());
                            errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                        }
                    }
                } else if (companionCreative != null) {
                    try {
                        // Each companion needs height and width; it is then built as a MediaFile
                        // carrying the companion id, the width and the resources from
                        // parseResources.
                        JSONArray companionList = companionCreative.getJSONArray("companion");

                        if (companionList.length() == 0) {
                            if (errorReporter != null) {
                                Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Creative has empty companion array.");
                                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                            }
                        } else {
                            for (int j = 0; j < companionList.length(); ++j) {
                                JSONObject companionJSon = companionList.getJSONObject(j);

                                MediaFile companionFile = null;

                                // A companion without an "id" key keeps the empty id, so the
                                // matching below can only pair it with an adInfo companion whose
                                // id is also empty; adInfo entries without an id compare against
                                // null and never match.
                                String idString = "";
                                if (companionJSon.has("id")) {
                                    idString = ManagedJsonParser.getString(companionJSon, "id", "companionJSon has no id");
                                }

                                int height = ManagedJsonParser.getIntOrDefault(companionJSon, "height", "companionJSon has no height");
                                if (height != Integer.MIN_VALUE) {
                                    int width = ManagedJsonParser.getIntOrDefault(companionJSon, "width", "companionJSon has no width");
                                    if (width != Integer.MIN_VALUE) {
                                        companionFile = new MediaFile();

                                        if (idString != null) {
                                            companionFile.companionId = idString;
                                            companionFile.width = width;
                                            companionFile.trackingEvents = parseResources(companionJSon, false);
                                        } else {
                                            companionFile = null;
                                        }
                                    }
                                }

                                // Companions become children only after passing the id, height and
                                // width checks, and their tracking events come from the companion
                                // entry itself.
                                if (companionFile != null) {
                                    parseTrackingEvents(companionJSon, companionFile);
                                    companionFile.label = creativeId;
                                    companionFile.index = creative.optInt("sequence", 0);
                                    childEvents.add(companionFile);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        if (errorReporter != null) {
                            Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, e.getMessage());
                            errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                        }
                    }
                } else {
                    if (errorReporter != null) {
                        Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Creative has unknown type.");
                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                    }
                }

                // Post-processing of this creative's children: linear slots get skip and timing
                // settings from adInfo, companions are matched against adInfo's companion list,
                // and every child gets output as its ad.
                for (CompanionAd event : childEvents) {
                    MediaFile companion = null;

                    if (event instanceof AdSlot) {
                        // lastCompletion falls back to lastImpression, then to 0; adInfo with only
                        // lastImpression 1200 gives 1200, and with both keys lastCompletion wins.
                        long adjustedTime = adInfo.optLong("lastCompletion", adInfo.optLong("lastImpression", 0L));
                        ((AdSlot) event).lastCompletion = adjustedTime;
                        ((AdSlot) event).skipReset = ManagedJsonParser.parseTimeOffset(adInfo.optString("skipReset", "0"));

                        // The lowercase "skipoffset" key wins; "skipOffset" is used only when it
                        // is absent, and "0%" is the final default.
                        String dimensionString = adInfo.optString("skipoffset", null);
                        if (dimensionString == null) {
                            dimensionString = adInfo.optString("skipOffset", "0%");
                        }

                        // A trailing % makes the value a percentage: "25%" gives skipOffset 25.0
                        // with skipOffsetInPercent true, and "abc%" gives 0. Other strings are
                        // parsed as time offsets, and a NaN result also becomes 0.
                        if (dimensionString.endsWith("%")) {
                            ((AdSlot) event).skipOffsetInPercent = true;
                            try {
                                ((AdSlot) event).skipOffset = Float.parseFloat(dimensionString.replace("%", ""));
                            } catch (NumberFormatException e) {
                                ((AdSlot) event).skipOffset = 0.f;
                            }
                        } else {
                            ((AdSlot) event).skipOffset = ManagedJsonParser.parseTimeOffset(dimensionString);
                            if (Float.isNaN(((AdSlot) event).skipOffset)) {
                                ((AdSlot) event).skipOffset = 0.f;
                            }
                        }

                        // optString returns an empty string for a missing key, which falls into
                        // the default branch, so a missing showSkipButton also warns and leaves
                        // skipButtonMode null. "after_first_impression" maps to
                        // AFTER_FIRST_COMPLETION.
                        String skipModeString = adInfo.optString("showSkipButton");
                        AdSlot.SkipButtonMode skipMode = null;
                        if (skipModeString != null) {
                            switch(skipModeString) {
                                case "never":                  skipMode = AdSlot.SkipButtonMode.NEVER; break;
                                case "always":                 skipMode = AdSlot.SkipButtonMode.ALWAYS; break;
                                case "after_first_impression": skipMode = AdSlot.SkipButtonMode.AFTER_FIRST_COMPLETION; break;
                                default:
                                    if (errorReporter != null) {
                                        Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, String.format("Linear creative has unknown skip button mode '%s'.", skipModeString));
                                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                                    }
                                    break;
                            }
                        }
                        ((AdSlot) event).skipButtonMode = skipMode;
                    } else if (event instanceof MediaFile) {
                        // Companion children are tied to the ad through
                        // adInfo.companions.companion; a missing list throws JSONException, which
                        // is reported, and the companion then never reaches mediaFiles.
                        companion = (MediaFile) event;

                        // The first companion entry with a matching id and a zone attaches the companion to the ad.
                        try {
                            String eventId = null;

                            JSONArray array =  adInfo.getJSONObject("companions").getJSONArray("companion");
                            for (int j = 0; j < array.length(); ++j) {
                                eventId = null;
                                if (array.getJSONObject(j).has("id")) {
                                    eventId = ManagedJsonParser.getString(array.getJSONObject(j), "id", "companionAdInfo has no identifier");
                                }

                                // companionId is non-null here because companions with a null id
                                // were discarded when built. A customaid on a matching entry is
                                // applied even if that entry then lacks a zone and the search goes
                                // on.
                                if (!companion.companionId.equals(eventId)) {
                                    continue;
                                }

                                if (array.getJSONObject(j).has("customaid")) {
                                    String customId = ManagedJsonParser.getString(array.getJSONObject(j), "customaid", "companionAdInfo has no customaid");
                                    if (customId != null) {
                                        companion.customAdId = customId;
                                    }
                                }

                                // An entry with a matching id but no zone is passed over, and the
                                // search continues with later entries.
                                if (!array.getJSONObject(j).has("zone")) {
                                    continue;
                                }

                                String zone = ManagedJsonParser.getString(array.getJSONObject(j), "zone", "companionAdInfo has no zone");
                                if (zone == null) {
                                    continue;
                                }

                                companion.zone = zone;
                                // Only a match that has a zone lands in mediaFiles. The break means the
                                // first such entry decides the zone.
                                output.mediaFiles.add(companion);
                                break;
                            }
                        } catch (JSONException e) {
                            if (errorReporter != null) {
                                Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, e.getMessage());
                                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                            }
                        }
                    }

                    // Every child, matched or not, gets output as its owning ad.
                    event.ad = output;

                    // Companions are kept out of linearCreatives whether or not they matched. Only linear and
                    // nonLinear children are added here.
                    if (companion == null) {
                        output.linearCreatives.add(event);
                    }
                }
            }
        }

        // Companion creatives never enter linearCreatives, so an inline ad whose children are all companions, or
        // whose creatives all failed, is rejected. A wrapper may have no children.
        if (!hasWrapper && output.linearCreatives.size() == 0) {
            return null;
        }

        // Settings run after the creatives, and for inline ads the final available = true below
        // overrides the false that a "lazy" requestType sets here.
        parseAdSettings(output, adInfo);

        // Viewability URLs are gathered from two places, the AdServer extension's
        // viewableImpression and the inline or wrapper node's own, and both add to the same state.
        JSONObject extAdServer = findAdServerExtension(inlineOrWrapper);

        JSONObject viewableRoot = null;
        if (extAdServer != null) {
            viewableRoot = ManagedJsonParser.getJsonObject(extAdServer, "viewableImpression", "Ad extension has no viewableImpression.");
        }

        if (viewableRoot != null) {
            parseViewability(output, viewableRoot);
        }

        viewableRoot = ManagedJsonParser.getJsonObject(inlineOrWrapper, "viewableImpression", "Inline/wrapper has no viewableImpression.");
        if (viewableRoot != null) {
            parseViewability(output, viewableRoot);
        }

        // Verification data may come from two places, an extension of type "AdVerifications" and a
        // direct adVerifications node, and both are processed.
        JSONArray vpaidVerifications = null;
        JSONObject extensionList = ManagedJsonParser.getJsonObject(inlineOrWrapper, "extensions", "Ad has no extensions.");
        if (extensionList != null) {
            JSONArray extensions = ManagedJsonParser.getJsonArray(extensionList, "extension", "Ad has no extension list.");
            if (extensions != null) {
                JSONObject vpaidNode = null;
                // The loop does not stop at a match, so with several AdVerifications extensions
                // only the last one's data is used.
                for (int i = 0; i < extensions.length(); ++i) {
                    JSONObject extension = extensions.optJSONObject(i);
                    String type = extension.optString("type");
                    if ("AdVerifications".equals(type)) {
                        vpaidNode = ManagedJsonParser.getJsonObject(extension, "adVerifications", "No AdVerifications data found in Extension with type 'AdVerifications'.");
                    }
                }

                if (vpaidNode != null) {
                    vpaidVerifications = ManagedJsonParser.getJsonArray(vpaidNode, "verification", "No Verification nodes found in AdVerifications.");
                }
            }
        }

        if (vpaidVerifications != null) {
            parseAdVerifications(output, vpaidVerifications);
        }

        vpaidVerifications = null;
        // A direct adVerifications node on the inline or wrapper is read as well; its
        // verifications are appended after those from the extension.
        JSONObject vpaidRoot = ManagedJsonParser.getJsonObject(inlineOrWrapper, "adVerifications", "Inline/wrapper has no AdVerifications.");
        if (vpaidRoot != null) {
            vpaidVerifications = ManagedJsonParser.getJsonArray(vpaidRoot, "verification", "No Verification nodes found in AdVerifications.");
        }
        if (vpaidVerifications != null) {
            parseAdVerifications(output, vpaidVerifications);
        }

        // Inline ads are marked available at the end; wrappers keep whatever available value the
        // new Ad and parseAdSettings left.
        if (!hasWrapper) {
            output.available = true;
        }

        return output;
    }

    /**
     * Builds an INVENTORY ad carrying only the impression URLs of the node, used when an inline
     * has no creatives. Returns null when no impression URL survives.
     */
    public final com.velmenix.pulse.Ad parseImpressionOnlyAd(JSONObject ad)
    {
        com.velmenix.pulse.Ad output = new com.velmenix.pulse.Ad();
        output.type = com.velmenix.pulse.Ad.AdType.INVENTORY;

        List<URL> impressions = parseImpressions(ad);
        if (impressions.size() == 0) {
            return null;
        }

        for (URL url : impressions) {
            output.state.addUrl(EventType.ERROR, url, true);
        }

        return output;
    }

    /**
     * Checks one nonLinear entry and wraps its display resources in a ManagedCreativeList.
     * minSuggestedDuration is optional but must parse when present, and height and width are
     * required. These checks only decide acceptance, as the returned object carries just the
     * resource list, read with interactive set so the nonLinearClickThrough key is used.
     */
    public final CompanionAd parseNonLinear(JSONObject ad)
    {
        if (ad.has("minSuggestedDuration")) {
            String durationString = ManagedJsonParser.getString(ad, "minSuggestedDuration", "nonLinear creative has no duration.");
            if (durationString == null) {
                return null;
            }

            if (Float.isNaN(ManagedJsonParser.parseTimeOffset(durationString))) {
                if (errorReporter != null) {
                    Error response = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "nonLinear creative has invalid duration.");
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, response));
                }

                return null;
            }
        }

        int height = ManagedJsonParser.getIntOrDefault(ad, "height", "nonLinearJson has no height");
        if (height == Integer.MIN_VALUE) {
            return null;
        }

        int width = ManagedJsonParser.getIntOrDefault(ad, "width", "nonLinearJson has no width");
        if (width == Integer.MIN_VALUE) {
            return null;
        }

        ManagedCreativeList managedList = new ManagedCreativeList();
        managedList.creatives = parseResources(ad, true);

        return managedList;
    }
}
