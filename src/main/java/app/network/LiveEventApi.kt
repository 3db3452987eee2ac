/*
 * Declares two suspend GETs that return live events and live channels as lists from a
 * caller-supplied URL, and each throws HttpException on a non-2xx status.
 */
package app.network

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface LiveEventApi {

    @GET
    suspend fun fetchLiveEvents(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): List<LiveEvent>

    @GET
    suspend fun fetchLiveChannels(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): List<ChannelModel>
}
