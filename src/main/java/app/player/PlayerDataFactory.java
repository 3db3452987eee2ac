/*
 * Builds PlayerDataModel instances for the player from each kind of playable source (catalog
 * items, channels, live events, content details, editorial content, downloads, trailers, promo
 * ads) and offers static helpers that read those models back with null-safe defaults. Most
 * builders copy fields from the source, serialise the whole source with Gson into the
 * cast-original-content field, and classify the content with an asset type string and a
 * type-of-content string. The later helpers, such as stream type code, DVR link lookup and CAS or
 * service ID extraction, branch on exactly those strings, so the values a builder writes decide
 * how the model is treated later. Other helpers sort license errors from HTTP responses, build
 * tracking parameters, token headers and session URLs, and read device details. There is no shared
 * state, and every method is static.
 */
package app.player;

import episodes.detail.CatalogItem;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Pair;

import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import app.device3.Constants;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.catalogModel.AuthReq;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.channelModel.PaseLive;
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.domain.ErrorResponse;
import com.callarix.android.models.domain.ResponseLicenseError;
import com.callarix.android.models.domain.RightsInfo;
import com.callarix.android.models.domain.TheDetail;
import com.velmenix.pulse.MediaFile;

import com.google.android.exoplayer2.util.Util;

import app.repository.RightsResolver;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util3.LinkFinder;
import app.util.AppUtils;
import app.util3.DetailUtils;

import rights.RightsState;
import logging.Logger;

public class PlayerDataFactory {

    /**
     * Returns null for a null item. The detail is optional and only enriches the title, cdn and
     * seguible flag. The id prefers realId and falls back to the item id narrowed to int, while
     * contentID always takes the narrowed item id.
     */
    public static PlayerDataModel fromCatalogItem(
            CatalogItem item,
            TheDetail detail) {

        if (item == null) return null;

        PlayerDataModel model = new PlayerDataModel();
        model.setCodCadenaTv(item.codCadenaTv);
        model.setBookmarking(item.bookmarking);
        model.setUrl(item.url);
        model.setId(item.realId != null ? item.realId : (int) item.id);
        model.setContentID((int) item.id);
        model.setAssetType(item.assetType);
        model.setTypeOfContent(getTypeOfContent(item));
        model.setServiceUid(item.serviceUid);
        model.setStreamEvents(item.streamEvents);
        model.setCastOriginalContent(new Gson().toJson(item));
        model.setUrlThumb(item.urlThumb);
        model.setDurationInMinutes(item.durationInMinutes);
        model.setWatermarkUrl(item.watermarkUrl);
        model.setCasId(item.casId);
        model.setPreferential(item.isPreferential());
        model.setLinks(item.getLinks());
        model.setRightsState(item.rightsState);
        model.setBingeWatchingAction(item.bingeWatchingAction);
        // Fan content is false when the item has no origen.
        model.setFanContent(item.origen != null && item.origen.isFanContent());
        // True only when a detail is present and its buttons info reports it as seguible.
        model.setSeguible(detail != null && detail.getButtonsInfo().isSeguible());

        String title;
        // With a detail, the event_live_full_name format string receives the detail's title and
        // then the item title. Without a detail, the item title is used unchanged.
        if (detail != null) {
            String name = detail.getBasicInfo().getTitle();
            title = String.format(
                    App.appContext.getString(album.stream.R.string.event_live_full_name),
                    name, item.title);
        } else {
            title = item.title;
        }
        model.setTitle(title);
        // The detail's playing info supplies the cdn when present. Otherwise the item's own cdn is
        // used.
        model.setCdn(detail != null ? detail.getPlayingInfo().getCdn() : item.cdn);

        // Posible U7D en tiempo de guarda
        if ((model.getAssetType() == null) && item.u7dPermitted && item.hasEnded()) {
            Logger.info("RRB -----> Posible U7D en tiempo de guarda");
            model.setAssetType("U7D");
            model.setTypeOfContent(
                    (model.getAssetType() != null || item.rightsState.isAnonymousState())
                            ? "VOD" : "LIVE");
        }
        return model;
    }

    /**
     * VOD when the item has an asset type or its rights state is anonymous, otherwise LIVE. For
     * example, a null asset type with a non-anonymous state gives LIVE. When the asset type is
     * null, rightsState is dereferenced, so it must be non-null.
     */
    private static String getTypeOfContent(CatalogItem item) {
        return (item.assetType != null || item.rightsState.isAnonymousState()) ? "VOD" : "LIVE";
    }

    // ── Builder 2: ChannelModel ────────────────────────────────────────────

