/*
 * Waits on one ad that may need a third-party load, and queues callbacks until it can hand the ad
 * over. whenReady either answers at once or queues the callback and starts requestThirdParty. When
 * the loader reports success or failure, the pending request is cleared, every queued callback
 * gets the ad and the queue is emptied.
 */
package app.ads.distributor;

import com.velmenix.pulse.a_2;
import com.velmenix.pulse.b_2;
import com.velmenix.pulse.e_2;
import com.velmenix.pulse.o_2;
import java.util.ArrayList;
import util.MessageBuilder;

public class AdLoader {

    public b_2 thirdPartyLoader;
    public a_2 ad;
    /**
     * Non-null only while a load is in flight; it blocks a second request and makes whenReady
     * queue callbacks.
     */
    public o_2 pendingThirdPartyRequest;
    public ArrayList<AdLoadCallback> pendingCallbacks;

    public interface AdLoadCallback
    {
        void onReady(a_2 ad);
    }

    public AdLoader(a_2 adData, b_2 loader)
    {
        ad = adData;
        thirdPartyLoader = loader;
        pendingCallbacks = new ArrayList<>();
    }

    public void requestThirdParty()
    {
        // A ready ad or a request already in flight starts nothing new; after a failure the field
        // is null again, so the next call retries.
        if (!ad.v && pendingThirdPartyRequest == null)
        {
            Logger.info("Ad is not ready. RequestThirdParty started.");
            pendingThirdPartyRequest = thirdPartyLoader.a(this.ad, new b_2.a_2() {
                @Override
                public void a(e_2 error) {
                    Logger.info(MessageBuilder.create("RequestThirdParty failed for ad:  ").append(String.valueOf(error)).toString());
                    pendingThirdPartyRequest = null;
                    for (AdLoadCallback callback : pendingCallbacks)
                    {
                        callback.onReady(ad);
                    }
                    pendingCallbacks.clear();
                }

                @Override
                public void b(a_2 loadedAd) {
                    onThirdPartyLoaded();
                }
            });
        }
    }

    public void whenReady(AdLoadCallback callback)
    {
        // A ready ad with a request still in flight is queued rather than answered, so the
        // callback waits for that request to finish.
        if (ad.v && pendingThirdPartyRequest == null)
        {
            callback.onReady(ad);
        }
        else
        {
            pendingCallbacks.add(callback);
            requestThirdParty();
        }
    }

    public final void onThirdPartyLoaded()
    {
        Logger.info(MessageBuilder.create("RequestThirdParty succeeded for ad:  ").append(ad.toString()).toString());

        pendingThirdPartyRequest = null;
        for (AdLoadCallback callback : pendingCallbacks)
        {
            callback.onReady(ad);
        }
        pendingCallbacks.clear();
    }

}
