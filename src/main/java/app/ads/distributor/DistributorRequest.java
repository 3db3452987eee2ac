/*
 * Builds the distributor session URL from content metadata and request settings, then sends it
 * through the inherited b method with a ResponseHandler that parses the reply. Arguments are
 * validated first, and a validation failure ends the call before any request is made. With no
 * original response, the parsed session goes straight to the caller's callback. With an original
 * response, a wrapping callback checks that the session ids match and merges the new insertion
 * points into the original before handing the original back. A ResolvedAdLoader stored by the
 * handler in session also receives later errors through the overridden a method.
 */
package app.ads.distributor;

import android.net.Uri;
import android.os.Build;

import app.ads.errors.AdErrorException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Requests an ad session from the distributor endpoint, or an extension of an existing session.
 */
public class DistributorRequest extends com.velmenix.pulse.o_2 {

    public ResolvedAdLoader session;

    public DistributorRequest(PulseContext context) {
        super(context, com.velmenix.pulse.g_2.b_2.SESSION);
    }

    @Override
    public void a(com.velmenix.pulse.e_2 error) {
        // Once ResponseHandler has stored a loader, errors go to that loader after its b field is
        // cleared; before that, the superclass handles them.
        if (session != null) {
            session.b = null;
            session.a(error);
        }
        else {
            super.a(error);
        }
    }

