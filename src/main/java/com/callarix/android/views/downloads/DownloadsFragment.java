/*
 * Shows the downloads list and swaps between the list and an empty view as the view model's
 * downloads LiveData changes, turning each item action into a DownloadsViewModel call. Download
 * and retry results return as LiveData integers, and a positive value opens a not-enough-space
 * dialog. Play first fetches a bookmarking value, then opens the player with it. A delete request
 * stores the content id, position and list on the view model before the confirmation dialog opens,
 * and onDeleteButtonOptionClicked then either deletes or restores from that stored state. Back,
 * from the system or from the top bar, goes through goBackToHome.
 */
package com.callarix.android.views.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.callarix.android.App;
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.custom.TopBarMenu;
import com.callarix.android.views.downloads.customViews.DownloadsItemActionView;
import com.callarix.android.views.home.HomeViewModel;

import databinding.DownloadsBinding;

import dialogs.DeleteDownloadDialogFragment;

import es.belbefen.yomvi.R;

import injection.Injector;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tracking.EventTracker;

import utils.ConnectionUtils;
import utils.DialogUtils;

import viewmodel.ViewModelFactory;

/**
 * The Downloads screen: a list of {@link SpecDownloadItem}.
 */
public class DownloadsFragment extends Fragment implements DeleteDownloadDialogFragment.Listener {

    /**
     * Read by the ViewModelProvider in R1 right after Injector.inject(this); nothing else in this
     * class assigns it.
     */
    ViewModelFactory viewModelFactory;

    private DownloadsViewModel downloadsViewModel;
    private HomeViewModel homeViewModel;

    private DownloadsBinding binding;
    private NavController navController;
    private DownloadsAdapter adapter;

    /**
     * Recreated in each onCreateView with this fragment as its listener, so the chosen option
     * comes back to onDeleteButtonOptionClicked.
     */
    DeleteDownloadDialogFragment deleteDialog;

    /**
     * Set in onPlay and read later by setBookmarking when the bookmarking LiveData emits; it is
     * not cleared after the player opens.
     */
    SpecDownloadItem selectedItem;

    @Override
    public void L1(Bundle savedInstanceState) {
        super.L1(savedInstanceState);
        // Cached for goBackToHome and onTopBarIconClick, while setBookmarking looks up its own
        // controller from T2().
        navController = Navigation.findNavController(Q2(), R.id.home_activity_nav_host);
    }

