/*
 * Shows a detail item's seasons and episodes in a RecyclerView and sends taps to playback,
 * recording, sharing, rating, stop-watching and offline-download flows. The fragment reads a
 * TheDetail from its "data" argument and creates its own ContentEpisodesViewModel and
 * DownloadsViewModel. It also takes an ItemDetailViewModel and a DownloadsViewModel scoped to the
 * parent fragment, then observes their LiveData from onViewCreated. Loaded rows live in items, and
 * visibleItems mirrors the rows the adapter reports as visible; each position-based callback picks
 * one of the two by showingVisible. Download events and errors are dispatched to small handlers
 * that end in updateEpisodeState, which patches the matching episode and notifies the adapter.
 */
package episodes.detail;

import app.actions.EpisodesAdapter;
import app.auth.AuthUtils;
import app.detail.DetailNavDirections;
import app.detail.RecordingDialogHelper;

import app.device3.Constants;

import app.dialogs.ConditionsDialogFragment;
import app.dialogs.DownloadActionListener;
import app.dialogs.DownloadDialogFragment;
import app.dialogs.DownloadError;
import app.dialogs.RateDialogFragment;
import app.dialogs.RecordDialogFragment;
import app.dialogs.ShareDialogFragment;
import app.dialogs.StopWatchingDialogFragment;

import app.download2.DownloadViewKt;

import app.player.PlayerDataFactory;

import app.ui.list.CardViewHolder;

import app.util.AppUtils;
import app.util3.CollectionUtils;
import app.util3.DetailUtils;
import app.util3.ErrorMessages;
import app.util3.PreferencesManager;
import app.util3.Resource;
import app.util3.ShareUtils;

import app.viewmodel.ContentEpisodesViewModel;
import app.viewmodel.ItemDetailViewModel;
import app.content.MapViewModelFactory;

import databinding.LoginRepository;

import downloads.DownloadItemState;

import injection.Injector;

import logging.Logger;

import tabs.ButtonType;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.R;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.detailModel.Temporada;
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.domain.ErrorResponse;
import com.callarix.android.models.domain.IdUrlDetail;
import com.callarix.android.models.domain.TheDetail;
import com.callarix.android.models.exceptions.RecordingException;
import com.callarix.android.views.custom.ActionButtonView3;
import com.callarix.android.views.downloads.newArch.DeleteDownloadDialog;
import com.callarix.android.views.downloads.newArch.DeleteOptionListener;
import com.callarix.android.views.downloads.newArch.DownloadEvent2;
import com.callarix.android.views.downloads.newArch.DownloadResult;
import com.callarix.android.views.downloads.newArch.DownloadsViewModel;
import com.callarix.android.views.popups.DownloadErrorDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Serves as the listener for adapter rows, for the share, rate, record, stop-watching and
 * conditions dialogs, for the download and delete-download dialogs, and for card holders asking
 * whether an id is downloaded. Dialog answers act on the episode the view model stored as
 * selected, next or previous when the dialog was opened.
 */
