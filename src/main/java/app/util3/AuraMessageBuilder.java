/*
 * Builds the JSON text sent to the Aura bot, mostly by string concatenation, with a few model
 * objects holding the pieces. buildAuraRequest is the entry point: it builds device, channel
 * modality, play mode, playing content, screen, location and user context fragments and packs them
 * into an Application and an AppContextModel. buildChannelData then wraps that context in a
 * ChannelDataWithAttachment whose type and value depend on the request's message type.
 * createMessageActivity turns a ChannelDataWithAttachment into the outgoing message activity. Play
 * mode is shared through a static field that a task posted to the main thread writes and later
 * calls read.
 */
package app.util3;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.Logger;

public class AuraMessageBuilder {

    /**
     * Written only by updatePlayMode on the main thread and read by resolvePlayMode; it starts as
     * null, so resolvePlayMode falls back to "local" until an update has run.
     */
    private static String playMode;

    private static String deviceToJson(DeviceAuraModel deviceAuraModel) {
        // Every field, including the two remote play flags, is wrapped in quotes, so each comes
        // out as a JSON string whatever the getter returns.
        String builder = "{\"friendlyName\":\"" + deviceAuraModel.getFriendlyName() + "\"" +
                ",\"deviceId\":\"" + deviceAuraModel.getDeviceID() + "\"" +
                ",\"identifier\":\"" + deviceAuraModel.getIdentifier() + "\"" +
                ",\"remote_play_allowed\":\"" + deviceAuraModel.getRemotePlayAllowed() + "\"" +
                ",\"remote_play_on\":\"" + deviceAuraModel.getRemotePlayOn() +
                "\"}";
        return builder;
    }

    /**
     * Joins the device fragments into a JSON array; null and empty lists both give "[]".
     */
    private static String deviceListToJson(List<DeviceAuraModel> deviceAuraModelList) {
        String deviceListJson = null;
        if (deviceAuraModelList != null && !deviceAuraModelList.isEmpty()) {
            // A comma follows every element except the last, so two devices give "[" + d0 + "," +
            // d1 + "]".
            for (int f = 0; f < deviceAuraModelList.size(); f++) {
                String json = deviceToJson(deviceAuraModelList.get(f));
                if (f == 0) {
                    deviceListJson = "[" + json;
                } else {
                    deviceListJson += json;
                }
                if (f < (deviceAuraModelList.size() - 1)) {
                    deviceListJson += ",";
                }
            }
            deviceListJson += "]";
        } else {
            deviceListJson = "[]"; // no hay ningún dispositivo
        }
        return deviceListJson;
    }

    /**
     * The sender id is contentActivity and the sender name is fixed;
     * AuraResponseParser.parseChannelData skips activities whose sender has that same name.
     */
    public static Object createMessageActivity(Object channelData, String typeOfMessage, String contentActivity) {

        // The "post_init" and "intent" types are cleared as well, so for those three the activity
        // carries an empty message type.
        String msgType = typeOfMessage;
        //if is the init, we dont use type of message
        if (!TextUtils.isEmpty(typeOfMessage) &&
                ((typeOfMessage.compareTo("init") == 0) ||
                        (typeOfMessage.compareTo("post_init") == 0) ||
                        (typeOfMessage.compareTo("intent") == 0))) {
            msgType = "";
        }

        // Build the full object
        return channelData instanceof ChannelData ? null : new ActivityModelWithAttachment("message", msgType, senderJson(contentActivity, "DLUserAuraMovistarPlus"), (ChannelDataWithAttachment) channelData, AppUtils.generateRandomString(14));
    }

    /**
     * The value is inserted without quotes, so it must already be JSON; for example type "init"
     * with a tv.init object gives {"type":"init","value":{...}}.
     */
    private static String typeValueJson(String type, String value) {
        String builder = "{\"type\":\"" + type + "\"" +
                ",\"value\":" + value +
                "}";
        return builder;
    }

    private static String senderJson(String id, String name) {
        String builder = "{\"id\":\"" + id + "\"" +
                ",\"name\":\"" + name + "\"" +
                "}";
        return builder;
    }