    @Override
    public void R1(Bundle savedInstanceState) {
        super.R1(savedInstanceState);
        // Injection must come before the ViewModelProvider call below, because that call reads
        // viewModelFactory.
        Injector.inject(this);
        downloadsViewModel = new ViewModelProvider(this, viewModelFactory).get(DownloadsViewModel.class);
        homeViewModel = new ViewModelProvider(Q2()).get(HomeViewModel.class);

        // The callback is created enabled (true), so once it is registered below, back presses go
        // to goBackToHome.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBackToHome();
            }
        };
        Q2().i().a(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DownloadsBinding.inflate(inflater);
        binding.setLifecycleOwner(x1());
        ConnectionUtils.setupRootView(binding.getRoot());

        // The section is written only when it differs, so reopening this screen does not set the
        // same value again.
        if (homeViewModel.getCurrentSection() != HomeViewModel.HomeSection.DOWNLOADS) {
            homeViewModel.setCurrentSection(HomeViewModel.HomeSection.DOWNLOADS);
        }

        binding.topBar.setLeftIcon(R.drawable.ic_top_bar_back, R.string.acc_back);
        binding.topBar.setRightIcon2(R.drawable.ic_top_bar_settings, R.string.acc_settings);
        binding.topBar.setTitle("Descargas");
        binding.topBar.setTopMenuClickListener(this::onTopBarIconClick);

        // A new dialog is built on each view creation and replaces any earlier instance.
        deleteDialog = new DeleteDownloadDialogFragment();
        deleteDialog.setListener(this);
        // Loading starts before observeDownloads subscribes, and LiveData still hands its latest
        // value to the later observer.
        downloadsViewModel.loadDownloads();

        adapter = new DownloadsAdapter(O0(), new DownloadsItemActionView.ActionListener() {

            // If the Integer received here is null, unboxing it into the int parameter of
            // checkFreeAvailableSpace throws NullPointerException.
            private void onFreeSpaceReceived(Integer value) {
                checkFreeAvailableSpace(value);
            }

            private void onBookmarkingRequested(Integer value) {
                setBookmarking(value);
            }

            private void onFreeSpaceReceivedAfterRemove(Integer value) {
                checkFreeAvailableSpace(value);
            }

            @Override
            public void onDownload(SpecDownloadItem item) {
                // A positive value emitted by startDownload opens the free-space dialog.
                downloadsViewModel.startDownload(item.getContentId())
                        .observe(x1(), this::onFreeSpaceReceived);
            }

            @Override
            public void onPlay(SpecDownloadItem item) {
                // selectedItem is recorded before the state check, so it changes even when the
                // play request is ignored.
                selectedItem = item;
                // A bookmarking value is requested only when the state is none of 8, 9 or 4; in
                // those three states the tap only updates selectedItem.
                if(item.getState() != 8 && item.getState() != 9 && item.getState() != 4 ) {
                    downloadsViewModel.getBookmarking(item.getContentId())
                            .observe(x1(), this::onBookmarkingRequested);
                }
            }

            @Override
            public void onPause(SpecDownloadItem item) {
                downloadsViewModel.pauseDownload(item.getContentId());
            }

            @Override
            public void onRetry(SpecDownloadItem item) {
                // Retry results go through the same free-space check as new downloads.
                downloadsViewModel.retryDownload(item.getContentId())
                        .observe(x1(), this::onFreeSpaceReceivedAfterRemove);
            }
        }, new DownloadsAdapter.DeleteRequestListener() {
            @Override
            public void onDeleteRequested(SpecDownloadItem item, int position, List<SpecDownloadItem> list) {
                // The id, position and list are kept on the view model so that
                // onDeleteButtonOptionClicked can act on them after the dialog closes.
                downloadsViewModel.selectedContentId = item.getContentId();
                downloadsViewModel.selectedPosition = position;
                downloadsViewModel.selectedItems = list;
                Bundle arguments = new Bundle();
                // The item title reaches the dialog under the key "title".
                arguments.putString("title", item.getTitle());
                deleteDialog.Y2(arguments);
                deleteDialog.D3(Q2().U(), "DeleteDownloadDialogFragment");
            }
        });
        binding.downloadsList.setAdapter(adapter);
        // A null item animator turns off change animations on the list.
        binding.downloadsList.setItemAnimator(null);

        observeDownloads();

        // The actionInDownloads argument is used once: it goes to HomeActivity, with 0 when the
        // key is absent, and is then removed so a recreated view does not repeat it.
        if (M0() != null) {
            ((HomeActivity) I0()).handleDownloadsAction(M0().getInt("actionInDownloads", 0));
            M0().remove("actionInDownloads");
        }
        return binding.getRoot();
    }

    private void observeDownloads() {
        EventTracker.d(" ---> addObserver()");
        downloadsViewModel.getDownloads().observe(x1(), this::onDownloadsChanged);
    }

    /**
     * Shows the not-enough-free-space dialog when the given value is positive.
     *
     * @param value amount shown in the dialog in place of %totalBytes%
     */
    private void checkFreeAvailableSpace(int value) {
        EventTracker.d(" checkFreeAvailableSpace()");
        // Zero or negative values show nothing; for example, 120 shows the message with
        // %totalBytes% replaced by 120.
        if (value > 0) {
            String message = App.appContext.getString(R.string.not_enought_free_space).replace("%totalBytes%", String.valueOf(value));
            DialogUtils.showInfoDialog(N0(), App.appContext.getString(R.string.download_popup_title),
                    message, App.appContext.getString(R.string.download_button_text));
        }
    }

    private void goBackToHome() {
        // When a connection exists, the view model decides how to leave; offline, HomeActivity
        // handles back instead.
        if (ConnectionUtils.getConnectionState(I0()) != ConnectionUtils.NO_CONNECTION) {
            // onError is empty, so a failed check leaves the user on this screen with no message.
            downloadsViewModel.checkBeforeExit().o(AndroidSchedulers.mainThread()).s(Schedulers.b())
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // true navigates with actionOnBack; false navigates to homeFragment
                            // only when navController.U() returns false.
                            if (aBoolean) {
                                navController.navigate(DownloadsDirections.actionOnBack());
                            } else if (!navController.U()) {
                                navController.navigate(R.id.homeFragment);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } else {
            ((HomeActivity) I0()).handleOfflineBack();
        }
    }

    private void onDownloadsChanged(List<SpecDownloadItem> downloadItems) {
        // Null and empty are handled the same way: only the empty view shows, and neither the view
        // model nor the adapter receives the list.
        if (downloadItems == null || downloadItems.isEmpty()) {
            binding.downloadsList.setVisibility(View.INVISIBLE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.INVISIBLE);
            binding.downloadsList.setVisibility(View.VISIBLE);
            // The view model receives the new list before the adapter does.
            downloadsViewModel.updateDownloads(downloadItems);
            adapter.O(downloadItems);
        }
    }

    private void onTopBarIconClick(TopBarMenu.TopBarIcon topBarIcon) {
        // Only LEFT_ICON and RIGHT_ICON_2 do anything; other icons are ignored.
        if (topBarIcon == TopBarMenu.TopBarIcon.LEFT_ICON) {
            goBackToHome();
        } else if (topBarIcon == TopBarMenu.TopBarIcon.RIGHT_ICON_2) {
            navController.navigate(DownloadsDirections.actionToSettings());
        }
    }

    /**
     * Opens the player for the selected download at the given bookmarking position.
     *
     * @param bookmarking bookmarking position
     */
    private void setBookmarking(int bookmarking) {
        EventTracker.d(" --->setBookmarking()");
        // Does nothing if no item has been selected through onPlay.
        if (selectedItem != null) {
            PlayerDataModel playerDataModel = new PlayerDataModel();
            playerDataModel.setBookmarking(bookmarking);
            playerDataModel.setUrl(selectedItem.getUrl());
            // The content id must be a decimal integer string, for example "42" gives id 42; any
            // other text makes Integer.parseInt throw NumberFormatException.
            playerDataModel.setId(Integer.parseInt(selectedItem.getContentId()));
            // The asset type and content type are the same fixed values for every download played
            // from here.
            playerDataModel.setAssetType("VOD");
            playerDataModel.setTypeOfContent("DOWNLOAD");
            playerDataModel.setTitle(selectedItem.getTitle());

            DownloadsDirections.PlayerNavAction action = DownloadsDirections.actionToPlayer(playerDataModel);
            Navigation.findNavController(T2()).navigate(action);
        }
    }

    @Override
    public void onDeleteButtonOptionClicked(int selectedOption) {
        EventTracker.d(" onDeleteButtonOptionClicked :: selected option %d", selectedOption);
        // Any nonzero option deletes the item stored by onDeleteRequested, and option 0 cancels.
        // Either way, onDeleteRequested must have run first so that the stored fields are set.
        if (selectedOption != 0) {
            downloadsViewModel.deleteSelectedDownload();

        } else {
            // On cancel, the id is cleared, adapter.u gets the stored position and adapter.O the
            // stored list, and both are then reset to null. A null selectedPosition would throw
            // NullPointerException when unboxed for adapter.u.
            downloadsViewModel.selectedContentId = null;
            adapter.u(downloadsViewModel.selectedPosition);
            adapter.O(downloadsViewModel.selectedItems);

            downloadsViewModel.selectedPosition = null;
            downloadsViewModel.selectedItems = null;
        }
    }
}
