/*
 * Holds the outcome of an operation with an Integer code. markSuccess and markError each set the
 * state, store the payload in data or error, clear the other one and return this so calls can
 * chain. The code stays null until one of them runs.
 */
package app.util;

public class CodedResource <T> {

  private CodedResourceState state;
  private T data;
  private T error;
  private Integer code;

  public enum CodedResourceState {
    CREATED, SUCCESS, ERROR, EXCEPTION, LOADING
  }
  
  public CodedResource() {

    state = CodedResourceState.CREATED;
    data = null;
    error = null;
  }

  public CodedResource<T> markSuccess(T data, Integer code) {

    state = CodedResourceState.SUCCESS;
    this.data = data;
    error = null;
    this.code = code;
    return this;
  }


  /**
   * The error payload has the same type T as data, so one type parameter covers both outcomes.
   */
  public CodedResource<T> markError(T error, Integer code) {

    state = CodedResourceState.ERROR;
    data = null;
    this.error = error;
    this.code = code;
    return this;
  }


  public T getData() {

    return data;
  }


  public CodedResourceState getState() {

    return state;
  }


  public T getError() {

    return error;
  }


  public Integer getCode() {

    return code;
  }


}