    public void requestSession(URL url, String dcid, String pid, final AdResponse original, com.velmenix.pulse.d_2 metadata,
                               com.velmenix.pulse.p_2 context, String tid, final com.velmenix.pulse.b_2.b_3 callback) {
        com.velmenix.pulse.e_2 param_err = null;

        // metadata.v() and context.a() can throw AdErrorException; only the error of the first
        // failure is kept, since the second call is skipped.
        try {
            if (metadata != null) {
                metadata.v();
            }

            if (context != null) {
                context.a();
            }
        } catch (AdErrorException e) {
            param_err = e.error;
        }

        // The failure is reported as an INVALID_ARGUMENT session error and also passed to the
        // callback; returning here means no URL is built.
        if (param_err != null) {
            b.a(new com.velmenix.pulse.g_2(com.velmenix.pulse.g_2.b_2.SESSION,
                    com.velmenix.pulse.g_2.a_2.INVALID_ARGUMENT, param_err));
            callback.a(param_err);
            return;
        }

        // construct the distributor request url appending the given query parameters
        final Uri.Builder uri = new Uri.Builder();
        // Only the scheme and authority of url are kept; its path and query are replaced by the
        // fixed distributor path.
        uri.encodedAuthority(url.getAuthority());
        uri.scheme(url.getProtocol());
        uri.appendEncodedPath("proxy/distributor/v2");
        uri.appendQueryParameter("rt", "vp_3.0");
        // The platform parameter joins the Android release to a prefix, for example release 13
        // gives and_13.
        uri.appendQueryParameter("pf", String.format("and_%s", Build.VERSION.RELEASE));
        // The client parameter says pulse when context.G() is true and core otherwise, including
        // when no context is given.
        uri.appendQueryParameter("cv", String.format("and_%s_%s",(context != null && context.G()) ? "pulse" : "core", "2.6.21.10.0"));
        uri.appendQueryParameter("m", Build.MODEL );

        // set from content metadata
        if (metadata != null) {
            Logger.appendJoinedParameter(uri, "f", metadata.j(), ",");
            Logger.appendJoinedParameter(uri, "t", metadata.m(), ",");

            final List<String> identifiers = new ArrayList<String>();

            // Null or empty identifiers are skipped, so c() of abc and an empty f() give s=abc.
            if ((metadata.c() != null) && metadata.c().length() > 0) {
                identifiers.add(metadata.c());
            }

            if ((metadata.f() != null) && (metadata.f().length() > 0)) {
                identifiers.add(metadata.f());
            }

            Logger.appendJoinedParameter(uri, "s", identifiers, ",");
            // cf is omitted for UNKNOWN and otherwise set to long_form only for LONG.
            if (metadata.d() != com.velmenix.pulse.d_2.a_2.UNKNOWN) {
                uri.appendQueryParameter("cf", (metadata.d() == com.velmenix.pulse.d_2.a_2.LONG ? "long_form" : "short_form"));
            }
            Logger.appendStringParameter(uri, "ci", metadata.k());

            // A zero duration sends nothing, and whole values drop the decimal: 30.0 is sent as
            // cd=30, while 30.5 stays 30.5.
            final float duration = metadata.i();
            if (duration != 0) {
                final int asInt = (int) duration;
                uri.appendQueryParameter("cd", duration == asInt ? String.valueOf(asInt) : String.valueOf(duration));
            }

            // opc and oec are only considered when g() is non-null, and each is still skipped when
            // its own value is null.
            if (metadata.g() != null) {
                if (metadata.l() != null) {
                    Logger.appendStringParameter(uri, "opc", metadata.l());
                }
                if (metadata.e() != null) {
                    Logger.appendStringParameter(uri, "oec", metadata.e());
                }
            }

            if (metadata.h() != null && metadata.h().size() > 0) {
                // Keys with any character outside letters, digits, underscore, tilde, hyphen and
                // dot are silently skipped. A key of genre becomes cp.genre, while my key is
                // dropped.
                final Pattern invalid = Pattern.compile("[^A-Za-z0-9_~\\-.]");

                for (final Map.Entry<String, String> param : metadata.h().entrySet()) {
                    if (invalid.matcher(param.getKey()).find()) {
                        continue;
                    }

                    Logger.appendStringParameter(uri, "cp." + param.getKey(), param.getValue());
                }
            }

            if (metadata.b() != null && metadata.b().size() > 0) {
                final Pattern invalid = Pattern.compile("[^A-Za-z0-9_~\\-.]");
                // Besides the same key rule, acp values containing whitespace, quotes, pipe,
                // comma, semicolon, tilde, ampersand or backslash are skipped, so a value of a,b
                // is not sent.
                final Pattern illegalValues = Pattern.compile("[\\s'\\|,;~&\\\"\\\\]");

                for (final Map.Entry<String, String> param : metadata.b().entrySet()) {
                    if (invalid.matcher(param.getKey()).find()) {
                        continue;
                    }

                    if (illegalValues.matcher(param.getValue()).find()) {
                        continue;
                    }

                    Logger.appendStringParameter(uri, "acp." + param.getKey(), param.getValue());
                }
            }
        }

        if (context != null) {
            Logger.appendIntegerParameter(uri, "vwt", context.B());
            Logger.appendIntegerParameter(uri, "vht", context.n());
            Logger.appendIntegerParameter(uri, "vbw", context.r());
            Logger.appendIntegerParameter(uri, "tbbl", context.s());
            Logger.appendStringParameter(uri, "ifa", context.f());
            Logger.appendStringParameter(uri, "appid", context.h());
            Logger.appendStringParameter(uri, "appname", context.i());
            Logger.appendStringParameter(uri, "appbundle", context.g());
            Logger.appendStringParameter(uri, "appver", context.j());
            Logger.appendStringParameter(uri, "appstoreurl", context.y());
            Logger.appendStringParameter(uri, "gdpr_consent", context.m());

            Logger.appendNumberParameter(uri, "sat", context.x());
            Logger.appendNumberParameter(uri, "tpt", context.z());
            Logger.appendNumberParameter(uri, "tpat", context.A());

            Logger.appendIntegerParameter(uri, "bn", context.k());
            Logger.appendIntegerParameter(uri, "mbn", context.t());

            if (context.b("enableGdpr")) {
                if (context.E()) {
                    Logger.appendStringParameter(uri, "gdpr", "1");
                }
                else {
                    Logger.appendStringParameter(uri, "gdpr", "0");
                }
            }

            if (context.b("gdprPersonaDataIncluded")) {
                if (context.F()) {
                    Logger.appendStringParameter(uri, "gdpr_pd", "1");
                }
                else {
                    Logger.appendStringParameter(uri, "gdpr_pd", "0");
                }
            }

            final boolean hasLiveBreakPositions = context.p() != null && context.p().size() > 0;
            final boolean hasBreakPositions = context.u() != null && context.u().size() > 0;
            // hasTrackings starts true only when no tracking types are given. Playback position
            // tracking sets it true below, and otherwise it stays false. It decides whether bp and
            // obp are sent.
            boolean hasTrackings = context.o() == null || context.o().size() == 0;

            if (!hasTrackings) {
                final List<String> trackings = new ArrayList<String>();

                final List<com.velmenix.pulse.p_2.c_2> trackingTypes = context.o();

                if (trackingTypes.contains(com.velmenix.pulse.p_2.c_2.ON_BEFORE_CONTENT)) {
                    trackings.add("p");
                }

                if (trackingTypes.contains(com.velmenix.pulse.p_2.c_2.PLAYBACK_POSITION)) {
                    trackings.add("m");
                    // playback position tracking also sends the break positions below
                    hasTrackings = true;
                }

                if (trackingTypes.contains(com.velmenix.pulse.p_2.c_2.ON_CONTENT_END)) {
                    trackings.add("po");
                }

                if (trackingTypes.contains(com.velmenix.pulse.p_2.c_2.ON_PAUSE)) {
                    trackings.add("pa");
                }

                // o is added at most once: for playback time tracking, or for playback position
                // tracking when u() has break positions. Types ON_BEFORE_CONTENT and
                // PLAYBACK_POSITION with a non-empty u() give tt=p,m,o.
                if (trackingTypes.contains(com.velmenix.pulse.p_2.c_2.PLAYBACK_TIME)) {
                    trackings.add("o");
                }
                else if (trackingTypes.contains(com.velmenix.pulse.p_2.c_2.PLAYBACK_POSITION) && hasBreakPositions) {
                    trackings.add("o");
                }

                // tt is omitted when none of the listed tracking types is present.
                if (trackings.size() > 0) {
                    Logger.appendJoinedParameter(uri, "tt", trackings, ",");
                }
            }

            if (context.C()) {
                Logger.appendStringParameter(uri, "afr", "0");
            }

            // bp carries the p() positions and obp the u() positions; each is sent only when its
            // list is non-empty.
            if (hasTrackings) {
                if (hasLiveBreakPositions) {
                    Logger.appendNumberListParameter(uri, "bp", context.p(), ",");
                }

                if (hasBreakPositions) {
                    Logger.appendNumberListParameter(uri, "obp", context.u(), ",");
                }
            }

            Logger.appendParameter(uri, "ru", context.v());

            // A null q() sends no live parameter, an empty list sends live=on, and otherwise only
            // the recognised filters are joined. DISABLE_ALL with SESSION_LOOKUP gives
            // live=on,ses.
            if (context.q() != null) {
                if (context.q().size() == 0) {
                    Logger.appendParameter(uri, "live", "on");
                }
                else {
                    final List<String> liveFilters = new ArrayList<String>();
                    final List<com.velmenix.pulse.p_2.d_2> filters = context.q();

                    if (filters.contains(com.velmenix.pulse.p_2.d_2.DISABLE_ALL)) {
                        liveFilters.add("on");
                    }
                    if (filters.contains(com.velmenix.pulse.p_2.d_2.ALL_TRACKINGS)) {
                        liveFilters.add("ust");
                    }
                    if (filters.contains(com.velmenix.pulse.p_2.d_2.SESSION_LOOKUP)) {
                        liveFilters.add("ses");
                    }
                    if (filters.contains(com.velmenix.pulse.p_2.d_2.REAL_TIME_BIDDING)) {
                        liveFilters.add("rtb");
                    }
                    if (filters.contains(com.velmenix.pulse.p_2.d_2.LOCATION_LOOKUP)) {
                        liveFilters.add("loc");
                    }

                    if (liveFilters.size() > 0) {
                        Logger.appendJoinedParameter(uri, "live", liveFilters, ",");
                    }
                }
            }
        }

        // These parameters are added whether or not metadata or context was given; rnd takes a
        // fresh value from Logger.randomToken() on each call.
        Logger.appendStringParameter(uri, "dcid", dcid);
        Logger.appendStringParameter(uri, "pid", pid);
        Logger.appendStringParameter(uri, "tid", tid);
        Logger.appendParameter(uri, "xpb", 1);
        Logger.appendStringParameter(uri, "st", "20:1");
        Logger.appendStringParameter(uri, "rnd", Logger.randomToken());

        URL request = null;

        try {
            request = new URL(uri.build().toString());
            request.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (original == null) {

            // The strict filtering flag is false without a context and is passed to
            // ResponseHandler, which hands it on to the ResolvedAdLoader it creates.
            final boolean supportStrictFiltering = (context != null && context.D()) ? true: false;
            b(request, h, new ResponseHandler(this, callback, supportStrictFiltering));

        } else {
            final boolean supportStrictFiltering = (context != null && context.D()) ? true: false;

            final com.velmenix.pulse.b_2.b_3 extendCallback = new com.velmenix.pulse.b_2.b_3() {
                @Override
                public void b(AdResponse response) {
                    // A reply for a different session is reported as a GENERAL_ERROR and passed to
                    // the callback, and original is left unchanged.
                    if (!response.sessionId.equals(original.sessionId)) {
                        final com.velmenix.pulse.e_2 err = new com.velmenix.pulse.e_2(com.velmenix.pulse.e_2.b_2.a,
                                com.velmenix.pulse.e_2.a_2.h, "The extension session id does not match the" +
                                " original session id.");

                        DistributorRequest.this.b.a(new com.velmenix.pulse.g_2(com.velmenix.pulse.g_2.b_2.SESSION,
                                com.velmenix.pulse.g_2.a_2.GENERAL_ERROR, err));
                        callback.a(err);
                    } else {
                        // The new reply's session data and extras replace the original's before
                        // insertion points are merged.
                        original.sessionData = response.getSessionData();
                        original.extras = response.extras;

                        // Collects the positions of the original's playback-position points,
                        // judged by each point's first trigger only. This requires every insertion
                        // point to have at least one trigger.
                        final Set<Object> positions = new HashSet<Object>();

                        for (final InsertionPoint spot : original.insertionPoints != null ? original.insertionPoints : new ArrayList<InsertionPoint>()) {
                            final com.velmenix.pulse.c_2 trigger = (com.velmenix.pulse.c_2) spot.getTriggers().get(0);

                            if (trigger instanceof com.velmenix.pulse.k_2
                                    && trigger.a == com.velmenix.pulse.c_2.a_2.PLAYBACK_POSITION) {
                                positions.add(((com.velmenix.pulse.k_2) trigger).c);
                            }
                        }

                        // Merging works on a copy, so original.insertionPoints is untouched until
                        // the merged list is assigned back at the end.
                        List<InsertionPoint> points = original.insertionPoints;

                        if (points == null) {
                            points = new ArrayList<InsertionPoint>();
                        }
                        else {
                            points = new ArrayList<InsertionPoint>(points);
                        }

                        // New playback-position points are added only when their position is new.
                        // Other trigger types are dropped when the original already has that type,
                        // except ON_PAUSE, where the first original pause point is removed and the
                        // new one added. For example, original [P1 pause, 30] and reply [P2 pause,
                        // 30, 60] give [30, P2, 60].
                        for (final InsertionPoint point : response.insertionPoints) {
                            final com.velmenix.pulse.c_2 trigger = (com.velmenix.pulse.c_2) point.getTriggers().get(0);
                            boolean addIt = true;

                            // if time based, check for duplicate triggers of the same type
                            if (trigger.a != com.velmenix.pulse.c_2.a_2.PLAYBACK_POSITION) {
                                for (final InsertionPoint prev : original.insertionPoints != null ? original.insertionPoints : new ArrayList<InsertionPoint>()) {
                                    final com.velmenix.pulse.c_2 check = (com.velmenix.pulse.c_2) prev.getTriggers().get(0);

                                    if (trigger.a != check.a) {
                                        continue;
                                    }

                                    // pause responses replace the original ones
                                    if (trigger.a != com.velmenix.pulse.c_2.a_2.ON_PAUSE) {
                                        addIt = false;
                                        continue;
                                    }

                                    points.remove(prev);
                                    break;
                                }
                            }
                            else {
                                // skip positions that the original session already has
                                addIt = !positions.contains(((com.velmenix.pulse.k_2) trigger).c);
                            }

                            if (addIt) {
                                points.add(point);
                            }
                        }

                        // The merged list keeps the original order with accepted new points
                        // appended, and the updated original, not the extension reply, goes to the
                        // caller.
                        original.insertionPoints = points;
                        callback.b(original);
                    }
                }

                @Override
                public void a(final com.velmenix.pulse.e_2 error) {
                    // Extension errors pass straight through; parse failures were already reported
                    // by ResponseHandler before reaching here.
                    callback.a(error);
                }
            };
            // The extension uses the same URL and arguments as a new session; only the callback
            // differs.
            b(request, h, new ResponseHandler(this, extendCallback, supportStrictFiltering));
        }
    }
}
