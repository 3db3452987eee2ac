/*
 * Receives the distributor's raw reply for a DistributorRequest and parses it into an AdResponse.
 * A parse failure is reported as an INVALID_RESPONSE session error and passed to the callback. On
 * success, a ResolvedAdLoader is stored in the request's session field, which also receives later
 * errors through DistributorRequest.a.
 */
package app.ads.distributor;

import app.ads.errors.AdErrorException;

public class ResponseHandler implements com.velmenix.pulse.f_2.d_2 {

    public final com.velmenix.pulse.b_2.b_3 callback;
    public final DistributorRequest owner;
    /**
     * Holds the strict filtering flag from the request, passed unchanged to the ResolvedAdLoader.
     */
    public final boolean prefetch;

    public ResponseHandler(final DistributorRequest req, final com.velmenix.pulse.b_2.b_3 c, final boolean prefetch) {
        owner = req;
        callback = c;

        this.prefetch = prefetch;
    }

    @Override
    public void a(final com.velmenix.pulse.e_2 error) {
        callback.a(error);
    }

    @Override
    public void b(final String output) {
        final AdResponse response;

        // parse the session response
        try {
            // On failure the method returns before session is set, so later request errors still
            // reach the superclass handler.
            response = new VastParser().parseSession(output);
        } catch (AdErrorException e) {
            owner.b.a(new com.velmenix.pulse.g_2(com.velmenix.pulse.g_2.b_2.SESSION,
                    com.velmenix.pulse.g_2.a_2.INVALID_RESPONSE, e.error));
            callback.a(e.error);
            return;
        }

        // load the session
        owner.session = new ResolvedAdLoader(response, callback, owner.b, prefetch);
    }
}
