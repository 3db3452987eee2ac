/*
 * Six ways of running work, numbered 1 to 6 in declaration order; getValue returns a primitive
 * int.
 */
package app.push.data;

public enum ThreadMode {
    THREAD(1),
    ASYNC_RUNNABLE(2),
    ASYNC_BACKGROUND(3),
    ASYNC_EXECUTOR(4),
    EXECUTOR_RUNNABLE(5),
    EXECUTOR_THREAD(6);

    private final int value;

    ThreadMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
