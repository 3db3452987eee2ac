/*
 * Generic single-method callback that hands back one result of type T.
 */
package lottie;

public interface ResultCallback<T> {

  void onResult(T result);
}
