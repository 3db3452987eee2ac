package app.api2

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Guide channels and the events of one day. Bodies are returned directly, so a non-2xx reply
 * throws HttpException.
 */
interface EpgService {

    @GET
    suspend fun fetchChannels(@Url url: String): List<ChannelModel>?

    @GET
    suspend fun fetchDayEvents(@Url url: String): List<LiveEvent>
}
