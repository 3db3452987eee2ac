package app.network;

/**
 * Created from the app's Retrofit by ServiceModule; none of its callers makes a call on it.
 */
public interface SignOnApi {
}
