/*
 * Static helpers that turn a DetailModel and the rights pair from a RightsProvider into a
 * TheDetail, and that fill argument Bundles for dialog fragments. v drives the mapping. It copies
 * each rights field, falling back to null, -1, false or a model value when the rights info is
 * null. It then uses the private helpers for favourites, titles, images and duration, and the
 * public link and image finders. Link, image and trailer lookups scan their list in order and
 * return the first match, so list order settles ties. Each dialog method fills a Bundle, passes it
 * to the fragment's s3, then calls W3 with the given FragmentManager and a fixed tag.
 */
package app.util3;

import app.dialogs.ActionUpsellDialogFragment;
import app.dialogs.BasicUpsellDialogFragment;
import app.dialogs.BaseUpsellDialogFragment;
import app.dialogs.ConditionsDialogFragment;
import app.dialogs.DownloadDialogFragment;
import app.dialogs.DownloadError;
import app.dialogs.RateDialogFragment;
import app.dialogs.RecordDialogFragment;
import app.dialogs.ShareDialogFragment;
import app.dialogs.StopWatchingDialogFragment;
import logging.Logger;
import app.repository.RightsProvider;
import app.rights.RightsState;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.callarix.android.App;
import com.callarix.android.R;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.NivelMoral;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.detailModel.OpcionesFavorito;
import com.callarix.android.models.database.entities.detailModel.Trailer;
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;
import com.callarix.android.models.database.entities.seasonModel.SeasonModel;
import com.callarix.android.models.domain.ErrorResponse;
import com.callarix.android.models.domain.RightsInfo;
import com.callarix.android.models.domain.TheDetail;
import com.callarix.android.views.downloads.newArch.DeleteOptionListener;
import com.callarix.android.views.downloads.newArch.PopUpDeleteDialogFragment;
import com.callarix.android.views.popups.ContingencyDialogFragment;

import java.util.List;

public class DetailMapper {

    /**
     * Returns the genre's getComAntena value, or null when the model has no genre; v stores the
     * result as the genre.
     */
    private static String f(DetailModel detailModel) {
        if (detailModel.getGenero() != null) {
            return detailModel.getGenero().getComAntena();
        } else {
            return null;
        }
    }

    // Web entry point link, used as the share URL
    public static String m(List<Link> links) {
        // A null list gives null. Otherwise the first link wins if its rel is alternate and its
        // class is entrypoint (both ignoring case), its hints list web among the devices, and its
        // href is non-empty. A null or empty part skips the link rather than throwing.
        if (links != null) {
            for (Link link : links) {
                if (!TextUtils.isEmpty(link.getRel()) && link.getRel().equalsIgnoreCase("alternate")
                        && !TextUtils.isEmpty(link.getMClass()) && link.getMClass().equalsIgnoreCase("entrypoint")
                        && link.getHints() != null && link.getHints().getDevices() != null
                        && link.getHints().getDevices().contains("web")
                        && !TextUtils.isEmpty(link.getHref())) {
                    return link.getHref();
                }
            }
        }
        return null;
    }

    /**
     * Delegates to q with rel watermarks, so a missing link gives an empty string rather than
     * null.
     */
    public static String r(List<Link> links) {
        String link = q(links, "watermarks");
        return link;
    }

    /**
     * Returns the href of the first link whose rel equals linkName ignoring case and whose href is
     * non-empty. Unlike m, it returns an empty string, not null, for a null list, an empty list or
     * no match. Example: a link with rel Watermarks matches q(links, "watermarks").
     */
    public static String q(@Nullable List<Link> links, String linkName) {
        if (links == null || links.isEmpty()) return "";
        for (Link link : links) {
            if (!TextUtils.isEmpty(link.getRel()) &&
                    link.getRel().equalsIgnoreCase(linkName) &&
                    !TextUtils.isEmpty(link.getHref())) {
                return link.getHref();
            }
        }
        return "";
    }

    /**
     * Fills the season template from the static App.appContext with the season text. Empty season
     * text gives an empty string, which o uses to skip merging.
     */
    private static String n(DetailModel detailModel) {
        String seasonNumber = detailModel.getTemporada();
        if (TextUtils.isEmpty(seasonNumber)) return "";
        else
            return String.format(App.appContext.getString(R.string.template_label_season), seasonNumber);

    }

