/*
 * Implements the search use case on top of service directory endpoints, stored login state and the
 * content repository. The three endpoint getters resolve under one base path. sendRequest fetches
 * a catalog page and saves its total and tags as searcher results, which logout clears.
 */
package app.repository

import app.catalog.GenericRequest
import app.util3.PreferencesManager
import com.callarix.android.models.database.entities.catalogModel.CatalogModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

@Suppress("PrivatePropertyName")
class SearcherRepository(
    private val loginRepository: AuthRepository,
    private val sdRepository: ServiceDirectoryRepository,
    private val preferenceHandler: PreferencesManager,
    private val contentRepository: ContentRepository2
) : SearcherUseCase {
    /**
     * Subpaths under basePath: endpoint uses the anonymous one, primaryEndpoint the cold start one
     * and secondaryEndpoint the best_f3 one.
     */
    private val basePath = "movistarplus/consultas"
    private val coldStartPath = "buscar_coldstart"
    private val bestF3Path = "buscar_best_f3"
    private val anonymousPath = "buscar_anonimo"

    /**
     * Looked up again on every read, so the result follows the current service directory contents
     * and may be null.
     */
    override val endpoint: Endpoint?
        get() = this.sdRepository.findEndpoint(basePath, anonymousPath)

    override fun logout() {
        this.contentRepository.clearSearcherResultsAsync()
    }

    override val userData: UserDataModel?
        get() = loginRepository.getUserData()

    /**
     * True only when a stored context exists and tituloExterior is exactly the string "true"; a
     * missing context or any other value, such as "TRUE", gives false.
     */
    override fun isLoggedIn(): Boolean {
        val context = sdRepository.getStoredContext()
        var userIsLogged = false
        if (context != null) {
            userIsLogged = context.tituloExterior == "true"
        }

        return userIsLogged
    }

    override val isAnonymous: Boolean
        get() = preferenceHandler.isUserLogged()

    /**
     * The Disposable is dropped, so this request cannot be cancelled from here, and a failure is
     * only logged, with nothing saved.
     */
    override fun sendRequest(genericRequestModel: GenericRequest) {
        this.contentRepository.getCatalogNextPage(
            genericRequestModel,
            genericRequestModel.queryString
        )
            .subscribe(object : SingleObserver<CatalogModel> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    Timber.w(e.stackTrace.contentToString())

                }

                override fun onSuccess(catalogModelCallBack: CatalogModel) {
                    // Every save uses uid 1 and marks the result as cold start, whatever query was
                    // sent.
                    contentRepository.saveSearcherResults(SearcherResultsModel().apply {
                        totalCount = catalogModelCallBack.totalCount
                        setListTags(catalogModelCallBack.tags)
                        uid = 1
                        isColdStart = true
                    })
                }

            })

    }

    override val primaryEndpoint: Endpoint?
        get() = sdRepository.findEndpoint(basePath, coldStartPath)

    override val secondaryEndpoint: Endpoint?
        get() = sdRepository.findEndpoint(basePath, bestF3Path)
}
