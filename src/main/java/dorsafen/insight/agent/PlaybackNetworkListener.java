/*
 * Feeds network statistics into the session. The bitrate list is copied into the content info. A
 * "selectedBitrateChanged" event is reported only after a bitrate selection has been flagged and
 * the content server URL has then changed. The selectedBitrateChanged and urlChanged callbacks
 * share serverUrl, serverUrlChanged and the selectedBitrateReported flag on the session. The error
 * and HTTP processing callbacks only log.
 */
package dorsafen.insight.agent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dorsafen.nmp.sdk.NMPLog;
import dorsafen.nmp.sdk.statistics.HTTPProcessing;
import dorsafen.nmp.sdk.statistics.INetworkStatisticsListener;
import dorsafen.nmp.sdk.statistics.NetworkStatistics;

class PlaybackNetworkListener implements INetworkStatisticsListener {

    private static final String TAG = "PlaybackSession";
    PlaybackSession session;

    @Override
    public void availableBitratesChanged() {
        ArrayList<Integer> bitrates = new ArrayList<Integer>() {};
        for (int bitrate: NetworkStatistics.getAdaptiveStreaming().getAvailableBitrates()) {
            bitrates.add(bitrate);
        }
        session.contentInfo.setAvailableBitrates(bitrates);
    }

    @Override
    public void errorChanged() {
        NMPLog.d(TAG, "NetworkStatisticsListener:ERROR_CHANGED");

    }

    @Override
    public void httpProcessingEnded(HTTPProcessing httpProcessing) {
        NMPLog.d(TAG, "NetworkStatisticsListener:HTTP_PROCESSING_ENDED");
    }

    @Override
    public void selectedBitrateChanged() {
            // Only a URL containing ";" is remembered as the server URL. Otherwise the previous
            // serverUrl is kept, but the flag below is still set.
            if(NetworkStatistics.getContentServer().getUrl()!=null){
                if(NetworkStatistics.getContentServer().getUrl().contains(";")){
                    session.serverUrl = NetworkStatistics.getContentServer().getUrl();
                }
            } else {
                NMPLog.d(TAG, "selectedBitrateChanged: URL is NULL!");
            }

        session.selectedBitrateReported.set(true);
    }

    @Override
    public void urlChanged() {
        String url = NetworkStatistics.getContentServer().getUrl();
        // A null URL, a URL without ";", or one that differs from the remembered serverUrl all
        // count as a change.
        if(url != null && url.contains(";") &&
                url.equals(session.serverUrl)){
                session.serverUrlChanged = false;
        } else {
            session.serverUrlChanged = true;
        }

        // Example: a selection stores "a;1" and sets the flag. urlChanged with "a;1" reports
        // nothing. A later urlChanged with "a;2" emits the event with the current bitrate and
        // URLs.
        if(session.selectedBitrateReported.get() && session.serverUrlChanged){
            Map event = new HashMap();
            event.put("selectedBitrate", Integer.toString(NetworkStatistics.getAdaptiveStreaming().getSelectedBitrate()));
            event.put("segmentURL", NetworkStatistics.getContentServer().getUrl());
            event.put("segmentFinalURL", NetworkStatistics.getContentServer().getFinalUrl());
            session.addEvent("selectedBitrateChanged", event);
            // Clearing the flag limits reporting to one event per bitrate selection.
            session.selectedBitrateReported.set(false);
        }

    }

}
