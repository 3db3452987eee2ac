/*
 * Extends the f_2 client type with a start call that takes f7.f_2 callbacks, and a disconnect
 * call.
 */
package app.api;

public interface ClientConnector extends com.google.android.gms.common.api.a_2.f_2 {
    void start(f7.f_2 callbacks);

    void disconnect();
}
