/*
 * Builds the TheDetail view model from a DetailModel and the rights resolved for it, and opens the
 * dialog fragments used around detail and download screens. buildDetail is the main path: it takes
 * the availability state and RightsInfo from the resolver and copies rights fields into playing
 * info, with fallbacks when no rights come back. It then derives the button flags and fills basic
 * info through the private image, title and link helpers. Most link lookups go through
 * getLinkHref, which matches rel ignoring case and returns an empty string when nothing matches.
 * Each show method packs its arguments into a Bundle and shows a new fragment under a fixed tag.
 */
package app.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import com.callarix.android.App;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.NivelMoral;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.detailModel.OpcionesFavorito;
import com.callarix.android.models.database.entities.detailModel.Trailer;
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;
import com.callarix.android.models.database.entities.seasonModel.SeasonModel;
import com.callarix.android.models.domain.RightsInfo;
import com.callarix.android.models.domain.TheDetail;

import es.belbefen.yomvi.R;

import java.util.List;

import app.downloads.DeleteConfirmDialogFragment;
import app.downloads.DeleteDialogListener;
import app.dialog.ActionDialogFragment;
import app.dialog.ConditionsDialogFragment;
import app.dialog.DownloadDialogFragment;
import app.dialog.DownloadError;
import app.dialog.PopupDialogFragment;
import app.dialog.InfoDialogFragment;
import app.dialog.RateDialogFragment;
import app.dialog.RecordDialogFragment;
import app.dialog.ShareDialogFragment;
import app.dialog.StopWatchingDialogFragment;
import logging.Logger;
import app.model2.AvailabilityState;
import app.repository.RightsResolver;

public class DetailHelper {