    /**
     * Returns the season text as stored, with no formatting, unlike n.
     */
    public static String k(SeasonModel seasonModel) {
        return seasonModel.getTemporada();
    }


    /**
     * True only when the first favourite option exists and has a positive id. Only index 0 is
     * checked, and v later reads that same element through e.
     */
    private static boolean s(DetailModel model) {
        return model.getOpcionesFavoritos() != null
                && model.getOpcionesFavoritos().size() > 0
                && model.getOpcionesFavoritos().get(0).getId() != null
                && model.getOpcionesFavoritos().get(0).getId() > 0;
    }

    /**
     * Turns the option id into the string form that updateFavouriteIds takes.
     */
    private static String e(OpcionesFavorito opcionesFavorito) {
        return String.valueOf(opcionesFavorito.getId());
    }

    /**
     * A null duration becomes 0; v uses this only when there is no rights info.
     */
    private static int d(DetailModel detailModel) {
        return detailModel.getDuracion() != null ? detailModel.getDuracion() : 0;
    }

    /**
     * Returns (cover, background). Cover starts as the model's imagen and is replaced by the first
     * ver-cover image on tablets or the first fan-cover image on phones, when its uri is non-null.
     * Background starts empty and takes the first fanart. A null image list gives (imagen, "").
     */
    private static Pair<String, String> b(DetailModel detailModel) {
        String coverImage = detailModel.getImagen();
        String horCoverImage = "";

        List<Imagene> images = detailModel.getImagenes();

        if (images == null) {
            return new Pair<>(coverImage, horCoverImage);
        }

        for (Imagene image : detailModel.getImagenes()) {
            // The tablet check only decides which id to match; a non-matching image just moves the
            // loop on.
            if (AppUtils.isTablet()) {
                if (image.getId() != null
                        && image.getId().equals("ver-cover")
                        && image.getUri() != null) {
                    coverImage = image.getUri();

                    break;
                }
            } else {
                if (image.getId() != null
                        && image.getId().equals("fan-cover")
                        && image.getUri() != null) {
                    coverImage = image.getUri();

                    break;
                }
            }
        }

        // This pass does not depend on the first one, so background selection ignores device type.
        for (Imagene image : detailModel.getImagenes()) {
            if (image.getId() != null
                    && image.getId().equals("fanart")
                    && image.getUri() != null) {
                horCoverImage = image.getUri();

                break;
            }
        }

        return new Pair<>(coverImage, horCoverImage);
    }

    /**
     * Returns the uri of the first image whose id equals the logo key, or null for a null list or
     * no match. The returned uri itself can still be null.
     */
    public static String g(List<Imagene> images, String logo) {
        if (images != null) {
            for (Imagene image : images) {
                if (image.getId() != null && image.getId().equals(logo)) {
                    return image.getUri();
                }
            }
        }

        return null;
    }

    /**
     * Same scan as g, fixed to the id vertical.
     */
    public static String j(List<Imagene> images) {
        if (images != null) {
            for (Imagene image : images) {
                if (image.getId() != null && image.getId().equals("vertical")) {
                    return image.getUri();
                }
            }
        }

        return null;
    }

    /**
     * Same scan as g, fixed to the id hor-cover.
     */
    public static String a(List<Imagene> images) {
        if (images != null) {
            for (Imagene image : images) {
                if (image.getId() != null && image.getId().equals("hor-cover")) {
                    return image.getUri();
                }
            }
        }

        return null;
    }

    /**
     * Same hor-cover lookup as a but read from the model; v stores the result as the download
     * image.
     */
    private static String c(DetailModel detailModel) {
        if (detailModel.getImagenes() == null) {
            return null;
        }

        for (Imagene image : detailModel.getImagenes()) {
            if (image.getId() != null && image.getId().equals("hor-cover")) {
                return image.getUri();
            }
        }

        return null;
    }

    /**
     * Items that are neither a season nor a sport sheet return their real id. Seasons and sport
     * sheets return the container detail id that v stores from the contenedor, which is 0 when
     * there is none.
     */
    public static int l(TheDetail detail) {
        return !detail.isSeason() && !detail.isFichaDeporte() ? detail.getRealId() : detail.getButtonsInfo().getContainerDetailId();
    }

