/*
 * Callbacks that the settings fragments make to their host; the fragments shown call only the two
 * confirm methods.
 */
package app.settings;

public interface SettingsCallbacks {
    void onCancel();
    void onNavigateUp();
    void onDownloadConfirmed();
    void onNotificationsConfirmed();
}
