/*
 * Callback interface through which the settings fragments report a submitted screen.
 */
package app.settings.ui;

public interface FragmentListener {
    void onDownloadsSubmitted();

    void onNotificationsSubmitted();

    void onReady();

    void onRetry();
}