    public static PlayerDataModel fromChannel(ChannelModel channel) {
        PlayerDataModel model = new PlayerDataModel();
        model.setUrl(channel.getPuntoReproduccion());
        model.setId(channel.getUid());
        model.setLiveType("channels");
        model.setAssetType(null);
        model.setTypeOfContent("LIVE");
        model.setCodCadenaTv(channel.getCodCadenaTv());
        model.setNameCadenaTv(channel.getNombre());
        model.setCastOriginalContent(new Gson().toJson(channel));
        model.setWatermarkUrl(DetailUtils.getWatermarksUrl(channel.getLinks()));
        model.setServiceUid(channel.getServiceUid());
        model.setCdn(channel.getCDN());
        model.setPreferential(channel.isPreferential());
        model.setHasQMWatermark(channel.getQmWatermark());
        return model;
    }

    /**
     * Same channel mapping as fromChannel, plus the rights state from the resolver and the current
     * pase's schedule. Returns null for a null channel. Only the state half of the resolver's pair
     * is stored; the RightsInfo half is not used here.
     */
    public static PlayerDataModel fromChannelWithRights(
            ChannelModel channel,
            RightsResolver rightsResolver) {

        if (channel == null) return null;

        PlayerDataModel model = new PlayerDataModel();
        Pair<RightsState, RightsInfo> rights = rightsResolver.resolveChannelRights(channel);
        RightsState rightsState = rights.first;

        if (channel.getPases() != null && !channel.getPases().isEmpty()) {
            // Only the first pase is read, and it is cast to PaseLive. Title and times come from
            // it, so a channel with no pases leaves title, duration and times unset.
            PaseLive pase = (PaseLive) channel.getPases().get(0);
            model.setTitle(pase.getTituloHorLinea1());
            // Seconds are converted to milliseconds, so 3600 becomes 3,600,000. A missing duration
            // gives 0.
            model.setDuration(pase.getDuracionEnSegundos() != null
                    ? pase.getDuracionEnSegundos() * 1000 : 0L);
            model.setFechaHoraInicio(pase.getFechaHoraInicio());
            model.setFechaHoraFin(pase.getFechaHoraFin());
        }

        model.setUrl(channel.getPuntoReproduccion() != null
                ? channel.getPuntoReproduccion() : null);
        model.setId(channel.getUid());
        model.setLiveType("channels");
        model.setAssetType(null);
        model.setTypeOfContent("LIVE");
        model.setCodCadenaTv(channel.getCodCadenaTv());
        model.setNameCadenaTv(channel.getNombre());
        model.setCastOriginalContent(new Gson().toJson(channel));
        model.setWatermarkUrl(DetailUtils.getWatermarksUrl(channel.getLinks()));
        model.setServiceUid(channel.getServiceUid());
        model.setCdn(channel.getCDN());
        model.setPreferential(channel.isPreferential());
        model.setRightsState(rightsState);
        model.setHasQMWatermark(channel.getQmWatermark());
        return model;
    }

    // ── Builder 3: LiveEvent ───────────────────────────────────────────────

    public static PlayerDataModel fromLiveEvent(LiveEvent event) {
        if (event.getCanal() == null) return null;

        PlayerDataModel model = new PlayerDataModel();
        model.setUrl(event.getCanal().getPuntoReproduccion());
        model.setFechaHoraInicio(event.getFechaHoraInicio());
        model.setFechaHoraFin(event.getFechaHoraFin());
        model.setId(event.getCanal().getUid());
        model.setLiveType("channels");
        model.setAssetType(null);
        model.setTypeOfContent("LIVE");
        model.setTitle(event.getTituloHorLinea1());
        model.setCodCadenaTv(event.getCanal().getCodCadenaTv());
        model.setNameCadenaTv(event.getCanal().getNombre());
        model.setCastOriginalContent(new Gson().toJson(event.getCanal()));
        model.setWatermarkUrl(DetailUtils.getWatermarksUrl(event.getCanal().getLinks()));
        model.setServiceUid(event.getCanal().getServiceUid());
        model.setCdn(event.getCanal().getcDN());
        model.setPreferential(event.getCanal().getPreferential());
        model.setHasQMWatermark(event.getCanal().getQmWatermark());
        return model;
    }

    // ── Builder 4: TheDetail ───────────────────────────────────────────────

