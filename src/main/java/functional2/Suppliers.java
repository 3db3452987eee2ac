/*
 * Wraps EventCondition suppliers so that the delegate's get succeeds at most once per caching
 * wrapper, or wraps a fixed instance. memoize chooses a serializable or plain caching wrapper from
 * the delegate's type and returns an existing caching wrapper unchanged. ofInstance wraps a
 * constant with value-based equality. The caching wrappers use double-checked locking: a volatile
 * initialized flag guards a plain value field, and the first successful get under the lock stores
 * the value before setting the flag.
 */
package functional2;

import static functional2.Checks.checkNotNull;

import java.io.Serializable;
import java.util.Objects;

public final class Suppliers {
    /**
     * Writing value before the volatile initialized flag makes it visible to any thread that later
     * sees the flag as true, which is why value itself need not be volatile.
     */
    static class MemoizingSupplier<T> implements EventCondition<T> {
        volatile EventCondition<T> delegate;
        T value;
        volatile boolean initialized;

        MemoizingSupplier(EventCondition<T> delegate) {
            this.delegate = checkNotNull(delegate);
        }

        @Override
        public T get() {
            if (!this.initialized) {
                synchronized(this) {
                    if (!this.initialized) {
                        // The delegate is read into a local because the field is nulled after the
                        // first success. If get throws, initialized stays false and a later call
                        // retries.
                        EventCondition<T> currentDelegate = this.delegate;
                        Objects.requireNonNull(currentDelegate);
                        T t = currentDelegate.get();
                        this.value = t;
                        this.initialized = true;
                        // The delegate is released once its value is cached.
                        this.delegate = null;
                        return t;
                    }
                }
            }

            return PropertyCondition.identity(this.value);
        }

        @Override
        public String toString() {
            // The delegate is read once because get may null it concurrently, and a null means the
            // value is cached. A cached 7 prints Suppliers.memoize(<supplier that returned 7>),
            // and 25 and 19 are the counts of fixed characters around the text.
            Object delegateForToString = this.delegate;
            int length;
            String text;
            if (delegateForToString == null) {
                text = String.valueOf(this.value);
                length = text.length();
                StringBuilder returnedBuilder = new StringBuilder(25 + length);
                returnedBuilder.append("<supplier that returned ").append(text).append(">");
                delegateForToString = returnedBuilder.toString();
            }

            text = String.valueOf(delegateForToString);
            length = text.length();
            StringBuilder builder = new StringBuilder(19 + length);
            builder.append("Suppliers.memoize(").append(text).append(")");
            return builder.toString();
        }
    }

    /**
     * The delegate is final and kept because initialized and value are transient. A deserialized
     * copy starts uninitialized and calls the delegate again on its first get.
     */
    static class SerializableMemoizingSupplier<T> implements EventCondition<T>, Serializable {
        final EventCondition<T> delegate;
        transient volatile boolean initialized;
        transient T value;

        SerializableMemoizingSupplier(EventCondition<T> delegate) {
            this.delegate = checkNotNull(delegate);
        }

        @Override
        public T get() {
            if (!this.initialized) {
                synchronized(this) {
                    if (!this.initialized) {
                        T t = this.delegate.get();
                        this.value = t;
                        this.initialized = true;
                        return t;
                    }
                }
            }

            return PropertyCondition.identity(this.value);
        }

        @Override
        public String toString() {
            Object delegateForToString;
            // Branches on the flag rather than on the delegate, which this class never clears.
            if (this.initialized) {
                String valueText = String.valueOf(this.value);
                int valueLength = valueText.length();
                StringBuilder returnedBuilder = new StringBuilder(25 + valueLength);
                returnedBuilder.append("<supplier that returned ").append(valueText).append(">");
                delegateForToString = returnedBuilder.toString();
            } else {
                delegateForToString = this.delegate;
            }

            String text = String.valueOf(delegateForToString);
            int length = text.length();
            StringBuilder builder = new StringBuilder(19 + length);
            builder.append("Suppliers.memoize(").append(text).append(")");
            return builder.toString();
        }
    }

    /**
     * Serializing this wrapper writes instance, so it fails when instance is not serializable.
     */
    private static class InstanceSupplier<T> implements EventCondition<T>, Serializable {
        final T instance;

        InstanceSupplier(T instance) {
            this.instance = instance;
        }

        @Override
        public T get() {
            return this.instance;
        }

        @Override
        public boolean equals(Object obj) {
            // Two wrappers are equal when Equality.equal accepts their instances, and hashCode
            // uses Equality.hash on the same field to stay consistent.
            if (obj instanceof InstanceSupplier) {
                InstanceSupplier<?> that = (InstanceSupplier)obj;
                return Equality.equal(this.instance, that.instance);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return Equality.hash(this.instance);
        }

        @Override
        public String toString() {
            String text = String.valueOf(this.instance);
            int length = text.length();
            // 22 counts the characters of the prefix plus the closing parenthesis.
            StringBuilder builder = new StringBuilder(22 + length);
            builder.append("Suppliers.ofInstance(").append(text).append(")");
            return builder.toString();
        }
    }

    /**
     * Wrapping a caching supplier again returns it as is, so memoize(memoize(s)) is the same
     * object as memoize(s). Otherwise, a Serializable delegate gets the serializable wrapper.
     */
    public static <T> EventCondition<T> memoize(EventCondition<T> delegate) {
        return !(delegate instanceof MemoizingSupplier) && !(delegate instanceof SerializableMemoizingSupplier) ? (delegate instanceof Serializable ? new SerializableMemoizingSupplier(delegate) : new MemoizingSupplier(delegate)) : delegate;
    }

    public static <T> EventCondition<T> ofInstance(T instance) {
        return new InstanceSupplier(instance);
    }
}
