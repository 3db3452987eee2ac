/*
 * Supplies a token string asynchronously as an RxJava Single.
 */
package app.repository;

import io.reactivex.Single;

public interface TokenSource {
    Single<String> getToken();
}