  /**
   * Order matters here. The state and video URL are set before isPlayableContent reads them, and
   * links are processed before they are read for favourites and buttons. A null RightsInfo is
   * allowed, and each rights-backed field then gets null or a fallback value.
   */
  public static TheDetail buildDetail (DetailModel aModel, RightsResolver aRightsResolver)
  {

    TheDetail detail =
        new TheDetail(aModel.getId() , aModel.getTipoContenido() );

    // The resolver decides availability. The second element may be null, which is why every rights
    // read below is guarded.
    Pair<AvailabilityState, RightsInfo> stateAndRights =
        aRightsResolver.resolveRights(aModel);

    detail.setState( stateAndRights.first);

    RightsInfo rights = stateAndRights.second;

    String publicationExpiration =
            rights != null? rights.getExpirationDate(): null;


    // An anonymous state with no expiration from rights falls back to the publication end date of
    // the anonymous access data, when that data exists.
    if ( detail.getState().isAnonymousState() && publicationExpiration == null)
    {
      if ( aModel.getDatosAccesoAnonimo() != null)
        publicationExpiration =
            aModel.getDatosAccesoAnonimo().getFechaFinPublicacion();
    }

    // Runs before the fav_add and fav_delete lookups and before getLoadedLinks, so those reads see
    // the model as it is after this step.
    LinkResolver.addStandardLinks(aModel);
    // Favouritable needs a first favourite option with a positive id plus both the add and delete
    // links. hasFavouriteOptions also guards the get(0) call further down.
    boolean isFavouritable =
      hasFavouriteOptions(aModel) &&
          (aModel.getLink("fav_add") != null
           && aModel.getLink("fav_delete") != null);


    // The button links come from the model's loaded links, after link processing has run.
    detail.getButtonsInfo().setLinks( aModel.getLoadedLinks());
    detail.getPlayingInfo().setPublicationExpiration(publicationExpiration);
    detail.getPlayingInfo().setEmissionDate(rights != null? rights.getEmissionDate() : null);
    // Without rights the duration comes from the model, and it is 0 when the model has none.
    detail.getPlayingInfo().setDuration(rights != null? rights.getDuration() : getDurationSeconds( aModel ));
    detail.getPlayingInfo().setVideoUrl(rights != null? rights.getVideoUrl() : null);

    detail.getPlayingInfo().setStartSaltoCanal( rights != null? rights.getStartSaltoCanal() : null);
    detail.getPlayingInfo().setEndSaltoCanal(rights != null? rights.getEndSaltoCanal() : null);
    detail.getPlayingInfo().setChannelName(rights != null? rights.getChannelName() : null);
    detail.getPlayingInfo().setStartHour(rights != null? rights.getStartHour() : null);
    detail.getPlayingInfo().setCodCadenaTv(rights != null? rights.getCodCadenaTv() : null);
    detail.getPlayingInfo().setRentExpirationDate(rights != null ? rights.getRentExpirationDate() : null );
    detail.getPlayingInfo().setCdn(rights != null ? rights.getCdn() : null);
    detail.getPlayingInfo().setStreamEvents(rights != null ? rights.getStreamEvents() : null);
    detail.getPlayingInfo().setCasId(rights != null ? rights.getCasId() : null);
    detail.getPlayingInfo().setServiceUid(rights != null ? rights.getServiceUid() : null);
    // Without rights the dial is -1 and the content is not preferential.
    detail.getPlayingInfo().setDial(rights != null ? rights.getDial() : -1);
    detail.getPlayingInfo().setPreferential(rights != null ? rights.isPreferential() : false);

    detail.setShowId(rights != null? rights.getShowId() : null);
    detail.setAssetType(rights != null? rights.getAssetType() : null);


    // An anonymous state is playable even when isPlayableContent fails, for example when there is
    // no video URL.
    boolean playable = isPlayableContent( detail ) || detail.getState().isAnonymousState();

    detail.getButtonsInfo().setPlayable( playable );


    // Recordable needs rights marked recordable and a show id, and the content must be neither a
    // series nor a season.
    detail.getButtonsInfo().setRecordable(

        rights != null && rights.isRecordable()
            && !detail.isSeriesOrSeason()
            && rights.getShowId() != null
    );

    // getDescargable is a nullable Boolean, so null counts as not downloadable. A real id of 0 or
    // below also blocks downloads.
    detail.getButtonsInfo().setDownloadable(aModel.getDescargable() != null
                                            && aModel.getDescargable()
                                            && detail.getRealId() > 0);


    detail.getButtonsInfo().setFavouritable( isFavouritable );
    // A null seguible value counts as false.
    detail.getButtonsInfo().setSeguible(aModel.getSeguible() != null? aModel.getSeguible() : false);

    if ( detail.getButtonsInfo().isFavouritable())
    {
      // Ids are pushed one per call: first the favourite option id, then the content's own id and
      // its parent ids. For a season with option id 3, id 10, series id 5 and serial id 7, the
      // calls pass "3", "10", "5" and "7".
      String favouriteId = getFavouriteId(aModel.getOpcionesFavoritos().get(0));
      detail.getButtonsInfo().updateFavouriteIds( favouriteId );
      // Episodes add their own id and, when known, the season id of their series.
      if ( detail.isVODEpisode())
      {
        detail.getButtonsInfo().updateFavouriteIds(String.valueOf(aModel.getId()));

        if (aModel.getSerie() != null && aModel.getSerie().getSeasonId() != null) {

          detail.getButtonsInfo().updateFavouriteIds(String.valueOf(aModel.getSerie().getSeasonId()));
        }
      }
      // Seasons add their own id, the series id and the serial id, each only when present.
      if ( detail.isSeason())
      {
        detail.getButtonsInfo().updateFavouriteIds(String.valueOf(aModel.getId()));

          if (aModel.getSerie() != null && aModel.getSerie().getId() != null) {

            detail.getButtonsInfo().updateFavouriteIds(String.valueOf(aModel.getSerie().getId()));
          }

          if (aModel.getSerialId() != null) {

            detail.getButtonsInfo().updateFavouriteIds(String.valueOf(aModel.getSerialId()));
          }
      }
    }

    // -1 marks that the model has no serial id.
    detail.getButtonsInfo().setRecordableSerialId(aModel.getSerialId() != null? aModel.getSerialId() : -1);
    detail.getButtonsInfo().setDescendingOrder(aModel.getOrdenacionDescendente() != null ? aModel.getOrdenacionDescendente() : false);
    // Null when no web entry-point link exists, since getEntryPointUrl returns null rather than an
    // empty string.
    detail.getButtonsInfo().setShareUrl(getEntryPointUrl(aModel.getLinks()));
    if(detail.isNPVR()) {
      // Only NPVR details get an original URL. getLinkHref gives an empty string when there is no
      // "original" link.
      detail.getButtonsInfo().setOriginalDetailUrl(getOriginalUrl(aModel.getLinks()));
    }

    detail.setBookmarking( 0   );


    // Titles depend on the content type. Unknown types leave both titles empty.
    Pair<String, String> titles = getTitles(detail.getContentType(), aModel);
    detail.getBasicInfo().setTitle(titles.first);
    detail.getBasicInfo().setSubtitle(titles.second);
    detail.getBasicInfo().setNivelMoralImageUrl(getNivelMoralImageUrl(aModel.getNivelMoral()));


    detail.getBasicInfo().setYear( aModel.getAnno());
    detail.getBasicInfo().setGenre(getGenre(aModel));
    detail.getBasicInfo().setCountry(aModel.getNacionalidad());
    detail.getBasicInfo().setSynopsis(aModel.getDescripcion());
    detail.getBasicInfo().setTrailerUrl(getTrailerUrl( aModel.getTrailers()));
    detail.getBasicInfo().setDirectors(aModel.getDirectores());
    detail.getBasicInfo().setActors(aModel.getActores());
    detail.getBasicInfo().setForKids(aModel.getKids());

    // The first value is the cover and the second the background. The background is an empty
    // string, not null, when no fanart image exists.
    Pair<String, String> images = getCoverImageUrls( aModel );
    detail.getBasicInfo().setCoverImageUrl(images.first);
    detail.getBasicInfo().setBackgroundImageUrl(images.second);

    // Only seasons with a non-empty season string get a number. A non-numeric string makes
    // Integer.parseInt throw NumberFormatException, which aborts the build.
    if ( detail.isSeason() && !TextUtils.isEmpty(aModel.getTemporada()))
    {
      detail.getBasicInfo().setSeasonNumber(Integer.parseInt(aModel.getTemporada()));
    }
    detail.getBasicInfo().setSeasons(aModel.getTemporadas());



    // Only "Episodio" content gets the container URL. The container id below is kept for any type,
    // 0 when missing, and getPlayableId later reads it.
    detail.getButtonsInfo().setContainerDetailUrl(
        detail.getContentType().equals("Episodio")
        && aModel.getContenedor() != null
        ? aModel.getContenedor().getFicha()
            : null);

    detail.getButtonsInfo().setContainerDetailId(
        aModel.getContenedor() != null && aModel.getContenedor().getId() != null
        ? aModel.getContenedor().getId()
            : 0);

    // The download fields follow the same rule: null without rights.
    detail.getDownloadInfo().setDownload2Go(rights != null? rights.getDownload2Go(): null);
    detail.getDownloadInfo().setDownloadImage(getDownloadImageUrl( aModel ));
    detail.getDownloadInfo().setEndRightsDate(rights != null? rights.getEndRightsDate() : null);
    detail.getPlayingInfo().setAudios(aModel.getAudioDescription());
    detail.getPlayingInfo().setWatermarkUrl(rights != null? rights.getWatermarkUrl(): null);
    detail.getPlayingInfo().setThumbnailsUrl(rights != null? rights.getThumbnailsUrl(): null);

    detail.getPlayingInfo().setBingeWatchingAction(aModel.getBingeWatchingAction() != null? aModel.getBingeWatchingAction() : null);

    detail.setFichaDeporte(aModel.getFichaDeporte());

    // -1 when the series or its season id is missing.
    detail.setFichaJornadaId(aModel.getSerie() != null && aModel.getSerie().getSeasonId() != null
        ? aModel.getSerie().getSeasonId() : -1);


    detail.setIsFanContent(aModel.getOrigen() != null && aModel.getOrigen().isFanContent());

    return detail;
  }


