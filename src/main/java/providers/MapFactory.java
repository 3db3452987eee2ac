package providers;

import java.util.Map;

/**
 * A {@link Factory} implementation used to bind multiple contributions to a {@link Map} that are
 * already available as {@link Provider}s.
 */
public final class MapFactory<K, V> extends AbstractMapFactory<K, V, Provider<V>>
        implements n8.a_2<Map<K, Provider<V>>> {
    /**
     * Returns a new {@link MapBuilder}.
     */
    public static <K, V> MapBuilder<K, V> builder(int size) {
        // size only presizes the map for the expected count; more entries still fit.
        return new MapBuilder<>(size);
    }

    @Override
    public Map<K, Provider<V>> get() {
        // Returns the same unmodifiable map on each call; no provider is invoked here.
        return getEntries();
    }

    private MapFactory(Map<K, Provider<V>> map) {
        super(map);
    }

    /**
     * A builder for the {@link MapFactory}.
     */
    public static final class MapBuilder<K, V>
            extends AbstractMapFactory.BaseMapBuilder<K, V, Provider<V>> {
        /**
         * Returns a newly-created {@link MapFactory}. The {@link Map} must not contain any null keys
         * or values.
         */
        public MapFactory<K, V> build() {
            // The builder's own map is wrapped, not copied, so putEntry after build also changes
            // the built factory's contents.
            return new MapFactory<>(this.map);
        }

        public MapBuilder<K, V> putEntry(K key, Provider<V> providerOfValue) {
            super.put(key, providerOfValue);
            return this;
        }

        private MapBuilder(int size) {
            super(size);
        }
    }
}
