/*
 * Holds screen state shared between fragments: the current fragment type, a module name and index,
 * search text and several plain flags. HomeFragment obtains it with the activity as owner. Only
 * the refreshing flag is observable; every other value is a plain field read through getters, so
 * changing it notifies nobody.
 */
package com.callarix.android.views.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import logging.Logger;

public class HomeViewModel extends ViewModel {

    public enum FragmentType {
        HOME, MODULES, COLLECTION, DETAIL, EPG, SETTINGS, DOWNLOADS, SPLASH, LOGIN_UNLINKED
    }

    private boolean active;
    private String moduleName;
    /**
     * Starts with no value, so observers receive nothing until setRefreshing is first called;
     * HomeFragment sets it true in onCreate. The getter returns the mutable object, so callers can
     * also set it directly.
     */
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    private boolean firstLoad;
    private boolean retrying = false;
    private boolean loading;
    private boolean playable;
    private boolean showingPromo;
    /**
     * Set when the app went to the background from a detail.
     */
    private boolean backgrounded;
    private String searchQuery = "";
    /**
     * Stays -1 until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    /**
     * Null until setFragmentType; HomeFragment sets HOME in onCreateView.
     */
    private HomeViewModel.FragmentType fragmentType;


    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }


    public HomeViewModel.FragmentType getFragmentType() {
        return fragmentType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public MutableLiveData<Boolean> getRefreshingLiveData() {
        return refreshing;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public boolean isShowingPromo() {
        return showingPromo;
    }

    public boolean isPlayable() {
        return playable;
    }

    public boolean isRetrying() {
        return retrying;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setFragmentType(HomeViewModel.FragmentType fragmentType) {
        this.fragmentType = fragmentType;
        Logger.debug("CurrentFragmentType: %s", fragmentType);
    }

    public void setShowingPromo(boolean showingPromo) {
        this.showingPromo = showingPromo;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Uses setValue, so it must be called on the main thread; active observers are notified before
     * it returns.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }


    public boolean wasBackgrounded() {
        return backgrounded;
    }

    public void setBackgrounded(boolean backgrounded) {
        this.backgrounded = backgrounded;
    }
}
