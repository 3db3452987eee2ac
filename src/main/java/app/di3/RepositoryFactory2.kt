/*
 * Builds the authentication repository by passing the sign-on API, four database stores, an
 * executor and an API client to ServiceRepositoryImpl. The factory keeps no state, so each call
 * yields a new instance.
 */
package app.di3

import app.database.dao.CommonValuesDao
import app.database.dao.DeviceIdStore
import app.database.dao.EndpointStore
import app.database.dao.SessionStore
import app.network.SignOnApi
import app.repository.AuthApi
import app.repository.ServiceRepositoryImpl
import app.util3.ApiClient
import java.util.concurrent.Executor

class RepositoryFactory2 {

    fun createRepository(
        webservice: SignOnApi,
        loginDao: SessionStore,
        deviceIdDao: DeviceIdStore,
        commonValuesDao: CommonValuesDao,
        sdDao: EndpointStore,
        executor: Executor,
        apiClient: ApiClient
    ): AuthApi {
        // Arguments go through in their declared order, and callers see only the AuthApi
        // interface.
        return ServiceRepositoryImpl(webservice, loginDao, deviceIdDao, commonValuesDao, sdDao, executor, apiClient)
    }

}
