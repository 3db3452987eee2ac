/*
 * Provider whose target is attached after construction, so it can be handed out before the
 * provider it forwards to exists. setDelegate must run once before any get call; after that, every
 * get call forwards to the attached provider.
 */
package providers;

/**
 * A {@link Factory} that delegates to another {@link Provider} which is set after construction.
 */
public final class DelegateFactory<T> implements Factory<T> {
    private Provider<T> delegate;

    public static <T> void setDelegate(Provider<T> delegateFactory, Provider<T> delegate) {
        // The cast throws ClassCastException if the given provider is not a DelegateFactory.
        DelegateFactory<T> asDelegateFactory = (DelegateFactory<T>) delegateFactory;
        setDelegateChecked(asDelegateFactory, delegate);
    }

    private static <T> void setDelegateChecked(DelegateFactory<T> delegateFactory, Provider<T> delegate) {
        Preconditions.checkNotNull(delegate);
        // A second assignment throws, so the delegate can be set only once.
        if (delegateFactory.delegate != null) {
            throw new IllegalStateException();
        }
        delegateFactory.delegate = delegate;
    }

    @Override
    public T get() {
        Provider<T> provider = delegate;
        // Calling get before setDelegate throws IllegalStateException.
        if (provider == null) {
            throw new IllegalStateException();
        }
        return provider.get();
    }
}
