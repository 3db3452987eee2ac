/*
 * Holds the user and device values that PixelView consumers read. onUserDataLoaded copies them
 * from a UserDataModel and AppPreferences, refresh clears them, and the getters return fixed
 * fallback strings while a field is null. Other getters read device state (Build fields, network
 * type, tablet check, TalkBack) on every call instead of storing it. Several mapping methods hand
 * their input back unchanged. Until onUserDataLoaded runs, and again after refresh, callers get
 * the fallbacks.
 */
package app.pixel;

import android.os.Build;

import app.util.AppPreferences;
import app.util.AppUtils;

import com.callarix.android.App;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

public class AppInfo implements PixelView {
    private String customValue;
    private int selectedProfileId;
    private String accountNumber;
    private String deviceId;
    private String ef;
    private String profileId;
    private boolean initialized = false;

    private void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setEf(String ef) {
        this.ef = ef;
    }

    @Override
    public String getIsForKids() {
        // Holds the "1" or "0" written by setKidFlag, and is null until setKidFlag is first
        // called; refresh does not reset it, so the last value survives a refresh.
        return kidFlag;
    }

    @Override
    public void refresh() {
        // Clears every value that onUserDataLoaded sets except the kid flag, so the getters below
        // fall back to their defaults and getSessionType returns 0.
        setAccountNumber(null);
        setEf(null);
        setDeviceId(null);
        setProfileId(null);
        setSelectedProfileId(0);
    }

    @Override
    public String getSubscriberId() {
        return accountNumber != null ? accountNumber : PixelConstants.ANONYMOUS_SECTION;
    }

    @Override
    public String getDeviceId() {
        return deviceId != null ? deviceId : "n";
    }

    @Override
    public String getChannelId() {
        // Example: a RELEASE of "13" gives "Android_13".
        return "Android_" + Build.VERSION.RELEASE;
    }

    @Override
    public int getSessionType() {
        return selectedProfileId;
    }

    @Override
    public String getOperator() {
        return "9.5.4_461";
    }

    @Override
    public String getStatus() {
        return profileId != null ? profileId : "ANONIMO";
    }

    @Override
    public Long getTimestamp() {
        // Integer division truncates to whole seconds, e.g. 12_345_678 ms gives 12_345.
        return System.currentTimeMillis() / 1000;
    }

    @Override
    public String getAppVersion() {
        return "2.18.1";
    }

    @Override
    public String getSessionId() {
        return Build.MANUFACTURER;
    }

    @Override
    public void onUserDataLoaded(UserDataModel userData, AppPreferences preferences) {
        // userData and every nested model read below must be non-null, since each one is
        // dereferenced without a check.
        setAccountNumber(userData.getInitDataModel().getAccountNumber());
        // A stored autologin state wins over the init model's ef unless it is null or exactly "U",
        // e.g. "X" gives ef "X" while "U" falls back to the init model.
        if (preferences.getStateAutologin() != null && !preferences.getStateAutologin().equals("U"))
            setEf(preferences.getStateAutologin());
        else setEf(userData.getInitDataModel().getEf());

        setSelectedProfileId(userData.getCommonValuesModel().getSelectedProfileId());
        setProfileId(userData.getInitDataModel().getIdPerfil());
        setDeviceId(userData.getDeviceIdModel().getDeviceId());
        setKidFlag(userData.getCommonValuesModel().isKid());
    }

    @Override
    public String lookupMapping(String code) {
        return code;
    }

    @Override
    public String getLanguage() {
        return Build.MODEL;
    }

    @Override
    public boolean isLoggedIn() {
        return AppUtils.isTalkBackEnabled();
    }

    private void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    private String kidFlag;

    public void setKidFlag(boolean value) {
        // Stores the flag as a string, true as "1" and false as "0", because getIsForKids returns
        // a String.
        kidFlag = value ? "1" : "0";
    }

    @Override
    public String mapParameter(String param) {
        return param;
    }

    @Override
    public String getProfileId() {
        // Reads ef, not the profileId field; profileId is what getStatus returns.
        return ef == null ? "UKN" : ef;
    }

    @Override
    public int indexOfOption(String type) {
        // The input is lower-cased before each comparison. Null, an unmatched type and VOD_TYPE
        // all give 3, so only PRODUCT_CODE_U7D (1) and NPVR_TYPE (2) change the result.
        return type == null ? 3
                : type.toLowerCase().equals(PixelConstants.PRODUCT_CODE_U7D) ? 1
                : type.toLowerCase().equals(PixelConstants.NPVR_TYPE) ? 2
                : type.toLowerCase().equals(PixelConstants.VOD_TYPE) ? 3
                : 3;
    }

    @Override
    public void setLastPixel(String customValue) {
        // Only stores the value through setCustomValue; nothing else happens here.
        setCustomValue(customValue);
    }

    @Override
    public String encodeValue(String param) {
        return param;
    }

    public void setCustomValue(String customValue) {
        this.customValue = customValue;
    }

    private void setSelectedProfileId(int selectedProfileId) {
        this.selectedProfileId = selectedProfileId;
    }

    @Override
    public String resolveAddress(String address) {
        return address;
    }

    @Override
    public String findValue(String code) {
        return code;
    }

    @Override
    public Integer getProfileType() {
        // The network type must be non-null because equals is called on it. Wifi gives 2, 3G 3, 4G
        // 4, 5G 5, ethernet 1, and anything else 0.
        String networkType = AppUtils.getNetworkType(App.appContext);
        if (networkType.equals(AppUtils.wifiType))
            return 2;
        else if (networkType.equals(AppUtils.type3G))
            return 3;
        else if (networkType.equals(AppUtils.type4G))
            return 4;
        else if (networkType.equals(AppUtils.type5G))
            return 5;
        else if (networkType.equals(AppUtils.ethernetType))
            return 1;
        else
            return 0;
    }

    @Override
    public String getDeviceModel() {
        // Tablets get "ANT_OTT" and every other device "ANS_OTT".
        return AppUtils.isTablet() ? "ANT_OTT" : "ANS_OTT";
    }

}
