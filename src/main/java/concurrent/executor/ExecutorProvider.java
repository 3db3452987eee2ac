/*
 * Hands out the shared ExecutorFactory; the default factory builds executors that run queued tasks
 * one at a time on a thread that stops when idle.
 */
package concurrent.executor;

import android.annotation.SuppressLint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides the global ExecutorFactory.
 */
public class ExecutorProvider {

    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {

        @Override
        public ExecutorService newExecutor(ThreadFactory factory, PowerMode powerMode) {
            // powerMode is ignored here, and every executor from this factory gets one thread.
            return createExecutor(1, factory, powerMode);
        }

        @SuppressLint("ThreadPoolCreation")
        public ExecutorService createExecutor(int corePoolSize, ThreadFactory factory, PowerMode powerMode){
            // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
            // past corePoolSize and extra tasks wait in submission order.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    corePoolSize,
                    corePoolSize,
                    60L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), factory);
            // Lets even the core thread stop after 60 seconds idle; a new one is created for the
            // next task.
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor so callers cannot cast it and change its
            // settings.
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
