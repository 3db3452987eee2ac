/*
 * Drives a player screen's watermark and cast data. It starts a repeating watermark subscription
 * on an IO thread, exposes session data and a one-shot signal, and rebuilds the media entries for
 * the current player model. applyWatermark does nothing until setCurrentModel has supplied a
 * non-null model. It also needs contentListRepository, which is assigned after construction. All
 * subscriptions go into one CompositeDisposable, which is disposed in onCleared.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.cast3.MediaEntry;
import app.repository.ContentListRepository;
import app.repository.SessionRepository;
import app.repository.WatermarkRepository;
import app.repository.YouboraManager;
import app.util.SingleEventLiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.sessionModel.ResultSession;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class WatermarkViewModel extends ViewModel {
    private final WatermarkRepository watermarkUseCase;
    private final SessionRepository watermarkRepository;
    /**
     * Package-visible and not a constructor argument; WatermarkViewModelInjector assigns it. It is
     * null until then.
     */
    ContentListRepository contentListRepository;
    /**
     * Carries no payload: setNullValue emits null to mark each application of the watermark.
     */
    private final SingleEventLiveData<Void> intervalSignal = new SingleEventLiveData<>();
    private final YouboraManager fetchUseCase;
    private final CompositeDisposable disposables = new  CompositeDisposable();

    private PlayerDataModel currentModel = null;

    public WatermarkViewModel(
        SessionRepository sessionUseCase,
        WatermarkRepository watermarkUseCase,
        YouboraManager fetchUseCase
    ) {
        this.watermarkRepository = sessionUseCase;
        this.watermarkUseCase = watermarkUseCase;
        this.fetchUseCase = fetchUseCase;
    }

    private static void logIntervalCycle(Long it) {
        Timber.i("Watermark Interval cycle -> %s", it);
    }

    private void logFetchError(Throwable throwable) {
        Timber.i("Watermark Fetching error");
        Timber.e(throwable);
    }

    /**
     * Mutates the list in place and returns the same list. Any exception is logged and the list is
     * returned as far as it was changed.
     */
    private List<MediaEntry> updateInformationBookmarks(List<MediaEntry> listOfItems, ExoPlayer player, PlayerDataModel currentPlayer) {
        try {
            for (MediaEntry item : listOfItems) {
                if (item.getEntryId() != null && item.getEntryId().equals("information")) {
                    if (item.getData() != null) {
                        // The null check must come first, because comparing a null boxed value
                        // with 0 would throw on unboxing. Only an exact 0 is replaced, with the
                        // bookmark when the model has ads and otherwise the player position in
                        // whole seconds: for example, 125400 ms becomes 125.
                        if (item.getData().getCurrentTime() != null && item.getData().getCurrentTime() == 0) {
                            item.getData().setCurrentTime(currentPlayer.getHasAds() ? currentPlayer.getBookmarking() : (int) player.getCurrentPosition() / 1000);
                        }
                    }
                }
            }
            return listOfItems;
        } catch (Exception e) {
            Timber.e(e);
            return listOfItems;
        }
    }

    @Override
    protected void onCleared() {
        Timber.i("Watermark Interval cycle removed");
        // Stops the watermark subscription when the view model goes away. Anything added to a
        // disposed CompositeDisposable afterwards is disposed at once.
        disposables.dispose();
    }

    public void startWatermarkInterval(String deviceModel) {
        // With no observeOn, both callbacks run on the IO thread, which is acceptable because they
        // only log. Each call adds one more subscription, so calling it twice runs two streams.
        disposables.add(
            watermarkUseCase.observeWatermarks(deviceModel)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    it -> logIntervalCycle(it),
                    it -> logFetchError(it)
                )
        );
    }

    public LiveData<Void> getIntervalSignal() {
        return intervalSignal;
    }

    public LiveData<ResultSession> getSessionLiveData() {
        return watermarkRepository.getSessionData();
    }

    /**
     * Initialises the manager with the application context only when it is not already enabled, so
     * repeated calls don't reinitialise it.
     */
    public void ensureSessionStarted() {
        if (!fetchUseCase.isEnabled()) {
            fetchUseCase.init(App.appContext);
        }
    }

    public void applyWatermark(ExoPlayer player, PlayerDataModel current) {
        // currentModel only gates the call; the entries are built from the passed current model.
        if (currentModel == null || current == null || player == null) {
            return;
        }
        // Only the content type "TRAILER" sets this flag.
        boolean containsAds = current.getTypeOfContent().equals("TRAILER");
        List<MediaEntry> listOfItems = contentListRepository.buildItemsByKey(current.getCastOriginalContent(), containsAds);
        contentListRepository.containsItems(updateInformationBookmarks(listOfItems, player, current));
        // Fires after the rebuilt list is handed to the repository.
        intervalSignal.setNullValue();
    }

    public void setCurrentModel(PlayerDataModel currentModel) {
        this.currentModel = currentModel;
    }
}