    /**
     * Used for Video metadata whose service is "cdvr"; it emits type "cdvr" with content, product,
     * service, audio and subtitle ids.
     */
    private static String cdvrMetadataJson(STBMetadata stbMetadata) {
        String builder =
                "{\"type\":\"cdvr\"" +
                        ",\"id\":\"" + stbMetadata.getContentID() + "\"" +
                        ",\"showid\":\"" + stbMetadata.getProductID() + "\"" +
                        ",\"serviceID\":\"" + stbMetadata.getServiceID() + "\"" +
                        ",\"currentAudioID\":\"" + stbMetadata.getAudioID() + "\"" +
                        ",\"currentSubtitlesID\":\"" + stbMetadata.getSubtitleID() + "\"" +
                        "}";
        return builder;
    }

    /**
     * deviceRequest must be non-null, because channelModalityJson, screenJson and buildChannelData
     * read it without a check. userDataModel must be non-null too, since userContextJson reads it
     * without a check.
     */
    public static Object buildAuraRequest(UserDataModel userDataModel, PreferencesManager preferencesManager, i3.b_2 castContext, STBMetadata stbMetadata, List<DeviceAuraModel> devices, AuraRequest deviceRequest, String contentActivity) {
        String device = deviceInfoJson(userDataModel);
        Logger.i(" device string: %s", device);

        String channelModality = channelModalityJson(deviceRequest);
        Logger.i(" channelModality string: %s", channelModality);

        // This local shadows the static playMode field; the static one is only read inside
        // resolvePlayMode.
        String playMode = resolvePlayMode(castContext);
        Logger.i(" playMode string : %s", playMode);

        String playing = playingJson(stbMetadata);
        Logger.i(" playing string : %s", playing);

        String screen = screenJson(deviceRequest);
        Logger.i(" screenId string : %s", screen);

        // The Application receives the play mode and the raw playing and screen fragments, while
        // the remaining fragments go straight into AppContextModel below.
        Application application = new Application(playMode, playing, screen);

        String finalLocation = finalLocationJson(preferencesManager);
        Logger.i(" finalLocation string : %s", finalLocation);

        String userContext = userContextJson(userDataModel, devices);
        Logger.i(" userContext string : %s", userContext);

        AppContextModel appContextModel = new AppContextModel(device, channelModality, application, finalLocation, userContext);
        // Always called with true, so the attachment's base JSON is always
        // {"fullAura":{"fullScreenAdvisor":true}}.
        String fullScreenAdvisorJSON = fullScreenAdvisorJson(true);
        String fullAuraJSON = fullAuraJson(fullScreenAdvisorJSON);
        return buildChannelData(deviceRequest, fullAuraJSON, appContextModel, contentActivity);
    }

    /**
     * The order of the checks sets precedence: a suggestion response gives "form", even when the
     * message type is init or the text came from the keyboard.
     */
    private static String channelModalityJson(AuraRequest deviceRequest) {
        String channelModality = "";
        if (deviceRequest.getSuggestionBotResponse() != null) {
            channelModality = "form";
        } else if ((!TextUtils.isEmpty(deviceRequest.getTypeOfMessageToAura())
                && (deviceRequest.getTypeOfMessageToAura().compareTo("init") == 0
                || deviceRequest.getTypeOfMessageToAura().compareTo("post_init") == 0)) ||
                deviceRequest.isTextFromKeyboard()) {
            // Only "init" and "post_init" count here; an "intent" message without keyboard text
            // falls through to "audio".
            channelModality = "text";
        } else {
            channelModality = "audio";
        }
        return "{\"modality\":\"" + channelModality + "\"}";
    }

    /**
     * Same shape as the cdvr fragment.
     */
    private static String catchupMetadataJson(STBMetadata stbMetadata) {
        // Emits the catchup type tag "cutv" with the same fields as the cdvr fragment.
        return "{\"type\":\"cutv\"" +
                ",\"id\":\"" + stbMetadata.getContentID() + "\"" +
                ",\"showid\":\"" + stbMetadata.getProductID() + "\"" +
                ",\"serviceID\":\"" + stbMetadata.getServiceID() + "\"" +
                ",\"currentAudioID\":\"" + stbMetadata.getAudioID() + "\"" +
                ",\"currentSubtitlesID\":\"" + stbMetadata.getSubtitleID() + "\"" +
                "}";
    }