public class EpisodesFragment extends Fragment implements ItemListener, ShareDialogFragment.ShareListener,
        RateDialogFragment.RateListener, RecordDialogFragment.RecordListener,
        StopWatchingDialogFragment.StopWatchListener, ConditionsDialogFragment.ConditionsListener,
        DownloadActionListener, DeleteOptionListener, CardViewHolder.IdMatcher {

    /**
     * Filled by Injector.inject in onCreate and used for both view models built there, so it is
     * null before onCreate runs.
     */
    @Inject
    MapViewModelFactory viewModelFactory;
    /**
     * Holds the show-conditions flag read by onEpisodeClicked and written by onOptionToggled, plus
     * the two window values passed to the conditions dialog.
     */
    @Inject
    PreferencesManager preferences;
    /**
     * Read from the "data" argument in onCreate, which throws when it is absent, so later methods
     * use it without null checks.
     */
    private TheDetail detail;
    private ContentEpisodesViewModel viewModel;
    /**
     * Scoped to the parent fragment and used for tracking, recording status, sharing, removal and
     * navigation flags; it is assigned only when a parent fragment exists.
     */
    private ItemDetailViewModel parentViewModel;
    /**
     * Scoped to this fragment and keyed to the detail id in onCreate; it supplies download view
     * events, errors and dialog data.
     */
    private DownloadsViewModel downloadViewModel;
    /**
     * Taken from the parent fragment's scope and used here only to pause and unpause; assigned
     * only when a parent fragment exists.
     */
    private DownloadsViewModel parentDownloadViewModel;

    /**
     * Created in onCreateView and set to null in onDestroyView, so it can only be used while the
     * view exists.
     */
    private EpisodesAdapter episodesAdapter;
    /**
     * The adapter receives this same list object, so onItemsLoaded replaces its contents in place
     * and then calls onItemsUpdated instead of handing over a new list.
     */
    private final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * Copy of the adapter's visible rows, refilled by onVisibleItemsChanged and emptied when a
     * load starts; position lookups use it in place of items whenever showingVisible is true.
     */
    private final ArrayList<ListItem> visibleItems = new ArrayList<>();
    private LoginRepository binding;
    /**
     * True on tablets. It selects visibleItems over items for every position lookup, is passed to
     * the adapter, and changes the scroll delay and selection rules.
     */
    private boolean showingVisible = AppUtils.isTablet();
    /**
     * Row last picked through onItemSelected. buildDownloadItem reads it, so a download spec can
     * only be built after a row has been selected.
     */
    private ListItem selectedItem = null;

    /**
     * When set, its pending action is reset before onEpisodeClicked starts a new download flow.
     */
    private ActionButtonView3 activeButton = null;
    /**
     * Content id waiting on the conditions dialog. onDismissed cancels its row when the dialog was
     * not accepted and clears it in both cases.
     */
    private String pendingContentId = null;

    // Debug
    private long lastLoadTime = 0;

    /**
     * Stores the detail as a Parcelable under "data", the key onCreate reads back; a fragment
     * created without it throws in onCreate.
     */
    public static EpisodesFragment newInstance(TheDetail detail) {
        EpisodesFragment fragment = new EpisodesFragment();

        Bundle args = new Bundle();
        args.putParcelable("data", detail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Non-interactive rows are ignored. The position indexes visibleItems or items by
     * showingVisible, and the row becomes selectedItem before either branch because
     * buildDownloadItem reads it later. A download tap loads dialog data for the row id narrowed
     * to int; any other tap goes through onEpisodeClicked with the id as a string.
     */
    @Override
    public void onItemSelected(View view, int position, boolean noInteractive, boolean download) {
        if (noInteractive) return;
        ListItem item = (showingVisible ? visibleItems : items).get(position);
        selectedItem = item;
        if (download)
            downloadViewModel.loadDialogData((int) item.id);
        else
            onEpisodeClicked(String.valueOf(item.id));
    }

    /**
     * Pauses the download of the removed content; a null id does nothing.
     */
    @Override
    public void onContentRemoved(String contentId) {
        if (contentId != null) {
            downloadViewModel.onPauseDownload(contentId);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The local list hides the field of the same name and holds whichever list showingVisible
        // selects; only CatalogItem rows start playback, other row kinds are ignored.
        List<ListItem> items = showingVisible ? visibleItems : this.items;
        if (items.get(position) instanceof CatalogItem)
        playEpisode((CatalogItem) items.get(position));
    }

    /**
     * Dispatches an episode's action button by its ButtonType. The checks are separate ifs on
     * distinct constants, so at most one branch matches a given button. Rows that are not
     * CatalogItem are ignored.
     */
    @Override
    public void onEpisodeAction(ActionButtonView3 view, boolean landscape, int position) {
        ListItem raw = (showingVisible ? visibleItems : items).get(position);
        if (!(raw instanceof CatalogItem)) return;
        CatalogItem episode = (CatalogItem) raw;
        ButtonType type = view.getButtonType();

        if (type.equals(ButtonType.TYPE_RESTART)) {
            playEpisode(episode);
        }

        // Recording is offered only when the episode or its series is recordable, and is refused
        // with a toast while the view model is still loading recordings.
        if (type == ButtonType.TYPE_RECORD && (episode.isRecordable() || episode.isSeriesRecordable())) {
            if (!viewModel.isLoading()) {
                onRecordClicked(landscape, episode);
            } else {
                Toast.makeText(view.getContext(), getString(R.string.loading_recordings),
                        Toast.LENGTH_SHORT).show();
            }
        }

        if (type.equals(ButtonType.TYPE_SHARE)) {
            // The episode is stored as the next episode because onShareTargetChosen, called later
            // by the share dialog, reads its id, title and share URL from there.
            viewModel.setNextEpisode(episode);
            parentViewModel.trackShareLink(episode.shareUrl, String.valueOf(episode.id));
            DetailUtils.showShareDialog(getChildFragmentManager());
            parentViewModel.trackUpsellClick(episode.shareUrl, String.valueOf(episode.id));
        }

        if (type.equals(ButtonType.TYPE_LIKE)) {
            // The rate dialog's answer arrives in onRated, which has no effect in this fragment.
            DetailUtils.showLikeDialog(getChildFragmentManager(), landscape);
        }

        if (type.equals(ButtonType.TYPE_STOP_WATCHING)) {
            DetailUtils.showStopWatchingDialog(getChildFragmentManager());
            // Stored after the dialog is shown; onStopWatchingConfirmed reads it back when the
            // user confirms.
            viewModel.setPreviousEpisode(episode);
        }

        if (type.equals(ButtonType.TYPE_INFO)) {
            showInfo(episode);
        }
    }

    /**
     * Opens the detail screen for the episode's "details" link with autoplay on and the content id
     * set. A missing link or an empty href shows a toast and stops. The current destination is
     * popped before navigating, so the episode's detail replaces this screen instead of stacking
     * above it.
     */
    private void showInfo(CatalogItem item) {
        List<IdUrlDetail> detailIdUrls = new ArrayList<>();
        Link detailsLink = item.getLink("details");
        String href = detailsLink != null && detailsLink.getHref() != null ? detailsLink.getHref() : "";
        if (detailsLink == null || TextUtils.isEmpty(href)) {
            Toast.makeText(this.requireView().getContext(), "No hay información", Toast.LENGTH_SHORT).show();
            return;
        }
        // The realm flag is derived from the link and carried in the IdUrlDetail passed to the
        // detail screen.
        boolean hasFauRealm = AuthUtils.hasFauRealm(detailsLink);

        detailIdUrls.add(new IdUrlDetail((int) item.id, href, hasFauRealm));
        DetailNavDirections.ToDetailAction directions = DetailNavDirections.toDetail(detailIdUrls);
        directions.setAutoplay(true);
        directions.setContentId((int) item.id);
        NavController navController = Navigation.findNavController(requireView());
        if (parentViewModel != null) {
            parentViewModel.getCatchupFlag();
        }
        navController.popBackStack();
        navController.navigate(directions, (NavOptions) null);
    }

    /**
     * Handles the record dialog's secondary choice for the episode stored by onRecordClicked.
     * Action 0 schedules the whole show and 4 deletes it with the final flag true, both passing -1
     * in the season slot and followed by a tracking pixel. Actions 1 to 3 only clear the stored
     * episode; other values do nothing.
     */
    @Override
    public void onSecondaryAction(int action) {
        CatalogItem episode = viewModel.getSelectedEpisode();
        if (episode == null) return;

        switch (action) {
            case 0:
                viewModel.scheduleRecording(episode.showId,
                        -1,
                        episode.getLink("recording_add_show"));
                parentViewModel.trackPixelRecording(Constants.ckScheduleNpvr, episode.showId, (int) episode.id, episode.trackingData);
                break;
            case 1:
            case 2:
            case 3:
                viewModel.setSelectedEpisode(null);
                break;
            case 4:
                viewModel.deleteOrCancelRecording(episode.showId,
                        -1,
                        episode.getLink("recording_delete_show"),
                        true);
                parentViewModel.trackPixelRecording(Constants.ckDeleteNpvr, episode.showId, (int) episode.id, episode.trackingData);
                break;
        }
    }

    /**
     * Handles the record dialog's primary choice for the stored episode. 0 schedules the season by
     * index with -1 in the show slot; 1 and 3 delete or cancel at show level with the final flag
     * true only for 3; 2 cancels the season; 4 uses the full-deletion link with the flag true.
     * Each call is followed by the matching tracking constant.
     */
    @Override
    public void onPrimaryAction(int action) {
        CatalogItem episode = viewModel.getSelectedEpisode();
        if (episode == null) return;

        switch (action) {
            case 0:
                viewModel.scheduleRecording(-1,
                        episode.seasonIndex,
                        episode.getLink("recording_add_season"));
                parentViewModel.trackPixelRecording(Constants.ckScheduleNpvr, episode.seasonIndex, episode.seasonId, episode.trackingData);
                break;
            case 1:
            case 3:
                viewModel.deleteOrCancelRecording(episode.showId,
                        -1,
                        episode.getLink("recording_delete_show"),
                        action == 3);
                parentViewModel.trackPixelRecording(Constants.ckCancelNpvr, episode.showId, (int) episode.id, episode.trackingData);
                break;
            case 2:
                viewModel.deleteOrCancelRecording(-1,
                        episode.seasonIndex,
                        episode.getLink("recording_delete_season"),
                        false);
                parentViewModel.trackPixelRecording(Constants.ckCancelNpvr, episode.seasonIndex, episode.seasonId, episode.trackingData);
                break;
            case 4:
                viewModel.deleteOrCancelRecording(-1,
                        episode.seasonIndex,
                        episode.getLink("recording_full_deletion"),
                        true);
                parentViewModel.trackPixelRecording(Constants.ckDeleteNpvr, episode.seasonIndex, episode.seasonId, episode.trackingData);
                break;
        }
    }

    /**
     * Injection runs first because viewModelFactory is injected. Both of this fragment's view
     * models share that factory, while the parent-scoped ones use the parent's default provider.
     * The recording and download switches are copied from the parent before updateDetail, which is
     * told whether the fragment is being restored from saved state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injector.inject(this);

        if (getArguments() != null) {
            detail = getArguments().getParcelable("data");
        }

        // Stops creation outright when no detail was passed, so every later method can rely on
        // detail being set.
        if (detail == null)
            throw new RuntimeException("No parameters passed to fragment");

        logEpisodes("Creation");
        viewModel =
                new ViewModelProvider(this, viewModelFactory)
                        .get(ContentEpisodesViewModel.class);

        downloadViewModel =
                new ViewModelProvider(this, viewModelFactory)
                        .get(DownloadsViewModel.class);
        // Keys the download view model to the detail id as a string.
        downloadViewModel.setSelectedId(String.valueOf(detail.getId()));

        if (getParentFragment() != null) {
            parentViewModel = new ViewModelProvider(getParentFragment())
                    .get(ItemDetailViewModel.class);

            parentDownloadViewModel = new ViewModelProvider(getParentFragment())
                    .get(DownloadsViewModel.class);
            viewModel.setRecordingEnabled(parentViewModel.getRecordingEnabled());
            viewModel.setDownloadEnabled(parentViewModel.isDownloadAllowed());
        }

        viewModel.updateDetail(detail, savedInstanceState != null);
    }

    /**
     * Inflates the binding, adds one placeholder per season while rows load, and gives a new
     * adapter the shared items list plus the sport flag and sport fixture id.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        logEpisodes("Creating view");
        binding = LoginRepository.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Sport details take seasons from the sport sheet, others from the basic info; a null list
        // counts as zero placeholders.
        List<Temporada> seasons =  detail.isFichaDeporte() ? detail.getFichaDeporte().getTemporadas() : detail.getBasicInfo().getSeasons();
        addPlaceholders(seasons != null ? seasons.size() : 0);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        episodesAdapter = new EpisodesAdapter(items, this, showingVisible, this, detail.isFichaDeporte(), true, detail.getFichaJornadaId());
        binding.recyclerView.setAdapter(episodesAdapter);
        // With change animations off, each notifyItemChanged from updateEpisodeState rebinds the
        // row in place without a crossfade.
        if (binding.recyclerView.getItemAnimator() != null) {
            ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The fall-down layout animation only runs when onItemsLoaded schedules it, which happens
        // on the first fill of the list.
        binding.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(
                binding.recyclerView.getContext(), R.anim.layout_animation_fall_down));
        return binding.getRoot();
    }

    /**
     * Observers are bound to the view lifecycle, so they stop at onDestroyView when the binding
     * and adapter are released.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        logEpisodes("View created");

        viewModel.getLoadState().observe(getViewLifecycleOwner(), this::onLoadState);
        observeLiveData2();
        viewModel.observeSeasons(detail).observe(getViewLifecycleOwner(), this::onItemsLoaded);
        viewModel.getRecordState().observe(getViewLifecycleOwner(), this::onRecordingState);
    }

    /**
     * The rate dialog's result has no effect in this fragment.
     */
    @Override
    public void onRated(int rate, boolean addRecommendation) {
    }

    /**
     * Reads the episode stored by the share action; with none stored it shares id -1 with an empty
     * title and URL. The text fills share_message with "series title - episode title" and the URL,
     * and the share is reported to the parent before COPY puts it on the clipboard or another
     * target starts a share intent.
     */
    @Override
    public void onShareTargetChosen(ShareDialogFragment.ShareTarget target) {
        Long episodeId = viewModel.getNextEpisode() != null ? viewModel.getNextEpisode().id : -1L;
        String episodeName = viewModel.getNextEpisode() != null ? viewModel.getNextEpisode().title : "";
        String shareUrl = viewModel.getNextEpisode() != null ? viewModel.getNextEpisode().shareUrl : "";
        String text = String.format(
                getString(R.string.share_message),
                detail.getBasicInfo().getTitle() + " - " + episodeName, shareUrl
        );
        parentViewModel.shareOption(target, shareUrl, String.valueOf(episodeId));

        if (target.equals(ShareDialogFragment.ShareTarget.COPY)) {
            ShareUtils.copyToClipboard(text, requireActivity(), true);
        } else {
            Intent sendIntent = ShareUtils.createShareIntent(text, target, requireActivity());
            startActivity(sendIntent);
        }
    }

    /**
     * The show id wins when present, otherwise the episode id is narrowed to int; for example
     * showId 12 is used over id 345. Removal goes through the parent with the episode's
     * "book_delete" link.
     */
    @Override
    public void onStopWatchingConfirmed() {
        CatalogItem episodeToRemove = viewModel.getPreviousEpisode();
        if (episodeToRemove == null) return;
        int id = episodeToRemove.showId != null ? episodeToRemove.showId : (int) episodeToRemove.id;
        parentViewModel.trackPixelForId(String.valueOf(id));
        parentViewModel.removeFromRecordings(true, id, episodeToRemove.getLink("book_delete"));
    }

    /**
     * Saves whether the conditions dialog should appear again and then starts the download for
     * selectedItem immediately.
     */
    @Override
    public void onOptionToggled(boolean showConditionsAgain) {
        Logger.debug(" ---> onConditionsButtonOptionClicked()");
        Logger.info(" ---> onConditionsButtonOptionClicked() :: showConditionsAgain %b", showConditionsAgain);
        preferences.setShowConditions(showConditionsAgain);
        startDownload(buildDownloadItem());
    }

    /**
     * A declined dialog resets the pending episode's row to the cancelled state; the pending id is
     * cleared in both cases.
     */
    @Override
    public void onDismissed(boolean accepted) {
        if (!accepted) {
            cancelDownload(pendingContentId);
        }
        pendingContentId = null;
    }

    /**
     * Lets card view holders ask whether a content id is already downloaded.
     */
    @Override
    public boolean containsId(String id) {
        return downloadViewModel.isDownloaded(id);
    }

    /**
     * Only ACCEPT deletes; the delete call receives no spec item.
     */
    @Override
    public void onDeleteDownload(DeleteDownloadDialog.Action action, String id) {
        if (action == DeleteDownloadDialog.Action.ACCEPT) {
            downloadViewModel.onDeleteDownload(id, null);
        }
    }

    /**
     * A pause is passed to the view model's delete call together with the item; null items are
     * ignored.
     */
    @Override
    public void onDownloadPaused(SpecDownloadItem item) {
        if (item != null) {
            downloadViewModel.onDeleteDownload(item.getContentId(), item);
        }
    }

    @Override
    public void onDownloadResumed(SpecDownloadItem item) {
        // Resuming hands the spec back to the view model for processing.
        downloadViewModel.processDownloadSpec(item);
    }

    @Override
    public void onDownloadsCleared() {
        // Clears all downloads held by this fragment's download view model.
        downloadViewModel.clearDownloads();
    }

    @Override
    public void onRetryDownload(SpecDownloadItem item) {
        // Retries by content id with the full spec; null items are ignored.
        if (item != null) {
            downloadViewModel.retryDownload(item.getContentId(), item);
        }
    }

    @Override
    public void onBitrateSelected(SpecDownloadItem item, boolean enabled) {
        // Sends the item's current bitrate and the new enabled flag; null items are ignored.
        if (item != null) {
            downloadViewModel.changeBitrate(item.getContentId(), item.getCurrentBitrate(), enabled);
        }
    }

    @Override
    public void onDeleteRequested(SpecDownloadItem item) {
        // Opens the delete confirmation dialog with this fragment as its listener, so the answer
        // comes back to onDeleteDownload.
        if (item != null) {
            DetailUtils.showDeleteDownloadDialog(getChildFragmentManager(), item, this);
        }
    }

    @Override
    public void onDownloadRequested(SpecDownloadItem item) {
        // Goes through startDownload, so an offline device gets the error dialog instead of a
        // started download.
        startDownload(item);
    }

    @Override
    public void onShowDownloads() {
        // Navigates from the current view to the downloads screen.
        Navigation.findNavController(requireView()).navigate(DetailNavDirections.toDownloads());
    }

    /**
     * Copies the adapter's visible rows; a null list leaves visibleItems empty, and the updated
     * flag is not read.
     */
    @Override
    public void onVisibleItemsChanged(List<ListItem> list, boolean updated) {
        visibleItems.clear();
        if (list != null) {
            visibleItems.addAll(list);
        }
    }

    @Override
    public void onPause() {
        Logger.debug(" ---> onPause()");
        downloadViewModel.unpause();
        parentDownloadViewModel.unpause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        downloadViewModel.pause();
        parentDownloadViewModel.unpause();
        // Seasons are reloaded on every resume, so returning from the player or another detail
        // screen refreshes the rows.
        viewModel.loadSeasons();
    }

    /**
     * Releases the adapter and binding, which hold views, because the fragment can outlive its
     * view; helpers that touch binding must only run while a view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        episodesAdapter = null;
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }


    // ------------------------------------------------------------------------
    // PRIVATE HELPER METHODS
    // ------------------------------------------------------------------------

    private void scrollToEpisode(int index) {
        (binding.recyclerView).postDelayed(
                () -> expandSeason(index),
                showingVisible ? 1000 : 800
        );
    }

    /**
     * An episode without a content id shows a generic error. Otherwise player data is built from
     * the episode and the detail, and navigation to the player plus the parent's favourite flag
     * happen only when canCast returns false.
     */
    private void playEpisode(CatalogItem episode) {
        if (!TextUtils.isEmpty(episode.contentId)) {
            PlayerDataModel data = PlayerDataFactory.fromCatalogItem(episode, detail);

            if (!viewModel.canCast(episode)) {
                DetailNavDirections.ToPlayerAction action = DetailNavDirections.toPlayer(data);
                Navigation.findNavController(
                        requireView()).navigate(action);

                parentViewModel.setFavouriteFlag(true);
            }

        } else {
            Toast.makeText(requireContext(), R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs from a delayed post, possibly with index -1 or after the view and adapter are gone, so
     * any exception from toggleSeason is logged instead of propagating.
     */
    private void expandSeason(int index) {
        try {
            episodesAdapter.toggleSeason(index);
        } catch (Exception e) {
            Logger.error(e, "Cannot expand season");
        }
    }

    /**
     * LOADING empties visibleItems and records the start time for logElapsedTime. ERROR treats the
     * message "NO_SEASONS" as an empty result: it shows the empty text instead of the generic
     * error, hides the loading view and marks data loaded, so onItemsLoaded will not show the
     * loading view again. SUCCESS with null or false data shows a load error. Toasts appear only
     * while consumeShown returns false.
     */
    private void onLoadState(Resource<Boolean> state) {
        switch (state.getStatus()) {
            case LOADING:
                logEpisodes("Loading");
                visibleItems.clear();
                lastLoadTime = new Date().getTime();
                logEpisodes("Begin elapsed time");
                break;
            case ERROR:
                logEpisodes("Error");
                logElapsedTime();
                String error = state.getError() != null && state.getError().getMessage() != null ? state.getError().getMessage() : "";
                boolean empty = error.equals("NO_SEASONS");
                if (!viewModel.consumeShown()) {
                    Toast.makeText(getContext(), getString(empty ? R.string.empty : R.string.generic_error), Toast.LENGTH_SHORT).show();
                }
                hideLoading();
                if (empty) {
                    viewModel.setDataLoaded(true);
                }
                break;
            case SUCCESS:
                logEpisodes("Success");
                logElapsedTime();
                if ((state.getData() == null || !state.getData()) && !viewModel.consumeShown()) {
                    Toast.makeText(getContext(), getString(R.string.episodes_load_error), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Rebuilds rows from the raw list through the adapter and replaces items in place. The layout
     * animation is scheduled only when items was empty beforehand. With rows present it hides
     * loading, observes the parent's recording-status id to drive selection, and requests download
     * totals; an empty result shows the loading view unless data was already marked loaded.
     */
    private void onItemsLoaded(List items) {
        logEpisodes("Retrieve database info " + items.size());

        List<ListItem> newItems = episodesAdapter.buildItems(items);
        boolean animated = this.items.isEmpty();
        this.items.clear();
        this.items.addAll(newItems);
        episodesAdapter.onItemsUpdated();
        if (animated) binding.recyclerView.scheduleLayoutAnimation();

        if (this.items.isEmpty()) {
            if (!viewModel.isDataLoaded()) {
                showEmptyState();
            }
        } else {
            hideLoading();
            LifecycleOwner owner = getViewLifecycleOwner();
            parentViewModel.getRecordingStatusLiveDataView().observe(owner, this::onSelectedChanged);
            downloadViewModel.getTotalDownloads();
        }
    }

    /**
     * && binds tighter than ||, so the refresh runs in any of three cases: the id differs from the
     * stored one, a tablet receives a negative id, or a phone shows a sport detail.
     */
    private void onSelectedChanged(Integer epId) {
        if (viewModel.getSelectedEpisodeId() != epId ||
                showingVisible && epId < 0 ||
                !showingVisible && detail.isFichaDeporte()) {
            viewModel.setSelectedEpisodeId(epId);
            refreshSelection();
        }
    }

    /**
     * Only positive ids are searched. Each Carousel is marked selected when one of its episodes
     * has that id, and index takes the carousel's position; the outer loop keeps going, so the
     * last matching carousel sets index. Without a match index stays -1 and that value is still
     * posted to scrollToEpisode.
     */
    private void refreshSelection() {
        int index = -1;

        if (viewModel.getSelectedEpisodeId() > 0) {
            for (ListItem item : items)
                if (item instanceof Carousel) {
                    Carousel carousel = (Carousel) item;
                    boolean selected = false;

                    for (CatalogItem episode : carousel.items)
                        if (episode.id == viewModel.getSelectedEpisodeId()) {
                            selected = true;
                            index = carousel.position;
                            break;
                        }

                    carousel.selected = selected;
                }
        }

        scrollToEpisode(index);
    }

    /**
     * Reports whole seconds since the last LOADING by integer division; for example 2500 ms gives
     * 2.
     */
    private void logElapsedTime() {
        long current = new Date().getTime();
        long elapsedTime = (current - lastLoadTime) / 1000;
        logEpisodes("Elapsed time -> " + elapsedTime);
    }

    /**
     * Prefixes each message with the series title and detail id so log lines from several
     * instances can be told apart.
     */
    private void logEpisodes(String message) {
        Logger.info("Episodes %s - %s -----> %s",
                detail.getBasicInfo().getTitle(),
                DetailUtils.getDetailId(detail),
                message);
    }

    /**
     * Shows the loading view in its loading mode.
     */
    private void showEmptyState() {
        binding.loadingView.setLoading(true);
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading view and resets it for the next use.
     */
    private void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
        binding.loadingView.reset();
    }

    /**
     * Adds one placeholder view per season, so 3 seasons give 3 placeholders, then shows the
     * loading view while no rows exist; zero or negative counts add nothing.
     */
    private void addPlaceholders(int seasonCount) {
        if (seasonCount <= 0) return;
        LayoutInflater inflater = LayoutInflater.from(binding.container.getContext());
        for (int i = 0; i < seasonCount; i++) {
            View view = inflater.inflate(R.layout.view_metadata_placeholder,
                    binding.container, false);
            binding.container.addView(view);
        }
        if (items.isEmpty()) showEmptyState();
    }

    /**
     * Finds the selected episode in the active list and, if its holder is bound, looks for the
     * record button under R.id.image, falling back to R.id.image_vertical when the first button
     * has another type. Progress is hidden and then shown again for every status except ERROR.
     * Rows off screen have no holder and are skipped.
     */
    private void updateRecordButton(Resource.Status status) {
        if (viewModel.getSelectedEpisode() == null) return;

        int index = (showingVisible ? visibleItems : items).indexOf(viewModel.getSelectedEpisode());
        if (index < 0) return;

        RecyclerView.ViewHolder raw = binding.recyclerView.findViewHolderForAdapterPosition(index);
        if (raw instanceof CardViewHolder) {
            ActionButtonView3 button = raw.itemView.findViewById(R.id.image);
            if (button != null && button.getButtonType() != ButtonType.TYPE_RECORD) {
                button = raw.itemView.findViewById(R.id.image_vertical);
            }
            if (button != null && button.getButtonType() == ButtonType.TYPE_RECORD) {
                button.hideProgress();

                if (status != Resource.Status.ERROR) {
                    button.showProgress();
                }
            }
        }
    }

    /**
     * The record button is refreshed first. On ERROR, a RecordingException carrying an
     * ErrorResponse gets its error id mapped from the response code before the helper shows the
     * dialog; any other error passes null to the helper.
     */
    private void onRecordingState(Resource<Boolean> resource) {
        updateRecordButton(resource.getStatus());
        if (resource.getStatus() == Resource.Status.ERROR) {
            RecordingException recordingException = null;

            if (resource.getError() != null && resource.getError() instanceof RecordingException) {
                recordingException = (RecordingException) resource.getError();
            }

            if (recordingException != null &&
                    recordingException.getErrorResponse() != null) {
                ErrorResponse errorResponse = recordingException.getErrorResponse();
                errorResponse.setErrorId(ErrorMessages.Companion.getErrorId(errorResponse.getCode()));
                recordingException.setErrorResponse(errorResponse);
            }

            RecordingDialogHelper.INSTANCE.show(getChildFragmentManager(), recordingException);
        }
    }

    /**
     * The selection is cleared first, so a negative mode leaves nothing selected. The mode comes
     * from orientation, live, startover and catch-up flags; mode 5 schedules the show at once, and
     * any other non-negative mode opens the record dialog, whose answer reaches onPrimaryAction or
     * onSecondaryAction with this stored episode.
     */
    private void onRecordClicked(boolean landscape, CatalogItem episode) {
        viewModel.setSelectedEpisode(null);
        boolean hasSeasonRecTV = episode.isLive;
        boolean hasSeasonRecWeb = episode.isCatchupAvailable();

        int mode = DetailUtils.getViewingMode(landscape, hasSeasonRecTV, episode.hasStartover, hasSeasonRecWeb);
        if (mode >= 0) {
            viewModel.setSelectedEpisode(episode);
            if (mode == 5) {
                viewModel.scheduleRecording(episode.showId,
                        -1,
                        episode.getLink("recording_add_show"));
            } else {
                DetailUtils.showRecordDialog(getChildFragmentManager(), mode);
            }
        }
    }

    /**
     * Binds the three download streams to the view lifecycle: view events, error results and
     * dialog data.
     */
    private void observeLiveData2() {
        Logger.debug(" ---> observeLiveData()");
        downloadViewModel.getViewEvents().observe(getViewLifecycleOwner(), this::onDownloadState);
        downloadViewModel.getErrors().observe(getViewLifecycleOwner(), this::onErrorState);
        downloadViewModel.getDialogData().observe(getViewLifecycleOwner(), this::onDownloadStatus);
    }

    /**
     * Builds player data for the given percentage and spec, resets the view event, then opens the
     * player.
     */
    private void onDownloadRetry(Integer percentage, SpecDownloadItem downloadItem) {
        PlayerDataModel data = downloadViewModel.getPlayerData(percentage, downloadItem);
        DetailNavDirections.ToPlayerAction action = DetailNavDirections.toPlayer(data);
        downloadViewModel.resetViewEvent();
        Navigation.findNavController(requireView()).navigate(action);
    }

    /**
     * Kotlin function-type adapter for dispatchDownloadState; Java methods matching a
     * Unit-returning function must return a value, so null is returned. The wrappers below follow
     * the same pattern.
     */
    private Unit onDownloadStarted(DownloadItemState state) {
        onDownloadProgress(state);
        return null;
    }

    private Unit onDownloadSharedStrings(List list) {
        updateSharedStrings(list);
        return null;
    }

    /**
     * Only when p2 is positive, the row for content id s is marked with state 4, downloading on,
     * at p1 percent, and the no-space error dialog is shown.
     */
    private Unit onDownloadNoSpace(String s, Integer p1, Integer p2) {
        if (p2 > 0) {
            updateDownloadState(s, p1);
            DownloadErrorDialogFragment dialog =
                    new DownloadErrorDialogFragment(new DownloadResult.DownloadResultNoSpace());
            dialog.showError(getChildFragmentManager(), null, dialog.getArgumentsBundle());
        }
        return null;
    }

    /**
     * Event kind that is accepted and dropped; static because it touches no fragment state.
     */
    private static Unit onDownloadIgnored(Integer p1) {
        return null;
    }

    private Unit onDownloadRetryRequested(Integer p1, SpecDownloadItem p2) {
        onDownloadRetry(p1, p2);
        return null;
    }

    private Unit onDownloadUpdate(DownloadItemState state) {
        onDownloadProgress(state);
        return null;
    }

    private Unit onDownloadPending(DownloadItemState state) {
        onDownloadProgress(state);
        return null;
    }

    private Unit onDownloadRunning(DownloadItemState state) {
        onDownloadProgress(state);
        return null;
    }

    private Unit onDownloadFinished(DownloadItemState state) {
        onDownloadProgress(state);
        return null;
    }

    private Unit onDownloadFailed(DownloadItemState state) {
        onDownloadProgress(state);
        return null;
    }

    /**
     * Passes one handler per event kind to dispatchDownloadState; the argument order must match
     * that function's parameters. Most kinds end in onDownloadProgress.
     */
    private void onDownloadState(DownloadEvent2 event) {
        DownloadViewKt.dispatchDownloadState(
                event,
                this::onDownloadStarted,
                this::onDownloadSharedStrings,
                this::onDownloadNoSpace,
                EpisodesFragment::onDownloadIgnored,
                this::onDownloadRetryRequested,
                this::onDownloadUpdate,
                this::onDownloadPending,
                this::onDownloadRunning,
                this::onDownloadFinished,
                this::onDownloadFailed
        );
    }

    /**
     * Null items do nothing. When smallerTrack is true the row is reset and the download dialog
     * reopens at 0 percent with NO_SPACE for the item; otherwise the row keeps its downloaded
     * percentage in state 4 and an error dialog for target is shown. retry is not read.
     */
    private Unit onDownloadErrorResult(DownloadResult target, SpecDownloadItem item,
                                       Integer retry, Boolean smallerTrack) {
        if (item != null) {
            if (smallerTrack) {
                cancelDownload(item.getContentId());
                DetailUtils.showDownloadDialog(getChildFragmentManager(), 0, -1, DownloadError.NO_SPACE, item);
            } else {
                updateDownloadState(item.getContentId(), (int) item.getPercentageDownloaded());
                DownloadErrorDialogFragment dialog = new DownloadErrorDialogFragment(target);
                dialog.showError(getChildFragmentManager(), target.getError(), dialog.getArgumentsBundle());
            }
        }
        return null;
    }

    /**
     * Each content id in the list has its row reset before one error dialog is shown for target.
     */
    private Unit onDownloadErrorList(DownloadResult target, List list) {
        for (String contentId : (List<String>) list) {
            cancelDownload(contentId);
        }
        DownloadErrorDialogFragment dialog = new DownloadErrorDialogFragment(target);
        dialog.showError(getChildFragmentManager(), target.getError(), dialog.getArgumentsBundle());
        return null;
    }

    /**
     * A null item skips both the reset and the dialog.
     */
    private Unit onDownloadErrorItem(DownloadResult target, SpecDownloadItem item) {
        if (item != null) {
            cancelDownload(item.getContentId());
            DownloadErrorDialogFragment dialog = new DownloadErrorDialogFragment(target);
            dialog.showError(getChildFragmentManager(), target.getError(), dialog.getArgumentsBundle());
        }
        return null;
    }

    /**
     * Marks the result as flagged before building the dialog, so the dialog is created from the
     * flagged result; a null id still shows it.
     */
    private Unit onDownloadFlagged(DownloadResult target, String contentId) {
        if (contentId != null) {
            cancelDownload(contentId);
        }
        target.setFlagged(true);
        DownloadErrorDialogFragment dialog = new DownloadErrorDialogFragment(target);
        dialog.showError(getChildFragmentManager(), target.getError(), dialog.getArgumentsBundle());
        return null;
    }

    /**
     * A null id skips only the row reset; the error dialog is still shown.
     */
    private Unit onDownloadErrorContent(DownloadResult target, String contentId) {
        if (contentId != null) {
            cancelDownload(contentId);
        }
        DownloadErrorDialogFragment dialog = new DownloadErrorDialogFragment(target);
        dialog.showError(getChildFragmentManager(), target.getError(), dialog.getArgumentsBundle());
        return null;
    }

    /**
     * Each lambda captures target so the selected handler can build the error dialog from it.
     */
    private void onErrorState(DownloadResult target) {
        DownloadViewKt.dispatchErrorState(
                target,
                (item, retry, smallerTrack) -> onDownloadErrorResult(target, item, retry, smallerTrack),
                list -> onDownloadErrorList(target, list),
                item -> onDownloadErrorItem(target, item),
                contentId -> onDownloadFlagged(target, contentId),
                contentId -> onDownloadErrorContent(target, contentId)
        );
    }

    /**
     * Shows the download dialog for pending dialog data. State 3 forces 100 percent, and when a
     * spec item exists its own state replaces 3. States -1 and 7 show nothing. For state 4 the
     * bitrate info decides NO_SPACE; an absent network sets NO_NETWORK for every state but 3,
     * replacing NO_SPACE. For example, state 3 with item state 2 opens the dialog at 100 percent
     * in state 2. The data is cleared afterwards.
     */
    private void onDownloadStatus(Pair<DownloadItemState, SpecDownloadItem> data) {
        if (data != null && data.getFirst() != null) {
            int percentage = 0;
            int state = -1;

            if (data.getFirst() != null) {
                state = data.getFirst().state;
                percentage = state == 3 ? 100 : (int) data.getFirst().getPercentage();
            }

            if (state == 3 && data.getSecond() != null) {
                state = data.getSecond().getState();
            }

            if (state > -1 && state != 7) {
                DownloadError errorType = null;

                if (state == 4) {
                    Boolean hasSpace = (Boolean) downloadViewModel.getBitrateInfo(data.getSecond()).getData();
                    if (!hasSpace) {
                        errorType = DownloadError.NO_SPACE;
                    }
                }

                if (state != 3 &&
                        Objects.equals(AppUtils.getNetworkType(requireContext()), AppUtils.NETWORK_NONE)) {
                    errorType = DownloadError.NO_NETWORK;
                }

                DetailUtils.showDownloadDialog(getChildFragmentManager(), percentage, state, errorType, data.getSecond());
            }

            downloadViewModel.clearDialogData();
        }
    }

    /**
     * Starts only when a network is present. Offline, the row is reset and a
     * DownloadResultNotLicense error dialog is shown with no payload.
     */
    private void startDownload(SpecDownloadItem item) {
        if (AppUtils.getNetworkType(requireContext()) != AppUtils.NETWORK_NONE) {
            downloadViewModel.startDownload(item);
        } else {
            cancelDownload(item.getContentId());
            DownloadErrorDialogFragment dialog =
                    new DownloadErrorDialogFragment(new DownloadResult.DownloadResultNotLicense(null));
            dialog.showError(getChildFragmentManager(), null, dialog.getArgumentsBundle());
        }
    }

    private void updateSharedStrings(List<SpecDownloadItem> downloads) {
        CollectionUtils collectionUtils = CollectionUtils.INSTANCE;
        // Ids are the chapter ids that are also download content ids; only downloads whose id is
        // in that result are updated.
        List<String> ids = collectionUtils.subtractLists(collectionUtils.getChapterIds(items),
                collectionUtils.getContentIds(downloads));
        // Each matching download updates its row with the rounded percentage, for example 42.6
        // becomes 43; the downloading flag is set only when the device is offline and the item is
        // not in state 3.
        Logger.info("Shared strings %s", ids.size());
        if (!ids.isEmpty()) {
            for (SpecDownloadItem item : downloads) {
                if (ids.contains(item.getContentId())) {
                    Pair<String, String> chapterPair =
                            CollectionUtils.INSTANCE.findChapterPair(item.getContentId(), items);
                    if (chapterPair != null) {
                        boolean download = item.getState() != 3 &&
                                AppUtils.getNetworkType(getContext()) == AppUtils.NETWORK_NONE;
                        updateEpisodeState(chapterPair.getFirst(), chapterPair.getSecond(),
                                Math.round(item.getPercentageDownloaded()), download, item.getState());
                    }
                }
            }
        }
    }

    /**
     * Branches on the item state. State 4 truncates the percentage (37.9 gives 37) with
     * downloading on. State 3 updates the open dialog and marks 100 without downloading. State 0
     * while offline rounds with downloading on. State 5 resets to 0. Any other state shows at
     * least 1 percent, so 0.0 gives 1 and 37.4 gives 37, then updates the open dialog. Rows not
     * found in items are skipped.
     */
    private void onDownloadProgress(DownloadItemState state) {
        if (state != null) {
            Pair<String, String> chapterPair = CollectionUtils.INSTANCE.findChapterPair(state.item.contentId, items);
            if (chapterPair != null) {
                if (state.state == 4) {
                    updateEpisodeState(chapterPair.getFirst(), chapterPair.getSecond(),
                            (int) state.getPercentage(), true, state.state);
                } else if (state.state == 3) {
                    updateDownloadDialog(state);
                    updateEpisodeState(chapterPair.getFirst(), chapterPair.getSecond(),
                            100, false, state.state);
                } else if (state.state == 0 &&
                        Objects.equals(AppUtils.getNetworkType(requireContext()), AppUtils.NETWORK_NONE)) {
                    updateEpisodeState(chapterPair.getFirst(), chapterPair.getSecond(),
                            Math.round(state.getPercentage()), true, state.state);
                } else {
                    if (state.state == 5) {
                        updateEpisodeState(chapterPair.getFirst(), chapterPair.getSecond(),
                                0, false, state.state);
                    } else {
                        int p = state.getPercentage() > 0 ? Math.round(state.getPercentage()) : 1;
                        Logger.info(" percentage downloaded to show :: %d ", p);
                        updateEpisodeState(chapterPair.getFirst(), chapterPair.getSecond(),
                                p, false, state.state);
                        updateDownloadDialog(state);
                    }
                }
            }
        }
    }

    /**
     * Marks the row with state 4 and downloading on at the given percentage; null or unknown ids
     * do nothing.
     */
    private void updateDownloadState(String contentId, int percentage) {
        if (contentId != null) {
            Pair<String, String> chapterPair =
                    CollectionUtils.INSTANCE.findChapterPair(contentId, items);

            if (chapterPair != null) {
                updateEpisodeState(chapterPair.getFirst(),
                        chapterPair.getSecond(), percentage, true,
                        4);
            }
        }
    }

    /**
     * Only a dialog showing the same content id is updated. The second progress argument is -1,
     * and NO_NETWORK is passed when the device is offline.
     */
    private void updateDownloadDialog(DownloadItemState state) {
        if (state != null) {
            DownloadDialogFragment dialogFrag = findDownloadDialog(state.item.contentId);

            if (dialogFrag != null) {
                boolean noNetwork =
                        AppUtils.getNetworkType(requireContext()) == AppUtils.NETWORK_NONE;
                dialogFrag.updateProgress((int) state.getPercentage(), -1,
                        state.state, noNetwork ? DownloadError.NO_NETWORK : null);

                dialogFrag.updateDownloadState(state.state);
            }
        }
    }

    /**
     * Resets the row to 0 percent, not downloading, state 5; null or unknown ids do nothing.
     */
    private void cancelDownload(String contentId) {
        if (contentId != null) {
            Pair<String, String> chapterPair = CollectionUtils.INSTANCE.findChapterPair(contentId, items);
            if (chapterPair != null) {
                updateEpisodeState(chapterPair.getFirst(), chapterPair.getSecond(), 0, false, 5);
            }
        }
    }

    /**
     * Patches the episode inside the Carousel whose id equals serieId, as a top-level CatalogItem
     * in items, and in visibleItems. Ids are compared as strings, so id 123 matches "123". The
     * items loop stops at the first top-level match, so a later carousel is not patched. Carousel
     * edits notify nothing; only top-level and visible rows are rebound.
     */
    private void updateEpisodeState(String serieId, String chapterId, int percentage, boolean download, int state) {
        int index = -1;
        int visibleIndex = -1;

        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof Carousel) && String.valueOf(items.get(i).id).equals(serieId)) {
                Carousel carousel = (Carousel) items.get(i);

                for (CatalogItem catItem : carousel.items) {
                    if (String.valueOf(catItem.id).equals(chapterId)) {
                        catItem.percentage = percentage;
                        catItem.downloadState = state;
                        catItem.setDownloading(download);
                        break;
                    }
                }
            }

            if ((items.get(i) instanceof CatalogItem) && String.valueOf(items.get(i).id).equals(chapterId)) {
                index = i;
                CatalogItem catItem = (CatalogItem) items.get(i);
                catItem.percentage = percentage;
                catItem.downloadState = state;
                catItem.setDownloading(download);
                break;
            }
        }

        for (int i = 0; i < visibleItems.size(); i++) {
            if ((visibleItems.get(i) instanceof CatalogItem) && String.valueOf(visibleItems.get(i).id).equals(chapterId)) {
                visibleIndex = i;
                CatalogItem catItem = (CatalogItem) visibleItems.get(i);
                catItem.percentage = percentage;
                catItem.downloadState = state;
                catItem.setDownloading(download);
                break;
            }
        }

        if (index >= 0) episodesAdapter.notifyItemChanged(index);
        if (visibleIndex >= 0) episodesAdapter.notifyVisibleItemChanged(visibleIndex);
    }


    /**
     * Returns the child fragment tagged "DownloadDialogFragment" only when it is added and shows
     * the same content id; in every other case it returns null.
     */
    private DownloadDialogFragment findDownloadDialog(String contentId) {

        DownloadDialogFragment dialogFragment = (DownloadDialogFragment)
                getChildFragmentManager().findFragmentByTag("DownloadDialogFragment");

        if (dialogFragment != null) {
            if (dialogFragment.isAdded()) {
                String fragmentContentId = dialogFragment.getContentId();
                if (fragmentContentId != null &&
                        fragmentContentId.equals(contentId))
                    return dialogFragment;
            }
        }

        return null;
    }

    /**
     * Builds the download spec from selectedItem cast to CatalogItem. fileSizeText is parsed as a
     * long, so "2048" gives 2048 and empty text gives 0, while non-numeric text makes parseLong
     * throw NumberFormatException. Series, season and episode fields come from the item; the
     * series name and cover come from detail.
     */
    private SpecDownloadItem buildDownloadItem() {
        SpecDownloadItem item = new SpecDownloadItem(
                String.valueOf(selectedItem.id),
                0,
                ((CatalogItem) selectedItem).contentId,
                ((CatalogItem) selectedItem).title,
                ((CatalogItem) selectedItem).subtitle,
                ((CatalogItem) selectedItem).duration,
                !TextUtils.isEmpty(((CatalogItem) selectedItem).fileSizeText) ?
                        Long.parseLong(((CatalogItem) selectedItem).fileSizeText) : 0,
                0, ((CatalogItem) selectedItem).downloadable,
                ((CatalogItem) selectedItem).quality,
                -1,
                0);

        if (selectedItem instanceof CatalogItem) {
            item.setSerieId(((CatalogItem) selectedItem).serieId);
            item.setSerieName(detail.getBasicInfo().getTitle());
            item.setSerieCover(detail.getDownloadInfo().getDownloadImage());
            item.setSeasonId(((CatalogItem) selectedItem).seasonId);
            item.setSeasonName(((CatalogItem) selectedItem).seasonName);
            item.setSeasonNumber(((CatalogItem) selectedItem).seasonNumber);
            item.setEpisodeNumber(((CatalogItem) selectedItem).episodeNumber);
        }

        return item;
    }

    /**
     * With show-conditions on, the id is parked and the conditions dialog opens with the two
     * window preferences; onOptionToggled then starts the download and onDismissed may cancel it.
     * Otherwise the download starts at once from selectedItem. The contentId argument is used only
     * as the pending id.
     */
    private void onEpisodeClicked(String contentId) {

        if (activeButton != null) {
            activeButton.resetAction();
        }

        if (preferences.getShowConditions()) {
            pendingContentId = contentId;
            DetailUtils.showDownloadConditionsDialog(getChildFragmentManager(), preferences.getVentanaCorta(), preferences.getVentanaLarga());
        } else {
            SpecDownloadItem item = buildDownloadItem();
            startDownload(item);
        }
    }

}
