/*
 * Sends JSON requests over HTTPS, built from a request payload, and reports the result to a
 * callback. The entry point wraps the work in a task and runs it in the threading mode stored in
 * preferences. The task builds the URL and headers from the payload and writes the body for every
 * method except GET. It then reads and logs the response and passes the status code, message and
 * parsed JSON to the callback. Failures are logged and turned into an error response.
 */
package app.net3;

import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import app.request.BaseRequestPayload;
import app.callback.ResponseCallback;
import app.model.ErrorCode;
import app.core.DebugLog;
import app.core.ErrorMapper;
import app.core.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * The DebugLog is created once and shared by the task and the mode logging, so both use one
     * tag. The callback runs on whatever thread runs sendRequest.
     */
    public static void execute(final String method, final String path, final BaseRequestPayload payload, final ResponseCallback callback) {
        final DebugLog log = new DebugLog("[IND]api.BaseClient", payload.getContext());
        Runnable task = new Runnable() {
            @Override
            public void run() {
                sendRequest(log, method, path, payload, callback);
            }
        };

        // Dispatch the request according to the configured execution mode
        switch (PreferenceStore.getExecutorType(payload.getContext())) {
            case THREAD:
                log.logCritical("THREAD").flush();
                new Thread(task).start();
                break;
            // This executor calls run() directly, so the request runs on the caller's thread and
            // execute returns only after the callback has fired.
            case EXECUTOR_RUNNABLE:
                log.logCritical("EXECUTOR_RUNNABLE").flush();
                Executor runnableExecutor = new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        runnable.run();
                    }
                };
                runnableExecutor.execute(task);
                break;
            // AsyncTask.execute(Runnable) queues on the serial executor, so requests in this mode
            // run one after another.
            case ASYNC_RUNNABLE:
                log.logCritical("ASYNC_RUNNABLE").flush();
                AsyncTask.execute(task);
                break;
            // This case falls through into default, so it and any mode without a case label both
            // start a new thread per request.
            case EXECUTOR_THREAD:
                log.logCritical("EXECUTOR_THREAD").flush();
                // falls through
            default:
                Executor threadExecutor = new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        new Thread(runnable).start();
                    }
                };
                threadExecutor.execute(task);
                break;
            case ASYNC_BACKGROUND:
                log.logCritical("ASYNC_BACKGROUND").flush();
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        sendRequest(log, method, path, payload, callback);
                        return null;
                    }
                }.execute();
                break;
            // Unlike ASYNC_BACKGROUND's serial execute(), this uses the thread pool, so requests
            // may overlap.
            case ASYNC_EXECUTOR:
                log.logCritical("ASYNC_EXECUTOR").flush();
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        sendRequest(log, method, path, payload, callback);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }

    /**
     * Runs on the calling thread and handles only HTTPS. For any other scheme the URL is logged
     * and the callback is never invoked.
     */
    public static void sendRequest(final DebugLog log, final String method, final String path, final BaseRequestPayload payload, final ResponseCallback callback) {
        HttpsURLConnection httpsURLConnection = null;
        try {
            URL url = new URL(payload.getEndpoint(path) + payload.getUrlSuffix());
            URLConnection urlConnection = url.openConnection();
            if (urlConnection instanceof HttpsURLConnection) {
                httpsURLConnection = (HttpsURLConnection) urlConnection;

                httpsURLConnection.setRequestMethod(method);
                httpsURLConnection.setRequestProperty("Content-Type", "application/json");
                httpsURLConnection.setRequestProperty("x-app-android", payload.getAppHeaderValue());

                // Optional extra header as a name/value pair
                String[] header = payload.getExtraHeader();
                // Element 0 is the header name and element 1 is its value; a shorter array throws
                // into the catch block.
                if (header != null) {
                    httpsURLConnection.setRequestProperty(header[0], header[1]);
                }

                httpsURLConnection.connect();

                // Headers are set before connect() because request properties cannot change once
                // connected.
                if (!"GET".equals(method)) {
                    OutputStream body = new BufferedOutputStream(httpsURLConnection.getOutputStream());
                    body.write(payload.getBody().getBytes());
                    body.flush();
                }

                int responseCode = httpsURLConnection.getResponseCode();
                String responseMessage = httpsURLConnection.getResponseMessage();

                JSONObject jsonObject;
                DebugLog logEntry;
                // Only a 2xx response has its body read and parsed; for any other code the
                // callback receives a null JSON object.
                if (responseCode >= 200 && responseCode < 300) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    try {
                        while ((line = bufferedReader.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                    } finally {
                        bufferedReader.close();
                    }

                    String json = "";
                    try {
                        jsonObject = new JSONObject(sb.toString());
                        json = jsonObject.toString(4);
                    } catch (JSONException e) {
                        jsonObject = new JSONObject();
                    }

                    logEntry = log
                            .logWarning("Method: " + method + "\n" + "URL: " + url.toString() + "\n")
                            .logCritical(!"GET".equals(method) ? "Request Body: " + payload.getBody() + "\n" : "")
                            .logWarning("Response Code: " + responseCode + "\n" + "Response Message: " + responseMessage + "\n")
                            .logCritical("Response Body: " + json);

                } else {
                    jsonObject = null;
                    logEntry = log
                            .logWarning("Method: " + method + "\n" + "URL: " + url.toString() + "\n")
                            .logCritical(!"GET".equals(method) ? "Request Body: " + payload.getBody() + "\n" : "")
                            .logWarning("Response Code: " + responseCode + "\n" + "Error: " + responseMessage + "\n");
                }
                logEntry.flush();
                httpsURLConnection.disconnect();
                if (callback != null) {
                    callback.onResponse(responseCode, responseMessage, jsonObject);
                }
            } else {
                log.logDebug("Is not a HttpsConnection: " + url.toString()).flush();
            }
        } catch (Exception e) {
            log.logErrorObject(ErrorMapper.INSTANCE.toApiError(ErrorCode.API_PARAMETER_MISSING.getErrorId(), e.getLocalizedMessage())).flush();
            e.printStackTrace();

            // Whatever the exception, the status code is the API_PARAMETER_MISSING id, or 600 if
            // that id is null, and the JSON argument is an empty object.
            if (callback != null) {
                if (ErrorCode.API_PARAMETER_MISSING.getErrorId() != null) {
                    callback.onResponse(ErrorCode.API_PARAMETER_MISSING.getErrorId(), e.getLocalizedMessage(), new JSONObject());
                } else {
                    callback.onResponse(600, e.getLocalizedMessage(), new JSONObject());
                }
            }
        } finally {
            // Runs whenever an HTTPS connection was obtained, including after an exception.
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    /**
     * These helpers only fix the HTTP method passed to execute.
     */
    protected static void delete(String p, final BaseRequestPayload payload, final ResponseCallback callback) {
        execute("DELETE", p, payload, callback);
    }

    protected static void get(final String p, final BaseRequestPayload payload, final ResponseCallback callback) {
        execute("GET", p, payload, callback);
    }

    protected static void post(String p, final BaseRequestPayload payload, final ResponseCallback callback) {
        execute("POST", p, payload, callback);

    }

    protected static void put(String p, final BaseRequestPayload payload, final ResponseCallback callback) {
        execute("PUT", p, payload, callback);
    }
}
