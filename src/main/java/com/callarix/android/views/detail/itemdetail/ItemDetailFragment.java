/*
 * Shows the detail screen for one content item inside a parent fragment that must implement
 * OnDetailFragmentListener. onCreate reads the id and URL from the arguments and asks
 * DetailViewModel to load them. onCreateView observes the detail, tracking, event and download
 * LiveData, and most later steps are driven by those callbacks. A loaded detail either goes
 * straight to loadDetailContent or first triggers a tracking request; that result becomes
 * secondaryDetail, which takes priority over detail for the header, progress and playback, while
 * detail keeps supplying ids and links for actions. The binding exists only between onCreateView
 * and onDestroyView, so all view work must happen in that window.
 */
package com.callarix.android.views.detail.itemdetail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.content.DetailViewModel;
import app.content.MapViewModelFactory;

import app.databinding.ItemDetailBinding;
import app.databinding.ItemDetailToolbarEmissionInfoBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.exoplayer2.offline.Download;
import androidx.navigation.Navigation;
import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.domain.IdUrlDetail;
import com.callarix.android.models.domain.TheDetail;
import com.callarix.android.models.exceptions.RecordingException;
import com.callarix.android.views.custom.ActionButtonView3;
import com.callarix.android.views.custom.CustomPlayButton;
import com.callarix.android.views.custom.TopBarMenu;
import com.callarix.android.views.detail.DetailFragment;
import com.callarix.android.views.home.HomeViewModel;

import actions.ActionItem;
import actions.ActionType;
import tabs.TabItem;

import app.detail.DetailFragmentDirections;
import app.detail.RecordingErrors;
import app.detailpager.TheDetailPagerAdapter;
import app.dialog.ConditionsDialogFragment;
import app.dialog.DownloadDialogFragment;
import app.dialog.DownloadError;
import app.dialog.DownloadListener;
import app.dialog.RateDialogFragment;
import app.dialog.RecordDialogFragment;
import app.dialog.ShareDialogFragment;
import app.dialog.StopWatchingDialogFragment;
import app.download.DownloadStateDispatcher;
import app.downloads.AddResult;
import app.downloads.DeleteConfirmDialogFragment;
import app.downloads.DeleteDialogListener;
import app.downloads.DownloadState;
import app.downloads.DownloadsViewModel;
import app.model2.AvailabilityState;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import ui.drawables.RoundedBackgroundSpan;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util3.DateTimeUtils;
import app.util.DetailHelper;
import app.util.Resource;
import app.util.ShareUtils;
import app.util.TextFormatter;
import app.util.ViewExtensionsKt;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Fragment that contains the detail content for a given TheDetail id.
 */
