/*
 * Mutable result holder whose error payload has the same type T as the data and comes with an
 * integer error code. Each setter returns this for chaining.
 */
package app.util3;

public class ResultWrapper<T> {

    public enum Status {
        CREATED, SUCCESS, ERROR, EXCEPTION, LOADING
    }

    private Status status;
    private T data;
    private T error;
    private Integer errorCode;

    public ResultWrapper() {
        this.status = Status.CREATED;
        this.data = null;
        this.error = null;
    }

    /**
     * The argument named data becomes the error and the data field is cleared, so getData returns
     * null after this call.
     */
    public ResultWrapper<T> setError(T data, Integer errorCode) {
        this.status = Status.ERROR;
        this.data = null;
        this.error = data;
        this.errorCode = errorCode;
        return this;
    }

    public T getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public T getError() {
        return error;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public ResultWrapper<T> setSuccess(T data, Integer errorCode) {
        this.status = Status.SUCCESS;
        this.data = data;
        this.error = null;
        this.errorCode = errorCode;
        return this;
    }

}
