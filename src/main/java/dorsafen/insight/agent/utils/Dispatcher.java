/*
 * Turns JSON payloads into UTF-8 JSON request bodies and posts them asynchronously to an events
 * path or a metrics path under a shared base URL. If no body can be built, each registered
 * listener gets onDispatchError with status -1 and nothing is posted. Metrics failures reported by
 * the HTTP client are added to submissionErrors and passed to listeners, and the size of that list
 * is the failure count that MetricsReporter puts in its payload. Failed event posts are neither
 * recorded nor passed on. The base URL and the context are static, so every instance shares them.
 */
package dorsafen.insight.agent.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.List;

import dorsafen.nmp.sdk.NMPLog;

import org.json.JSONObject;

/**
 * Dispatcher - class for handling dispatching metrics and events data
 */

public class Dispatcher{
        /**
         * Static and shared by all instances; each post appends a fixed path to it, so it should
         * hold no trailing slash.
         */
        private static String baseUrl;
        private AsyncHttpClient httpClient = new AsyncHttpClient();
        private static Context context;
        /**
         * Listeners are called in list order; the try around each loop means an exception from one
         * listener skips the listeners after it.
         */
        private List<IAgentDispatchListener> listeners = new ArrayList<IAgentDispatchListener>();
        /**
         * Each failed metrics post adds one entry, and nothing in this class removes entries, so
         * the count keeps growing across reports.
         */
        private ArrayList<String> submissionErrors = new ArrayList<String>();

        /**
         * Counts the recorded metrics failures; for example, two failed metrics posts give 2 and
         * add "submissionFailures": 2 to the next metrics payload.
         */
        public int getFailureCount() {return  submissionErrors.size();}

    /**
     * Create body section of request
     */
    public StringEntity createBody(JSONObject json) {
        // Stays null if building the entity throws, and both send methods take null to mean the
        // payload cannot be sent.
        StringEntity entityBody = null;

        try {
            // A null json makes toString throw a NullPointerException, which the catch below turns
            // into a null return.
            entityBody = new StringEntity(json.toString(), "UTF-8");
            entityBody.setContentType(new BasicHeader("Content-Type", "application/json"));
            entityBody.setContentEncoding(new BasicHeader("Content-Encoding", "UTF-8"));
        } catch (Exception e) {
            NMPLog.e("InsightAgentDispatcher", "createBody exception:" + e.getMessage());
        }

        return entityBody;
    }

            /**
             * Returns the live list rather than a copy, so later failures show up in a list a
             * caller already holds.
             */
            public ArrayList<String> getSubmissionErrors() {
                    return submissionErrors;
            }

        /**
         * Dispatch events to a remote endpoint
         * @param json - JSON object to send
         */
        public void sendEvents(JSONObject json) {
            StringEntity stringEntity = createBody(json);
            if (stringEntity == null) {
                NMPLog.e("InsightAgentDispatcher", "ignore this playbackEvent as entity is null ...");
                    try {
                        for (IAgentDispatchListener listener : listeners) {
                            // Status -1 marks a local failure before any request, so headers and
                            // response bytes are null.
                            listener.onDispatchError("events", -1, json, null, null, new Exception("Empty body") );
                        }
                    } catch (Exception e) {
                        NMPLog.e("InsightAgentDispatcher", "Error calling AgentDispatchlistener: " + e.getLocalizedMessage());
                    }
                return;
            }

            // The handler discards both outcomes, so a failed events post adds nothing to
            // submissionErrors or the failure count.
            httpClient.post(context,
                    baseUrl + "/api/v1/playback_events",
                    stringEntity,
                    "application/json",
                    new AsyncHttpResponseHandler() {
                        // Responses are not processed
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable t) {
                        }
                    }
            );
        }

        /**
         * Dispatch metrics to a remote endpoint
         * @param json - JSON object to send
         */
        public void sendMetrics(final JSONObject json) {
            StringEntity stringEntity = createBody(json);
            if (stringEntity == null) {
                NMPLog.e("InsightAgentDispatcher", "ignore this toPlaybackMetrics as entity is null ...");
                    try {
                        for (IAgentDispatchListener listener : listeners) {
                            listener.onDispatchError("metrics", -1, json, null, null, new Exception("Empty body") );
                        }
                    } catch (Exception e) {
                        NMPLog.e("InsightAgentDispatcher", "Error calling AgentDispatchlistener: " + e.getLocalizedMessage());
                    }
                return;
            }

            // Unlike the events post, this handler records and reports failures.
            httpClient.post(context,
                    baseUrl + "/api/v1/playback_metrics",
                    stringEntity,
                    "application/json",
                    new AsyncHttpResponseHandler() {
                        // Successful responses are not processed
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable t) {
                            // The entry takes the form "metrics <status>: <message>"; status 503
                            // with a throwable message of "Service Unavailable" gives "metrics
                            // 503: Service Unavailable", and a null throwable leaves the text
                            // after the colon empty.
                            submissionErrors.add("metrics " + statusCode + ": " + (t != null ? t.getMessage() : ""));
                            try {
                                for (IAgentDispatchListener listener : listeners) {
                                    // Listeners get the server's real status, headers and body
                                    // bytes here, unlike the -1 and nulls sent for an empty body.
                                    listener.onDispatchError("metrics", statusCode, json, headers, responseString, t);
                                }
                            } catch (Exception e) {
                                NMPLog.e("InsightAgentDispatcher", "Error calling AgentDispatchlistener: " + e.getLocalizedMessage());
                            }
                        }
                    }
            );
        }
}
