/*
 * Callbacks and values the tracker needs from its view. The view receives the last pixel body, the
 * user data with preferences, and a refresh request after each server response, and it is also
 * handed to the payload builder as its state.
 */
package app.pixel;

import app.util.AppPreferences;

import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

public interface PixelView {
    /**
     * Called only when a session tag was set on the tracker's builder.
     */
    void setLastPixel(String pixelBody);
    void refresh();
    void onUserDataLoaded(UserDataModel userDataModel, AppPreferences preferences);

    String getIsForKids();

    String getSubscriberId();

    String getOperator();

    String getDeviceId();

    int getSessionType();

    Integer getProfileType();

    boolean isLoggedIn();

    String getSessionId();

    Long getTimestamp();

    String getProfileId();

    String getAppVersion();

    String getDeviceModel();

    String getStatus();

    String getLanguage();

    int indexOfOption(String option);

    String getChannelId();

    String findValue(String key);

    String lookupMapping(String key);

    String mapParameter(String parameter);

    String encodeValue(String value);

    String resolveAddress(String address);
}
