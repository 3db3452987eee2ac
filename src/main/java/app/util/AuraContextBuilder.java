/*
 * Builds the payloads of an Aura request, mostly as hand-concatenated JSON strings. buildRequest
 * gathers device, modality, play mode, playing content, screen, location and user context
 * fragments into an AppContextModel. It then calls buildChannelData, which wraps that model with a
 * fixed fullAura block and, depending on the request type, a typed text payload. buildMessage
 * separately wraps an already built ChannelDataWithAttachment into an outgoing message activity.
 * The static playMode field is the only shared state: resolvePlayMode reads it and posts
 * updatePlayMode to the main thread to refresh it from the cast state.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.models.aura.AppContextModel;
import com.callarix.android.models.aura.DeviceAuraModel;
import com.callarix.android.models.aura.request.ActivityModelWithAttachment;
import com.callarix.android.models.aura.request.Application;
import com.callarix.android.models.aura.request.AuraRequest;
import com.callarix.android.models.aura.request.ChannelData;
import com.callarix.android.models.aura.request.ChannelDataWithAttachment;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.util.List;
import java.util.Locale;

import com.google.android.gms.cast.framework.CastContext;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.Logger;

/**
 * Utility class for build the Aura Request
 */
public class AuraContextBuilder {

    /**
     * Last play mode taken from the cast state. It starts as local and is written only by
     * updatePlayMode on the main thread, so a reader sees the value from an earlier refresh.
     */
    private static String playMode = "local";
    /**
     * Describes live channel content. startOver defaults to 0 when absent; startOver and
     * recordingAllowed go out as bare numbers while the ids are quoted strings.
     */
    private static String paseJson(STBMetadata stbMetadata) {
        String startOver = stbMetadata.getStartOver() != null ? "" + stbMetadata.getStartOver().intValue() : "0";
        return "{\"type\":\"pase\",\"startOver\":" + startOver + ",\"recordingAllowed\"" +
                ":" + stbMetadata.getRecordingAllowed().intValue() + ",\"showid\":\"" + stbMetadata.getProductID() + "\",\"serviceID\"" +
                ":\"" + stbMetadata.getServiceID() + "\",\"service_uid\":\"" + stbMetadata.getServiceUID() + "\"}";
    }
    /**
     * Describes on-demand content by its content id plus the current audio and subtitle ids.
     */
    private static String vodJson(STBMetadata stbMetadata) {
        return "{\"type\":\"vod\",\"id\":\"" + stbMetadata.getContentID() + "\",\"currentAudioID\":\"" +
                stbMetadata.getAudioID() + "\",\"currentSubtitlesID\":\"" + stbMetadata.getSubtitleID() + "\"}";
    }
    /**
     * catchupJson and cdvrJson write the same fields and differ only in the type tag, cutv or
     * cdvr.
     */
    private static String catchupJson(STBMetadata stbMetadata) {
        return "{\"type\":\"cutv\",\"id\":\"" + stbMetadata.getContentID() + "\",\"showid\":\"" +
                stbMetadata.getProductID() + "\",\"serviceID\":\"" + stbMetadata.getServiceID() + "\",\"currentAudioID\"" +
                ":\"" + stbMetadata.getAudioID() + "\",\"currentSubtitlesID\":\"" + stbMetadata.getSubtitleID() + "\"}";
    }
    private static String cdvrJson(STBMetadata stbMetadata) {
        return "{\"type\":\"cdvr\",\"id\":\"" + stbMetadata.getContentID() + "\",\"showid\":\"" +
                stbMetadata.getProductID() + "\",\"serviceID\":\"" + stbMetadata.getServiceID() + "\",\"currentAudioID\"" +
                ":\"" + stbMetadata.getAudioID() + "\",\"currentSubtitlesID\":\"" + stbMetadata.getSubtitleID() + "\"}";
    }

