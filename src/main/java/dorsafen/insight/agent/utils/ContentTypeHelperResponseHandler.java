/*
 * Supplies a package-private handler for the async HTTP client whose success and failure callbacks
 * both ignore the status, headers, body and error.
 */
package dorsafen.insight.agent.utils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

final class ContentTypeHelperResponseHandler extends AsyncHttpResponseHandler{

    // Responses are not processed
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
