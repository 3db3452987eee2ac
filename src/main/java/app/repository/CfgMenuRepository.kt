/*
 * Fetches the menu configuration from a remote service and replaces the local copy of its menus,
 * submenus and modifier definitions. loadCfgMenu clears the three tables first. It then calls
 * fetchCfgMenu, which builds the request URL with buildCfgUrl, runs the call and passes a
 * successful body to insertCfgEntities. The result is emitted only after those inserts finish. Any
 * failure on that path reaches the subscriber as a RuntimeException. The remaining methods hand
 * reads straight to the DAO as a Single, LiveData, a suspend call or a plain return.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.api2.CfgMenuApi
import app.database.CfgMenuDao
import app.database.SdDao
import app.database.SessionStore
import logging.Logger
import app.util.UrlCreator
import app.util.tryError
import app.util.trySuccess
import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel
import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador
import com.callarix.android.models.database.entities.cfgMenuModel.Menu
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CfgMenuRepository(private var webservice: CfgMenuApi, private var dao: CfgMenuDao, private var loginDao: SessionStore, private var sdDao: SdDao) {

    // INCIO  ------  SCHEDULE CONNECTION -------
    private fun fetchCfgMenu(endpoint: Endpoint?, userDataModel: UserDataModel?, profile: String, origin: String): Single<CfgMenuModel> {
        // A null endpoint fails at once with IllegalArgumentException and makes no network call.
        return Single.create { emitter ->
            if (endpoint != null) {
                val url: String = buildCfgUrl(endpoint.address, profile, origin, userDataModel)
                // enqueue is asynchronous, so the emitter is completed later from the Retrofit
                // callback, not from the subscribing thread.
                webservice.getCfgMenu(url).enqueue(object : Callback<CfgMenuModel> {
                    override fun onFailure(call: Call<CfgMenuModel>, t: Throwable) {
                        Logger.error(t)
                        emitter.tryError(RuntimeException(t))
                    }

                    override fun onResponse(call: Call<CfgMenuModel>, response: Response<CfgMenuModel>) {

                        if (response.isSuccessful) {
                            //Guarda en la db
                            Logger.info("code: %d ", response.code())
                            // A null body skips the let block, so without this flag the Single
                            // would never finish; instead it fails with a wrapped
                            // NullPointerException.
                            var scheduled = false
                            response.body()?.let {
                                // The model is emitted only after all inserts complete on the io
                                // scheduler, so subscribers see the tables already filled.
                                insertCfgEntities(it).subscribeOn(Schedulers.io()).subscribe(object : io.reactivex.observers.DisposableCompletableObserver() {
                                    override fun onComplete() {
                                        emitter.trySuccess(it)
                                    }

                                    override fun onError(e: Throwable) {
                                        emitter.tryError(RuntimeException(e))
                                    }
                                })
                                scheduled = true
                            }
                            if (!scheduled) {
                                emitter.tryError(RuntimeException(NullPointerException()))
                            }
                        } else {
                            Logger.warn("!!! Error code:  %d", response.code())
                            // A non-2xx reply fails with the HTTP code in the message, e.g. a 404
                            // gives "CFG resultCode: 404".
                            emitter.tryError(RuntimeException("CFG resultCode: " + response.code()))
                        }
                    }
                })
            } else {
                emitter.tryError(IllegalArgumentException("Endpoint CfgFile is null"))
            }
        }
    }


    fun loadCfgMenu(profile: String, origin: String): Single<CfgMenuModel> {
        // The user data and endpoint lookups run synchronously inside create, on whatever thread
        // subscribes.
        return Single.create { emitter ->
            val userDataModel: UserDataModel? = loginDao.getUserData()
            val endpoint: Endpoint? = sdDao.findEndpoint("movistarplus/config", "config_item2")
            // andThen subscribes to the fetch only after all three deletes complete, so newly
            // inserted rows are not wiped. If the fetch then fails, the tables stay empty.
            dao.deleteAllMenus()
                    .andThen(dao.deleteAllSubmenus())
                    .andThen(dao.deleteAllModificadores())
                    .andThen(fetchCfgMenu(endpoint, userDataModel, profile, origin))
                    .subscribe(object : DisposableSingleObserver<CfgMenuModel>() {
                        override fun onSuccess(cfgMenuModel: CfgMenuModel) {
                            emitter.trySuccess(cfgMenuModel)
                        }

                        override fun onError(e: Throwable) {
                            // A fetch failure arrives already wrapped, so the subscriber sees a
                            // RuntimeException whose cause is another RuntimeException.
                            emitter.tryError(RuntimeException(e))
                        }
                    })
        }
    }
    // FIN  ------ SCHEDULE CONNECTION -------

    private fun buildCfgUrl(address: String, profile: String, origin: String, userDataModel: UserDataModel?): String {
        // profile and origin are given to UrlCreator as values for the "{profile}" and "{origin}"
        // keys; no extra URL parameters are passed.
        val params: HashMap<String, String> = HashMap<String, String>()
        params.put("{profile}", profile)
        params.put("{origin}", origin)

        val urlParams: HashMap<String, String> = HashMap<String, String>()
        val builder: UrlCreator = UrlCreator(address, userDataModel)
        return builder.buildUrl(params, urlParams, null)
    }

    private fun insertCfgEntities(cfgMenuModel: CfgMenuModel): Completable {
        Logger.info("---> insertEntitiesCfgFile()")

        // The getters run inside the try, so a throw while reading the VOD lists is reported
        // through onError instead of escaping create.
        return Completable.create { emitter ->
            //Inserta los datos en la base de datos
            try {
                var menus: MutableList<Menu> = cfgMenuModel.getVOD().getMenus()
                var submenusExt: MutableList<Submenu> = cfgMenuModel.getVOD().getSubmenu()
                var definicionModificadors: MutableList<DefinicionModificador> = cfgMenuModel.getVOD().getDefinicionModificador()

                // Inserts run in the order menus, submenus, modifiers; the first failure stops the
                // chain and is passed on unchanged.
                dao.insertMenus(menus)
                        .andThen(dao.insertSubmenus(submenusExt))
                        .andThen(dao.insertModificadores(definicionModificadors))
                        .subscribe(object : io.reactivex.observers.DisposableCompletableObserver() {
                            override fun onComplete() {
                                emitter.onComplete()
                            }

                            override fun onError(e: Throwable) {
                                emitter.onError(e)
                            }
                        })

            } catch (e: Exception) {
                emitter.onError(e)
            }

            // This is logged as soon as the insert chain is subscribed, which can be before the
            // inserts have finished.
            Logger.info("<--- insertEntitiesCfgFile()")
        }
    }

    fun getDefinitionsByIds(ids: List<String>): List<DefinicionModificador> {
        return dao.getModificadoresByIds(ids)
    }

    fun getMenuById(id: String): Single<Menu> {
        return dao.getMenuById(id)
    }

    fun observeMenu(id: String): LiveData<Menu> = dao.observeMenu(id)

    fun observeSubmenu(id: String): LiveData<Submenu> = dao.observeSubmenu(id)

    fun getSubmenuById(id: String): Submenu = dao.findSubmenu(id)

    suspend fun loadSubmenu(id: String): Submenu = dao.getSubmenuById(id)
}
