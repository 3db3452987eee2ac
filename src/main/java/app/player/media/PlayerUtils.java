/*
 * Stateless static helpers for the player. They build a PlayerDataModel from a detail, a channel,
 * a catalog content or a promo video URL, and read fields back off a model with null-safe
 * defaults. They also map asset and live types to a URL segment and an event id, and turn HTTP
 * playback failures into code pairs that isAuthenticationError classifies. getAssetType returns ""
 * and getContentType returns "NO_CONTENT" instead of null, so isIncidenceMode, getChannelCode,
 * getCatchUpLink, getPlayerTypeCode and getServiceUidAsInt can compare the result directly. The
 * remaining helpers cover manifest type detection, decoder checks, duration formatting,
 * configuration flags, cpuinfo parsing and tracking parameters.
 */
package app.player.media;

import logging.Logger;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import app.model2.AvailabilityState;
import app.repository.RightsEvaluator;
import app.util.DetailHelper;
import app.util.AppUtils;
import app.util.LinkResolver;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.channelModel.PaseLive;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.domain.ResponseLicenseError;
import com.callarix.android.models.domain.RightsInfo;
import com.callarix.android.models.domain.TheDetail;
import com.velmenix.pulse.MediaFile;

import es.belbefen.yomvi.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PlayerUtils {

    /**
     * There is no null check, so a null link throws NullPointerException.
     */
    public static String getLinkHref(Link link) {
        return link.getHref();
    }
    /**
     * Returns -1 for a null URL. Otherwise the result is ExoPlayer's content type inferred from
     * the parsed URI.
     */
    public static int inferContentType(String manifestURL) {
        int type = -1;
        if (manifestURL != null) {
            Uri uri = Uri.parse(manifestURL);
            type = Util.inferContentType(uri);
        }
        return type;
    }

    /**
     * Matches a substring anywhere in the URL, and DASH is tested first. For example,
     * "a/x.mpd?f=.m3u8" yields the MPD type. A URL matching neither, or a null URL, gives null.
     */
    public static String getManifestMimeType(String manifestUrl) {
        if (manifestUrl != null) {
            if (manifestUrl.contains(".mpd")) {
                return MimeTypes.APPLICATION_MPD;
            } else if (manifestUrl.contains(".m3u8")) {
                return MimeTypes.APPLICATION_M3U8;
            }
        }

        return null;
    }


    /**
     * getContentType never returns null, so a null model gives "NO_CONTENT" here and this returns
     * false.
     */
    public static boolean isIncidenceMode(PlayerDataModel playerDataModel) {
        return getContentType(playerDataModel).equals("INCIDENCE_MODE");
    }

    /**
     * This method retrieves whether the content is preferential
     * @param playerDataModel the player model
     * @return the preferential flag of the model, or null when it is unknown
     */
    public static Boolean getPreferential(PlayerDataModel playerDataModel){

        Boolean result = null;
        if(playerDataModel != null && playerDataModel.isPreferential()!= null){
            result = playerDataModel.isPreferential();
        }
        return result;
    }

    public static Boolean isFauRequired(Link manifestLink) {

        // Looks only at the first auth requirement in the hints. The result is true only if that
        // requirement's realms contain exactly "fau", and later requirements are ignored.
        Boolean result = false;
        if(manifestLink != null && manifestLink.getHints() != null && manifestLink.getHints().getAuthReq() != null && !manifestLink.getHints().getAuthReq().isEmpty())
        {
            List<String> listRealms = manifestLink.getHints().getAuthReq().get(0).getRealms();
            if(listRealms != null && !listRealms.isEmpty())
            {
                for(String realm: listRealms){
                    if("fau".equals(realm)){
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static boolean isFreeToView(PlayerDataModel playerDataModel) {
        if(playerDataModel != null && playerDataModel.getRightsState() != null) {
            Logger.debug("Tipo comercial: %d", playerDataModel.getRightsState().ordinal());
            // True only for the VER_GRATIS state. A null model or a null rights state gives false.
            return playerDataModel.getRightsState().equals(AvailabilityState.VER_GRATIS);
        }
        return false;
    }

    public static boolean isAuthenticationError(Exception e) {
        boolean result = false;
        try {
            // getErrorCodes returns (0,0) for unknown exceptions, which leads to false. For a 400
            // or 500 response, first holds the code parsed from the response body, not the HTTP
            // status. If first or second is null, unboxing throws and the catch below returns
            // false.
            Pair<Integer, Integer> errorCodes = PlayerUtils.getErrorCodes(e);
            if (errorCodes.first == 400) {
                switch (errorCodes.second) {
                    case 1007:
                    case 4000:
                    case 4109:
                    case 4111:
                    case 4005:
                    case 4006:
                        result=true;
                        break;
                    default:
                        // Any other error code sent with a 400 is not treated as an authentication
                        // error. It is reported to Crashlytics with the pair's text.
                        FirebaseCrashlytics.getInstance().recordException(new IllegalAccessError("" + errorCodes));
                        break;
                }
            }else if (errorCodes.first == 401) {
                // A 401 counts as an authentication error whatever its second code is.
                result=true;
            }
        } catch (Exception exceptionPixel) {
            Logger.error(exceptionPixel);
        }
        return result;
    }

    /**
     * This method appends the user and device query parameters to the manifest URL.
     * @param manifestUrl The manifest url
     * @param userProfileID The user profile ID
     * @return The manifest URL including these query params
     */
    public static String appendUserParams (String manifestUrl, String userProfileID) {
        Uri uri = Uri.parse(manifestUrl);
        Uri.Builder builder =  new Uri.Builder();
        builder.scheme(uri.getScheme())
                .encodedAuthority(uri.getAuthority());
        builder.encodedPath(uri.getEncodedPath());
        builder.appendQueryParameter(App.appContext.getString(R.string.user_query_name), userProfileID);
        builder.appendQueryParameter(App.appContext.getString(R.string.device_query_name), AppUtils.getDeviceValue());
        return builder.build().toString();
    }

    public static boolean hasSoftwareDecoder(String mimeType) {
        List<MediaCodecInfo> decoderInfoArrayList = new ArrayList<>();
        try {
            // Queries decoders without requiring secure or tunneling support. The result is true
            // if at least one decoder is software-only. A failed query is logged and gives false.
            List<MediaCodecInfo> decoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, false, false);
            for (MediaCodecInfo decoderInfo : decoderInfos) {
                if (decoderInfo.softwareOnly) {
                    Logger.debug("-----------SOFTWARE------------------");
                    Logger.debug("Name: %s", decoderInfo.name);
                    Logger.debug("mimeType: %s", decoderInfo.mimeType);
                    Logger.debug("-------------------------------------");
                    decoderInfoArrayList.add(decoderInfo);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return !decoderInfoArrayList.isEmpty();
    }

    public static String formatDuration(long mod) {
        // Splits the millisecond count into whole hours, the minutes left over and the seconds
        // left over. For example, 3723000 ms gives 1, 2 and 3, printed as "1:02:03", while 83000
        // ms gives "01:23". Hours are not zero-padded, so 12 hours prints as "12:..".
        long hours = TimeUnit.MILLISECONDS.toHours(mod);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(mod) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mod));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(mod) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mod));
        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            return String.format("%01d:%02d:%02d", hours, minutes, seconds);
        }
    }

    public static Boolean isBingeWatchingEnabled(Context context) {
        // Defaults to true when the context or its value is missing. Boolean.parseBoolean does not
        // throw: it returns true only for "true" in any letter case, so any other text turns the
        // flag off.
        Boolean result = true;
        if(context != null && context.getAdserver_binge_watching()!= null){
            try{
                result = Boolean.parseBoolean(context.getAdserver_binge_watching());
            }catch(Exception e){
                result  = true;
            }
        }
        return result;
    }

    public static Boolean isVideoServerEnabled(Context context) {
        // Uses the same rule as isBingeWatchingEnabled: a missing value means true, and any text
        // other than "true" (in any case) means false.
        Boolean result = true;
        if(context != null && context.getServidorVideos() != null){
            try{
                result = Boolean.parseBoolean(context.getServidorVideos());
            }catch(Exception e){
                result  = true;
            }
        }
        return result;
    }

    public static String getAssetType(PlayerDataModel playerDataModel) {
        if(playerDataModel != null && playerDataModel.getAssetType() != null) {
            return playerDataModel.getAssetType();
        }
        // Returns "" rather than null so callers can call isEmpty or equals directly. An empty
        // asset type is treated as live by getCatchUpLink and getPlayerTypeCode.
        return "";
    }

    public static Map<String, String> readCpuInfo() throws FileNotFoundException {
        try {
            BufferedReader br;
            br = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            Map<String, String> co = new HashMap<>();
            while (true) {
                if (!((line = br.readLine()) != null)) break;
                // Each line is split on every colon and only the first two pieces are used, so a
                // value that itself contains ':' is cut at that colon. A line with no colon, or
                // with nothing after it, yields a single piece and is skipped.
                String[] vals = line.split(":");
                if (vals.length > 1) {
                    String k = vals[0].trim();
                    // For example, "model name : X" is stored under "cpu_model". Repeated keys
                    // overwrite earlier ones, so on a multi-core device the last processor block
                    // wins.
                    k = k.replace(" ", "_");
                    if(k.equals("model_name")) {
                        k = "cpu_model";
                    }
                    String v = vals[1].trim();
                    co.put(k, v);
                }
            }
            br.close();
            return co;
        } catch (IOException e) {
            // Rethrown unchecked so only FileNotFoundException has to be declared
            throw sneakyThrow(e);
        }
    }

    /**
     *
     * @param playerDataModel the player model
     * @return the CAS id as an int, or null when the asset type is not VOD or there is no CAS id
     */
    public static Integer getCasIdAsInt(PlayerDataModel playerDataModel){

        Integer result = null;
        // The asset type must equal "VOD" exactly, with case-sensitive comparison.
        if(playerDataModel!=null && playerDataModel.getAssetType()!= null && playerDataModel.getAssetType().equals("VOD") && playerDataModel.getCasId() != null){
            result =  AppUtils.parseIntSafe(playerDataModel.getCasId());
        }
        return result;
    }

    public static String getChannelCode(PlayerDataModel playerDataModel) {
        String result = null;
        // A channel code is returned only for LIVE content. VOD, promo and NO_CONTENT models give
        // null.
        if (playerDataModel != null && getContentType(playerDataModel).equals("LIVE")
                && playerDataModel.getCodCadenaTv() != null) {
            result = playerDataModel.getCodCadenaTv();
        }
        return result;
    }

    public static String getContentType(PlayerDataModel playerDataModel) {
        if(playerDataModel != null && playerDataModel.getTypeOfContent() != null) {
           return playerDataModel.getTypeOfContent();
        }
        // A sentinel value so that equals checks in callers never run on null.
        return "NO_CONTENT";
    }

    /**
     * Returns the pair (eventId, urlPoint). A known asset type picks its own segment, and any
     * other asset type falls back to "voditems". With no asset type and no live type, the channel
     * code wins, then the id, then two empty strings. With a live type, that type stays as the
     * segment and the event id is chosen from it. For example, ("NPVR", null, 42, null) gives
     * ("42","npvr"), and (null, "channels", null, "C1") gives ("C1","channels").
     */
    public static Pair<String, String> resolveStreamPair(String assetType, String liveType, Integer id, String channelCode) {
        // urlPoint starts as liveType so that the live branch below keeps it unchanged.
        String eventId = null, urlPoint = liveType;

        try {
            if (assetType != null) {
                // Every case here converts id with Integer.toString, which needs a non-null id.
                switch (assetType) {
                    case "U7D":
                        urlPoint = "u7d";
                        eventId = Integer.toString(id);
                        break;
                    case "NPVR":
                        urlPoint = "npvr";
                        eventId = Integer.toString(id);
                        break;
                    case "LTCU":
                        urlPoint = "ltcu";
                        eventId = Integer.toString(id);
                        break;
                    case "SOON":
                        urlPoint = "soon";
                        eventId = Integer.toString(id);
                        break;
                    default:
                        urlPoint = "voditems";
                        eventId = Integer.toString(id);
                        break;
                    }
            }else if(liveType == null){
                if(channelCode != null && !channelCode.isEmpty()){
                    urlPoint = "channels";
                    eventId = channelCode;
                }else if(id != null){
                    urlPoint = "voditems";
                    eventId = Integer.toString(id);
                }else{
                    urlPoint = "";
                    eventId = "";
                }
            }else{
                // Any live type other than "channels" or "events" keeps its own name as urlPoint
                // but gets a null eventId.
                switch (liveType) {
                    case "channels":
                        eventId = channelCode;
                        break;
                    case "events":
                        eventId = Integer.toString(id);
                        break;
                    default:
                        eventId = null;
                        break;
                }
            }
        }
        catch (Exception e){
            // A null id in a branch that converts it lands here. The pair is still returned with
            // whatever was assigned before the failure, for example ("u7d" with a null eventId).
            Logger.error(e);
        }

        return Pair.create(eventId, urlPoint);
    }

    /**
     * Returns (code, errorCode) from the JSON body for HTTP 400 and 500 responses, and (HTTP
     * status, the exception's reason) for other statuses. Any other exception type, or any failure
     * while decoding, is recorded to Crashlytics and gives (0,0).
     */
    public static Pair<Integer, Integer> getErrorCodes(Exception exception) {

        try {
            if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException custom = (HttpDataSource.InvalidResponseCodeException) exception;
                String body = new String(custom.responseBody);
                Logger.log("result code: %d", custom.responseCode);
                Logger.log("Body exception: %s", body);
               if (custom.responseCode == 400 || custom.responseCode == 500) {// license error response
                   // Gson returns null for an empty body. The getCode call then throws, and the
                   // outer catch turns that into (0,0).
                   ResponseLicenseError licenseError = new Gson().fromJson(body, ResponseLicenseError.class);
                   return new Pair<>(licenseError.getCode(), licenseError.getErrorCode());
                } else {
                    return new Pair<>(custom.responseCode, custom.reason);
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(exception);// unknown exception type
                return new Pair<>(0, 0);
            }
        } catch (Exception error) {
            FirebaseCrashlytics.getInstance().recordException(error); // exception while reading the codes
            return new Pair<>(0, 0);
        }
    }

    public static Integer getModelId(PlayerDataModel playerDataModel) {
        Integer result = null;
        if(playerDataModel != null && playerDataModel.getId() != null){
            result = playerDataModel.getId();
        }
        return result;
    }

    public static Link getCatchUpLink(PlayerDataModel playerDataModel) {
        Link link = null;
        // An empty asset type, which covers a null model or live content, gives no link.
        String assetType = getAssetType(playerDataModel);
        if(!assetType.isEmpty())
        {
            if(assetType.equals("VOD"))
                link = null;
            else{
                // NPVR uses the "npvr_get" link, and every other non-VOD asset type, such as U7D,
                // uses "catch-up_get".
                if(!assetType.equals("NPVR"))
                    link = playerDataModel.getLink("catch-up_get");
                else
                    link = playerDataModel.getLink("npvr_get");
            }
        }
        return link;
    }

    /**
     * Keeps the first entry with the strictly highest getBitrate(), so ties go to the earlier one. Null for
     * an empty list or when no getBitrate() is above 0.
     */
    public static MediaFile getBestStream(List<MediaFile> streamQualities) {
        MediaFile bestStream = null;
        int higherBitrate = 0;
        for (MediaFile sq : streamQualities) {
            if (sq.getBitrate() > higherBitrate) {
                higherBitrate = sq.getBitrate();
                bestStream = sq;
            }
        }
        return bestStream;
    }

    public static PlayerDataModel toPlayerModel(TheDetail theDetail, Resources resources) {

        // Apart from this null check, the detail's playing info, buttons info and state are all
        // assumed to be non-null.
        if (theDetail == null) {
            return null;
        }
        PlayerDataModel playerDataModel = new PlayerDataModel();
        playerDataModel.setCodCadenaTv(theDetail.getPlayingInfo().getCodCadenaTv());
        playerDataModel.setNameCadenaTv(theDetail.getPlayingInfo().getChannelName());
        playerDataModel.setBookmarking(theDetail.getBookmarking());
        playerDataModel.setUrl(theDetail.getPlayingInfo().getVideoUrl());
        playerDataModel.setId(theDetail.getRealId());
        playerDataModel.setContentID(theDetail.getId());
        playerDataModel.setServiceUid(theDetail.getPlayingInfo().getServiceUid());
        playerDataModel.setCdn(theDetail.getPlayingInfo().getCdn());
        playerDataModel.setAssetType(theDetail.getAssetType());
        // Marked LIVE only when the detail has no asset type and its state is not anonymous. An
        // anonymous state with no asset type is still marked VOD.
        playerDataModel.setTypeOfContent(playerDataModel.getAssetType() == null && !theDetail.getState().isAnonymousState() ? "LIVE" : "VOD");
        playerDataModel.setTitle(theDetail, resources.getString(R.string.details_title_for_player));
        playerDataModel.setSeguible(theDetail.getButtonsInfo().isSeguible());
        playerDataModel.setStreamEvents(theDetail.getPlayingInfo().getStreamEvents());
        // Stores a JSON snapshot of the whole detail on the model.
        playerDataModel.setCastOriginalContent(new Gson().toJson(theDetail));
        playerDataModel.setUrlThumb(theDetail.getPlayingInfo().getThumbnailsUrl());
        playerDataModel.setDurationInMinutes(theDetail.getPlayingInfo().getDuration());
        playerDataModel.setWatermarkUrl(theDetail.getPlayingInfo().getWatermarkUrl());
        playerDataModel.setCasId(theDetail.getPlayingInfo().getCasId());
        playerDataModel.setPreferential(theDetail.getPlayingInfo().isPreferential());
        playerDataModel.setLinks(theDetail.getButtonsInfo().getLinks());
        playerDataModel.setRightsState(theDetail.getState());
        playerDataModel.setBingeWatchingAction(theDetail.getPlayingInfo().getBingeWatchingAction());
        playerDataModel.setFanContent(theDetail.isFanContent());


        return playerDataModel;
    }

    /**
     * Returns null for a null channel. Otherwise rightsEvaluator must be non-null, and the first
     * element of its pair must be an AvailabilityState or the cast throws.
     */
    public static PlayerDataModel channelToPlayerModel(ChannelModel channelModel, RightsEvaluator rightsEvaluator) {

        PlayerDataModel playerDataModel = new PlayerDataModel();

        if (channelModel != null) {
            Pair<?, ?> rightsPair = rightsEvaluator.rightsForChannel(channelModel);
            AvailabilityState rightState = (AvailabilityState) rightsPair.first;
            // Title and times come from the first pase only. With no pases they stay unset.
            if(channelModel.getPases() != null && !channelModel.getPases().isEmpty()){
                PaseLive pase = channelModel.getPases().get(0);
                playerDataModel.setTitle(pase.getTituloHorLinea1());
                playerDataModel.setFechaHoraInicio(pase.getFechaHoraInicio());
                playerDataModel.setFechaHoraFin(pase.getFechaHoraFin());
            }
            playerDataModel.setUrl(channelModel.getPuntoReproduccion() != null ? channelModel.getPuntoReproduccion() : null);
            playerDataModel.setId(channelModel.getUid());
            // A null asset type together with live type "channels" matches resolveStreamPair's
            // live branch, which would use the channel code as the event id.
            playerDataModel.setLiveType("channels");
            playerDataModel.setAssetType(null);
            playerDataModel.setTypeOfContent("LIVE");
            playerDataModel.setCodCadenaTv(channelModel.getCodCadenaTv());
            playerDataModel.setNameCadenaTv(channelModel.getNombre());
            playerDataModel.setCastOriginalContent(new Gson().toJson(channelModel));
            playerDataModel.setWatermarkUrl(DetailHelper.getWatermarksUrl(channelModel.getLinks()));
            playerDataModel.setServiceUid(channelModel.getServiceUid());
            playerDataModel.setCdn(channelModel.getCDN());
            playerDataModel.setPreferential(channelModel.isPreferential());
            playerDataModel.setRightsState(rightState);
            return playerDataModel;
        }
        return null;
    }

    public static PlayerDataModel promoAdModel(String videoUrl) {
        PlayerDataModel playerDataModel = new PlayerDataModel();
        // A null URL gives null. Otherwise only the type, ad URL, a bookmark of 0 and a fixed
        // title are set, and every other field keeps its default.
        if (videoUrl != null) {
            playerDataModel.setTypeOfContent("PROMO_AD");
            playerDataModel.setUrlServerAds(videoUrl);
            playerDataModel.setBookmarking(0);
            playerDataModel.setTitle("Publicidad");
            return playerDataModel;
        }
        return null;
    }

    public static PlayerDataModel contentToPlayerModel(Contenido contenido, RightsEvaluator rightsEvaluator) {

        PlayerDataModel playerModel = new PlayerDataModel();

        // The content must have at least one VOD item or pase to be playable here, and a null
        // contenido counts as neither.
        boolean vod = contenido != null && contenido.getVodItems() != null && contenido.getVodItems().size() > 0;
        boolean pase = contenido != null && contenido.getPases() != null && contenido.getPases().size() > 0;

        if (vod || pase) {
            Pair<?, ?> tvRightsInfoPair = rightsEvaluator.rightsForContent(contenido);
            RightsInfo rightsInfo = (RightsInfo) tvRightsInfoPair.second;
            AvailabilityState rightState = (AvailabilityState) tvRightsInfoPair.first;
            // Null rights info from the evaluator makes the whole conversion return null.
            if (rightsInfo != null) {
                playerModel.setUrl(rightsInfo.getVideoUrl());
                // When the editorial data is missing, defaults apply: not followable, no binge
                // action, content id 0, and a duration of -1.
                playerModel.setSeguible(contenido.getDatosEditoriales() != null && contenido.getDatosEditoriales().getSeguible() != null ? contenido.getDatosEditoriales().getSeguible() : false);
                playerModel.setBingeWatchingAction(contenido.getDatosEditoriales() != null && contenido.getDatosEditoriales().getBingeWatchingAction() != null ? contenido.getDatosEditoriales().getBingeWatchingAction() : null);
                playerModel.setBookmarking(contenido.getBookmark());
                playerModel.setContentID(contenido.getDatosEditoriales() != null && contenido.getDatosEditoriales().getId() != null ? contenido.getDatosEditoriales().getId() : 0);
                playerModel.setId(contenido.getId());
                playerModel.setAssetType(rightsInfo.getAssetType());
                // Whether the model is VOD or LIVE follows the asset type from the rights info,
                // not the content itself.
                playerModel.setTypeOfContent(rightsInfo.getAssetType() != null ? "VOD" : "LIVE");
                playerModel.setTitle(contenido.getDatosEditoriales(), App.appContext.getString(R.string.details_title_for_player));
                playerModel.setAudioID(contenido.getAudiosID());
                playerModel.setSubtitleID(contenido.getSubtitleID());
                playerModel.setStreamEvents(rightsInfo.getStreamEvents());
                playerModel.setCastOriginalContent(new Gson().toJson(contenido));
                playerModel.setUrlThumb(rightsInfo.getThumbnailsUrl());
                playerModel.setDurationInMinutes(contenido.getDatosEditoriales() != null && contenido.getDatosEditoriales().getDuracion() != null ? contenido.getDatosEditoriales().getDuracion() : -1);
                // The CAS id comes from the first VOD item only. Content that has only pases gets
                // null.
                playerModel.setCasId(vod ? contenido.getVodItems().get(0).getCasId() : null);
                playerModel.setServiceUid(rightsInfo.getServiceUid());
                playerModel.setCdn(rightsInfo.getCdn());

                // Called before getLoadedLinks is read, so whatever it loads onto contenido is
                // included in the model's links.
                LinkResolver.addStandardLinks(contenido);
                playerModel.setLinks(contenido.getLoadedLinks());
                playerModel.setPreferential(rightsInfo.isPreferential());
                playerModel.setRightsState(rightState);
                playerModel.setFanContent(contenido.isFanContent());

                return playerModel;
            }
        }
        return null;
    }

    public static Pair<String[], String[]> buttonTrackingParams(String name) {
        String[] paramName = {"button", "position"};
        // Names and values are paired by index. The position is always "0".
        String[] paramValue = {name, "0"};
        return new Pair<>(paramName, paramValue);
    }

    public static Pair<String[], String[]> stepTrackingParams(int step, String section) {
        String[] paramName = {"step", "section"};
        String[] paramValue = {Integer.toString(step), section};
        return new Pair<>(paramName, paramValue);
    }

    public static int getScreenHeight() {
        // Reads the system display metrics, which are not tied to any activity or window.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static  int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     *
     * @param  playerDataModel the player model
     * @return the service uid as an int, or null when there is no service uid or the asset type is VOD
     */
    public static Integer getServiceUidAsInt(PlayerDataModel playerDataModel){
        Integer result = null;
        // Any asset type other than "VOD" qualifies, including "" for live content.
        if(playerDataModel!=null && playerDataModel.getServiceUid()!= null && !PlayerUtils.getAssetType(playerDataModel).equals("VOD")) {
            result = AppUtils.parseIntSafe(playerDataModel.getServiceUid());
        }
        return result;
    }

    /**
     *
     * @param  context the configuration context
     * @return the configured value, or 95 when it is missing or not a valid int
     */
    public static Integer getBingeWatchingDefault(Context context) {
        // For example, a missing value or "abc" gives 95, and "80" gives 80.
        Integer result = 95;
        if(context != null && context.getShow_binge_watching_default() != null){
            try{
                result = Integer.parseInt(context.getShow_binge_watching_default());
            }catch(Exception e){
               result  = 95;
            }
        }
        return result;
    }

    public static String getPlayerTypeCode(PlayerDataModel playerDataModel) {
        String assetType = PlayerUtils.getAssetType(playerDataModel);
        // An empty asset type means live and gives "CHN". U7D maps to "CUTV", NPVR to "NPVR", and
        // every other type, VOD included, to "AST".
        if (assetType != null && !assetType.isEmpty()) {
            switch (assetType) {
                case "U7D":
                    return "CUTV";
                case "NPVR":
                    return "NPVR";
                default:
                    return "AST";
            }
        }
        return "CHN";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
