/*
 * Sends JSON requests over HTTPS and reports each outcome to a ResponseCallback. The verb helpers
 * pass a method name to sendRequest, which reads the ThreadMode from Preferences and runs
 * performRequest on a new thread, a short-lived executor or the caller's own thread.
 * performRequest builds the URL from the BaseRequest, sets headers, writes the body for any method
 * but GET, and for a 2xx status parses the body as JSON before logging and calling back. Other
 * statuses give the callback a null body, and exceptions give it an error code and an empty
 * JSONObject.
 */
package api;

import android.content.Context;

import app.api.BaseRequest;
import app.network.ResponseCallback;
import app.push.data.ApiErrorCode;
import app.push.data.ApiErrorMessage;
import app.push.data.ThreadMode;
import app.support.ErrorFactory;
import app.support.Logger;
import app.support.Preferences;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestHelper {
    /**
     * Each verb helper returns once sendRequest has dispatched the work, so the callback usually
     * fires later on another thread; only the EXECUTOR_RUNNABLE mode finishes the request before
     * returning.
     */
    protected static void deleteRequest(String path, BaseRequest baseRequest, ResponseCallback responseCallback) {
        sendRequest("DELETE", path, baseRequest, responseCallback);
    }

    protected static void getRequest(String path, BaseRequest baseRequest, ResponseCallback responseCallback) {
        sendRequest("GET", path, baseRequest, responseCallback);
    }

    protected static void postRequest(String path, BaseRequest baseRequest, ResponseCallback responseCallback) {
        sendRequest("POST", path, baseRequest, responseCallback);
    }

    protected static void putRequest(String path, BaseRequest baseRequest, ResponseCallback responseCallback) {
        sendRequest("PUT", path, baseRequest, responseCallback);
    }

    // Runs the HTTPS request on the calling thread and reports the result to the callback.
    public static void performRequest(Logger logger, String method, String path, BaseRequest baseRequest, ResponseCallback responseCallback) {
        // Starts null so the finally block disconnects only when an HTTPS connection was actually
        // obtained.
        HttpsURLConnection connection = null;
        try {
            // Nothing is inserted between the path with its parameters filled in and the query
            // string, so any separator has to come from buildQueryString; a malformed result
            // throws and lands in the generic catch.
            URL url = new URL(baseRequest.applyPathParams(path) + baseRequest.buildQueryString());
            URLConnection urlConnection = url.openConnection();
            if (urlConnection instanceof HttpsURLConnection) {
                connection = (HttpsURLConnection) urlConnection;
                connection.setRequestMethod(method);
                // A value of zero or below leaves the connection's default connect timeout, and
                // the read timeout is never changed here.
                if (Preferences.getTimeoutRequests(baseRequest.getContext()) > 0) {
                    connection.setConnectTimeout(Preferences.getTimeoutRequests(baseRequest.getContext()));
                }
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("x-app-android", baseRequest.getPackageName());
                // When present, element 0 is used as the header name and element 1 as its value.
                String[] firstHeader = baseRequest.getFirstHeader();
                if (firstHeader != null) {
                    connection.setRequestProperty(firstHeader[0], firstHeader[1]);
                }
                // A body can only be written to a connection opened for output.
                connection.setDoOutput(!"GET".equals(method));
                connection.connect();
                if (!"GET".equals(method)) {
                    // The body is encoded with the platform default charset and flushed so every
                    // byte reaches the connection before getResponseCode sends the request and
                    // waits for the status.
                    OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                    outputStream.write(baseRequest.getBody().getBytes());
                    outputStream.flush();
                }
                int responseCode = connection.getResponseCode();
                String responseMessage = connection.getResponseMessage();
                String emptyText = "";
                JSONObject responseBody;
                // Only 200 to 299 read the body: 204 takes this branch, while 199 or 304 go to the
                // error branch.
                if (responseCode >= 200 && responseCode < 300) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    try {
                        while (true) {
                            // Each line is re-terminated with a newline, so a body of a\r\nb is
                            // collected as a\nb\n before parsing.
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            builder.append(line);
                            builder.append("\n");
                        }
                    } finally {
                        reader.close();
                    }
                    String formattedBody;
                    // An empty or non-JSON body, such as that of a 204, becomes an empty
                    // JSONObject and an empty log string instead of an error; valid JSON is logged
                    // indented by four spaces.
                    try {
                        responseBody = new JSONObject(builder.toString());
                        formattedBody = responseBody.toString(4);
                    } catch (JSONException jsonException) {
                        responseBody = new JSONObject();
                        formattedBody = "";
                    }
                    // The request body is logged at debug level only for methods other than GET,
                    // status lines go to info, and the chain is flushed once at the end.
                    logger.info("Method: " + method + "\nURL: " + url.toString() + "\n")
                            .debug(!"GET".equals(method) ? "Request Body: " + baseRequest.getBody() + "\n" : emptyText)
                            .info("Response Code: " + responseCode + "\nResponse Message: " + responseMessage + "\n")
                            .debug("Response Body: " + formattedBody).flush();
                } else {
                    logger.info("Method: " + method + "\nURL: " + url.toString() + "\n")
                            .debug(!"GET".equals(method) ? "Request Body: " + baseRequest.getBody() + "\n" : emptyText)
                            .info("Response Code: " + responseCode + "\nError: " + responseMessage + "\n").flush();
                    // The error stream is not read, so for a failed status the callback sees only
                    // the code and message.
                    responseBody = null;
                }
                connection.disconnect();
                if (responseCallback != null) {
                    responseCallback.onResponse(responseCode, responseMessage, responseBody);
                }
            } else {
                // For a non-HTTPS URL only a warning is logged and the callback is not invoked.
                logger.warning("Is not a HttpsConnection: " + url.toString()).flush();
            }
        } catch (SocketTimeoutException e) {
            // The enum ordinal goes to the log, while the callback gets the enum's error id, or
            // 600 when that id is null, together with a fixed timeout message.
            ApiErrorCode errorCode = ApiErrorCode.CALL_TIME_OUT;
            logger.errorWithCode(ErrorFactory.create(errorCode.ordinal(), e.getLocalizedMessage())).flush();
            e.printStackTrace(System.err);
            if (responseCallback != null) {
                if (errorCode.getErrorId() != null) {
                    responseCallback.onResponse(errorCode.getErrorId(), ApiErrorMessage.CALL_TIME_OUT.getErrorMessage(), new JSONObject());
                } else {
                    responseCallback.onResponse(600, e.getLocalizedMessage(), new JSONObject());
                }
            }
        } catch (Exception e) {
            // Every other failure, including URL, I/O and stream errors, is reported under
            // API_PARAMETER_MISSING with the exception's own message.
            ApiErrorCode errorCode = ApiErrorCode.API_PARAMETER_MISSING;
            logger.errorWithCode(ErrorFactory.create(errorCode.ordinal(), e.getLocalizedMessage())).flush();
            e.printStackTrace(System.err);
            if (responseCallback != null) {
                if (errorCode.getErrorId() != null) {
                    responseCallback.onResponse(errorCode.getErrorId(), e.getLocalizedMessage(), new JSONObject());
                } else {
                    responseCallback.onResponse(600, e.getLocalizedMessage(), new JSONObject());
                }
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static void sendRequest(String method, String path, BaseRequest baseRequest, ResponseCallback responseCallback) {
        Context context = baseRequest.getContext();
        Logger logger = new Logger("[IND]api.BaseClient", context);
        Runnable requestTask = new Runnable() {
            public void run() {
                HttpRequestHelper.performRequest(logger, method, path, baseRequest, responseCallback);
            }
        };
        ThreadMode executorType = Preferences.getExecutorType(baseRequest.getContext());
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        // Dispatches the request according to the configured threading mode.
        switch (executorType) {
            case THREAD:
                logger.debug("THREAD").flush();
                new Thread(requestTask).start();
                return;
            case ASYNC_RUNNABLE:
                logger.debug("ASYNC_RUNNABLE").flush();
                // shutdown after execute still lets the submitted task run, and the executor's
                // thread ends once it finishes, so nothing stays alive.
                newSingleThreadExecutor.execute(requestTask);
                newSingleThreadExecutor.shutdown();
                return;
            case ASYNC_BACKGROUND:
                logger.debug("ASYNC_BACKGROUND").flush();
                // Behaves like ASYNC_RUNNABLE, but with its own executor and an inline task.
                final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
                backgroundExecutor.execute(new Runnable() {
                    public void run() {
                        HttpRequestHelper.performRequest(logger, method, path, baseRequest, responseCallback);
                    }
                });
                backgroundExecutor.shutdown();
                return;
            case ASYNC_EXECUTOR:
                logger.debug("ASYNC_EXECUTOR").flush();
                // The pool is sized to the processor count but receives one task and is shut down
                // at once, so at most one of its threads is used.
                final ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
                newFixedThreadPool.execute(new Runnable() {
                    public void run() {
                        HttpRequestHelper.performRequest(logger, method, path, baseRequest, responseCallback);
                    }
                });
                newFixedThreadPool.shutdown();
                return;
            case EXECUTOR_RUNNABLE:
                logger.debug("EXECUTOR_RUNNABLE").flush();
                // This executor runs the task inline, so the network call and the callback happen
                // on the caller's thread before sendRequest returns; on Android's main thread the
                // platform rejects network access by default, and that exception reaches the
                // generic catch.
                Executor executor = new Executor() {
                    public void execute(Runnable runnable) {
                        runnable.run();
                    }
                };
                executor.execute(requestTask);
                return;
            // EXECUTOR_THREAD logs its name and falls through to the default, which also starts a
            // new thread per request for every unlisted mode.
            case EXECUTOR_THREAD:
                logger.debug("EXECUTOR_THREAD").flush();
            default:
                Executor threadExecutor = new Executor() {
                    public void execute(Runnable runnable) {
                        new Thread(runnable).start();
                    }
                };
                threadExecutor.execute(requestTask);
                return;
        }
    }
}