  /**
   * The listener is set on the fragment directly and not stored in the bundle. Only the title and
   * content id travel as arguments.
   */
  public static void showDeleteDownloadDialog(
      FragmentManager aManager,
      SpecDownloadItem aDownloadItem,
      DeleteDialogListener aListener) {

    DeleteConfirmDialogFragment frag = new DeleteConfirmDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("title", aDownloadItem.getTitle());
    bundle.putString("identifier", aDownloadItem.getContentId());
    frag.setListener(aListener);
    frag.setArguments(bundle);
    frag.show(aManager, "DeleteDownloadDialogFragment");
  }


  /**
   * Shown under the tag that isPopUpDialogShowing searches for, so both places must keep the same
   * string.
   */
  public static void showPopUpDialog(FragmentManager manager,
                                      String title,
                                      String error)
  {
    PopupDialogFragment frag = new PopupDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("title", error);
    bundle.putString("error", title);
    frag.setArguments(bundle);
    frag.show(manager, "PopUpDialogFragment");
  }

  /**
   * Returns false when no fragment has that tag, or when one is attached but not visible.
   */
  public static boolean isPopUpDialogShowing(FragmentManager manager)
  {
    PopupDialogFragment frag = (PopupDialogFragment)
        manager.findFragmentByTag("PopUpDialogFragment");
    return frag != null && frag.isVisible();
  }


