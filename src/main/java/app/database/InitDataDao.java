/*
 * Declares the store for the app's init data, its active packages and purchases, and assorted
 * token, session-key and key-value lookups. It mixes call styles: Completable and Single methods
 * for deferred RxJava work, LiveData methods for observing changes, and plain methods that return
 * or write directly. Packages and purchases can be removed by name, by id string or by integer
 * code, and there are also a bulk clear and list inserts.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.initDataModel.ActivePackage;
import com.callarix.android.models.database.entities.initDataModel.ActivePurchase;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface InitDataDao {

    public Completable insertInitData(InitDataModel initData);

    public InitDataModel getInitData();

    void updateInitData(InitDataModel initData);

    Single<InitDataModel> getInitDataSingle();

    public LiveData<InitDataModel> observeInitData();

    public Completable deleteByNameString(String appName);

    public Completable deleteByIdString(String appId);

    public Completable deleteByIntCode(int packageId);

    public Completable clearActivePackages();

    public Completable insertActivePackages(List<ActivePackage> list);

    Completable insertActivePurchases(List<ActivePurchase> items);

    Completable deleteActivePurchases(List<String> items);

    Completable deleteActivePackage(String item);

    Completable deletePurchaseById(String item);

    Completable deletePurchaseByName(String item);

    String getToken();

    String getUserToken();

    String getSessionKey();

    public void saveSessionKey(String  sessionKey);


    Single<String> getValueByKeys(String key1, String key2);

    String getValueWithDefault(String key, String defaultValue);

    public LiveData<String> observeInitLiveString();

    /**
     * Stores the home zone the box's token renewal reports (the ef flag the cast discovery reads).
     */
    Completable updateHomeZoneId(String homeZoneId);

}
