package app.util;

import android.content.Context;

import logging.Logger;

import z0.b_2;

/**
 * Each accessor fetches the preferences through b_2.a(context) on every call. This class caches no
 * values.
 */
public class AppPreferences
{
    private Context context;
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


    public AppPreferences(Context context)
    {

        this.context = context;
    }

    public void setTcdnTkTs(long ts) {
        b_2.a(context).edit().putLong(tcdnTkTsKey, ts).apply();
    }

    public void setAudioPermission(boolean va) {
        b_2.a(context).edit().putBoolean(audioPermissionKey, va).apply();
    }

    public void setAuraShown(boolean va) {
        b_2.a(context).edit().putBoolean(auraShownKey, va).apply();
    }

    public void setStateAutologin(String stateAutoLogin) {
        Logger.debug(" -->");
        // commit() writes before returning and so blocks the caller. Its result is discarded, so a
        // failed write goes unreported. Setters using apply() return at once.
        b_2.a(context).edit().putString(stateAutologinKey, stateAutoLogin).commit();
        Logger.debug("<---");
    }


    public void setFirstTimeAfterMigration(boolean value) {
        b_2.a(context).edit().putBoolean(firstTimeAfterMigrationKey, value).commit();
    }

    public void setTablet(boolean abool) {
        b_2.a(context).edit().putBoolean(isTabletKey, abool).apply();
    }

    public void setLogged4pCredentials(boolean abool){
        b_2.a(context).edit().putBoolean(logged4pCredentialsKey, abool).apply();

    }

    public void putString2(String key, String value)
    {
        // Takes an arbitrary key, so it can overwrite any entry, including the named keys above.
        b_2.a(context).edit().putString(key, value).apply();
    }

    public void setActivateKeysScreen(boolean abool) {
        Logger.debug(" --->");
        b_2.a(context).edit().putBoolean(activateKeysScreenKey, abool).commit();
        Logger.debug(" <---");
    }

    public void setScreenProfilesShowed(boolean abool)
    {
        Logger.debug(" ---> setScreenProfilesShowed");
        b_2.a(context).edit().putBoolean(profilesScreenKey, abool).commit();
        Logger.debug(" <---");
    }

    public void setShowConditions(boolean showPreferences) {
        Logger.debug(" --> setShowConditions");
        b_2.a(context).edit().putBoolean(showConditionsKey, showPreferences).commit();
    }

    public void setUserLogged(boolean showPreferences) {
        Logger.debug(" -->");
        b_2.a(context).edit().putBoolean(userLoggedKey, showPreferences).commit();
        Logger.debug("<---");
    }

    public void setUserAutologed(boolean autologed) {
        Logger.debug(" --->");
        b_2.a(context).edit().putBoolean(userAutologedKey, autologed).commit();
        Logger.debug(" <---");
    }

    public void setVentanaCorta(String value) {
        Logger.debug(" --> setVentanaCorta");
        b_2.a(context).edit().putString(ventanaCortaKey, value).commit();
    }

    public void setVentanaLarga(String value) {
        Logger.debug(" --> setVentanaLarga");
        b_2.a(context).edit().putString(ventanaLargaKey, value).commit();
    }

    public boolean isShowConditions() {
        Logger.debug(" ---> showConditions()");
        boolean showPreferences = b_2.a(context).getBoolean(showConditionsKey, true);

        return showPreferences;
    }

    public void setLastBackground(long lastBackground){
        // This literal must match the one in getLastBackground. The same pairing holds for the
        // logo and version code keys.
        b_2.a(context).edit().putLong("LAST_BACKGROUND_KEY",lastBackground).apply();
    }
    /**
     * Persists time of latest load of channel logo
     *
     * @param lastLogoRenewal Time of last channel logo renewal
     */
    public void setLastChannelLogo(long lastLogoRenewal) {
        b_2.a(context).edit()
                .putLong("LAST_CHANNEL_LOGO_KEY", lastLogoRenewal)
                .apply();
    }
    /**
     * Persists last application version code
     *
     * @param versionCode Code of latest app version to be saved
     */
    public void setVersionCode(int versionCode) {
        b_2.a(context).edit()
                .putInt("VERSION_CODE_KEY", versionCode)
                .apply();
    }

    public void clearUserLogged()
    {
        Logger.debug(" --->");
        // Stores false instead of removing the key. That reads the same as absent, because
        // isUserLogged defaults to false.
        b_2.a(context).edit().putBoolean(userLoggedKey, false).commit();
    }

