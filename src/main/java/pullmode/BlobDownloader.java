/*
 * Downloads blobs over HTTPS with OkHttp. requestBlob builds a GET request with the auth headers
 * and an optional sid query parameter, then enqueues it. The client's ResponseInterceptor routes
 * every call through fetchWithRetry, which retries 5xx responses and network exceptions with
 * RetryBackoff delays. The async callback reads a 200 body into a byte array for the BlobSink, or
 * maps the status code to a PullError for the ErrorListener. The volatile downloading flag is set
 * when a request is enqueued and cleared when it completes, fails or is cancelled; cancelPending
 * reads it to decide whether to cancel.
 */
package pullmode;

import com.dorsafen.nxg.quickmarkview.BadParameterException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

class BlobDownloader {

    /**
     * Built once in the constructor; its dispatcher holds every call this downloader starts, so
     * cancelPending reaches all of them.
     */
    private final OkHttpClient client;
    final private boolean DEBUG = false;
    /**
     * Not final because setToken replaces it; only requests built after the change carry the new
     * value.
     */
    private String token;
    private final String apiKey;
    private final BlobSink blobSink;
    private final ErrorListener errorListener;

    private final HttpUrl baseUrl;

    /**
     * Written from the caller's thread and from OkHttp callback threads, hence volatile.
     */
    volatile boolean downloading = false;

