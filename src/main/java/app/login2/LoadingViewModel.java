/*
 * Keeps a loading flag for a screen on top of MainViewModel. The flag starts false, startLoading
 * turns it true, and observers read it through getLoading. All ten repositories and services go
 * straight to the MainViewModel constructor, and this class adds no other state.
 */
package app.login2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.repository.BookMarkingRepository;
import app.repository.CfgMenuRepository;
import app.repository.FavouriteRepository;
import app.repository.IncidentService;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import app.repository.SsoAuthRepository;
import app.repository.TrackingSeriesRepo;
import app.repository.VoucherService;
import app.viewmodel.MainViewModel;

public class LoadingViewModel extends MainViewModel {

    /**
     * The initial false matters: startLoading unboxes getValue, which would throw on a null value.
     */
    private final MutableLiveData<Boolean> loading= new MutableLiveData<>(false);

    public LoadingViewModel(BookMarkingRepository bookMarkingRepository, ProfileRepository mProfileRepository, RecordingRepository mSession, FavouriteRepository mChildrenBlock, InitDataRepository mAnalytics, VoucherService mNetwork, CfgMenuRepository mExecutor, IncidentService mNavigationCommands, SsoAuthRepository mTypeformManager, TrackingSeriesRepo mIntentBuilder) {
        super(bookMarkingRepository, mProfileRepository, mSession, mChildrenBlock, mAnalytics, mNetwork, mExecutor, mNavigationCommands, mTypeformManager, mIntentBuilder);
    }

    /**
     * Returned as LiveData, so callers can observe the flag but cannot set it.
     */
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Sets true only while the flag is false, so repeated calls cause no extra update for
     * observers. Nothing shown resets it to false. LiveData's setValue must run on the main
     * thread.
     */
    public void startLoading(){
        if( !loading.getValue()) loading.setValue(true);
    }

}
