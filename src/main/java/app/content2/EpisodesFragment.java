/*
 * Shows a detail's seasons and episodes in a RecyclerView and routes play, record, share, info and
 * download actions from rows and dialogs to view models. onCreate reads the parcelable detail
 * argument and sets up a fragment-scoped SeasonsViewModel and DownloadsViewModel, plus a
 * DetailViewModel and a second DownloadsViewModel taken from the parent fragment when there is
 * one; onViewCreated then subscribes to their LiveData on the view lifecycle. Loaded rows land in
 * items, which EpisodesAdapter shares, while onListUpdated mirrors the adapter's chapter list into
 * chapterItems; with isAltLayout row positions resolve against chapterItems, otherwise against
 * items. Download events from DownloadStateDispatcher end in updateItemState, which writes
 * progress onto matching ContentItem objects and notifies the adapter, while selectedItem and
 * pendingContentId carry a choice from a focus event to the later conditions-dialog callbacks.
 */
package app.content2;

import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.ContentListUtils;
import app.util.DetailHelper;
import app.util.Resource;
import app.util.ShareUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.content.DetailViewModel;
import app.content.MapViewModelFactory;
import app.content.SeasonsViewModel;

import app.databinding.ItemDetailEpisodesBinding;

import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.detailModel.Temporada;
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.domain.IdUrlDetail;
import com.callarix.android.models.domain.TheDetail;
import com.callarix.android.models.exceptions.RecordingException;
import com.callarix.android.views.custom.ActionButtonView3;

import app.downloads.AddResult;
import app.downloads.DeleteConfirmDialogFragment;
import app.downloads.DeleteDialogListener;
import app.downloads.DownloadState;
import app.downloads.DownloadsViewModel;

import app.download.DownloadStateDispatcher;

import app.detail.DetailFragmentDirections;
import app.detail.RecordingErrors;

import app.pixel.PixelConstants;

import app.dialog.ConditionsDialogFragment;
import app.dialog.DownloadDialogFragment;
import app.dialog.DownloadError;
import app.dialog.DownloadListener;
import app.dialog.RateDialogFragment;
import app.dialog.RecordDialogFragment;
import app.dialog.ShareDialogFragment;
import app.dialog.StopWatchingDialogFragment;

import actions.ActionType;

import app.chapter.EpisodesAdapter;

