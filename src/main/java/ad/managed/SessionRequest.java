/*
 * Turns content metadata and request settings into a session request URL, loads it, and routes the
 * response through a SessionResponseHandler. sendRequest validates its inputs first and stops with
 * an INVALID_ARGUMENT event if that fails. Without an existing AdPod, the caller's listener goes
 * to the handler as it is. With one, a wrapping listener first checks the returned id and then
 * merges the new groups into that pod. Once the handler parses a response it stores a WrapperChain
 * in extension, and cancel then forwards to that chain instead of the base request.
 */
package ad.managed;

import android.net.Uri;
import android.os.Build;

import internal.util.errors.AdErrorException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.text2.StringBuilders;

/**
 * Requester for managed sessions
 */
public class SessionRequest extends com.velmenix.pulse.Request {
    /**
     * Null until SessionResponseHandler parses a response, so cancel's path depends on whether a
     * response has arrived yet.
     */
    public WrapperChain extension;

    public SessionRequest(EventDispatcher listener){
        super(listener, com.velmenix.pulse.Event.EventType.SESSION);
    }

    @Override
    public void cancel(com.velmenix.pulse.Error response) {
        // Once a session response has installed a WrapperChain, later responses go to that chain
        // instead of the base handling, with its listener cleared first.
        if (extension != null) {
            extension.listener = null;
            extension.cancel(response);
        } else {
            super.cancel(response);
        }
    }

