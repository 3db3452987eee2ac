/*
 * Handler that dispatches on the Looper passed in, while also holding a reference to the process
 * main Looper.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {

    private final Looper mainLooper;

    public MainThreadHandler(Looper looper) {
        super(looper);
        this.mainLooper = Looper.getMainLooper();
    }
}
