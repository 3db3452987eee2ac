/*
 * Runs one HTTP request on an AsyncTask and reports either the body or an Error to a Listener.
 * Constructing an HttpRequest builds the task, either directly or through the substitutable
 * taskClass by reflection. It then hands Logger.post a runnable that creates the shared executor
 * on first use and starts the task, so the request begins as soon as the object is built.
 * doInBackground fills the optional ResponseInfo and records any failure in the task's error
 * field, and onPostExecute chooses onSuccess or onError from whether a body came back.
 */
package com.velmenix.pulse;

import android.os.AsyncTask;

import app.ads.distributor.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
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

public class HttpRequest {
  public interface Listener {
    void onSuccess(final String result);

    void onError(final Error error);
  }

  public static class ResponseInfo {
    public int responseCode;
    public long timeMillis;
    public Map<String, List<String>> headers;
    public int contentLength;
    public Error error;
  }

  public static class RequestTask extends AsyncTask<Void, Void, String> {
    public Listener listener;
    public URL url;
    public float timeoutSeconds = 0;
    public Error error;
    public ResponseInfo responseInfo;

    public RequestTask(final URL url, final float timeoutSeconds, final Listener listener,
        final ResponseInfo responseInfo) {
      this.url = url;

      // Any timeout under 0.2 s, including zero or a negative value, is raised to the minimum; for
      // example, 0.05 becomes 0.2, which is 200 ms.
      if (timeoutSeconds < 0.2f) {
        // adjust timeout to minimum allowed
        this.timeoutSeconds = 0.2f;
      } else {
        this.timeoutSeconds = timeoutSeconds;
      }

      this.listener = listener;
      this.responseInfo = responseInfo;
    }

    /**
     * Reads in 4096-char chunks and checks for cancellation between chunks. A cancelled read
     * throws an IOException that doInBackground's IOException branch absorbs. The reader is closed
     * in every case, and an empty body yields "".
     */
    public String readAll(final Reader rd) throws IOException {
      final StringBuilder sb = new StringBuilder();
      final BufferedReader reader = new BufferedReader(rd);

      try {
        int cnt;
        final char[] buf = new char[4096];

        while ((cnt = reader.read(buf, 0, 4096)) != -1) {
          if (isCancelled()) {
            throw new IOException("Request was cancelled.");
          }

          sb.append(buf, 0, cnt);
        }
      } finally {
        reader.close();
      }

      return sb.toString();
    }