    /**
     * Picks title and subtitle by content type; unknown types leave both empty. contentType must
     * be non-null, because switching on a null String throws. Example for Temporada: series title
     * Foo and season 2 give the title "Foo " followed by the filled season label, and an empty
     * subtitle. With no series title, only the label remains. Empty season text leaves both empty.
     */
    @NonNull
    private static Pair<String, String> o(final String contentType, DetailModel detailModel) {
        String title = "";
        String subtitle = "";

        switch (contentType) {
            case "Individual":
                if (detailModel.getTitulo() != null) {
                    title = detailModel.getTitulo();
                }
                break;
            case "Serie":
                if (detailModel.getTituloSerie() != null) {
                    title = detailModel.getTituloSerie();
                }
                break;
            case "Temporada":
                subtitle = n(detailModel);

                // Merges the series title and season label into one title line, so the subtitle is
                // cleared afterwards.
                if (!TextUtils.isEmpty(subtitle)) {
                    title = detailModel.getTituloSerie() != null ? detailModel.getTituloSerie() : "";
                    title = title
                            .concat(title.isEmpty() ? "" : " ")
                            .concat(subtitle);
                    subtitle = "";
                }

                break;
            // Episodes take both lines from the horizontal title fields, with null read as empty.
            case "Episodio":
                title = detailModel.getTituloHorLinea1() != null ? detailModel.getTituloHorLinea1() : "";
                subtitle = detailModel.getTituloHorLinea2() != null ? detailModel.getTituloHorLinea2() : "";
                break;
        }

        return new Pair<>(title, subtitle);
    }

    /**
     * Returns the uri of the first trailer whose type is exactly trailer (case-sensitive), or
     * null.
     */
    public static String p(List<Trailer> trailers) {
        if (trailers != null) {
            for (Trailer trailer : trailers) {
                if (trailer.getTipoTrailer() != null && trailer.getTipoTrailer().equals("trailer")) {
                    return trailer.getUri();
                }
            }
        }

        return null;
    }

    /**
     * Needs an available state, an item that is not a series or season, a non-empty video url, and
     * either channel access or available VODs. v calls it only after setting the video url, so
     * moving that call earlier would read the url before it is set.
     */
    public static boolean t(TheDetail detail) {
        return detail.getState().isAvailableState()
                && !detail.isSeriesOrSeason()
                && !TextUtils.isEmpty(detail.getPlayingInfo().getVideoUrl())
                && (detail.isChannelAccessible() || detail.hasVODSAvailable());
    }

    /**
     * Same first three checks as t, but requires a future linear item instead of channel or VOD
     * access.
     */
    public static boolean u(TheDetail detail) {
        return detail.getState().isAvailableState()
                && !detail.isSeriesOrSeason()
                && !TextUtils.isEmpty(detail.getPlayingInfo().getVideoUrl())
                && detail.isFutureLineal();
    }

