package app.database

import com.callarix.android.models.database.entities.sDModel.Context
import com.callarix.android.models.database.entities.sDModel.Endpoint

/**
 * Reads the stored service-directory context and endpoints.
 */
interface ConfigRepository {

    fun getContext(): Context?

    suspend fun getEndpointByServiceAndName(serviceName: String?, name: String?): Endpoint?
}
