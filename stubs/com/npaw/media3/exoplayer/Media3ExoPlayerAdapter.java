// Stand-in for com.npaw.media3.exoplayer.Media3ExoPlayerAdapter (NPAW video analytics SDK, media3
// adapter; not served): watches an ExoPlayer for a video view and records the events fired on it
// (start, join, error, ...) instead of sending them.
package com.npaw.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.ArrayList;
import java.util.List;

public class Media3ExoPlayerAdapter {
    protected final Context context;
    protected final ExoPlayer player;
    private final List<String> events = new ArrayList<>();
    private BandwidthMeter bandwidthMeter;
    private boolean ignoreMediaItemRemovals;
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            events.add(isPlaying ? "resume" : "pause");
        }
    };
    private boolean listening;

    public Media3ExoPlayerAdapter(Context context, ExoPlayer player) {
        this.context = context;
        this.player = player;
        player.addListener(listener);
        listening = true;
    }

    public BandwidthMeter getBandwidthMeter() { return bandwidthMeter; }
    public void setBandwidthMeter(BandwidthMeter bandwidthMeter) { this.bandwidthMeter = bandwidthMeter; }
    public void setIgnoreMediaItemRemovals(boolean ignore) { this.ignoreMediaItemRemovals = ignore; }

    public void fireStart() { events.add("start"); }
    public void fireJoin() { events.add("join"); }

    public void fireError(String code, String message, String metadata) {
        events.add("error " + code + ": " + message + (metadata != null ? " " + metadata : ""));
    }

    public void unregisterListeners() {
        if (listening) {
            player.removeListener(listener);
            listening = false;
        }
    }
}