  /**
   * aTorrentId goes under "current" and the progress value under "downloadState". The total is
   * always -1.
   */
  public static void showDownloadDialog(FragmentManager aManager,
                                        int aTorrentId,
                                        int aProgresSend,
                                        DownloadError aError,
                                        SpecDownloadItem aDownloadItem)
  {
    DownloadDialogFragment frag = new DownloadDialogFragment();

    Bundle bundle = new Bundle();
    bundle.putInt("current", aTorrentId);
    bundle.putInt("total", -1);
    bundle.putInt("downloadState", aProgresSend);
    // The error key is written only when an error exists, so with no error the key is absent from
    // the bundle.
    if(aError != null) {
      bundle.putSerializable("downloadError", aError);
    }
    bundle.putParcelable("downloadSpec", aDownloadItem);
    frag.setArguments(bundle);

    frag.show(aManager, "DownloadDialogFragment");
  }

  public static  void showNotEnoughSpaceDialog(
      FragmentManager aFragmentManager,
      int aTotalBytes)
  {
    // Replaces the %totalBytes% placeholder with the raw number, with no unit conversion; for
    // example 1048576 is inserted as "1048576".
    String errorMsg = App.appContext.getString(R.string.not_enought_free_space)
        .replace(
            "%totalBytes%",
            String.valueOf(aTotalBytes));
    // Reuses the action dialog, so this message appears under the "PopUpAnotherDownloadRunning"
    // tag.
    showAnotherDownloadRunningDialog(
        aFragmentManager,
        App.appContext.getString(R.string.download_popup_title),
        errorMsg,
        App.appContext.getString(R.string.download_button_text));
  }

  public static void showDetailInfoDialog(FragmentManager aFragmentManager,
                                          AvailabilityState aDetailState)
  {
    InfoDialogFragment frag = new InfoDialogFragment();
    Bundle bundle = new Bundle();

    int title;
    int text1;

    // Upgrade is checked before rent, so a state that answers true to both shows the subscription
    // texts. Any other state gets the double texts.
    if(aDetailState.isUpgrade()) {

      title = R.string.detail_info_dialog_out_subscription_title;
      text1 = R.string.detail_info_dialog_out_subscription_text1;
    }
    else if( aDetailState.isRent()) {

      title = R.string.detail_info_dialog_to_rent_title ;
      text1 = R.string.detail_info_dialog_to_rent_text1;
    }
    else {

      title = R.string.detail_info_dialog_double_title;
      text1 = R.string.detail_info_dialog_double_text1;
    }


    bundle.putString("title",    App.appContext.getString(title));
    bundle.putString("text1",    App.appContext.getString(text1));
    // The second text line is always empty for this dialog.
    bundle.putString("text2",  "");
    bundle.putString("textButton", App.appContext.getString(R.string.detail_info_dialog_default_close) );

    frag.setArguments(bundle);
    frag.show(aFragmentManager, "DetailInfoFragment");
  }




  public static void showLikeDialog(
      FragmentManager aFragManager,
      boolean aDislike)
  {
    RateDialogFragment frag = new RateDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("isDislike", aDislike);
    frag.setArguments(bundle);

    frag.show(aFragManager, "LikeDialogFragment");
  }




  public static void showAnotherDownloadRunningDialog(
      FragmentManager aFragManager,
      String aTitle,
      String aFieldText,
      String aButtonText)
  {
    ActionDialogFragment frag = new ActionDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("title",    aTitle);
    bundle.putString("field_text",    aFieldText);
    bundle.putString("button_text",  aButtonText);
    frag.setArguments(bundle);
    frag.show(aFragManager, "PopUpAnotherDownloadRunning");
  }


