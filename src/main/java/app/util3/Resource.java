/*
 * Mutable holder pairing a value or a Throwable with a load status. Each setter overwrites all
 * three fields and returns the same instance, so calls can be chained and one object reused.
 */
package app.util3;

/**
 * Data wrapper class with status
 */
public class Resource<T> {

    public enum Status {
        CREATED, SUCCESS, ERROR, LOADING
    }

    private Status status;
    private T data;
    private Throwable error;

    public Resource() {
        this.status = Status.CREATED;
        this.data = null;
        this.error = null;
    }

    /**
     * Same outcome as setSuccess(null): SUCCESS status with no data and no error.
     */
    public Resource<T> clearToSuccess() {
        this.status = Status.SUCCESS;
        this.data = null;
        this.error = null;
        return this;
    }

    public Resource<T> setError(Throwable error) {
        this.status = Status.ERROR;
        this.data = null;
        this.error = error;
        return this;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Unlike the error and success-clear setters, loading may carry data; only the error is
     * cleared.
     */
    public Resource<T> setLoading(T data) {
        this.status = Status.LOADING;
        this.data = data;
        this.error = null;
        return this;
    }

    public Resource<T> setSuccess(T data) {
        this.status = Status.SUCCESS;
        this.data = data;
        this.error = null;
        return this;
    }
}