    public static PlayerDataModel fromDetail(TheDetail detail) {
        if (detail == null) return null;

        PlayerDataModel model = new PlayerDataModel();
        model.setCodCadenaTv(detail.getPlayingInfo().getCodCadenaTv());
        model.setNameCadenaTv(detail.getPlayingInfo().getChannelName());
        model.setBookmarking(detail.getBookmarking());
        model.setUrl(detail.getPlayingInfo().getVideoUrl());
        model.setId(detail.getRealId());
        model.setContentID(detail.getId());
        model.setServiceUid(detail.getPlayingInfo().getServiceUid());
        model.setCdn(detail.getPlayingInfo().getCdn());
        model.setAssetType(detail.getAssetType());

        // The comparison ignores case. U7D_SAFE_TIME is stored as plain U7D so that
        // getStreamTypeCode, resolveDvrLink and resolveContentKey handle it as ordinary catch-up.
        if (model.getAssetType() != null
                && model.getAssetType().equalsIgnoreCase("U7D_SAFE_TIME")) {
            model.setAssetType("U7D");
        }

        // For example, asset type VOD gives VOD, a null asset type with an anonymous state gives
        // VOD, and a null asset type otherwise gives LIVE.
        model.setTypeOfContent(
                (model.getAssetType() != null || detail.getState().isAnonymousState())
                        ? "VOD" : "LIVE"
        );

        // PlaybackLinks sets the title on the model from the detail, using the localised
        // event_live_full_name format.
        PlaybackLinks.applyDetailTitle(model,
                detail,
                App.appContext.getString(album.stream.R.string.event_live_full_name));
        model.setSeguible(detail.getButtonsInfo().isSeguible());
        model.setStreamEvents(detail.getPlayingInfo().getStreamEvents());
        model.setCastOriginalContent(new Gson().toJson(detail));
        model.setUrlThumb(detail.getPlayingInfo().getThumbnailsUrl());
        model.setDurationInMinutes(detail.getPlayingInfo().getDuration());
        model.setWatermarkUrl(detail.getPlayingInfo().getWatermarkUrl());
        model.setCasId(detail.getPlayingInfo().getCasId());
        model.setPreferential(detail.getPlayingInfo().isPreferential());
        model.setLinks(detail.getButtonsInfo().getLinks());
        model.setRightsState(detail.getState());
        model.setBingeWatchingAction(detail.getPlayingInfo().getBingeWatchingAction());
        model.setFanContent(detail.isFanContent());
        model.setHasQMWatermark(detail.getPlayingInfo().getHasQMWatermark());
        return model;
    }

    // ── Builder 5: Contenido ───────────────────────────────────────────────