    private static String deviceInfoJson(UserDataModel userDataModel) {
        // The type becomes "tablet.android.ext" or "phone.android.ext". The deviceId is empty when
        // the user data or its device id model is null, and the language is the default Locale's
        // toString, such as "es_ES".
        return "{\"type\":\"" + ((AppUtils.isTablet() ? "tablet.android" : "phone.android") + "" + ".ext") + "\"" + ",\"deviceId\":\"" + ((userDataModel != null && userDataModel.getDeviceIdModel() != null) ? userDataModel.getDeviceIdModel().getDeviceId() : "") + "\"" + ",\"interfaceLanguaje\":\"" + Locale.getDefault().toString() + "\"}";
    }

    /**
     * Used for the "TvChannels" mnemonic; startOver and recordingAllowed are written as bare
     * numbers, while the ids are quoted.
     */
    private static String tvChannelMetadataJson(STBMetadata stbMetadata) {
        int startOverValue = 0;
        // A missing start-over value is sent as 0.
        if (stbMetadata.getStartOver() != null) {
            startOverValue = stbMetadata.getStartOver().intValue();
        }
        String builder = "{\"type\":\"pase\"" +
                ",\"startOver\":" + startOverValue +
                ",\"recordingAllowed\":" + stbMetadata.getRecordingAllowed().intValue() +
                ",\"showid\":\"" + stbMetadata.getProductID() + "\"" +
                ",\"serviceID\":\"" + stbMetadata.getServiceID() + "\"" +
                ",\"service_uid\":\"" + stbMetadata.getServiceUID() + "\"" +
                "}";
        return builder;
    }

    /**
     * VOD metadata carries only the content id and the current audio and subtitle ids, with no
     * product or service fields.
     */
    private static String vodMetadataJson(STBMetadata stbMetadata) {
        String builder = "{\"type\":\"vod\"" +
                ",\"id\":\"" + stbMetadata.getContentID() + "\"" +
                ",\"currentAudioID\":\"" + stbMetadata.getAudioID() + "\"" +
                ",\"currentSubtitlesID\":\"" + stbMetadata.getSubtitleID() + "\"" +
                "}";
        return builder;
    }

    /**
     * Each branch that sets buildChannel builds a channel data object that carries a type/value
     * suggestion and drops contentActivity. Only the final else uses contentActivity, and only
     * when it is non-empty.
     */
    private static Object buildChannelData(AuraRequest deviceRequest, String fullgAuraJSON, AppContextModel appContextModel, String contentActivity) {
        ChannelDataWithAttachment channelData = null;
        String value = "";
        String type = "";
        boolean buildChannel = false;
        // A suggestion response takes precedence over every message type; its value is serialized
        // with Gson, so typeValueJson gets valid JSON.
        if (deviceRequest != null && deviceRequest.getSuggestionBotResponse() != null) {
            type = deviceRequest.getSuggestionBotResponse().getType();
            Gson gson = new Gson();
            String json = gson.toJson(deviceRequest.getSuggestionBotResponse().getValue());
            value = json;
            buildChannel = true;
        } else if (!TextUtils.isEmpty(deviceRequest.getTypeOfMessageToAura())
                && deviceRequest.getTypeOfMessageToAura().compareTo("init") == 0) {
            type = "init";
            value = "{\"intent\":\"tv.init\"," +
                    "\"entities\":[{\"type\":\"tv.init.type\",\"value\":\"start\",\"score\":1}]}";
            buildChannel = true;
        } else if (!TextUtils.isEmpty(deviceRequest.getTypeOfMessageToAura())
                && deviceRequest.getTypeOfMessageToAura().compareTo("post_init") == 0) {
            // "post_init" keeps the type "init" and differs from "init" only in the entity value
            // "post_start".
            type = "init";
            value = "{\"intent\":\"tv.init\"," +
                    "\"entities\":[{\"type\":\"tv.init.type\",\"value\":\"post_start\",\"score\":1}]}";
            buildChannel = true;
        } else if (!TextUtils.isEmpty(deviceRequest.getTypeOfMessageToAura())
                && deviceRequest.getTypeOfMessageToAura().compareTo("intent") == 0) {
            // The "intent" message type is sent as a suggestion asking for the common help intent,
            // with no entities.
            type = "suggestion";
            value = "{\"intent\":\"intent.common.help\",\"entities\":[]}";
            buildChannel = true;
        } else {
            channelData = !TextUtils.isEmpty(contentActivity) ?
                    new ChannelDataWithAttachment(fullgAuraJSON, true, appContextModel, contentActivity) :
                    new ChannelDataWithAttachment(fullgAuraJSON, true, appContextModel);
        }
        // A default empty type and value are never sent, because buildChannel is false whenever
        // the final else branch ran.
        return buildChannel ? new ChannelDataWithAttachment(fullgAuraJSON, true, typeValueJson(type, value), appContextModel) : channelData;
    }

