/*
 * Holds string values in groups split by blank lines, named as pages, sections, actions, events,
 * keys and types. Several names share one value: HOME_PAGE and HOME_SECTION are both "PORTADA",
 * and three constants hold "BUSCADOR". A value alone therefore can't tell which constant produced
 * it. Values differ in case and sometimes contain spaces, so any comparison with them has to match
 * exactly.
 */
package app.pixel;

public class PixelConstants {
    /**
     * Page names. SEARCH_PAGE, MENUS_PAGE and SETTINGS_PAGE repeat the values of SEARCH_SECTION,
     * MENUS_SECTION and SETTINGS_SECTION below, and DETAIL_PAGE matches DETAIL_SECTION.
     */
    public static String HOME_PAGE = "PORTADA";
    public static String DETAIL_PAGE = "FICHA";
    public static String MENUS_PAGE = "MENUS";
    public static String SEARCH_PAGE = "BUSCADOR";
    public static String SETTINGS_PAGE = "AJUSTES";
    /**
     * Only these two page-section values carry the PAGE suffix; the page names above are bare
     * words.
     */
    public static String AURA_PAGE_SECTION = "AURA_PAGE";
    public static String Y_PAGE_SECTION = "Y_PAGE";
    public static String TAG_VALUE = "TAG";

    /**
     * Action values mix cases. The first two are lower case and the rest upper case, and several
     * contain spaces, such as REMEMBER_USER_ACTION.
     */
    public static String DEEPLINK_ACTION = "deeplink";
    public static String SEARCH_ACTION = "search";
    public static String CLEAR_ACTION = "CLEAR";
    public static String EDIT_ACTION = "EDITAR";
    public static String CREATE_ACTION = "ALTA";
    public static String LOGIN_ACTION = "ENTRAR";
    public static String IDENTIFY_ACTION = "IDENTIFICATE";
    public static String REMEMBER_USER_ACTION = "RECORDAR USUARIO";
    /**
     * Contains a non-ASCII letter, so the source must be compiled with an encoding that keeps it,
     * such as UTF-8, or the value sent changes.
     */
    public static String REMEMBER_PASSWORD_ACTION = "RECORDAR CONTRASEÑA";
    public static String LOGOUT_ACTION = "CERRAR SESION";
    public static String REACTIVATION_ACTION = "REACTIVACION";

    /**
     * VOUCHER_LOGIN_PROCESS is the LOGIN_PROCESS_SECTION value followed by a space and a
     * lower-case suffix.
     */
    public static String LOGIN_PROCESS_SECTION = "PROCESO LOGIN";
    public static String VOUCHER_LOGIN_PROCESS = "PROCESO LOGIN voucher";
    public static String PROFILES_SECTION = "PERFILES";
    public static String KEYBOARD_SECTION = "TECLADO";
    public static String Y_MNE_SECTION = "Y_MNE";
    public static String AURA_MNE_SECTION = "AURA_MNE";
    /**
     * Same value as SEARCH_PAGE and SEARCH_TAB_SECTION.
     */
    public static String SEARCH_SECTION = "BUSCADOR";
    public static String MANAGEMENT_SECTION = "GESTION";
    public static String DETAIL_SECTION = "FICHA";
    /**
     * SPORT_DETAIL_SECTION and the three episode and binge values are camel case, while the
     * section values around them are upper case.
     */
    public static String SPORT_DETAIL_SECTION = "FichaDeporte";
    public static String AURA_DETAIL_SECTION = "FICHA_AURA";
    public static String NEXT_EPISODE_SECTION = "NextEpisode";
    public static String NEXT_EPISODE_AVAILABLE_SECTION = "NextEpisodeAvailable";
    public static String BINGE_WATCHING_SECTION = "BingeWatching";
    public static String EDITION_SECTION = "EDICION";
    public static String MAIN_SECTION = "PRINCIPAL";
    public static String IMAGES_SECTION = "IMAGENES";
    public static String MENUS_SECTION = "MENUS";
    public static String MENU_SECTION = "MENU";

