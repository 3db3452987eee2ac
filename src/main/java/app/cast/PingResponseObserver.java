/*
 * Handles each polled ping result on the main thread. App status 1 ends polling: the shared timer
 * is cancelled and cleared, the route is republished with connection state 2, and the original
 * control request is answered with the device. Any other status, and any ping error, leaves the
 * timer running, so the next tick pings again.
 */
package app.cast;

import timber.log.Timber;

import android.os.Bundle;

import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;

import io.reactivex.observers.DisposableSingleObserver;

class PingResponseObserver extends DisposableSingleObserver<IPTVPingResponse> {
    final PingPollTask pollTask;

    PingResponseObserver(PingPollTask pollTask) {
        this.pollTask = pollTask;
    }

    @Override
    public void onSuccess(IPTVPingResponse response) {
        Timber.d("Ping pulling success Status: %d", response.getResultData().getAppStatus());
        if (response.getResultData().getAppStatus() == 1) {
            //Release ping timer and update connection state
            if (pollTask.controller.pingTimer!=null) {
                pollTask.controller.pingTimer.cancel();
                pollTask.controller.pingTimer = null;
            }

            pollTask.controller.provider.updateConnectionState(pollTask.device,2);

            Bundle extras = new Bundle();
            extras.putSerializable("KEY_IPTV_DEVICE", pollTask.device);
            pollTask.callback.onResult(extras);
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.w("Ping pulling error");
    }
}