public class ItemDetailFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener, ActionButtonView3.ActionClickListener,
        RateDialogFragment.OnRateDialogListener, ShareDialogFragment.OnShareDialogListener,
        RecordDialogFragment.OnRecordDialogListener, DownloadListener, TopBarMenu.TopMenuClickListener,
        StopWatchingDialogFragment.OnStopWatchingListener, ConditionsDialogFragment.OnConditionsOptionListener, LifecycleObserver,
        DeleteDialogListener {
    
    /**
     * Bundle keys that newInstance writes and onCreate reads back; both sides must use the same
     * constants or the values arrive as defaults.
     */
    private static final String KEY_DETAIL_ID = "detail_id";
    private static final String KEY_DETAIL_URL = "detail_url";
    private static final String KEY_POSITION = "position";
    private static final String KEY_TOTAL = "total";
    
    /**
     * View binding created in onCreateView and set to null in onDestroyView; every method that
     * touches views assumes it is non-null, so they may only run while the view exists.
     */
    private ItemDetailBinding binding;
    private DetailViewModel detailViewModel;
    private HomeViewModel homeViewModel;
    private DownloadsViewModel downloadViewModel;
    /**
     * Views that showContent makes visible together; initViews appends the tab layout and scroll
     * host on each call, and onDestroyView empties the list.
     */
    private final List<View> viewsToShow = new ArrayList<>();
    /**
     * Parent fragment cast in onCreate; it receives load failures from onDetailLoaded and header
     * collapse or scroll progress from onOffsetChanged, and onDestroy sets it back to null.
     */
    private OnDetailFragmentListener listener;
    private TabLayoutMediator tabLayoutMediator;
    private TabLayout.OnTabSelectedListener similarTabListener;
    /**
     * Held so observeViewModel can remove its observers before fetching a new LiveData for
     * whichever detail is currently shown.
     */
    private LiveData<Integer> resumeOffsetLiveData;
    private TheDetailPagerAdapter pagerAdapter;
    /**
     * Main detail from getDetailLiveData; actions read their ids, links and button info from it
     * even when secondaryDetail is set.
     */
    private TheDetail detail;
    /**
     * Detail returned by the tracking request; when non-null it wins over detail for the header,
     * bookmarking, live progress, date labels and playback, and openOriginalDetail resets it to
     * null.
     */
    private TheDetail secondaryDetail;
    /**
     * Overflow menu built lazily by showMoreMenu and reused while non-null; dismissPopup discards
     * it so the next showMoreMenu builds it again from the current buttons.
     */
    private PopupWindow popupWindow;
    /**
     * One button view per action type, filled by rebuildActionButtons; a lookup returns null when
     * the current menu has no action of that type, which is why each caller checks for null.
     */
    private final HashMap<ActionType, ActionButtonView3> actionButtons = new HashMap<>();
    /**
     * Ordered actions from the view model's menu; the first four can appear inline and the rest go
     * into the overflow popup.
     */
    private final List<ActionItem> actionList = new ArrayList<>();
    private int detailId;
    /**
     * Copied from detailId in onResume; onDetailLoaded sends its detail-view pixel only when the
     * two match, so no pixel is sent for a load that finishes before the fragment has resumed.
     */
    private int resumedDetailId;
    /**
     * Both start at -1 and are overwritten from the arguments in onCreate.
     */
    private int position = -1;
    private int total = -1;
    
    /**
     * Used in onCreate, after the injection call, to build the fragment-scoped DetailViewModel and
     * DownloadsViewModel.
     */
    MapViewModelFactory viewModelFactory;
    
    /**
     * Shared pixel builder; onDetailLoaded and the Similar tab listener each set all of their
     * fields before calling build.
     */
    PixelTracker.PixelTrackerBuilder tracker;
    
    /**
     * Decides in startDownload whether the conditions dialog must appear first, supplies the two
     * values that dialog shows, and stores the user's choice in onOptionSelected.
     */
    AppPreferences conditionsHelper;
    
    
    /**
     * Posted from setupTabs so it runs after the tab layout has been laid out; any exception from
     * equalizeTabWidths is only logged, so tab setup never fails because of it.
     */
    private void collapseSheet() {
        try {
            binding.tabLayout.equalizeTabWidths(3);
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }
    }
    
    
    /**
     * Click handler of the play button; it takes the same path as the restart action.
     */
    private void onContinueClicked(View v) {
        resumePlayback();
    }
    
    /**
     * Rebuilds the inline action row from the menu list: button views are recreated, added up to
     * and including the menu button, and centred with transparent spacers when there are fewer
     * than four actions. With a null or empty list nothing is rebuilt and only showContent runs.
     */
    private void showActionButtons(List<ActionItem> buttons) {
        // Closes the overflow popup first because rebuildActionButtons replaces the button views
        // the popup may still hold.
        dismissPopup();
        actionList.clear();
        
        if (buttons != null && !buttons.isEmpty()) {
            actionList.addAll(buttons);
            rebuildActionButtons();
            
            int size = getResources().getDimensionPixelSize(R.dimen.detail_action_icon_size);
            // Every button gets weight 1 and width 0, so the row splits its width evenly between
            // buttons and spacers.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layoutParams.gravity = Gravity.BOTTOM;
            
            // Buttons are added in list order and the loop stops after the menu button; any
            // actions after it appear only in the popup built by showMoreMenu.
            for (ActionItem item : actionList) {
                ActionButtonView3 view = actionButtons.get(item.getType());
                if (view == null) {
                    continue;
                }
                view.setIconSize(size);
                view.setShowName(true);
                binding.actionsLayout.addView(view, layoutParams);
                if (item.getType() == ActionType.TYPE_MENU) {
                    break;
                }
            }
            // Spacer weights keep each button at a quarter of the row: with 3 actions the spacers
            // weigh 0.5 each (0.5+1+1+1+0.5 = 4), with 2 or 1 actions they weigh 1 each, so 2
            // actions give 1+1+1+1 = 4 and leave the pair centred.
            if (actionList.size() > 0 && actionList.size() < 4) {
                View paddingStart = new View(binding.actionsLayout.getContext());
                View paddingEnd = new View(binding.actionsLayout.getContext());
                paddingStart.setBackgroundColor(Color.TRANSPARENT);
                paddingEnd.setBackgroundColor(Color.TRANSPARENT);
                float weight;
                if (actionList.size() == 3) {
                    weight = 0.5f;
                } else {
                    weight = 1f;
                }
                LinearLayout.LayoutParams paddingLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
                binding.actionsLayout.addView(paddingStart, 0, paddingLayoutParams);
                // The end spacer goes after the start spacer at index 0 and the buttons, e.g. 3
                // actions put it at index 4.
                binding.actionsLayout.addView(paddingEnd, actionList.size() + 1, paddingLayoutParams);
            }
        }
        // Runs even when there are no actions, so the tabs and scroll host still appear.
        showContent();
    }
    
    /**
     * Applies the result of a favourite toggle or check to the favourite button; the button is
     * reset to its normal state first, so only LOADING leaves it looking pressed.
     */
    private void updateFavouriteState(Resource result) {
        ActionButtonView3 favouriteButton = actionButtons.get(ActionType.TYPE_FAVOURITE);
        if (favouriteButton == null) {
            return;
        }
        favouriteButton.showNormalState();
        switch (result.getState()) {
            case LOADING: {
                favouriteButton.showPressedState();
                break;
            }
            case SUCCESS: {
                // A null result counts as not favourite.
                boolean isFavourite = result.getData() != null && (Boolean) result.getData();
                // toggle flips the selection, so it is called only when the button disagrees with
                // the result, which keeps repeated SUCCESS results from flipping it back.
                if (isFavourite && !favouriteButton.isItemSelected() || !isFavourite && favouriteButton.isItemSelected()) {
                    favouriteButton.toggle();
                }
                break;
            }
            case ERROR: {
                Toast.makeText(requireContext(), R.string.error_text_default, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * New bookmark offset from the resume-offset LiveData; it is stored on the detail currently
     * shown (secondaryDetail when set), then the header is rebound without reloading titles,
     * images and chips, and the menu is rebuilt from detail.
     */
    private void onBookmarkingUpdated(Integer bookmarking) {
        if (secondaryDetail != null) {
            secondaryDetail.setBookmarking(bookmarking);
        } else {
            detail.setBookmarking(bookmarking);
        }
        configureTopZone(true);
        detailViewModel.buildMenu(detail);
    }
    
    /**
     * Applies a recording change to the record button and to detail. A SUCCESS value of 0 or null
     * means not recording, any value above 0 means recording, and 2 also marks a serial recording:
     * e.g. 1 sets recording true and serial false, 2 sets both true.
     */
    private void updateRecordingState(Resource result) {
        ActionButtonView3 recordingButton = actionButtons.get(ActionType.TYPE_RECORD);
        if (recordingButton != null) {
            recordingButton.showNormalState();
            switch (result.getState()) {
                case LOADING: {
                    recordingButton.showPressedState();
                    break;
                }
                case SUCCESS: {
                    int recordingValue = result.getData() != null ? (Integer) result.getData() : 0;
                    detail.setRecording(recordingValue > 0);
                    detail.setRecordingSerial(recordingValue == 2);
                    // Toggles only when the button disagrees with the new recording flag, because
                    // toggle flips the current selection.
                    if ((detail.isRecording() && !recordingButton.isItemSelected()) || (!detail.isRecording() && recordingButton.isItemSelected())) {
                        recordingButton.toggle();
                    }
                    break;
                }
                case ERROR: {
                    RecordingException exception = null;
                    // Only a RecordingException is passed on; any other error reaches
                    // getErrorMessage as null.
                    if (result.getError() != null && result.getError() instanceof RecordingException) {
                        exception = (RecordingException) result.getError();
                    }
                    RecordingErrors.showErrorDialog(getChildFragmentManager(), RecordingErrors.getErrorMessage(exception));
                    break;
                }
                default:
                    break;
            }
        }
        // An NPVR detail that is no longer recorded falls back to the original detail
        if (!detail.isRecording() && detail.isNPVR()) {
            openOriginalDetail();
        } else {
            configureTopZone(true);
        }
    }
    
    /**
     * Handles the main detail load. On SUCCESS with data it may send the view pixel, then either
     * waits for the tracking result or builds the content at once; null data and ERROR both hide
     * the spinner and report the id to the listener.
     */
    private void onDetailLoaded(Resource result) {
        switch (result.getState()) {
            case LOADING:
                binding.loadingAnimation.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                detail = (TheDetail) result.getData();
                if (detail != null) {
                    if (detailId == resumedDetailId) {
                        
                        // Detail-view pixel carrying the detail id, the state's OSD value and
                        // whether getFichaDeporte is present.
                        PixelTracker.PixelTrackerBuilder pixelBuilder = tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE)
                                .setPixelHost(PixelConstants.VIEW_TYPE).setFeatureName(PixelConstants.DETAIL_SECTION)
                                .setSourceName(PixelConstants.MAIN_SECTION).setChannelName(String.valueOf(detailId))
                                .setStateName(String.valueOf(detail.getState().getPixelOsd()))
                                .setKeyList(new String[]{PixelConstants.KEY_SPORT})
                                .setValueList(new String[]{String.valueOf(detail.getFichaDeporte() != null)});
                        
                        // A pending search query from HomeViewModel is consumed once: it turns on
                        // autoPlay when it contains "play", and its text after the first '?' (the
                        // whole string when there is none, since indexOf gives -1 and -1 + 1 = 0)
                        // is sent as the deep-link pixel value; clearing it keeps later loads from
                        // reusing it.
                        String originUrl = homeViewModel.getSearchQuery();
                        if (!TextUtils.isEmpty(originUrl)) {
                            detailViewModel.autoPlay = originUrl.contains("play");
                            String originPixelCode = originUrl.substring(originUrl.indexOf("?") + 1);
                            // Replaces the key and value lists set above, so a pixel with a query
                            // carries only the deep-link pair.
                            pixelBuilder.setKeyList(new String[]{PixelConstants.DEEPLINK_KEY}).setValueList(new String[]{originPixelCode});
                            homeViewModel.setSearchQuery("");
                        }
                        pixelBuilder.build();
                    }
                    // When updateSeriesTracking started a tracking request, content is built later
                    // by onSecondaryDetailLoaded; otherwise the spinner is hidden and content is
                    // built now.
                    if (!updateSeriesTracking(false)) {
                        binding.loadingAnimation.setVisibility(View.GONE);
                        loadDetailContent();
                    }
                } else {
                    binding.loadingAnimation.setVisibility(View.GONE);
                    listener.showDetailError(detailId);
                }
                break;
            case ERROR:
                binding.loadingAnimation.setVisibility(View.GONE);
                listener.showDetailError(detailId);
                break;
            default:
                break;
        }
    }
    
    /**
     * Handles the tracking request started by updateSeriesTracking. Any data becomes
     * secondaryDetail before content is built; on SUCCESS with no data, building is skipped while
     * a restart is pending, and ERROR stores whatever data it carries, possibly null, and still
     * builds the content.
     */
    private void onSecondaryDetailLoaded(Resource result) {
        switch (result.getState()) {
            case LOADING: {
                binding.loadingAnimation.setVisibility(View.VISIBLE);
                break;
            }
            case SUCCESS: {
                binding.loadingAnimation.setVisibility(View.GONE);
                if (result.getData() != null) {
                    secondaryDetail = (TheDetail) result.getData();
                    loadDetailContent();
                } else {
                    if (!detailViewModel.isPendingRestart()) {
                        loadDetailContent();
                    }
                }
                break;
            }
            case ERROR: {
                binding.loadingAnimation.setVisibility(View.GONE);
                secondaryDetail = (TheDetail) result.getData();
                loadDetailContent();
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Adapter for the dispatcher's idle callback: returns the download button to its normal state
     * when the download belongs to this detail.
     */
    private kotlin.Unit onDownloadIdle(Download download) {
        updateDownloadIndicator(download, false);
        return null;
    }
    
    /**
     * Adapter for the dispatcher's loading callback: shows the pressed state when the download
     * belongs to this detail.
     */
    private kotlin.Unit onDownloadLoading(Download download) {
        updateDownloadIndicator(download, true);
        return null;
    }
    
    private kotlin.Unit onDownloadReset(Download download) {
        applyDownloadState(download);
        return null;
    }
    
    /**
     * DownloadStateDispatcher decides which callback a DownloadState triggers; the lambdas are
     * positional, so their order must follow the dispatcher's parameter order.
     */
    private void onDownloadEvent(DownloadState state) {
        DownloadStateDispatcher.dispatchDownloadState(state, download -> onDownloadStateChanged(download),
                ids -> onIgnoredList(ids),
                (contentId, eventId, count) -> onRecordingCountChanged(contentId, eventId, count),
                bookmarkId -> onBookmarkIgnored(bookmarkId),
                (value, contentItem) -> onDownloadSaved(value, contentItem),
                download -> onDownloadUpdated(download), download -> onDownloadFinished(download),
                download -> onDownloadIdle(download), download -> onDownloadLoading(download),
                download -> onDownloadReset(download));
    }
    
    /**
     * Reached when a download start is refused for space. The button is reset first; when space is
     * lacking a NO_SPACE download dialog opens for the item, otherwise the stored download for
     * this detail is reapplied, or the button is marked through setDownloadDisabled when that
     * lookup or the id parse throws.
     */
    private kotlin.Unit onDownloadStartRequested(SpecDownloadItem contentItem, Integer freeSpace, Boolean isNotEnoughSpace) {
        resetDownloadButton();
        if (isNotEnoughSpace) {
            DetailHelper.showDownloadDialog(getChildFragmentManager(), 0, -1, DownloadError.NO_SPACE, contentItem);
            return null;
        }
        // Results for other content ids are ignored, as the id must equal this detail's id as
        // text.
        if (contentItem.getContentId().equals(String.valueOf(detail.getId()))) {
            try {
                Download download = downloadViewModel.findDownloadById(Integer.parseInt(contentItem.getContentId()));
                applyDownloadState(download);
            } catch (Exception e) {
                setDownloadDisabled();
            }
            DetailHelper.showNotEnoughSpaceDialog(getChildFragmentManager(), freeSpace);
        }
        return null;
    }
    
    /**
     * Only the first id in the list is compared with this detail; a match resets the button and
     * shows the limit message.
     */
    private kotlin.Unit onDownloadLimitReached(List<String> ids) {
        if (ids.size() > 0 && ids.get(0).equals(String.valueOf(detail.getId()))) {
            resetDownloadButton();
            DetailHelper.showPopUpDialog(getChildFragmentManager(), getString(R.string.download_dialog_downloads_limit_reached), getString(R.string.download_popup_title));
        }
        return null;
    }
    
    /**
     * Null items or ids, or ids for other content, are ignored; the error popup is skipped when
     * one is already showing so repeated errors do not stack dialogs.
     */
    private kotlin.Unit onDownloadError(SpecDownloadItem contentItem) {
        if (contentItem != null && contentItem.getContentId() != null && contentItem.getContentId().equals(String.valueOf(detail.getId()))) {
            resetDownloadButton();
            if (!DetailHelper.isPopUpDialogShowing(getChildFragmentManager())) {
                DetailHelper.showPopUpDialog(getChildFragmentManager(), App.appContext.getString(R.string.error_text_default), App.appContext.getString(R.string.download_popup_title));
            }
        }
        return null;
    }
    
    /**
     * Marks the button and shows the error popup without comparing the given id with this detail.
     */
    private kotlin.Unit onDownloadFailed(String detailId) {
        setDownloadDisabled();
        DetailHelper.showPopUpDialog(getChildFragmentManager(), App.appContext.getString(R.string.error_text_default), App.appContext.getString(R.string.download_popup_title));
        return null;
    }
    
    /**
     * The button is reset only for this detail's id, while the error popup is shown for any id.
     */
    private kotlin.Unit onDownloadCancelledError(String contentId) {
        if (contentId != null && contentId.equals(String.valueOf(detail.getId()))) {
            resetDownloadButton();
        }
        DetailHelper.showPopUpDialog(getChildFragmentManager(), App.appContext.getString(R.string.error_text_default), App.appContext.getString(R.string.download_popup_title));
        return null;
    }
    
    /**
     * Routes the result of a download request to exactly one of the five handlers above, chosen by
     * the dispatcher.
     */
    private void handleDownloadAction(AddResult results) {
        DownloadStateDispatcher.dispatchAvailabilityError(results, this::onDownloadStartRequested, this::onDownloadLimitReached, this::onDownloadError, this::onDownloadFailed, this::onDownloadCancelledError);
    }
    
    /**
     * A detail event means the view model has a detail ready to play; the event is cleared before
     * playing so a new observer does not replay it.
     */
    private void onDetailReady(TheDetail theDetail) {
        if (theDetail != null) {
            binding.loadingAnimation.setVisibility(View.GONE);
            detailViewModel.clearDetailEvent();
            startPlayer(theDetail);
        }
    }
    
    /**
     * Shows the download dialog from a pair of (Download, item). A null download gives state -1
     * and no dialog; state 3 forces progress 100 and, when an item exists, takes the item's state
     * instead. Example: state 2 at 42.7% gives progress 42, and with no network the error is
     * NO_NETWORK.
     */
    private void onDownloadProgress(kotlin.Pair result) {
        if (result != null) {
            int progress;
            int downloadState;
            if (result.getFirst() != null) {
                downloadState = ((Download) result.getFirst()).state;
                progress = downloadState == 3 ? 100 : (int) ((Download) result.getFirst()).getPercentDownloaded();
            } else {
                progress = 0;
                downloadState = -1;
            }
            if (downloadState == 3 && result.getSecond() != null) {
                downloadState = ((SpecDownloadItem) result.getSecond()).getState();
            }
            if (downloadState > -1 && downloadState != 7) {
                DownloadError downloadError = null;
                // For state 4 the bitrate check decides whether the dialog shows the NO_SPACE
                // error.
                if (downloadState == 4) {
                    boolean isUnavailableBitrate = !(downloadViewModel
                            .calculateBitrateFit((SpecDownloadItem) result.getSecond()).getFirst());
                    if (isUnavailableBitrate) {
                        downloadError = DownloadError.NO_SPACE;
                    }
                }
                // Any state other than 3 with no network reports NO_NETWORK, replacing NO_SPACE if
                // both apply.
                if (downloadState != 3 && Objects
                        .equals(AppUtils.getNetworkType(requireContext()), AppUtils.noneType)) {
                    downloadError = DownloadError.NO_NETWORK;
                }
                DetailHelper.showDownloadDialog(getChildFragmentManager(), progress, downloadState, downloadError, (SpecDownloadItem) result.getSecond());
            }
            // Clears the dialog data after each non-null pair, whether or not a dialog was shown,
            // so the same pair is not shown twice.
            downloadViewModel.clearDialogData();
        }
    }
    
    /**
     * Adapter that applies a changed download to the button and dialog.
     */
    private kotlin.Unit onDownloadStateChanged(Download download) {
        applyDownloadState(download);
        return kotlin.Unit.INSTANCE;
    }
    
    private static kotlin.Unit onIgnoredList(List eventId) {
        return null;
    }
    
    /**
     * When the count for this detail is above 0, the download button is marked through
     * setDownloadDisabled and the not-enough-space dialog shows that count.
     */
    private kotlin.Unit onRecordingCountChanged(String contentId, Integer eventId, Integer notSavedUncontrolled) {
        if (contentId.equals(String.valueOf(detail.getId())) && notSavedUncontrolled > 0) {
            setDownloadDisabled();
            DetailHelper.showNotEnoughSpaceDialog(getChildFragmentManager(), notSavedUncontrolled);
        }
        return null;
    }
    
    private static kotlin.Unit onBookmarkIgnored(Integer unused) {
        return null;
    }
    
    /**
     * Adapter that hands the saved value and item to saveDownload, which opens the player.
     */
    private kotlin.Unit onDownloadSaved(Integer unused, SpecDownloadItem contentItem) {
        saveDownload(unused, contentItem);
        return null;
    }
    
    /**
     * Adapter that refreshes the button's progress overlay.
     */
    private kotlin.Unit onDownloadUpdated(Download download) {
        updateDownloadProgress(download);
        return null;
    }
    
    /**
     * Applies the final download state, then switches an open download dialog to state 3;
     * applyDownloadState sets it to 2 first, so this order leaves 3 in place.
     */
    private kotlin.Unit onDownloadFinished(Download download) {
        applyDownloadState(download);
        updateDownloadDialogState(3);
        return null;
    }
    
    /**
     * Close button of the overflow popup; the popup object is kept so it can be shown again.
     */
    private void onPopupCloseClicked(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    
    /**
     * Download needs a video URL; when the conditions flag is set, the conditions dialog opens and
     * the download goes on from onOptionSelected, otherwise the connection check starts it
     * directly.
     */
    private void startDownload() {
        timber.log.Timber.d(" ---> launchDownload()");
        if (detail.getPlayingInfo().getVideoUrl() != null) {
            if (conditionsHelper.isShowConditions()) {
                DetailHelper.showDownloadConditionsDialog(getChildFragmentManager(), conditionsHelper.getVentanaCorta(), conditionsHelper.getVentanaLarga());
            } else {
                checkConnectionAndDownload();
            }
        } else {
            DetailHelper.showPopUpDialog(getChildFragmentManager(), App.appContext.getString(R.string.error_text_default), App.appContext.getString(R.string.download_popup_title));
        }
    }
    
    /**
     * Passes the detail's favourite ids, id and the add and delete links to the view model; the
     * result comes back through updateFavouriteState.
     */
    private void toggleFavourite() {
        detailViewModel.toggleFavourite(detail.getButtonsInfo().getFavouriteIds(), detail.getId(), detail.getButtonsInfo().getLink("fav_add"), detail.getButtonsInfo().getLink("fav_delete"));
    }
    
    /**
     * Builds a PlayerDataModel from the given detail and opens it on Cast or in the player
     * activity; an empty video URL only shows an error toast.
     */
    private void startPlayer(TheDetail detail) {
        if (!TextUtils.isEmpty(detail.getPlayingInfo().getVideoUrl())) {
            PlayerDataModel playerData = new PlayerDataModel();
            playerData.setCodCadenaTv(detail.getPlayingInfo().getCodCadenaTv());
            playerData.setNameCadenaTv(detail.getPlayingInfo().getChannelName());
            playerData.setBookmarking(detail.getBookmarking());
            playerData.setUrl(detail.getPlayingInfo().getVideoUrl());
            playerData.setId(detail.getRealId());
            playerData.setContentID(detail.getId());
            playerData.setServiceUid(detail.getPlayingInfo().getServiceUid());
            playerData.setCdn(detail.getPlayingInfo().getCdn());
            playerData.setAssetType(detail.getAssetType());
            // The type is VOD whenever an asset type is set, and also without one when the state
            // is anonymous; otherwise it is LIVE.
            String typeOfContent = playerData.getAssetType() != null ? "VOD" : ((detail.getState().isAnonymousState()) ? "VOD" : "LIVE");
            playerData.setTypeOfContent(typeOfContent);
            playerData.setTitle(detail, getString(R.string.details_title_for_player));
            playerData.setSeguible(detail.getButtonsInfo().isSeguible());
            playerData.setStreamEvents(detail.getPlayingInfo().getStreamEvents());
            // The whole detail is serialised with Gson and stored on the model.
            playerData.setCastOriginalContent(new Gson().toJson(detail));
            playerData.setUrlThumb(detail.getPlayingInfo().getThumbnailsUrl());
            playerData.setDurationInMinutes(detail.getPlayingInfo().getDuration());
            playerData.setWatermarkUrl(detail.getPlayingInfo().getWatermarkUrl());
            playerData.setCasId(detail.getPlayingInfo().getCasId());
            playerData.setPreferential(detail.getPlayingInfo().isPreferential());
            playerData.setLinks(detail.getButtonsInfo().getLinks());
            playerData.setRightsState(detail.getState());
            playerData.setBingeWatchingAction(detail.getPlayingInfo().getBingeWatchingAction());
            playerData.setFanContent(detail.isFanContent());
            // Navigation happens only when playOnCast returns false; the opened flag makes
            // onResume refresh tracking when the user comes back from the player.
            if (!detailViewModel.playOnCast(detail)) {
                DetailFragmentDirections.ToPlayerActivity action = DetailFragmentDirections.actionToPlayerActivity(playerData);
                Navigation.findNavController(requireView()).navigate(action);
                detailViewModel.setPlayerOpened(true);
            }
        } else {
            Toast.makeText(requireContext(), R.string.error_text_default, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Opens the trailer with bookmark 0 and type TRAILER; unlike startPlayer it does not set the
     * opened flag, so returning from a trailer does not refresh tracking.
     */
    private void playTrailer() {
        String trailerUrl = detail.getBasicInfo().getTrailerUrl();
        if (!TextUtils.isEmpty(trailerUrl)) {
            PlayerDataModel playerData = new PlayerDataModel();
            playerData.setUrl(trailerUrl);
            playerData.setId(detail.getId());
            playerData.setAssetType("vod");
            playerData.setBookmarking(0);
            playerData.setTitle(detail.getBasicInfo().getTitle() != null ? detail.getBasicInfo().getTitle() : "");
            playerData.setTypeOfContent("TRAILER");
            playerData.setCastOriginalContent(new Gson().toJson(detail));
            if (!detailViewModel.playTrailerOnCast(detail.getId(), detail.getBasicInfo().getTitle())) {
                DetailFragmentDirections.ToPlayerActivity action = DetailFragmentDirections.actionToPlayerActivity(playerData);
                Navigation.findNavController(requireView()).navigate(action);
            }
        } else {
            Toast.makeText(requireContext(), "Not available", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Fills the state module of a header. It hides the root, builds a first line and a second line
     * from the availability state, then the progress or second line, then the play button or an
     * overlay message, then the extra text; the root becomes visible only when some part set
     * moduleTexts.
     */
    private void bindStateLabels(TheDetail detail, ItemDetailToolbarEmissionInfoBinding binding, SpannableStringBuilder moduleExtraText) {
        
        binding.getRoot().setVisibility(View.GONE);
        String overlayMessage = null;
        
        SpannableStringBuilder informationalText = new SpannableStringBuilder();
        boolean moduleTexts = false;
        SpannableStringBuilder moduleDescription = new SpannableStringBuilder();
        // The branches are checked in order and only the first match writes text, so a rented VOD
        // never shows the emission lines.
        if (detail.getState().equals(AvailabilityState.VER_ALQUILADO) && detail.isVOD()) {
            informationalText.append(getString(R.string.details_rented));
            moduleDescription.append(getRentedDateLabel(detail));
        } else if (detail.getState().equals(AvailabilityState.SOON)) {
            informationalText.append(getString(R.string.details_coming_soon));
            moduleDescription.append(getEmissionDateLabel());
        } else if (detail.isU7D() || detail.isPastLineal() || detail.isNPVR()) {
            SpannableString channel = SpannableString.valueOf(detail.getPlayingInfo().getChannelName());
            channel.setSpan(new TypefaceSpan("sans-serif-medium"), 0, channel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            informationalText.append(TextUtils.expandTemplate(getString(R.string.details_emitted_on), channel));
            moduleDescription.append(getEmissionDateLabel());
            // A recorded NPVR detail replaces the emitted-on text with the recorded-on text for
            // the same channel.
            if (detail.isNPVR() && detail.isRecording()) {
                informationalText.clear();
                informationalText.append(TextUtils.expandTemplate(getString(R.string.details_recorded_on), channel));
            }
        } else if (detail.isFutureLineal()) {
            SpannableString channel = SpannableString.valueOf(detail.getPlayingInfo().getChannelName());
            channel.setSpan(new TypefaceSpan("sans-serif-medium"), 0, channel.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            informationalText.append(TextUtils.expandTemplate(getString(R.string.details_to_be_emitted_on), channel));
            moduleDescription.append(getEmissionDateLabel());
        } else if (detail.isLinealInProgress()) {
            SpannableString channel = SpannableString.valueOf(detail.getPlayingInfo().getChannelName());
            channel.setSpan(new TypefaceSpan("sans-serif-medium"), 0, channel.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            informationalText.append(TextUtils.expandTemplate(getString(R.string.details_emitting_on), channel));
            // The first word of the in-progress text, up to its first space, is set in the medium
            // typeface.
            informationalText.setSpan(new TypefaceSpan("sans-serif-medium"), 0, informationalText.toString().indexOf(" "), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        // The part after the first '|' is set in the medium typeface, leaving out a trailing 'h'.
        // Example "ab|cdh": '|' is at 2, so startAt is 3; the length is 6 and the last char is
        // 'h', so endAt is 5 and only "cd" is styled.
        if (moduleDescription.length() > 0 && moduleDescription.toString().contains("|")) {
            int startAt = moduleDescription.toString().indexOf("|")
                    + "|".length();
            int endAt = moduleDescription.toString().length();
            char latestChar = moduleDescription.toString().charAt(moduleDescription.toString().length() - 1);
            if (latestChar == 'h') {
                endAt = endAt - 1;
            }
            moduleDescription.setSpan(new TypefaceSpan("sans-serif-medium"), startAt, endAt, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        binding.textLive.setVisibility(View.GONE);
        if (informationalText.length() > 0) {
            binding.textLive.setText(informationalText);
            binding.textLive.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The record icon appears only for a recording detail whose state is not upgrade, rent
            // or double.
            if (!(detail.getState().isUpgradeOrRentOrDouble()) && detail
                    .isRecording()) {
                binding.textLive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_record_modules, 0, 0, 0);
            }
            
            binding.textLive.setVisibility(View.VISIBLE);
            moduleTexts = true;
        }
        
        // All parts are reset here on each call because configureTopZone rebinds the same views
        // after bookmark changes.
        binding.frameFirst.setVisibility(View.GONE);
        binding.layoutProgress.setVisibility(View.INVISIBLE);
        binding.textSubtitle.setVisibility(View.INVISIBLE);
        if (moduleDescription.length() == 0) {
            if (detail.isLinealInProgress()) {
                // Only show progress indicator if there's no module description
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.textSubtitle.setVisibility(View.INVISIBLE);
                // A null range from a parse failure leaves both time fields empty.
                Pair<String, String> range = getEmissionTimeRange();
                binding.textTime.setText(range != null ? range.first : "");
                binding.textDuration.setText(range != null ? range.second : "");
                binding.progressBar.setProgress(getLiveProgress());
                binding.frameFirst.setVisibility(View.VISIBLE);
                moduleTexts = true;
            }
        } else {
            binding.layoutProgress.setVisibility(View.INVISIBLE);
            // Show module description if needed
            binding.textSubtitle.setVisibility(View.VISIBLE);
            binding.textSubtitle.setText(moduleDescription);
            binding.textSubtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The U7D icon appears only for U7D details whose state is not upgrade, rent or
            // double.
            if (!(detail.getState().isUpgradeOrRentOrDouble()) && detail
                    .isU7D()) {
                binding.textSubtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_u7d, 0, 0, 0);
            }
            
            binding.frameFirst.setVisibility(View.VISIBLE);
            moduleTexts = true;
        }
        
        binding.frameSecond.setVisibility(View.GONE);
        binding.textAction.setVisibility(View.GONE);
        binding.buttonPlay.setVisibility(View.GONE);
        // Single play button with different states
        boolean requiresActionButton = false;
        // Unavailable, non-anonymous states show a two-line message instead of the play button;
        // the default second line is a single space, so the line break is still appended.
        if (!detail.getState().isAvailableState() && !detail.getState().isAnonymousState()) {
            overlayMessage = getString(R.string.details_not_available);
            String overlayMessage2 = " ";
            if (detail.getState().equals(AvailabilityState.UPGRADE)) {
                overlayMessage = getString(R.string.details_improve_tv);
                overlayMessage2 = getString(R.string.details_improve_subscription);
            } else if (detail.getState().equals(AvailabilityState.ONLY_TAQUILLA)) {
                overlayMessage = getString(R.string.details_improve_tv);
                overlayMessage2 = getString(R.string.details_only_to_rent);
            } else if (detail.getState().equals(AvailabilityState.DOUBLE_NOT_AVAILABLE)) {
                overlayMessage = getString(R.string.details_improve_tv);
                overlayMessage2 = getString(R.string.details_subscription_and_to_rent);
            }
            StringBuilder text = new StringBuilder(overlayMessage);
            if (!overlayMessage2.isEmpty()) {
                text.append(System.lineSeparator());
                text.append(overlayMessage2);
            }
            // Upgrade, rent and double states make the message clickable to open the state info
            // dialog, with the underline removed.
            if (detail.getState().isUpgradeOrRentOrDouble()) {
                TextFormatter.setClickableText(text.toString(), binding.textAction, new ClickableSpan() {
                    
                    @Override
                    public void onClick(View widget) {
                        DetailHelper.showDetailInfoDialog(ItemDetailFragment.this.getChildFragmentManager(), detail.getState());
                    }
                    
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                });
            } else {
                String htmlText = text.toString();
                SpannableString html = new SpannableString(htmlText);
                // Only the first line is enlarged to 20dp; without a line separator the whole text
                // gets that size.
                int breakLine = htmlText.indexOf(System.lineSeparator());
                html.setSpan(new AbsoluteSizeSpan(AppUtils
                        .dpToPxInt(binding.textAction.getContext(), 20)), 0, breakLine <
                        0 ? htmlText
                        .length() : breakLine, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.textAction.setText(html);
            }
            binding.textAction.setVisibility(View.VISIBLE);
        } else if (detail.getButtonsInfo().isPlayable()) {
            CustomPlayButton.ButtonState state = CustomPlayButton.ButtonState.DEFAULT;
            if (detail.getState().isAnonymousState()) {
                if (!DetailHelper.isPlayableContent(detail)) {
                    state = CustomPlayButton.ButtonState.ANONYMOUS;
                }
            } else {
                if (detail.isChannelAccessible()) {
                    if (!detail.isLinealInProgress()) {
                        state = CustomPlayButton.ButtonState.JUMP_CHANNEL;
                    }
                } else {
                    if (detailViewModel.hasSeriesProgress(this.detail)) {
                        if (detailViewModel.hasStartedEpisode()) {
                            state = CustomPlayButton.ButtonState.CONTINUE;
                        } else {
                            state = CustomPlayButton.ButtonState.START;
                        }
                    }
                }
            }
            float progress = 0;
            // A positive bookmark turns any state except START into CONTINUE with that progress:
            // e.g. JUMP_CHANNEL with bookmark 30 becomes CONTINUE at 30.
            if (state != CustomPlayButton.ButtonState.START && detail.getBookmarkProgress() > 0) {
                state = CustomPlayButton.ButtonState.CONTINUE;
                progress = detail.getBookmarkProgress();
            }
            binding.buttonPlay.setButtonState(state, progress, progress > 0);
            binding.buttonPlay.setButtonClickListener(v -> onContinueClicked(v));
            binding.buttonPlay.setVisibility(View.VISIBLE);
        } else {
            // Neither unavailable nor playable leaves the second frame hidden.
            requiresActionButton = true;
        }
        if (requiresActionButton == false) {
            binding.frameSecond.setVisibility(View.VISIBLE);
            moduleTexts = true;
        }
        
        // Add module-specific texts
        binding.textTitle.setVisibility(View.GONE);
        // The extra text is shown only below a visible play button and only when it is non-empty.
        if (binding.buttonPlay.getVisibility() == View.VISIBLE && moduleExtraText != null && !TextUtils
                .isEmpty(moduleExtraText.toString())) {
            binding.textTitle.setText(moduleExtraText);
            binding.textTitle.setVisibility(View.VISIBLE);
            moduleTexts = true;
        }
        
        if (moduleTexts) {
            binding.getRoot().setVisibility(View.VISIBLE);
            boolean isNotSportDetail = detail.getFichaDeporte() == null;
            // Only non-sport details on tablets are aligned to the start
            if (isNotSportDetail && AppUtils.isTablet() && this.binding.matchParentGuideline != null) {
                binding.layoutControls.setGravity(Gravity.START);
            } else {
                binding.layoutControls.setGravity(Gravity.CENTER);
            }
        }
    }
    
    /**
     * Starts the download when there is a connection, otherwise shows an error dialog.
     */
    private void checkConnectionAndDownload() {
        if (AppUtils.getNetworkType(requireContext()) != AppUtils.noneType) {
            downloadViewModel.startDownloadFromDetail(detail);
        } else {
            // The button is reset so it does not stay pressed after the offline error.
            resetDownloadButton();
            DetailHelper.showPopUpDialog(getChildFragmentManager(), App.appContext.getString(R.string.download_no_connection_error), App.appContext.getString(R.string.download_popup_title));
        }
    }
    
    /**
     * Refills the chip row in a fixed order: rating image, year, duration, genre, country, then
     * the season count. Each chip is added only when its value is present, and duration only when
     * above 0.
     */
    private void addInfoChips(FlexboxLayout container) {
        container.removeAllViews();
        
        TextView element;
        if (detail.getBasicInfo().getNivelMoralImageUrl() != null) {
            ImageView imageElement = new ImageView(binding.getRoot().getContext());
            // The rating image is a 13dp square loaded through Glide.
            final int CHIP_SIZE = 13;
            int sizeInPx = AppUtils
                    .dpToPxInt(binding.getRoot().getContext(), CHIP_SIZE);
            imageElement.setLayoutParams(new FlexboxLayout.LayoutParams(sizeInPx, sizeInPx));
            imageElement.setId(View.generateViewId());
            ((RequestBuilder) Glide.with(imageElement).load(detail.getBasicInfo().getNivelMoralImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageElement);
            container.addView(imageElement);
        }
        
        if (detail.getBasicInfo().getYear() != null) {
            element = new TextView(binding.getRoot().getContext(), null, 0, R.style.text_view_content_detail_info_single_line);
            element.setId(View.generateViewId());
            element.setText(detail.getBasicInfo().getYear());
            container.addView(element);
        }
        
        if (detail.getPlayingInfo().getDuration() > 0) {
            element = new TextView(binding.getRoot().getContext(), null, 0, R.style.text_view_content_detail_info_single_line);
            element.setId(View.generateViewId());
            element.setText(String.format(getString(R.string.content_detail_duration), detail.getPlayingInfo().getDuration()));
            container.addView(element);
        }
        
        if (detail.getBasicInfo().getGenre() != null) {
            element = new TextView(binding.getRoot().getContext(), null, 0, R.style.text_view_content_detail_info_single_line);
            element.setId(View.generateViewId());
            element.setText(TextFormatter.formatText(detail.getBasicInfo().getGenre(), 2));
            container.addView(element);
        }
        
        if (detail.getBasicInfo().getCountry() != null) {
            element = new TextView(binding.getRoot().getContext(), null, 0, R.style.text_view_content_detail_info_single_line);
            element.setId(View.generateViewId());
            element.setText(detail.getBasicInfo().getCountry());
            container.addView(element);
        }
        
        // Series with seasons get a chip with the count on a rounded white-on-gray badge in the
        // medium typeface, then a space and the plural word; for 3 seasons the plural form chosen
        // is the one for 3.
        if (detail.getContentType().equals("Serie") && !detail.getBasicInfo().getSeasons().isEmpty()) {
            element = new TextView(binding.getRoot().getContext(), null, 0, R.style.text_view_content_detail_info_single_line);
            element.setId(View.generateViewId());
            int seasonsCount = detail.getBasicInfo().getSeasons().size();
            String seasonsQuantity = getResources().getQuantityString(R.plurals.content_detail_seasons, seasonsCount);
            String seasonsNumber = String.valueOf(seasonsCount);
            
            SpannableStringBuilder numberWithTextSpan = new SpannableStringBuilder();
            numberWithTextSpan.append(seasonsNumber, new RoundedBackgroundSpan(ContextCompat.getColor(binding.getRoot()
                    .getContext(), R.color.white), ContextCompat.getColor(binding.getRoot()
                    .getContext(), R.color.color_gray)), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            numberWithTextSpan.setSpan(new TypefaceSpan("sans-serif-medium"), 0, seasonsNumber
                    .length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            numberWithTextSpan.append(" ").append(seasonsQuantity);
            element.setText(numberWithTextSpan);
            container.addView(element);
        }
    }
    
    /**
     * Maps the scroll fraction to an alpha and a translation that change linearly between
     * startPerc and endPerc and are held at the start or end values outside it. Example: the
     * top-bar title uses (1, 0) to (0, -50) over 0.8..1, so 0.9 gives local 0.5, alpha 0.5 and
     * translation -25. When startPerc equals endPerc, every fraction falls into one of the first
     * two branches, so the division is never reached.
     */
    private Pair<Float, Float> interpolateValues(float animatedFraction, float initialAlpha,
            float initialTranslation, float finalAlpha, float finalTranslation, float startPerc, float endPerc) {
        float retAlpha;
        float retTrans;
        if (animatedFraction <= startPerc) {
            retAlpha = initialAlpha;
            retTrans = initialTranslation;
        } else if (animatedFraction >= endPerc) {
            retAlpha = finalAlpha;
            retTrans = finalTranslation;
        } else {
            float localPercentage = (animatedFraction - startPerc) / (endPerc - startPerc);
            retAlpha = initialAlpha + ((finalAlpha - initialAlpha) * localPercentage);
            retTrans = ((finalTranslation - initialTranslation) * localPercentage) + initialTranslation;
        }
        return new Pair<>(retAlpha, retTrans);
    }
    
    /**
     * Plays the shown detail, preferring secondaryDetail. The player opens here only when
     * restartTracking returns false; non-playable anonymous content goes to login, and any other
     * non-playable content does nothing.
     */
    private void resumePlayback() {
        TheDetail detailToPlay = secondaryDetail == null ? detail : secondaryDetail;
        if (DetailHelper.isPlayableContent(detailToPlay)) {
            if (!detailViewModel.restartTracking(detail, secondaryDetail)) {
                startPlayer(detailToPlay);
            }
        } else if (detailToPlay.getState().isAnonymousState()) {
            goToLogin();
        }
    }
    
    /**
     * Position and total are stored with the id and URL and read back in onCreate.
     */
    public static ItemDetailFragment newInstance(int detailId, String detailUrl, int position, int total) {
        // The arguments are attached before the fragment is added, so onCreate can read them; an
        // empty URL makes onCreate throw.
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_DETAIL_ID, detailId);
        arguments.putString(KEY_DETAIL_URL, detailUrl);
        ItemDetailFragment fragment = new ItemDetailFragment();
        arguments.putInt(KEY_POSITION, position);
        arguments.putInt(KEY_TOTAL, total);
        fragment.setArguments(arguments);
        return fragment;
    }
    
    /**
     * Syncs the download button with any stored download for the real id. The icon is hidden
     * first; state 4 shows it and falls into the offline check of state 0, and both then fall into
     * state 1's white overlay. States 0 to 2 draw percentages, e.g. 49.6% gives 50 for the white
     * overlay but 49 for the blue one, because only the white path rounds.
     */
    private void updateDownloadButton(ActionButtonView3 downloadButton) {
        if (downloadButton == null || detail == null) {
            return;
        }
        
        Download download = downloadViewModel.findDownloadById(detail.getRealId());
        if (download != null) {
            downloadButton.setIconVisible(false);
            switch (download.state) {
                case 4:
                    downloadButton.setIconVisible(true);
                    // falls through to the network check
                case 0:
                    if (AppUtils.getNetworkType(requireContext()) == AppUtils.noneType
                            && downloadViewModel.getCurrentDownloadId().equals(String.valueOf(detail.getId()))) {
                        downloadButton.setIconVisible(true);
                    }
                    // falls through to the progress update
                case 1:
                    downloadButton.showWhiteOverlay(Math.round(download.getPercentDownloaded()));
                    break;
                case 2:
                    downloadButton.showBlueOverlay((int) download.getPercentDownloaded());
                    break;
                case 3:
                    downloadButton.showBlueOverlay(100);
                    break;
                case 7:
                    downloadButton.showPressedState();
                    break;
                default:
                    break;
            }
        } else if (downloadViewModel.isDownloaded(String.valueOf(detail.getRealId()))) {
            downloadButton.showPressedState();
        }
    }
    
    /**
     * Maps the record click to a state through DetailHelper; a negative state does nothing, state
     * 5 adds the show recording at once, and any other state opens the record dialog, whose answer
     * returns with the same state to onConfirmRecord or onCancelRecord.
     */
    private void handleRecordingAction(boolean selected) {
        boolean isSerie = detail.getButtonsInfo().getRecordableSerialId() > 0;
        boolean isNPVR = detail.isNPVR();
        boolean isInRecordingSerial = detail.isRecordingSerial();
        int buttonState = DetailHelper.getPlayState(selected, isSerie, isInRecordingSerial, isNPVR);
        if (buttonState >= 0) {
            if (buttonState == 5) {
                detailViewModel.changeViewing(detail.getShowId(), -1, detail.getButtonsInfo()
                        .getLink("recording_add_show"));
            } else {
                DetailHelper.showRecordDialog(getChildFragmentManager(), buttonState);
            }
        }
    }
    
    /**
     * Requests the tracked detail for series or seasons that are followable and not anonymous,
     * using the playable id. pendingRestart is true only for a forced refresh that made a request;
     * the return value tells onDetailLoaded whether content must wait for the tracking result.
     */
    private boolean updateSeriesTracking(boolean forceRefresh) {
        boolean shouldTrack = detail != null && !detail.getState().isAnonymousState() && detailViewModel != null && detail
                .isSeriesOrSeason() && detail.getButtonsInfo().isSeguible();
        if (shouldTrack) {
            int trackingId = DetailHelper.getPlayableId(detail);
            detailViewModel.requestDetail(trackingId, forceRefresh);
        }
        if (detailViewModel != null) {
            detailViewModel.setPendingRestart(forceRefresh && shouldTrack);
        }
        return shouldTrack;
    }
    
    /**
     * Dismisses the popup and clears its content view so its button views can move to a new
     * parent; nulling it makes the next showMoreMenu rebuild it.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow.setContentView(null);
            popupWindow = null;
        }
    }
    
    /**
     * Re-registers the menu, favourite, resume-offset and action observers. loadDetailContent can
     * run several times per view, so the old observers are removed first to keep each callback
     * from running more than once.
     */
    private void observeViewModel() {
        detailViewModel.getMenuItems().removeObservers(getViewLifecycleOwner());
        detailViewModel.getFavouriteResult().removeObservers(getViewLifecycleOwner());
        detailViewModel.getActionResult().removeObservers(getViewLifecycleOwner());
        if (resumeOffsetLiveData != null) {
            resumeOffsetLiveData.removeObservers(getViewLifecycleOwner());
        }
        detailViewModel.getMenuItems().observe(getViewLifecycleOwner(), contentActions -> showActionButtons(contentActions));
        detailViewModel.getFavouriteResult().observe(getViewLifecycleOwner(), isSavedOnFavourite -> updateFavouriteState(
                isSavedOnFavourite));
        // The resume offset follows the shown detail's real id, so it changes once a tracking
        // result arrives.
        TheDetail detailItem = secondaryDetail == null ? detail : secondaryDetail;
        resumeOffsetLiveData = detailViewModel.getResumeOffset(detailItem.getRealId());
        resumeOffsetLiveData.observe(getViewLifecycleOwner(), bookmarking -> onBookmarkingUpdated(bookmarking));
        detailViewModel.getActionResult().observe(getViewLifecycleOwner(), recordingState -> updateRecordingState(recordingState));
    }
    
    /**
     * Replaces the tab listener and the mediator on each content load, so reloads do not add
     * duplicate listeners or attach a second mediator to the same pager.
     */
    private void setupTabs() {
        if (similarTabListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(similarTabListener);
        }
        similarTabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The Similar tab is recognised by comparing its text with the Similar string,
                // then a click pixel with the detail id is sent.
                if (tab.getText() != null && tab.getText().equals(getString(R.string.similares_text_tab))) {
                    tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE).setPixelHost(PixelConstants.CK_OPTION_EVENT)
                            .setFeatureName(PixelConstants.DETAIL_SECTION).setSourceName(PixelConstants.MAIN_SECTION)
                            .setProductName(PixelConstants.SIMILAR_SECTION).setKeyList(new String[]{PixelConstants.CONTENT_ID_KEY})
                            .setValueList(new String[]{String.valueOf(detail.getId())}).build();
                }
            }
            
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            
            }
            
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            
            }
        };
        binding.tabLayout.addOnTabSelectedListener(similarTabListener);
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) -> configureTab(tab, position));
        tabLayoutMediator.attach();
        
        binding.tabLayout.post(() -> collapseSheet());
    }
    
    /**
     * Gives each tab a custom view whose text colour switches between unselected and white; the
     * label comes from the adapter's tab item, and an unknown item leaves the tab without text.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        View view = getLayoutInflater().inflate(R.layout.detail_custom_tab_view, null);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setTextColor(ViewExtensionsKt
                .selectorColorStateList(view, R.color.colorTabTextUnselected, R.color.white));
        tab.setCustomView(view);
        
        TabItem type = pagerAdapter.getTabItem(position);
        switch (type) {
            case ITEM_DETAILS:
                tab.setText(R.string.detalles_text_tab);
                break;
            case ITEM_SIMILAR:
                tab.setText(R.string.similares_text_tab);
                break;
            case ITEM_SEASONS:
                tab.setText(R.string.episodios_text_tab);
                break;
            case ITEM_SPORT_EXTRAS:
                tab.setText(R.string.extras_text_tab);
                break;
            case ITEM_SPORT_GAME_DAYS:
                tab.setText(R.string.game_days_text_tab);
                break;
            default:
                break;
        }
    }
    
    /**
     * Fills the header for the shown detail and positions the action row. With
     * updateAfterBookmarking true, titles, images and chips are left as they are and only the
     * state module is rebound; with false everything is rebuilt.
     */
    private void configureTopZone(boolean updateAfterBookmarking) {
        binding.collapsingToolbar.setPadding(0, 0, 0, 0);
        // The back icon appears only while HomeViewModel reports loading and not playable;
        // otherwise the left icon is null.
        binding.topBarMenu.setLeftIcon(
                homeViewModel.isLoading() && !homeViewModel.isPlayable() ? R.drawable.ic_top_bar_back : null,
                R.string.acc_back);
        binding.topBarMenu.setRightIcon(R.drawable.ic_close, R.string.acc_close);
        binding.topBarMenu.setTitle(homeViewModel.getModuleName());
        binding.topBarMenu.setHelperTitle(detail.getBasicInfo().getTitle());
        binding.topBarMenu.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_top_bar));
        
        int topian = binding.topBarMenu.getHeight();
        int startPadding = getResources().getDimensionPixelOffset(R.dimen.detail_top_zone_padding_horizontal);
        int margin = AppUtils.dpToPxInt(requireContext(), 95);
        // Before layout the top bar height is 0, so the header's top padding falls back to 95dp.
        topian = topian > 0 ? topian : margin;
        binding.headerLayout.setPadding(startPadding, topian, startPadding, binding.headerLayout.getPaddingBottom());
        
        TheDetail detailObject = secondaryDetail == null ? detail : secondaryDetail;
        timber.log.Timber.i("DEV -----> entering configtopzone with top padding of: %s for id: %s", topian, detailObject.getId());
        boolean addInfo = true;
        boolean displayIcons;
        String detailTitle = detail.getBasicInfo().getTitle();
        String detailSubtitle = detailObject.getBasicInfo().getSubtitle();
        //Depending on whether is a sport detail or not, display details in an specific header
        if (detailObject.getFichaDeporte() != null) {
            binding.headerBinding.getRoot().setVisibility(View.GONE);
            binding.tagItemBinding.getRoot().setVisibility(View.VISIBLE);
            if (!updateAfterBookmarking) {
                
                binding.tagItemBinding.container.setVisibility(View.GONE);
                binding.tagItemBinding.competitionText.setVisibility(View.GONE);
                binding.tagItemBinding.container.setVisibility(View.GONE);
                String titleImageUrl = DetailHelper
                        .getImageUri(detailObject.getFichaDeporte().getImagenes(), "titulo");
                if (!TextUtils.isEmpty(titleImageUrl)) {
                    Glide.with(binding.tagItemBinding.container).load(titleImageUrl).into(binding.tagItemBinding.icon);
                    binding.tagItemBinding.icon.setVisibility(View.VISIBLE);
                    binding.tagItemBinding.container.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(detailTitle)) {
                        binding.tagItemBinding.competitionText.setText(detailTitle);
                        binding.tagItemBinding.competitionText.setVisibility(View.VISIBLE);
                        binding.tagItemBinding.container.setVisibility(View.VISIBLE);
                    }
                }
                
                // Each " - " in the subtitle becomes a line break, so "A - B" shows as two lines.
                binding.tagItemBinding.title.setText(detailSubtitle.replaceAll(" - ", "\n"));
                binding.tagItemBinding.iconStart.setVisibility(View.GONE);
                binding.tagItemBinding.iconEnd.setVisibility(View.GONE);
                
                String imageHomeTeamUrl = DetailHelper
                        .getImageUri(detailObject.getFichaDeporte().getImagenes(), "home_art");
                String imageVisitorTeamUrl = DetailHelper
                        .getImageUri(detailObject.getFichaDeporte().getImagenes(), "visitor_art");
                // When both team images exist they are shown and addInfo becomes false, which
                // later swaps the 24dp top margin for the dimension resource.
                if (!TextUtils.isEmpty(imageHomeTeamUrl) && !TextUtils
                        .isEmpty(imageVisitorTeamUrl)) {
                    
                    addInfo = false;
                    binding.tagItemBinding.iconStart.setVisibility(View.VISIBLE);
                    Glide.with(binding.tagItemBinding.iconStart).load(imageHomeTeamUrl).into(binding.tagItemBinding.iconStart);
                    binding.tagItemBinding.iconEnd.setVisibility(View.VISIBLE);
                    Glide.with(binding.tagItemBinding.iconEnd).load(imageVisitorTeamUrl).into(binding.tagItemBinding.iconEnd);
                }
                
                addInfoChips(binding.tagItemBinding.tags);
            }
            bindStateLabels(detailObject, binding.tagItemBinding.tagChip, null);
        } else {
            binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
            binding.tagItemBinding.getRoot().setVisibility(View.GONE);
            if (!updateAfterBookmarking) {
                binding.headerBinding.subtitle.setText(detailTitle);
                addInfoChips(binding.headerBinding.flexbox);
            }
            // An Individual item with no subtitle and progress strictly between 0 and 100 gets a
            // remaining-minutes text with the number in bold: duration 90 at progress 40 gives
            // round(90 × 60 / 100) = 54.
            SpannableStringBuilder moduleExtraText = new SpannableStringBuilder(detailSubtitle);
            if (TextUtils.isEmpty(detailSubtitle) && (detailObject.getContentType() != null) && (
                    detailObject.getContentType().equals("Individual")) && (detailObject
                    .getBookmarkProgress() > 0) && (detailObject.getBookmarkProgress() < 100)) {
                int minutes = Math.round(detailObject.getPlayingInfo().getDuration() * (100 - detailObject
                        .getBookmarkProgress()) / 100);
                moduleExtraText.append("Quedan ").append(String.valueOf(minutes), new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        .append(" minutos");
            }
            bindStateLabels(detailObject, binding.headerBinding.child, moduleExtraText);
        }
        
        // Sport details (getFichaDeporte non-null) never use the tablet placement.
        displayIcons = detailObject.getFichaDeporte() == null;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.actionsLayout.getLayoutParams();
        // On tablets non-sport buttons anchor to the guideline and the parent bottom; otherwise
        // they sit below the visible header with a top margin and a percentage width.
        if (displayIcons && AppUtils.isTablet()) {
            params.startToStart = binding.matchParentGuideline.getId();
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            // The value -1 is ConstraintLayout's unset marker, which drops the constraint.
            params.topToBottom = -1;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topMargin = 0;
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToBottom = displayIcons ? binding.headerBinding.getRoot().getId()
                    : binding.tagItemBinding.getRoot().getId();
            params.bottomToBottom = -1;
            int marginTop = getResources().getDimensionPixelOffset(R.dimen.detail_sports_action_buttons_margin_top);
            params.topMargin = addInfo ? AppUtils
                    .dpToPxInt(binding.actionsLayout.getContext(), 24) : marginTop;
            params.matchConstraintPercentWidth = ResourcesCompat.getFloat(getResources(), R.dimen.detail_action_buttons_percent);
        }
        binding.actionsLayout.setLayoutParams(params);
    }
    
    /**
     * Opens this screen again for the container detail alone, with a back button and the episodes
     * flag set.
     */
    private void openEpisodes() {
        ArrayList<IdUrlDetail> seasons = new ArrayList<>();
        seasons.add(new IdUrlDetail(detail.getButtonsInfo().getContainerDetailId(), detail
                .getButtonsInfo().getContainerDetailUrl()));
        DetailFragmentDirections.Self2 action = DetailFragmentDirections.actionSelf(seasons);
        action.setIsWithBackButton(true);
        action.setIsFromEpisodesButton(true);
        Navigation.findNavController(requireView()).navigate(action);
    }
    
    /**
     * The start tab comes from the parent DetailFragment for this id, or 0 under any other parent;
     * it is set without animation and only when the pager has pages.
     */
    private void selectInitialTab() {
        if (getPageCount() > 0) {
            int selectedPosition = 0;
            Fragment parent = getParentFragment();
            if (parent instanceof DetailFragment) {
                selectedPosition = ((DetailFragment) parent).getDetailPosition(detailId);
            }
            binding.pager.setCurrentItem(selectedPosition, false);
        }
    }
    
    /**
     * Reloads under the same detailId from the original URL and clears secondaryDetail so the
     * original is shown; without a URL only an error toast appears.
     */
    private void openOriginalDetail() {
        if (!TextUtils.isEmpty(detail.getButtonsInfo().getOriginalDetailUrl())) {
            detailViewModel.loadViewingState(detailId, detail.getButtonsInfo().getOriginalDetailUrl(), false);
            secondaryDetail = null;
        } else {
            Toast.makeText(getContext(), R.string.error_text_default, Toast.LENGTH_SHORT).show();
        }
    }
    
    private int getPageCount() {
        return pagerAdapter.getItemCount();
    }
    
    /**
     * Recreates one button per action while keeping each type's selection across the rebuild. The
     * record button is also selected for recording or NPVR details, and the download button is
     * synced from storage. Views are not added to any layout here; showActionButtons and
     * showMoreMenu place them.
     */
    private void rebuildActionButtons() {
        List<ActionType> states = new ArrayList<>();
        for (Map.Entry<ActionType, ActionButtonView3> entry : actionButtons.entrySet()) {
            if (entry.getValue().isItemSelected()) {
                states.add(entry.getKey());
            }
        }
        actionButtons.clear();
        // This also removes the spacer views added by showActionButtons.
        binding.actionsLayout.removeAllViews();
        for (ActionItem item : actionList) {
            ActionButtonView3 view = new ActionButtonView3(binding.actionsLayout.getContext());
            view.setBaseAction(item);
            view.setActionListener(this);
            if (states.contains(view.getButtonType()) && !view.isItemSelected()) {
                view.toggle();
            }
            if (view.getButtonType().equals(ActionType.TYPE_RECORD)) {
                if ((detail.isRecording() || detail.isNPVR()) && !view.isItemSelected()) {
                    view.toggle();
                }
            }
            if (view.getButtonType().equals(ActionType.TYPE_DOWNLOAD)) {
                updateDownloadButton(view);
            }
            actionButtons.put(item.getType(), view);
        }
    }
    
    private void expandAppBar() {
        AppBarLayout appBar = binding.appBar;
        appBar.setExpanded(true);
    }
    
    /**
     * Builds the screen for the loaded detail, in an order the later steps rely on: initViews
     * creates the pager adapter that setupTabs and selectInitialTab read, and observers come last.
     * autoPlay is cleared before resumePlayback so it plays only once.
     */
    private void loadDetailContent() {
        if (detail == null) {
            return;
        }
        
        detailViewModel.buildMenu(detail);
        detailViewModel.checkFavourites(detail.getButtonsInfo().getFavouriteIds());
        detailViewModel.loadViewingState(detail.getRealId(), detail.getButtonsInfo().getRecordableSerialId());
        initViews();
        configureTopZone(false);
        setupTabs();
        selectInitialTab();
        expandAppBar();
        observeViewModel();
        
        if (detailViewModel.autoPlay) {
            detailViewModel.autoPlay = false;
            resumePlayback();
        }
    }
    
    /**
     * Opens the player with the model built from the saved download and marks it opened so
     * onResume refreshes tracking.
     */
    private void saveDownload(Integer unused, SpecDownloadItem contentItem) {
        PlayerDataModel playerData = downloadViewModel.buildPlayerDataModel(unused, contentItem);
        DetailFragmentDirections.ToPlayerActivity action = DetailFragmentDirections.actionToPlayerActivity(playerData);
        Navigation.findNavController(requireView()).navigate(action);
        detailViewModel.setPlayerOpened(true);
    }
    
    /**
     * Loads the background image on tablets and the cover image otherwise, then builds a pager
     * whose swiping is disabled, so pages change only through the tabs; overscroll is turned off
     * on the pager's inner RecyclerView.
     */
    private void initViews() {
        binding.topBarMenu.setTopMenuClickListener(this);
        Glide.with(binding.posterImage).load(AppUtils.isTablet() ? detail.getBasicInfo()
                .getBackgroundImageUrl() : detail.getBasicInfo().getCoverImageUrl()).into(binding.posterImage);
        pagerAdapter = new TheDetailPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), detailViewModel.getSections(), detailViewModel.getContents());
        pagerAdapter.setDetail(detail);
        binding.pager.setUserInputEnabled(false);
        binding.pager.setAdapter(pagerAdapter);
        if (binding.pager.getChildCount() > 0 && binding.pager.getChildAt(0) instanceof RecyclerView) {
            binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        
        viewsToShow.add(binding.tabLayout);
        viewsToShow.add(binding.scrollHost);
    }
    
    /**
     * Percentage of the live broadcast already elapsed: e.g. a start 1000 ms ago with 4000 ms of
     * duration gives 25. A zero duration or a start in the future gives 0, and any exception such
     * as an unparsable start hour also gives 0.
     */
    private int getLiveProgress() {
        try {
            TheDetail detailObject = secondaryDetail == null ? detail : secondaryDetail;
            int progress = 0;
            if (detailObject.getDurationInMillis() > 0) {
                long startDate = Long.parseLong(detailObject.getPlayingInfo().getStartHour());
                long millis = new Date().getTime() - startDate;
                if (millis > 0) {
                    progress = (int) (((float) millis / (float) detailObject
                            .getDurationInMillis()) * 100f);
                }
            }
            return progress;
        } catch (Exception e) {
            return 0;
        }
    }
    
    private void showContent() {
        for (View view : viewsToShow) {
            view.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Formats the emission date, or the start hour when there is none; any parse failure returns
     * "", which leaves the second line empty in bindStateLabels.
     */
    private String getEmissionDateLabel() {
        try {
            TheDetail detailObject = secondaryDetail == null ? detail : secondaryDetail;
            long emissionDate = Long.parseLong(detailObject.getPlayingInfo()
                    .getEmissionDate() != null ? detailObject
                    .getPlayingInfo().getEmissionDate() : detailObject.getPlayingInfo().getStartHour());
            return DateTimeUtils.formatDayWithRelative(emissionDate, true);
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * Makes the download button's icon visible when the button exists.
     */
    private void setDownloadDisabled() {
        ActionButtonView3 downloadButton = actionButtons.get(ActionType.TYPE_DOWNLOAD);
        if (downloadButton != null) {
            downloadButton.setIconVisible(true);
        }
    }
    
    /**
     * Returns start and end times, where end is start plus the duration; null when parsing fails.
     */
    private Pair<String, String> getEmissionTimeRange() {
        try {
            TheDetail detailObject = secondaryDetail == null ? detail : secondaryDetail;
            long startDate = Long.parseLong(detailObject.getPlayingInfo().getStartHour());
            return DateTimeUtils.formatHourMinutePair(startDate, detailObject.getDurationInMillis() + startDate, true);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * For this detail's download, draws the white overlay at the truncated percent and shows the
     * icon only while there is no network.
     */
    private void updateDownloadProgress(Download download) {
        if (isCurrentDetail(download)) {
            ActionButtonView3 downloadButton = actionButtons.get(ActionType.TYPE_DOWNLOAD);
            if (downloadButton != null) {
                downloadButton.showWhiteOverlay((int) download.getPercentDownloaded());
                downloadButton.setIconVisible(AppUtils.getNetworkType(requireContext()) == AppUtils.noneType);
            }
        }
    }
    
    /**
     * Formats the rent expiry with the rented-date string; any parse failure returns "".
     */
    private String getRentedDateLabel(TheDetail detail) {
        try {
            long expirationDate = Long.parseLong(detail.getPlayingInfo().getRentExpirationDate());
            return String
                    .format(getString(R.string.details_rented_date), DateTimeUtils.formatLongDate(expirationDate));
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * Builds the popup once with the actions after the first four and shows it centred. Example: 6
     * actions give 6 − 4 = 2 items, so subList(4, 6). Each view is detached from its current
     * parent first, because a view can have only one parent.
     */
    private void showMoreMenu(ActionButtonView3 menuButton) {
        if (popupWindow == null) {
            View layout = getLayoutInflater().inflate(R.layout.layout_detail_button_popup, null);
            LinearLayout buttonsLayout = layout
                    .findViewById(R.id.pop_up_buttons_layout);
            ((ImageView) layout.findViewById(R.id.pop_up_buttons_close_button)).setOnClickListener(v -> onPopupCloseClicked(v));
            
            // A transparent 44dp shape used as the divider adds the spacing between popup buttons.
            ShapeDrawable drawable = new ShapeDrawable();
            drawable.setIntrinsicHeight(AppUtils.dpToPxInt(layout.getContext(), 44));
            drawable.setAlpha(0);
            buttonsLayout.setDividerDrawable(drawable);
            buttonsLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            
            final int MAX_VISIBLE_ACTIONS = 4;
            int itemsToShow = actionList.size() - MAX_VISIBLE_ACTIONS;
            List<ActionItem> subList = actionList
                    .subList(actionList.size() - itemsToShow, actionList.size());
            float size = AppUtils.dpToPx(34, binding.actionsLayout.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            
            for (ActionItem item : subList) {
                ActionButtonView3 itemView = actionButtons.get(item.getType());
                if (itemView != null) {
                    if (itemView.getParent() != null && itemView
                            .getParent() instanceof ViewGroup) {
                        ((ViewGroup) itemView.getParent()).removeView(itemView);
                    }
                    itemView.setIconSize(size);
                    itemView.setShowName(true);
                    buttonsLayout.addView(itemView, layoutParams);
                }
            }
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setClippingEnabled(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }
    
    /**
     * Drives the header animation from the scroll offset: the fraction is |offset| / range clamped
     * to 0..1. Example: range 400 and offset -100 give 0.25, so the poster moves up 25dp, the
     * overlay alpha is 0.25 and the header alpha is 1 − 0.5 = 0.5.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (appBarLayout == null) {
            return;
        }
        
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float animatedFraction = (float) Math.abs(verticalOffset) / (float) totalScrollRange;
        
        if (animatedFraction > 1.0f) {
            animatedFraction = 1.0f;
        }
        
        if (animatedFraction < 0.0f) {
            animatedFraction = 0.0f;
        }
        
        // Animate background
        binding.posterImage.setTranslationY(-(animatedFraction * AppUtils.dpToPxInt(binding.posterImage.getContext(), 100)));
        binding.overlayView.setAlpha(animatedFraction);
        
        // Animate action buttons at double speed
        binding.headerLayout.setAlpha(1f - 2f * animatedFraction);
        
        // Animate top bar title
        float startPercent = 0.8f;
        float endPercent = 1f;
        Pair<Float, Float> topBarValues = interpolateValues(animatedFraction, 1, 0, 0, -50, startPercent, endPercent);
        binding.topBarMenu.setTitleAlpha(topBarValues.first);
        binding.topBarMenu.setTitleTranslation(topBarValues.second);
        
        // Animate top bar helper title
        startPercent = 0.85f;
        endPercent = 1f;
        // The helper title runs the other way from the title: from alpha 0, 35 down, to alpha 1 at
        // rest, over 0.85..1.
        topBarValues = interpolateValues(animatedFraction, 0, 35, 1, 0, startPercent, endPercent);
        binding.topBarMenu.setHelperTitleAlpha(topBarValues.first);
        binding.topBarMenu.setHelperTitleTranslation(topBarValues.second);
        
        // Animate layout module
        startPercent = 0.75f;
        endPercent = 1f;
        // The toolbar fades in over 0.75..1, moving from its own height above to the top bar plus
        // tab heights below that point.
        Pair<Float, Float> layoutValues = interpolateValues(animatedFraction, 0, -binding.toolbar.getHeight(), 1, -binding.toolbar
                .getHeight() + binding.topBarMenu.getHeight() + binding.tabLayout.getHeight(), startPercent, endPercent);
        binding.toolbar.setAlpha(layoutValues.first);
        binding.toolbar.setTranslationY(layoutValues.second);
        
        if (listener != null) {
            // Only the exact ends 0 and 1 report a collapse state; every fraction in between
            // reports scroll progress.
            if (animatedFraction == 0 || animatedFraction == 1f) {
                listener.setHeaderCollapsed(animatedFraction == 1f);
            } else {
                listener.onScrollInProgress();
            }
        }
    }
    
    /**
     * Current pager page; it reads the binding, so it is valid only while the view exists.
     */
    public int getCurrentPosition() {
        return binding.pager.getCurrentItem();
    }
    
    /**
     * Shows pressed or normal state on this detail's download button depending on showProgress.
     */
    private void updateDownloadIndicator(Download download, boolean showProgress) {
        if (isCurrentDetail(download)) {
            ActionButtonView3 downloadButton = actionButtons.get(ActionType.TYPE_DOWNLOAD);
            if (downloadButton != null) {
                if (showProgress) {
                    downloadButton.showPressedState();
                } else {
                    downloadButton.showNormalState();
                }
            }
        }
    }
    
    private void goToLogin() {
        timber.log.Timber.d(" ---> onGoToLogin()");
        Navigation.findNavController(requireView()).navigate(R.id.loginFragment);
    }
    
    /**
     * Pushes progress to the tagged download dialog only when it is attached, adding NO_NETWORK
     * while offline.
     */
    private void updateDownloadDialog(int percentage, int status) {
        DownloadDialogFragment downloadDialog = (DownloadDialogFragment) getChildFragmentManager()
                .findFragmentByTag("DownloadDialogFragment");
        if (downloadDialog != null && downloadDialog.isAdded()) {
            DownloadError err = null;
            if (AppUtils.getNetworkType(requireContext()) == AppUtils.noneType) {
                err = DownloadError.NO_NETWORK;
            }
            downloadDialog.updateProgress(percentage, -1, status, err);
        }
    }
    
    private void resetDownloadButton() {
        ActionButtonView3 downloadButton = actionButtons.get(ActionType.TYPE_DOWNLOAD);
        if (downloadButton != null) {
            downloadButton.showNormalState();
        }
    }
    
    /**
     * Sets the state on the tagged download dialog only when it is attached.
     */
    private void updateDownloadDialogState(int completed) {
        DownloadDialogFragment downloadDialog = (DownloadDialogFragment) getChildFragmentManager()
                .findFragmentByTag("DownloadDialogFragment");
        if (downloadDialog != null && downloadDialog.isAdded()) {
            downloadDialog.showState(completed);
        }
    }
    
    /**
     * A null download or null detail never matches. Otherwise download.request.id must equal
     * the detail id as text.
     */
    private boolean isCurrentDetail(Download download) {
        return download != null && detail != null && download.request.id.equals(String.valueOf(detail
                .getId()));
    }
    
    /**
     * Syncs this detail's button and dialog with a download: the icon shows only for state 4, and
     * states 2 and 3 use the blue overlay while the rest use white. The dialog state is set to 2
     * whenever the download matches, even when the button is missing.
     */
    private void applyDownloadState(Download download) {
        if (isCurrentDetail(download)) {
            ActionButtonView3 downloadButton = actionButtons.get(ActionType.TYPE_DOWNLOAD);
            if (downloadButton != null) {
                downloadButton.setIconVisible(download.state == 4);
                if (download.state != 2 && download.state != 3) {
                    downloadButton.showWhiteOverlay((int) download.getPercentDownloaded());
                } else {
                    downloadButton.showBlueOverlay((int) download.getPercentDownloaded());
                }
                updateDownloadDialog((int) download.getPercentDownloaded(), download.state);
            }
            updateDownloadDialogState(2);
        }
    }
    
    /**
     * - Fragment lifecycle methods -
     */
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A parent that is not an OnDetailFragmentListener makes the cast fail, and onCreate
        // throws.
        try {
            listener = (OnDetailFragmentListener) getParentFragment();
        } catch (Exception e) {
            throw new RuntimeException("ItemDetailFragment cannot act without OnDetailFragmentListener");
        }
        
        // Injection must come before the view models, which are built with the injected factory.
        dagger.android.support.AndroidSupportInjection.inject(this);
        
        Bundle args = getArguments();
        detailId = args.getInt(KEY_DETAIL_ID);
        String detailUrl = args.getString(KEY_DETAIL_URL);
        position = args.getInt(KEY_POSITION);
        total = args.getInt(KEY_TOTAL);
        timber.log.Timber.i("DEV onCreate fragment detail for id: %s - has savedState: %s", detailId, savedInstanceState != null);
        
        if (TextUtils.isEmpty(detailUrl)) {
            throw new RuntimeException("No parameters passed to fragment");
        }
        
        // HomeViewModel is activity-scoped and shared with other screens, while the detail and
        // download view models belong to this fragment.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        detailViewModel = new ViewModelProvider(this, viewModelFactory).get(DetailViewModel.class);
        downloadViewModel = new ViewModelProvider(this, viewModelFactory).get(DownloadsViewModel.class);
        downloadViewModel.setCurrentId(String.valueOf(detailId));
        // Starts the load and passes whether the fragment is being restored from saved state.
        detailViewModel.loadViewingState(detailId, detailUrl, savedInstanceState != null);
        detailViewModel.setOrigin(homeViewModel.getModuleName());
        
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onTopBarMenuClicked(TopBarMenu.MenuIcon icon) {
        // Both the close icon and the left back icon act as a back press.
        if (icon == TopBarMenu.MenuIcon.RIGHT_ICON_2) {
            requireActivity().onBackPressed();
        }
        if (icon == TopBarMenu.MenuIcon.LEFT_ICON) {
            requireActivity().onBackPressed();
            
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        timber.log.Timber.i("DEV onCreateView fragment detail for id: %s - has savedState: %s", detailId, savedInstanceState != null);
        
        // Observes the whole app's lifecycle so that onAppBackgrounded can flag a return. This is
        // undone in onDestroy.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        binding = ItemDetailBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        
        // All observers use the view lifecycle, so they stop with the view and are added again
        // when it is recreated.
        detailViewModel.getDetailLiveData().observe(getViewLifecycleOwner(), result -> onDetailLoaded(result));
        detailViewModel.getTrackingLiveData().observe(getViewLifecycleOwner(), result -> onSecondaryDetailLoaded(
                result));
        detailViewModel.getDetailEvents().observe(getViewLifecycleOwner(), detail -> onDetailReady(detail));
        downloadViewModel.getDownloadListLiveData().observe(getViewLifecycleOwner(), res -> onDownloadEvent(res));
        downloadViewModel.getStateLiveData().observe(getViewLifecycleOwner(), result -> handleDownloadAction(result));
        downloadViewModel.getDialogLiveData().observe(getViewLifecycleOwner(), progress -> onDownloadProgress(progress));
        return binding.getRoot();
    }
    
    @Override
    public void onResume() {
        timber.log.Timber.d(" onResume()");
        super.onResume();
        // The instanceof test is false only for a null app bar.
        AppBarLayout appBar = binding.appBar;
        if (appBar instanceof AppBarLayout) {
            appBar.addOnOffsetChangedListener(this);
        }
        // Balanced by releaseLock in onPause.
        downloadViewModel.acquireLock();
        resumedDetailId = detailId;
        if (detailViewModel.isPlayerOpened() || homeViewModel.wasBackgrounded()) {
            detailViewModel.setPlayerOpened(false);
            homeViewModel.setBackgrounded(false);
            updateSeriesTracking(true);
        }
        ActionButtonView3 button = actionButtons.get(ActionType.TYPE_DOWNLOAD);
        updateDownloadButton(button);
    }
    
    @Override
    public void onPause() {
        timber.log.Timber.d(" ---> onPause()");
        // Undoes onResume: removes the offset listener, closes the popup and releases the download
        // lock.
        AppBarLayout appBar = binding.appBar;
        if (appBar instanceof AppBarLayout) {
            appBar.removeOnOffsetChangedListener(this);
        }
        dismissPopup();
        downloadViewModel.releaseLock();
        super.onPause();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops observing the app process lifecycle and drops the listener reference.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        if (listener != null) {
            listener = null;
        }
    }
    
    @Override
    public void onDestroyView() {
        timber.log.Timber.i("DEV onDestroyView fragment detail for id: %s ", detailId);
        super.onDestroyView();
        // Clears the Glide request, the button map, the pager adapter and the tab mediator, then
        // unbinds the binding and sets it to null.
        Glide.with(binding.posterImage).clear(binding.posterImage);
        viewsToShow.clear();
        actionButtons.clear();
        binding.pager.setAdapter(null);
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        if (pagerAdapter != null) {
            pagerAdapter.clear();
            pagerAdapter = null;
        }
        if (binding != null) {
            binding.scrollHost.reset();
            binding.setLifecycleOwner(null);
            binding.unbind();
            binding = null;
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        timber.log.Timber.d(" ---> onAppBackgrounded");
        homeViewModel.setBackgrounded(true);
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        timber.log.Timber.d(" ---> onAppForegrounded");
    }
    
    /**
     * - Interface callbacks -
     */
    
    /**
     * Callback from the Share Dialog
     */
    @Override
    public void onShareTargetSelected(ShareDialogFragment.ShareTarget target) {
        String message = String
                .format(getString(R.string.share_dialog_message), detail.getBasicInfo()
                        .getTitle(), detail.getButtonsInfo().getShareUrl());
        detailViewModel.trackShare(target, detail.getButtonsInfo().getShareUrl(), String.valueOf(detailId));
        if (target.equals(ShareDialogFragment.ShareTarget.COPY)) {
            ShareUtils.copyToClipboard(message, requireActivity());
        } else {
            startActivity(ShareUtils.createShareIntent(message, target, requireActivity()));
        }
    }
    
    @Override
    public void onResume(SpecDownloadItem contentItem, boolean ggnt) {
        timber.log.Timber.d(" ---> onResumeDownload()");
        int minimumBitrate = contentItem != null ? contentItem.getCurrentBitrate() : 0;
        downloadViewModel.resumeDownload(String.valueOf(detail.getRealId()), minimumBitrate, ggnt);
    }
    
    @Override
    public void onRetry(SpecDownloadItem contentItem) {
        downloadViewModel.deleteDownload(String.valueOf(detail.getRealId()), contentItem);
    }
    
    @Override
    public void onDelete(SpecDownloadItem contentItem) {
        timber.log.Timber.d(" ---> onCancelDownload()");
        if (contentItem != null) {
            DetailHelper.showDeleteDownloadDialog(getChildFragmentManager(), contentItem, this);
        }
    }
    
    /**
     * Callback for the answer from the delete dialog
     */
    @Override
    public void onDeleteAnswer(DeleteConfirmDialogFragment.AnswerType answerType, String downloadId) {
        if (answerType == DeleteConfirmDialogFragment.AnswerType.ACCEPT) {
            downloadViewModel.deleteDownload(downloadId, null);
        }
    }
    
    @Override
    public void onDownloadAgain(SpecDownloadItem contentItem) {
        downloadViewModel.startDownload(contentItem);
    }
    
    @Override
    public void onPlay(SpecDownloadItem contentItem) {
        if (contentItem != null) {
            downloadViewModel.getViewing(contentItem.getContentId(), contentItem);
        }
    }
    
    @Override
    public void onLessBitrate(SpecDownloadItem contentItem) {
        downloadViewModel.retryLessBitrate(contentItem);
    }
    
    /**
     * Conditions dialog callbacks
     */
    
    @Override
    public void onOptionSelected(boolean accepted) {
        timber.log.Timber.d(" ---> onCondicionesButtonOptionClicked()");
        timber.log.Timber.i(" ---> onCondicionesButtonOptionClicked() :: showConditionsAgain %b", accepted);
        conditionsHelper.setShowConditions(accepted);
        checkConnectionAndDownload();
    }
    
    @Override
    public void onDismissed(boolean showConditionsAgain) {
        if (!showConditionsAgain) {
            ActionButtonView3 downloadButton = actionButtons.get(ActionType.TYPE_DOWNLOAD);
            if (downloadButton != null) {
                downloadButton.showNormalState();
            }
        }
    }
    
    @Override
    public void onRated(int ratingValue, boolean success) {
        if (success) {
            actionButtons.get(ActionType.TYPE_LIKE).toggle();
        }
    }
    
    @Override
    public void onPause(String contentId) {
        timber.log.Timber.d(" ---> onPauseDownload()");
        downloadViewModel.pauseDownload(String.valueOf(detail.getRealId()));
    }
    
    @Override
    public void onGoToDownloads() {
        timber.log.Timber.d(" ---> onGoToDownloads()");
        Navigation.findNavController(requireView()).navigate(DetailFragmentDirections.actionToDownloadsFragment());
    }
    
    @Override
    public void onCancel() {
        downloadViewModel.releaseDownloads();
    }
    
    /**
     * Series and seasons unfollow with the playable id and a false first argument; other content
     * uses the real id and true, both with the delete link.
     */
    @Override
    public void onStopWatching() {
        int trackingId = detail.isSeriesOrSeason() ? DetailHelper.getPlayableId(detail) : detail
                .getRealId();
        detailViewModel.trackStopWatchingPixel(String.valueOf(trackingId));
        detailViewModel.followOrUnfollow(!detail.isSeriesOrSeason(), trackingId, detail.getButtonsInfo().getLink("book_delete"));
    }
    
    /**
     * Runs the confirmed record choice with its pixel: 0 adds the season recording, 2 deletes it,
     * 1 and 3 delete the show recording, and 4 performs full deletion using the serial id.
     */
    @Override
    public void onConfirmRecord(int buttonState) {
        switch (buttonState) {
            case 0:
                detailViewModel.changeViewing(-1, detail.getButtonsInfo()
                        .getRecordableSerialId(), detail.getButtonsInfo().getLink("recording_add_season"));
                detailViewModel.trackViewingPixel(PixelConstants.CK_SCHEDULE_NPVR_EVENT, detail.getButtonsInfo()
                        .getRecordableSerialId(), detail.getButtonsInfo()
                        .getContainerDetailId(), detail
                        .getPlayingInfo().getServiceUid());
                break;
            case 2:
                detailViewModel.saveViewing(-1, detail.getButtonsInfo()
                        .getRecordableSerialId(), detail.getButtonsInfo().getLink("recording_delete_season"));
                detailViewModel.trackViewingPixel(PixelConstants.CK_CANCEL_NPVR_EVENT, detail.getButtonsInfo()
                        .getRecordableSerialId(), detail.getButtonsInfo()
                        .getContainerDetailId(), detail
                        .getPlayingInfo().getServiceUid());
                break;
            case 3:
            case 1:
                detailViewModel.saveViewing(detail.getShowId(), -1, detail.getButtonsInfo().getLink("recording_delete_show"));
                detailViewModel.trackViewingPixel(PixelConstants.CK_CANCEL_NPVR_EVENT, detail.getShowId(), detail.getId(), detail.getPlayingInfo()
                        .getServiceUid());
                break;
            case 4:
                detailViewModel.saveViewing(-1, detail.getButtonsInfo()
                        .getRecordableSerialId(), detail.getButtonsInfo().getLink("recording_full_deletion"));
                detailViewModel.trackViewingPixel(PixelConstants.CK_DELETE_NPVR_EVENT, detail.getButtonsInfo()
                        .getRecordableSerialId(), detail.getButtonsInfo()
                        .getContainerDetailId(), detail
                        .getPlayingInfo().getServiceUid());
                break;
            default:
                break;
        }
    }
    
    /**
     * Runs the record dialog's other choice: 0 adds the show recording and 4 deletes it, each with
     * its pixel.
     */
    @Override
    public void onCancelRecord(int buttonState) {
        switch (buttonState) {
            case 0:
                detailViewModel.changeViewing(detail.getShowId(), -1, detail.getButtonsInfo().getLink("recording_add_show"));
                detailViewModel.trackViewingPixel(PixelConstants.CK_SCHEDULE_NPVR_EVENT, detail.getShowId(), detail.getId(), detail
                        .getPlayingInfo().getServiceUid());
                break;
            case 4:
                detailViewModel.saveViewing(detail.getShowId(), -1, detail.getButtonsInfo().getLink("recording_delete_show"));
                detailViewModel.trackViewingPixel(PixelConstants.CK_DELETE_NPVR_EVENT, detail.getShowId(), detail.getId(), detail.getPlayingInfo()
                        .getServiceUid());
                break;
            default:
                break;
        }
    }
    
    /**
     * Closes an open popup first so it does not stay over the action's dialog. For download, ggnt
     * loads dialog data for the real id instead of starting a download; share sends a pixel before
     * and after opening the share dialog.
     */
    @Override
    public void onActionClick(ActionButtonView3 button, ActionType buttonType, boolean selected, boolean ggnt) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        switch (buttonType) {
            case TYPE_FAVOURITE:
                toggleFavourite();
                break;
            case TYPE_RECORD:
                handleRecordingAction(selected);
                break;
            case TYPE_LIKE:
                DetailHelper.showLikeDialog(getChildFragmentManager(), selected);
                break;
            case TYPE_DOWNLOAD:
                if (ggnt) {
                    downloadViewModel.loadDialogData(detail.getRealId());
                } else {
                    startDownload();
                }
                break;
            case TYPE_SHARE:
                detailViewModel.trackWatchPixel(detail.getButtonsInfo().getShareUrl(), String.valueOf(detailId));
                
                DetailHelper.showShareDialog(getChildFragmentManager());
                detailViewModel.trackShareDialog(detail.getButtonsInfo().getShareUrl(), String.valueOf(detailId));
                break;
            case TYPE_MENU:
                showMoreMenu(button);
                break;
            case TYPE_RESTART:
                resumePlayback();
                break;
            case TYPE_STOP_WATCHING:
                DetailHelper.showStopWatchingDialog(getChildFragmentManager());
                break;
            case TYPE_EPISODES:
                openEpisodes();
                break;
            case TYPE_TRAILER:
                playTrailer();
                break;
            default:
                break;
        }
    }
    
    /**
     * Implemented by the parent fragment: load failures go to showDetailError, and onOffsetChanged
     * calls setHeaderCollapsed at the scroll ends and onScrollInProgress in between.
     */
    public interface OnDetailFragmentListener {
        
        void setHeaderCollapsed(Boolean isCollapsed);
        
        void showDetailError(int detailId);
        
        void onScrollInProgress();
        
    }
    
}
