package concurrent.executor;

/**
 * Enum that describes the power mode of a given Executor.
 */
public enum PowerMode {

    /**
     * Passed to ExecutorFactory.newExecutor. The default factory ignores it.
     */
    LOW_POWER,
    HIGH_SPEED,
}