    public static TheDetail v(DetailModel detailModel, RightsProvider rightsProvider) {
        final TheDetail theDetail = new TheDetail(detailModel.getId(), detailModel.getTipoContenido());

        // first is the rights state; second is optional info. Every read of second below is
        // guarded because it can be null.
        Pair<RightsState, RightsInfo> rightsStatePair = rightsProvider.getRightsForDetail(detailModel);

        theDetail.setState(rightsStatePair.first);

        String expirationDate = ((rightsStatePair.second != null) ? rightsStatePair.second.getExpirationDate() : null);
        // Anonymous users with no rights expiry fall back to the anonymous publication end date
        // from the model.
        if (theDetail.getState().isAnonymousState() &&
                expirationDate == null &&
                detailModel.getDatosAccesoAnonimo() != null) {
            expirationDate = detailModel.getDatosAccesoAnonimo().getFechaFinPublicacion();
        }

        LinkFinder.addActionLinks(detailModel);
        // Favouritable needs a positive first favourite id and both the fav_add and fav_delete
        // links, read after LinkFinder.addActionLinks has run on the model.
        boolean isFavourite = s(detailModel)
                && (detailModel.getLink("fav_add") != null)
                && (detailModel.getLink("fav_delete") != null);

        theDetail.getButtonsInfo().setLinks(detailModel.getLoadedLinks());
        theDetail.getPlayingInfo().setHasQMWatermark((rightsStatePair.second != null) && rightsStatePair.second.hasQMWatermark());
        theDetail.getPlayingInfo().setPublicationExpiration(expirationDate);
        theDetail.getPlayingInfo().setEmissionDate((rightsStatePair.second != null) ? rightsStatePair.second.getEmissionDate() : null);
        // Without rights info, duration falls back to the model's duration (0 if null), not to
        // null like the neighbouring fields.
        theDetail.getPlayingInfo().setDuration((rightsStatePair.second != null) ? rightsStatePair.second.getDuration() : d(detailModel));
        theDetail.getPlayingInfo().setVideoUrl((rightsStatePair.second != null) ? rightsStatePair.second.getVideoUrl() : null);
        theDetail.getPlayingInfo().setStartSaltoCanal((rightsStatePair.second != null) ? rightsStatePair.second.getStartSaltoCanal() : null);
        theDetail.getPlayingInfo().setEndSaltoCanal((rightsStatePair.second != null) ? rightsStatePair.second.getEndSaltoCanal() : null);
        theDetail.getPlayingInfo().setChannelName((rightsStatePair.second != null) ? rightsStatePair.second.getChannelName() : null);
        theDetail.getPlayingInfo().setStartHour((rightsStatePair.second != null) ? rightsStatePair.second.getStartHour() : null);
        theDetail.getPlayingInfo().setCodCadenaTv((rightsStatePair.second != null) ? rightsStatePair.second.getCodCadenaTv() : null);
        theDetail.getPlayingInfo().setRentExpirationDate((rightsStatePair.second != null) ? rightsStatePair.second.getRentExpirationDate() : null);
        theDetail.getPlayingInfo().setCdn(((rightsStatePair.second != null) ? rightsStatePair.second.getCdn() : null));
        theDetail.getPlayingInfo().setStreamEvents((rightsStatePair.second != null) ? rightsStatePair.second.getStreamEvents() : null);
        theDetail.getPlayingInfo().setCasId((rightsStatePair.second != null) ? rightsStatePair.second.getCasId() : null);
        theDetail.getPlayingInfo().setServiceUid((rightsStatePair.second != null) ? rightsStatePair.second.getServiceUid() : null);
        // -1 stands for no dial when there is no rights info.
        theDetail.getPlayingInfo().setDial((rightsStatePair.second != null) ? rightsStatePair.second.getDial() : -1);
        theDetail.getPlayingInfo().setPreferential((rightsStatePair.second != null) && rightsStatePair.second.isPreferential());
        theDetail.setShowId((rightsStatePair.second != null) ? rightsStatePair.second.getShowId() : null);
        theDetail.setAssetType((rightsStatePair.second != null) ? rightsStatePair.second.getAssetType() : null);

        // An anonymous state sets the playable flag even when t fails.
        boolean playable = t(theDetail) || theDetail.getState().isAnonymousState();

        theDetail.getButtonsInfo().setPlayable(playable);
        // Recordable needs rights info that allows recording, a show id, and an item that is not a
        // series or season.
        theDetail.getButtonsInfo().setRecordable((rightsStatePair.second != null)
                && rightsStatePair.second.isRecordable()
                && !theDetail.isSeriesOrSeason()
                && rightsStatePair.second.getShowId() != null);
        // Needs descargable to be true and a positive real id.
        theDetail.getButtonsInfo().setDownloadable(detailModel.getDescargable() != null && detailModel.getDescargable() && theDetail.getRealId() > 0);
        theDetail.getButtonsInfo().setFavouritable(isFavourite);
        theDetail.getButtonsInfo().setSeguible(detailModel.getSeguible() != null ? detailModel.getSeguible() : false);

        // Adds the ids under which this item counts as a favourite. That is the favourite option
        // id, plus the episode id and its series season id for VOD episodes, and the season,
        // series and serial ids for seasons. Index 0 exists because favouritable implies
        // s(detailModel) held.
        if (theDetail.getButtonsInfo().isFavouritable()) {
            String favouriteId = e(detailModel.getOpcionesFavoritos().get(0));

            theDetail.getButtonsInfo().updateFavouriteIds(favouriteId);

            if (theDetail.isVODEpisode()) {
                theDetail.getButtonsInfo().updateFavouriteIds(String.valueOf(detailModel.getId()));

                if (detailModel.getSerie() != null && detailModel.getSerie().getSeasonId() != null) {
                    theDetail.getButtonsInfo().updateFavouriteIds(String.valueOf(detailModel.getSerie().getSeasonId()));
                }
            }

            if (theDetail.isSeason()) {
                theDetail.getButtonsInfo().updateFavouriteIds(String.valueOf(detailModel.getId()));

                if (detailModel.getSerie() != null && detailModel.getSerie().getId() != null) {
                    theDetail.getButtonsInfo().updateFavouriteIds(String.valueOf(detailModel.getSerie().getId()));
                }
                if (detailModel.getSerialId() != null) {
                    theDetail.getButtonsInfo().updateFavouriteIds(String.valueOf(detailModel.getSerialId()));
                }
            }
        }

        // -1 stands for no serial id.
        theDetail.getButtonsInfo().setRecordableSerialId(detailModel.getSerialId() != null ? detailModel.getSerialId() : -1);
        theDetail.getButtonsInfo().setDescendingOrder(detailModel.getOrdenacionDescendente() != null ? detailModel.getOrdenacionDescendente() : false);
        // Share URL comes from m, so it is null when no web entrypoint link exists.
        theDetail.getButtonsInfo().setShareUrl(m(detailModel.getLinks()));

        // Only NPVR items get the original link copied into the button links.
        if (theDetail.isNPVR()) {
            Link link = LinkFinder.findLinkInList(detailModel.getLinks(), "original", null, null);
            if (link != null) {
                theDetail.getButtonsInfo().addLink("original", link);
            }
        }

        theDetail.setBookmarking(0);

        // Content type chooses the title rule in o; see the Temporada example there.
        Pair<String, String> titlePair = o(theDetail.getContentType(), detailModel);

        theDetail.getBasicInfo().setTitle(titlePair.first);
        theDetail.getBasicInfo().setSubtitle(titlePair.second);
        theDetail.getBasicInfo().setNivelMoralImageUrl(h(detailModel.getNivelMoral()));
        List<String> ratingLabels = detailModel.getRatingLabels();
        if (ratingLabels != null) {
            theDetail.getBasicInfo().setRatingLabels(ratingLabels);
        }
        theDetail.getBasicInfo().setYear(detailModel.getAnno());
        theDetail.getBasicInfo().setGenre(f(detailModel));
        theDetail.getBasicInfo().setCountry(detailModel.getNacionalidad());
        theDetail.getBasicInfo().setSynopsis(detailModel.getDescripcion());
        theDetail.getBasicInfo().setTrailerUrl(p(detailModel.getTrailers()));
        theDetail.getBasicInfo().setDirectors(detailModel.getDirectores());
        theDetail.getBasicInfo().setActors(detailModel.getActores());
        theDetail.getBasicInfo().setForKids(detailModel.getKids());

        Pair<String, String> backgroundPair = b(detailModel);

        theDetail.getBasicInfo().setCoverImageUrl(backgroundPair.first);
        theDetail.getBasicInfo().setBackgroundImageUrl(backgroundPair.second);

        // Integer.parseInt throws NumberFormatException when the season text is not a plain
        // integer.
        if (theDetail.isSeason() && !TextUtils.isEmpty(detailModel.getTemporada())) {
            theDetail.getBasicInfo().setSeasonNumber(Integer.parseInt(detailModel.getTemporada()));
        }

        theDetail.getBasicInfo().setSeasons(detailModel.getTemporadas());

        // Episodes keep their container's details link under the key m_container.
        if (theDetail.getContentType().equals("Episodio") && detailModel.getContenedor() != null) {
            Link link = LinkFinder.findLinkInList(detailModel.getContenedor().getLinks(), "details", null, null);
            if (link != null) {
                theDetail.getButtonsInfo().addLink("m_container", link);
            }
        }

        // 0 stands for no container; l returns this value for seasons and sport sheets.
        theDetail.getButtonsInfo().setContainerDetailId(detailModel.getContenedor() != null && detailModel.getContenedor().getId() != null ? detailModel.getContenedor().getId() : 0);
        theDetail.getDownloadInfo().setDownload2Go((rightsStatePair.second != null) ? rightsStatePair.second.getDownload2Go() : null);
        theDetail.getDownloadInfo().setDownloadImage(c(detailModel));
        theDetail.getDownloadInfo().setEndRightsDate((rightsStatePair.second != null) ? rightsStatePair.second.getEndRightsDate() : null);
        theDetail.getPlayingInfo().setAudios(detailModel.getAudioDescription());
        theDetail.getPlayingInfo().setWatermarkUrl((rightsStatePair.second != null) ? rightsStatePair.second.getWatermarkUrl() : null);
        theDetail.getPlayingInfo().setThumbnailsUrl((rightsStatePair.second != null) ? rightsStatePair.second.getThumbnailsUrl() : null);
        theDetail.getPlayingInfo().setBingeWatchingAction(detailModel.getBingeWatchingAction() != null ? detailModel.getBingeWatchingAction() : null);
        theDetail.setFichaDeporte(detailModel.getFichaDeporte());
        // -1 when the series or its season id is missing.
        theDetail.setFichaJornadaId((detailModel.getSerie() != null && detailModel.getSerie().getSeasonId() != null) ? detailModel.getSerie().getSeasonId() : -1);

        theDetail.setIsFanContent(detailModel.getOrigen() != null && detailModel.getOrigen().isFanContent());

        // When the rights info forbids U7D and it supplied no asset type, the first loaded-link
        // key equal to catch-up_get, ignoring case, is removed from the buttons-info links.
        if (theDetail.getAssetType() == null && rightsStatePair.second != null && !rightsStatePair.second.isU7DPermitted()) {
            Logger.i("ABC -----> U7D not permitted for this content");
            for (String linkKey : detailModel.getLoadedLinks().keySet()) {
                if (linkKey.equalsIgnoreCase("catch-up_get")) {
                    theDetail.getButtonsInfo().getLinks().remove(linkKey);
                    break;
                }
            }
        }

        // Read after the removal above, so a forbidden catch-up link does not reach the branch
        // below.
        Link catchUpLink = theDetail.getButtonsInfo().getLink("catch-up_get");

        // Past linear items with a catch-up link become playable and get the U7D_SAFE_TIME asset
        // type, overriding the flag set earlier.
        if (theDetail.isPastLineal() && catchUpLink != null) {
            Logger.i("ABC -----> Posible U7D en tiempo de guarda");
            theDetail.getButtonsInfo().setPlayable(true);
            theDetail.setAssetType("U7D_SAFE_TIME");
        }

        return theDetail;
    }

