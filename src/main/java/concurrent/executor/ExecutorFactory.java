package concurrent.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Factory that creates {@link ExecutorService} instances with given {@link ThreadFactory}
 * and {@link PowerMode} settings.
 */
public interface ExecutorFactory {

    /**
     * Creates an executor for the given thread factory and <code>Executor</code> power mode.
     */
    ExecutorService newExecutor(ThreadFactory factory, PowerMode powerMode);
}
