/*
 * Holds the shared string keys, screen names, section names and action labels used across the
 * device3 and login code. Every field is public static but not final, so any class can reassign a
 * value at runtime and every later reader sees the change. Several fields carry the same text
 * under different names, and callers compare with equals, so those names are interchangeable in
 * value.
 */
package app.device3;

public class Constants {

    /**
     * Key names for tag attributes, written in lowercase with underscores, unlike the uppercase
     * screen labels further down.
     */
    public static String tagIdKey = "tag_id";
    public static String tagTypeKey = "tag_type";
    public static String tagPositionKey = "tag_position";
    public static String copyUrlKey = "copy_url";
    public static String channelIdKey = "chid";

    public static String imageIdProfileKey = "imageid_profile";
    public static String nameProfileKey = "name_profile";
    public static String typeProfileKey = "type_profile";
    public static String positionKey = "position";
    public static String codeErrorKey = "cod_error";
    public static String tagLabel = "TAG";
    public static String loginProcess = "PROCESO LOGIN";
    public static String loginVoucherProcess = "PROCESO LOGIN voucher";

    /**
     * Keys for profile session changes, the push device id and deeplink, written in camel case
     * except deeplink.
     */
    public static String newSessionProfileKey = "newSessionUserProfile";
    public static String editedSessionProfileKey = "editedSessionUserProfile";
    public static String deletedSessionProfileKey = "deletedSessionUserProfile";
    public static String pushDeviceIdKey = "pushDeviceID";
    public static String deeplinkKey = "deeplink";


    /**
     * channelKey and channelSection share the value CANAL, so either one matches the same string.
     */
    public static String channelKey = "CANAL";
    public static String frontPage = "PORTADA";
    public static String clearAction = "CLEAR";
    public static String resultsLabel = "RESULTADOS";
    public static String noResultsLabel = "SIN_RESULTADOS";
    /**
     * homeScreen has the same value as frontPage, and searchTab, searchScreen and searchSection
     * all hold BUSCADOR; renaming one of them does not change the others.
     */
    public static String homeScreen = "PORTADA";
    public static String searchTab = "BUSCADOR";
    public static String searchScreen = "BUSCADOR";
    public static String menuScreen = "MENU";
    public static String detailScreen = "FICHA";
    /**
     * DeviceSessionInfo.getNetworkType returns this value when no account number is stored, and
     * getOperatorId returns the same literal text when no profile id is stored.
     */
    public static String anonymousUser = "ANONIMO";
    public static String searchSection = "BUSCADOR";
    public static String keyboardScreen = "TECLADO";
    public static String suggestionScreen = "SUGERENCIA";
    public static String contentsScreen = "CONTENIDOS";
    public static String searchKey = "search";
    /**
     * menusScreen and menusSection share MENUS, and popupScreen and popupSection share POPUP.
     */
    public static String menusScreen = "MENUS";
    public static String downloadsScreen = "DOWNLOADS";
    public static String favouriteKey = "favourite";
    public static String termsScreen = "TERMINOS";
    public static String helpScreen = "AYUDA";
    public static String upsellScreen = "UPSELL";
    public static String menusSection = "MENUS";
    public static String channelSection = "CANAL";
    public static String playerSection = "PLAYER";
    public static String mainScreen = "PRINCIPAL";
    public static String profilesScreen = "PERFILES";
    public static String popupScreen = "POPUP";
    public static String signUpAction = "ALTA";
    public static String managementScreen = "GESTION";
    public static String editionScreen = "EDICION";
    public static String editAction = "EDITAR";
    public static String imagesScreen = "IMAGENES";
    public static String controlScreen = "CONTROL";
    public static String popupSection = "POPUP";
    public static String remoteScreen = "MANDO";
    public static String auraDetailScreen = "FICHA_AURA";
    public static String auraKey = "AURA";
    public static String typeKey = "type";
    public static String nameKey = "name";
    public static String notificationsScreen = "NOTIFICACIONES";
    /**
     * settingsSection and settingsScreen share AJUSTES.
     */
    public static String settingsSection = "AJUSTES";
    public static String settingsScreen = "AJUSTES";
    public static String linkStbAction = "ENLAZARSTB";
    public static String loginAction = "ENTRAR";
    public static String fourPKey = "4P";
    public static String markedKey = "MARCADO";
    public static String featuredScreen = "DESTACADO";
    public static String similarScreen = "SIMILARES";
    /**
     * detailSheet repeats the value of detailScreen.
     */
    public static String detailSheet = "FICHA";
    public static String pinKey = "PIN";
    public static String contentIdKey = "contentID";
    public static String destinationPageKey = "destpg";
    public static String destinationMne = "destmne";
    public static String socialScreen = "RRSS";
    public static String identifyAction = "IDENTIFICATE";
    /**
     * This literal holds a non-ASCII letter, so the sources must be compiled with an encoding that
     * keeps it, such as UTF-8, or the text sent will differ.
     */
    public static String rememberPasswordAction = "RECORDAR CONTRASEÑA";
    public static String rememberUserAction = "RECORDAR USUARIO";
    public static String logoutAction = "CERRAR SESION";
    public static String yPage = "Y_PAGE";
    public static String yMne = "Y_MNE";
    public static String auraPage = "AURA_PAGE";
    public static String auraMne = "AURA_MNE";
    public static String launchAndWatchAction = "LANZAR Y VER";
    /**
     * errorSection, errorScreen and errorLabel all hold ERROR.
     */
    public static String errorSection = "ERROR";
    public static String errorScreen = "ERROR";
    public static String errorLabel = "ERROR";
    public static String shareAction = "COMPARTIR";
    /**
     * deeplinkSection holds the same lowercase text as deeplinkKey.
     */
    public static String deeplinkSection = "deeplink";
    /**
     * Tokens sharing the CK_ prefix, one per action, each distinct from the others.
     */
    public static String ckMenu = "CK_MENU";
    public static String ckOption = "CK_OPT";
    public static String ckMore = "CK_MORE";
    public static String ckProduct = "CK_PROD";
    public static String ckAddFavourite = "CK_ADDFAV";
    public static String ckDeleteFavourite = "CK_DELFAV";
    public static String ckScheduleNpvr = "CK_SHEDULE_NPVR";
    public static String ckDeleteNpvr = "CK_DELETE_NPVR";
    public static String ckCancelNpvr = "CK_CANCEL_NPVR";
    public static String ckUnfollow = "CK_UNFOLLOW";

