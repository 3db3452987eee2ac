package dorsafen.insight.agent.utils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * IAgentDispatchListener - Interface for Dispatch listeners on the AgentDispatcher
 */

public interface IAgentDispatchListener {

    /**
     * Called when a payload could not be dispatched
     */
    public void onDispatchError(String type, int statusCode, JSONObject json, Header[] headers, byte[] responseString, Throwable t);
}
