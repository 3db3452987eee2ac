/*
 * Loads one ad through the requester on demand and releases the callbacks waiting for it.
 * whenReady answers at once when the ad is available and no load is running. Otherwise it queues
 * the callback and starts a load, unless one is already in flight. Success and failure both end in
 * onThirdPartyReady, which clears the in-flight request and calls every queued callback with the
 * same ad.
 */
package ad.managed;

import app.text2.StringBuilders;
import java.util.ArrayList;

public class ThirdPartyRequest {
    public com.velmenix.pulse.AdRequester factory;
    public ArrayList<ThirdPartyRequest.ThirdPartyCallback> pendingCallbacks;
    public com.velmenix.pulse.Ad ad;
    public com.velmenix.pulse.Request thirdParty;

    public ThirdPartyRequest(com.velmenix.pulse.Ad ad, com.velmenix.pulse.AdRequester factory) {
        this.ad = ad;
        this.factory = factory;

        this.pendingCallbacks = new ArrayList<ThirdPartyRequest.ThirdPartyCallback>();
    }

    public void requestThirdParty() {
        // thirdParty serves as the in-flight marker: while it is non-null, no second request
        // starts, and an ad already available is never requested.
        if (!this.ad.available && this.thirdParty == null) {
            PulseUtils.logDebug("Ad is not ready. RequestThirdParty started.");
            this.thirdParty = this.factory.requestAd(this.ad, new com.velmenix.pulse.AdRequester.AdRequestListener() {
                @Override
                public void onError(com.velmenix.pulse.Error response) {
                    PulseUtils.logDebug("RequestThirdParty failed.");
                    ThirdPartyRequest.this.onThirdPartyReady();
                }

                @Override
                public void onSuccess(com.velmenix.pulse.Ad ad) {
                    ThirdPartyRequest.this.onThirdPartyReady();
                }
            });
        }
    }

    public void whenReady(ThirdPartyRequest.ThirdPartyCallback callback) {
        // Even an available ad is queued while a load is running, so the callback waits for that
        // load to finish.
        if (this.ad.available && this.thirdParty == null) {
            callback.onReady(this.ad);
        } else {
            this.pendingCallbacks.add(callback);
            this.requestThirdParty();
        }

    }

    public final void onThirdPartyReady() {
        PulseUtils.logDebug(StringBuilders.newStringBuilder("RequestThirdParty succeeded for ad:  ").append(this.ad.toString()).toString());
        // Cleared before the callbacks run, so a later whenReady can start a fresh load.
        this.thirdParty = null;

        for (ThirdPartyRequest.ThirdPartyCallback cb : this.pendingCallbacks) {
            cb.onReady(this.ad);
        }

        // Emptied only after every callback ran, so each queued callback is called once per load.
        this.pendingCallbacks.clear();
    }

    public interface ThirdPartyCallback {
        void onReady(com.velmenix.pulse.Ad ad);
    }
}
