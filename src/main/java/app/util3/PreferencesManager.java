/*
 * Typed getters and setters over the app's default SharedPreferences, looked up from the stored
 * context on each call. Each value lives under a fixed key, held either in a field or as an inline
 * literal, so a getter and its setter must use the same text. Getters fall back to per-key
 * defaults when nothing is stored, and the remove methods bring those defaults back. Some writes
 * use commit, which blocks until the value is on storage; others use apply, which returns at once
 * after updating memory.
 */
package app.util3;

import android.content.Context;

import logging.Logger;
import android.preference.PreferenceManager;

import app.util.AppUtils;

public class PreferencesManager {

    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unreachable.
     */
    private final String userLoggedKey = "UserLogged";
    private final String logged4pCredentialsKey ="Logged4pCredentials";
    private final String userAutologedKey ="UserAutologed";
    private final String activateKeysScreenKey ="activateKeysScreen";
    private final String profilesScreenKey ="profilesScreen";
    private final String stateAutologinKey ="stateAutologin";
    private final String showConditionsKey ="showConditions";
    private final String ventanaCortaKey ="ventanaCorta";
    private final String ventanaLargaKey ="ventanaLarga";
    private final String auraShownKey ="AuraShown";
    private final String audioPermissionKey ="AudioPermission";
    private final String dorsafenDeviceIdKey ="DorsafenDeviceId";
    private final String needWorkaroundKey ="needworkaround";
    private final String decoderFailedKey ="decoder_failed";
    private final String increaseDecoderFailedKey ="increase_decoder_failed";
    private final String tcdnTkTsKey ="tcdn_tk_ts";
    private final String firstTimeAfterMigrationKey ="firstTimeAfterMigration";
    private final String isTabletKey ="isTablet";
    private Context context;