    public void clearLogged4pCredentials()
    {
        b_2.a(context).edit().remove(logged4pCredentialsKey).apply();

    }

    public void clearActivateKeysScreen()
    {
        Logger.debug(" --->");
        b_2.a(context).edit().remove(activateKeysScreenKey).commit();
    }

    public void clearScreenProfilesShowed()
    {
        Logger.debug(" ---> deleteScreenProfilesShowed");
        b_2.a(context).edit().remove(profilesScreenKey).commit();
    }

    public void clearUserAutologed() {
        Logger.debug(" --->");
        b_2.a(context).edit().remove(userAutologedKey).commit();
    }

    public void setDecoderFailed(boolean isFailed)
    {
        Logger.debug(" -->");
        b_2.a(context).edit().putBoolean(decoderFailedKey,isFailed).commit();
        Logger.debug("<---");
    }

    public String getStateAutologin() {

        Logger.debug(" --->");


        // "U" is returned until a state has been stored.
        String state = b_2.a(context).getString(stateAutologinKey, "U");
        return state;
    }

    public long getTcdnTkTs() {
        // Returns 0 until a timestamp has been stored.
        return b_2.a(context)
                .getLong(tcdnTkTsKey, 0);
    }

    public long getLastChannelLogo()
    {
        return b_2.a(context).getLong("LAST_CHANNEL_LOGO_KEY", 0l);
    }

    public int getIncreaseDecoderFailed() {
        // Defaults to 1, not 0, when never set.
        return b_2.a(context).getInt(increaseDecoderFailedKey,1 );
    }

    public boolean isFirstTimeAfterMigration() {
        // Stays true until it is explicitly stored as false.
        return b_2.a(context)
                .getBoolean(firstTimeAfterMigrationKey, true);
    }

    /**
     * Retrieves time of last application background
     *
     * @return Time of last background
     */
    public long getLastBackground() {
        return b_2.a(context).getLong("LAST_BACKGROUND_KEY", 0);
    }

    public boolean isLogged4pCredentials()
    {
        return b_2.a(context).getBoolean(logged4pCredentialsKey, false);
    }

    public String getString2 (String key)
    {

        // Returns null for a missing key, whereas the ventana getters return "".
        return b_2.a(context).getString(key, null);
    }


    public boolean isUserLogged() {
        Logger.debug(" --->");

        boolean showPreferences = b_2.a(context).getBoolean(userLoggedKey, false);

        return showPreferences;
    }

    public String getVentanaCorta2() {
        Logger.debug(" ---> getVentanaCorta()");
        return b_2.a(context).getString(ventanaCortaKey, "");
    }

    public String getVentanaLarga()
    {
        Logger.debug(" ---> getVentanaCorta()");
        return b_2.a(context).getString(ventanaLargaKey, "");
    }

    /**
     * Retrieves code of latest app version
     *
     * @return Integer version code
     */
    public int getVersionCode() {
        // Returns 0 until a version code has been saved, which no stored code can equal unless 0
        // was saved.
        return b_2.a(context).getInt("VERSION_CODE_KEY", 0);
    }

    public boolean isDecoderFailed() {
        return b_2.a(context).getBoolean(decoderFailedKey,false);
    }

    public void setIncreaseDecoderFailed(int val) {
        b_2.a(context).edit().putInt(increaseDecoderFailedKey, val).apply();
    }

    public void clearShowConditions()
    {
        // Removing the key makes isShowConditions return its default true again, so clearing
        // re-enables the conditions.
        b_2.a(context).edit().remove(showConditionsKey).commit();
    }

    public boolean isAudioPermission() {
        return b_2.a(context).getBoolean(audioPermissionKey,false);
    }
    public boolean isAuraShown(){
        return b_2.a(context).getBoolean(auraShownKey,false);
    }

    public boolean isScreenProfilesShowed()
    {
        Logger.debug(" ---> isScreenProfilesShowed");
        boolean showPreferences = b_2.a(context).getBoolean(profilesScreenKey, false);
        return showPreferences;
    }

    public Boolean isTablet() {
        // AppUtils.isTablet() is the answer only while no value is stored. Once setTablet runs,
        // the stored value wins.
        return b_2.a(context).getBoolean(isTabletKey,AppUtils.isTablet());
    }

    public boolean isUserAutologed(){

        Logger.debug(" --->");
        boolean aBoolean = false;
        aBoolean = b_2.a(context).getBoolean(userAutologedKey,aBoolean);
        return aBoolean;
    }


}
