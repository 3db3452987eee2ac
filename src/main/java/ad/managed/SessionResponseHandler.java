/*
 * Receives the raw session response for a SessionRequest and parses it with VastParser. A parse
 * failure becomes an INVALID_RESPONSE event plus a callback error. Otherwise a WrapperChain is
 * installed on the owner. Transport errors go straight to the callback.
 */
package ad.managed;

import internal.util.errors.AdErrorException;

public class SessionResponseHandler implements com.velmenix.pulse.AsyncRequest.ResponseListener {
    public final SessionRequest owner;
    public final com.velmenix.pulse.AdRequester.SessionListener callback;
    public final boolean withExtension;

    public SessionResponseHandler(SessionRequest owner, com.velmenix.pulse.AdRequester.SessionListener callback, boolean withExtension) {
        this.owner = owner;
        this.callback = callback;
        this.withExtension = withExtension;
    }

    @Override
    public void onError(com.velmenix.pulse.Error response) {
        callback.onError(response);
    }

    @Override
    public void onSuccess(String data) {
        AdPod adPod;
        try {
            adPod = new VastParser().parseSession(data);
        } catch (AdErrorException e) {
            owner.listener.dispatch(new com.velmenix.pulse.Event(com.velmenix.pulse.Event.EventType.SESSION,
                    com.velmenix.pulse.Event.EventStatus.INVALID_RESPONSE, e.error));
            callback.onError(e.error);
            return;
        }
        // Storing the chain on owner.extension makes later SessionRequest.cancel calls go to it.
        // The callback is not called here directly.
        owner.extension = new WrapperChain(adPod, callback, owner.listener, withExtension);
    }
}