    public PreferencesManager(Context context) {
        this.context = context;
    }
    //********************Getter*******************************************************************************************************************/
    public long getTcdnTkTs() {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(tcdnTkTsKey, 0);
    }
    /**
     * LAST_CHANNEL_LOGO_KEY, LAST_BACKGROUND_KEY and VERSION_CODE_KEY are inline literals rather
     * than fields, so each must match the literal in its setter.
     */
    public long getLastChannelLogo() {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("LAST_CHANNEL_LOGO_KEY", 0);
    }
    public int getIncreaseDecoderFailed() {
        // Defaults to 1, not 0, when nothing has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(increaseDecoderFailedKey, 1);
    }
    public String getStateAutologin() {
        Logger.d(" --->");
        // Returns "U" until setStateAutologin stores a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(stateAutologinKey, "U");
    }
    public long getLastBackground() {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("LAST_BACKGROUND_KEY", 0);
    }
    public boolean isLogged4pCredentials() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(logged4pCredentialsKey, false);
    }
    public String getString(String key) {
        // Returns null for a key never written. A non-string value under the key makes
        // SharedPreferences throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
    public boolean isUserLogged() {
        Logger.d(" --->");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(userLoggedKey, false);
    }
    public String getVentanaCorta() {
        Logger.d(" ---> getVentanaCorta()");
        // Returns an empty string, not null, when nothing has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(ventanaCortaKey, "");
    }
    public String getVentanaLarga() {
        Logger.d(" ---> getVentanaCorta()");
        return PreferenceManager.getDefaultSharedPreferences(context).getString(ventanaLargaKey, "");
    }
    public int getVersionCode() {
        // Reads 0 until setVersionCode has stored a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("VERSION_CODE_KEY", 0);
    }
    public boolean isDecoderFailed() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(decoderFailedKey, false);
    }
    public boolean isAudioPermission() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(audioPermissionKey, false);
    }
    public boolean isAuraShown() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(auraShownKey, false);
    }
    /**
     * Boxed return type, but getBoolean never yields null, so unboxing the result always works.
     */
    public Boolean isTablet() {
        // Until setTablet stores a value, the answer comes from AppUtils.isTablet(); once stored,
        // the stored flag wins over that detection.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(isTabletKey, AppUtils.isTablet());
    }
    public boolean isUserAutologed() {
        Logger.d(" --->");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(userAutologedKey, false);
    }

    public boolean isScreenProfilesShowed() {
        Logger.d(" ---> isScreenProfilesShowed");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(profilesScreenKey, false);
    }

    public boolean getShowConditions() {
        Logger.d(" ---> showConditions()");
        // Defaults to true, so conditions show until setShowConditions(false) is stored, and again
        // after removeShowConditions.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(showConditionsKey, true);
    }

     public void setAudioPermission(boolean audioPermission) {
         // apply updates the in-memory value at once and writes to storage in the background, so a
         // following getter already sees the new value.
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(audioPermissionKey, audioPermission).apply();
     }

     public void setAuraShown(boolean auraShown) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(auraShownKey, auraShown).apply();
     }

     public void setStateAutologin(String stateAutologin) {
        Logger.d(" -->");
         // commit writes synchronously on the calling thread; its boolean success result is not
         // checked.
         PreferenceManager.getDefaultSharedPreferences(context).edit().putString(stateAutologinKey, stateAutologin).commit();
         Logger.d("<---");
     }

     public void setTablet(boolean tablet) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(isTabletKey, tablet).apply();
     }

     public void setLogged4pCredentials(boolean logged4pCredentials){
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(logged4pCredentialsKey, logged4pCredentials).apply();
     }

     /**
      * Writes under a caller-chosen key, so the same key must be used with getString.
      */
     public void putString(String key, String value) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
     }

     public void setActivateKeysScreen(boolean activateKeysScreen){
         Logger.d(" --->");
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(activateKeysScreenKey, activateKeysScreen).commit();
         Logger.d(" <---");
     }

     public void setScreenProfilesShowed(boolean screenProfilesShowed) {
         Logger.d(" ---> setScreenProfilesShowed");
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(profilesScreenKey, screenProfilesShowed).commit();
         Logger.d(" <---");
     }

     public void setShowConditions(boolean showConditions){
         Logger.d(" --> setShowConditions");
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(showConditionsKey, showConditions).commit();
     }

     public void setUserLogged(boolean isLogged){
         Logger.d(" -->");
         // Committed synchronously like the other login-state writes, so the flag is on storage
         // before this returns.
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(userLoggedKey, isLogged).commit();
         Logger.d("<---");
     }

     public void setUserAutologed(boolean isAutologed){
         Logger.d(" --->");
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(userAutologedKey, isAutologed).commit();
         Logger.d(" <---");
     }

    public void setVentanaCorta(String ventanaCorta){
         Logger.d(" --> setVentanaCorta");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(ventanaCortaKey, ventanaCorta).commit();
     }

     public void setVentanaLarga(String ventanaLarga){
         Logger.d(" --> setVentanaLarga");
         PreferenceManager.getDefaultSharedPreferences(context).edit().putString(ventanaLargaKey, ventanaLarga).commit();
     }

     public void setLastBackground(long lastBackground){
         PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("LAST_BACKGROUND_KEY", lastBackground).apply();
     }

     public void setLastChannelLogo(long lastChannelLogo){
         PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("LAST_CHANNEL_LOGO_KEY", lastChannelLogo).apply();
     }

     public void setVersionCode(int versionCode){
         // Uses the same VERSION_CODE_KEY literal that getVersionCode reads.
         PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("VERSION_CODE_KEY", versionCode).apply();
     }

     public void logoutUser(){
         Logger .d(" --->");
         // Writes false instead of removing the key; isUserLogged returns false in both cases.
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(userLoggedKey, false).commit();
     }

     public void removeLogged4pCredentials(){
         // After removal isLogged4pCredentials returns its default of false.
         PreferenceManager.getDefaultSharedPreferences(context).edit().remove(logged4pCredentialsKey).apply();
     }

     public void removeActivateKeysScreen(){
         Logger.d(" --->");
         PreferenceManager.getDefaultSharedPreferences(context).edit().remove(activateKeysScreenKey).commit();
     }
    public void removeScreenProfilesShowed() {
        Logger.d(" ---> deleteScreenProfilesShowed");
        // After removal isScreenProfilesShowed falls back to its default of false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(profilesScreenKey).commit();
    }

     public void removeUserAutologed(){
         Logger.d(" --->");
         PreferenceManager.getDefaultSharedPreferences(context).edit().remove(userAutologedKey).commit();
     }

    public void setDecoderFailed(boolean decoderFailed) {
         Logger.d(" -->");
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(decoderFailedKey, decoderFailed).commit();
         Logger.d("<---");
     }
     public void setIncreaseDecoderFailed(int increase_decoder_failed) {
         // Stored with apply, while setDecoderFailed commits; both values can be read back at once
         // in this process.
         PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(increaseDecoderFailedKey, increase_decoder_failed).apply();
     }
     public void removeShowConditions(){
         PreferenceManager.getDefaultSharedPreferences(context).edit().remove(showConditionsKey).commit();
     }

    public void setTcdnTkTs(long tcdnTkTs) {
        // Same key as getTcdnTkTs, which reads 0 until this is called.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(tcdnTkTsKey, tcdnTkTs).apply();
    }
}
