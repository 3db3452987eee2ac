package app.api2;

/**
 * Created from the app's Retrofit by the DI module; none of its callers makes a call on it.
 */
public interface ProfileApi {
}
