/*
 * Receives the looked-up endpoint for one pixel body and posts that body there as plain text,
 * using the tracker's executor, with PostResponseCallback handling the HTTP result. The observer
 * disposes itself after either outcome, so each instance serves one lookup.
 */
package app.pixel;

import com.callarix.android.models.database.entities.sDModel.Endpoint;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import logging.Logger;

class EndpointCallback extends DisposableSingleObserver<Endpoint> {

        final PixelTracker tracker;
        final String pixelBody;

    EndpointCallback(PixelTracker tracker, String pixelBody) {
            this.tracker = tracker;
            this.pixelBody = pixelBody;
        }

        private void postBody(String body, Endpoint endpoint) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), body);
            this.tracker.pixelSource.postLog(endpoint.getAddress(), requestBody)
                    .enqueue(new PostResponseCallback(EndpointCallback.this));
        }

        public void onSuccess(Endpoint sDEndpoint) {
            try {
                // A null address drops the pixel without any log entry.
                if (sDEndpoint.getAddress() != null) {
                    // Runs the post on the executor rather than on the io thread that delivered
                    // the endpoint.
                    this.tracker.executorThread.execute(() -> this.postBody(this.pixelBody, sDEndpoint));
                }
            } finally {
                this.dispose();
            }

        }

        public void onError(Throwable throwable) {
            try {
                Logger.e(throwable);
            } finally {
                this.dispose();
            }

        }


    }
