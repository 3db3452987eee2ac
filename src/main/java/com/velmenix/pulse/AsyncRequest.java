package com.velmenix.pulse;

import android.os.AsyncTask;

import ad.managed.PulseUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A wrapper class for simplifying HTTP requests to the Pulse API.
 */
public class AsyncRequest {

    /**
     * Filled in on the background thread by RequestTask; error is set only in onPostExecute.
     */
    public static class ResponseInfo {
        /** The amount of time (in milliseconds) it took to respond */
        public long elapsedMillis;

        /** The status code from the server response */
        public int statusCode;

        /** The length of the returned content */
        public int contentLength;

        /** headers */
        public Map<String, List<String>> headers;

        public Error error;
    }

    /**
     * Interface for notifying an object that a request has completed.
     */
    public interface ResponseListener {
        /**
         * This method is called when a response error has occurred.
         *
         * @param error error is the the error response from the server, if any.
         */
        void onError(Error error);

        /**
         * This method is called when a request finishes successfully.
         *
         * @param result result is the string response, in raw form.
         */
        void onSuccess(String result);
    }

    /**
     * Shared executor for all request tasks.
     */
    public static ThreadPoolExecutor executor;

    /**
     * When null, a plain RequestTask is created; otherwise this class is instantiated instead.
     */
    public static Class<? extends RequestTask> taskClass;

    public RequestTask task;