    /**
     * Maps four flags to a code from 0 to 5. When onNow holds, regular content gives 1 or 2 and
     * fan content gives 3 or 4, taking the higher code when hasBack and missedLoadIfUnderBack both
     * hold. Otherwise the result is 0 with hasBack and 5 without, ignoring the other two flags.
     * Example: (true, true, false, true) gives 3.
     */
    public static int i(boolean onNow, boolean hasBack, boolean missedLoadIfUnderBack, boolean isFanContent) {
        int bettingAction;

        if (onNow) {
            if (isFanContent) {
                if (hasBack && missedLoadIfUnderBack) {
                    bettingAction = 4;
                } else {
                    bettingAction = 3;
                }
            } else {
                if (hasBack && missedLoadIfUnderBack) {
                    bettingAction = 2;
                } else {
                    bettingAction = 1;
                }
            }
        } else {
            if (hasBack) {
                bettingAction = 0;
            } else {
                bettingAction = 5;
            }
        }

        return bettingAction;
    }

    /**
     * Null-safe read of the moral-rating logo; v stores it as the rating image url.
     */
    public static String h(NivelMoral nivelMoral) {
        return nivelMoral != null ? nivelMoral.getLogo() : null;
    }

    /**
     * Stores the dislike flag under isDislike before passing the bundle to s3 and calling W3 with
     * the tag LikeDialogFragment.
     */
    public static void A(FragmentManager supportFragmentManager, boolean dislike) {
        RateDialogFragment dialog = new RateDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDislike", dislike);
        dialog.s3(args);
        dialog.W3(supportFragmentManager, "LikeDialogFragment");
    }