    private static String fullAuraJson(String fullScreenAdvisorJSON) {
        return "{\"fullAura\":" + fullScreenAdvisorJSON + "}";
    }

    private static String fullScreenAdvisorJson(boolean debugOn) {
        return "{\"fullScreenAdvisor\":" + debugOn + "}";
    }

    /**
     * Returns a bare "logical" key/value pair, not a JSON object. It gives "outsidehome" only when
     * the autologin state equals "A" and "home" otherwise.
     */
    private static String finalLocationJson(PreferencesManager preferencesManager) {

        int wifiPoks = preferencesManager.getStateAutologin().compareTo("A");

        if (wifiPoks != 0) {
            return "\"logical\":\"" + "home\"";
        } else {
            return "\"logical\":\"" + "outsidehome\"";
        }
    }

    /**
     * appPosition must be non-null, because a switch on a null String throws NullPointerException.
     * Positions outside the four cases return null.
     */
    private static String mnemonicForScreen(String appPosition) {
        String key = null;

        switch (appPosition) {
            case "portada_general":
                key = "PORTADA";
                break;
            // The general and promotion covers share the same key, so the server cannot tell them
            // apart by mnemonic.
            case "portada_promocion":
                key = "PORTADA";
                break;
            case "portada_buscar":
                key = "BUSCADOR";
                break;
            case "portada_ficha":
                key = "FICHA";
                break;
        }
        return key;
    }

    /**
     * Request types 1, 3 and 4 always count as text. Any other type depends only on the keyboard
     * flag.
     */
    public static Boolean isTextInput(AuraRequest deviceRequest) {
        Boolean isTextInput;
        if (deviceRequest.getTypeOfRequest() == 1
                || deviceRequest.getTypeOfRequest() == 3
                || deviceRequest.getTypeOfRequest() == 4) {
            isTextInput = true;
        } else {
            isTextInput = deviceRequest.isTextFromKeyboard();
        }
        return isTextInput;
    }

    /**
     * This matches mnemonicForScreen except for "portada_buscar", which maps to "RESULTADOS" here
     * and to "BUSCADOR" there.
     */
    private static String pageGroupForScreen(String appPosition) {
        String key = null;
        switch (appPosition) {
            case "portada_general":
                key = "PORTADA";
                break;
            case "portada_promocion":
                key = "PORTADA";
                break;
            case "portada_buscar":
                key = "RESULTADOS";
                break;
            case "portada_ficha":
                key = "FICHA";
                break;

        }
        return key;
    }

    /**
     * updatePlayMode is posted to the main thread rather than run here, and the stored value is
     * read right away. When the service check fails, or nothing is stored yet, the result is
     * "local".
     */
    private static String resolvePlayMode(i3.b_2 castContext) {
        String playModeValue = "local";
        if (ServiceAvailability.isServiceAvailable(App.appContext)) {
            // the cast state is refreshed on the main thread; the last stored value is used here
            AndroidSchedulers.mainThread()
                    .scheduleDirect(() -> updatePlayMode(castContext));

            if (!TextUtils.isEmpty(playMode)) {
                playModeValue = playMode;
            }
        }
        return playModeValue;
    }

