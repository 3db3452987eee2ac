// Stand-in for com.npaw.youbora.lib6.plugin.Plugin (the older NPAW video-analytics SDK, not served):
// holds the options and the content and ad adapters; sends nothing.
package com.npaw.youbora.lib6.plugin;

import android.app.Activity;
import android.content.Context;

import com.npaw.youbora.lib6.adapter.AdAdapter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

public class Plugin {
    private final Options options;
    private Activity activity;
    private PlayerAdapter<?> adapter;
    private AdAdapter<?> adsAdapter;

    public Plugin(Options options, Context context) {
        this.options = options;
    }

    public Options getOptions() { return options; }

    public void setActivity(Activity activity) { this.activity = activity; }

    public void setAdapter(PlayerAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setPlugin(this);
    }

    public void setAdsAdapter(AdAdapter<?> adsAdapter) {
        this.adsAdapter = adsAdapter;
        adsAdapter.setPlugin(this);
    }

    public PlayerAdapter<?> getAdapter() { return adapter; }

    public AdAdapter<?> getAdsAdapter() { return adsAdapter; }

    public void removeAdapter(boolean stopPings) {
        if (adapter != null) adapter.unregisterListeners();
        adapter = null;
    }

    public void removeAdsAdapter(boolean stopPings) {
        if (adsAdapter != null) adsAdapter.unregisterListeners();
        adsAdapter = null;
    }
}
