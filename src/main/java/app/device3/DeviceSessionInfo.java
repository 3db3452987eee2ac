/*
 * Implements PixelStorage from a mix of cached user fields, build properties and network state;
 * several getters return values unrelated to their names, such as getAccessToken returning the kid
 * flag. saveUserData fills the cached fields from a UserDataModel and clearSession empties most of
 * them, and while a field is null its getter falls back to a fixed placeholder. encryptValue,
 * decryptValue, getStoredValue, getPreference and getStringOrDefault hand their argument back
 * unchanged.
 */
package app.device3;

import android.os.Build;

import com.callarix.android.App;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import app.util.AppUtils;
import app.util3.PreferencesManager;

public class DeviceSessionInfo implements PixelStorage {

    private String accountNumber;
    private String profileIdentifier;
    private String ef;
    private int selectedProfileId;
    private String deviceId;
    private String kidFlag;
    private boolean enabled = false;
    private String customValue;

    private void setSelectedProfileId(int id) {
        this.selectedProfileId = id;
    }

    private void setProfileIdentifier(String value) {
        this.profileIdentifier = value;
    }

    private void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    private void setDeviceId(String value) {
        this.deviceId = value;
    }

    private void setEf(String value) {
        this.ef = value;
    }

    /**
     * Stores the kid flag as the text 1 or 0; getAccessToken returns it, and it stays null until
     * this is called.
     */
    public void setKid(boolean value) {
        kidFlag = value ? "1" : "0";
    }

    @Override
    public String getAccessToken() {
        return kidFlag;
    }

    @Override
    public String getRefreshToken() {
        return "25.09.102_543";
    }

    @Override
    public String encryptValue(String value) {
        return value;
    }

    /**
     * Current Unix time in whole seconds, truncated by integer division, so 1500 ms gives 1.
     */
    @Override
    public Long getExpiration() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Maps the current network type to a small code: ethernet 1, wifi 2, 3G 3, 4G 4, 5G 5,
     * anything else 0.
     */
    @Override
    public Integer getRetryCount() {
        String n = AppUtils.getNetworkType(App.appContext);
        if (n.equals(AppUtils.NETWORK_WIFI)) return 2;
        if (n.equals(AppUtils.NETWORK_3G)) return 3;
        if (n.equals(AppUtils.NETWORK_4G)) return 4;
        if (n.equals(AppUtils.NETWORK_5G)) return 5;
        if (n.equals(AppUtils.NETWORK_ETHERNET)) return 1;

        return 0;
    }

    @Override
    public String getSessionId() {
        return Build.MANUFACTURER;
    }

    @Override
    public void setAccessToken(String value) {
        setSessionToken(value);
    }

    public void setSessionToken(String value) {
        this.customValue = value;
    }

    /**
     * Falls back to the single letter n until a device id is saved, and again after clearSession.
     */
    @Override
    public String getDeviceId() {
        return deviceId != null ? deviceId : "n";
    }

    @Override
    public String getPlayerVersion() {
        return "1.2.1";
    }

    @Override
    public String getUserProfile() {
        return "Android_" + Build.VERSION.RELEASE;
    }

    @Override
    public boolean isLoggedIn() {
        return AppUtils.isTouchExplorationEnabled2();
    }

    @Override
    public String getDeviceSerial() {
        return Build.MODEL;
    }

    /**
     * Returns the stored ef value, or UKN when it is null.
     */
    @Override
    public String getCountryCode() {
        return ef == null ? "UKN" : ef;
    }

    /**
     * Resets the account, ef, device id and profile fields but leaves kidFlag and customValue as
     * they were, so getAccessToken still returns the last kid flag.
     */
    @Override
    public void clearSession() {
        setAccountNumber(null);
        setEf(null);
        setDeviceId(null);
        setProfileIdentifier(null);
        setSelectedProfileId(0);
    }

    @Override
    public String decryptValue(String value) {
        return value;
    }

    @Override
    public void saveUserData(UserDataModel user, PreferencesManager pref) {

        this.setAccountNumber(user.getInitDataModel().getAccountNumber());
        // When the stored autologin state is null or U, the ef value comes from the user's init
        // data; otherwise the stored state itself is used, so a state of X makes getCountryCode
        // return X.
        if (pref.getStateAutologin() == null || pref.getStateAutologin().equals("U")) {
            this.setEf(user.getInitDataModel().getEf());
        } else {
            this.setEf(pref.getStateAutologin());
        }
        this.setSelectedProfileId(user.getCommonValuesModel().getSelectedProfileId());
        this.setProfileIdentifier(user.getInitDataModel().getIdPerfil());
        this.setDeviceId(user.getDeviceIdModel().getDeviceId());
        this.setKid(user.getCommonValuesModel().isKid());
    }

    @Override
    public String getStoredValue(String value) {
        return value;
    }

    @Override
    public String getPreference(String value) {
        return value;
    }

    @Override
    public String getLastError() {
        return AppUtils.isTablet() ? "ANT_OTT" : "ANS_OTT";
    }

    /**
     * Returns the account number, or the anonymous label from Constants when none is saved.
     */
    @Override
    public String getNetworkType() {
        return accountNumber == null ? Constants.anonymousUser : accountNumber;
    }

    /**
     * Returns the selected profile id, which is 0 before saveUserData and after clearSession.
     */
    @Override
    public int getLaunchCount() {
        return selectedProfileId;
    }

    @Override
    public String getStringOrDefault(String value) {
        return value;
    }

    @Override
    public String getOperatorId() {
        return profileIdentifier == null ? "ANONIMO" : profileIdentifier;
    }

    /**
     * Matches case-insensitively: U7D gives 1, npvr 2, vod 3 and u7d_safe_time 5, while null and
     * any other text also give 3.
     */
    @Override
    public int getIntValue(String value) {
        if (value == null) return 3;
        if (value.toLowerCase().equals(Constants.u7dKey)) return 1;
        if (value.toLowerCase().equals(Constants.npvrKey)) return 2;
        if (value.toLowerCase().equals(Constants.vodKey)) return 3;
        if (value.toLowerCase().equals(Constants.u7dSafeTimeKey)) return 5;
        return 3;
    }

}