    /**
     * A null metadata object gives "{}". An empty mnemonic, or a Video mnemonic whose service is
     * not vod, catchup or cdvr, leaves the initial empty value.
     */
    private static String playingJson(STBMetadata stbMetadata) {
        String playingValue = "";
        if (stbMetadata != null) {
            String mnemonic = stbMetadata.getMnemonic();
            String service = stbMetadata.getService();
            if (TextUtils.isEmpty(mnemonic)) {
                // playing is empty
            } else if (mnemonic.compareTo("TvChannels") == 0) {
                playingValue = tvChannelMetadataJson(stbMetadata);
            } else if (mnemonic.compareTo("Video") == 0) {
                // service is compared without a null check, so Video metadata is expected to carry
                // a service.
                if (service.compareTo("vod") == 0) {
                    playingValue = vodMetadataJson(stbMetadata);
                } else if (service.compareTo("catchup") == 0) {
                    playingValue = catchupMetadataJson(stbMetadata);
                } else if (service.compareTo("cdvr") == 0) {
                    playingValue = cdvrMetadataJson(stbMetadata);
                }
            }
        } else {
            playingValue = "{}";
        }
        return playingValue;
    }

    private static String screenJson(AuraRequest deviceRequest) {
        // For "portada_buscar" this gives
        // {"id":"portada_buscar","mne":"BUSCADOR","pg":"RESULTADOS"}. An unmapped position gets
        // null from both lookups, and concatenation writes that null as text inside the quotes.
        return "{\"id\":\"" + deviceRequest.getAppPosition() + "\"" +
                ",\"mne\":\"" + mnemonicForScreen(deviceRequest.getAppPosition()) + "\"" +
                ",\"pg\":\"" + pageGroupForScreen(deviceRequest.getAppPosition())
                + "\"}";
    }

    private static String userContextJson(UserDataModel userDataModel, List<DeviceAuraModel> devices) {
        // User context
        int demarcation = -1; // invalid
        // -1 is the marker for an absent demarcation, so a stored demarcation of -1 also leaves
        // the key out.
        if (userDataModel.getInitDataModel().getDemarcation() != null) {
            demarcation = userDataModel.getInitDataModel().getDemarcation().intValue();
        }
        // Each optional string field defaults to empty, so missing data is still sent as a quoted
        // empty string.
        String accountNumber = "";
        if (userDataModel.getInitDataModel().getAccountNumber() != null) {
            accountNumber = userDataModel.getInitDataModel().getAccountNumber();
        }
        String subscip = "";
        if (userDataModel.getInitDataModel().getSuscripcion() != null) {
            subscip = userDataModel.getInitDataModel().getSuscripcion();
        }
        String taquilla = "";
        if (userDataModel.getInitDataModel().getTaquilla() != null) {
            taquilla = userDataModel.getInitDataModel().getTaquilla().toString();
        }
        String profileId = "";
        if (userDataModel.getInitDataModel().getIdPerfil() != null) {
            profileId = userDataModel.getInitDataModel().getIdPerfil();
        }
        // suprof is written unquoted, and userSTBList is embedded as a raw array from
        // deviceListToJson.
        String userContextValueNoDemarcation =
                "{\"userAccountNumber\":\"" + accountNumber + "\"" +
                        ",\"userProductList\":\"" + subscip + "\"" +
                        ",\"userPurchaseList\":\"" + taquilla + "\"" +
                        ",\"userProfile\":\"" + profileId + "\"" +
                        ",\"suprof\":" + userDataModel.getCommonValuesModel().getSelectedProfileId() +
                        ",\"userSTBList\":" + deviceListToJson(devices) +
                        "}";
        // This is identical to the string above apart from the trailing quoted demarcation, e.g.
        // "demarcation":"5" when the value is 5.
        String userContextValue =
                "{\"userAccountNumber\":\"" + accountNumber + "\"" +
                        ",\"userProductList\":\"" + subscip + "\"" +
                        ",\"userPurchaseList\":\"" + taquilla + "\"" +
                        ",\"userProfile\":\"" + profileId + "\"" +
                        ",\"suprof\":" + userDataModel.getCommonValuesModel().getSelectedProfileId() +
                        ",\"userSTBList\":" + deviceListToJson(devices) +
                        ",\"demarcation\":\"" + userDataModel.getInitDataModel().getDemarcation() +
                        "\"}";
        // Both variants are always built, and the sentinel decides which one is returned.
        return (demarcation != -1) ? userContextValue : userContextValueNoDemarcation;
    }

    private static void updatePlayMode(i3.b_2 castContext) {
        // Sets "remote" only when castContext.c() returns 4; any other value gives "local".
        playMode = (castContext.c() == 4) ? "remote" : "local";
    }

}
