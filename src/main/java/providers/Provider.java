package providers;

import u8.a_2;

/**
 * Supplies instances of {@code T}.
 */
public interface Provider<T> extends a_2<T> { }
