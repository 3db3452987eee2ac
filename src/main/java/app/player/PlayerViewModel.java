/*
 * Loads what the player needs for a Cast item and publishes it as one PlayerDataModel through
 * LiveData. load chooses between a channel lookup and a content-detail lookup. Each is an RxJava
 * chain on io threads that maps the repository result into a PlayerDataModel and posts it, null
 * included. Starting a new load cancels any detail request still running, and onCleared disposes
 * both subscriptions when the ViewModel goes away. The remaining public methods forward to the
 * injected ContentListRepository.
 */
package app.player;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.domain.TheDetail;

import app.cast3.CastData;
import app.player.media.PlayerUtils;
import app.repository.ContentListRepository;
import app.repository.RightsEvaluator;
import app.repository.SeasonRepository;
import app.startup.ContentUseCase;
import app.util.DetailHelper;

import es.belbefen.yomvi.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlayerViewModel extends ViewModel {

    /**
     * Source of both lookups: channelProfile for channels and detailWithBookmark for content.
     */
    private final SeasonRepository contentRepository;
    /**
     * Passed to the mapping helpers PlayerUtils and DetailHelper and used for nothing else here.
     */
    private final RightsEvaluator context;
    /**
     * Package-private so that PlayerViewModel_MembersInjector can assign it after construction; it
     * is null until then.
     */
    ContentListRepository contentListRepository;
    ContentUseCase contentUseCase;
    /**
     * The single output of every load path. It is written only with postValue because the Rx
     * callbacks run on io threads, where setValue is not allowed.
     */
    private final MutableLiveData<PlayerDataModel> playerData = new MutableLiveData<>();
    /**
     * Kept so that load can cancel a detail request still in flight and onCleared can release it.
     */
    private Disposable detailDisposable;
    private Disposable channelDisposable;
    /**
     * Self URL of the last loaded detail; load clears it and buildDetail sets it.
     */
    private String links;

    public PlayerViewModel(SeasonRepository contentRepository, RightsEvaluator context) {
        this.contentRepository = contentRepository;
        this.context = context;
    }

    /**
     * Maps and posts on io threads. On failure the BiConsumer receives a null model, and that null
     * is posted.
     */
    private void loadChannel(String castChannelId) {
        this.channelDisposable = contentRepository.channelProfile(castChannelId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(this::mapChannel)
                .subscribe(this::onChannelLoaded);
    }

    private void loadDetail(CastData castData, long showID, long episodeID) {
        // contentId wins over castShowId. load only calls this method when at least one of them is
        // non-null, so the unboxing has a value.
        int castShowId = (castData.getContentId() != null ? castData.getContentId() : castData.getCastShowId());
        // episodeID goes to buildDetail as its bookmark value. A null from createPlayerData
        // becomes an Rx error, so onDetailLoaded then posts null.
        detailDisposable = contentRepository.detailWithBookmark(castShowId, showID, episodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(m -> buildDetail(episodeID, m))
                .map(t -> buildPlayerData(castData, t))
                .subscribe(this::onDetailLoaded);
    }

    private PlayerDataModel mapChannel(ChannelModel channelModel) {
        return PlayerUtils.channelToPlayerModel(channelModel, context);
    }

    private void onChannelLoaded(PlayerDataModel playerDataModel, Throwable throwable) {
        playerData.postValue(playerDataModel);
    }

    /**
     * The showID parameter receives episodeID from loadDetail. It is narrowed to int, so values
     * outside the int range lose their high bits.
     */
    private TheDetail buildDetail(long showID, DetailModel m) {
        links = DetailHelper.getSelfUrl(m.getLinks());
        final TheDetail detail = DetailHelper.buildDetail(m, context);
        detail.setBookmarking((int) showID);

        return detail;
    }

    private PlayerDataModel buildPlayerData(CastData castData, TheDetail theDetail) {
        return createPlayerData(theDetail, castData);
    }

    private void onDetailLoaded(PlayerDataModel playerDataModel, Throwable throwable) {
        playerData.postValue(playerDataModel);
    }

    private PlayerDataModel createPlayerData(TheDetail detail, CastData data) {

        // Precondition: getCastType must be non-null, since equals is called on it; the comparison
        // is case-sensitive.
        boolean isTrailer = data.getCastType().equals("trailer");

        // A trailer needs a trailer URL, any other content needs a video URL
        if (detail != null && (isTrailer ? !TextUtils.isEmpty(detail.getBasicInfo().getTrailerUrl()) : !TextUtils.isEmpty(detail.getPlayingInfo().getVideoUrl()))) {
            String displayTitle;
            PlayerDataModel playerDataModel = new PlayerDataModel();
            if (!isTrailer) {
                playerDataModel.setCodCadenaTv(detail.getPlayingInfo().getCodCadenaTv());
                playerDataModel.setBookmarking(detail.getBookmarking());
                playerDataModel.setUrl(detail.getPlayingInfo().getVideoUrl());
                playerDataModel.setId(detail.getRealId());
                playerDataModel.setContentID(detail.getId());
                playerDataModel.setCasId(detail.getPlayingInfo().getCasId());
                playerDataModel.setAssetType(detail.getAssetType());
                // Any non-null asset type gives VOD; only a null one gives LIVE.
                playerDataModel.setTypeOfContent(playerDataModel.getAssetType() != null ? "VOD" : "LIVE");
                String title = detail.getBasicInfo().getTitle();
                // The display title: title and subtitle through the format resource, or the bare
                // title when there is no subtitle.
                displayTitle = !TextUtils.isEmpty(detail.getBasicInfo().getSubtitle()) ?
                        String.format(App.appContext.getString(R.string.details_title_for_player), detail.getBasicInfo().getTitle(), detail.getBasicInfo().getSubtitle())
                        : title;
                playerDataModel.setTitle(displayTitle);
                playerDataModel.setSeguible(detail.getButtonsInfo().isSeguible());
                playerDataModel.setStreamEvents(detail.getPlayingInfo().getStreamEvents());
                playerDataModel.setAudioLang(data.getAudio());
                playerDataModel.setUrlThumb(detail.getPlayingInfo().getThumbnailsUrl());
                playerDataModel.setWatermarkUrl(detail.getPlayingInfo().getWatermarkUrl());
                playerDataModel.setServiceUid(detail.getPlayingInfo().getServiceUid());
                playerDataModel.setCdn(detail.getPlayingInfo().getCdn());
                playerDataModel.setPreferential(detail.getPlayingInfo().isPreferential());
                playerDataModel.setLinks(detail.getButtonsInfo().getLinks());
                playerDataModel.setRightsState(detail.getState());
                playerDataModel.setBingeWatchingAction(detail.getPlayingInfo().getBingeWatchingAction());
            } else {
                // Trailers carry only a URL, an id, a fixed vod type and a zero bookmark, and the
                // id comes from getId where the other branch uses getRealId. Channel, rights and
                // stream fields keep their defaults.
                playerDataModel.setUrl(detail.getBasicInfo().getTrailerUrl());
                playerDataModel.setId(detail.getId());
                playerDataModel.setAssetType("vod");
                playerDataModel.setBookmarking(0);
                playerDataModel.setTypeOfContent("TRAILER");
            }

            // Both branches attach the full detail, serialised to JSON by Gson.
            String json = new Gson().toJson(detail);
            playerDataModel.setCastOriginalContent(json);

            return playerDataModel;
        }
        // Returned when the detail is missing or lacks the URL its branch needs.
        return null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Each subscription is disposed only if it exists and is still live; either may be null if
        // its path never ran.
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }
        if (channelDisposable != null && !channelDisposable.isDisposed()) {
            channelDisposable.dispose();
        }
    }


    /**
     * These delegate to the field-injected contentListRepository, which is null until the members
     * injector has run.
     */
    public void stop() {
        contentListRepository.load();
    }

    public LiveData<String> getErrorMessage() {
        return contentListRepository.getLabelLiveData();
    }

    public LiveData<PlayerDataModel> getPlayerData() {
        return playerData;
    }

    public void reset() {
        contentListRepository.saveBookmark(null);
    }

    public void setMuted(boolean muted) {
        contentListRepository.setLoading(muted);
    }

    public void load(CastData data, long showID, long episodeID) {
        this.links = "";
        // Starting another load disposes the previous detail subscription, so a late result cannot
        // overwrite the new one.
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }

        if (data == null) {
            // A null item clears the player data instead of leaving the previous model in place.
            playerData.postValue(null);

        } else if (!TextUtils.isEmpty(data.getChannels())) {
            // A non-empty channel value takes priority, even when content ids are also present.
            loadChannel(data.getChannels());

        } else if (data.getContentId() != null || data.getCastShowId() != null) {
            loadDetail(data, showID, episodeID);

        } else {
            // With no channel and no id, observers receive null.
            playerData.postValue(null);
        }
    }
}
