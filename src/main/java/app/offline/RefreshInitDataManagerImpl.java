/*
 * Refreshes the init data model and decides, from its status code and the stored voucher token,
 * what the caller observes on the returned LiveData. refresh picks a source: a fixed model with
 * status 801, a light background refresh that falls back to the full refresh, or the full refresh
 * directly. Every model from these sources goes into checkInitData. That method reads the common
 * values off the main thread. It then passes the model on, logs in again by voucher and rereads
 * local init data, or closes the session and emits null. The fromSplash field is written by each
 * refresh call and read by all later checks.
 */
package app.offline;

import app.activation.ActivateKeysResult;
import app.database.dao.CommonValuesDao;
import app.database.dao.InitDataDao;
import logging.Logger;
import app.repository.LightInitDataRepository;
import app.repository.OfflineRepository;
import app.util3.NetworkUtils;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.domain.ErrorResponse;
import com.callarix.android.views.player.usecase.ErrorResponseException;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.observers.b_2;
import io.reactivex.schedulers.Schedulers;

public class RefreshInitDataManagerImpl implements RefreshInitDataManager {
    private final CommonValuesDao remoteDataSource;
    private final app.repository.InitDataRepository sessionStore;
    private final LoginManager localStore;
    private final InitDataDao initDataSource;
    private final LightInitDataRepository refreshSource;
    private final OfflineRepository sessionService;

    /**
     * Written by every refresh call and read inside checkInitData callbacks that may run later, so
     * a check still pending from an earlier call uses the value from the most recent refresh.
     */
    private boolean fromSplash;

    public RefreshInitDataManagerImpl(CommonValuesDao remoteDataSource, app.repository.InitDataRepository sessionStore, LoginManager localStore, InitDataDao initDataSource, LightInitDataRepository refreshSource, OfflineRepository sessionService) {
        this.remoteDataSource = remoteDataSource;
        this.sessionStore = sessionStore;
        this.localStore = localStore;
        this.initDataSource = initDataSource;
        this.refreshSource = refreshSource;
        this.sessionService = sessionService;
    }

    /**
     * A null model yields null at once; otherwise CommonValuesModel is loaded on the io scheduler
     * and the decision runs on the main thread. With a non-empty voucher token, status 401 leads
     * to loadVoucherData. Status 404 or 410 leads to clearSessionData unless fromSplash, in which
     * case the model passes through. With a null or empty token, or any other status such as 200,
     * the model is handed to result unchanged.
     */
    private void checkInitData(final InitDataModel initDataModel, final MediatorLiveData<InitDataModel> result) {
        Logger.i("DEV -----> Checking init data");
        if (initDataModel != null) {
            remoteDataSource.findCommonValues()
                    .t(Schedulers.io())
                    .n(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<CommonValuesModel>() {
                        @Override
                        public void onSuccess(CommonValuesModel commonValuesModel) {
                            String voucher = commonValuesModel.getVoucher();
                            String voucherToken = commonValuesModel.getVoucherToken();

                            // With a voucher token, 401 logs in again by voucher and 404/410 closes the session
                            if (isUnauthorizedStatus(voucherToken, initDataModel.getStatusCode())) {
                                loadVoucherData(voucher, result);
                            } else if (isRetryableStatus(voucherToken, initDataModel.getStatusCode())) {
                                if (!fromSplash) {
                                    clearSessionData(result);
                                } else {
                                    result.m(initDataModel);
                                }
                            } else {
                                result.m(initDataModel);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e);
                            result.m(initDataModel);
                        }
                    });
        } else {
            result.m(null);
        }
    }

