/*
 * A fragment that shows a swipeable pager of detail pages, built from the navigation arguments
 * with duplicates removed, and selects the starting page. The SelectionViewModel scoped to this
 * fragment keeps the selected position and a per-detail mapping saved in onPause. The
 * activity-scoped HomeViewModel receives flags from the arguments and emits a refreshing signal
 * that makes the pager rebuild with a new adapter. Back presses and an empty or emptied page list
 * go through navigateBack, which either resets to the home destination or pops the back stack.
 * Child pages call back through OnDetailFragmentListener to lock swiping, unlock back handling or
 * drop a page that failed.
 */
package com.callarix.android.views.detail;

import app.content.MapViewModelFactory;
import app.content.SelectionViewModel;
import app.databinding.DetailFragmentBinding;
import app.detail.DetailFragmentArgs;
import app.detail.DetailPagerAdapter;
import dagger.android.support.AndroidSupportInjection;
import javax.inject.Inject;
import logging.Logger;
import app.ui.pager.DetailPageTransformer;
import app.util.ContentListUtils;
import app.util.ViewExtensionsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.callarix.android.models.domain.IdUrlDetail;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.detail.itemdetail.ItemDetailFragment;
import com.callarix.android.views.home.HomeViewModel;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.List;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public class DetailFragment extends Fragment implements ItemDetailFragment.OnDetailFragmentListener {

    /**
     * Must be injected before onCreate builds the SelectionViewModel; DetailFragmentInjector
     * assigns it.
     */
    @Inject
    MapViewModelFactory viewModelFactory;

    private SelectionViewModel detailViewModel;
    private HomeViewModel homeViewModel;
    private DetailFragmentBinding binding;
    private DetailPagerAdapter pagerAdapter;
    private OnBackPressedCallback backCallback;

    private void selectPage(List<IdUrlDetail> items, int selectedDetailId) {
        int currentIndex = findPageIndex(items, selectedDetailId);
        // Index 0 is the pager's default and a negative index means no match, so the page changes
        // only for indexes above 0.
        if (currentIndex > 0) {
            binding.pager.setCurrentItem(currentIndex, false);
        }
    }

    private int findPageIndex(List<IdUrlDetail> items, int detailId) {
        if (items == null) return -1;

        // The order of checks matters: a saved position wins, then a single item gives 0, then a
        // search by id. With no saved position, ids [5, 9, 12] and detailId 9 return 1.
        int position = detailViewModel.getPosition();

        if (position >= 0) {
            return detailViewModel.getPosition();
        } else if (items.size() == 1) {
            return 0;
        } else {
            for (int i = 0; i < items.size(); i += 1) {
                if (items.get(i).getDetailId() == detailId) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void fadeOutLoader() {
        // After the fade, stopLoader hides the view and pauses its animation.
        if (binding.lottieView.getVisibility() != View.GONE) {
            binding.lottieView.animate()
                    .alpha(0f)
                    .setStartDelay(200L)
                    .withEndAction(this::stopLoader)
                    .start();
        }
    }

    private void stopLoader() {
        // The end action can run after onDestroyView has set binding to null; the catch logs that
        // failure instead of crashing.
        try {
            binding.lottieView.setVisibility(View.GONE);
            binding.lottieView.pauseAnimation();
        } catch (Exception ex) {
            Logger.logError(ex, "Cannot stop loading");
        }
    }

    private void onPagesChanged(Boolean reload) {
        // Only a true signal rebuilds the pages; false is ignored.
        if (reload) {
            rebuildPages();
        }
    }

    private void navigateBack() {
        NavController navController = Navigation.findNavController(requireView());


        // When retrying, the stack is cleared up to and including nav_graph before going to
        // homeFragment, and the flag is reset so a later back press pops normally.
        if (homeViewModel.isRetrying()) {

            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_graph, true)
                    .build();

            navController.navigate(R.id.homeFragment, null, navOptions);
            //Reset home retrying
            homeViewModel.setRetrying(false);
        } else {
            // Otherwise menu state is cleared, and overlays too when the search flag was set,
            // before a normal pop.
            HomeActivity.clearMenuState();
            if (homeViewModel.isActive()) {
                HomeActivity.clearOverlays();
                homeViewModel.setActive(false);
            }
            navController.popBackStack();

        }
    }

    private void rebuildPages() {
        //Make a copy
        List<IdUrlDetail> updatedItems = new ArrayList<>(pagerAdapter.getItems());

        //Clear the items of the old adapter before replacing it
        pagerAdapter.clearItems();
        // A fresh adapter tied to the view lifecycle makes the pager build new page fragments.
        pagerAdapter = new DetailPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        binding.pager.setAdapter(pagerAdapter);

        //Now assign the new list
        pagerAdapter.setItems(updatedItems);

        // Passing -1 makes selection rely on the position saved by onPageSelected.
        selectPage(updatedItems, -1);
    }

    private void registerPageCallback() {
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Saved so findPageIndex can restore this page after a rebuild.
                detailViewModel.setPosition(position);
                super.onPageSelected(position);
            }
        });
    }

    private void observeUpdates() {
        // Observing with the view lifecycle stops the observer when the view is destroyed.
        homeViewModel.getRefreshingLiveData().observe(getViewLifecycleOwner(), this::onPagesChanged);
    }

    @Override
    public void setHeaderCollapsed(Boolean headerCollapsed) {
        // A collapsed header turns off horizontal swiping between pages.
        binding.pager.setUserInputEnabled(!headerCollapsed);
    }

    /**
     * Only ever enables the callback, and only when the fragment was opened with the enabled flag
     * that disabled it in onCreateView.
     */
    public void updateBackCallback() {
        if (this.detailViewModel != null && detailViewModel.isEnabled() && backCallback != null) {
            backCallback.setEnabled(true);
        }
    }

    public int getDetailPosition(int detailId) {
        // Reads the mapping that onPause stores per detail id.
        return detailViewModel.valueForKey(detailId);
    }

    @Override
    public void showDetailError(int detailsId) {
        // Drops the failed page; removing the last one leaves the screen.
        pagerAdapter.removeItem(detailsId);
        if (pagerAdapter.getItemCount() == 0) {
            navigateBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first because the ViewModelProvider below uses viewModelFactory.
        AndroidSupportInjection.inject(this);

        HomeActivity.resetMenuCache();

        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };

        // Registered with this fragment as owner, so the dispatcher drops it when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);

        detailViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(SelectionViewModel.class);

        // Scoped to the activity, so it is shared with other screens, unlike detailViewModel.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        homeViewModel.setFragmentType(HomeViewModel.FragmentType.DETAIL);
        // Keeps one page on each side of the current page built.
        binding.pager.setOffscreenPageLimit(1);
        pagerAdapter = new DetailPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setPageTransformer(new DetailPageTransformer());
        // The pager's first child is its internal RecyclerView; turning off its overscroll removes
        // the edge effect.
        if (binding.pager.getChildCount() > 0 && binding.pager.getChildAt(0) instanceof RecyclerView) {
            binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        //Register callbacks
        registerPageCallback();
        try {
            ViewExtensionsKt.attachListener(ViewExtensionsKt.getRecyclerView(binding.pager));
        } catch (Exception ex) {
            Logger.logError(ex, "RRB -----> Some error occurred configuring viewpager in detail fragment");
        }

        //Get arguments
        DetailFragmentArgs args = DetailFragmentArgs.fromBundle(requireArguments());
        int detailId = args.getContentId();
        // The URL list from the arguments, with duplicates removed by distinctDetailsWithUrl.
        List<IdUrlDetail> items = ContentListUtils.INSTANCE.distinctDetailsWithUrl(args.getUrlList());

        homeViewModel.setLoading(args.isWithBackButton());
        homeViewModel.setPlayable(args.isFromEpisodesButton());

        detailViewModel.setEnabled(args.isAuraResult());
        // When the enabled flag is set, this callback is off and back presses go to other handlers
        // until updateBackCallback runs.
        backCallback.setEnabled(!detailViewModel.isEnabled());

        // The same bundle is read again for extra keys that the generated args class does not
        // expose.
        Bundle deepLinkBundle = getArguments();
        if (deepLinkBundle != null) {
            homeViewModel.setActive(deepLinkBundle.getBoolean("isFromSearcher", false));

            if (deepLinkBundle.containsKey("grouperName")) {
                homeViewModel.setModuleName(deepLinkBundle.getString("grouperName"));
            }
            if (deepLinkBundle.containsKey("troughtLoginDeepLink")) {
                homeViewModel.setRetrying(deepLinkBundle.getBoolean("troughtLoginDeepLink"));
            }
            if (deepLinkBundle.containsKey("urlDeeplink")) {
                homeViewModel.setSearchQuery(deepLinkBundle.getString("urlDeeplink"));
            }
        }

        if (items.isEmpty()) {
            // Posted because navigateBack calls requireView, which has no view to return until
            // onCreateView has returned.
            binding.getRoot().post(this::navigateBack);
        } else {
            fadeOutLoader();

            pagerAdapter.setItems(items);
            // Opens the page for the requested detail id unless a saved position exists.
            selectPage(items, detailId);
        }

        observeUpdates();

        return binding.getRoot();
    }

    @Override
    public void onScrollInProgress() {
        if (binding.pager.isUserInputEnabled()) {
            binding.pager.setUserInputEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapter is detached from the pager before its items are cleared.
        binding.pager.setAdapter(null);

        if (pagerAdapter != null) {
            pagerAdapter.clearItems();
            pagerAdapter = null;
        }

        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The current page's item id is cast to int; -1 is treated as no page.
        int detailId = (int) pagerAdapter.getItemId(binding.pager.getCurrentItem());

        if (detailId != -1) {
            ItemDetailFragment currentFragment = pagerAdapter.findFragment(detailId, DetailFragment.this);

            if (currentFragment != null) {
                // Stores the open page's scroll position by detail id for getDetailPosition.
                detailViewModel.setMapping(detailId, currentFragment.getCurrentPosition());
            }
        }
    }
}
