/*
 * Typed getters and setters over the app's default SharedPreferences. Each entry is named either
 * by one of the constant key fields or by an inline literal. Setters that use commit() write
 * synchronously before returning; those that use apply() write in the background. Getters return
 * the default passed to the read call when a key is absent, and clear methods either remove the
 * key or write a value, which decides what the matching getter returns next.
 */
package app.util;

import android.content.Context;

import logging.Logger;

import android.preference.PreferenceManager;

/**
 * Each accessor fetches the preferences through PreferenceManager.getDefaultSharedPreferences(context) on every call. This class caches no
 * values.
 */
public class AppPreferences
{
    /**
     * Used for every read and write, since no SharedPreferences instance is held.
     */
    private Context context;
    /**
     * The key strings below are what is stored on disk. Renaming one leaves earlier values under
     * the old key, and the getter then returns its default.
     */
    private final String userLoggedKey = "UserLogged";
    private final String logged4pCredentialsKey = "Logged4pCredentials";
    private final String userAutologedKey = "UserAutologed";
    private final String activateKeysScreenKey = "activateKeysScreen";
    private final String profilesScreenKey = "profilesScreen";
    private final String stateAutologinKey = "stateAutologin";
    private final String showConditionsKey = "showConditions";
    private final String ventanaCortaKey = "ventanaCorta";
    private final String ventanaLargaKey = "ventanaLarga";
    private final String auraShownKey="AuraShown";
    private final String audioPermissionKey="AudioPermission";
    private final String dorsafenDeviceIdKey="DorsafenDeviceId";
    private final String needWorkaroundKey="needworkaround";
    private final String decoderFailedKey = "decoder_failed";
    private final String increaseDecoderFailedKey ="increase_decoder_failed";
    private final String tcdnTkTsKey="tcdn_tk_ts";
    private final String firstTimeAfterMigrationKey = "firstTimeAfterMigration";
    private final String isTabletKey = "isTablet";
    private final String splashActiveKey = "splashActive";
    private final String serialKeyKey = "serialKey";


    public AppPreferences(Context context)
    {

        this.context = context;
    }

    public void setTcdnTkTs(long ts) {
        // apply() updates memory at once and writes to disk in the background. A read right after
        // this call still sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(tcdnTkTsKey, ts).apply();
    }

