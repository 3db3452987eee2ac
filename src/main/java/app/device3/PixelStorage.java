package app.device3;

import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import app.util3.PreferencesManager;

/**
 * Storage for pixel sessions, tokens, user data and device values; PixelSender calls only
 * clearSession, saveUserData and setAccessToken.
 */
public interface PixelStorage {
    /**
     * Called after every HTTP response to a pixel POST.
     */
    void clearSession();
    void saveUserData(UserDataModel userDataModel, PreferencesManager prefsManager);
    /**
     * Receives the sender's carrier value in start() when it is not null.
     */
    void setAccessToken(String token);
    String getAccessToken();
    String getRefreshToken();

    boolean isLoggedIn();
    Long getExpiration();
    String encryptValue(String value);
    String decryptValue(String value);

    String getNetworkType();
    String getCountryCode();
    String getLastError();
    String getPlayerVersion();
    String getDeviceSerial();
    String getOperatorId();
    String getDeviceId();
    String getUserProfile();


    String getSessionId();
    int getLaunchCount();
    Integer getRetryCount();

    String getStoredValue(String key);
    String getPreference(String key);
    int getIntValue(String key);
    String getStringOrDefault(String key);
}
