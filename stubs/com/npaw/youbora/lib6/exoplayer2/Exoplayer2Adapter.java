// Stand-in for com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter (the older NPAW SDK's ExoPlayer 2
// adapter, not served): keeps the player, bandwidth meter and track selector it is given.
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

public class Exoplayer2Adapter extends PlayerAdapter<ExoPlayer> {
    private BandwidthMeter bandwidthMeter;
    private DefaultTrackSelector trackSelector;
    private boolean autoStart;

    public Exoplayer2Adapter(ExoPlayer player) {
        super(player);
    }

    public void setCustomBandwidthMeter(BandwidthMeter bandwidthMeter) { this.bandwidthMeter = bandwidthMeter; }

    public void setCustomTrackSelector(DefaultTrackSelector trackSelector) { this.trackSelector = trackSelector; }

    public void setAutoStart(boolean autoStart) { this.autoStart = autoStart; }
}
