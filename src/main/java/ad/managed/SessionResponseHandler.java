package ad.managed;

import internal.util.errors.AdErrorException;

public class SessionResponseHandler implements com.velmenix.pulse.f_2.d_2 {
    public final SessionRequest owner;
    public final com.velmenix.pulse.b_2.b_3 callback;
    public final boolean withExtension;

    public SessionResponseHandler(SessionRequest owner, com.velmenix.pulse.b_2.b_3 callback, boolean withExtension) {
        this.owner = owner;
        this.callback = callback;
        this.withExtension = withExtension;
    }

    /**
     * Transport errors are passed to the callback unchanged.
     */
    @Override
    public void a(com.velmenix.pulse.e_2 response) {
        callback.a(response);
    }

    @Override
    public void b(String data) {
        AdPod adPod;
        try {
            // A parse failure dispatches INVALID_RESPONSE and ends the request. On success the
            // chain stored below takes over later responses through SessionRequest.a.
            adPod = new VastParser().parseSession(data);
        } catch (AdErrorException e) {
            owner.b.dispatch(new com.velmenix.pulse.g_2(com.velmenix.pulse.g_2.b_2.SESSION,
                    com.velmenix.pulse.g_2.a_2.INVALID_RESPONSE, e.error));
            callback.a(e.error);
            return;
        }
        owner.extension = new WrapperChain(adPod, callback, owner.b, withExtension);
    }
}