    public static String RESULTS_SECTION = "RESULTADOS";
    public static String NO_RESULTS_SECTION = "SIN_RESULTADOS";
    /**
     * CHANNELS_SECTION holds the plural form; CHANNEL_TYPE and CHANNEL_PAGE further down share a
     * different value.
     */
    public static String CHANNELS_SECTION = "CANALES";
    public static String HELP_SECTION = "AYUDA";
    public static String NOTIFICATIONS_SECTION = "NOTIFICACIONES";
    public static String TERMS_SECTION = "TERMINOS";
    public static String SETTINGS_SECTION = "AJUSTES";
    public static String REMOTE_SECTION = "MANDO";
    public static String DEVICES_SECTION = "DISPOSITIVOS";
    public static String PLAYER_SECTION = "PLAYER";
    public static String ANONYMOUS_SECTION = "ANONIMO";
    public static String POPUP_SECTION = "POPUP";
    public static String SUGGESTION_SECTION = "SUGERENCIA";
    public static String DOWNLOADS_SECTION = "DOWNLOADS";
    public static String SIMILAR_SECTION = "SIMILARES";
    public static String EPG_SECTION = "EPG";
    public static String SOCIAL_SECTION = "RRSS";
    public static String FEATURED_SECTION = "DESTACADO";
    public static String CONTENTS_SECTION = "CONTENIDOS";
    public static String CONTROL_SECTION = "CONTROL";
    /**
     * Third constant with this value, after SEARCH_PAGE and SEARCH_SECTION.
     */
    public static String SEARCH_TAB_SECTION = "BUSCADOR";

    /**
     * Same value as HOME_PAGE.
     */
    public static String HOME_SECTION = "PORTADA";
    public static String IS_FOR_KIDS_KEY = "isForKids_m";

    /**
     * Short codes in mixed style: QUAD_PLAY_CODE starts with a digit and DEVICE_CODE is lower
     * case.
     */
    public static String QUAD_PLAY_CODE = "4P";
    public static String LZ_CODE = "LZ";
    public static String VOICE_CODE = "VOZ";
    public static String DEVICE_CODE = "cdev";

    public static String PRODUCT_CODE_U7D = "u7d";
    public static String VIEW_TYPE = "VIEW";

    /**
     * Click events share the "CK_" prefix in both name and value; PLAY_PRODUCT_EVENT uses a
     * different prefix.
     */
    public static String PLAY_PRODUCT_EVENT = "PLAY_PROD";
    public static String CK_PRODUCT_EVENT = "CK_PROD";
    public static String CK_MENU_EVENT = "CK_MENU";
    public static String CK_MORE_EVENT = "CK_MORE";
    public static String CK_OPTION_EVENT = "CK_OPT";
    public static String CK_ADD_FAVOURITE_EVENT = "CK_ADDFAV";
    public static String CK_DELETE_FAVOURITE_EVENT = "CK_DELFAV";
    public static String CK_UNFOLLOW_EVENT = "CK_UNFOLLOW";
    public static String CK_CANCEL_NPVR_EVENT = "CK_CANCEL_NPVR";
    public static String CK_DELETE_NPVR_EVENT = "CK_DELETE_NPVR";
    public static String CK_SCHEDULE_NPVR_EVENT = "CK_SHEDULE_NPVR";
    /**
     * Profile events use lower-case snake case with a shared "session_user_profile_" prefix,
     * unlike the upper-case events above.
     */
    public static String PROFILE_CHANGED_EVENT = "session_user_profile_changed";
    public static String PROFILE_CREATE_EVENT = "session_user_profile_create";
    public static String PROFILE_DELETE_EVENT = "session_user_profile_delete";
    public static String PROFILE_EDIT_EVENT = "session_user_profile_edit";

