// Stand-in for com.npaw.analytics.video.VideoAdapter (NPAW video analytics SDK, not served): one
// tracked video view with its player adapter, ad adapter and options.
package com.npaw.analytics.video;

import com.npaw.analytics.video.ads.DefaultAdAdapter;
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter;

public class VideoAdapter {
    private final Media3ExoPlayerAdapter playerAdapter;
    private final VideoOptions options;
    private DefaultAdAdapter adAdapter;
    private boolean destroyed;

    private VideoAdapter(Media3ExoPlayerAdapter playerAdapter, DefaultAdAdapter adAdapter, VideoOptions options) {
        this.playerAdapter = playerAdapter;
        this.adAdapter = adAdapter;
        this.options = options;
    }

    public Media3ExoPlayerAdapter getPlayerAdapter() { return playerAdapter; }
    public VideoOptions getOptions() { return options; }
    public DefaultAdAdapter getAdAdapter() { return adAdapter; }
    public void setAdAdapter(DefaultAdAdapter adAdapter) { this.adAdapter = adAdapter; }

    /** Ends the view: the player adapter stops listening to the player. */
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        if (playerAdapter != null) playerAdapter.unregisterListeners();
    }

    public static class Builder {
        private Media3ExoPlayerAdapter playerAdapter;
        private DefaultAdAdapter adAdapter;
        private VideoOptions options;

        public Builder setPlayerAdapter(Media3ExoPlayerAdapter playerAdapter) { this.playerAdapter = playerAdapter; return this; }
        public Builder setAdAdapter(DefaultAdAdapter adAdapter) { this.adAdapter = adAdapter; return this; }
        public Builder setOptions(VideoOptions options) { this.options = options; return this; }

        public VideoAdapter build() {
            return new VideoAdapter(playerAdapter, adAdapter, options != null ? options : new VideoOptions());
        }
    }
}
