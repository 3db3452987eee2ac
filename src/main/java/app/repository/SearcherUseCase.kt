/*
 * Declares what a search flow needs from its host: user data and login state, the endpoints to
 * query, sending a generic request, and logging out.
 */
package app.repository

import app.catalog.GenericRequest
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel

interface SearcherUseCase {
    val userData: UserDataModel?
    val isAnonymous: Boolean
    fun isLoggedIn(): Boolean
    fun sendRequest(genericRequestModel: GenericRequest)
    val primaryEndpoint: Endpoint?
    val secondaryEndpoint: Endpoint?
    fun logout()
    val endpoint: Endpoint?
}