  public static void showDownloadConditionsDialog(FragmentManager aFragManager,
                                                  String aShortWindow,
                                                  String aLongWindow)
  {
    Logger.d(" ---> showPoupDownloadsConditions");

    // The windows stay strings in the bundle. The defaults apply to null and empty input alike.
    final ConditionsDialogFragment frag = new ConditionsDialogFragment();

    // Default windows in seconds: 2 days and 30 days
    if (aShortWindow == null || aShortWindow.equals("")) {
      aShortWindow = String.valueOf(172800L);
    }
    if (aLongWindow == null || aLongWindow.equals("")) {

      aLongWindow = String.valueOf(2592000L);
    }

    Bundle bundle = new Bundle();
    bundle.putString("shortWindow",   aShortWindow );
    bundle.putString("longWindow",   aLongWindow );
    frag.setArguments(bundle);
    frag.show(aFragManager, "PopUpCondicionesDescargaFragment");


  }

  public static void showRecordDialog(FragmentManager aFragManager, int aType)
  {
    RecordDialogFragment frag = new RecordDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", aType);
    frag.setArguments(bundle);
    frag.show(aFragManager, "RecordDialogFragment");
  }

  /**
   * The share and stop-watching dialogs are shown with no arguments.
   */
  public static void showShareDialog(FragmentManager aFragmentManager)
  {
    ShareDialogFragment frag = new ShareDialogFragment();
    frag.show(aFragmentManager, "ShareDialogFragment");
  }

  public static void showStopWatchingDialog(FragmentManager aFragmentManager)
  {
    StopWatchingDialogFragment frag = new StopWatchingDialogFragment();
    frag.show(aFragmentManager, "StopWatchingDialogFragment");
  }

  /**
   * Returns the uri of the first image whose id is "hor-cover". It returns null for a null list or
   * no match, and also when the matching image has a null uri.
   */
  public static String getHorizontalCoverUrl(
      List<Imagene> listaImagenes)
  {

    if (listaImagenes != null)
    {
      for (Imagene imagene: listaImagenes)
      {
        if (imagene.getId() != null && imagene.getId().equals("hor-cover"))
        {
          return imagene.getUri();
        }
      }
    }
    return null;
  }

  /**
   * The cover starts as the model's main image. It is replaced by the first "ver-cover" on
   * tablets, or otherwise by the first "fan-cover". The background is the first "fanart". Matches
   * need a non-null uri. Both loops stop at the first hit.
   */
  private static Pair<String, String> getCoverImageUrls(DetailModel aModel)
  {
    String coverImage = aModel.getImagen();
    String backgroundImage = "";

    List<Imagene> images = aModel.getImagenes();

    if ( images == null) return new Pair<>(coverImage, backgroundImage);

    for ( Imagene image: aModel.getImagenes() ) {

      if ( AppUtils.isTablet()) {


        if (image.getId() != null && image.getId().equals("ver-cover")
            && image.getUri() != null) {

          coverImage = image.getUri();
          break;
        }
      }
      else {

        if ( image.getId() != null && image.getId().equals("fan-cover")
            && image.getUri() != null) {

          coverImage = image.getUri();
          break;
        }
      }
    }



    for ( Imagene image: aModel.getImagenes() ) {

      if (image.getId() != null && image.getId().equals("fanart")
          && image.getUri() != null) {

        backgroundImage = image.getUri();
        break;
      }
    }


    return new Pair<>(coverImage, backgroundImage);
  }

  public static String getDetailsUrl(List<Link> aListLinks)
  {

    return getLinkHref(aListLinks,  "details");
  }

  /**
   * Returns the first "hor-cover" uri in the model's images, like getHorizontalCoverUrl.
   */
  private static String getDownloadImageUrl(DetailModel aModel)
  {
    List<Imagene> images = aModel.getImagenes();
    if ( images == null) return  null;
    for ( Imagene image: aModel.getImagenes() ) {

      if ( image.getId() != null && image.getId().equals("hor-cover"))  {
        return image.getUri();
      }
    }
    return null;
  }

