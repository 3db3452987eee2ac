package preferences;

import listeners.SettingsChangeListener;

/**
 * The process-wide settings store; App hands it the listener to tell of setting changes when the
 * process starts. Nothing else in the app reaches it.
 */
public final class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    private SettingsChangeListener changeListener;

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the listener; null removes it.
     */
    public void setChangeListener(SettingsChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
