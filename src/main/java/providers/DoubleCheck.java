package providers;

/**
 * A {@link Provider} implementation that memoizes the result of another {@link Provider},
 * using double-checked locking to ensure thread safety.
 */
public final class DoubleCheck<T> implements Provider<T>, n8.a_2<T> {
    /**
     * Sentinel distinct from every provided value, so a null result is still cached as
     * initialized.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;
    /**
     * Volatile so the unlocked read in get sees a fully published value.
     */
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        // Fast path without locking; only callers that still see the sentinel enter the
        // synchronized doGet.
        Object result = instance;
        if (result == UNINITIALIZED) {
            result = doGet();
        }
        return (T) result;
    }

    private synchronized Object doGet() {
        Object result = instance;
        // Rechecked under the lock because another thread may have stored a value after the
        // unlocked read.
        if (result == UNINITIALIZED) {
            result = provider.get();
            // Fails if the provider re-entered and stored a different result meanwhile.
            instance = checkRecursiveResult(instance, result);
            /*
             * Null out the reference to the provider. We are never going to need it again, so we
             * can make it eligible for GC.
             */
            provider = null;
        }
        return result;
    }

    /**
     * Returns an {@link n8.a_2} that caches the value from the given provider. If
     * {@code provider} already is an {@link n8.a_2}, it is returned.
     */
    @SuppressWarnings("unchecked")
    public static <T> n8.a_2<T> asDoubleCheck(Provider<T> provider) {
        // Anything already implementing n8.a_2 is returned unchanged, including an
        // InstanceFactory, so it is never wrapped twice.
        if (provider instanceof n8.a_2) {
            return (n8.a_2<T>) provider;
        }
        Preconditions.checkNotNull(provider);
        return new DoubleCheck<T>(provider);
    }

    /**
     * If the factory is already a {@link DoubleCheck}, it is returned; otherwise, a new {@link
     * DoubleCheck} delegating to the factory is returned.
     */
    public static <T> Provider<T> provider(Provider<T> factory) {
        // Unlike asDoubleCheck, only DoubleCheck passes through; an InstanceFactory is still
        // wrapped.
        Preconditions.checkNotNull(factory);
        return factory instanceof DoubleCheck
                ? factory
                : new DoubleCheck<T>(factory);
    }

    /**
     * A re-entrant get on the same thread can set instance before the outer call returns; the same
     * reference is allowed, a different one throws.
     */
    private static Object checkRecursiveResult(Object current, Object result) {
        if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + current
                            + " & "
                            + result
                            + ". This is likely due to a circular dependency.");
        }

        return result;
    }
}