    public void setAudioPermission(boolean va) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(audioPermissionKey, va).apply();
    }

    public void setAuraShown(boolean va) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(auraShownKey, va).apply();
    }

    public void setStateAutologin(String stateAutoLogin) {
        Logger.debug(" -->");
        // commit() blocks until the value is written, so it is persisted by the time this returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(stateAutologinKey, stateAutoLogin).commit();
        Logger.debug("<---");
    }


    public void setFirstTimeAfterMigration(boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(firstTimeAfterMigrationKey, value).commit();
    }

    public void setSplashActive(boolean active) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(splashActiveKey, active).apply();
    }

    public String getSerialKey() {
        // null when no serial key was ever stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(serialKeyKey, null);
    }

    public void setSerialKey(String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(serialKeyKey, key).commit();
    }

    public void setTablet(boolean abool) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(isTabletKey, abool).apply();
    }

    public void setLogged4pCredentials(boolean abool){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(logged4pCredentialsKey, abool).apply();

    }

    /**
     * Writes under any caller-chosen key, so it can overwrite the named entries above. Calling
     * getString on a key that holds a boolean, such as "UserLogged", throws ClassCastException.
     */
    public void putString(String key, String value)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public void setActivateKeysScreen(boolean abool) {
        Logger.debug(" --->");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(activateKeysScreenKey, abool).commit();
        Logger.debug(" <---");
    }

    public void setScreenProfilesShowed(boolean abool)
    {
        Logger.debug(" ---> setScreenProfilesShowed");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(profilesScreenKey, abool).commit();
        Logger.debug(" <---");
    }

    public void setShowConditions(boolean showPreferences) {
        Logger.debug(" --> setShowConditions");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(showConditionsKey, showPreferences).commit();
    }

    public void setUserLogged(boolean showPreferences) {
        Logger.debug(" -->");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(userLoggedKey, showPreferences).commit();
        Logger.debug("<---");
    }

    public void setUserAutologed(boolean autologed) {
        Logger.debug(" --->");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(userAutologedKey, autologed).commit();
        Logger.debug(" <---");
    }

    public void setVentanaCorta(String value) {
        Logger.debug(" --> setVentanaCorta");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(ventanaCortaKey, value).commit();
    }

    public void setVentanaLarga(String value) {
        Logger.debug(" --> setVentanaLarga");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(ventanaLargaKey, value).commit();
    }

    public boolean isShowConditions() {
        Logger.debug(" ---> showConditions()");
        // Defaults to true, so conditions show until setShowConditions(false) is stored.
        boolean showPreferences = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(showConditionsKey, true);

        return showPreferences;
    }

    public void setLastBackground(long lastBackground){
        // Inline key literals such as this one are spelled out again in their getters, so both
        // places must stay identical.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("LAST_BACKGROUND_KEY",lastBackground).apply();
    }
    /**
     * Persists time of latest load of channel logo
     *
     * @param lastLogoRenewal Time of last channel logo renewal
     */
    public void setLastChannelLogo(long lastLogoRenewal) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("LAST_CHANNEL_LOGO_KEY", lastLogoRenewal)
                .apply();
    }
    /**
     * Persists last application version code
     *
     * @param versionCode Code of latest app version to be saved
     */
    public void setVersionCode(int versionCode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("VERSION_CODE_KEY", versionCode)
                .apply();
    }

    /**
     * Values the version-code reset of BaseActivity writes back to their first-launch state.
     */
    public void setSessionStarted(boolean started) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SESSION_STARTED_KEY", started).apply();
    }

    public void setUserType(String userType) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_TYPE_KEY", userType).apply();
    }

    public void setLaunchCount(int launchCount) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("LAUNCH_COUNT_KEY", launchCount).apply();
    }

    public void setTutorialShown(boolean shown) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("TUTORIAL_SHOWN_KEY", shown).apply();
    }

    public void clearUserLogged()
    {
        Logger.debug(" --->");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(userLoggedKey, false).commit();
    }

    public void clearLogged4pCredentials()
    {
        // Removes the key, so isLogged4pCredentials falls back to false. Unlike the other clear
        // methods, this uses apply().
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(logged4pCredentialsKey).apply();

    }

    public void clearActivateKeysScreen()
    {
        Logger.debug(" --->");
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(activateKeysScreenKey).commit();
    }

    public void clearScreenProfilesShowed()
    {
        Logger.debug(" ---> deleteScreenProfilesShowed");
        // After removal, isScreenProfilesShowed returns its default of false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(profilesScreenKey).commit();
    }

    public void clearUserAutologed() {
        Logger.debug(" --->");
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(userAutologedKey).commit();
    }

    public void setDecoderFailed(boolean isFailed)
    {
        Logger.debug(" -->");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(decoderFailedKey,isFailed).commit();
        Logger.debug("<---");
    }

    public String getStateAutologin() {

        Logger.debug(" --->");


        // "U" is returned when no state was ever stored or after the key is removed.
        String state = PreferenceManager.getDefaultSharedPreferences(context).getString(stateAutologinKey, "U");
        return state;
    }

    public long getTcdnTkTs() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(tcdnTkTsKey, 0);
    }

    public long getLastChannelLogo()
    {
        // 0 when no logo renewal was ever recorded.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("LAST_CHANNEL_LOGO_KEY", 0l);
    }

    public int getIncreaseDecoderFailed() {
        // The default is 1, not 0, when nothing has been stored yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(increaseDecoderFailedKey,1 );
    }

    public boolean isFirstTimeAfterMigration() {
        // true until setFirstTimeAfterMigration(false) is committed.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(firstTimeAfterMigrationKey, true);
    }

    /**
     * Retrieves time of last application background
     *
     * @return Time of last background
     */
    public long getLastBackground() {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("LAST_BACKGROUND_KEY", 0);
    }

    public boolean isLogged4pCredentials()
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(logged4pCredentialsKey, false);
    }

    public String getString (String key)
    {

        // null when the key is absent. Same type rule as putString.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }


    public boolean isUserLogged() {
        Logger.debug(" --->");

        boolean showPreferences = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(userLoggedKey, false);

        return showPreferences;
    }

    public String getVentanaCorta() {
        Logger.debug(" ---> getVentanaCorta()");
        // "" rather than null when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(ventanaCortaKey, "");
    }

    public String getVentanaLarga()
    {
        Logger.debug(" ---> getVentanaCorta()");
        // Reads ventanaLargaKey; "" when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(ventanaLargaKey, "");
    }

    /**
     * Retrieves code of latest app version
     *
     * @return Integer version code
     */
    public int getVersionCode() {
        // 0 when no version code has been saved, which no real stored version code would normally
        // equal.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("VERSION_CODE_KEY", 0);
    }

    public boolean isDecoderFailed() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(decoderFailedKey,false);
    }

    public void setIncreaseDecoderFailed(int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(increaseDecoderFailedKey, val).apply();
    }

    public void clearShowConditions()
    {
        // Removing the key makes isShowConditions return its default, true, again.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(showConditionsKey).commit();
    }

    public boolean isAudioPermission() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(audioPermissionKey,false);
    }
    public boolean isAuraShown(){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(auraShownKey,false);
    }

    public boolean isScreenProfilesShowed()
    {
        Logger.debug(" ---> isScreenProfilesShowed");
        boolean showPreferences = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(profilesScreenKey, false);
        return showPreferences;
    }

    public Boolean isTablet() {
        // When nothing is stored, AppUtils.isTablet() is evaluated on each call. Once setTablet
        // has run, the stored value wins over that check. The boolean is boxed on return.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(isTabletKey,AppUtils.isTablet());
    }

    public boolean isUserAutologed(){

        Logger.debug(" --->");
        boolean aBoolean = false;
        // false when the key is absent, including after clearUserAutologed removes it.
        aBoolean = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(userAutologedKey,aBoolean);
        return aBoolean;
    }


}