    /**
     * Picks the modality in priority order: a suggestion response means form; an init or post_init
     * message, or keyboard text, means text. Everything else falls back to audio, including the
     * intent message type.
     */
    private static String modalityJson(AuraRequest request) {
        String modality = "audio";
        if( request.getSuggestionBotResponse() != null) {
            modality = "form";
        }else if( (!TextUtils.isEmpty(request.getTypeOfMessageToAura()) &&
                ( request.getTypeOfMessageToAura().compareTo("init") == 0 ||
                        request.getTypeOfMessageToAura().compareTo("post_init") == 0 )) ||
                request.isTextFromKeyboard()){
            modality = "text";
        }
        return "{\"modality\":\"" + modality + "\"}";
    }
    /**
     * The type is tablet.android.ext or phone.android.ext. A null model or device id model gives
     * an empty deviceId. The interface language is the default locale's toString form, for example
     * es_ES.
     */
    private static String deviceJson(UserDataModel model) {
        String appName = ((AppUtils.isTablet() ? "tablet.android" : "phone.android") + ".ext");
        String deviceId = model != null && model.getDeviceIdModel() != null ? model.getDeviceIdModel().getDeviceId() : "";
        return "{\"type\":\"" + appName + "\",\"deviceId\":\"" + deviceId +
                "\",\"interfaceLanguaje\":\"" + Locale.getDefault().toString() + "\"}";
    }

    /**
     * Needs a non-null model with init data and common values. Missing account, suscripcion,
     * taquilla and profile values become empty strings, and -1 marks an absent demarcation.
     */
    private static String userContextJson(UserDataModel model, List<DeviceAuraModel> devices) {
        int demarcation = -1;
        if (model.getInitDataModel().getDemarcation() != null) {
            demarcation = model.getInitDataModel().getDemarcation().intValue();
        }
        String userAccountNumber = model.getInitDataModel().getAccountNumber() != null ? model.getInitDataModel().getAccountNumber() : "";
        String userProductList = model.getInitDataModel().getSuscripcion() != null ? model.getInitDataModel().getSuscripcion() : "";
        String userPurchaseList = model.getInitDataModel().getTaquilla() != null ? model.getInitDataModel().getTaquilla().toString() : "";
        String userProfile = model.getInitDataModel().getIdPerfil() != null ? model.getInitDataModel().getIdPerfil() : "";

        // Both branches are identical up to userSTBList. suprof is written without quotes, and the
        // quoted demarcation field is appended only when demarcation was present.
        if (demarcation != -1)
            return "{\"userAccountNumber\":\"" + userAccountNumber + "\",\"userProductList\":\"" + userProductList +
                    "\",\"userPurchaseList\":\"" + userPurchaseList + "\",\"userProfile\":\"" + userProfile + "\",\"suprof\":" +
                    model.getCommonValuesModel().getSelectedProfileId() + ",\"userSTBList\":" + devicesToJson(devices) + ",\"demarcation\":\"" +
                    model.getInitDataModel().getDemarcation() + "\"}";

        else
            return "{\"userAccountNumber\":\"" + userAccountNumber + "\",\"userProductList\":\"" + userProductList +
                    "\",\"userPurchaseList\":\"" + userPurchaseList + "\",\"userProfile\":\"" + userProfile +
                    "\",\"suprof\":" + model.getCommonValuesModel().getSelectedProfileId() + ",\"userSTBList\":" + devicesToJson(devices) + "}";

    }
    private static String deviceToJson(DeviceAuraModel device) {
        return "{\"friendlyName\":\"" + device.getFriendlyName() + "\",\"deviceId\":\"" + device.getDeviceID() + "\",\"identifier\":\"" +
                device.getIdentifier() + "\",\"remote_play_allowed\":\"" + device.getRemotePlayAllowed() + "\",\"remote_play_on\":\"" +
                device.getRemotePlayOn() + "\"}";

    }
    /**
     * Serializes devices into a JSON array. Null or empty gives []; otherwise entries are joined
     * with commas, so two devices give [{...},{...}] with no trailing comma.
     */
    private static String devicesToJson(List<DeviceAuraModel> devices) {
        String stringToAdd = null;
        String stringToReturn = "[]";
        if (devices != null && !devices.isEmpty()) {
            stringToReturn = "[";
            for (int i = 0; i < devices.size(); i++) {
                stringToAdd = deviceToJson(devices.get(i));
                if (i < devices.size() - 1)
                    stringToReturn += stringToAdd + ",";
                else
                    stringToReturn += stringToAdd;
            }
            stringToReturn += "]";

        }
        return stringToReturn;
    }

    /**
     * Wraps the message in a message activity from senderId, named AssistantBotUser, with a random
     * 14-character id. A ChannelData instance yields null; any other object is cast to
     * ChannelDataWithAttachment.
     */
    public static Object buildMessage(Object message, String type, String senderId) {
        Object object = null;
        // init, post_init and intent are sent with an empty type. Any other type, including an
        // empty one, passes through unchanged.
        if( !TextUtils.isEmpty(type) && ( type.compareTo("init") == 0 ||
                type.compareTo("post_init") == 0 ||
                type.compareTo("intent") == 0 ) )
        {
            type = "";
        }

        if( !( message instanceof ChannelData ) ) {
            object = new ActivityModelWithAttachment( "message",type,
                    idNameJson( senderId,"AssistantBotUser"),
                    (ChannelDataWithAttachment ) message, AppUtils.randomAlphanumeric(14));


        }


        return object;

    }