import app.ui.holder.ContentViewHolder;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import com.google.android.exoplayer2.offline.Download;
import androidx.navigation.NavOptions;
import timber.log.Timber;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class EpisodesFragment extends Fragment implements ContentListener,
        ShareDialogFragment.OnShareDialogListener,
        RateDialogFragment.OnRateDialogListener,
        RecordDialogFragment.OnRecordDialogListener,
        StopWatchingDialogFragment.OnStopWatchingListener,
        ConditionsDialogFragment.OnConditionsOptionListener,
        DownloadListener,
        DeleteDialogListener,
        ContentViewHolder.DownloadChecker {

    /**
     * Injected preferences; isShowConditions decides whether a download first opens the conditions
     * dialog, and onOptionSelected writes the user's choice back.
     */
    @Inject
    AppPreferences conditionsHelper;
    /**
     * Factory for the fragment-scoped SeasonsViewModel and DownloadsViewModel; the parent-scoped
     * models are built with ViewModelProvider's default factory.
     */
    @Inject
    MapViewModelFactory viewModelFactory;
    /**
     * Read from the "data" argument in onCreate, which throws when it is absent, so every later
     * method dereferences it without a null check.
     */
    private TheDetail detail;
    //ViewModels
    private SeasonsViewModel episodesViewModel;
    /**
     * Scoped to the parent fragment and assigned only when getParentFragment() is non-null.
     */
    private DetailViewModel mainViewModel;
    /**
     * Fragment-scoped instance that starts, pauses, resumes and deletes downloads and feeds the
     * three streams observed in observeLiveData.
     */
    private DownloadsViewModel downloadViewModel;
    /**
     * Parent-scoped instance; this class touches only its lock, in onPause and onResume.
     */
    private DownloadsViewModel sharedDownloadViewModel;
    //Ui
    private ItemDetailEpisodesBinding binding;
    /**
     * Built in onCreateView over the same items list object, so changing items and then calling
     * refreshAll or notifyItemChanged is how rows update; nulled in onDestroyView.
     */
    private EpisodesAdapter adapter;
    /**
     * Rows for the non-alt layout: ContentGroup season entries holding nested ContentItem
     * episodes, and standalone ContentItem rows, as returned by adapter.withExpandedItems.
     */
    private final ArrayList<BaseEntity> items = new ArrayList<>();
    /**
     * Copy of the adapter's chapter list, delivered through onListUpdated and cleared whenever a
     * seasons load enters LOADING.
     */
    private final ArrayList<BaseEntity> chapterItems = new ArrayList<>();
    private boolean isAltLayout = AppUtils.isTablet();
    /**
     * Makes onItemsLoaded skip its first emission; onCreate clears it up front on tablets when the
     * detail has seasons, so that first list is rendered.
     */
    private boolean firstLoad = true;
    /**
     * Set by onItemFocusChanged and read by buildDownloadItem, both directly and after the
     * conditions dialog returns through onOptionSelected.
     */
    private BaseEntity selectedItem = null;
    private ActionButtonView3 pendingActionButton = null;
    /**
     * Id held while the conditions dialog is open; onDismissed resets that row unless the dialog
     * was required, then clears it.
     */
    private String pendingContentId = null;
    /**
     * Milliseconds captured when a seasons load enters LOADING; logElapsedTime reports whole
     * seconds since this value.
     */
    private long loadStartTime = 0;

    /**
     * Ignores the first emission while firstLoad is set, then expands the list through the adapter
     * and copies it into items. An empty result keeps the shimmer showing unless the detail was
     * flagged invalid; a non-empty one hides it, follows playing-episode changes and loads
     * download totals.
     */
    private void onItemsLoaded(List<? extends BaseEntity> newItems) {
        logEpisodes("Retrieve database info " + newItems.size());
        if (firstLoad) {
            logEpisodes("Retrieve database info first call");
            firstLoad = false;
            return;
        }
        final List<BaseEntity> items = adapter.withExpandedItems(newItems);
        // Computed before the clear, so the layout animation runs only when the previous list was
        // empty, i.e. on the first populated emission.
        final boolean shouldAnimate = this.items.isEmpty();
        // Contents are replaced in place instead of reassigning the field, because the adapter
        // holds this same list object.
        this.items.clear();
        this.items.addAll(items);
        adapter.refreshAll();
        if (shouldAnimate) {
            binding.episodesList.scheduleLayoutAnimation();
        }
        if (this.items.isEmpty()) {
            // After a NO_SEASONS error sets the invalid flag, an empty list leaves the shimmer
            // hidden instead of loading forever.
            if (!episodesViewModel.isInvalidDetail()) {
                showLoading();
            }
        } else {
            hideLoading();
            // Playing-episode changes are followed only once episodes exist, since
            // updatePlayingSeason searches items for the selected id.
            mainViewModel.getSelectedId().observe(getViewLifecycleOwner(), this::onPlayingEpisodeChanged);
            downloadViewModel.loadTotalDownloads();
        }
    }

    /**
     * LOADING clears chapterItems and marks the start time. ERROR picks the no-seasons toast only
     * when the message is exactly "NO_SEASONS" and then flags the detail invalid; a null error or
     * message becomes "" and gives the generic toast. SUCCESS with null or false data shows the
     * load-seasons toast.
     */
    private void onSeasonsStateChanged(Resource<Boolean> resource) {
        switch (resource.getState()) {
            case LOADING:
                logEpisodes("Loading");
                chapterItems.clear();
                loadStartTime = new Date().getTime();
                logEpisodes("Begin elapsed time");
                break;
            case ERROR:
                logEpisodes("Error");
                logElapsedTime();
                String errorMessage = ((resource.getError() != null) && (resource.getError().getMessage() != null))? resource.getError().getMessage() : "";
                boolean noSeasons = errorMessage.equals("NO_SEASONS");
                Toast.makeText(getContext(), getString(noSeasons ? R.string.content_episodes_no_seasons_error : R.string.content_episodes_generic_error), Toast.LENGTH_SHORT).show();
                hideLoading();
                if (noSeasons) {
                    episodesViewModel.setInvalidDetail(true);
                }
                break;
            case SUCCESS:
                logEpisodes("Success");
                logElapsedTime();
                boolean success = (resource.getData() != null) && resource.getData();
                if (!success) {
                    Toast.makeText(getContext(), getString(R.string.content_episodes_load_seasons_error), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The record button is updated for every state, not just errors. An error that is not a
     * RecordingException reaches getErrorMessage as null.
     */
    private void onRecordingResult(Resource<Integer> resource) {
        updatePlayButtonState(resource.getState());
        if (resource.getState() == Resource.ResourceState.ERROR) {
            RecordingException exception = null;
            if ((resource.getError() != null) && (resource.getError() instanceof RecordingException)) {
                exception = (RecordingException) resource.getError();
            }
            final String message = RecordingErrors.getErrorMessage(exception);
            RecordingErrors.showErrorDialog(getChildFragmentManager(), message);
        }
    }

    /**
     * Re-runs updatePlayingSeason when the id differs from the stored selection, when the alt
     * layout receives a negative id, or on the non-alt layout whenever detail.isFichaDeporte() is
     * true, even for an unchanged id.
     */
    private void onPlayingEpisodeChanged(Integer contentId) {
        if (episodesViewModel.getSelectedSeasonId() != contentId || (isAltLayout && (contentId < 0) || (!isAltLayout && detail.isFichaDeporte()))) {
            episodesViewModel.setSelectedSeasonId(contentId);
            updatePlayingSeason();
        }
    }

    /**
     * Runs from a delayed post and may receive -1 from updatePlayingSeason when no group matched;
     * any exception from the adapter is logged and swallowed, so the fragment keeps running.
     */
    private void expandSeason(int position) {
        try {
            adapter.expandSeason(position);
        } catch (Exception e) {
            Timber.e(e, "Cannot expand season");
        }
    }

    /**
     * When conditions must be shown, the id waits in pendingContentId and the download continues
     * in onOptionSelected or is undone in onDismissed; otherwise the download is built at once
     * from selectedItem, not from the id passed in.
     */
    private void onContentClicked(String contentId) {
        if (pendingActionButton != null)
            pendingActionButton.showPressedState();
        if (conditionsHelper.isShowConditions()) {
            pendingContentId = contentId;
            DetailHelper.showDownloadConditionsDialog(getChildFragmentManager(), conditionsHelper.getVentanaCorta(), conditionsHelper.getVentanaLarga());
        } else
            startDownload(buildDownloadItem());
    }

    /**
     * Precondition: selectedItem is a non-null ContentItem, because every field read casts it
     * before the instanceof check further down.
     */
    private SpecDownloadItem buildDownloadItem() {
        final String assetId = String.valueOf(selectedItem.identifier);
        final String imageUrl = ((ContentItem) selectedItem).logoUrl;
        final String episodeName = ((ContentItem) selectedItem).title;
        final String channelName = ((ContentItem) selectedItem).channelName;
        final long channelCode = ((ContentItem) selectedItem).durationMinutes;
        // TextUtils.isEmpty is true for null, so null or "" gives 0; "12" gives 12, and text that
        // is not a number throws NumberFormatException.
        final long type = !TextUtils.isEmpty(((ContentItem) selectedItem).posterUrl) ? Long.parseLong(((ContentItem) selectedItem).posterUrl) : 0;
        final boolean hasSubs = ((ContentItem) selectedItem).hasSubtitles;
        final String conditions = ((ContentItem) selectedItem).episodeTitle;

        SpecDownloadItem item = new SpecDownloadItem(assetId, 0, imageUrl, episodeName, channelName, channelCode, type, 0, hasSubs, conditions, -1, 0);
        // Series and season fields come from the enclosing detail's basic and download info and
        // from the episode row.
        if (selectedItem instanceof ContentItem) {
            item.setSerieId(((ContentItem) selectedItem).position);
            item.setSerieName(detail.getBasicInfo().getTitle());
            item.setSerieCover(detail.getDownloadInfo().getDownloadImage());
            item.setSeasonId(((ContentItem) selectedItem).contentId);
            item.setSeasonName(((ContentItem) selectedItem).channelCodeText);
            item.setSeasonNumber(((ContentItem) selectedItem).quality);
            item.setEpisodeNumber(((ContentItem) selectedItem).ageRating);
        }
        return item;
    }

    /**
     * Builds the player model for the chosen bitrate, resets the list state and navigates from
     * this fragment's view; requireView throws if the view is already gone.
     */
    private void queueDownload(int bitRate, SpecDownloadItem item) {
        DetailFragmentDirections.ToPlayerActivity activity = DetailFragmentDirections.actionToPlayerActivity(downloadViewModel.buildPlayerDataModel(bitRate, item));
        downloadViewModel.resetListState();
        NavController controller = Navigation.findNavController(requireView());
        controller.navigate(activity);
    }

    /**
     * Methods returning Unit can be passed as method references to DownloadStateDispatcher's
     * function parameters; each forwards to a helper and returns null.
     */
    private Unit onDownloadProgressUpdate(Download download) {
        updateDownloadProgress(download);
        return null;
    }

    private Unit onSharedDownloads(List<? extends SpecDownloadItem> specList) {
        updateSharedDownloads(specList);
        return null;
    }

    /**
     * Marks the row through setDownloadingProgress and opens the not-enough-space dialog with the
     * given percentage.
     */
    private Unit onDownloadProgressById(String assetId, Integer state, Integer percentage) {
        setDownloadingProgress(assetId, state);
        DetailHelper.showNotEnoughSpaceDialog(getChildFragmentManager(), percentage);
        return null;
    }

    /**
     * Fills a dispatcher slot whose Integer value this fragment does not use.
     */
    private static Unit ignoreResult(Integer ignored) {
        return null;
    }

    private Unit queueDownloadFor(Integer bitRate, SpecDownloadItem item) {
        queueDownload(bitRate, item);
        return null;
    }

    private Unit onDownloadStarted(Download download) {
        updateDownloadProgress(download);
        return null;
    }

    private Unit onDownloadPaused(Download download) {
        updateDownloadProgress(download);
        return null;
    }

    private Unit onDownloadFinished(Download download) {
        updateDownloadProgress(download);
        return null;
    }

    private Unit onDownloadCancelledState(Download download) {
        updateDownloadProgress(download);
        return null;
    }

    private Unit onDownloadState(Download download) {
        updateDownloadProgress(download);
        return null;
    }

    /**
     * The ten handlers are positional and must stay in the order of dispatchDownloadState's
     * parameters, since several share a type and a swap would still compile.
     */
    private void observeDownloadEvents(DownloadState state) {
        DownloadStateDispatcher.dispatchDownloadState(
                state,
                this::onDownloadProgressUpdate,
                this::onSharedDownloads,
                this::onDownloadProgressById,
                EpisodesFragment::ignoreResult,
                this::queueDownloadFor,
                this::onDownloadStarted,
                this::onDownloadPaused,
                this::onDownloadFinished,
                this::onDownloadCancelledState,
                this::onDownloadState
        );
    }

    /**
     * Null items are ignored. With the flag set the row resets to 0% and the download dialog opens
     * with NO_SPACE at 0%; otherwise the row is set from the item's percentage truncated to int,
     * e.g. 57.8 gives 57, and the not-enough-space dialog gets the separate percentage.
     */
    private Unit onDownloadAction(SpecDownloadItem item, Integer percentage, Boolean alSetContentProgress) {
        if (item != null) {
            if (alSetContentProgress) {
                resetDownloadState(item.getContentId());
                DetailHelper.showDownloadDialog(getChildFragmentManager(), 0, -1, DownloadError.NO_SPACE, item);
            } else {
                int state = (int) item.getPercentageDownloaded();
                setDownloadingProgress(item.getContentId(), state);
                DetailHelper.showNotEnoughSpaceDialog(getChildFragmentManager(), percentage);
            }
        }
        return null;
    }

    /**
     * Every listed id is reset before a single limit popup is shown, so an empty list still shows
     * the popup.
     */
    private Unit onLimitReached(List<String> alSetContentProgress) {
        for (String item : alSetContentProgress) {
            resetDownloadState(item);
        }
        DetailHelper.showPopUpDialog(getChildFragmentManager(), getString(R.string.download_dialog_downloads_limit_reached), getString(R.string.download_popup_title));
        return null;
    }

    /**
     * Null items do nothing. The popup check keeps repeated failures from stacking several error
     * dialogs.
     */
    private Unit onDownloadFailed(SpecDownloadItem item) {
        if (item != null) {
            resetDownloadState(item.getContentId());
            if (!DetailHelper.isPopUpDialogShowing(getChildFragmentManager())) {
                DetailHelper.showPopUpDialog(getChildFragmentManager(), getString(R.string.error_text_default), getString(R.string.download_popup_title));
            }
        }
        return null;
    }

    /**
     * Unlike onDownloadFailed, the popup still appears when the id is null; only the row reset is
     * skipped.
     */
    private Unit onDownloadError(String contentId) {
        if (contentId != null) {
            resetDownloadState(contentId);
        }
        if (!DetailHelper.isPopUpDialogShowing(getChildFragmentManager())) {
            DetailHelper.showPopUpDialog(getChildFragmentManager(), getString(R.string.error_text_default), getString(R.string.download_popup_title));
        }
        return null;
    }

    private Unit onDownloadCancelled(String contentId) {
        if (contentId != null) {
            resetDownloadState(contentId);
        }
        if (!DetailHelper.isPopUpDialogShowing(getChildFragmentManager())) {
            DetailHelper.showPopUpDialog(getChildFragmentManager(), getString(R.string.error_text_default), getString(R.string.download_popup_title));
        }
        return null;
    }

    /**
     * Handler order must match dispatchAvailabilityError's parameters.
     */
    private void observeDownloadsEvents(AddResult state) {
        DownloadStateDispatcher.dispatchAvailabilityError(
                state,
                this::onDownloadAction,
                this::onLimitReached,
                this::onDownloadFailed,
                this::onDownloadError,
                this::onDownloadCancelled
        );
    }

    /**
     * Receives the pair requested by loadDialogData in onItemFocusChanged. A null pair or null
     * download returns before clearDialogData; values -1 and 7 show no dialog but still clear the
     * data.
     */
    private void handleDownloadStatus(Pair<Download, SpecDownloadItem> element) {
        if ((element == null) || (element.getFirst() == null))
            return;

        int state = -1;
        int percentage = 0;
        if (element.getFirst() != null) {
            state = element.getFirst().state;
            // State 3 always reports 100%. Other states truncate getPercentDownloaded() to an int, so 99.9 shows 99.
            percentage = state == 3 ? 100 : (int) element.getFirst().getPercentDownloaded();
        }

        // A finished download reports the state kept in the stored item
        if ((state == 3) && (element.getSecond() != null)) {
            state = element.getSecond().getState();
        }

        if ((state > -1) && (state != 7)) {
            DownloadError error = null;
            // Example: value 4 and calculateBitrateFit reporting false gives NO_SPACE, but if the
            // device is also offline the next check replaces it with NO_NETWORK.
            if (state == 4 && !downloadViewModel.calculateBitrateFit(element.getSecond()).getFirst()) {
                error = DownloadError.NO_SPACE;
            }
            if ((state != 3) && Objects.equals(AppUtils.getNetworkType(requireContext()), AppUtils.noneType)) {
                error = DownloadError.NO_NETWORK;
            }
            DetailHelper.showDownloadDialog(getChildFragmentManager(), percentage, state, error, element.getSecond());
        }
        // Runs whether or not a dialog was shown, once a non-null download has been read.
        downloadViewModel.clearDialogData();
    }

    private void showDownloadDialogProgress(Download download) {
        // Percentage is truncated and -1 is passed as the second value; NO_NETWORK is attached
        // whenever the device is offline.
        if (download != null) {
            // Updates only an open DownloadDialogFragment whose content id equals download.request.id.
            DownloadDialogFragment fragment = findDownloadDialog(download.request.id);
            if (fragment != null) {
                boolean noNetwork = AppUtils.getNetworkType(requireContext()) == AppUtils.noneType;
                fragment.updateProgress(
                        (int) download.getPercentDownloaded(),
                        -1,
                        download.state,
                        noNetwork ? DownloadError.NO_NETWORK : null
                );
                fragment.showState(download.state);
            }
        }
    }

    /**
     * shared comes from ContentListUtils.subtractLists over the chapter ids in items and the ids
     * of specList; only spec items whose id is in shared are applied, and a spec item with no
     * matching chapter pair is skipped.
     */
    private void updateSharedDownloads(List<? extends SpecDownloadItem> specList) {
        List<String> ids = ContentListUtils.INSTANCE.getContentIds(specList);
        List<String> chapterIds = ContentListUtils.INSTANCE.getChapterIds(items);
        List<String> shared = ContentListUtils.INSTANCE.subtractLists(chapterIds, ids);

        Timber.i("Shared strings %s", shared.size());
        if (!shared.isEmpty()) {
            for (SpecDownloadItem item : specList) {
                if (shared.contains(item.getContentId())) {
                    Pair<String, String> element = ContentListUtils.INSTANCE.findChapterPair(item.getContentId(), items);
                    if (element != null) {
                        // The offline flag is never raised for value 3, and the percentage is
                        // rounded, e.g. 33.5 gives 34.
                        boolean noNetwork = (item.getState() != 3) && AppUtils.getNetworkType(getContext()) == AppUtils.noneType;
                        updateItemState(
                                element.getFirst(),
                                element.getSecond(),
                                Math.round(item.getPercentageDownloaded()),
                                noNetwork,
                                item.getState());
                    }
                }
            }
        }
    }

    /**
     * Maps each download.state value to a row update. At 4 the row is flagged; at 3 it always shows
     * 100% and the dialog is refreshed; at 0 while offline it is flagged; at 5 it resets to 0%.
     * Any other value shows at least 1%.
     */
    private void updateDownloadProgress(Download download) {
        // A null download, or one whose id has no chapter pair in items, changes nothing.
        if (download != null) {
            Pair<String, String> element = ContentListUtils.INSTANCE.findChapterPair(download.request.id, items);
            if (element != null) {
                if (download.state == Download.STATE_FAILED) {
                    // The failed branch keeps the truncated percentage and raises the flag.
                    updateItemState(element.getFirst(), element.getSecond(), (int) download.getPercentDownloaded(), true, download.state);
                } else if (download.state == Download.STATE_COMPLETED) {
                    // The dialog is refreshed before the row is set to 100%.
                    showDownloadDialogProgress(download);
                    updateItemState(element.getFirst(), element.getSecond(), 100, false, download.state);
                } else if (download.state == Download.STATE_QUEUED && Objects.equals(AppUtils.getNetworkType(requireContext()), AppUtils.noneType)) {
                    updateItemState(element.getFirst(), element.getSecond(), Math.round(download.getPercentDownloaded()), true, download.state);
                } else if (download.state == Download.STATE_REMOVING) {
                    updateItemState(element.getFirst(), element.getSecond(), 0, false, download.state);
                } else {
                    // Worked numbers: getPercentDownloaded() of 0 or less gives 1, 42.6 gives 43, and 0.3 rounds to
                    // 0, because the floor only applies when getPercentDownloaded() is not positive.
                    int val = 1;
                    if (download.getPercentDownloaded() > 0f) {
                        val = Math.round(download.getPercentDownloaded());
                    }
                    Timber.i(" percentage downloaded to show :: %d ", val);
                    updateItemState(element.getFirst(), element.getSecond(), val, false, download.state);
                    // The open dialog for this id is refreshed after the row so both show the same
                    // value.
                    showDownloadDialogProgress(download);
                }
            }
        }
    }

    /**
     * Sets the row to 0%, flag off and state 5; a null id, as onDismissed can pass, is a no-op.
     */
    private void resetDownloadState(String contentId) {
        if (contentId != null) {
            Pair<String, String> element = ContentListUtils.INSTANCE.findChapterPair(contentId, items);
            if (element != null) {
                updateItemState(element.getFirst(), element.getSecond(), 0, false, 5);
            }
        }
    }

    /**
     * Raises the flag and uses state 4 with the given percentage.
     */
    private void setDownloadingProgress(String contentId, int percentage) {
        if (contentId != null) {
            Pair<String, String> element = ContentListUtils.INSTANCE.findChapterPair(contentId, items);
            if (element != null) {
                updateItemState(element.getFirst(), element.getSecond(), percentage, true, 4);
            }
        }
    }

    // Updates the episode inside its season group, as a standalone row and in the chapter list
    private void updateItemState(String seasonId, String episodeId, int percentage, boolean downloaded, int state) {
        // Ids are compared as strings because findChapterPair yields strings. An episode nested in
        // a group is changed in place but gets no adapter notification here; only a standalone row
        // and a chapter row record an index and are notified. Progress is stored in seasonNumber,
        // state in bookmarkSeconds and the flag through setInWatchlist.
        int itemIndex = -1, episodeIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ContentGroup) {
                final ContentGroup group = (ContentGroup) items.get(i);
                if (String.valueOf(group.identifier).equals(seasonId)) {
                    for (final ContentItem chapterItem : group.items) {
                        if (String.valueOf(chapterItem.identifier).equals(episodeId)) {
                            chapterItem.seasonNumber = percentage;
                            chapterItem.bookmarkSeconds = state;
                            chapterItem.setInWatchlist(downloaded);
                            break;
                        }
                    }
                }
            } else if (items.get(i) instanceof ContentItem) {
                ContentItem item = (ContentItem) items.get(i);
                if (String.valueOf(item.identifier).equals(episodeId)) {
                    itemIndex = i;
                    item.seasonNumber = percentage;
                    item.bookmarkSeconds = state;
                    item.setInWatchlist(downloaded);
                    break;
                }
            }
        }

        for (int i = 0; i < chapterItems.size(); i++) {
            if (chapterItems.get(i) instanceof ContentItem) {
                ContentItem item = (ContentItem) chapterItems.get(i);
                if (String.valueOf(item.identifier).equals(episodeId)) {
                    item.seasonNumber = percentage;
                    item.bookmarkSeconds = state;
                    item.setInWatchlist(downloaded);
                    episodeIndex = i;
                    break;
                }
            }
        }

        if (itemIndex >= 0) {
            adapter.notifyItemChanged(itemIndex);
        }
        if (episodeIndex >= 0) {
            adapter.updateChapterProgress(episodeIndex);
        }
    }

    /**
     * Looks the dialog up by its tag and returns it only when it is added and its content id
     * equals the argument; otherwise null.
     */
    private DownloadDialogFragment findDownloadDialog(String contentId) {
        DownloadDialogFragment fragment = (DownloadDialogFragment) getChildFragmentManager().findFragmentByTag("DownloadDialogFragment");
        if ((fragment != null) && (fragment.isAdded())) {
            String fragmentContentId = fragment.getContentId();
            if ((fragmentContentId != null) && (fragmentContentId.equals(contentId))) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Clears the last episode first, so a negative action from getPlayState leaves none set.
     * Action 5 records directly with the recording_add_show link; other non-negative actions open
     * the record dialog, whose answer comes back through onConfirmRecord or onCancelRecord and
     * reads the stored last episode.
     */
    private void handleRecordClick(boolean active, ContentItem content) {
        episodesViewModel.setLastEpisode(null);
        boolean mayBeDownloaded = content.isDownloadable;
        boolean requiresNpvr = content.isNpvr();

        int action = DetailHelper.getPlayState(active, mayBeDownloaded, content.isPurchased, requiresNpvr);
        if (action >= 0) {
            episodesViewModel.setLastEpisode(content);
            if (action == 5) {
                final Link url = content.getLink("recording_add_show");
                episodesViewModel.startRecordAction(content.channelNumber, -1, url);
            } else {
                DetailHelper.showRecordDialog(getChildFragmentManager(), action);
            }
        }
    }

    /**
     * Shows the shimmer that stands in for the list while rows are missing; hideLoading reverses
     * it.
     */
    private void showLoading() {
        binding.shimmerLayout.showShimmer(true);
        binding.shimmerLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.shimmerLayout.stopShimmer();
    }

    /**
     * Stores the detail under "data", the key onCreate reads back.
     */
    public static EpisodesFragment newInstance(TheDetail item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", item);
        EpisodesFragment fragment = new EpisodesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty logoUrl shows a toast instead of playing. The model id falls back to identifier
     * when channelNumber is null, and typeOfContent is "LIVE" only when status is null and the
     * rights type is not anonymous state, else "VOD".
     */
    private void playEpisode(ContentItem content) {
        if (!TextUtils.isEmpty(content.logoUrl)) {
            PlayerDataModel model = new PlayerDataModel();
            model.setCodCadenaTv(content.description);
            model.setBookmarking(content.watchProgress);
            model.setUrl(content.logoUrl);
            model.setId(content.channelNumber != null ? content.channelNumber : (int) content.identifier);
            model.setContentID((int) content.identifier);
            model.setAssetType(content.status);
            model.setTypeOfContent(content.status == null && !content.type.isAnonymousState() ? "LIVE" : "VOD");
            model.setTitle(String.format(getString(R.string.details_title_for_player), detail.getBasicInfo().getTitle(), content.title));
            model.setSeguible(detail.getButtonsInfo().isSeguible());
            model.setStreamEvents(content.streamEvents);
            // The whole row is serialized with Gson into the model.
            model.setCastOriginalContent(new Gson().toJson(content));
            model.setUrlThumb(content.thumbnailUrl);
            model.setDurationInMinutes(content.durationMinutes);
            model.setWatermarkUrl(content.imageUrl);
            model.setServiceUid(content.seriesId);
            model.setCdn(detail.getPlayingInfo().getCdn());
            model.setCasId(content.episodeTitle);
            model.setPreferential(content.isHd());
            model.setLinks(content.getLinks());
            model.setRightsState(content.type);
            model.setBingeWatchingAction(content.originalTitle);

            // Navigation and setPendingRestart both depend on the result of canPlayEpisode.
            if (!episodesViewModel.canPlayEpisode(content)) {
                DetailFragmentDirections.ToPlayerActivity activity = DetailFragmentDirections.actionToPlayerActivity(model);
                NavController controller = Navigation.findNavController(requireView());
                controller.navigate(activity);
                mainViewModel.setPendingRestart(true);
            }
        } else {
            Toast.makeText(requireContext(), R.string.content_episodes_generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs detail to be non-null, so onCreate calls it only after the argument check.
     */
    private void logEpisodes(String message) {
        int id = DetailHelper.getPlayableId(detail);
        Timber.i("Episodes %s - %s -----> %s", detail.getBasicInfo().getTitle(), id, message);
    }

    /**
     * Finds the last episode by indexOf in the list of the active layout.
     * findViewHolderForAdapterPosition returns null for rows not laid out, in which case nothing
     * changes. The play button is tried first and the record button only when the play button is
     * not of TYPE_RECORD.
     */
    private void updatePlayButtonState(Resource.ResourceState state) {
        if (episodesViewModel.getLastEpisode() != null) {
            int position = -1;
            if (isAltLayout) {
                position = chapterItems.indexOf(episodesViewModel.getLastEpisode());
            } else {
                position = items.indexOf(episodesViewModel.getLastEpisode());
            }

            if (position >= 0) {
                RecyclerView.ViewHolder holder = binding.episodesList.findViewHolderForAdapterPosition(position);
                if (holder instanceof ContentViewHolder) {
                    ActionButtonView3 button = holder.itemView.findViewById(R.id.chapter_btn_play);
                    if ((button != null) && (button.getButtonType() != ActionType.TYPE_RECORD)) {
                        button = holder.itemView.findViewById(R.id.chapter_btn_record);
                    }
                    // The button is reset to its normal state and then toggled unless the action
                    // failed, so an error leaves it untoggled.
                    if ((button != null) && (button.getButtonType() == ActionType.TYPE_RECORD)) {
                        button.showNormalState();
                        if (state != Resource.ResourceState.ERROR) {
                            button.toggle();
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires a "details" link with a non-empty href and sends it as a one-element list; the
     * current destination is popped before navigating, so back does not return here. The local
     * list shadows the items field.
     */
    private void showContentInfo(ContentItem item) {
        ArrayList<IdUrlDetail> items = new ArrayList<>();

        Link contentLink = item.getLink("details");

        if (contentLink != null && !TextUtils.isEmpty(contentLink.getHref())) {
            IdUrlDetail infoItem = new IdUrlDetail((int) item.identifier, contentLink.getHref());
            items.add(infoItem);

            DetailFragmentDirections.Self2 direction = DetailFragmentDirections.actionSelf(items);
            direction.setIsWithBackButton(true);
            direction.setContentId((int) item.identifier);

            NavController controller = Navigation.findNavController(requireView());
            if (mainViewModel != null) {
                mainViewModel.isFavourite();
            }

            controller.popBackStack();
            controller.navigate(direction, (NavOptions) null);
        } else {
            Toast.makeText(requireView().getContext(), "No hay información", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posted on the RecyclerView, so expandSeason runs on the main thread after 1000 ms on the alt
     * layout and 800 ms otherwise.
     */
    private void expandSeasonDelayed(int position) {
        binding.episodesList.postDelayed(() ->
                        expandSeason(position),
                isAltLayout ? 1000 : 800);
    }

    /**
     * Searched only for a positive selected id. Each group's collapsed flag is set to whether it
     * contains that episode, and position takes the index of the last such group; with no match or
     * a non-positive id, -1 is posted.
     */
    private void updatePlayingSeason() {
        int position = -1;
        if (episodesViewModel.getSelectedSeasonId() > 0) {
            for (final BaseEntity item : items) {
                if (item instanceof ContentGroup) {
                    final ContentGroup group = ((ContentGroup) item);
                    boolean expanded = false;
                    for (final ContentItem chapter : group.items) {
                        if (chapter.identifier == episodesViewModel.getSelectedSeasonId()) {
                            expanded = true;
                            position = group.index;
                            break;
                        }
                    }
                    group.collapsed = expanded;
                }
            }
        }
        expandSeasonDelayed(position);
    }

    /**
     * Offline starts reset the row and show the no-connection popup using App.appContext strings
     * rather than this fragment's context.
     */
    private void startDownload(SpecDownloadItem item) {
        if (AppUtils.getNetworkType(requireContext()) != AppUtils.noneType) {
            downloadViewModel.startDownload(item);
        } else {
            resetDownloadState(item.getContentId());
            DetailHelper.showPopUpDialog(getChildFragmentManager(), App.appContext.getString(R.string.download_no_connection_error), App.appContext.getString(R.string.download_popup_title));
        }
    }

    /**
     * Only ContentItem rows play; group rows are ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
        final List<BaseEntity> items = isAltLayout ? chapterItems : this.items;
        if (items.get(position) instanceof ContentItem) {
            playEpisode((ContentItem) items.get(position));
        }
    }

    /**
     * A null list leaves chapterItems empty.
     */
    @Override
    public void onListUpdated(List<BaseEntity> items, boolean b) {
        chapterItems.clear();
        if (items != null) {
            chapterItems.addAll(items);
        }
    }

    /**
     * Adds one placeholder view per season to episodesContainer, e.g. three seasons add three; a
     * count of zero or less adds none and does not start the shimmer.
     */
    private void showShimmerPlaceholders(int count) {
        if (count <= 0) return;
        LayoutInflater inflater = LayoutInflater.from(binding.episodesContainer.getContext());
        for (int i = 0; i < count; i++) {
            View shimmerView = inflater.inflate(
                    R.layout.item_episodes_shimmer,
                    binding.episodesContainer,
                    false
            );
            binding.episodesContainer.addView(shimmerView);
        }
        if (items.isEmpty()) {
            showLoading();
        }
    }

    /**
     * Injection runs before viewModelFactory is used below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dagger.android.support.AndroidSupportInjection.inject(this);
        if (getArguments() != null) {
            detail = getArguments().getParcelable("data");
        }
        if (detail == null) {
            throw new RuntimeException("No parameters passed to fragment");
        }
        logEpisodes("Creation");
        episodesViewModel = new ViewModelProvider(this, viewModelFactory).get(SeasonsViewModel.class);
        downloadViewModel = new ViewModelProvider(this, viewModelFactory).get(DownloadsViewModel.class);
        // The download model is told the id of this detail before any stream is observed.
        downloadViewModel.setCurrentId(String.valueOf(detail.getId()));
        if (getParentFragment() != null) {
            mainViewModel = new ViewModelProvider(getParentFragment()).get(DetailViewModel.class);
            sharedDownloadViewModel = new ViewModelProvider(getParentFragment()).get(DownloadsViewModel.class);
            // Restriction, recording and download flags are copied from the parent's model only
            // when a parent fragment exists.
            episodesViewModel.setRestricted(mainViewModel.hasNoToken());
            episodesViewModel.setRecordingEnabled(mainViewModel.isRecordable());
            episodesViewModel.setDownloadEnabled(mainViewModel.isDownloadEnabled());
        }
        // The second argument is true when the fragment is being restored.
        episodesViewModel.loadDetail(detail, savedInstanceState != null);
        // On tablets with seasons the first emission from onItemsLoaded is rendered instead of
        // skipped.
        if (AppUtils.isTablet() && episodesViewModel.hasSeasons(detail)) {
            firstLoad = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logEpisodes("Creating view");
        binding = ItemDetailEpisodesBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        List<Temporada> temporadas;
        // Seasons come from getFichaDeporte() when isFichaDeporte() is true and from the basic
        // info otherwise; a null list counts as zero placeholders.
        if (detail.isFichaDeporte()) {
            temporadas = detail.getFichaDeporte().getTemporadas();
        } else
            temporadas = detail.getBasicInfo().getSeasons();
        showShimmerPlaceholders(temporadas != null ? temporadas.size() : 0);
        binding.episodesList.setLayoutManager(new LinearLayoutManager(binding.episodesList.getContext()));
        // The adapter keeps the items list object itself, which is why onItemsLoaded replaces its
        // contents instead of assigning a new list.
        adapter = new EpisodesAdapter(items, this, isAltLayout, this, detail.isFichaDeporte(), true, detail.getFichaJornadaId());
        binding.episodesList.setAdapter(adapter);
        if (binding.episodesList.getItemAnimator() != null) {
            // Disabling change animations makes notifyItemChanged rebind progress rows without the
            // cross-fade; the cast expects the default animator type.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.episodesList.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
        }
        binding.episodesList.setLayoutAnimation(
                AnimationUtils.loadLayoutAnimation(
                        binding.episodesList.getContext(),
                        R.anim.layout_similar_animation)
        );
        return binding.getRoot();
    }

    /**
     * Releases the adapter and binding; the LiveData observers are tied to the view lifecycle
     * owner and stop with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onDeleteAnswer(DeleteConfirmDialogFragment.AnswerType answerType, String contentId) {
        // Only ACCEPT deletes, and it passes null as the second argument, while onRetry passes the
        // item.
        if (answerType == DeleteConfirmDialogFragment.AnswerType.ACCEPT) {
            downloadViewModel.deleteDownload(contentId, null);
        }
    }

    /**
     * Three streams: the download list goes to the state dispatcher, add results to the
     * availability dispatcher, and dialog data to handleDownloadStatus.
     */
    private void observeLiveData() {
        Timber.d(" ---> observeLiveData()");
        downloadViewModel.getDownloadListLiveData().observe(getViewLifecycleOwner(), this::observeDownloadEvents);
        downloadViewModel.getStateLiveData().observe(getViewLifecycleOwner(), this::observeDownloadsEvents);
        downloadViewModel.getDialogLiveData().observe(getViewLifecycleOwner(), this::handleDownloadStatus);
    }

    @Override
    public void onDelete(SpecDownloadItem item) {
        if (item != null) {
            DetailHelper.showDeleteDownloadDialog(getChildFragmentManager(), item, this);
        }
    }

    @Override
    public void onDownloadAgain(SpecDownloadItem item) {
        startDownload(item);
    }

    @Override
    public void onRetry(SpecDownloadItem item) {
        // Retry is carried out by deleteDownload with the item passed along.
        if (item != null) {
            downloadViewModel.deleteDownload(item.getContentId(), item);
        }
    }

    @Override
    public void onPlay(SpecDownloadItem item) {
        if (item != null) {
            downloadViewModel.getViewing(item.getContentId(), item);
        }
    }

    @Override
    public void onResume(SpecDownloadItem item, boolean isRetry) {
        if (item != null) {
            downloadViewModel.resumeDownload(item.getContentId(), item.getCurrentBitrate(), isRetry);
        }
    }

    @Override
    public void onLessBitrate(SpecDownloadItem item) {
        downloadViewModel.retryLessBitrate(item);
    }

    @Override
    public boolean isDownloaded(String contentId) {
        // Answers ContentViewHolder.DownloadChecker queries for each bound row.
        return downloadViewModel.isDownloaded(contentId);
    }

    @Override
    public void onPause() {
        Timber.d(" ---> onPause()");
        Object detailId = this.detail != null ? this.detail.getId() : "??";
        Timber.i("RRB -----> onPause episodes for: %s", detailId);
        // Locks are released before super.onPause.
        downloadViewModel.releaseLock();
        sharedDownloadViewModel.releaseLock();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Object detailId = this.detail != null ? this.detail.getId() : "??";
        Timber.i("RRB -----> onResume episodes for: %s", detailId);
        // Each resume takes the fragment-scoped lock and starts a fresh seasons load, so returning
        // to the screen reloads the list.
        downloadViewModel.acquireLock();
        sharedDownloadViewModel.releaseLock();
        episodesViewModel.runSeasonsLoad();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        logEpisodes("View created");
        // All subscriptions use the view lifecycle owner, so they end with the view and are set up
        // again if the view is recreated.
        episodesViewModel.getCompletionResult().observe(getViewLifecycleOwner(), this::onSeasonsStateChanged);
        observeLiveData();
        episodesViewModel.observeSeasons(detail).observe(getViewLifecycleOwner(), this::onItemsLoaded);
        episodesViewModel.getActionResult().observe(getViewLifecycleOwner(), this::onRecordingResult);
    }

    private void logElapsedTime() {
        // Integer division gives whole seconds, e.g. 2500 ms logs 2.
        logEpisodes("Elapsed time -> " + ((new Date().getTime() - loadStartTime) / 1000));
    }

    @Override
    public void onActionButtonClick(ActionButtonView3 actionButton, boolean active, int position) {
        // The local variable shadows the selectedItem field, so action clicks never change the
        // download selection. The button types are checked one after another, not as exclusive
        // branches.
        BaseEntity selectedItem = (isAltLayout ? chapterItems : items).get(position);
        if (selectedItem instanceof ContentItem) {
            ContentItem item = (ContentItem) selectedItem;
            ActionType type = actionButton.getButtonType();
            if (type.equals(ActionType.TYPE_RESTART)) {
                playEpisode(item);
            }
            // Recording applies only to upcoming or on-air items, and a second request is refused
            // with a toast while one is in progress.
            if (type.equals(ActionType.TYPE_RECORD) && (item.isUpcoming() || item.isOnAir())) {
                if (!episodesViewModel.isActionInProgress()) {
                    handleRecordClick(active, item);
                } else {
                    Toast.makeText(actionButton.getContext(), getString(R.string.details_wait_until_finished), Toast.LENGTH_SHORT).show();
                }
            }
            if (type.equals(ActionType.TYPE_SHARE)) {
                // The selected episode must be set before the dialog opens, because
                // onShareTargetSelected reads it later.
                episodesViewModel.setSelectedEpisode(item);
                mainViewModel.trackWatchPixel(
                        episodesViewModel.getSelectedEpisode().rating,
                        String.valueOf(item.identifier)
                );
                DetailHelper.showShareDialog(getChildFragmentManager());
                mainViewModel.trackPlayPixel(
                        episodesViewModel.getSelectedEpisode().rating,
                        String.valueOf(item.identifier)
                );
            }
            if (type.equals(ActionType.TYPE_LIKE)) {
                DetailHelper.showLikeDialog(getChildFragmentManager(), active);
            }
            if (type.equals(ActionType.TYPE_STOP_WATCHING)) {
                DetailHelper.showStopWatchingDialog(getChildFragmentManager());
                // The stored next episode is what onStopWatching reads once the dialog is
                // confirmed.
                episodesViewModel.setNextEpisode(item);
            }
            if (type.equals(ActionType.TYPE_INFO)) {
                showContentInfo(item);
            }
        }
    }

    @Override
    public void onGoToDownloads() {
        Navigation.findNavController(requireView()).navigate(DetailFragmentDirections.actionToDownloadsFragment());
    }

    @Override
    public void onCancel() {
        downloadViewModel.releaseDownloads();
    }

    @Override
    public void onPause(String videoCode) {
        if (videoCode != null) {
            downloadViewModel.pauseDownload(videoCode);
        }
    }

    @Override
    public void onShareTargetSelected(ShareDialogFragment.ShareTarget target) {
        // Relies on the selected episode stored by the share button click; its rating is the
        // second format value of the message.
        final String title = detail.getBasicInfo().getTitle() + " - " + episodesViewModel.getSelectedEpisode().title;
        final String message = String.format(getString(R.string.share_dialog_message), title, episodesViewModel.getSelectedEpisode().rating);
        mainViewModel.trackShare(target, episodesViewModel.getSelectedEpisode().rating, String.valueOf(episodesViewModel.getSelectedEpisode().identifier));

        // COPY puts the text on the clipboard; every other target starts a share intent.
        if (target.equals(ShareDialogFragment.ShareTarget.COPY)) {
            ShareUtils.copyToClipboard(message, requireActivity());
        } else {
            startActivity(ShareUtils.createShareIntent(message, target, requireActivity()));
        }
    }

    @Override
    public void onItemFocusChanged(View view, int position, boolean needsLoad, boolean isEpisode) {
        // Events with needsLoad set are ignored. An episode requests dialog data, answered in
        // handleDownloadStatus; anything else goes to onContentClicked. The identifier is narrowed
        // to int.
        if (!needsLoad) {
            final BaseEntity entity = isAltLayout ? chapterItems.get(position) : items.get(position);
            selectedItem = entity;
            if (isEpisode) {
                downloadViewModel.loadDialogData((int) entity.identifier);
            } else {
                onContentClicked(String.valueOf(entity.identifier));
            }
        }
    }

    @Override
    public void onRated(int target, boolean rating) {
    }

    @Override
    public void onOptionSelected(boolean showAgain) {
        Timber.d(" ---> onConditionsButtonOptionClicked()");
        Timber.i(" ---> onConditionsButtonOptionClicked() :: showConditionsAgain %b", showAgain);
        // The choice is saved before the download is started from selectedItem.
        conditionsHelper.setShowConditions(showAgain);
        startDownload(buildDownloadItem());
    }

    @Override
    public void onCancelRecord(int option) {
        final ContentItem content = episodesViewModel.getLastEpisode();
        if (content == null) return;
        // Option 0 records the show with the recording_add_show link, 1 to 3 only clear the last
        // episode, 4 removes the show's recording; other values do nothing.
        switch (option) {
            case 0:
                final Link recordProgramHref = content.getLink("recording_add_show");
                episodesViewModel.startRecordAction(content.channelNumber, -1, recordProgramHref);
                mainViewModel.trackViewingPixel(PixelConstants.CK_SCHEDULE_NPVR_EVENT, content.channelNumber,
                        (int) content.identifier, content.seriesId);
                break;
            case 1:
            case 2:
            case 3:
                episodesViewModel.setLastEpisode(null);
                break;
            case 4:
                final Link unrecordProgramHref = content.getLink("recording_delete_show");
                episodesViewModel.startUnrecordAction(content.channelNumber, -1, unrecordProgramHref);
                mainViewModel.trackViewingPixel(PixelConstants.CK_DELETE_NPVR_EVENT, content.channelNumber,
                        (int) content.identifier, content.seriesId);
                break;
        }
    }

    @Override
    public void onConfirmRecord(int action) {
        final ContentItem content = episodesViewModel.getLastEpisode();
        if (content == null) return;
        // Season-level actions pass -1 with viewCount and use contentId for tracking; show-level
        // actions pass channelNumber with -1 and use identifier. Actions 1 and 3 share the same
        // path.
        switch (action) {
            case 0:
                final Link recordSeasonHref = content.getLink("recording_add_season");
                episodesViewModel.startRecordAction(-1, content.viewCount, recordSeasonHref);
                mainViewModel.trackViewingPixel(PixelConstants.CK_SCHEDULE_NPVR_EVENT, content.viewCount,
                        content.contentId, content.seriesId);
                break;
            case 2:
                final Link unrecordSeasonHref = content.getLink("recording_delete_season");
                episodesViewModel.startUnrecordAction(-1, content.viewCount, unrecordSeasonHref);
                mainViewModel.trackViewingPixel(PixelConstants.CK_CANCEL_NPVR_EVENT, content.viewCount,
                        content.contentId, content.seriesId);
                break;
            case 1:
            case 3:
                final Link unrecordProgramHref = content.getLink("recording_delete_show");
                episodesViewModel.startUnrecordAction(content.channelNumber, -1, unrecordProgramHref);
                mainViewModel.trackViewingPixel(PixelConstants.CK_CANCEL_NPVR_EVENT, content.channelNumber,
                        (int) content.identifier, content.seriesId);
                break;
            case 4:
                final Link deleteAllHref = content.getLink("recording_full_deletion");
                episodesViewModel.startUnrecordAction(-1, content.viewCount, deleteAllHref);
                mainViewModel.trackViewingPixel(PixelConstants.CK_DELETE_NPVR_EVENT, content.viewCount,
                        content.contentId, content.seriesId);
                break;
        }
    }

    @Override
    public void onStopWatching() {
        // The channel id falls back to identifier when channelNumber is null; the next episode
        // must have been set by the stop-watching button click.
        int channelId;
        if (episodesViewModel.getNextEpisode().channelNumber != null) {
            channelId = episodesViewModel.getNextEpisode().channelNumber;
        } else {
            channelId = (int) episodesViewModel.getNextEpisode().identifier;
        }
        mainViewModel.trackStopWatchingPixel(String.valueOf(channelId));
        mainViewModel.followOrUnfollow(true, channelId, episodesViewModel.getNextEpisode().getLink("book_delete"));
    }

    @Override
    public void onDismissed(boolean required) {
        // When the dialog was not required, the pending row is reset; the pending id is cleared in
        // both cases.
        if (!required) {
            resetDownloadState(pendingContentId);
        }
        pendingContentId = null;
    }

}