    /**
     * Checks run in order: token, url, then listener and sink, then scheme, then parsing. apiKey
     * and logger may be null.
     */
    BlobDownloader(String url, String token, String apiKey, BlobSink blobSink, Logger logger, ErrorListener errorListener) throws BadParameterException {
        if (token == null || token.isEmpty()) {
            throw new BadParameterException("token cannot be null or empty");
        }
        if (url == null || url.isEmpty()) {
            throw new BadParameterException("url cannot be null or empty");
        }
        if (errorListener == null || blobSink == null) {
            throw new BadParameterException("null parameter is not allowed");
        }
        if (!url.startsWith("https://")) {
            throw new BadParameterException("only url with https:// scheme is allowed");
        }
        this.baseUrl = HttpUrl.parse(url);
        if (baseUrl == null) {
            throw new BadParameterException("malformed url");
        }
        this.token = token;
        this.apiKey = apiKey;
        this.blobSink = blobSink;
        this.errorListener = errorListener;

        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).
                writeTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS);

        // The interceptor holds a reference back to this downloader, so every call from this
        // client passes through fetchWithRetry.
        this.client = builder.addInterceptor(new ResponseInterceptor(this, logger, errorListener)).build();
    }

    /**
     * Gives ResponseInterceptor access to the private retry loop.
     */
    public static Response proceedWithRetry(BlobDownloader downloader, Logger logger, ErrorListener errorListener, Interceptor.Chain chain) throws IOException {
        return downloader.fetchWithRetry(logger, errorListener, chain);
    }

    /**
     * Proceeds with the request, retrying with backoff on server errors and network failures.
     */
    private Response fetchWithRetry(Logger logger, ErrorListener errorListener, Interceptor.Chain chain) throws IOException {
        // The same request is resent unchanged on every attempt.
        Request originalRequest = chain.request();

        PullError error;
        String what;
        int tryCount = 1;
        Response response = null;
        // Each intercepted call gets its own backoff, so delays start over for every request.
        RetryBackoff backoff = new RetryBackoff();
        backoff.start();
        // Exits: a response below 500 breaks out. Repeated 5xx responses keep looping while
        // tryCount is at most 20 and the backoff allows it; for example, 5xx on every try gives 20
        // attempts and ends with tryCount 21. After an exception, response stays null and the loop
        // keeps going, so that path ends only through a rethrow.
        while (((tryCount <= 20) && backoff.canRetry()) || response == null) {
            try {
                // exception may be thrown by chain.proceed(request)
                response = chain.proceed(originalRequest);
                // retry on server errors
                if (response.code() >= 500) {
                    try {
                        // Converts seconds to milliseconds, dropping any fraction; for example,
                        // 1.25 s becomes 1250 ms.
                        int duration = (int) (backoff.nextDelaySeconds() * 1000);
                        if (logger != null) {
                            logger.log("[NS] tryCount=" + tryCount + ", retry in " + duration + " ms");
                        }
                        Thread.sleep(duration);
                    } catch (InterruptedException e) {
                        // An interrupt during the wait ends the call with an unchecked exception
                        // instead of an IOException.
                        throw new RuntimeException(e);
                    }
                    ++tryCount;
                    // OkHttp requires the previous response to be closed before proceed is called
                    // again within an interceptor.
                    response.close();
                    continue;
                }
                break;
            } catch (Exception e) {
                // Defaults for any exception not matched below: networkError with the exception's
                // own message.
                error = PullError.networkError;
                what = e.getMessage();
                boolean certificateError = false;
                if (e instanceof ConnectException) {
                    error = PullError.cannotConnect;
                    what = "cannot connect";
                } else if (e instanceof UnknownHostException) {
                    error = PullError.cannotFindHost;
                    what = "unknown host";
                } else if (e instanceof SSLException) {
                    error = PullError.certificateError;
                    certificateError = true;
                } else if (e instanceof SocketTimeoutException) {
                    error  = PullError.serverTimeout;
                    what = e.getMessage();
                    // timeout on connect detected
                    if ((e.getMessage() != null) && e.getMessage().contains("connect")) {
                        error = PullError.cannotConnect;
                        what = "timeout - " + e.getMessage();
                    }
                } else {
                    // Unmatched exceptions are described only by their class name, such as
                    // "EOFException".
                    what = e.getClass().getSimpleName();
                }
                // A cancelled call, recognised by its message, is rethrown without reaching
                // errorListener, so cancelPending does not produce an error report.
                if ("Canceled".equalsIgnoreCase(e.getMessage())) {
                    if (logger != null) {
                        logger.log("[NS] cancelled");
                    }
                    throw e;
                }
                // Certificate errors are never retried. Other failures give up on the 20th attempt
                // or when the backoff is exhausted, and report "failed after retry" when there is
                // no message.
                if (certificateError || tryCount >= 20 || !backoff.canRetry()) {
                    errorListener.onError2(error, what != null ? what : "failed after retry");
                    throw e;
                }
                try {
                    // Resets the backoff by its own rule before taking the next delay.
                    if (backoff.needsReset()) {
                        backoff.reset();
                    }
                    int duration = (int) (backoff.nextDelaySeconds() * 1000.);
                    if (logger != null) {
                        logger.log("[NS] tryCount=" + tryCount + ", " + e.getClass() +" - retry in " + duration + " ms");
                    }
                    Thread.sleep(duration);
                } catch (InterruptedException ie) {
                    throw new RuntimeException(ie);
                }
                ++tryCount;
                continue;
            }
        }
        /* If you failed all your tries because the status code is a “Server Error” (500-599),
         * the response from the last retry is returned to the caller. */
        return response;
    }

    /**
     * Cancels any eventual pending request.
     *
     * @return true if a request has been actually cancelled
     */
    boolean cancelPending()
    {
        // cancelAll affects every queued and running call on this client. Each cancelled call then
        // ends in onFailure, which clears the flag again.
        if (downloading) {
            client.dispatcher().cancelAll();
            downloading = false;
            return true;
        }
        return false;
    }

    /**
     * Enqueues an asynchronous getBlob request.
     *
     * @return false if the request could not be enqueued
     */
    public boolean requestBlob(String surfaceId) {
        try {
            // Set before the request is built so the catch below can undo it if building or
            // enqueueing fails.
            downloading = true;
            HttpUrl.Builder url = baseUrl.newBuilder();

            // A null or empty surfaceId, as passed by a first start, sends no sid parameter.
            if (surfaceId != null && !surfaceId.isEmpty()) {
                url.addQueryParameter("sid", surfaceId);
            }
            String requestUrl = url.build().toString();
            Request.Builder builder = new Request.Builder();
            builder.addHeader("Accept", "application/octet-stream").
                    addHeader("nv-authorizations", this.token);
            if (apiKey != null && !apiKey.isEmpty()) {
                // header replaces any earlier x-api-key value; the header is sent only when a key
                // was given.
                builder.header("x-api-key", this.apiKey);
            }
            Request request = builder.url(requestUrl).build();
            final ErrorListener errorListener = this.errorListener;
            final BlobSink blobSink = this.blobSink;

            client.newCall(request)
                .enqueue(new Callback() {

                    // Buffers the whole body in memory in 8 KB reads. A read error returns null,
                    // which is reported as an empty response. A zero-length body yields an empty
                    // array, which still goes to the sink.
                    private byte[] readBody(InputStream in) {

                        try {
                            byte[] buffer = new byte[8192];
                            int bytesRead;
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            while ((bytesRead = in.read(buffer)) != -1) {
                                output.write(buffer, 0, bytesRead);
                            }
                            return output.toByteArray();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    // Exceptions from the retry loop were already reported there before being
                    // rethrown, and cancellations are deliberately silent.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // no need to call errorListener if enqueue is successful
                        downloading = false;
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only exactly 200 counts as success; any other 2xx, such as 204, falls
                        // into the default branch below.
                        if (response.code() == 200) {
                            // just return the received blob
                            ResponseBody body = response.body();
                            if (body != null) {
                                byte[] blobData = readBody(body.byteStream());
                                if (blobData != null) {
                                    blobSink.onBlob(blobData);
                                } else {
                                    errorListener.onError2(PullError.invalidServerResponse, "empty server response");
                                }
                            } else {
                                errorListener.onError2(PullError.invalidServerResponse, "empty server response");
                            }
                        } else {
                            PullError error;
                            String what;
                            // A 5xx response that exhausted its retries also lands in default; 503
                            // becomes httpOtherErrors with "HTTP error 503".
                            switch (response.code()) {
                                case 400:
                                    error = PullError.httpCltBadRequest;
                                    what = "bad request - HTTP error 400";
                                    break;
                                case 401:
                                    error = PullError.httpCltUnauthorized;
                                    what = "unauthorized - HTTP error 401";
                                    break;
                                case 403:
                                    error = PullError.httpCltForbidden;
                                    what = "authentication error - HTTP error 403";
                                    break;
                                default:
                                    error = PullError.httpOtherErrors;
                                    what = "HTTP error " + response.code();
                                    break;
                            }
                            errorListener.onError2(error, what);
                        }
                        // The response is closed only after its body has been fully read; the flag
                        // is cleared last.
                        response.close();
                        downloading = false;
                    }
                });
            return true;
        } catch (Exception e) {
           downloading = false;
           return false;
        }
    }

    /**
     * Applies the same rule as the constructor and leaves requests that are already built
     * unchanged.
     */
    void setToken(String token) throws BadParameterException {
        if (token == null || token.isEmpty()) {
            throw new BadParameterException("the token string cannot be null or empty");
        }
        this.token = token;
    }
}
