package providers;

/**
 * A {@link Factory} implementation that returns the same instance for each invocation of {@link
 * #get}.
 */
public final class InstanceFactory<T> implements Factory<T>, n8.a_2<T> {
    /**
     * Holds null, but create rejects null, so create never returns this.
     */
    private static final InstanceFactory<Object> NULL_FACTORY = new InstanceFactory<>(null);

    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static <T> Factory<T> create(T instance) {
        // Factories from create never return null and hand back the same instance on every call.
        return new InstanceFactory<T>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }
}
