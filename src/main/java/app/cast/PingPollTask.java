/*
 * Timer task that polls a set-top box after the STANDBY key was sent, sending one ping per run.
 * Polling stops when PingResponseObserver sees the app running, or when this task reaches the
 * attempt limit. The attempt count and the timer live on the route controller, so this task, the
 * observer and startPingPolling all share them.
 */
package app.cast;

import com.callarix.android.cast.stbMedia.exceptions.PingException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TimerTask;

import androidx.mediarouter.media.MediaRouter;

class PingPollTask extends TimerTask {
    final StbMediaRouteProvider.StbRouteController controller;
    final Device device;
    final MediaRouter.ControlRequestCallback callback;

    PingPollTask(StbMediaRouteProvider.StbRouteController controller, Device device, MediaRouter.ControlRequestCallback callback) {
        this.controller = controller;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void run() {
        controller.pingAttempts++;

        // pingAttempts is raised before this check, so with the 5000 ms period the runs from 0 to
        // 115 s send 24 pings. The 25th run, at 120 s, gives up instead of pinging.
        if (controller.pingAttempts < 25) {
            controller.provider.deviceRepository.ping(device)
                    .subscribeOn(Schedulers.io())
                    // The result republishes the route, which MediaRouter allows on the main thread only.
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PingResponseObserver(this));
        } else {
            //STOP Poling and release timer
            if (controller.pingTimer!=null) {
                controller.pingTimer.cancel();
                // Nulling the field lets the next startPingPolling create a new Timer, since a
                // cancelled Timer refuses new tasks.
                controller.pingTimer = null;
            }
            // handleError withdraws the route, which MediaRouter allows on the main thread only.
            AndroidSchedulers.mainThread().scheduleDirect(
                    () -> controller.provider.handleError(new PingException(-1, -1.0F, device), callback));
        }
    }
}