    private static String idNameJson(String id, String name) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}";
    }
    /**
     * value is inserted without quotes, so it must already be JSON. For example, init with
     * {"intent":"tv.init",...} gives {"type":"init","value":{"intent":"tv.init",...}}.
     */
    private static String typedValueJson(String type, String value) {
        return "{\"type\":\"" + type + "\",\"value\":" + value + "}";
    }

    /**
     * Builds each context fragment, logs it, and assembles the fragments into an AppContextModel
     * before building the channel data. The play mode, playing and screen fragments go into an
     * Application object first.
     */
    public static Object buildRequest(UserDataModel model, AppPreferences appPreferences, CastContext adsController, STBMetadata stbMetadata,
                                      List<DeviceAuraModel> devices, AuraRequest request, String cityName) {
        Object channelData = null;
        AppContextModel appContext = null;

        //Device
        String device = deviceJson( model );
        Logger.i(" device string: %s", device );
        //ChannelModality
        String channelModality = modalityJson( request );
        Logger.i (" channelModality string: %s", channelModality );
        String playModeString = resolvePlayMode( adsController );
        Logger.i( " playMode string : %s", playModeString );
        String playingString = playingJson( stbMetadata );
        Logger.i( " playing string : %s", playingString );
        String screenIdString = screenIdJson( request );
        Logger.i( " screenId string : %s", screenIdString );
        Application application = new Application( playModeString, playingString, screenIdString );

        String finalLocation = finalLocationJson( appPreferences );
        Logger.i( " finalLocation string : %s", finalLocation );

        //Aqui, UserContext
        String fullScreenAdvisor = fullScreenAdvisorJson( true );
        String userContext = userContextJson( model, devices );
        Logger.i( " userContext string : %s", userContext );
        String fullAuraJson = fullAuraJson( fullScreenAdvisor);

        //Tienes AppContext
        appContext = new AppContextModel( device, channelModality, application , finalLocation, userContext);


        channelData = buildChannelData( request, fullAuraJson, appContext, cityName );

        return channelData;
    }

    /**
     * Chooses the text from the request. A suggestion response sends its type with the
     * Gson-serialized value; init and post_init send a tv.init intent valued start or post_start;
     * intent sends the common help suggestion. These cases ignore cityName. Any other request
     * carries no text and adds cityName only when it is non-empty.
     */
    private static Object buildChannelData(AuraRequest request, String fullAuraJson, AppContextModel appContext, String cityName) {
        Object channelData = null;
        boolean isFromSuggestion = false;
        String text = null;


        if (request != null && request.getSuggestionBotResponse() != null) {
            text = typedValueJson( request.getSuggestionBotResponse().getType(),new Gson().toJson(request.getSuggestionBotResponse().getValue()) );
            isFromSuggestion = true;
        }
        else if (!TextUtils.isEmpty(request.getTypeOfMessageToAura()) &&
                request.getTypeOfMessageToAura().compareTo("init") == 0) {
            text = typedValueJson( "init","{\"intent\":\"tv.init\",\"entities\":[{\"type\":\"tv.init.type\",\"value\":\"start\",\"score\":1}]}" );
            isFromSuggestion = true;
        }
        else if (!TextUtils.isEmpty(request.getTypeOfMessageToAura()) &&
                request.getTypeOfMessageToAura().compareTo("post_init") == 0) {
            text = typedValueJson( "init","{\"intent\":\"tv.init\",\"entities\":[{\"type\":\"tv.init.type\",\"value\":\"post_start\",\"score\":1}]}" );
            isFromSuggestion = true;
        }
        else if (!TextUtils.isEmpty(request.getTypeOfMessageToAura()) &&
                request.getTypeOfMessageToAura().compareTo("intent") == 0) {
            text = typedValueJson( "suggestion","{\"intent\":\"intent.common.help\",\"entities\":[]}");
            isFromSuggestion = true;

        }

        if( isFromSuggestion ) {
            channelData = new ChannelDataWithAttachment( fullAuraJson, true, text, appContext );
        }else {
            channelData = TextUtils.isEmpty( cityName ) ? new ChannelDataWithAttachment( fullAuraJson, true, appContext ) :
                                                          new ChannelDataWithAttachment( fullAuraJson, true, appContext, cityName );
        }

        return channelData;
    }

    private static String fullScreenAdvisorJson(boolean fullScreenAdvisor) {
        return "{\"fullScreenAdvisor\":" + fullScreenAdvisor + "}";
    }

    private static String fullAuraJson(String fullScreenAdvisor) {
        return "{\"fullAura\":" + fullScreenAdvisor + "}";
    }


    /**
     * Returns a bare key-value pair without surrounding braces: outsidehome when the autologin
     * state is A, and home for any other state.
     */
    private static String finalLocationJson(AppPreferences appPreferences) {
        String finalLocation = "";
        if( appPreferences.getStateAutologin().compareTo( "A" ) != 0)
            finalLocation += "\"logical\":\"" + "home\"";
        else
            finalLocation +=  "\"logical\":\"" + "outsidehome\"";
        return finalLocation;

    }

    /**
     * Null metadata gives {}. Metadata with an empty or unrecognized mnemonic, or a Video service
     * other than vod, catchup or cdvr, gives an empty string instead.
     */
    private static String playingJson(STBMetadata metadata) {
        String contextType = "";

        if (metadata != null) {
            String mnemonic = metadata.getMnemonic();
            String service = metadata.getService();

            if( !TextUtils.isEmpty( mnemonic ) ) {
                if (mnemonic.compareTo("TvChannels") == 0) {
                    contextType = paseJson(metadata);
                } else if (mnemonic.compareTo("Video") == 0) {
                    if (service.compareTo("vod") == 0) {
                        contextType = vodJson(metadata);
                    } else if (service.compareTo("catchup") == 0) {
                        contextType = catchupJson(metadata);
                    } else if (service.compareTo("cdvr") == 0) {
                        contextType = cdvrJson(metadata);
                    }
                }
            }
        }else{
            contextType = "{}";
        }

        return contextType;
    }

    /**
     * Builds id, mne and pg from the app position. A position without a mapping produces the text
     * null for mne and pg, because string concatenation renders null that way.
     */
    private static String screenIdJson(AuraRequest request) {
        return "{\"id\":\"" + request.getAppPosition() + "\",\"mne\":\"" + screenMnemonic( request.getAppPosition() ) + "\",\"pg\":\"" + screenPageName( request.getAppPosition() ) + "\"}";
    }

    /**
     * Maps the four known positions; portada_general and portada_promocion share PORTADA, and any
     * other position returns null.
     */
    private static String screenMnemonic(String currentPosition) {
        String screenMnemonic = null;
        switch (currentPosition) {
            case "portada_buscar":
                screenMnemonic = "BUSCADOR";
                break;
            case "portada_ficha":
                screenMnemonic = "FICHA";
                break;
            case "portada_general":
            case "portada_promocion":
                screenMnemonic = "PORTADA";
                break;
        }
        return screenMnemonic;
    }

    /**
     * Uses the same positions as screenMnemonic, except that portada_buscar maps to RESULTADOS
     * rather than BUSCADOR.
     */
    private static String screenPageName(String currentPosition) {
        String screenPageName = null;
        switch (currentPosition) {
            case "portada_buscar":
                screenPageName = "RESULTADOS";
                break;
            case "portada_ficha":
                screenPageName = "FICHA";
                break;
            case "portada_general":
            case "portada_promocion":
                screenPageName = "PORTADA";
                break;
        }
        return screenPageName;
    }


    /**
     * Request types 1, 3 and 4 always count as text input; for any other type the keyboard flag
     * decides.
     */
    public static Boolean isTextInput(AuraRequest request) {
        if( request.getTypeOfRequest() == 1 ||
            request.getTypeOfRequest() == 3 ||
            request.getTypeOfRequest() == 4 )
            return true;
        else
            return request.isTextFromKeyboard();
    }

    /**
     * When Play Services are available, the refresh is posted to the main thread and not waited
     * on, so this call may return the mode stored before the refresh runs. A cast state change
     * then shows up on a later call. Without Play Services the result is always local.
     */
    private static String resolvePlayMode( CastContext adsController ) {
            if ( PlayServicesCheck.isPlayServicesAvailable(App.appContext) ) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> updatePlayMode(adsController));
                if( !TextUtils.isEmpty( playMode ) ) {
                    return playMode;
                }
            }
        return "local";
    }

    private static void updatePlayMode( CastContext adsController) {
        // 4 is the Cast framework's CastState.CONNECTED value; any other cast state yields local.
        playMode = adsController.getCastState() == 4 ? "remote" : "local";
    }


}
