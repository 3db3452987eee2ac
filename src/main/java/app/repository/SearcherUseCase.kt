package app.repository

import app.catalog.GenericRequest
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel

interface SearcherUseCase {
    val userData: UserDataModel?
    val isAnonymous: Boolean
    val isLoggedIn: Boolean
    fun sendRequest(genericRequestModel: GenericRequest)
    val primaryEndpoint: Endpoint
    val secondaryEndpoint: Endpoint
    fun logout()
    /**
     * Unlike the primary and secondary endpoints, this one may be null.
     */
    val endpoint: Endpoint?
}
