/*
 * Fetches the service directory with Retrofit, wraps the asynchronous call in an RxJava Single,
 * and stores its endpoints, hosts and context through SdDao. The response callback hands the body
 * to the injected executor. There each endpoint's key, service name and address are set before
 * insertion, and only then does the Single succeed. refreshServiceDirectory clears the three
 * tables. The lookup methods read back only what an earlier fetch saved. The context from the
 * latest response is also kept in memory.
 */
package app.repository

import android.net.Uri
import app.api2.ApiClient
import app.database.ConfigRepository
import app.database.SdDao
import app.util.AppUtils
import app.util.UrlCreator
import app.util.tryError
import app.util.trySuccess
import com.callarix.android.models.database.entities.sDModel.Context
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.sDModel.SDModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.Executor

class ServiceDirectoryRepository(
    private val webservice: ApiClient,
    private val sdDao: SdDao,
    private val configRepository : ConfigRepository,
    private val executor: Executor
) {

    private val versionParamName = "version"
    private val vParamName = "v"
    private var context : Context? = null
    fun refreshServiceDirectory(): Completable {
        // Each delete swallows its own error, so a failure on one table still lets the later
        // deletes run and the chain completes rather than errors.
        return sdDao.deleteAllEndpoints().onErrorComplete().andThen(sdDao.deleteAllHosts().onErrorComplete())
            .andThen(sdDao.deleteAllContexts().onErrorComplete())
    }

    private fun buildUrl(): String {
        // The "service.directory.url" setting (a system property) points the directory elsewhere.
        val serviceUrl = System.getProperty("service.directory.url") ?: "https://api.example/VoD/vod.svc/{deviceType}/environments/prod-prefau/ws-directory?format=json"
        // The device type is substituted into the URL template's placeholder through UrlCreator.
        val deviceType = if (AppUtils.isTablet()) "tablet.android" else "phone.android"
        val replacements = hashMapOf("{devicetype}" to deviceType)
        return UrlCreator(serviceUrl, null).buildUrl(replacements, HashMap<String, String>(), null)
    }

    /**
     * Fetches the service directory and stores its endpoints, hosts and context.
     *
     * @return The [SDModel] instance possibly received over the network.
     */
    fun getServiceDirectory(): Single<SDModel> {
        // The emitter, it, is captured by the anonymous callback and gets one outcome per branch:
        // success after saving, or an error.
        return Single.create {
            webservice.getServiceDirectory(buildUrl()).enqueue(object : Callback<SDModel> {
                override fun onResponse(call: Call<SDModel>,
                                        response: Response<SDModel>) {
                    if (response.isSuccessful) {
                        // Saving runs on the executor so the DAO inserts stay off the thread that
                        // Retrofit uses for callbacks, which is the main thread on Android. The
                        // Single emits only after saveModel finishes, so subscribers see the
                        // stored rows.
                        executor.execute { saveResponse(response, it) }
                    } else {
                        Timber.w("Error code!!!: %s", response.code())
                        // A non-2xx status becomes an error, for example 404 gives "SD result
                        // code: 404", and nothing is saved.
                        it.tryError(RuntimeException("SD result code: " + response.code()))
                    }
                }

                private fun saveResponse(response: Response<SDModel>,
                                         emitter: SingleEmitter<SDModel>) {
                    val result = response.body()
                    Timber.i(" Save entities")
                    // A successful response with no body fails instead of emitting, because a
                    // Single cannot carry null.
                    if (result != null) {
                        saveModel(result)
                        emitter.trySuccess(result)
                    } else {
                        emitter.tryError(RuntimeException("SD empty body"))
                    }
                    Timber.i(" postValue")
                }

                override fun onFailure(call: Call<SDModel>, t: Throwable) {
                    Timber.d(t)
                    // Network and conversion failures are wrapped, so subscribers receive a
                    // RuntimeException whose cause is the original throwable.
                    it.tryError(RuntimeException(t))
                }

                private fun saveModel(result: SDModel) {
                    if (result.getServices() != null && result.getServices().getService() != null) {
                        for (service in result.getServices().getService()) {
                            // Null entries in the service list are skipped rather than failing the
                            // whole save.
                            if (service == null) {
                                continue
                            }
                            if (service.endpoint != null) {
                                for (endpoint in service.endpoint) {
                                    // The key joins the service and endpoint names with no
                                    // separator, for example service "auth" and endpoint "login"
                                    // give "authlogin".
                                    endpoint.primaryKey = service.name + endpoint.name
                                    endpoint.serviceName = service.name
                                    // The address is rewritten before the insert, so stored
                                    // endpoints already carry the version parameter.
                                    addVersionParam(endpoint)
                                    sdDao.insertEndpoint(endpoint)
                                }
                            }
                        }
                    }

                    if (result.getServices() != null && result.getServices().host != null) {
                        for (host in result.getServices().host) {
                            sdDao.insertHost(host)
                        }
                    }

                    if (result.getServices()?.getContext() != null) {
                        // The context is held in this instance as well as stored through the DAO.
                        setContext(result.getServices().getContext())
                        sdDao.insertContext(result.getServices().getContext())
                    }
                }

            })
        }
    }

    /**
     *  Get local [Context]
     */

    fun getStoredContext(): Context? {
        return sdDao.context
    }

    fun findContext(): Single<Context> {
        return sdDao.observeContext()
    }

    fun findEndpoint(endpointName: String?, serviceName: String?): com.callarix.android.models.database.entities.sDModel.Endpoint? {
        return sdDao.findEndpoint(endpointName, serviceName)
    }

    fun observeEndpoint(serviceName: String, endPointName: String): Single<com.callarix.android.models.database.entities.sDModel.Endpoint> {
        return sdDao.observeEndpoint(serviceName, endPointName)
    }


    val isEnabled: Boolean
        get() {
            try {
                // Boolean.parseBoolean yields true only for "true" in any letter case. Null or any
                // other text gives false, and a failing DAO read also ends in false.
                return java.lang.Boolean.parseBoolean(sdDao.activeHostName)
            } catch (e: Exception) {

            }
            return false
        }


    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Adds 'version' or 'v' parameter to url when needed. Strategy:
     * If 'endpoint.v' == true then addParam 'v'.
     * Else If 'endpoint.version' == true then addParam 'version'
     */
    private fun addVersionParam(endpoint: com.callarix.android.models.database.entities.sDModel.Endpoint) {

        val builder: Uri.Builder = Uri.parse(endpoint.address).buildUpon()

        // v takes precedence: when both flags are true, only v is appended. String.toBoolean is
        // true only for "true", ignoring case.
        if (endpoint.getV() != null && endpoint.getV().toBoolean()) {
            builder.appendQueryParameter(vParamName,"8.2")
        } else if (endpoint.getVersion() != null && endpoint.getVersion().toBoolean()) {
            builder.appendQueryParameter(versionParamName, "8.2")
        }

        // appendQueryParameter extends any existing query, so "/p?x=1" becomes "/p?x=1&v=8.2". The
        // length check keeps the original address if the builder produces an empty string.
        if (builder.toString().length > 0) {
            endpoint.setAddress(builder.toString())
        }

    }
}