    /**
     * Lowercase verbs, unlike the uppercase action labels above.
     */
    public static String activateAction = "activar";
    public static String deactivateAction = "desactivar";


    /**
     * optionKey and optionLabel hold the same text.
     */
    public static String optionKey = "option";
    public static String optionLabel = "option";
    public static String closeAction = "close";
    /**
     * Profile event names, all starting with session_user_profile_ and ending with the action.
     */
    public static String profileCreatedEvent = "session_user_profile_create";
    public static String profileDeleteEvent = "session_user_profile_delete";
    public static String profileEditEvent = "session_user_profile_edit";
    public static String profileChangedEvent = "session_user_profile_changed";
    public static String keyCodeKey = "keyCode";
    public static String playProduct = "PLAY_PROD";
    public static String channelsScreen = "CANALES";
    public static String upKey = "UP";
    public static String downKey = "DOWN";

    public static String devicesScreen = "DISPOSITIVOS";
    public static String epgScreen = "EPG";
    public static String detailsSportsScreen = "FichaDeporte";

    public static String moduleTypeKey = "tipo_modulo";
    /**
     * DeviceSessionInfo.getIntValue lowercases its argument before comparing it with u7dKey,
     * u7dSafeTimeKey, npvrKey and vodKey, so these four values must stay all lowercase or they
     * will never match; for example the input VOD lowercases to vod and matches vodKey.
     */
    public static String u7dKey = "u7d";
    public static String u7dSafeTimeKey = "u7d_safe_time";
    public static String HLS = "HLS";
    public static String DASH = "DASH";
    public static String cdev = "cdev";
    public static String npvrKey = "npvr";
    public static String vodKey = "vod";
    /**
     * liveKey, viewKey and stbKey are uppercase while npvrKey and vodKey above are lowercase, so
     * the two groups do not match each other in case-sensitive comparisons.
     */
    public static String liveKey = "LIVE";
    public static String viewKey = "VIEW";
    public static String stbKey = "STB";
    public static String bingeWatchingKey = "BingeWatching";
    public static String nextEpisodeAvailableKey = "NextEpisodeAvailable";
    public static String nextEpisodeKey = "NextEpisode";
    public static String partnerKey = "partner";
    public static String marketKey = "market";
    /**
     * qualityKey, actionKey and queryKey hold lowercase words, while isForKidsKey mixes case and
     * ends in _m.
     */
    public static String qualityKey = "calidad";
    public static String actionKey = "accion";
    public static String queryKey = "consulta";
    public static String isForKidsKey = "isForKids_m";
    /**
     * playerScreen repeats the value of playerSection.
     */
    public static String playerScreen = "PLAYER";
    public static String voiceKey = "VOZ";
    public static String itemKey = "item";
    public static String textKey = "TEXTO";
    public static String lzKey = "LZ";


}
