// Stand-in for com.npaw.youbora.lib6.adapter.AdAdapter (the older NPAW video-analytics SDK, not served):
// the adapter of ad playback; records its events, sends nothing.
package com.npaw.youbora.lib6.adapter;

public class AdAdapter<T> extends PlayerAdapter<T> {
    public AdAdapter(T player) {
        super(player);
    }
}