    /**
     * Checks connectivity first. When online, the full refresh is observed and run through
     * checkInitData. When offline, no init data is requested and only reportStatusCode runs with
     * the NO_INTERNET id, so result gets nothing from this path. If the connectivity check itself
     * fails, the full refresh is still attempted.
     */
    @SuppressLint("CheckResult")
    private void fetchInitDataWhenOnline(MediatorLiveData<InitDataModel> result) {
        NetworkUtils.Companion.isInternetAvailable()
                .d(io.reactivex.rxjava3.schedulers.Schedulers.a())
                .b(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new b_2<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isOnline) {
                        try {
                            if (isOnline) {
                                result.addSource(sessionStore.refreshInitData(true), initDataModel -> checkInitDataOnline(result, initDataModel));
                            } else {
                                reportStatusCode(OfflineMode.NO_INTERNET.getId());
                            }
                        } finally {
                            // Placed in finally so dispose is reached even if addSource throws.
                            if (!b()) {
                                dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // A failed connectivity check is treated like being online rather than
                            // like the offline branch.
                            result.addSource(sessionStore.refreshInitData(true), initDataModel -> checkInitDataOffline(result, initDataModel));
                        } finally {
                            if (!b()) {
                                dispose();
                            }
                        }
                    }

                    private void checkInitDataOnline(MediatorLiveData<InitDataModel> result, InitDataModel initDataModel) {
                        checkInitData(initDataModel, result);
                    }

                    private void checkInitDataOffline(MediatorLiveData<InitDataModel> result, InitDataModel initDataModel) {
                        checkInitData(initDataModel, result);
                    }
                });
    }

    /**
     * Closes the session on the io scheduler and gives result null both on completion and on
     * error, so the caller gets null in either case.
     */
    private void clearSessionData(MediatorLiveData<InitDataModel> result) {
        localStore.closeUserSession2()
                .l(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        result.m(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.m(null);
                    }
                });
    }

    /**
     * Starts a voucher login and then listens to the login manager's event LiveData. null is
     * passed to that LiveData before the login call, and onVoucherChanged skips null, so only a
     * non-null ActivateKeysResult leads to fetchLocalInitData. The source is never removed, so
     * each later non-null event rereads local init data again.
     */
    private void loadVoucherData(String voucher, MediatorLiveData<InitDataModel> result) {
        localStore.getEventLiveData().m(null);
        localStore.doLoginByVoucher3(voucher, false);
        result.addSource(localStore.getEventLiveData(), activateKeysResult -> onVoucherChanged(result, activateKeysResult));
    }

    private void onVoucherChanged(MediatorLiveData<InitDataModel> result, ActivateKeysResult activateKeysResult) {
        // The ActivateKeysResult content is not inspected; any non-null value is enough to reread
        // init data from the local DAO instead of the network.
        if (activateKeysResult != null) {
            fetchLocalInitData(result);
        }
    }

    /**
     * Same check as resumeInitDataCheck; the two names only keep the splash source and the
     * light-refresh source apart.
     */
    private void resumeInitDataCheckSplash(MediatorLiveData<InitDataModel> result, InitDataModel initDataModel) {
        checkInitData(initDataModel, result);
    }

    private void resumeInitDataCheck(MediatorLiveData<InitDataModel> result, InitDataModel initDataModel) {
        checkInitData(initDataModel, result);
    }

    /**
     * True only for 404 or 410 together with a non-null, non-empty voucher token; checkInitData
     * then closes the session unless fromSplash is set.
     */
    private boolean isRetryableStatus(String voucherToken, int status) {
        return (voucherToken != null && !voucherToken.isEmpty() && (status == 410 || status == 404));
    }

    /**
     * True only for 401 with a non-empty voucher token; it is tested before isRetryableStatus, and
     * the two never both hold because the status values differ.
     */
    private boolean isUnauthorizedStatus(String voucherToken, int status) {
        return (voucherToken != null && !voucherToken.isEmpty() && status == 401);
    }

    /**
     * Rereads the stored init data; a read error becomes null so result still receives a value.
     */
    private void fetchLocalInitData(MutableLiveData<InitDataModel> result) {
        initDataSource.findInitData()
                .t(Schedulers.io())
                .n(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<InitDataModel>() {
                    @Override
                    public void onSuccess(InitDataModel initDataModel) {
                        result.m(initDataModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.m(null);
                    }
                });
    }

    /**
     * The subscription passes no callbacks and result is not touched, so the outcome of
     * removeOfflineItem never reaches the caller.
     */
    private void reportStatusCode(int status) {
        sessionService.removeOfflineItem(status)
                .l(Schedulers.io())
                .h(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Builds a fresh MediatorLiveData on each call. With refreshWebPreLogin false, the full
     * refresh is observed with argument false and checked. With it true and isInitDataError set, a
     * new model with status 801 is emitted without any request. Otherwise a light BACKGROUND
     * refresh runs: success flows through liveDataFromRefresh into checkInitData, a 504 falls back
     * to fetchInitDataWhenOnline, and any other error falls back to the full refresh with argument
     * true.
     */
    @Override
    public LiveData<InitDataModel> refresh(boolean fromSplash, boolean refreshWebPreLogin) {
        // Stored before any source is added so the checks started by this call see it.
        this.fromSplash = fromSplash;
        MediatorLiveData<InitDataModel> result = new MediatorLiveData<>();
        Logger.i("DEV -----> Refresh init data - fromSplash: %s - foreground: %s", fromSplash, refreshWebPreLogin);

        if (refreshWebPreLogin) {
            if (sessionStore.isInitDataError()) {
                InitDataModel initDataModel = new InitDataModel();
                initDataModel.setStatusCode(801);
                result.m(initDataModel);
            } else {
                MutableLiveData<InitDataModel> liveDataFromRefresh = new MutableLiveData<>();
                refreshSource.refresh(LightInitDataRepository.RefreshType.BACKGROUND)
                        .t(Schedulers.io())
                        .n(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<InitDataModel>() {
                            @Override
                            public void onSuccess(InitDataModel initDataModel) {
                                Logger.i("DEV -----> Update live data");
                                // The light result goes through its own LiveData so it joins
                                // result through the addSource below and is checked like every
                                // other source.
                                liveDataFromRefresh.p(initDataModel);

                                if (!b()) {
                                    dispose();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.i("DEV -----> Error received, try full init data");
                                // A gateway timeout waits for connectivity before the full init data
                                if (e instanceof ErrorResponseException) {
                                    ErrorResponse errorResponse = ((ErrorResponseException) e).getErrorResponse();
                                    // getCode is a reference type and may be null, so it is tested
                                    // before the comparison with 504.
                                    if (errorResponse != null && errorResponse.getCode() != null && errorResponse.getCode() == 504) {
                                        fetchInitDataWhenOnline(result);

                                        if (!b()) {
                                            dispose();
                                        }
                                        // Returning here skips the full-refresh fallback below, so
                                        // a 504 is handled only by the connectivity path.
                                        return;
                                    }
                                }

                                // Any other error, including ones that are not an
                                // ErrorResponseException, falls back to the full refresh.
                                result.addSource(sessionStore.refreshInitData(true), initDataModel -> checkInitDataFromLight(result, initDataModel));
                                if (!b()) {
                                    dispose();
                                }
                            }

                            private void checkInitDataFromLight(MediatorLiveData<InitDataModel> result, InitDataModel initDataModel) {
                                checkInitData(initDataModel, result);
                            }
                        });

                Logger.i("DEV -----> Add source from light refresh");
                // A value placed in liveDataFromRefresh before this line is still delivered once
                // result is active, because LiveData hands its latest value to a newly added
                // observer.
                result.addSource(liveDataFromRefresh, initDataModel -> resumeInitDataCheck(result, initDataModel));
            }
        } else {
            Logger.i("DEV -----> Add source from splash and profiles");
            // refreshWebPreLogin is always false in this branch, so the full refresh is requested
            // with false.
            result.addSource(sessionStore.refreshInitData(refreshWebPreLogin), initDataModel -> resumeInitDataCheckSplash(result, initDataModel));
        }

        return result;
    }
}
