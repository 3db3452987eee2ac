package listeners;

/**
 * Told of setting changes by the SettingsStore. App is its only user and calls nothing on it.
 */
public interface SettingsChangeListener {
}
