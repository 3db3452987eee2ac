/*
 * Fetches a menu configuration from a remote endpoint, replaces the stored menus, submenus and
 * modifier definitions with it, and returns it as an RxJava Single, besides passing menu lookups
 * straight to the DAO. Nothing runs until the Single from getCfgMenu is subscribed. Then
 * loadCfgFromDb reads the user data and endpoint, clears the three tables, and chains
 * buildCfgSingle. That enqueues the Retrofit call in callWebservice, which stores a non-null
 * successful body through insertEntities before emitting it. Every failure on this path reaches
 * the subscriber as an error, most of them wrapped in RuntimeException.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import app.database.dao.EndpointStore
import app.database.dao.MenuDao
import app.database.dao.SessionStore
import logging.Logger
import app.network.CfgAppApi
import app.util.UrlCreator
import app.util3.ReactiveEmissionUtils.emitSingleError
import app.util3.ReactiveEmissionUtils.emitSingleSuccess
import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel
import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador
import com.callarix.android.models.database.entities.cfgMenuModel.Menu
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CfgAppRepository(private var webservice: CfgAppApi, private var dao: MenuDao, private var loginDao: SessionStore,
                       private var sdDao: EndpointStore) {

    // funciones auxiliares --------------------------------
    private fun buildCfgSingle(endpoint: Endpoint?, userData: UserDataModel?,
                               profile: String, origin: String): Single<CfgMenuModel> {
        // Single.create holds back the request until subscription and passes its emitter down, so
        // the asynchronous Retrofit callback can finish the Single later.
        return Single.create { e ->
            callWebservice(endpoint, this, userData, profile, origin, e)
        }
    }

    /**
     * Builds the request address by giving UrlCreator the endpoint's template, with the keys
     * "{profile}" and "{origin}" mapped to the caller's values, an empty output map and a null
     * third argument.
     */
    private fun resolveTemplate(template: String, profile: String, origin: String, userData: UserDataModel?): String {
        val varsInMap = HashMap<String, String>()
        varsInMap["{profile}"] = profile
        varsInMap["{origin}"] = origin
        val varsOutMap = HashMap<String, String>()
        return UrlCreator(template, userData).buildUrl(varsInMap, varsOutMap, null)
    }

    companion object {

        /**
         * Takes the repository as w so the companion code can reach its private webservice, DAOs
         * and helpers.
         */
        private fun callWebservice(endpoint: Endpoint?, w: CfgAppRepository, loginDataModel: UserDataModel?,
                                   profile: String, origin: String, e: SingleEmitter<CfgMenuModel>) {
            if (endpoint != null) {
                // The authorization header is built from the endpoint token and the user's init
                // data, and isAccessToken tells the API whether that token is an access token.
                val responseCall = w.webservice.fetchCfg(getAuthorizationHeader(endpoint.token, loginDataModel?.initDataModel), isAccessToken(endpoint.token),
                        true, w.resolveTemplate(endpoint.address, profile, origin, loginDataModel))

                responseCall.enqueue(object : Callback<CfgMenuModel> {
                    override fun onResponse(call: Call<CfgMenuModel>, response: Response<CfgMenuModel>) {
                        if (response.isSuccessful) {
                            Logger.info("code: %d ", response.code())
                            val result = response.body()
                            // A successful response can still have no body, for example a 204;
                            // that case becomes an error wrapping a NullPointerException.
                            if (result != null) {
                                // the config is stored before it is emitted
                                w.insertEntities(result).subscribeOn(Schedulers.io())
                                        .subscribe(object : DisposableCompletableObserver() {

                                            override fun onComplete() {
                                                emitSingleSuccess(e, result)
                                            }

                                            // A failed insert turns an otherwise successful fetch
                                            // into an error, so the subscriber never receives a
                                            // config that was not stored.
                                            override fun onError(ex: Throwable) {
                                                emitSingleError(e, RuntimeException(ex))
                                            }
                                        })
                            } else {
                                emitSingleError(e, RuntimeException(NullPointerException()))
                            }
                        } else {
                            Logger.warn("!!! Error code:  %d", response.code())
                            // Any status outside 2xx becomes an error whose message carries the
                            // code, e.g. "CFG resultCode: 500".
                            emitSingleError(e, RuntimeException("CFG resultCode: " + response.code()))
                        }
                    }

                    override fun onFailure(call: Call<CfgMenuModel>, t: Throwable) {
                        Logger.error(t)
                        emitSingleError(e, RuntimeException(t))
                    }
                })
            } else {
                // Without an endpoint no request is made, and the Single fails at once.
                emitSingleError(e, IllegalArgumentException("Endpoint CfgFile is null"))
            }
        }

        /**
         * The user data and endpoint are read on the thread that subscribes. The endpoint is
         * looked up by a fixed path and item name, and a missing one ends in the
         * IllegalArgumentException from callWebservice. Because the tables are cleared first, a
         * failed fetch leaves them empty.
         */
        private fun loadCfgFromDb(w: CfgAppRepository, profile: String, origin: String, e: SingleEmitter<CfgMenuModel>) {
            val userData = w.loginDao.userData
            val endpoint = w.sdDao.getEndpoint("movistarplus/config", "config_item_fau")
            // stored menu data is cleared before the remote config is requested
            w.dao.clearMenus()
                    .andThen(w.dao.clearSubmenus())
                    .andThen(w.dao.clearDefiniciones())
                    .andThen(w.buildCfgSingle(endpoint, userData, profile, origin))
                    .subscribe(object : DisposableSingleObserver<CfgMenuModel>() {
                        override fun onSuccess(cfgMenuModel: CfgMenuModel) {
                            emitSingleSuccess(e, cfgMenuModel)
                        }

                        override fun onError(ex: Throwable) {
                            // Errors coming from callWebservice are wrapped again here, so the
                            // subscriber gets a RuntimeException whose cause may itself be a
                            // RuntimeException.
                            emitSingleError(e, RuntimeException(ex))
                        }
                    })
        }

        /**
         * Inserts menus, then submenus, then definitions, each starting only after the previous
         * one completes; the first failure skips the rest and goes to the emitter. The try block
         * only catches exceptions thrown while reading cfgFile.vod or building the chain, not
         * errors raised later inside the inserts.
         */
        private fun insertEntitiesRx(cfgFile: CfgMenuModel, w: CfgAppRepository, e: CompletableEmitter) {

            try {

                val menuList = cfgFile.vod.menus
                val submenuList = cfgFile.vod.submenu
                val definicionModificadorList = cfgFile.vod.definicionModificador
                w.dao.insertMenus(menuList)
                        .andThen(w.dao.insertSubmenus(submenuList))
                        .andThen(w.dao.insertDefiniciones(definicionModificadorList))
                        .subscribe(object : DisposableCompletableObserver() {
                            override fun onComplete() {
                                e.onComplete()
                            }

                            override fun onError(ex: Throwable) {
                                e.onError(ex)
                            }
                        })

            } catch (ex: Exception) {
                e.onError(ex)
            }
            // This is logged once the chain is subscribed, which can be before the inserts have
            // finished.
            Logger.info("<--- insertEntitiesCfgFile()")
        }
    }

    private fun insertEntities(cfgFile: CfgMenuModel): Completable {
        Logger.info("---> insertEntitiesCfgFile()")

        // Wraps insertEntitiesRx in a Completable, so the inserts start only when callWebservice
        // subscribes to it on the io scheduler.
        return Completable.create { emitter -> insertEntitiesRx(cfgFile, this, emitter) }
    }

    /**
     * Each subscription clears the stored menus and fetches the config again.
     */
    fun getCfgMenu(profile: String, origin: String): Single<CfgMenuModel> {
        return Single.create { e -> loadCfgFromDb(this, profile, origin, e) }
    }

    /**
     * Runs synchronously on the caller's thread and returns the definitions whose ids are in
     * defIds.
     */
    fun getDefinicionModificadores(defIds: List<String>): List<DefinicionModificador> {
        return dao.findDefinicionModificadores(defIds)
    }

    fun getMenu(menuId: String): Single<Menu> {
        return dao.findMenu(menuId)
    }

    /**
     * Offers the same stored menu as getMenu, but as LiveData.
     */
    fun getMenuLive(menuId: String): LiveData<Menu> {
        return dao.findMenuLive(menuId)
    }

    fun getSubmenuLive(submenuId: String): LiveData<Submenu> {
        return dao.findSubmenuLive(submenuId)
    }

    /**
     * The suspend and blocking submenu variants both go straight to the DAO, and the blocking one
     * runs on whichever thread calls it.
     */
    suspend fun getSubmenuCoroutine(submenuId: String): Submenu {
        return dao.findSubmenuCoroutine(submenuId)
    }
    fun getSubmenu2(submenuId: String): Submenu {
        return dao.findSubmenu(submenuId)
    }

}