    /**
     * Prepares an asynchronous HTTP request to a given URL, with a callback.
     * The response is expected to be text, and it will be delivered back to your
     * callback when the asynchronous request is finished.
     *
     * @param link Prepares the given URL the request.
     * @param callback The callback accepts the string response from the request.
     */
    public AsyncRequest(final URL link, final float timeout, final ResponseListener callback, final ResponseInfo responseInfo) {
        // A replacement task class must declare a constructor with exactly these four parameter
        // types, or creation fails with a RuntimeException.
        if (AsyncRequest.taskClass == null) {
            task = new RequestTask(link, timeout, callback, responseInfo);
        } else {
            try {
                task = taskClass.getDeclaredConstructor(URL.class, float.class, ResponseListener.class,
                        ResponseInfo.class).newInstance(link, timeout, callback, responseInfo);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

        // The executor is created and the task started on the main thread, so the lazy creation
        // below is not run from several threads at once.
        PulseUtils.runOnMainThread(new Runnable() {
            public void run() {
                if (executor == null) {
                    // The SynchronousQueue holds no tasks, so each request gets a thread at once.
                    // Idle threads beyond the single core thread exit after 16 seconds.
                    executor = new ThreadPoolExecutor(1,                      // core thread pool size
                            Integer.MAX_VALUE,        // maximum thread pool size
                            16,                       // keep-alive time of idle threads
                            TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>());
                }
                task.executeOnExecutor(executor);
            }
        });
    }

    /** Determines whether or not the request is still active */
    public boolean isActive() {
        // A cancelled task counts as inactive even while its background work is still running.
        return !task.isCancelled() && task.getStatus() != AsyncTask.Status.FINISHED;
    }

    /**
     * An asynchronous request task helper for sending text data to and receiving
     * text data from the Pulse API.
     *
     * When the request finishes with a response, either an error will be trigger
     * or a response string will be delivered back to the requester.
     */
    public static class RequestTask extends AsyncTask<Void, Void, String> {

        public Error error;

        public URL url;

        public float timeoutSeconds;

        public ResponseListener callback;

        public ResponseInfo responseInfo;

        /**
         * Creates an asynchronous request using URLConnection to the given URL
         * with an appropriately sized timeout.
         */
        public RequestTask(URL link, float timeoutSeconds, ResponseListener callback, ResponseInfo responseInfo) {
            this.url = link;

            // enforce a minimum timeout of 0.2 seconds
            if (timeoutSeconds < 0.2f) {
                // For example, 0.05 becomes 0.2, which gives 200 ms each for connect and read; 1.5
                // gives 1500 ms each.
                this.timeoutSeconds = 0.2f;
            } else {
                this.timeoutSeconds = timeoutSeconds;
            }

            this.callback = callback;

            this.responseInfo = responseInfo;
        }

        /**
         * Reads data from a given reader, as presumably the input stream of
         * the server's response.
         *
         * @param reader the reader of the server input stream.
         * @return the string data identified by the reader
         * @throws IOException thrown if an exception occurs while reading.
         */
        public String readFully(Reader reader) throws IOException {
            char[] arr = new char[4096];
            StringBuilder buffer = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(reader);
            try {
                int numChars;
                // Cancellation is checked after each chunk of up to 4096 chars, and the reader is
                // closed in the finally block even then.
                while ((numChars = bufferedReader.read(arr, 0, arr.length)) != -1) {
                    if (isCancelled()) {
                        throw new IOException("Request was cancelled.");
                    } else {
                        buffer.append(arr, 0, numChars);
                    }
                }
            } finally {
                bufferedReader.close();
            }
            return buffer.toString();
        }

        /**
         * An asynchronous function for handling the request being sent to the
         * network over a URL connection.
         *
         * @param params parameters are not accepted.
         * @return the raw string response payload from the server.
         */
        @Override
        public String doInBackground(Void... params) {
            try {
                PulseUtils.logDebug(String.format("Request: Connecting: %s timeout=%s", url.toString(), String.valueOf(timeoutSeconds)));

                long timeStart = Calendar.getInstance().getTimeInMillis();

                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                urlc.setConnectTimeout((int)(timeoutSeconds*1000));
                urlc.setReadTimeout((int)(timeoutSeconds*1000));

                // pre-check for cancellation before we connect
                if (isCancelled()) {
                    return null;
                }

                // verify that we have connected and the connection was
                // successful.
                int statusCode;
                try {
                    // Connection failures surface here, before any response data is recorded.
                    statusCode = urlc.getResponseCode();
                } catch (Exception ex) {
                    if (ex instanceof SocketTimeoutException) {
                        throw (SocketTimeoutException) ex;
                    }
                    PulseUtils.logDebug(String.format("Request: Request failed: %s", ex.getMessage()));
                    error = new Error(Error.Category.REQUEST, Error.Status.FAILED_STATUS, ex.getMessage());
                    return null;
                }

                // record response details
                if (responseInfo != null) {
                    responseInfo.statusCode = statusCode;
                    responseInfo.headers = urlc.getHeaderFields();
                    responseInfo.contentLength = urlc.getContentLength();
                    // Measured up to the response headers; on 200 it is overwritten below to
                    // include reading the body.
                    responseInfo.elapsedMillis = Calendar.getInstance().getTimeInMillis() - timeStart;
                }
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    String responseText = readFully(new InputStreamReader(urlc.getInputStream()));
                    if (responseInfo != null) {
                        responseInfo.elapsedMillis = Calendar.getInstance().getTimeInMillis() - timeStart;
                    }
                    return responseText;
                }

                // without a usable status code, report a network error
                int errorCode = statusCode > 0 ? statusCode : Error.Status.FAILED_STATUS;

                // if all else fails, capture status code as error
                this.error = new Error(Error.Category.REQUEST, errorCode, String.format("Server responded with an unexpected status code: %d", statusCode));
                urlc.disconnect();
                return null;

            } catch (SocketTimeoutException ex) {
                // Cancellation ends with null and no error, because AsyncTask then calls
                // onCancelled instead of onPostExecute and no callback runs.
                if (isCancelled()) {
                    return null;
                }

                PulseUtils.logDebug(String.format("Request: Error during request: %s", ex.getMessage()));
                error = new Error(Error.Category.REQUEST, Error.Status.TIMEOUT_STATUS, "The request took too long to complete.");
            } catch (IOException ex) {
                if (isCancelled()) {
                    return null;
                }

                String err = String.format("Error during request: %s", ex.getMessage());
                PulseUtils.logDebug(String.format("Request: %s", err));

                error = new Error(Error.Category.REQUEST, Error.Status.FAILED_STATUS, err);
            }

            return null;
        }

        /**
         * Deliberately empty: a cancelled request notifies neither callback.
         */
        @Override
        public void onCancelled(String result) {
        }

        /**
         * When the request finishes, depending on the result either the
         * callback's success or failure method will be called.
         *
         * @param result the result of the request (e.g. the response payload)
         */
        @Override
        public void onPostExecute(String result) {
            if (responseInfo != null) {
                responseInfo.error = error;
            }
            // A null result always means failure; a successful empty body still goes to onSuccess
            // as an empty string.
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onError(error);
            }
        }
    }
}