    /**
     * Keys mix camel case, snake case and plain lower case. OPTION_KEY and OPTION_PARAM_KEY hold
     * the same value, and so do DEEPLINK_KEY and DEEPLINK_ACTION.
     */
    public static String QUERY_KEY = "consulta";
    public static String QUALITY_KEY = "calidad";
    public static String CHANNEL_ID_KEY = "chid";
    public static String KEY_CODE_KEY = "keyCode";
    public static String MARKET_KEY = "market";
    public static String PARTNER_KEY = "partner";
    public static String ITEM_KEY = "item";
    public static String OPTION_KEY = "option";
    public static String ACTION_KEY = "accion";
    public static String DEEPLINK_KEY = "deeplink";
    public static String NEW_SESSION_PROFILE_KEY = "newSessionUserProfile";
    public static String EDITED_SESSION_PROFILE_KEY = "editedSessionUserProfile";
    public static String DELETED_SESSION_PROFILE_KEY = "deletedSessionUserProfile";
    public static String NAME_KEY = "name";
    public static String TYPE_KEY = "type";
    public static String FAVOURITE_KEY = "favourite";
    public static String CONTENT_ID_KEY = "contentID";
    public static String TAG_ID_KEY = "tag_id";
    public static String TAG_POSITION_KEY = "tag_position";
    public static String TAG_TYPE_KEY = "tag_type";
    /**
     * The promo constants keep the CODE_ prefix in their names but not in their values.
     */
    public static String CODE_PROMO_POSITION = "promo_position";
    public static String CODE_PROMO_TYPE = "promo_type";
    public static String CODE_PROMO_NAME = "promo_name";
    public static String PROFILE_IMAGE_ID_KEY = "imageid_profile";
    public static String PROFILE_NAME_KEY = "name_profile";
    public static String PROFILE_TYPE_KEY = "type_profile";
    public static String DEST_MNE_KEY = "destmne";
    public static String DEST_PAGE_KEY = "destpg";
    /**
     * Same value as OPTION_KEY.
     */
    public static String OPTION_PARAM_KEY = "option";
    public static String POSITION_KEY = "position";
    public static String MODULE_TYPE_KEY = "tipo_modulo";
    public static String PUSH_DEVICE_ID_KEY = "pushDeviceID";

    /**
     * CHANNEL_TYPE and CHANNEL_PAGE share one value. VOD_TYPE and NPVR_TYPE are lower case while
     * the other types are upper case.
     */
    public static String CHANNEL_TYPE = "CANAL";
    public static String CHANNEL_PAGE = "CANAL";
    public static String LIVE_TYPE = "LIVE";
    public static String VOD_TYPE = "vod";
    public static String STB_TYPE = "STB";
    public static String NPVR_TYPE = "npvr";
    public static String AURA_TYPE = "AURA";
    public static String MARKED_TYPE = "MARCADO";
    public static String ERROR_TYPE = "ERROR";
    public static String HLS_TYPE = "HLS";
    public static String DASH_TYPE = "DASH";
    public static String TEXT_TYPE = "TEXTO";

    /**
     * ACTIVATE_ACTION and DEACTIVATE_ACTION are lower case and the others upper case;
     * LAUNCH_AND_WATCH_ACTION contains spaces.
     */
    public static String LAUNCH_AND_WATCH_ACTION = "LANZAR Y VER";
    public static String LINK_STB_ACTION = "ENLAZARSTB";
    public static String ACTIVATE_ACTION = "activar";
    public static String DEACTIVATE_ACTION = "desactivar";
    public static String SHARE_ACTION = "COMPARTIR";

    public static String UP_KEY = "UP";
    public static String DOWN_KEY = "DOWN";
    public static String PIN_KEY = "PIN";
    /**
     * Detail pixels: whether the detail is a sport one, the part of a link after '?', and the
     * service of a recorded programme.
     */
    public static String KEY_SPORT = "deporte";
    public static String cFORMAT = "copy_url";
    public static String cCURRENTTIME = "serviceUid";
}