    public static PlayerDataModel fromContenido(
            Contenido contenido,
            RightsResolver rightsResolver) {

        // The content must have at least one vod item or pase, otherwise the method returns null
        // without calling the resolver. When the resolver does run, contenido is known to be
        // non-null.
        boolean hasVodItems = contenido != null
                && contenido.getVodItems() != null
                && !contenido.getVodItems().isEmpty();

        boolean hasPases = contenido != null
                && contenido.getPases() != null
                && !contenido.getPases().isEmpty();

        if (!hasVodItems && !hasPases) return null;

        Pair<RightsState, RightsInfo> rights = rightsResolver.resolveContentRights(contenido);
        RightsInfo rightsInfo = rights.second;
        RightsState rightsState = rights.first;

        // Without RightsInfo there is no video URL or asset type to build from, so no model is
        // returned.
        if (rightsInfo == null) return null;

        PlayerDataModel model = new PlayerDataModel();
        model.setUrl(rightsInfo.getVideoUrl());
        // Each editorial field has its own fallback when the editorial data or the field is
        // missing: seguible false, binge-watching action null, contentID 0 and duration -1.
        model.setSeguible(contenido.getDatosEditoriales() != null
                && contenido.getDatosEditoriales().getSeguible() != null
                ? contenido.getDatosEditoriales().getSeguible() : false);
        model.setBingeWatchingAction(contenido.getDatosEditoriales() != null
                && contenido.getDatosEditoriales().getBingeWatchingAction() != null
                ? contenido.getDatosEditoriales().getBingeWatchingAction() : null);
        model.setBookmarking(contenido.getBookmark());
        model.setContentID(contenido.getDatosEditoriales() != null
                && contenido.getDatosEditoriales().getId() != null
                ? contenido.getDatosEditoriales().getId() : 0);
        model.setId(contenido.getId());
        model.setAssetType(rightsInfo.getAssetType());
        // Unlike the other builders, only the asset type is checked here. An anonymous rights
        // state alone does not make the content VOD at this point.
        model.setTypeOfContent(rightsInfo.getAssetType() != null ? "VOD" : "LIVE");

        PlaybackLinks.applyEditorialTitle(model,
                contenido.getDatosEditoriales(),
                App.appContext.getString(album.stream.R.string.event_live_full_name));

        model.setAudioID(contenido.getAudiosID());
        model.setSubtitleID(contenido.getSubtitleID());
        model.setStreamEvents(rightsInfo.getStreamEvents());
        model.setCastOriginalContent(new Gson().toJson(contenido));
        model.setUrlThumb(rightsInfo.getThumbnailsUrl());
        model.setDurationInMinutes(contenido.getDatosEditoriales() != null
                && contenido.getDatosEditoriales().getDuracion() != null
                ? contenido.getDatosEditoriales().getDuracion() : -1);
        // The CAS id comes only from the first vod item. Content with only pases gets a null CAS
        // id.
        model.setCasId(hasVodItems ? ((VodItem) contenido.getVodItems().get(0)).getCasId() : null);
        model.setServiceUid(rightsInfo.getServiceUid());
        model.setCdn(rightsInfo.getCdn());
        LinkFinder.addActionLinks(contenido);
        model.setLinks(contenido.getLoadedLinks());
        model.setPreferential(rightsInfo.isPreferential());
        model.setRightsState(rightsState);
        model.setFanContent(contenido.isFanContent());
        model.setCodCadenaTv(rightsInfo.getCodCadenaTv());

        // Posible U7D: el pase en directo ya ha terminado
        if ((model.getAssetType() == null) && rightsInfo.isU7DPermitted()) {
            try {
                long startMillis = Long.parseLong(rightsInfo.getStartHour());
                long durationMillis = rightsInfo.getDuration() * 60000L;
                long endMillis = startMillis + durationMillis;
                long now = new Date().getTime();

                if (endMillis < now) {
                    Logger.info("RRB -----> Posible U7D en tiempo de guarda");
                    model.setAssetType("U7D");
                    model.setTypeOfContent(
                            (model.getAssetType() != null || rightsState.isAnonymousState())
                                    ? "VOD" : "LIVE");
                }
            } catch (Exception e) {
                Logger.info("RRB -----> Error checking end time for a live content");
            }
        }
        return model;
    }

    // ── Builder 6: SpecDownloadItem ────────────────────────────────────────

    public static PlayerDataModel fromDownload(SpecDownloadItem item, int bookmarking) {
        PlayerDataModel model = new PlayerDataModel();
        model.setUrl(item.getUrl());
        model.setId(Integer.valueOf(item.getContentId()));
        model.setAssetType("VOD");
        model.setTypeOfContent("DOWNLOAD");
        model.setDurationInMinutes((int) item.getDuration());
        model.setTitle(item.getTitle());
        model.setBookmarking(bookmarking);
        return model;
    }

    // ── Builder 7: Trailer ─────────────────────────────────────────────────

    public static PlayerDataModel fromTrailer(TheDetail detail) {
        PlayerDataModel model = new PlayerDataModel();
        model.setUrl(detail.getBasicInfo().getTrailerUrl());
        model.setId(detail.getId());
        model.setAssetType("vod");
        model.setTypeOfContent("TRAILER");
        model.setTitle(detail.getBasicInfo().getTitle() != null
                ? detail.getBasicInfo().getTitle() : "");
        model.setCastOriginalContent(new Gson().toJson(detail));
        model.setBookmarking(0);
        return model;
    }

    // ── Builder 8: Promoción ───────────────────────────────────────────────

    public static PlayerDataModel fromPromoAd(String adServerUrl) {
        PlayerDataModel model = new PlayerDataModel();
        if (adServerUrl != null) {
            model.setTypeOfContent("PROMO_AD");
            model.setUrlServerAds(adServerUrl);
            model.setBookmarking(0);
            model.setTitle("Publicidad");
            return model;
        }
        return null;
    }

    // ── Incidence mode ─────────────────────────────────────────────────────