    /**
     * Both windows are strings of seconds. A null or empty value defaults to 172800 (48 hours) for
     * the short window and 2592000 (30 days) for the long one.
     */
    public static void B(FragmentManager supportFragmentManager, String shortWindow, String longWindow) {
        Logger.d(" ---> showPoupDownloadsConditions");
        ConditionsDialogFragment dialog = new ConditionsDialogFragment();

        if (shortWindow == null || shortWindow.equals("")) {
            shortWindow = String.valueOf(48 * 60 * 60);
        }

        if (longWindow == null || longWindow.equals("")) {
            longWindow = String.valueOf(30 * 24 * 60 * 60);
        }

        Bundle args = new Bundle();

        args.putString("shortWindow", shortWindow);
        args.putString("longWindow", longWindow);

        dialog.s3(args);
        dialog.W3(supportFragmentManager, "PopUpCondicionesDescargaFragment");
    }

    /**
     * The int type goes into the bundle under the key type.
     */
    public static void C(FragmentManager supportFragmentManager, int type) {
        RecordDialogFragment dialog = new RecordDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.s3(args);
        dialog.W3(supportFragmentManager, "RecordDialogFragment");
    }

    /**
     * Passes no arguments; only W3 is called with the ShareDialogFragment tag.
     */
    public static void D(FragmentManager supportFragmentManager) {
        new ShareDialogFragment().W3(supportFragmentManager, "ShareDialogFragment");
    }

