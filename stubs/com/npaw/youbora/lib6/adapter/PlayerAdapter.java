// Stand-in for com.npaw.youbora.lib6.adapter.PlayerAdapter (the older NPAW video-analytics SDK, not
// served): records the events fired on it; an error is kept, as the SDK would send it, with its code,
// message and metadata and the options of the plugin the adapter is set on (reports()).
package com.npaw.youbora.lib6.adapter;

import com.npaw.youbora.lib6.plugin.Plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerAdapter<T> {
    private static final List<Map<String, Object>> REPORTS = new CopyOnWriteArrayList<>();

    private final T player;
    private boolean listening;
    private Plugin plugin;
    /** The events fired, in order ("start", "join", "stop", "error:<code>"). */
    public final List<String> events = new ArrayList<>();

    public PlayerAdapter(T player) {
        this.player = player;
    }

    /** The errors fired on any adapter so far, oldest first: the plugin's options with errorCode, errorMsg, errorMetadata. */
    public static List<Map<String, Object>> reports() {
        return new ArrayList<>(REPORTS);
    }

    public static void clearReports() {
        REPORTS.clear();
    }

    public T getPlayer() { return player; }

    public Plugin getPlugin() { return plugin; }

    public void setPlugin(Plugin plugin) { this.plugin = plugin; }

    public boolean isListening() { return listening; }

    public void registerListeners() { listening = true; }

    public void unregisterListeners() { listening = false; }

    public void fireStart() { events.add("start"); }

    public void fireJoin() { events.add("join"); }

    public void fireStop() { events.add("stop"); }

    public void fireError(String code, String message, String metadata) {
        events.add("error:" + code);
        Map<String, Object> report = new LinkedHashMap<>();
        if (plugin != null) {
            report.putAll(plugin.getOptions().values);
        }
        report.put("errorCode", code);
        report.put("errorMsg", message);
        report.put("errorMetadata", metadata);
        REPORTS.add(report);
    }
}
