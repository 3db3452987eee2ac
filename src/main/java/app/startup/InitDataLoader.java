/*
 * Builds the start-up data stream: getInitData watches the repository's refreshed InitDataModel,
 * and each emission goes through loadCommonValues, which reads the stored voucher values and
 * decides from the voucher token and the model's HTTP status code what the returned LiveData
 * finally gets. Depending on that check, the model is passed through unchanged, the session is
 * closed and null is posted, an automatic login runs first, or a voucher login runs and the cached
 * init data is then posted. The forceRefresh field is shared state between getInitData and these
 * asynchronous callbacks.
 */
package app.startup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import app.database.CommonValuesDao;
import app.database.InitDataDao;
import app.login.LoginMediatorResult;
import logging.Logger;
import app.repository.InitDataRepository;

public class InitDataLoader implements InitDataProvider {
    final LoginManager userSession;
    private final CommonValuesDao dataService;
    private final InitDataRepository sessionRepository;
    /**
     * Overwritten by every getInitData call, so a load still running from an earlier call reads
     * the latest value when it reaches the expired-voucher branch.
     */
    boolean forceRefresh;
    private final InitDataDao cacheStore;

    public InitDataLoader(Executor executor, CommonValuesDao dataService, InitDataRepository sessionRepository, LoginManager userSession, InitDataDao cacheStore) {
        this.dataService = dataService;
        this.sessionRepository = sessionRepository;
        this.userSession = userSession;
        this.cacheStore = cacheStore;
    }

    /**
     * Receives every model emitted by the repository source; a null model skips the common-values
     * lookup and posts null straight away.
     */
    private void loadCommonValues(InitDataModel model, MediatorLiveData<InitDataModel> liveData) {
        if (model != null) {
            dataService.getCommonValues().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<CommonValuesModel>() {
                @Override
                public void onSuccess(CommonValuesModel commonValues) {
                    String voucher = commonValues.getVoucher();
                    String voucherToken = commonValues.getVoucherToken();
                    // The three status checks cannot overlap: the unauthorized and expired checks
                    // need a non-empty token and different codes, while isNotFoundWithoutVoucher
                    // needs an empty or null token.
                    if (isVoucherUnauthorized(voucherToken, model.getStatusCode())) {
                        processVoucher(voucher, liveData);
                    } else if (isVoucherExpired(voucherToken, model.getStatusCode())) {
                        // Example: token "abc" with status 404 and forceRefresh false closes the
                        // session, and the observer gets null; with forceRefresh true the model is
                        // posted as is.
                        if (!forceRefresh) {
                            clearSession(liveData);
                        } else {
                            liveData.postValue(model);
                        }
                    } else if (isNotFoundWithoutVoucher(voucherToken, model.getStatusCode())) {
                        // Runs on an io thread with no observeOn, which is why these callbacks use
                        // postValue; the model is posted whether the login succeeds or fails.
                        userSession.login().subscribeOn(Schedulers.io()).subscribe(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean success) {
                                liveData.postValue(model);
                            }

                            @Override
                            public void onError(Throwable e) {
                                liveData.postValue(model);
                            }
                        });
                    } else {
                        liveData.postValue(model);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // If the common values cannot be read, the model passes through unchecked
                    // rather than blocking start-up.
                    Logger.error(e);
                    liveData.postValue(model);
                }
            });
        } else {
            liveData.postValue(null);
        }
    }

    /**
     * Posts null after the session close completes and also when it fails, so the observer always
     * gets an answer.
     */
    final void clearSession(MediatorLiveData<InitDataModel> liveData) {
        userSession.closeUserSession().subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                liveData.postValue(null);
            }

            @Override
            public void onError(Throwable e) {
                liveData.postValue(null);
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    final void processVoucher(String voucher, MediatorLiveData<InitDataModel> liveData) {
        // Clearing the stream first drops a result left from an earlier login; onVoucherDone
        // ignores null. setValue needs the main thread, which holds here because the caller's
        // onSuccess is observed on the main thread.
        userSession.getEventStream().setValue(null);
        userSession.loginByVoucher(voucher, false);
        InitDataLoader repository = this;
        // The mediator now also listens to login events; the flow continues in onVoucherDone.
        liveData.addSource(userSession.getEventStream(), result -> repository.onVoucherDone(liveData, result));
    }

    final boolean isNotFoundWithoutVoucher(String voucherToken, int statusCode) {
        // Applies only when autologin is enabled on the session, no voucher token is stored, and
        // the status is exactly 404.
        return (voucherToken == null || voucherToken.isEmpty()) && statusCode == 404 && userSession.isAutologinEnabled();
    }

    /**
     * Waits for the first non-null login result, detaches the event stream so later events don't
     * trigger a second reload, then posts the cached init data, or null if reading it fails.
     */
    private void onVoucherDone(MediatorLiveData liveData, LoginMediatorResult result) {
        if (result != null) {
            liveData.removeSource(userSession.getEventStream());
            loadCachedInitData(liveData);
        }
    }

    private void onInitDataLoaded(MediatorLiveData liveData, InitDataModel model) {
        loadCommonValues(model, liveData);
    }

    final boolean isVoucherExpired(String voucherToken, int statusCode) {
        return voucherToken != null && !voucherToken.isEmpty() && (statusCode == 410 || statusCode == 404);
    }

    final boolean isVoucherUnauthorized(String voucherToken, int statusCode) {
        return voucherToken != null && !voucherToken.isEmpty() && statusCode == 401;
    }

    private void loadCachedInitData(MutableLiveData<InitDataModel> liveData) {
        cacheStore.getInitDataSingle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<InitDataModel>() {
            @Override
            public void onSuccess(InitDataModel model) {
                liveData.postValue(model);
            }

            @Override
            public void onError(Throwable e) {
                liveData.postValue(null);
            }
        });
    }

    @Override
    public LiveData<InitDataModel> getInitData(boolean forceRefresh, boolean refresh) {
        // Stored before the source is added, so the callbacks for this stream use this value
        // unless a later call replaces it.
        this.forceRefresh = forceRefresh;
        MediatorLiveData liveData = new MediatorLiveData<>();
        InitDataLoader repository = this;
        // The refresh flag only selects how the repository refreshes; every model it emits is
        // checked through onInitDataLoaded.
        liveData.addSource(sessionRepository.refreshInitData(refresh),
                (Observer<InitDataModel>) model -> repository.onInitDataLoaded(liveData, model));
        return liveData;
    }
}
