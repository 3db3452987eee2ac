// Stand-in for com.npaw.youbora.lib6.adapter.PlayerAdapter (the older NPAW video-analytics SDK, not
// served): records the events fired on it, sends nothing.
package com.npaw.youbora.lib6.adapter;

import java.util.ArrayList;
import java.util.List;

public class PlayerAdapter<T> {
    private final T player;
    private boolean listening;
    /** The events fired, in order ("start", "join", "stop", "error:<code>"). */
    public final List<String> events = new ArrayList<>();

    public PlayerAdapter(T player) {
        this.player = player;
    }

    public T getPlayer() { return player; }

    public boolean isListening() { return listening; }

    public void registerListeners() { listening = true; }

    public void unregisterListeners() { listening = false; }

    public void fireStart() { events.add("start"); }

    public void fireJoin() { events.add("join"); }

    public void fireStop() { events.add("stop"); }

    public void fireError(String code, String message, String metadata) { events.add("error:" + code); }
}