    public static PlayerDataModel createIncidenceModel() {
        PlayerDataModel model = new PlayerDataModel();
        model.setUrl("https://media.example/manifest.mpd");
        model.setTypeOfContent("INCIDENCE_MODE");
        model.setAssetType(null);
        return model;
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  GETTERS — Atributos del contenido
    // ═══════════════════════════════════════════════════════════════════════

    public static boolean isIncidenceMode(PlayerDataModel model) {
        // Goes through getTypeOfContentOrDefault, so a null model or a null type gives false
        // instead of throwing.
        return getTypeOfContentOrDefault(model).equals("INCIDENCE_MODE");
    }

    /**
     * The NO_CONTENT fallback lets callers compare the result with equals without checking for
     * null first.
     */
    public static String getTypeOfContentOrDefault(PlayerDataModel model) {
        return (model != null && model.getTypeOfContent() != null)
                ? model.getTypeOfContent()
                : "NO_CONTENT";
    }

    /**
     * The empty-string fallback lets the switch-based helpers treat a missing asset type as a
     * plain value.
     */
    public static String getAssetTypeOrEmpty(PlayerDataModel model) {
        return (model != null && model.getAssetType() != null)
                ? model.getAssetType() : "";
    }

    /** Stream type code: AST | CUTV | NPVR | CHN */
    public static String getStreamTypeCode(PlayerDataModel model) {
        // Examples: a null model or null asset type gives an empty string, which yields CHN. U7D
        // yields CUTV and NPVR yields NPVR. VOD, SOON and lowercase vod all yield AST.
        String assetType = getAssetTypeOrEmpty(model);
        if (assetType == null || assetType.isEmpty()) {
            return "CHN";
        } else if (assetType.equals("U7D")) {
            return "CUTV";
        } else if (assetType.equals("NPVR")) {
            return "NPVR";
        } else {
            return "AST";
        }
    }

    /**
     * The returned pair holds the analytics properties ID first and the pid second. A non-null
     * asset type always wins over liveType, and any asset type other than U7D, NPVR, SOON or LTCU
     * maps to voditems with the content id.
     */
    public static Pair<String, String> resolveContentKey(String assetType, String liveType, Integer contentId, String channelId) {

        String analyticsPropertiesID = null;
        String pid = null;

        try {
            if (assetType != null) {
                switch (assetType) {
                    case "U7D":
                        pid = "u7d";
                        analyticsPropertiesID = Integer.toString(contentId);
                        break;
                    case "NPVR":
                        pid = "npvr";
                        analyticsPropertiesID = Integer.toString(contentId);
                        break;
                    case "SOON":
                        pid = "soon";
                        analyticsPropertiesID = Integer.toString(contentId);
                        break;
                    case "LTCU":
                        pid = "ltcu";
                        analyticsPropertiesID = Integer.toString(contentId);
                        break;
                    case "VOD":
                    default:
                        pid = "voditems";
                        analyticsPropertiesID = Integer.toString(contentId);
                        break;
                }
            } else {
                // With no asset type, channels uses channelId and events uses the content id. Any
                // other live type is passed through as the pid with a null ID.
                if (liveType != null) {
                    switch (liveType) {
                        case "channels":
                            pid = "channels";
                            analyticsPropertiesID = channelId;
                            break;
                        case "events":
                            pid = "events";
                            analyticsPropertiesID = Integer.toString(contentId);
                            break;
                        default:
                            pid = liveType;
                            analyticsPropertiesID = null;
                            break;
                    }
                } else {
                    // With neither asset type nor live type, a non-empty channelId gives channels.
                    // Failing that, a content id gives voditems. Failing both, the pid and ID are
                    // both empty strings.
                    if (channelId != null && !channelId.isEmpty()) {
                        pid = "channels";
                        analyticsPropertiesID = channelId;
                    } else if (contentId != null) {
                        pid = "voditems";
                        analyticsPropertiesID = Integer.toString(contentId);
                    } else {
                        pid = "";
                        analyticsPropertiesID = "";
                    }
                }
            }

        } catch (Exception e) {
            Logger.exception(e);
        }
        return Pair.create(analyticsPropertiesID, pid);
    }

    public static Integer getContentIdOrNull(PlayerDataModel model) {
        return (model != null && model.getId() != null) ? model.getId() : null;
    }

    /**
     * The value is parsed as an int, so "90" gives 90. A missing context, a missing value or
     * unparseable text such as "abc" falls back to 95.
     */
    public static Integer parseBingeWatchingPercent(Context context) {
        if (context != null && context.getShow_binge_watching_default() != null) {
            try {
                return Integer.parseInt(context.getShow_binge_watching_default());
            } catch (Exception e) {
                return 95;
            }
        }
        return 95;
    }

    /**
     * Text equal to true, ignoring case, gives true and any other text gives false. Only a missing
     * context or value gives the TRUE default.
     */
    public static Boolean isAdserverBingeWatchingEnabled(Context context) {
        if (context != null && context.getAdserver_binge_watching() != null) {
            try {
                return Boolean.parseBoolean(context.getAdserver_binge_watching());
            } catch (Exception e) {
                return Boolean.TRUE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Same parsing as the ad server flag. A missing context or value means the video server is
     * treated as enabled.
     */
    public static Boolean isVideoServerEnabled(Context context) {
        if (context != null && context.getServidorVideos() != null) {
            try {
                return Boolean.parseBoolean(context.getServidorVideos());
            } catch (Exception e) {
                return Boolean.TRUE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Logs the rights state ordinal, then returns true only for VER_GRATIS. A null model or state
     * counts as not free.
     */
    public static boolean isFreeToView(PlayerDataModel model) {
        if (model != null && model.getRightsState() != null) {
            Logger.debug("Tipo comercial: %d", model.getRightsState().ordinal());
            return model.getRightsState().equals(RightsState.VER_GRATIS);
        }
        return false;
    }

    /**
     * Keeps the three states apart: null when the model or flag is unknown, otherwise the stored
     * value.
     */
    public static Boolean getPreferentialFlag(PlayerDataModel model) {
        if (model == null || model.isPreferential() == null) return null;
        return model.isPreferential();
    }

    /**
     * The channel code is returned only for LIVE models. VOD, trailers, downloads and models
     * without a type give null.
     */
    public static String getLiveChannelCode(PlayerDataModel model) {
        if (model != null
                && getTypeOfContentOrDefault(model).equals("LIVE")
                && model.getCodCadenaTv() != null) {
            return model.getCodCadenaTv();
        }
        return null;
    }

    /**
     * Only an asset type of exactly VOD qualifies, case included. The CAS id string is converted
     * with AppUtils.parseIntSafe.
     */
    public static Integer getCasIdForVod(PlayerDataModel model) {
        if (model == null
                || model.getAssetType() == null
                || !model.getAssetType().equals("VOD")
                || model.getCasId() == null) return null;
        return AppUtils.parseIntSafe(model.getCasId());
    }

    /**
     * This is the inverse of the CAS rule: only non-VOD models qualify, including live channels
     * whose null asset type reads as an empty string. For example, a channel with service uid 123
     * is parsed through AppUtils.parseIntSafe.
     */
    public static Integer getServiceUidInt(PlayerDataModel model) {
        if (model != null && model.getServiceUid() != null) {
            if (!getAssetTypeOrEmpty(model).equals("VOD")) {
                return AppUtils.parseIntSafe(model.getServiceUid());
            }
        }
        return null;
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  URL detection
    // ═══════════════════════════════════════════════════════════════════════

    public static int getUriContentType(String url) {
        // A null URL gives -1. Otherwise the ExoPlayer Util content type constant is inferred from
        // the parsed URI.
        return url != null ? Util.inferContentType(Uri.parse(url)) : -1;
    }

    /** Retorna el formato según la extensión de la URL, o null si no se reconoce. */
    public static String getStreamFormat(String url) {
        // Matches the extension anywhere in the URL, checking .mpd before .m3u8. A URL containing
        // both yields the DASH key, and one containing neither yields null.
        if (url != null) {
            if (url.contains(".mpd")) return Constants.dashKey;
            if (url.contains(".m3u8"))  return Constants.hlsKey;
        }
        return null;
    }

    /**
     * Lists decoders for the MIME type without requiring secure decoding or tunneling, and logs
     * every software-only one. Returns true when at least one exists. A failed query is logged and
     * gives false.
     */
    public static boolean hasSoftwareDecoder(String mimeType) {
        List<MediaCodecInfo> infoList = new ArrayList<>();
        try {
            List<MediaCodecInfo> list = MediaCodecUtil.getDecoderInfos(
                    mimeType,
                    false,
                    false);
            for (MediaCodecInfo info : list) {
                if (info.softwareOnly) {
                    Logger.debug("-----------SOFTWARE------------------");
                    Logger.debug("Name: %s", info.name);
                    Logger.debug("mimeType: %s", info.mimeType);
                    Logger.debug("-------------------------------------");
                    infoList.add(info);
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return !infoList.isEmpty();
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  Parámetros de seguimiento
    // ═══════════════════════════════════════════════════════════════════════

    public static Pair<String[], String[]> buildButtonTrackingParams(String button) {
        // The keys and values are parallel arrays matched by index, and the position is always 0.
        return new Pair<>(
                new String[]{"button", "position"},
                new String[]{button, "0"}
        );
    }

    public static Pair<String[], String[]> buildStepTrackingParams(int step, String section) {
        // The step is sent as its decimal string alongside the section.
        return new Pair<>(
                new String[]{"step", "section"},
                new String[]{Integer.toString(step), section}
        );
    }

    /** Indica si el primer authReq del link incluye el realm "fau". */
    public static Boolean requiresFauAuth(Link link) {
        // Only the realms of the first AuthReq are examined. A missing link, hints, list or realms
        // gives false, so the result is never null.
        Boolean requiresFau = false;
        if (link != null
                && link.getHints() != null
                && link.getHints().getAuthReq() != null
                && !link.getHints().getAuthReq().isEmpty()) {

            List<String> realms = ((AuthReq) link.getHints().getAuthReq().get(0)).getRealms();

            if (realms != null && !realms.isEmpty()) {
                requiresFau = realms.contains("fau");
            }
        }

        return requiresFau;
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  Errores de licencia
    // ═══════════════════════════════════════════════════════════════════════

    public static boolean isRetryableLicenseError(Exception error) {
        // Retry is suggested only for error code 400 with one of the listed result codes. Any
        // other 400 result is reported to Crashlytics as an IllegalAccessError carrying the
        // response's text. Non-400 errors return false without reporting, and failures during
        // classification are logged and give false.
        boolean toRetry = false;
        try {
            ErrorResponse errorResponse = toErrorResponse(error);
            if (errorResponse.getErrorCode() == 400) {
                switch (errorResponse.getResultCode()) {
                    case 4017:
                    case 4018:
                    case 4019:
                    case 4100:
                    case 4101:
                    case 4102:
                        toRetry = true;
                        break;
                    default:
                        FirebaseCrashlytics.getInstance().recordException(new IllegalAccessError("" + errorResponse));
                        break;
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return toRetry;
    }

    /**
     * Uses a different set of 400 result codes from isRetryableLicenseError and also treats any
     * 401 as recoverable. Unlisted 400 results are reported to Crashlytics the same way.
     */
    public static boolean isRecoverableError(Exception error) {
        boolean toRetry = false;
        try {
            ErrorResponse errorResponse = toErrorResponse(error);
            if (errorResponse.getErrorCode() == 400) {
                switch (errorResponse.getResultCode()) {
                    case 1007:
                    case 4000:
                    case 4109:
                    case 4111:
                    case 4005:
                    case 4006:
                        toRetry = true;
                        break;
                    default:
                        FirebaseCrashlytics.getInstance().recordException(new IllegalAccessError("" + errorResponse));
                        break;
                }
            } else if (errorResponse.getErrorCode() == 401) {
                toRetry = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return toRetry;
    }

    /**
     * Only error code 400 with result code 4027 counts as a session limit, and nothing is reported
     * for other codes.
     */
    public static boolean isSessionLimitError(Exception error) {
        boolean limitSessionError = false;
        try {
            ErrorResponse errorResponse = toErrorResponse(error);
            if (errorResponse.getErrorCode() == 400) {
                switch (errorResponse.getResultCode()) {
                    case 4027:
                        limitSessionError = true;
                        break;
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return limitSessionError;
    }

    /**
     * Non-HTTP exceptions are recorded in Crashlytics and yield zeros for both codes, which none
     * of the classifiers above accept.
     */
    public static ErrorResponse toErrorResponse(Exception error) {
        int errorCode = 0, resultCode = 0;
        try {
            //Modulo de errores para licencias
            if (error instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException ex =
                        (HttpDataSource.InvalidResponseCodeException) error;
                // The response body bytes are decoded with the platform default charset.
                String bodyException = new String(ex.responseBody);
                resultCode = ex.responseCode;
                errorCode = ex.reason;
                Logger.error("result code: %d", resultCode);
                Logger.error("Body exception: %s", bodyException);
                // For HTTP 400 or 500, the JSON body supplies both codes. If either parsed code is
                // 0, both are replaced by the HTTP status. For example, a 400 whose body is {}
                // gives 400 and 400.
                if (resultCode == 400 || resultCode == 500) {
                    ResponseLicenseError responseLicence = new Gson().fromJson(bodyException, ResponseLicenseError.class);
                    int licenseErrorCode = responseLicence.getErrorCode();
                    int licenseCode = responseLicence.getCode();
                    if (licenseErrorCode == 0 || licenseCode == 0) {
                        licenseErrorCode = ex.responseCode;
                        licenseCode = licenseErrorCode;
                    }
                    return new ErrorResponse(licenseErrorCode, licenseCode, null);
                } else {
                    // Other HTTP statuses pass the status and the exception's reason straight
                    // through.
                    return new ErrorResponse(ex.responseCode, ex.reason, null);
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(error);
                return new ErrorResponse(0, 0, null);
            }
        } catch (Exception e) {
            // An empty body makes Gson return null, and the next call then throws, as does a
            // malformed body. Either way the error is recorded, and the reason and status captured
            // before parsing are returned.
            FirebaseCrashlytics.getInstance().recordException(e);
            return new ErrorResponse(errorCode, resultCode, null);
        }
    }

    /**
     * Keeps the option with the strictly highest bitrate, so a tie keeps the earlier option. An
     * empty list, or one whose bitrates are all zero or below, returns null.
     */
    public static MediaFile pickBestOption(List<MediaFile> options) {
        MediaFile best = null;
        int highest = 0;

        for (MediaFile option : options) {
            if (option.getBitrate() > highest) {
                highest = option.getBitrate();
                best = option;
            }
        }
        return best;
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  Headers para tokens de stream
    // ═══════════════════════════════════════════════════════════════════════

    public static Map<String, String> buildTokenHeaders(String token) {
        // The header is always present and carries an empty value when the token is null or empty.
        Map<String, String> headers = new HashMap<>();
        headers.put("X-TCDN-token", token != null && !token.isEmpty() ? token : "");
        return headers;
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  URL de stream / params de sesión
    // ═══════════════════════════════════════════════════════════════════════

    public static String addSessionParams(String url, String sessionId) {
        // The URL is rebuilt from its scheme, authority and path only, so any existing query
        // string and fragment are not carried over. The session id and app name are then appended
        // under parameter names taken from string resources.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = new Uri.Builder();

        // Copiar scheme, authority, path
        builder.scheme(uri.getScheme())
                .encodedAuthority(uri.getAuthority());

        builder.encodedPath(uri.getEncodedPath());

        // Agregar parámetros de sesión
        builder.appendQueryParameter(App.appContext.getString(album.stream.R.string.STR_GETTOKEN_SESSION_NAME), sessionId);
        builder.appendQueryParameter(App.appContext.getString(album.stream.R.string.STR_GETTOKEN_APP_NAME), AppUtils.getAppName());

        builder.build();
        return builder.toString();
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  Dimensiones de pantalla
    // ═══════════════════════════════════════════════════════════════════════

    public static int getScreenWidth() {
        // Uses the system Resources, so the size comes from the device's default display metrics
        // rather than from any particular window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  Utilidades generales
    // ═══════════════════════════════════════════════════════════════════════

    public static String formatDuration(long millis) {
        // Minutes and seconds are the remainders after whole hours and whole minutes are removed.
        // For example, 3,725,000 ms gives 1:02:05 and 65,000 ms gives 01:05. Hours are not capped,
        // so 36,000,000 ms gives 10:00:00.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));

        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            return String.format("%01d:%02d:%02d", hours, minutes, seconds);
        }
    }

    public static String getLinkHref(Link link) {
        // Expects a non-null link.
        return link.getHref();
    }

    public static Link resolveDvrLink(PlayerDataModel model) {
        // U7D, VOD and an empty asset type return null. NPVR looks up the npvr_get link, and any
        // other non-empty type (SOON, LTCU or lowercase vod, for example) looks up catch-up_get.
        String assetType = getAssetTypeOrEmpty(model);
        if (!assetType.isEmpty()) {
            switch (assetType) {
                case "U7D":
                case "VOD":
                    break;
                case "NPVR":
                    return PlaybackLinks.findLink(model, "npvr_get");
                default:
                    return PlaybackLinks.findLink(model, "catch-up_get");
            }
        }
        return null;
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  Información de CPU
    // ═══════════════════════════════════════════════════════════════════════

    public static Map<String, String> getCpuInfo() {
        try {
            // Each line is split on colons, so only the text between the first and second colon
            // becomes the value. Lines with nothing after the colon are skipped, because split
            // drops the trailing empty string. Keys have spaces turned into underscores, and
            // model_name is renamed cpu_model. Repeated keys, such as the per-core blocks, are
            // overwritten, so the last block's values remain. Any Throwable is rethrown unchanged.
            BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));

            Map<String, String> cpuInfo = new HashMap<>();
            String line;

            while ((line = br.readLine()) != null) {
                String[] parts = line.split(":");
                if (parts.length > 1) {
                    String key = parts[0].trim().replace(" ", "_");
                    String value = parts[1].trim();

                    if (key.equals("model_name")) key = "cpu_model";

                    cpuInfo.put(key, value);
                }
            }

            br.close();
            return cpuInfo;
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler's
            // need for the method to end.
            throw sneakyThrow(t);
        }
    }

    // Relanza la excepción sin declararla en la firma
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