    @Override
    public String doInBackground(Void... params) {
      HttpURLConnection urlConnection = null;

      try {
        Logger.debug(String.format("Request: Connecting: %s timeout=%s", url.toString(), String.valueOf(timeoutSeconds)));
        // The start time is taken before opening the connection, so timeMillis includes connect
        // time.
        final long startTime = Calendar.getInstance().getTimeInMillis();
        urlConnection = (HttpURLConnection) url.openConnection();

        // Connect and read timeouts use the same value.
        urlConnection.setConnectTimeout((int) (timeoutSeconds * 1000.f));
        // For example, 1.5 seconds gives 1500 ms for each timeout.
        urlConnection.setReadTimeout((int) (timeoutSeconds * 1000.f));

        // Returning null after cancellation records no error; AsyncTask then calls onCancelled
        // instead of onPostExecute.
        if (isCancelled()) {
          return null;
        }

        int statusCode;
        
        try {
          // The connection is made here; a timeout goes on to TIMEOUT_STATUS below, any other
          // failure becomes FAILED_STATUS.
          statusCode = urlConnection.getResponseCode();
        } catch (Exception ex) {
          if (ex instanceof SocketTimeoutException) {
            throw (SocketTimeoutException) ex;
          }
          Logger.debug(String.format("Request: Request failed: %s", ex.getMessage()));
          error = new Error(Error.Category.REQUEST,
              Error.Status.FAILED_STATUS, ex.getMessage());
          
          return null;
        }

        // Status, headers and length are recorded for any status code, not just 200. timeMillis
        // here covers only the wait for the response and is overwritten with the full time once a
        // 200 body is read.
        if (responseInfo != null) {
          responseInfo.responseCode = statusCode;
          responseInfo.headers = urlConnection.getHeaderFields();
          responseInfo.contentLength = urlConnection.getContentLength();
          responseInfo.timeMillis = Calendar.getInstance().getTimeInMillis() - startTime;
        }

        // Only 200 is treated as success, so other 2xx codes such as 204 fall into the error
        // branch.
        if (statusCode == HttpURLConnection.HTTP_OK) {
          InputStream in = urlConnection.getInputStream();
          String output = readAll(new InputStreamReader(in));

          if (responseInfo != null) {
            responseInfo.timeMillis = Calendar.getInstance().getTimeInMillis() - startTime;
          }

          return output;
        } else {
          int errorCode = statusCode;

          // A status of zero or below is replaced by UNKNOWN_STATUS (-1), while a real code such
          // as 404 is kept as the error code.
          if (statusCode <= 0) {
            errorCode = Error.Status.UNKNOWN_STATUS;
          }

          error = new Error(Error.Category.REQUEST,
              errorCode, String.format("Server responded with an unexpected status code: %d", statusCode));
        }
      } catch (SocketTimeoutException e) {
        // When the task is cancelled, no error is recorded and
        // AsyncTask calls onCancelled, not onPostExecute.
        if (!isCancelled()) {
          Logger.debug(String.format("Request: Error during request: %s", e.getMessage()));
          error = new Error(Error.Category.REQUEST, Error.Status.TIMEOUT_STATUS, "The request took too long to complete.");
        }
      } catch (IOException e) {
        // This also catches the cancellation IOException from readAll, which is deliberately left
        // without an error.
        if (!isCancelled()) {
          final String formattedMsg = String.format("Error during request: %s", e.getMessage());
          Logger.debug(String.format("Request: %s", formattedMsg));
          error = new Error(Error.Category.REQUEST, Error.Status.UNKNOWN_STATUS, formattedMsg);
        }
      } finally {
        // Disconnects on every path, whether the body was read, an error was stored or an
        // exception was caught.
        if (urlConnection != null) {
          urlConnection.disconnect();
        }
      }

      // Reached after a non-200 status or a caught exception; null tells onPostExecute to report
      // error.
      return null;
    }

    @Override
    public void onCancelled(String jsonString) {
      // no-op.
    }

    @Override
    public void onPostExecute(final String result) {
      // The error is copied into responseInfo before the listener runs, so the listener can read
      // it; after a success it may be null.
      if (responseInfo != null) {
        responseInfo.error = error;
      }

      // Any non-null body, even an empty string, counts as success.
      if (result != null) {
        listener.onSuccess(result);
      } else {
        listener.onError(error);
      }
    }
  }

  /**
   * When set, this class must declare a constructor taking (URL, float, Listener, ResponseInfo);
   * otherwise construction fails with a RuntimeException.
   */
  public static Class<? extends RequestTask> taskClass;
  /**
   * Shared by every request and created on first start. It has one core thread, an unbounded
   * maximum and a SynchronousQueue, so each task either reuses an idle thread or gets a new one;
   * extra idle threads end after 16 seconds.
   */
  public static ThreadPoolExecutor executor;

  public RequestTask task;

  public HttpRequest(final URL url, final float timeoutSeconds, final Listener listener, final ResponseInfo info) {
    if (taskClass == null) {
      task = new RequestTask(url, timeoutSeconds, listener, info);
    } else {
      try {
        task = taskClass.getDeclaredConstructor(
            URL.class, float.class, Listener.class, ResponseInfo.class).newInstance(url, timeoutSeconds, listener, info);
      } catch (final Exception ex) {
        ex.printStackTrace();
        throw new RuntimeException(ex);
      }
    }

    Logger.post(new Runnable() {
      @Override
      public void run() {
        if (HttpRequest.executor == null) {
          HttpRequest.executor = new ThreadPoolExecutor(1, Integer.MAX_VALUE,
              16L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        }

        task.executeOnExecutor(HttpRequest.executor);
      }
    });
  }

  /**
   * True while the task is pending or running, and false once it is cancelled or finished.
   */
  public boolean isActive() {
    return !task.isCancelled() && task.getStatus() != AsyncTask.Status.FINISHED;
  }
}