  private static int getDurationSeconds(DetailModel aModel) {
    return aModel.getDuracion() != null? aModel.getDuracion() : 0;
  }


  /**
   * Called only after hasFavouriteOptions has checked that this id is non-null and positive.
   */
  private static String getFavouriteId (OpcionesFavorito aFavOptions)
  {
    return String.valueOf(aFavOptions.getId());
  }


  private static String getGenre (DetailModel aModel)
  {
    // Returns null when the model has no genre object.
    return aModel.getGenero() != null? aModel.getGenero().getComAntena(): null;
  }





  /**
   * Uses an exact, case-sensitive id match, and the first match wins.
   */
  public static String getImageUri(List<Imagene> aListImages,
                                   String aImageId)
  {

    if (aListImages != null) {

      for (Imagene imagene: aListImages) {

        if (imagene.getId() != null && imagene.getId().equals(aImageId)) {

          return imagene.getUri();
        }
      }
    }
    return null;

  }


  public static String getNivelMoralImageUrl(NivelMoral aNivel) {

    return aNivel != null? aNivel.getLogo() : null;
  }

  private static String getOriginalUrl(List<Link> aListLinks) {

    return getLinkHref(aListLinks,  "original");
  }

  /**
   * For example, playing in full screen with horizontal video and gestures gives 4, while playing
   * outside full screen without gestures gives 1. When not playing, gestures and full screen are
   * ignored, and only horizontal video decides between 0 and 5.
   */
  public static int getPlayState(boolean isPlaying,
                                 boolean hasHorizontalVideo,
                                 boolean hasGestures,
                                 boolean isFullScreen)
  {
    if (isPlaying)
    {
      if (isFullScreen)
      {
        if (hasHorizontalVideo && hasGestures)
        {
          return 4;
        }
        else
        {
          return 3;
        }
      }
      else
      {
        if (hasHorizontalVideo && hasGestures)
        {
          return 2;
        }
        else
        {
          return 1;
        }
      }
    }
    else
    {
      if (hasHorizontalVideo)
      {
        return 0;
      }
      else
      {
        return 5;
      }
    }
  }


  public static String getRelatedUrl(List<Link> aListLinks)
  {
    return getLinkHref(aListLinks,  "related");
  }

  /**
   * Returns the first uri whose image id is exactly "vertical", or null.
   */
  public static String getVerticalImageUri(List<Imagene> aListImages)
  {
    if(aListImages != null)  for (Imagene imagene: aListImages)
      if (imagene.getId() != null)
        if (imagene.getId().equals("vertical"))
            return imagene.getUri();
    return null;
  }

  public static String getSeasonNumber (SeasonModel aSerieModel)
  {
    return aSerieModel.getTemporada();
  }

  public static String getSelfUrl(List<Link> aListLinks)
  {
    return getLinkHref(aListLinks, "self");
  }




  /**
   * Seasons, and details where isFichaDeporte is true, use the container id, which buildDetail
   * sets to 0 when there is no container. Other details use their real id.
   */
  public static int getPlayableId(TheDetail aDetail)
  {
    return (aDetail.isSeason() || aDetail.isFichaDeporte())
        ? aDetail.getButtonsInfo().getContainerDetailId()
        : aDetail.getRealId();
  }

  /**
   * Returns the first link whose rel is "alternate" and whose class is "entrypoint", both ignoring
   * case, whose hint devices contain "web" and whose href is non-empty. It returns null on no
   * match, unlike getLinkHref.
   */
  public static String getEntryPointUrl(List<Link> aListLinks) {


    if ( aListLinks != null) {
      for (Link link: aListLinks) {
        if (!TextUtils.isEmpty(link.getRel())) {
          if (link.getRel().equalsIgnoreCase("alternate"))
            if (!TextUtils.isEmpty(link.getMClass())) {
              if (link.getMClass().equalsIgnoreCase("entrypoint"))
                if (link.getHints() != null && link.getHints().getDevices() != null)
                  if (link.getHints().getDevices().contains("web"))
                    if (!TextUtils.isEmpty(link.getHref()))
                      return link.getHref();
            }
        }
      }
    }
    return null;
  }



