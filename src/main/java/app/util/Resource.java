/*
 * Wraps the outcome of an operation as a state plus optional data or Throwable. Every mark method
 * sets the state, overwrites both data and error, and returns this for chaining.
 */
package app.util;

public class Resource <T> {

  private ResourceState state;
  private T data;
  private Throwable error;

  public enum ResourceState {
    CREATED, SUCCESS, ERROR, LOADING, UNCHANGED
  }
  
  public Resource() {

    state = ResourceState.CREATED;
    data = null;
    error = null;
  }

  /**
   * Clears any earlier data, unlike markSuccessWith.
   */
  public Resource<T> markSuccess() {

    state = ResourceState.SUCCESS;
    data = null;
    error = null;
    return this;
  }

  public Resource<T> markSuccessWith(T data) {

    state = ResourceState.SUCCESS;
    this.data = data;
    error = null;
    return this;
  }


  public Resource<T> markError(Throwable error) {

    state = ResourceState.ERROR;
    data = null;
    this.error = error;
    return this;
  }

  /**
   * Data can be non-null only after markSuccessWith or markLoading; every other mark call sets it
   * to null.
   */
  public Resource<T> markLoading(T data) {

    state = ResourceState.LOADING;
    this.data = data;
    error = null;
    return this;
  }

  /**
   * Nothing changed since the last result; data and error are cleared.
   */
  public Resource<T> markUnchanged() {

    state = ResourceState.UNCHANGED;
    data = null;
    error = null;
    return this;
  }

  public T getData() {

    return data;
  }

  public Throwable getError() {

    return error;
  }
  

  public ResourceState getState() {
    
    return state;
  }

}
