/*
 * Checks for a stored voucher token, reports a colect flag, and fetches voucher info.
 * requestVoucherInfo finds the voucher endpoint and fills the device id and account number into
 * its address, then sends the call asynchronously so VoucherInfoCallback can finish the Single.
 * The constructor sets only the user store, API and common values store. contextRepository,
 * userDataRepository and deviceIdRepository are package-visible and must be assigned before
 * observeColectFlag, isColectActive or requestVoucherInfo is used.
 */
package app.repository;

import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import app.database.CommonValuesDao;
import app.database.UserStore;
import app.api2.VoucherApi;

import timber.log.Timber;

public class VoucherService {

    private UserStore userStore;

    private VoucherApi voucherApi;

    //CommonValues contain the token
    private CommonValuesDao commonValuesDao;

    /**
     * Assigned outside the constructor; used for the context lookup and the endpoint lookup.
     */
    ServiceDirectoryRepository contextRepository;

    InitDataRepository userDataRepository;

    /**
     * Supplies the device id put into the voucher URL.
     */
    SettingsReader deviceIdRepository;

    public VoucherService(UserStore userStore, VoucherApi voucherApi, CommonValuesDao commonValuesDao) {
        this.userStore = userStore;
        this.voucherApi = voucherApi;
        this.commonValuesDao = commonValuesDao;
    }

    public Single<Boolean> isTokenPresent () {
        // Never errors; an empty or missing token simply gives false.
        return Single.create(emitter -> checkToken(emitter));
    }

    private void checkToken(SingleEmitter emitter) {
        String token = commonValuesDao.getSecondStringValue();
        emitter.onSuccess(token != null && !token.isEmpty());
    }

    public LiveData<Boolean> observeColectFlag() {
        // Starts at false, so observers see false until the lookup finishes.
        MutableLiveData<Boolean> colectFlagLiveData = new MutableLiveData<>(false);

        // The lookup runs on the IO scheduler and its result is handled on the main thread. The
        // subscription is not kept, so it cannot be cancelled.
        contextRepository.findContext()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Context>() {
                    @Override
                    public void onSuccess(Context context) {
                        // True only for the exact, case-sensitive string "true"; for example,
                        // "TRUE" gives false.
                        colectFlagLiveData.postValue(context != null &&
                                context.getColect() != null &&
                                context.getColect().equals("true"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup counts as the flag being off.
                        colectFlagLiveData.postValue(Boolean.FALSE);
                    }
                });
        return colectFlagLiveData;
    }


    public Boolean isColectActive() {
        String codUsuario = userDataRepository.getLocalCodUsuario();
        // Case-insensitive match, so a stored "colect" also counts as active.
        return codUsuario != null && codUsuario.equalsIgnoreCase("COLECT");
    }

    public Single<VoucherInfoModel> requestVoucherInfo() {
        Timber.i("---> requestVoucherInfo");
        return Single.create(emitter -> fetchVoucherInfo(emitter));
    }

    private void fetchVoucherInfo(SingleEmitter emitter) {
        Endpoint endpoint = contextRepository.findEndpoint("movistarplus/consultas", "voucher");
        if (endpoint == null) {
            Timber.e("RequestVoucherInfo || Missing endpoint");
            emitter.onError(new Throwable());

        } else {
            InitDataModel initDataModel = userDataRepository.getLocalInitData();
            String deviceId = deviceIdRepository.getStoredValue();
            // Both the init data and the device id are needed to fill the URL placeholders.
            if (initDataModel == null || deviceId == null) {
                Timber.e("RequestVoucherInfo || No init data or deviceId");
                emitter.onError(new Throwable());

            } else {
                String token = commonValuesDao.getSecondStringValue();

                // Replaces every occurrence of each placeholder. For example,
                // "/v/{DEVICEID}/{ACCOUNTNUMBER}" with device "d1" and account "123" becomes
                // "/v/d1/123".
                String completeRequestUrl = endpoint.getAddress()
                        .replace("{DEVICEID}", deviceId)
                        .replace("{ACCOUNTNUMBER}", initDataModel.getAccountNumber());

                retrofit2.Call<VoucherInfoModel> call = voucherApi.getVoucherInfo("Bearer " + token, completeRequestUrl);

                // Returns immediately; VoucherInfoCallback signals the emitter when the reply
                // arrives.
                call.enqueue(new VoucherInfoCallback(this, emitter));
            }
        }
    }
}