    /**
     * Passes no arguments; only W3 is called with the StopWatchingDialogFragment tag.
     */
    public static void E(FragmentManager supportFragmentManager) {
        new StopWatchingDialogFragment().W3(supportFragmentManager, "StopWatchingDialogFragment");
    }

    /**
     * An upgrade state with profile CASUAL or OTT (ignoring case) gets the action dialog with the
     * profile, price and hideIcons. Every other case gets the basic dialog with only the state's
     * ordinal, so reordering RightsState constants changes what it receives.
     */
    public static void F(FragmentManager supportFragmentManager, RightsState state, String userProfile, String upsellPrice, boolean hideIcons) {
        String fragmentTag;
        BaseUpsellDialogFragment dialog;
        Bundle args = new Bundle();

        if (state.isUpgrade() && !TextUtils.isEmpty(userProfile) && (userProfile.equalsIgnoreCase("CASUAL") || userProfile.equalsIgnoreCase("OTT"))) {
            dialog = new ActionUpsellDialogFragment();
            fragmentTag = "ActionUpsellDialogFragment";
            args.putString("action_upsell_user_profile_arg", userProfile);
            args.putString("action_upsell_price_arg", upsellPrice);
            args.putBoolean("action_upsell_hide_bottom_icons", hideIcons);
        } else {
            dialog = new BasicUpsellDialogFragment();
            fragmentTag = "BasicUpsellDialogFragment";
            args.putInt("basic_upsell_state_arg", state.ordinal());
        }

        dialog.s3(args);
        dialog.W3(supportFragmentManager, fragmentTag);
    }

    /**
     * A null error does nothing. Otherwise the error goes to showError together with the
     * fragment's v1() result and null as the third argument.
     */
    public static void w(Fragment dialogFragment, ErrorResponse errorResponse) {
        if (errorResponse != null) {
            ContingencyDialogFragment dialog = new ContingencyDialogFragment();
            dialog.showError(dialogFragment.v1(), errorResponse, null);
        }
    }

    /**
     * The error code is stored as a string; for example, 404 becomes "404".
     */
    public static void x(FragmentManager supportFragmentManager, int error) {
        ContingencyDialogFragment dialog = new ContingencyDialogFragment();
        Bundle args = new Bundle();
        args.putString("errorCode", Integer.toString(error));
        dialog.s3(args);
        dialog.W3(supportFragmentManager, "ContingencyDialogFragment");
    }

    /**
     * The listener is set directly on the fragment, not in the bundle; the item's title and
     * content id go in the bundle.
     */
    public static void y(FragmentManager fragmentManager, SpecDownloadItem downloadItem, DeleteOptionListener listener) {
        PopUpDeleteDialogFragment dialog = new PopUpDeleteDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", downloadItem.getTitle());
        args.putString("identifier", downloadItem.getContentId());
        dialog.setDeleteOptionListener(listener);
        dialog.s3(args);
        dialog.W3(fragmentManager, "DeleteDownloadDialogFragment");
    }

    /**
     * next is stored as current, and total is fixed at -1. downloadError is added only when
     * non-null, and the item goes in as a Parcelable under downloadSpec.
     */
    public static void z(FragmentManager fragmentManager,
                          int next,
                          int state,
                          DownloadError downloadError,
                          SpecDownloadItem downloadItem) {
        DownloadDialogFragment dialog = new DownloadDialogFragment();

        Bundle args = new Bundle();

        args.putInt("current", next);
        args.putInt("total", -1);
        args.putInt("downloadState", state);

        if (downloadError != null) {
            args.putSerializable("downloadError", downloadError);
        }

        args.putParcelable("downloadSpec", downloadItem);

        dialog.s3(args);
        dialog.W3(fragmentManager, "DownloadDialogFragment");
    }
}
