/*
 * Sends the refresh token to the web service's replaceAccessToken call, building the authorization
 * header and the access-token flag from the endpoint's token and the user's init data.
 */
package app.download2

import retrofit2.Response
import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel

suspend fun DownloadDataSource.confirmDownloadContinuation2(
    endpoint: Endpoint,
    userDataModel: UserDataModel,
    refreshToken: String
): Response<Unit> {
    return webService.replaceAccessToken(
        getAuthorizationHeader(endpoint.token, userDataModel.initDataModel), isAccessToken(endpoint.token), refreshToken
    )
}
