package providers;

/**
 * A {@link Provider} used as a marker type for factories.
 */
public interface Factory<T> extends Provider<T> { }
