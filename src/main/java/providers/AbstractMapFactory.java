/*
 * Base for factories that expose a map from keys to providers. A builder gathers key/provider
 * pairs in insertion order, and the factory wraps the gathered map in an unmodifiable view.
 */
package providers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@link Factory} implementation used to bind multiple contributions to a {@link Map}.
 */
abstract class AbstractMapFactory<K, V, V2> implements Factory<Map<K, V2>> {
    private final Map<K, Provider<V>> entries;

    AbstractMapFactory(Map<K, Provider<V>> map) {
        // unmodifiableMap returns a view rather than a copy, so later changes to the passed map
        // would still show through.
        this.entries = Collections.unmodifiableMap(map);
    }

    final Map<K, Provider<V>> getEntries() {
        return entries;
    }

    /**
     * Base builder for map factories.
     */
    public abstract static class BaseMapBuilder<K, V, V2> {
        final LinkedHashMap<K, Provider<V>> map;

        /**
         * The expected size is passed to DaggerCollections.newLinkedHashMapWithExpectedSize; the
         * map still grows past it.
         */
        BaseMapBuilder(int size) {
            this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
        }

        /**
         * Both arguments go through Preconditions.checkNotNull first. A repeated key replaces the
         * earlier provider but keeps that key's original position.
         */
        BaseMapBuilder<K, V, V2> put(K key, Provider<V> providerOfValue) {
            map.put(
                    Preconditions.checkNotNull(key, "key"), Preconditions.checkNotNull(providerOfValue, "provider"));
            return this;
        }
    }
}