  /**
   * Returns an empty string when the model has no season. Otherwise the season string is put into
   * the generic_season_simplified resource format.
   */
  private static String getSeasonLabel( DetailModel aModel ) {

    String season = "";

    String temporada = aModel.getTemporada();
    if (TextUtils.isEmpty(temporada))
      return season;

    return String.format(App.appContext.getString(R.string.generic_season_simplified), aModel.getTemporada());
  }
  /**
   * For "Temporada", series title "X" and season label L give "X L". Without a series title the
   * result is just L, and without a season both titles stay empty. Only "Episodio" fills the
   * second title.
   */
  private static Pair<String, String> getTitles(String aContentType, DetailModel aModel) {

    String title1 = "";
    String title2 = "";
    switch (aContentType) {
      case "Individual":

        if (aModel.getTitulo() != null)
        {
          title1 = aModel.getTitulo();
        }
        break;


      case "Episodio":


        if (aModel.getTituloHorLinea1() != null)
        {
          title1 = aModel.getTituloHorLinea1();

        }
        if (aModel.getTituloHorLinea2() != null)
        {
          title2 = aModel.getTituloHorLinea2();
        }
        break;


      case "Serie":


      if ( aModel.getTituloSerie() != null)
      {
        title1 = aModel.getTituloSerie();
      }
      break;

      case "Temporada":

        String season = getSeasonLabel(aModel);
        if (!TextUtils.isEmpty(season)) {

          String serieTitle = aModel.getTituloSerie() != null ? aModel.getTituloSerie() : "";
          title1 =
              serieTitle
                   + (serieTitle.isEmpty() ? "" : " ") + season;
        }
      break;
    }
    return new Pair<>(title1,title2);
  }

  /**
   * Returns the uri of the first trailer whose type is exactly "trailer".
   */
  public static String getTrailerUrl(List<Trailer> aListTrailers)
  {
    if (aListTrailers != null)
    {
      for (Trailer trailer: aListTrailers)
      {
        if (trailer.getTipoTrailer() != null && trailer.getTipoTrailer().equals("trailer"))
          return trailer.getUri();
      }
    }
    return null;
  }

  /**
   * Rel matching ignores case. A matching link with an empty href is skipped and the search
   * continues, so a later link with the same rel can still answer. Returns an empty string on a
   * null or empty list, or when nothing matches.
   */
  public static String getLinkHref(List<Link> aListLinks, String aLinkRel) {

    if (aListLinks != null && !aListLinks.isEmpty())
    {
      for (Link link: aListLinks)
      {
        if ( !TextUtils.isEmpty(link.getRel())
            && link.getRel().equalsIgnoreCase(aLinkRel))
        {
          if ( !TextUtils.isEmpty(link.getHref()))
            return link.getHref();
        }
      }
    }
    return "";
  }

  public static String getWatermarksUrl(List<Link> aListLinks) {

    return getLinkHref(aListLinks, "watermarks");
  }
  /**
   * Looks only at the first favourite option, which must have a non-null, positive id.
   */
  private static boolean hasFavouriteOptions(DetailModel model)
  {
    return model.getOpcionesFavoritos() != null &&
        model.getOpcionesFavoritos().size() > 0
        && model.getOpcionesFavoritos().get(0).getId() != null
        && model.getOpcionesFavoritos().get(0).getId() > 0;
  }

  /**
   * All four must hold: an available state, content that is not a series or season, a non-empty
   * video URL, and either an accessible channel or hasVODSAvailable.
   */
  public static boolean isPlayableContent(TheDetail aDetail) {

    boolean playable = aDetail.getState().isAvailableState()
        && !aDetail.isSeriesOrSeason()
        && !TextUtils.isEmpty(aDetail.getPlayingInfo().getVideoUrl())
        && ( aDetail.isChannelAccessible() || aDetail.hasVODSAvailable());

    return playable;
  }

  /**
   * Uses the same first three checks as isPlayableContent, but the last one requires
   * isFutureLineal instead of channel or VOD access.
   */
  public static boolean isPlayableFutureContent(TheDetail aDetail) {

    boolean playable = aDetail.getState().isAvailableState()
        && !aDetail.isSeriesOrSeason()
        && !TextUtils.isEmpty(aDetail.getPlayingInfo().getVideoUrl())
        && aDetail.isFutureLineal();

    return playable;
  }


}
