package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;


/**
 * {@link Executor} that runs a task on the thread of the given looper using a handler.
 */

public class MainThreadExecutor implements Executor {

    private final Handler handler;

    public MainThreadExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final void execute(Runnable command) {
        // Post always queues the task behind pending messages, even when called from the looper's
        // own thread.
        handler.post(command);
    }

}
