package app.util3;

import android.content.Context;

import logging.Logger;
import preferences.PreferencesProvider;

public class PreferencesManager {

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
        return PreferencesProvider.getPreferences(context).getLong(tcdnTkTsKey, 0);
    }
    public long getLastChannelLogo() {
        return PreferencesProvider.getPreferences(context).getLong("LAST_CHANNEL_LOGO_KEY", 0);
    }
    /**
     * Returns 1 when nothing has been stored, not 0.
     */
    public int getIncreaseDecoderFailed() {
        return PreferencesProvider.getPreferences(context).getInt(increaseDecoderFailedKey, 1);
    }
    /**
     * Returns "U" when no state has been stored.
     */
    public String getStateAutologin() {
        Logger.d(" --->");
        return PreferencesProvider.getPreferences(context).getString(stateAutologinKey, "U");
    }
    public long getLastBackground() {
        return PreferencesProvider.getPreferences(context).getLong("LAST_BACKGROUND_KEY", 0);
    }
    public boolean isLogged4pCredentials() {
        return PreferencesProvider.getPreferences(context).getBoolean(logged4pCredentialsKey, false);
    }
    /**
     * Reads any key the caller passes and returns null when that key is absent. It shares the file
     * with the fixed keys above, so a colliding key name overwrites them.
     */
    public String getString2(String key) {
        return PreferencesProvider.getPreferences(context).getString(key, null);
    }
    public boolean isUserLogged() {
        Logger.d(" --->");
        return PreferencesProvider.getPreferences(context).getBoolean(userLoggedKey, false);
    }
    public String getVentanaCorta2() {
        Logger.d(" ---> getVentanaCorta()");
        return PreferencesProvider.getPreferences(context).getString(ventanaCortaKey, "");
    }
    public String getVentanaLarga() {
        Logger.d(" ---> getVentanaCorta()");
        return PreferencesProvider.getPreferences(context).getString(ventanaLargaKey, "");
    }
    public int getVersionCode() {
        return PreferencesProvider.getPreferences(context).getInt("VERSION_CODE_KEY", 0);
    }
    public boolean isDecoderFailed() {
        return PreferencesProvider.getPreferences(context).getBoolean(decoderFailedKey, false);
    }
    public boolean isAudioPermission() {
        return PreferencesProvider.getPreferences(context).getBoolean(audioPermissionKey, false);
    }
    public boolean isAuraShown() {
        return PreferencesProvider.getPreferences(context).getBoolean(auraShownKey, false);
    }
    /**
     * The stored value wins once setTablet has been called. Until then AppUtils.isTablet() is
     * evaluated on every call as the default.
     */
    public Boolean isTablet() {
        return PreferencesProvider.getPreferences(context).getBoolean(isTabletKey, AppUtils.isTablet());
    }
    public boolean isUserAutologed() {
        Logger.d(" --->");
        return PreferencesProvider.getPreferences(context).getBoolean(userAutologedKey, false);
    }

    public boolean isScreenProfilesShowed() {
        Logger.d(" ---> isScreenProfilesShowed");
        return PreferencesProvider.getPreferences(context).getBoolean(profilesScreenKey, false);
    }

    /**
     * Defaults to true, so removeShowConditions makes this return true again rather than false.
     */
    public boolean getShowConditions() {
        Logger.d(" ---> showConditions()");
        return PreferencesProvider.getPreferences(context).getBoolean(showConditionsKey, true);
    }

     public void setAudioPermission(boolean audioPermission) {
         PreferencesProvider.getPreferences(context).edit().putBoolean(audioPermissionKey, audioPermission).apply();
     }

     public void setAuraShown(boolean auraShown) {
         PreferencesProvider.getPreferences(context).edit().putBoolean(auraShownKey, auraShown).apply();
     }

     /**
      * commit() writes to storage before returning, unlike apply(). Later reads in another process
      * or after a crash then see the new state. The boolean result is ignored.
      */
     public void setStateAutologin(String stateAutologin) {
        Logger.d(" -->");
         PreferencesProvider.getPreferences(context).edit().putString(stateAutologinKey, stateAutologin).commit();
         Logger.d("<---");
     }

     public void setTablet(boolean tablet) {
         PreferencesProvider.getPreferences(context).edit().putBoolean(isTabletKey, tablet).apply();
     }

     public void setLogged4pCredentials(boolean logged4pCredentials){
         PreferencesProvider.getPreferences(context).edit().putBoolean(logged4pCredentialsKey, logged4pCredentials).apply();
     }

     /**
      * Writes under a caller-chosen key, so the same key must be used with getString2.
      */
     public void putString2(String key, String value) {
         PreferencesProvider.getPreferences(context).edit().putString(key, value).apply();
     }

     public void setActivateKeysScreen(boolean activateKeysScreen){
         Logger.d(" --->");
         PreferencesProvider.getPreferences(context).edit().putBoolean(activateKeysScreenKey, activateKeysScreen).commit();
         Logger.d(" <---");
     }

     public void setScreenProfilesShowed(boolean screenProfilesShowed) {
         Logger.d(" ---> setScreenProfilesShowed");
         PreferencesProvider.getPreferences(context).edit().putBoolean(profilesScreenKey, screenProfilesShowed).commit();
         Logger.d(" <---");
     }

     public void setShowConditions(boolean showConditions){
         Logger.d(" --> setShowConditions");
         PreferencesProvider.getPreferences(context).edit().putBoolean(showConditionsKey, showConditions).commit();
     }

     public void setUserLogged(boolean isLogged){
         Logger.d(" -->");
         PreferencesProvider.getPreferences(context).edit().putBoolean(userLoggedKey, isLogged).commit();
         Logger.d("<---");
     }

     public void setUserAutologed(boolean isAutologed){
         Logger.d(" --->");
         PreferencesProvider.getPreferences(context).edit().putBoolean(userAutologedKey, isAutologed).commit();
         Logger.d(" <---");
     }

    public void setVentanaCorta(String ventanaCorta){
         Logger.d(" --> setVentanaCorta");
        PreferencesProvider.getPreferences(context).edit().putString(ventanaCortaKey, ventanaCorta).commit();
     }

     public void setVentanaLarga(String ventanaLarga){
         Logger.d(" --> setVentanaLarga");
         PreferencesProvider.getPreferences(context).edit().putString(ventanaLargaKey, ventanaLarga).commit();
     }

     /**
      * The literal key must stay identical to the one in getLastBackground, or the read falls back
      * to 0.
      */
     public void setLastBackground(long lastBackground){
         PreferencesProvider.getPreferences(context).edit().putLong("LAST_BACKGROUND_KEY", lastBackground).apply();
     }

     public void setLastChannelLogo(long lastChannelLogo){
         PreferencesProvider.getPreferences(context).edit().putLong("LAST_CHANNEL_LOGO_KEY", lastChannelLogo).apply();
     }

     public void setVersionCode(int versionCode){
         PreferencesProvider.getPreferences(context).edit().putInt("VERSION_CODE_KEY", versionCode).apply();
     }

     /**
      * Stores false instead of removing the key; isUserLogged returns false either way.
      */
     public void logoutUser(){
         Logger .d(" --->");
         PreferencesProvider.getPreferences(context).edit().putBoolean(userLoggedKey, false).commit();
     }

     public void removeLogged4pCredentials(){
         PreferencesProvider.getPreferences(context).edit().remove(logged4pCredentialsKey).apply();
     }

     public void removeActivateKeysScreen(){
         Logger.d(" --->");
         PreferencesProvider.getPreferences(context).edit().remove(activateKeysScreenKey).commit();
     }
    public void removeScreenProfilesShowed() {
        Logger.d(" ---> deleteScreenProfilesShowed");
        PreferencesProvider.getPreferences(context).edit().remove(profilesScreenKey).commit();
    }

     public void removeUserAutologed(){
         Logger.d(" --->");
         PreferencesProvider.getPreferences(context).edit().remove(userAutologedKey).commit();
     }

    public void setDecoderFailed(boolean decoderFailed) {
         Logger.d(" -->");
         PreferencesProvider.getPreferences(context).edit().putBoolean(decoderFailedKey, decoderFailed).commit();
         Logger.d("<---");
     }
     public void setIncreaseDecoderFailed(int increase_decoder_failed) {
         PreferencesProvider.getPreferences(context).edit().putInt(increaseDecoderFailedKey, increase_decoder_failed).apply();
     }
     /**
      * After removal getShowConditions returns its default of true.
      */
     public void removeShowConditions(){
         PreferencesProvider.getPreferences(context).edit().remove(showConditionsKey).commit();
     }

    public void setTcdnTkTs(long tcdnTkTs) {
        PreferencesProvider.getPreferences(context).edit().putLong(tcdnTkTsKey, tcdnTkTs).apply();
    }
}
