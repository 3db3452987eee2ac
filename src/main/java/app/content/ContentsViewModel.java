/*
 * Loads the related contents for a show id through the repository on an IO thread and publishes
 * the list through LiveData, with results observed on the main thread. loadContents disposes any
 * running subscription before it stores the new one, and onCleared disposes whatever is still
 * running. This keeps an older request from posting after a newer one has started.
 */
package app.content;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callarix.android.models.database.entities.catalogModel.Contenido;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.repository.SeasonRepository;

public class ContentsViewModel extends ViewModel {
    private final MutableLiveData<List<Contenido>> contentsLiveData = new MutableLiveData<>();

    private Disposable loadDisposable;
    /**
     * Public and non-final so ContentsViewModel_MembersInjector can overwrite the constructor's
     * value after construction; loadContents reads whichever value is current at call time.
     */
    public SeasonRepository dataManager;

    public ContentsViewModel(SeasonRepository repository) {
        dataManager = repository;
    }


    /**
     * Receives both the list and the error from the Single; the error is not checked, so a failed
     * fetch posts null to observers.
     */
    private void onContentsLoaded(List<Contenido> contentList, Throwable throwable) {
        contentsLiveData.postValue(contentList);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Skips the dispose when no load was ever started and loadDisposable is still null.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * A new call disposes the previous load before replacing the stored Disposable.
     */
    public void loadContents(int tvShowId) {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadDisposable = dataManager.fetchRelatedContent(tvShowId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onContentsLoaded
                );
    }

    public LiveData<List<Contenido>> getContentsLiveData() {
        return contentsLiveData;
    }
}
