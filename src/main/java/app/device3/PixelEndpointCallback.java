/*
 * Receives the endpoint looked up for one pixel body and, when it has an address, posts that body
 * there. The POST runs on the PixelSender's executor through its API service, and its outcome goes
 * to a PixelPostCallback that holds this object to reach the sender again.
 */
package app.device3;

import com.callarix.android.models.database.entities.sDModel.Endpoint;

import io.reactivex.observers.c_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import logging.Logger;

class PixelEndpointCallback extends c_2<Endpoint> {
    final PixelSender sender;
    final String body;

    PixelEndpointCallback(PixelSender pixelSender, String bodyResponse) {
        this.sender = pixelSender;
        this.body = bodyResponse;
    }

    @Override
    public void onSuccess(Endpoint endpoint) {
        try {
            // With a null address nothing is sent and no PixelPostCallback runs, so the session in
            // storage is not reset.
            if (endpoint.getAddress() != null) {
                sender.getExecutor().execute(() -> sendBody(body, endpoint));
            }
        } finally {
            dispose();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            Logger.error(throwable);
        } finally {
            dispose();
        }
    }

    private void sendBody(String bodyResponse, Endpoint endpoint) {
        final MediaType jsonContentType = MediaType.parse("text/plain");
        RequestBody jsonNode = RequestBody.create(jsonContentType, bodyResponse);
        sender.getApiService().post(endpoint.getAddress(), jsonNode)
                .enqueue(new PixelPostCallback(this));
    }
}