    /**
     * Only the scheme and authority of url are used, and its path and query are replaced. ookey,
     * pcode and enderId are sent as dcid, pid and tid. A null adPod asks for a fresh session, and
     * a non-null one is extended in place.
     */
    public void sendRequest(URL url, String ookey, String pcode, final AdPod adPod,
                               com.velmenix.pulse.ContentMetadata contentMetadata, com.velmenix.pulse.RequestSettings settings, String enderId,
                               final com.velmenix.pulse.AdRequester.SessionListener listener) {
        com.velmenix.pulse.Error requestError = null;
        // If contentMetadata.validateDuration() throws, settings.validate() is not run. The first
        // failure ends the call with an INVALID_ARGUMENT event, the listener is told, and no request is sent.
        try {
            if (contentMetadata != null)
                contentMetadata.validateDuration();
            if (settings != null)
                settings.validate();
        } catch (AdErrorException e) {
            requestError = e.error;
        }
        // The failure is reported twice: as an event on the inherited listener dispatcher, and to
        // the caller's SessionListener.
        if (requestError != null) {
            this.listener.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.SESSION,
                    com.velmenix.pulse.Event.EventStatus.INVALID_ARGUMENT, requestError));
            listener.onError(requestError);
            return;
        }

        // The fixed path and the rt value come first. For example, Android release 14 gives
        // pf=and_14. Verified settings give cv=and_pulse_2.6.21.10.0, while unverified or null
        // settings give and_core_2.6.21.10.0.
        Uri.Builder builder = new Uri.Builder()
                .encodedAuthority(url.getAuthority())
                .scheme(url.getProtocol())
                .appendEncodedPath("proxy/distributor/v2")
                .appendQueryParameter("rt", "vp_3.0")
                .appendQueryParameter("pf", String.format("and_%s", Build.VERSION.RELEASE))
                .appendQueryParameter("cv", String.format("and_%s_%s", (settings != null && settings.isVerified()) ? "pulse" : "core", "2.6.21.10.0"))
                .appendQueryParameter("m", Build.MODEL);
        if (contentMetadata != null) {
            PulseUtils.appendList(builder, "f", contentMetadata.getGenres(), ",");
            PulseUtils.appendList(builder, "t", contentMetadata.getKeywords(), ",");
            List<String> s = new ArrayList<>();
            // s carries the content id and then the description, each only when non-empty.
            if (contentMetadata.getContentId() != null && contentMetadata.getContentId().length() > 0)
                s.add(contentMetadata.getContentId());
            if (contentMetadata.getDescription() != null && contentMetadata.getDescription().length() > 0)
                s.add(contentMetadata.getDescription());
            PulseUtils.appendList(builder, "s", s, ",");
            // LONG maps to long_form and any other non-UNKNOWN length maps to short_form.
            if (contentMetadata.getLength() != com.velmenix.pulse.ContentMetadata.ContentLength.UNKNOWN)
                builder.appendQueryParameter("cf", (contentMetadata.getLength() == com.velmenix.pulse.ContentMetadata.ContentLength.LONG ? "long_form" : "short_form"));
            PulseUtils.appendString(builder, "ci", contentMetadata.getTitle());
            float duration = contentMetadata.getDuration();
            // Zero means no duration. Whole values drop the fraction, so 120.0 sends cd=120 and
            // 90.5 sends cd=90.5. A value beyond int range casts to Integer.MAX_VALUE, fails the
            // equality test and is sent in float form.
            if (duration != 0) {
                int durationInt = (int) duration;
                builder.appendQueryParameter("cd", (float)durationInt == duration ? String.valueOf(durationInt) : String.valueOf(duration));
            }
            // "opc" and "oec" are only sent when getRating() is non-null, whatever their own values.
            if (contentMetadata.getRating() != null) {
                if (contentMetadata.getRatingCode() != null)
                    PulseUtils.appendString(builder, "opc", contentMetadata.getRatingCode());
                if (contentMetadata.getRatingLabel() != null)
                    PulseUtils.appendString(builder, "oec", contentMetadata.getRatingLabel());
            }

            // Keys with any character other than letters, digits, underscore, tilde, hyphen and
            // dot are skipped. So genre becomes cp.genre while "my key" is dropped, and values are
            // not filtered here.
            if (contentMetadata.getCustomParams() != null && contentMetadata.getCustomParams().size() > 0) {
                Pattern noQS = Pattern.compile("[^A-Za-z0-9_~\\-.]");
                for (Map.Entry<String, String> entry : contentMetadata.getCustomParams().entrySet()) {
                    Matcher m = noQS.matcher(entry.getKey());
                    if (m.find()) continue;
                    PulseUtils.appendString(builder, StringBuilders.newStringBuilder("cp.").append(entry.getKey()).toString(), entry.getValue());
                }
            }
            if (contentMetadata.getExtras() != null && contentMetadata.getExtras().size() > 0) {
                Pattern noQS = Pattern.compile("[^A-Za-z0-9_~\\-.]");
                // Extras use the same key rule plus a value rule. A value with whitespace, a
                // single or double quote, pipe, comma, semicolon, tilde, ampersand or backslash
                // skips the entry, so tier=gold gives acp.tier=gold but a,b is dropped.
                Pattern noVAL = Pattern.compile("[\\s'\\|,;~&\\\"\\\\]");
                for (Map.Entry<String, String> entry : contentMetadata.getExtras().entrySet()) {
                    Matcher m = noQS.matcher(entry.getKey());
                    if (m.find()) continue;
                    m = noVAL.matcher(entry.getValue());
                    if (m.find()) continue;
                    PulseUtils.appendString(builder, StringBuilders.newStringBuilder("acp.").append(entry.getKey()).toString(), entry.getValue());
                }
            }
        }
        if (settings != null) {
            PulseUtils.appendInt(builder, "vwt", settings.getWidth());
            PulseUtils.appendInt(builder, "vht", settings.getHeight());
            PulseUtils.appendInt(builder, "vbw", settings.getBitrate());
            PulseUtils.appendInt(builder, "tbbl", settings.getMaxLinearBreakDuration());
            PulseUtils.appendString(builder, "ifa", settings.getIfa());
            PulseUtils.appendString(builder, "appid", settings.getAppId());
            PulseUtils.appendString(builder, "appname", settings.getAppName());
            PulseUtils.appendString(builder, "appbundle", settings.getAppBundle());
            PulseUtils.appendString(builder, "appver", settings.getAppVersion());
            PulseUtils.appendString(builder, "appstoreurl", settings.getAppStoreUrl());
            PulseUtils.appendString(builder, "gdpr_consent", settings.getGdprConsent());
            PulseUtils.appendDouble(builder, "sat", settings.getStartAdTimeout());
            PulseUtils.appendDouble(builder, "tpt", settings.getThirdPartyTimeout());
            PulseUtils.appendDouble(builder, "tpat", settings.getTotalPassbackTimeout());
            PulseUtils.appendInt(builder, "bn", settings.getBreakNumber());
            PulseUtils.appendInt(builder, "mbn", settings.getMidrollBreakNumber());
            // "gdpr" is sent only when settings.isSettingSet("enableGdpr") holds. isGdprEnabled() then picks "1" or "0".
            if (settings.isSettingSet("enableGdpr"))
                if (settings.isGdprEnabled()) {
                    PulseUtils.appendString(builder, "gdpr", "1");
                }
                else {
                    PulseUtils.appendString(builder, "gdpr", "0");
                }
            // Same rule for "gdpr_pd", keyed on "gdprPersonaDataIncluded" and getGdprPersonaDataIncluded().
            if (settings.isSettingSet("gdprPersonaDataIncluded"))
                if (settings.getGdprPersonaDataIncluded()) {
                    PulseUtils.appendString(builder, "gdpr_pd", "1");
                }
                else {
                    PulseUtils.appendString(builder, "gdpr_pd", "0");
                }
            // A position list counts only when it is non-null and non-empty. These flags gate both
            // the bp/obp parameters and the o trigger token.
            boolean hasLinears = settings.getLinearPositions() != null && settings.getLinearPositions().size() > 0;
            boolean hasNonLinears = settings.getNonLinearPositions() != null && settings.getNonLinearPositions().size() > 0;
            // With no list from getTriggerEvents(), positions are always sent. With a list, they are sent only if
            // it contains PLAYBACK_POSITION.
            boolean sendPositions = settings.getTriggerEvents() == null || settings.getTriggerEvents().size() == 0;
            if (!sendPositions) {
                   // Tokens go in the fixed order p, m, po, pa, o whatever the list order. For
                   // example, ON_PAUSE plus PLAYBACK_POSITION with non-linear positions gives
                   // tt=m,pa,o and also turns on sendPositions.
                   List<String> t = new ArrayList<>();
                List<com.velmenix.pulse.RequestSettings.TriggerEvent> r = settings.getTriggerEvents();
                if (r.contains(com.velmenix.pulse.RequestSettings.TriggerEvent.ON_BEFORE_CONTENT))
                    t.add("p");
                if (r.contains(com.velmenix.pulse.RequestSettings.TriggerEvent.PLAYBACK_POSITION)) {
                    t.add("m");
                    sendPositions = true;
                }
                if (r.contains(com.velmenix.pulse.RequestSettings.TriggerEvent.ON_CONTENT_END))
                    t.add("po");
                if (r.contains(com.velmenix.pulse.RequestSettings.TriggerEvent.ON_PAUSE))
                    t.add("pa");
                // "o" is added for PLAYBACK_TIME, or for PLAYBACK_POSITION when getNonLinearPositions() has entries.
                if (r.contains(com.velmenix.pulse.RequestSettings.TriggerEvent.PLAYBACK_TIME)
                        || (r.contains(com.velmenix.pulse.RequestSettings.TriggerEvent.PLAYBACK_POSITION) && hasNonLinears))
                    t.add("o");
                // A trigger list with none of the checked events leaves out tt and keeps
                // sendPositions false.
                if (t.size() > 0)
                    PulseUtils.appendList(builder, "tt", t, ",");
            }
            if (settings.isAssetFilteringEnabled())
                PulseUtils.appendString(builder, "afr", "0");
            // bp and obp each need both sendPositions and a non-empty list, so a trigger list
            // without PLAYBACK_POSITION suppresses both.
            if (sendPositions) {
                if (hasLinears)
                    PulseUtils.appendFloatList(builder, "bp", settings.getLinearPositions(), ",");

                if (hasNonLinears)
                    PulseUtils.appendFloatList(builder, "obp", settings.getNonLinearPositions(), ",");
            }
            PulseUtils.appendObject(builder, "ru", settings.getVastUrl());
            // A null getDisabledModes() sends no "live". An empty list sends "live=on". Otherwise the contained
            // values are mapped to tokens, and none matching sends nothing.
            if (settings.getDisabledModes() != null)
                if (settings.getDisabledModes().size() == 0)
                    PulseUtils.appendObject(builder, "live", "on");
                else {
                    // Tokens follow the check order, so ALL_TRACKINGS and LOCATION_LOOKUP give
                    // live=ust,loc.
                    List<String> t = new ArrayList<>();
                    List<com.velmenix.pulse.RequestSettings.DisableMode> r = settings.getDisabledModes();
                    if (r.contains(com.velmenix.pulse.RequestSettings.DisableMode.DISABLE_ALL))
                        t.add("on");
                    if (r.contains(com.velmenix.pulse.RequestSettings.DisableMode.ALL_TRACKINGS))
                        t.add("ust");
                    if (r.contains(com.velmenix.pulse.RequestSettings.DisableMode.SESSION_LOOKUP))
                        t.add("ses");
                    if (r.contains(com.velmenix.pulse.RequestSettings.DisableMode.REAL_TIME_BIDDING))
                        t.add("rtb");
                    if (r.contains(com.velmenix.pulse.RequestSettings.DisableMode.LOCATION_LOOKUP))
                        t.add("loc");
                    if (t.size() > 0)
                        PulseUtils.appendList(builder, "live", t, ",");
                }

        }
        // These go after all metadata and settings parameters and are sent even when both are
        // null. rnd gets a new value from PulseUtils.randomId() on every call.
        PulseUtils.appendString(builder, "dcid", ookey);
        PulseUtils.appendString(builder, "pid", pcode);
        PulseUtils.appendString(builder, "tid", enderId);
        PulseUtils.appendObject(builder, "xpb", 1);
        PulseUtils.appendString(builder, "st", "20:1");
        PulseUtils.appendString(builder, "rnd", PulseUtils.randomId());

        URL u = null;
        // On a MalformedURLException the trace is printed, u stays null, and the load below still
        // runs with it.
        try {
            u = new URL(builder.build().toString());
            u.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // enc is false when settings is null and otherwise follows isCacheBustingEnabled(). It
        // becomes the handler's third argument, which the handler passes on to WrapperChain.
        if (adPod == null) {
            boolean enc = false;
            if (settings != null)
                enc = settings.isCacheBustingEnabled();
            load(u, com.velmenix.pulse.Request.defaultTimeout, new SessionResponseHandler(this, listener, enc));
        } else {
            // Wraps the caller's listener so that the extension response is checked and merged
            // into adPod first. On success the caller receives the original adPod object, not the
            // response.
            com.velmenix.pulse.AdRequester.SessionListener extListener = new com.velmenix.pulse.AdRequester.SessionListener() {
                @Override
                public void onSuccess(AdPod response) {
                    // A response with a different adId is rejected with CODE_13. The event goes to
                    // the request's dispatcher, the error goes to the caller, and adPod is left
                    // unchanged.
                    if (!response.adId.equals(adPod.adId)) {
                        com.velmenix.pulse.Error e = new com.velmenix.pulse.Error(com.velmenix.pulse.Error.Category.CORE, com.velmenix.pulse.Error.ErrorCode.CODE_13,
                                "The extension session id does not match the original session id.");
                        SessionRequest.this.listener.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.SESSION,
                                com.velmenix.pulse.Event.EventStatus.GENERAL_ERROR, e));
                        listener.onError(e);
                        return;
                    }

                    // Timing is taken from the extension response before any groups are merged.
                    adPod.endTime = response.getDuration();
                    adPod.startTime = response.startTime;
                    if (adPod.sequences == null)
                        adPod.sequences = new ArrayList<AdGroup>();
                    // Offsets of the playback-position groups the original session already has
                    Set<Object> offsets = new HashSet<>();
                    // Only the first trigger of each group is examined, so every group must have
                    // at least one trigger or get(0) throws.
                    for (AdGroup sequence : adPod.sequences) {
                        com.velmenix.pulse.Trigger trigger = (com.velmenix.pulse.Trigger) sequence.getTriggers().get(0);
                        if (trigger instanceof com.velmenix.pulse.PositionTrigger && trigger.type == com.velmenix.pulse.Trigger.TriggerType.PLAYBACK_POSITION)
                            offsets.add(((com.velmenix.pulse.PositionTrigger) trigger).value);
                    }
                    // Working on a copy lets the loop below keep reading the original groups while
                    // groups are removed from or added to nSequences.
                    List<AdGroup> nSequences = adPod.sequences == null ? new ArrayList<AdGroup>() :
                            new ArrayList<>(adPod.sequences);
                    // Add the extension's groups that the original session does not cover yet
                    for (AdGroup sequence : response.sequences) {
                        com.velmenix.pulse.Trigger trigger = (com.velmenix.pulse.Trigger) sequence.getTriggers().get(0);
                        boolean found = false;
                        if (trigger.type != com.velmenix.pulse.Trigger.TriggerType.PLAYBACK_POSITION) {
                            for (AdGroup seq : adPod.sequences) {
                                com.velmenix.pulse.Trigger t = (com.velmenix.pulse.Trigger) seq.getTriggers().get(0);
                                if (trigger.type == t.type) {
                                    if (t.type == com.velmenix.pulse.Trigger.TriggerType.ON_PAUSE) {
                                        nSequences.remove(seq);
                                        break;
                                    } else {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            found = offsets.contains(((com.velmenix.pulse.PositionTrigger) trigger).value);
                        }
                        if (!found)
                            nSequences.add(sequence);
                    }
                    // The merged list replaces the pod's list in place, so every holder of adPod
                    // sees the extension groups.
                    adPod.sequences = nSequences;

                    listener.onSuccess(adPod);
                }

                @Override
                public void onError(com.velmenix.pulse.Error e) {
                    // Errors pass straight through, and no event is dispatched here, unlike the id
                    // mismatch above.
                    listener.onError(e);
                }
            };

            boolean enc = false;
            if (settings != null)
                enc = settings.isCacheBustingEnabled();
            // Uses the same cache-busting flag rule as the plain path, but the handler reports
            // through the merging listener.
            load(u, com.velmenix.pulse.Request.defaultTimeout, new SessionResponseHandler(this, extListener, enc));
        }
    }
}
